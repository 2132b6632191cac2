/*
 * Renders each Theme's name as a tag in a RecyclerView, styling it as selected or not from the
 * theme's own isSelected flag, and forwards taps to an optional OnTagClickListener by index. The
 * adapter never changes selection itself; the owner updates the flags in the shared list and then
 * asks the adapter to rebind.
 */
package app.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.travel.R;
import app.travel.model.Theme;

import java.util.ArrayList;

public class ThemeTagAdapter extends RecyclerView.Adapter<ThemeTagAdapter.TagViewHolder> {

    public Context context;
    public ArrayList<Theme> themes;
    public LayoutInflater inflater;
    public OnTagClickListener listener;

    public ThemeTagAdapter(ArrayList<Theme> themes, Context context){
        this.themes = themes;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tag_travel, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, final int position) {
        holder.bind(themes.get(position));
        // As with the thumbnail grid, the listener is checked at bind time and the lambda keeps
        // the position from this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(view -> {
                listener.onTagClick(position);
            });
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout background;
        public TextView label;

        public TagViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.rl_background_tag);
            label = itemView.findViewById(R.id.tv_tag_frames);
        }

        public void bind(Theme theme) {
            // Both branches set text color and background, so a recycled view always drops the
            // previous item's styling; the selected state uses the pressed background.
            if (theme.isSelected()) {
                label.setTextColor(context.getResources().getColor(R.color.main_text_pic_color_s));
                background.setBackgroundResource(R.drawable.bg_radius_control_press);
            } else {
                label.setTextColor(context.getResources().getColor(R.color.main_text_pic_color_n));
                background.setBackgroundResource(R.drawable.bg_radius_control);
            }

            // The label text is the theme name, the same string TravelTopicFragment passes to
            // getThemesForCountry to choose a country's asset list.
            label.setText(theme.getName());
        }
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
