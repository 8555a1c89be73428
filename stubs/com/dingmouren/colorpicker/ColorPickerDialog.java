// Stand-in for the dingmouren colour picker dialog (not served): an AlertDialog with a colour
// preview and 0-255 sliders for (alpha,) red, green and blue.
package com.dingmouren.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerDialog {
    private final Context context;
    private final boolean alpha;
    private final OnColorPickerListener listener;
    private int color;
    private AlertDialog dialog;

    public ColorPickerDialog(Context context, int initColor, boolean alpha, OnColorPickerListener listener) {
        this.context = context;
        this.color = initColor;
        this.alpha = alpha;
        this.listener = listener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        View preview = new View(context);
        preview.setBackgroundColor(color);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));
        for (int i = alpha ? 0 : 1; i < 4; i++) {
            int shift = 24 - 8 * i;
            TextView label = new TextView(context);
            label.setText(new String[] {"透明度", "红", "绿", "蓝"}[i]);
            root.addView(label);
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(color >>> shift & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                    color = color & ~(0xFF << shift) | p << shift;
                    preview.setBackgroundColor(color);
                    listener.onColorChange(ColorPickerDialog.this, color);
                }

                public void onStartTrackingTouch(SeekBar s) {}

                public void onStopTrackingTouch(SeekBar s) {}
            });
            root.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton("确定", (d, w) -> listener.onColorConfirm(this, color))
                .setNegativeButton("取消", (d, w) -> listener.onColorCancel(this))
                .setOnCancelListener(d -> listener.onColorCancel(this))
                .show();
    }
}
