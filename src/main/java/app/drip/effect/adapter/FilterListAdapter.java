package app.drip.effect.adapter;

import android.content.Context;
import android.view.View;

import app.dialog.ThumbAdapter;
import app.drip.content.asset.url.AssetNames;

/** The drip styles: "none" first, then one per style picture; a tap reports the style's path. */
public class FilterListAdapter extends ThumbAdapter {
    public interface OnStyleClickListener {
        void onStyleClick(View itemView, String path, int position);
    }

    private final OnStyleClickListener listener;

    public FilterListAdapter(OnStyleClickListener listener, Context context) {
        super(context, 0);
        this.listener = listener;
    }

    /** The chosen style's path, or "none". */
    public String getSelectedItem() {
        return AssetNames.DRIP_STYLES[selectedPosition];
    }

    @Override
    protected String thumbUrl(int position) {
        return AssetNames.getUrl(AssetNames.DRIP_STYLES[position]);
    }

    @Override
    protected void onChosen(View itemView, int position) {
        listener.onStyleClick(itemView, AssetNames.DRIP_STYLES[position], position);
    }

    @Override
    public int getItemCount() {
        return AssetNames.DRIP_STYLES.length;
    }
}
