/*
 * Opens FilterAdapter in filter mode on the given selected position and records every pick in a
 * static field, so the caller can pass it back in when it next creates the adapter.
 */
package core.tools.editor.base.features.filter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import app.feature.editor.main.tools.filter.FilterAdapter;
import modules.editor.photo.studio.ui.tools.filter.FilterListener;

/** The filter previews, opening on the filter picked last time. */
public class FilterThumbAdapter extends FilterAdapter {
    /**
     * Static, so it is shared by every instance and lasts as long as the process; it starts at 0.
     */
    public static int selectedIndex;

    public FilterThumbAdapter(List<Bitmap> previews, FilterListener listener, Context context, List<String> names, int selected) {
        super(previews, listener, context, names, MODE_FILTER);
        // Set after super, so it overrides whatever selection the base constructor chose.
        this.selected = selected;
    }

    @Override
    protected void onPicked(int position) {
        // Recorded before the base class handles the pick.
        selectedIndex = position;
        super.onPicked(position);
    }
}
