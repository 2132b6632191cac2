package com.photoapp.editor.ui.sky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.photoapp.editor.ui.R;
import com.photoapp.editor.ui.sky.model.AdvanceOption;

/** The advanced options by name and value; the selected one is marked. */
public class AdvanceAdapter extends RecyclerView.Adapter<AdvanceAdapter.OptionViewHolder> {
    public interface OnAdvanceClickListener {
        void onAdvanceClick(int position);
    }

    private final List<AdvanceOption> options;
    private final Context context;
    private OnAdvanceClickListener listener;

    public AdvanceAdapter(List<AdvanceOption> options, Context context) {
        this.options = options;
        this.context = context;
    }

    public void setOnAdvanceClickListener(OnAdvanceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        AdvanceOption option = options.get(position);
        holder.name.setText(option.getNameOption() + " " + option.getAlphaOpacity());
        holder.check.setVisibility(option.isSelect() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> listener.onAdvanceClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View check;

        public OptionViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            check = itemView.findViewById(R.id.img_main1);
        }
    }
}
