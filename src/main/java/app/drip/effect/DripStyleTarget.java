/*
 * Glide target for a drip style picture. The loaded bitmap becomes the dialog's sourceImage and
 * the dialog is redrawn; a failed load only takes down the dialog's loading view.
 */
package app.drip.effect;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Receives a chosen drip style: it becomes the dialog's drip and the picture is drawn again. */
public class DripStyleTarget extends CustomTarget<Bitmap> {
    private final DripEffectDialog dialog;

    public DripStyleTarget(DripEffectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        dialog.sourceImage = resource;
        // The dialog's current bitmapCopyW and mask2 are read at the moment the style arrives, not
        // when the load was started.
        dialog.drawBitmap(0, 0, false, -1.0F, -4, dialog.bitmapCopyW, dialog.mask2);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        dialog.setLoading(false);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
