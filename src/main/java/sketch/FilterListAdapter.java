package sketch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sketch.ui.blend.BlendItem;

/** The blends of the sketch over the photo, by name; the selected one is marked. */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.BlendViewHolder> {
    public interface Callback {
        void onFilterSelected(int position);
    }

    private final List<BlendItem> items;
    private final Context context;
    private Callback callback;

    public FilterListAdapter(List<BlendItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public BlendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(BlendViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        holder.check.setVisibility(items.get(position).isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> callback.onFilterSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BlendViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View check;

        public BlendViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            check = itemView.findViewById(R.id.img_main1);
        }
    }
}
