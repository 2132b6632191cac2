/*
 * Adapts the fixed MODES list to the NameAdapter base. Each position takes its name from MODES and
 * is marked when it equals selected; choosing a row makes it selected, redraws every row and
 * passes the position to the listener.
 */
package app.modules.editor.main.ui.helpers;

import android.content.Context;
import android.view.View;

import app.dialog.NameAdapter;
import modules.editor.photo.studio.ui.tools.filter.OverlayListener;

/**
 * The light-ray sliders' modes, in the order the editor numbers them (the listener gets the place
 * in the list; the editor adds one).
 */
public class StickerHelper extends NameAdapter {
    public static final String[] MODES = {"Opacity", "Hue", "Contrast", "Saturation", "Exposure", "Vignette", "Warmth", "Grain"};

    public final Context context;
    public OverlayListener listener;
    /**
     * Starts at 0, so the first mode is marked before any choice.
     */
    public int selected;

    public StickerHelper(Context context, OverlayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    protected String nameAt(int position) {
        return MODES[position];
    }

    @Override
    protected boolean isMarked(int position) {
        return position == selected;
    }

    @Override
    protected void onChosen(View itemView, int position) {
        selected = position;
        // Redraws all rows so the old mark is cleared as the new one appears.
        notifyDataSetChanged();
        listener.onAdjustTypeSelected(position);
    }

    @Override
    public int getItemCount() {
        return MODES.length;
    }
}
