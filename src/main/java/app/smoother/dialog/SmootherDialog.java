package app.smoother.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.dialog.SliderToolDialog;
import h.editor.collage.app.util.BlurUtils;

/** The smoother: the photo blended with a blurred copy of itself, as strongly as the slider says. */
public class SmootherDialog extends SliderToolDialog {
    public Bitmap blurred;

    public SmootherDialog() {
    }

    public SmootherDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    /** The photo with the blurred copy drawn over it at strength percent. */
    @Override
    protected Bitmap render(int strength) {
        if (blurred == null) {
            // The blur scales with the photo, so a large photo is smoothed as much as a small one.
            blurred = BlurUtils.blur(bitmap, 1f, Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 100));
        }
        Bitmap smoothed = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(strength * 255 / 100);
        new Canvas(smoothed).drawBitmap(blurred, 0, 0, paint);
        return smoothed;
    }
}
