/*
 * RecyclerView adapter for a single-choice list of effects, each row showing an icon and a name.
 * names and icons are parallel by position, and selectedIndex marks the highlighted row. A tap
 * stores its position, reports it to the EffectSelectedListener and rebinds every row so the
 * highlight moves.
 */
package app.effect.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.common.utils.ColorUtils;
import app.editor.effect.EffectColorIds;
import app.editor.effect.EffectLayoutIds;
import app.editor.effect.EffectViewIds;
import app.effect.listener.EffectSelectedListener;

import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public Context context;
    public List<String> names;
    /**
     * Indexed by the same position as names, so it needs at least names.size() entries.
     */
    public int [] icons;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedIndex = 0;
    public EffectSelectedListener listener;
    public DisplayMetrics metrics;
    public void setListener(EffectSelectedListener listener) {
        this.listener = listener;
    }

    public EffectAdapter(Context ctx,List<String> names,int [] icons){
        context = ctx;
        this.names = names;
        this.icons = icons;

        metrics = context.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        // Both branches set visibility and color, because a recycled view keeps whatever its
        // previous row set.
        if (position==selectedIndex){
            holder.selectedIndicator.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(ColorUtils.getColor(context,EffectColorIds.colorMainSelected));
        }else{
            holder.selectedIndicator.setVisibility(View.GONE);
            holder.nameView.setTextColor(ColorUtils.getColor(context,EffectColorIds.colorMain));
        }
        holder.imageView.setImageResource(icons[position]);
        holder.nameView.setText(names.get(position));
        // The listener has no null check, so setListener must be called before any row is tapped.
        // Example: tapping row 3 while row 0 is selected sets selectedIndex to 3 and rebinds,
        // which hides row 0's indicator.
        holder.itemView.setOnClickListener(view -> {
            selectedIndex = position;
            listener.onEffectSelected(position);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(context).inflate(EffectLayoutIds.item_effect,parent,false));
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView, selectedIndicator;
        public RelativeLayout layout;

        public EffectViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(EffectViewIds.tv_name);
            imageView = itemView.findViewById(EffectViewIds.img_main);
            selectedIndicator = itemView.findViewById(EffectViewIds.img_main1);
            layout = itemView.findViewById(EffectViewIds.layout);
        }
    }
}
