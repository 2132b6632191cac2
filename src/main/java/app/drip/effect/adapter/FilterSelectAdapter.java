package app.drip.effect.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.dialog.ThumbAdapter;
import app.drip.content.asset.url.AssetNames;
import app.drip.effect.DripEffectDialog;

/**
 * The backgrounds drawn inside the drip: "none" first. A tap on a picture loads it, with the
 * dialog's loading view up, and reports the item with the picture, or with null if it could not be
 * had; "none" reports no item and no picture.
 */
public class FilterSelectAdapter extends ThumbAdapter {
    public interface OnBackgroundListener {
        void onBackground(View itemView, Bitmap bitmap, int position);
    }

    private final DripEffectDialog dialog;
    private final OnBackgroundListener listener;

    public FilterSelectAdapter(DripEffectDialog dialog, OnBackgroundListener listener, Context context) {
        super(context, 0);
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    protected String thumbUrl(int position) {
        return AssetNames.getUrl(AssetNames.BACKGROUNDS[position]);
    }

    @Override
    protected void onChosen(View itemView, int position) {
        if (position == 0) {
            listener.onBackground(null, null, position);
            return;
        }
        dialog.setLoading(true);
        Glide.with(context).asBitmap().load(thumbUrl(position)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                dialog.setLoading(false);
                listener.onBackground(itemView, resource, position);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                dialog.setLoading(false);
                listener.onBackground(itemView, null, position);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return AssetNames.BACKGROUNDS.length;
    }
}
