package com.obravia.sketchImage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.dialog.SliderToolDialog;
import h.editor.collage.app.util.BlurUtils;

/**
 * Sketch image: the photo drawn as a pencil sketch behind the cut-out person, who stays in colour.
 * The slider brings the photo's own colour back into the sketch.
 */
public class DialogSketchImage extends SliderToolDialog {
    public final Bitmap sketchBitmap;
    public Bitmap sketch;

    public DialogSketchImage() {
        this.sketchBitmap = null;
    }

    /** sketchBitmap is the whole photo to sketch, bitmap the cut-out person, as the editor hands them. */
    public DialogSketchImage(Bitmap sketchBitmap, Bitmap bitmap, Activity activity, Context context) {
        super(context, activity, bitmap);
        this.sketchBitmap = sketchBitmap;
    }

    public void setCallback(OnApplyListener callback) {
        setOnApplyListener(callback);
    }

    @Override
    protected Bitmap render(int strength) {
        if (sketch == null) sketch = pencil(sketchBitmap);
        Bitmap picture = sketch.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(strength * 255 / 100);
        canvas.drawBitmap(sketchBitmap, 0, 0, paint);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, picture.getWidth(), picture.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return picture;
    }

    /** The classic pencil sketch: the grey photo colour-dodged with its blurred negative. */
    public static Bitmap pencil(Bitmap photo) {
        int width = photo.getWidth(), height = photo.getHeight();
        int[] grey = new int[width * height];
        photo.getPixels(grey, 0, width, 0, 0, width, height);
        int[] negative = new int[grey.length];
        for (int i = 0; i < grey.length; i++) {
            int c = grey[i];
            int y = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            grey[i] = y;
            negative[i] = Color.rgb(255 - y, 255 - y, 255 - y);
        }
        Bitmap blurred = BlurUtils.blur(Bitmap.createBitmap(negative, width, height, Bitmap.Config.ARGB_8888), 1f,
                Math.max(1, Math.max(width, height) / 50));
        blurred.getPixels(negative, 0, width, 0, 0, width, height);
        for (int i = 0; i < grey.length; i++) {
            int dodge = Color.red(negative[i]) >= 255 ? 255 : Math.min(255, grey[i] * 255 / (255 - Color.red(negative[i])));
            grey[i] = Color.rgb(dodge, dodge, dodge);
        }
        return Bitmap.createBitmap(grey, width, height, Bitmap.Config.ARGB_8888);
    }
}
