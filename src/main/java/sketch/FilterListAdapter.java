/*
 * Lists the blend items by name for the base name adapter, marks each item whose selected flag is
 * set, and passes the position of a chosen row to the callback.
 */
package sketch;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog.NameAdapter;
import sketch.ui.blend.BlendItem;

/** The blends of the sketch over the photo, by name; the selected one is marked. */
public class FilterListAdapter extends NameAdapter {
    public interface Callback {
        void onFilterSelected(int position);
    }

    private final List<BlendItem> items;
    private Callback callback;

    public FilterListAdapter(List<BlendItem> items, Context context) {
        this.items = items;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected String nameAt(int position) {
        return items.get(position).getName();
    }

    @Override
    protected boolean isMarked(int position) {
        // The mark follows the item's own flag, and this adapter never changes that flag. A choice
        // changes the marks only if other code updates the items and rebinds the rows.
        return items.get(position).isSelected();
    }

    @Override
    protected void onChosen(View itemView, int position) {
        // setCallback must run before any row is chosen.
        callback.onFilterSelected(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
