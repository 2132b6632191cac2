/*
 * Binds one row per BackgroundItem in filters: the item's file name as its label and the thumbnail
 * at the same position, or a placeholder image when there is none. A tap reports the tapped item's
 * file name to the FilterListener, so filters and thumbnails are expected to be in the same order.
 */
package h.editor.collage.app.filter.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.photo.editor.frame.model.BackgroundItem;
import photo.travel.editor.traveldiscovery.R;

/** The filter presets as thumbnails with names; a tap selects the filter by name. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    public static final int MODE_DEFAULT = 0;

    /**
     * Matched to filters by index; it may be null or shorter than filters, and those rows show the
     * placeholder instead.
     */
    private final List<Bitmap> thumbnails;
    private final FilterListener listener;
    private final Context context;
    /**
     * Sets the item count and gives both the label and the name passed to the listener.
     */
    private final List<BackgroundItem> filters;

    public FilterAdapter(List<Bitmap> thumbnails, FilterListener listener, Context context, List<BackgroundItem> filters, int mode) {
        this.thumbnails = thumbnails;
        this.listener = listener;
        this.context = context;
        this.filters = filters;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached (false), since
        // RecyclerView attaches rows itself.
        return new FilterHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        holder.name.setText(filters.get(position).getFileName());
        // With 6 filters and 4 thumbnails, positions 0 to 3 get their bitmaps and positions 4 and
        // 5 the placeholder.
        boolean hasThumbnail = thumbnails != null && position < thumbnails.size();
        if (hasThumbnail) holder.thumbnail.setImageBitmap(thumbnails.get(position));
        else holder.thumbnail.setImageResource(R.drawable.default_load_image);
        // The click reads the holder's position when the tap happens, not the bound position, so a
        // row that has moved since binding still reports the filter it now shows.
        holder.itemView.setOnClickListener(v -> {
            // A tap while a layout is pending has no position and is ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onFilterSelected(filters.get(holder.getAdapterPosition()).getFileName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        FilterHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_filter_thumb);
            name = view.findViewById(R.id.tv_filter_name);
        }
    }
}
