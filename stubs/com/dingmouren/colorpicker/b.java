// Stand-in for the dingmouren colour picker's listener (not served):
// a = cancelled, b = colour changed while picking, c = colour confirmed.
package com.dingmouren.colorpicker;

public interface b {
    void a(a dialog);

    void b(a dialog, int color);

    void c(a dialog, int color);
}
