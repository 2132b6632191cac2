/*
 * Lists the spiral groups for ThumbAdapter, one thumbnail asset per group under assets/spiral/,
 * and passes the chosen group's index to the SpiralCallback.
 */
package app.feature.collage.editor.spiral.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog.ThumbAdapter;
import app.feature.collage.common.asset.AssetNames;
import app.feature.collage.editor.spiral.adapter.listener.SpiralCallback;
import app.feature.collage.editor.spiral.model.SpiralGroupItem;

/** The spiral groups: one thumbnail each; a tap opens the group. */
public class SpiralGroupAdapter extends ThumbAdapter {
    /**
     * The caller's list, not a copy; SpiralGroupPreset fills it with group_00.png to group_10.png.
     */
    public List<SpiralGroupItem> items;
    public SpiralCallback listener;

    public SpiralGroupAdapter(List<SpiralGroupItem> items, Context context) {
        super(context, -1);
        this.items = items;
    }

    public void setListener(SpiralCallback listener) {
        this.listener = listener;
    }

    @Override
    protected String thumbUrl(int position) {
        return AssetNames.getAssetPath(items.get(position).thumbName);
    }

    @Override
    protected void onChosen(View itemView, int position) {
        // With no listener set, a choice is dropped.
        if (listener != null) listener.onItemChosen(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
