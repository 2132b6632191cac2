/*
 * Binds picture thumbnails into item_effect rows, loading each one through Glide from an address
 * the subclass gives. The adapter owns the selection itself. A tap stores the tapped position as
 * selectedPosition, rebinds every row so only that row shows its check, and then passes the
 * position to the subclass.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import photo.travel.editor.traveldiscovery.R;

/** A list of picture thumbnails (item_effect): a tap marks the item and reports its position. */
public abstract class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ViewHolder> {
    public Context context;
    /**
     * The row that shows the check. The constructor sets the starting value and each tap replaces
     * it; a value outside the item range marks no row.
     */
    public int selectedPosition;

    protected ThumbAdapter(Context context, int selectedPosition) {
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    /** Where an item's thumbnail is loaded from. */
    protected abstract String thumbUrl(int position);

    /** Hands a tapped item and its position to the listener. */
    protected abstract void onChosen(View itemView, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads in the background. A new load into the same ImageView replaces its earlier
        // request, so a recycled row ends up with its current item's thumbnail.
        Glide.with(context).load(thumbUrl(position)).into(holder.thumb);
        holder.check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = holder.getBindingAdapterPosition();
            // Both the old row and the new one are rebound here, before onChosen runs, so the
            // check has already moved when the subclass hears of the tap.
            notifyDataSetChanged();
            onChosen(view, selectedPosition);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        View check;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.img_main);
            check = itemView.findViewById(R.id.img_main1);
        }
    }
}
