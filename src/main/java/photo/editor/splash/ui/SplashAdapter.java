/*
 * Shows the splash choices as a selectable thumbnail strip. The constructor builds one SplashItem
 * per entry of AssetNames.MASK_NAMES, taking content and thumbnail names from the parallel arrays
 * (the alternate ones when splashEditor is true). Binding loads each thumbnail with Glide, shows a
 * lock icon from index 15 on, and draws a coloured border only around selectedPosition. A click
 * clamps and stores the position, reports the item's mask name and content link to the listener,
 * and rebinds every row so the highlight moves.
 */
package photo.editor.splash.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.photo.core.DefaultImageIds;
import photo.editor.app.data.remote.AssetNames;
import photo.editor.app.main.ColorIds;
import photo.editor.app.main.LayoutIds;
import photo.editor.app.main.ViewIds;
import app.photo.editor.main.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.SplashViewHolder> {


    public final Context context;
    public List<SplashItem> items = new ArrayList<>();
    public SplashSelectListener listener;
    /**
     * Computed once as 3 dp in pixels. Both bind branches apply it, so only the colour changes and
     * the thumbnail never shifts when selection moves.
     */
    public final int borderWidth;
    /**
     * Starts at 0, so the first item is highlighted before any click; SplashDialog also loads
     * entry 0 first.
     */
    public int selectedPosition;

    public SplashAdapter(Context mContext, SplashSelectListener listener, boolean splashEditor) {
        this.context = mContext;
        this.listener = listener;
        this.borderWidth = DimenUtils.dpToPx(context, 3);
        if (splashEditor) {

            // The arrays are read by the same index up to MASK_NAMES.length, so each content and
            // thumbnail array must be at least that long or construction throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < AssetNames.MASK_NAMES.length; i++) {
                items.add(new SplashItem( AssetNames.MASK_NAMES[i], AssetNames.ALTERNATE_CONTENT_NAMES[i], AssetNames.ALTERNATE_THUMB_NAMES[i]));
            }
        } else {
            for (int i = 0; i < AssetNames.MASK_NAMES.length; i++) {
                items.add(new SplashItem(AssetNames.MASK_NAMES[i], AssetNames.CONTENT_NAMES[i], AssetNames.THUMB_NAMES[i]));
            }
        }

    }

    @Override
    public void onBindViewHolder(SplashViewHolder holder, int position) {
        // items after the first fifteen are locked for non-premium users
if(position>14) {
    holder.image_lock.setVisibility(View.VISIBLE);
        }else {
    holder.image_lock.setVisibility(View.GONE);

}
        Log.e("ASdfasdfefadf", AssetNames.getLink(items.get(position).imageLink) + "                  s");
        // Only the thumbnail name (imageLink) is shown here; the placeholder covers loading and
        // the error drawable covers a failed load.
        Glide.with(context).load(AssetNames.getLink(items.get(position).imageLink)).placeholder(DefaultImageIds.default_load_image).error(DefaultImageIds.default_load_error).into(holder.imageView);
        if (selectedPosition == position) {
            holder.imageView.setBorderColor(context.getResources().getColor(ColorIds.main_color));
            holder.imageView.setBorderWidth(borderWidth);
        } else {
            holder.imageView.setBorderColor(Color.TRANSPARENT);
            holder.imageView.setBorderWidth(borderWidth);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SplashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SplashViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.splash_view, parent, false));
    }

    public interface SplashSelectListener {
        void onSplashSelected(String mask, String content, int position);
    }

    public class SplashViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundedImageView imageView;
        public ImageView image_lock;

        public SplashViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.splash);
            image_lock = itemView.findViewById(ViewIds.premium_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clamp keeps the items lookup in range: NO_POSITION (-1) becomes 0, and a stale
            // index past the end becomes the last item.
            selectedPosition = getAdapterPosition();
            if (selectedPosition < 0) selectedPosition = 0;
            if (selectedPosition >= items.size()) selectedPosition = items.size() - 1;
            listener.onSplashSelected(items.get(selectedPosition).title, items.get(selectedPosition).contentLink, getAdapterPosition());
            // A full rebind is needed because both the old row and the new row have to redraw
            // their borders.
            notifyDataSetChanged();
        }
    }


    /**
     * title holds the mask name and contentLink the content name; both go to the listener, while
     * imageLink is used only for the thumbnail.
     */
    public class SplashItem {
        public String title;
        public String contentLink;
        public String imageLink;

        public SplashItem(String title, String content, String image) {
            this.title = title;
            this.contentLink = content;
            this.imageLink = image;
        }
    }
}
