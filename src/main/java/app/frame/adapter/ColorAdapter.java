/*
 * Shows one colour swatch per string in the supplied list by painting each row's rl_color layout
 * with the parsed colour. Taps report the row index to the OnColorClickListener, which is attached
 * only if it was set before the row was bound.
 */
package app.frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.photo.editor.frame.LayoutIds;
import app.photo.editor.frame.ViewIds;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    /**
     * Colour strings in a form Color.parseColor accepts, such as "#FF0000" or "#80FF0000". The
     * list is shared with the owner, not copied.
     */
    public ArrayList<String> colors;
    public OnColorClickListener listener;
    public LayoutInflater inflater;

    public interface OnColorClickListener {
        void onColorClick(int position);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.colorView = (RelativeLayout) itemView.findViewById(ViewIds.rl_color);
        }

        public void setColor(String color) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised string, so one
            // bad entry makes that row's bind fail.
            this.colorView.setBackgroundColor(Color.parseColor(color));
        }
    }

    public ColorAdapter(Context context, ArrayList<String> colors) {
        this.colors = colors;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    public void setListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(this.inflater.inflate(LayoutIds.item_pick_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position) {
        holder.setColor((String) this.colors.get(position));
        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // A listener set after this row was bound takes effect only when the row is
                    // bound again.
                    ColorAdapter.this.listener.onColorClick(position);
                }
            });
        }
    }
}
