/*
 * Lists the spirals of one group for ThumbAdapter: each row's image is the spiral's top-layer
 * asset under assets/spiral/, and a chosen row's index goes to the SpiralItemListener.
 */
package app.feature.collage.editor.spiral.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog.ThumbAdapter;
import app.feature.collage.common.asset.AssetNames;
import app.feature.collage.editor.spiral.adapter.listener.SpiralItemListener;
import app.feature.collage.editor.spiral.model.SpiralItem;

/** The spirals of the chosen group, each shown by its top layer; a tap marks it and applies it. */
public class SpiralContentAdapter extends ThumbAdapter {
    /**
     * The caller's list, held without copying, so thumbUrl and getItemCount follow any change made
     * to it.
     */
    public List<SpiralItem> items;
    public SpiralItemListener listener;

    public SpiralContentAdapter(List<SpiralItem> items, Context context) {
        super(context, -1);
        this.items = items;
    }

    public void setListener(SpiralItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected String thumbUrl(int position) {
        return AssetNames.getAssetPath(items.get(position).getTopName());
    }

    @Override
    protected void onChosen(View itemView, int position) {
        // With no listener set, a choice is dropped.
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
