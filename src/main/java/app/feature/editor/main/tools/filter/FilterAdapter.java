/*
 * Shows each preview bitmap in a vertical cell above its name, with the cell built in code rather
 * than from a layout. A tap goes through onPicked, which records the position, redraws every cell
 * so only that name is highlighted, and passes the name at that position to the listener's
 * onAdjustReset.
 */
package app.feature.editor.main.tools.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import modules.editor.photo.studio.ui.tools.filter.FilterListener;

/**
 * A row of previews with their names (the filters, or the overlay's effects); a tap marks one and
 * hands its name to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_FILTER = 0;
    public static final int MODE_EFFECT = 1;

    public final List<Bitmap> previews;
    public final FilterListener listener;
    public final Context context;
    public final List<String> names;
    public final int mode;
    /**
     * Position of the highlighted cell; it starts at 0, so the first cell is marked before any
     * tap.
     */
    public int selected;

    public FilterAdapter(List<Bitmap> previews, FilterListener listener, Context context, List<String> names, int mode) {
        this.previews = previews;
        this.listener = listener;
        this.context = context;
        this.names = names;
        this.mode = mode;
    }

    /**
     * Redraws the whole list because both the old and the new cell change colour.
     */
    protected void onPicked(int position) {
        selected = position;
        notifyDataSetChanged();
        listener.onAdjustReset(names.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        // The preview is 150 by 150 raw pixels; the image is child 0 and the name is child 1,
        // which is the order onBindViewHolder reads them in.
        item.addView(image, new LinearLayout.LayoutParams(150, 150));
        item.addView(new TextView(context));
        return new RecyclerView.ViewHolder(item) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout item = (LinearLayout) holder.itemView;
        ((ImageView) item.getChildAt(0)).setImageBitmap(previews.get(position));
        TextView name = (TextView) item.getChildAt(1);
        name.setText(names.get(position));
        name.setTextColor(position == selected ? Color.rgb(255, 111, 0) : Color.WHITE);
        item.setOnClickListener(v -> {
            // A tap while a layout is pending has no position and is ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) onPicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Rows stop at the shorter list, so with 10 previews and 8 names only 8 rows show, and
        // neither get can run past its list.
        return Math.min(previews.size(), names.size());
    }
}
