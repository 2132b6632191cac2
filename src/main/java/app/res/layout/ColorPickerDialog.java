/*
 * Builds its view in onCreate. Four 0–255 sliders start at the channels of the current colour. Any
 * slider move rebuilds the colour from all four and repaints the preview, and OK reports the
 * colour to the listener and closes the dialog.
 */
package app.res.layout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import photo.travel.editor.traveldiscovery.R;

/**
 * Picks a colour with red, green, blue (and, when enabled, alpha) sliders over a preview; OK hands
 * the colour to the listener.
 */
public class ColorPickerDialog extends Dialog {
    private final String title;
    private int color;
    private boolean alphaEnabled;
    private ColorListener listener;

    public interface ColorListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int initialColor, String title) {
        super(context);
        // 0 (transparent black) is read as no colour and becomes opaque white.
        this.color = initialColor == 0 ? Color.WHITE : initialColor;
        this.title = title;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    public void setAlphaEnabled(boolean enabled) {
        alphaEnabled = enabled;
    }

    public void setColorListener(ColorListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_color_picker);
        setTitle(title);
        View preview = findViewById(R.id.view_color_preview);
        // The order alpha, red, green, blue matches values and the indexes the slider listener
        // reads.
        SeekBar[] bars = {findViewById(R.id.sb_color_alpha), findViewById(R.id.sb_color_red),
                findViewById(R.id.sb_color_green), findViewById(R.id.sb_color_blue)};
        int[] values = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        bars[0].setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        for (int i = 0; i < bars.length; i++) {
            bars[i].setMax(255);
            // Each bar's progress is set before its listener is attached, so the initial values
            // don't recompute the colour.
            bars[i].setProgress(values[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // With alpha disabled, alpha is forced to 255, so a starting colour with alpha
                    // 128 turns opaque after the first move.
                    color = Color.argb(alphaEnabled ? bars[0].getProgress() : 255, bars[1].getProgress(),
                            bars[2].getProgress(), bars[3].getProgress());
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        preview.setBackgroundColor(color);
        ((TextView) findViewById(R.id.btn_color_ok)).setOnClickListener(v -> {
            // Reports the colour even if no slider moved.
            if (listener != null) listener.onColorSelected(color);
            dismiss();
        });
    }
}
