/*
 * Renders the photo at a given strength. It first finds the darkest and brightest luminance, then
 * draws the photo through one colour matrix that raises saturation and stretches that range.
 * Strength 0 leaves the photo unchanged.
 */
package app.modules.enhance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

import modules.editor.photo.studio.ui.effect.EffectDialog;

/**
 * Enhance: the photo's brightness range stretched to full black and white, and its colours made
 * livelier; the slider goes from the photo as it is to the full stretch.
 */
public class EnhancerDialog extends EffectDialog {
    public EnhancerDialog() {
    }

    /** The editor is the listener. */
    public EnhancerDialog(AppCompatActivity activity, Bitmap bitmap) {
        // Throws ClassCastException if the activity does not implement Listener.
        super(activity, (Listener) activity, bitmap);
    }

    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int darkest = 255, brightest = 0;
        for (int c : pixels) {
            // Integer luminance from 0 to 255, with weights of 299, 587 and 114 per thousand.
            int light = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            darkest = Math.min(darkest, light);
            brightest = Math.max(brightest, light);
        }
        float amount = strength / 100f;
        // Math.max keeps a flat photo from dividing by zero. Example: darkest 50 and brightest 200
        // at strength 100 give scale 1.7 and shift -85, which maps grey 50 to 0 and grey 200 to
        // 255. At strength 50 the scale is 1.35 and the shift -33.75.
        float scale = 1 + amount * (255f / Math.max(1, brightest - darkest) - 1);
        float shift = -darkest * scale * amount;
        ColorMatrix matrix = new ColorMatrix();
        // postConcat applies the saturation first, then the stretch.
        matrix.setSaturation(1 + 0.3f * amount);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        Bitmap enhanced = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(enhanced).drawBitmap(bitmap, 0, 0, paint);
        return enhanced;
    }
}
