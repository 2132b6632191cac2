/*
 * Binds a list of Theme items to poster rows in a RecyclerView, loading each item's image with
 * Glide and passing row taps to an optional ItemClickListener as adapter positions. The list given
 * to a constructor is stored as is, not copied, so getItemCount and onBindViewHolder read the
 * caller's current contents. Each holder registers itself as its row's click handler once, when
 * the view is created, and looks up the listener only when a tap arrives.
 */
package app.travel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.common.assets.theme.AssetNames;
import app.travel.R;
import app.travel.adapter.listener.ItemClickListener;
import app.travel.model.Theme;

import java.util.ArrayList;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder>{

    public Context context;
    public ItemClickListener listener;
    public ArrayList<Theme> themes;

    /**
     * Without a listener, taps are dropped until setListener supplies one, since onClick checks
     * for null first.
     */
    public PosterAdapter(ArrayList<Theme> themes, Context context){
        this.themes = themes;
        this.context = context;
    }

    public PosterAdapter(ArrayList<Theme> themes, Context context, ItemClickListener listener){
        this.themes = themes;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.row_travel, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(PosterAdapter.PosterViewHolder holder, int position) {
        Theme theme = this.themes.get(position);
        // The badge is hidden on every bind, so a recycled row never keeps a badge from an earlier
        // item.
        holder.premiumBadge.setVisibility(View.GONE);

        // The theme's path is turned into a full image path by AssetNames.imagePath; Glide shows
        // the placeholder drawable while loading and the error drawable if the load fails.
        Glide
                .with(context)
                .load(AssetNames.imagePath(theme.getPath()))
                .placeholder(R.drawable.default_load_image)
                .error(R.drawable.default_load_error)
                .into(holder.posterImage);
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView posterImage;
        public ImageView premiumBadge;

        public PosterViewHolder(View itemView) {
            super(itemView);

            posterImage = itemView.findViewById(R.id.pic_layer_icon);
            premiumBadge = itemView.findViewById(R.id.premium_img);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                Log.d("travelContainAdaper","onClick: ");
                // The position is read at click time, so it follows moved rows. It can still be -1
                // (RecyclerView.NO_POSITION) during a pending layout, and such a click is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onItemClick(getAdapterPosition());
            }
        }

    }
}
