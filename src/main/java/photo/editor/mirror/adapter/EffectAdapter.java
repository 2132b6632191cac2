package photo.editor.mirror.adapter;

import android.graphics.ColorMatrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.mirror.R;

/**
 * The mirror's colour effects, by name and colour matrix. A tap marks the item and hands the list
 * view to the listener as a click, which the dialog passes on to its MirrorController.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public static final String[] NAMES = {"None", "Grey", "Sepia", "Invert", "Warm", "Cool"};
    public static final float[][] MATRICES = {
            null,
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 10, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0}
    };

    public int selectedPosition;
    public EffectListener listener;

    public interface EffectListener extends View.OnClickListener {
    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    /** The chosen effect's matrix, or null for none. */
    public ColorMatrix getSelectedMatrix() {
        return MATRICES[selectedPosition] == null ? null : new ColorMatrix(MATRICES[selectedPosition]);
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.name.setText(NAMES[position]);
        holder.check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
            if (listener != null) listener.onClick((View) view.getParent());
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View check;

        public EffectViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            check = itemView.findViewById(R.id.img_main1);
        }
    }
}
