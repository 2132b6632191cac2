/*
 * ThumbAdapter loads each row's thumbnail from the item's image path. This class adds a long press
 * on top of the base binding and passes taps on. Both go to the one listener, by position.
 */
package com.photoapp.editor.ui.sky.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog.ThumbAdapter;
import com.photoapp.editor.ui.sky.model.SkyItem;

/** The skies: a tap chooses one, a long press opens its advanced settings. */
public class SkyAdapter extends ThumbAdapter {
    public interface OnSkyClickListener {
        void onSkyClick(int position);

        void onSkyLongClick(int position);
    }

    private final List<SkyItem> items;
    private OnSkyClickListener listener;

    public SkyAdapter(List<SkyItem> items, Context context) {
        super(context, -1);
        this.items = items;
    }

    public void setOnSkyClickListener(OnSkyClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String thumbUrl(int position) {
        return items.get(position).getImagePath();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Calling super first lets the base class bind the thumbnail and the tap before the long
        // press is added.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnLongClickListener(view -> {
            // The position is read at press time, so it stays right after items move; it is
            // NO_POSITION (-1) if the item has just been removed.
            listener.onSkyLongClick(holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so it does not also count as a tap.
            return true;
        });
    }

    @Override
    protected void onChosen(View itemView, int position) {
        // The listener must be set before the first tap or long press.
        listener.onSkyClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
