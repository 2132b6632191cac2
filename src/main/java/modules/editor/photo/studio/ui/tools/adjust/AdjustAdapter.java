/*
 * Holds six fixed adjustments, each with a range, a starting value and a live value. A tap on a
 * row makes it the selected one and tells the AdjustListener, so the slider can show that item.
 * The slider code writes into the item's current field, and getFilterConfig then joins every item
 * into one filter string.
 */
package modules.editor.photo.studio.ui.tools.adjust;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dialog.NameAdapter;

/**
 * The adjust panel's list: one entry per adjustment, each with its range and current value. The
 * picked entry is the one the degree slider moves; getFilterConfig writes all of them as one
 * adjust filter ("@adjust name value" per entry).
 */
public class AdjustAdapter extends NameAdapter {
    /**
     * One adjustment. The config word names it inside the filter string. The min and max fields
     * describe its range, but nothing here clamps current to them. current starts at original.
     */
    public static class AdjustItem {
        public final String name;
        public final String config;
        public final float min, max, original;
        public float current;

        public AdjustItem(String name, String config, float min, float max, float original) {
            this.name = name;
            this.config = config;
            this.min = min;
            this.max = max;
            this.original = original;
            this.current = original;
        }
    }

    public final List<AdjustItem> items = new ArrayList<>();
    public final Context context;
    public final AdjustListener listener;
    /**
     * Starts at 0, so Brightness is the selected item before any tap.
     */
    public int selectedIndex = 0;

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.context = context;
        this.listener = listener;
        items.add(new AdjustItem("Brightness", "brightness", -1f, 1f, 0f));
        items.add(new AdjustItem("Contrast", "contrast", 0.1f, 1.9f, 1f));
        items.add(new AdjustItem("Saturation", "saturation", 0f, 2f, 1f));
        items.add(new AdjustItem("Exposure", "exposure", -2f, 2f, 0f));
        items.add(new AdjustItem("Sharpen", "sharpen", 0f, 10f, 0f));
        items.add(new AdjustItem("Hue", "hue", -180f, 180f, 0f));
    }

    public AdjustItem getCurrentItem() {
        return items.get(selectedIndex);
    }

    public String getFilterConfig() {
        StringBuilder config = new StringBuilder();
        for (AdjustItem item : items) {
            if (config.length() > 0) config.append(' ');
            // Locale.US keeps the decimal point a dot on every device. With nothing moved, the
            // string begins "@adjust brightness 0.00 @adjust contrast 1.00", and each item is
            // written whether or not it changed.
            config.append(String.format(Locale.US, "@adjust %s %.2f", item.config, item.current));
        }
        return config.toString();
    }

    @Override
    protected String nameAt(int position) {
        return items.get(position).name;
    }

    @Override
    protected boolean isMarked(int position) {
        return position == selectedIndex;
    }

    @Override
    protected void onChosen(View itemView, int position) {
        // The selection is stored before the list redraws, so the row mark moves. The listener
        // then gets the new item.
        selectedIndex = position;
        notifyDataSetChanged();
        listener.onCurveDegreeChanged(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
