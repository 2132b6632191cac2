/*
 * Shows the travel places as rows inflated from item_travel_group, with Glide loading each icon
 * and a TextView holding the name. A tap reports the row's current adapter position to the
 * ActionListener, which can map it back into the same items list.
 */
package app.editor.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.editor.travel.adapter.listener.ActionListener;
import app.editor.travel.model.TravelItem;
import photo.travel.editor.traveldiscovery.R;

/** The travel countries as icons with names; a tap selects that country's backgrounds. */
public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.GroupHolder> {
    /**
     * The caller's list itself, not a copy; changes to it reach the screen only after the adapter
     * is notified.
     */
    private final List<TravelItem> items;
    private final Context context;
    /**
     * May stay null; taps are then ignored.
     */
    private ActionListener listener;

    public TravelAdapter(List<TravelItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_travel_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        TravelItem item = items.get(position);
        holder.name.setText(item.name);
        // Glide loads whatever address the item's icon holds into the row's image.
        Glide.with(context).load(item.icon).into(holder.icon);
        // The lambda reads listener when tapped, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            // A tap while a layout is pending has no position and is ignored.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read again at tap time, so it stays right after rows are
                // inserted or removed above.
                listener.onThemeSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        GroupHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_travel_group);
            name = view.findViewById(R.id.tv_travel_group);
        }
    }
}
