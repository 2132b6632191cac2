/*
 * Feeds a RecyclerView with background thumbnails. Each row is inflated from item_background, and
 * Glide loads its image from the URL that AssetNames builds from the item's name. Rows from index
 * 10 on show a premium badge. A tap reports the row's position to the single
 * OnBackgroundClickListener. The owner must set that listener before rows are bound, because
 * binding attaches a click handler only when a listener is present.
 */
package app.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.photo.core.DefaultImageIds;
import app.photo.editor.common.asset.AssetNames;
import app.photo.editor.frame.LayoutIds;
import app.photo.editor.frame.ViewIds;
import app.photo.editor.frame.model.BackgroundItem;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the owner's later changes show only after it notifies the
     * adapter.
     */
    public ArrayList<BackgroundItem> items;
    public OnBackgroundClickListener listener;

    public interface OnBackgroundClickListener {
        void onItemClick(int position);
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public ImageView downloadImage;
        public ProgressBar loadingView;
        public ImageView premiumBadge;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            this.backgroundImage = (ImageView) itemView.findViewById(ViewIds.img_background);
            this.downloadImage = (ImageView) itemView.findViewById(ViewIds.img_download_img);
            this.loadingView = (ProgressBar) itemView.findViewById(ViewIds.loading_img);
            this.premiumBadge = (ImageView) itemView.findViewById(ViewIds.premium_img);
        }

        public void bind(BackgroundItem item) {
            // Glide shows default_load_image while the URL loads and default_load_error if the
            // load fails. Each new into() on this ImageView replaces the earlier request, so a
            // recycled holder ends up with the new item's picture.
            Glide.with(BackgroundAdapter.this.context).load(AssetNames.backgroundUrl(item.getName())).placeholder(DefaultImageIds.default_load_image).error(DefaultImageIds.default_load_error).into(this.backgroundImage);
        }
    }

    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setOnItemClickListener(OnBackgroundClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(this.inflater.inflate(LayoutIds.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
        BackgroundItem item = (BackgroundItem) this.items.get(position);
        // Premium badge on every item after the first ten
        if (position > 9) {
            holder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            // The explicit reset is needed because holders are recycled: a holder that showed row
            // 12 may be rebound to row 3.
            holder.premiumBadge.setVisibility(View.GONE);
        }
        holder.bind(item);
        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reports the position captured at bind time; for example, tapping the fifth
                    // row sends 4.
                    BackgroundAdapter.this.listener.onItemClick(position);
                }
            });
        }
    }
}
