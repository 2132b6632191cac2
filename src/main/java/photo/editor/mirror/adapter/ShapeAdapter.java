package photo.editor.mirror.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import photo.editor.content.asset.catalog.AssetNames;
import photo.editor.mirror.listener.RatioListener;
import photo.editor.mirror.model.ShapeItem;
import photo.editor.mirror.R;

/** The 3D shape list: one thumbnail per shape; a tap marks it and reports its position. */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    public List<ShapeItem> items;
    public Context context;
    public int selectedPosition;
    public RatioListener listener;

    public ShapeAdapter(List<ShapeItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(RatioListener listener) {
        this.listener = listener;
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShapeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        Glide.with(context).load(AssetNames.toUrl(items.get(position).thumb)).into(holder.thumb);
        holder.check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
            if (listener != null) listener.onShapeChanged(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ShapeViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        View check;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.img_main);
            check = itemView.findViewById(R.id.img_main1);
        }
    }
}
