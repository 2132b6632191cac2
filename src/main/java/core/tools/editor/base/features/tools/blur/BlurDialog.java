/*
 * render draws a square whose side is the photo's longer edge. First the blurred copy is scaled to
 * cover the square and centred in it. Then the sharp photo is scaled to fit and shrunk by
 * strength, and centred on top. show connects the apply listener to the effect listener's
 * onRetouchSaved and shows the dialog under the tag "BLUR".
 */
package core.tools.editor.base.features.tools.blur;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.SliderToolDialog;
import modules.editor.photo.studio.ui.effect.EffectListener;

/**
 * The square tool: the sharp photo whole in a square, over its blurred copy filling the square.
 * The slider widens the blurred border around the photo, up to a quarter of the square.
 */
public class BlurDialog extends SliderToolDialog {
    /**
     * Supplied ready-made by the caller, not made here, and it must be set before render runs.
     */
    public final Bitmap blurred;

    public BlurDialog() {
        this.blurred = null;
    }

    public BlurDialog(Context context, Activity activity, Bitmap bitmap, Bitmap blurred) {
        super(context, activity, bitmap);
        this.blurred = blurred;
    }

    public static void show(AppCompatActivity activity, EffectListener listener, Bitmap bitmap, Bitmap blurred) {
        BlurDialog dialog = new BlurDialog(activity, activity, bitmap, blurred);
        dialog.setOnApplyListener(listener::onRetouchSaved);
        dialog.show(activity.getSupportFragmentManager(), "BLUR");
    }

    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight(), side = Math.max(width, height);
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Scaling by longer edge / shorter edge makes the shorter edge fill the square; e.g.
        // 1200x800 gives factor 1.5, so 1800x1200, drawn from x = -300 so the sides are cropped
        // evenly.
        float cover = (float) side / Math.min(width, height);
        float coverWidth = width * cover, coverHeight = height * cover;
        canvas.drawBitmap(blurred, null, new RectF((side - coverWidth) / 2, (side - coverHeight) / 2,
                (side + coverWidth) / 2, (side + coverHeight) / 2), paint);
        // fit is 1 - strength / 200, so strength 0 shows the photo edge to edge and 100 shows it
        // at half size. Continuing the example, strength 50 gives 0.75, so 900x600 drawn at (150,
        // 300).
        float fit = (side - side * strength / 200f) / side;
        float fitWidth = width * fit, fitHeight = height * fit;
        canvas.drawBitmap(bitmap, null, new RectF((side - fitWidth) / 2, (side - fitHeight) / 2,
                (side + fitWidth) / 2, (side + fitHeight) / 2), paint);
        return square;
    }
}
