package sketch.ui.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sketch.R;
import sketch.filter.OnFilterSelectedListener;

/**
 * Builds the sketch filter row of the dialog: one entry per sketch filter; a tap hands its index
 * to the dialog and marks it.
 */
public class SketchViewBinder {
    public static final int FILTER_COUNT = 27;

    private final OnFilterSelectedListener listener;

    public SketchViewBinder(OnFilterSelectedListener listener, ImageView sketchView, Bitmap original) {
        this.listener = listener;
    }

    public void bind(View root) {
        LinearLayout row = root.findViewById(R.id.lv_sketch_filter);
        row.removeAllViews();
        for (int i = 0; i < FILTER_COUNT; i++) {
            TextView entry = new TextView(root.getContext());
            entry.setText(String.valueOf(i + 1));
            entry.setPadding(28, 20, 28, 20);
            int index = i;
            entry.setOnClickListener(view -> {
                for (int j = 0; j < row.getChildCount(); j++) row.getChildAt(j).setSelected(j == index);
                listener.selectFilter(index);
            });
            row.addView(entry);
        }
    }
}
