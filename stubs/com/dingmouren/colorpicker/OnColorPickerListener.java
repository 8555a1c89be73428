// Stand-in for the dingmouren colour picker's listener (not served).
package com.dingmouren.colorpicker;

public interface OnColorPickerListener {
    void onColorCancel(ColorPickerDialog dialog);

    void onColorChange(ColorPickerDialog dialog, int color);

    void onColorConfirm(ColorPickerDialog dialog, int color);
}
