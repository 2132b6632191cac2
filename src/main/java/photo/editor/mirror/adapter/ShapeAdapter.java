/*
 * Shows the 3D shape thumbnails from the shape items and passes a tapped position to the
 * RatioListener.
 */
package photo.editor.mirror.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog.ThumbAdapter;
import photo.editor.content.asset.catalog.AssetNames;
import photo.editor.mirror.listener.RatioListener;
import photo.editor.mirror.model.ShapeItem;

/** The 3D shape list: one thumbnail per shape; a tap marks it and reports its position. */
public class ShapeAdapter extends ThumbAdapter {
    public List<ShapeItem> items;
    public RatioListener listener;

    /**
     * Keeps the given list itself, and the count and thumbnails read it on each call.
     */
    public ShapeAdapter(List<ShapeItem> items, Context context) {
        super(context, 0);
        this.items = items;
    }

    public void setListener(RatioListener listener) {
        this.listener = listener;
    }

    @Override
    protected String thumbUrl(int position) {
        // Each item's thumb is a file name in the mirror asset folder.
        return AssetNames.toUrl(items.get(position).thumb);
    }

    @Override
    protected void onChosen(View itemView, int position) {
        // Only the position is reported. With no listener set, the tap has no effect beyond what
        // ThumbAdapter does.
        if (listener != null) listener.onShapeChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
