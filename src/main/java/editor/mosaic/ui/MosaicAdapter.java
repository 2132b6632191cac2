/*
 * Supplies the horizontal strip of effect choices: a blur entry, a pixel mosaic entry, then one
 * shader entry for each name in AssetNames.shaderNames, all built once in the constructor. Each
 * row loads its thumbnail through Glide, from the drawable id when the item has an empty url and
 * from the asset thumbnail path otherwise. The row whose position equals selectedPosition gets a
 * main-colour border. A tap stores that position, passes the item and position to the listener,
 * and rebinds every row so the highlight moves.
 */
package editor.mosaic.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import app.photo.core.DefaultImageIds;
import app.photo.editor.data.mosaic.AssetNames;
import app.photo.editor.main.ColorIds;
import app.photo.editor.main.DrawableIds;
import app.photo.editor.main.LayoutIds;
import app.photo.editor.main.ViewIds;
import app.photo.editor.main.util.DimenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class MosaicAdapter extends RecyclerView.Adapter<MosaicAdapter.MosaicViewHolder> {

    /**
     * The order fixes the positions: 0 is blur, 1 is mosaic, and shader i sits at i + 2. Position
     * 10, the first one with a premium badge, is therefore the ninth shader (i = 8). The dialog's
     * save gate uses the same cutoff.
     */
    public List<MosaicItem> items = new ArrayList<>();

    public OnMosaicSelectedListener listener;
    public Context context;
    /**
     * Starts at 0, so the blur entry is outlined before any tap, matching the blur item the dialog
     * first gives MosaicView.
     */
    public int selectedPosition;
    /**
     * 3 dp converted to pixels once. Every row uses the same width, so all thumbnails keep the
     * same inset; only the colour tells the selected row apart.
     */
    public int borderWidth;
    public MosaicAdapter(Context context, OnMosaicSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        borderWidth = DimenUtils.dpToPx(context, 3);
        // An empty url sends binding down the drawable-id branch.
        items.add(new MosaicItem(DrawableIds.blue_mosoic, 0, "", MosaicType.BLUR));
        items.add(new MosaicItem(DrawableIds.mosaic_2, 0, "", MosaicType.MOSAIC));
        for (int i = 0; i < AssetNames.shaderNames.length; i++) {
            // Shader items have no drawable id (0); the shader name stored as url selects the
            // asset thumbnail branch.
            items.add(new MosaicItem(0, 0, AssetNames.shaderNames[i], MosaicType.SHADER));
        }
    }


    public class MosaicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundedImageView image;
        public ImageView premiumBadge;

        public MosaicViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.splash);
            premiumBadge = itemView.findViewById(ViewIds.premium_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back when the row has been removed or not yet laid out, and such a
            // tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            listener.onItemClick(items.get(selectedPosition), position);
            // The previous selection is not kept apart, so every row is rebound to clear the old
            // border and draw the new one.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MosaicViewHolder holder, int position) {
        // Items after the first ten carry the premium badge
        if (position > 9) {
            holder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.premiumBadge.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for both null and "", so either one loads imageRes.
        if (TextUtils.isEmpty(items.get(position).getUrl())) {
            RequestBuilder<Drawable> imageRequestBuilder = Glide
                    .with(context)
                    .load(Integer.valueOf(items
                            .get(position)
                            .imageRes))
                    .placeholder(DefaultImageIds.default_load_image)
                    .error(DefaultImageIds.default_load_error);

            imageRequestBuilder.into(holder.image);
        } else {
            RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context)
                    .load(AssetNames.getThumbPath(items.get(position).getUrl()))
                    .placeholder(DefaultImageIds.default_load_image)
                    .error(DefaultImageIds.default_load_error);

            imageRequestBuilder.into(holder.image);
        }

        if (selectedPosition == position) {
            holder.image.setBorderColor(context.getResources().getColor(ColorIds.main_color));
            holder.image.setBorderWidth(borderWidth);
        } else {
            // Colour 0 is fully transparent, so the border keeps its width but does not show.
            holder.image.setBorderColor(0);
            holder.image.setBorderWidth(borderWidth);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MosaicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MosaicViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.splash_view, parent, false));
    }

    public interface OnMosaicSelectedListener {

        void onItemClick(MosaicItem item, int position);

    }


    public enum MosaicType {
        BLUR,
        MOSAIC,
        SHADER
    }

    public static class MosaicItem {

        public int imageRes;
        public int extra;
        public String url;
        public MosaicType type;

        public MosaicItem(int imageRes, int extra, String url, MosaicType type) {
            this.imageRes = imageRes;
            this.extra = extra;
            this.url = url;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }
    }
}
