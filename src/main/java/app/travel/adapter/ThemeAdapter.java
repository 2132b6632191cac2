/*
 * Shows each Theme's image as a thumbnail in a RecyclerView and reports taps to an optional
 * OnPosterClickListener by row index. Unlike the poster rows, the image is loaded with Glide
 * straight from theme.getPath(), with no placeholder or error drawable.
 */
package app.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.travel.R;
import app.travel.model.Theme;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    public Context context;
    public ArrayList<Theme> themes;
    public LayoutInflater inflater;
    public ThemeAdapter.OnPosterClickListener listener;

    public ThemeAdapter(ArrayList<Theme> themes, Context context){
        this.themes = themes;
        this.context = context;
        // The inflater is created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public void setListener(ThemeAdapter.OnPosterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_travel, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        holder.bind(themes.get(position));
        // The handler is attached only if a listener is set at bind time, and it reports the
        // position captured at that bind, not the row's position when tapped.
        if (listener != null) {
            holder.itemView.setOnClickListener(view -> listener.onPosterClick(position));
        }
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_theme_thumb);
        }

        public void bind(Theme theme) {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(theme.getPath())
                    .into(thumbnail);
        }
    }
    /**
     * Callback for thumbnail taps; it receives the bound index into themes.
     */
    public interface OnPosterClickListener{
        void onPosterClick(int position);
    }
}
