package photo.editor.mirror.adapter;

import android.graphics.ColorMatrix;
import android.view.View;

import app.dialog.NameAdapter;

/**
 * The mirror's colour effects, by name and colour matrix. A tap marks the item and hands the list
 * view to the listener as a click, which the dialog passes on to its MirrorController.
 */
public class EffectAdapter extends NameAdapter {
    public static final String[] NAMES = {"None", "Grey", "Sepia", "Invert", "Warm", "Cool"};
    public static final float[][] MATRICES = {
            null,
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 10, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0}
    };

    public int selectedPosition;
    public EffectListener listener;

    public interface EffectListener extends View.OnClickListener {
    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    /** The chosen effect's matrix, or null for none. */
    public ColorMatrix getSelectedMatrix() {
        return MATRICES[selectedPosition] == null ? null : new ColorMatrix(MATRICES[selectedPosition]);
    }

    @Override
    protected String nameAt(int position) {
        return NAMES[position];
    }

    @Override
    protected boolean isMarked(int position) {
        return position == selectedPosition;
    }

    @Override
    protected void onChosen(View itemView, int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) listener.onClick((View) itemView.getParent());
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }
}
