/*
 * Shifts every pixel's hue by an angle taken from the slider, leaving lightness and alpha alone.
 * The base EffectDialog supplies the photo and calls render with the slider's strength, then hands
 * the result to the listener.
 */
package modules.editor.photo.studio.ui.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

import modules.editor.photo.studio.ui.effect.EffectDialog;

/** Colour: the photo's hues turned round the colour wheel, a full turn across the slider. */
public class ColorDialog extends EffectDialog {
    public ColorDialog() {
    }

    public ColorDialog(AppCompatActivity activity, Listener listener, Bitmap bitmap) {
        super(activity, listener, bitmap);
    }

    /** The editor is the listener. */
    public static void show(AppCompatActivity activity, Bitmap bitmap) {
        // The activity is cast to Listener, so only an activity that implements it can open this
        // dialog; any other throws ClassCastException here.
        new ColorDialog(activity, (Listener) activity, bitmap).show(activity.getSupportFragmentManager(), "COLOR");
    }

    @Override
    protected Bitmap render(int strength) {
        // Each step is 3.6 degrees, so strength 100 makes a full 360-degree turn. At strength 50
        // the angle is 180 degrees, cos is -1 and sin is 0, and the matrix swaps each hue for its
        // opposite.
        double angle = Math.toRadians(strength * 3.6);
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        // The usual hue rotation about the grey axis, weighted by the eye's luminance.
        ColorMatrix hue = new ColorMatrix(new float[]{
                .213f + cos * .787f - sin * .213f, .715f - cos * .715f - sin * .715f, .072f - cos * .072f + sin * .928f, 0, 0,
                .213f - cos * .213f + sin * .143f, .715f + cos * .285f + sin * .140f, .072f - cos * .072f - sin * .283f, 0, 0,
                .213f - cos * .213f - sin * .787f, .715f - cos * .715f + sin * .715f, .072f + cos * .928f + sin * .072f, 0, 0,
                0, 0, 0, 1, 0});
        // The result goes to a new ARGB_8888 bitmap of the same size, and the source bitmap is not
        // changed. The alpha row of the matrix passes alpha through unchanged.
        Bitmap turned = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(hue));
        new Canvas(turned).drawBitmap(bitmap, 0, 0, paint);
        return turned;
    }
}
