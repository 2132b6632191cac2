package modules.editor.photo.studio.lightray;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.dialog.SliderToolDialog;

/**
 * Light rays: warm beams fanning out from the top-left corner, screened over the photo as
 * brightly as the slider says and fading with distance.
 */
public class LightRayDialog extends SliderToolDialog {
    public static final int RAYS = 8;

    public LightRayDialog() {
    }

    public LightRayDialog(Bitmap bitmap, Activity activity, Context context) {
        super(context, activity, bitmap);
    }

    @Override
    protected Bitmap render(int strength) {
        Bitmap lit = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        float reach = 2f * Math.max(lit.getWidth(), lit.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        paint.setShader(new RadialGradient(0, 0, reach, Color.argb(strength * 255 / 100, 255, 244, 214),
                Color.TRANSPARENT, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(lit);
        // Each beam takes the first half of its share of the quarter turn; the other half is a gap.
        double share = Math.PI / 2 / RAYS;
        for (int ray = 0; ray < RAYS; ray++) {
            double from = share * ray, to = from + share / 2;
            Path beam = new Path();
            beam.moveTo(0, 0);
            beam.lineTo((float) (Math.cos(from) * reach), (float) (Math.sin(from) * reach));
            beam.lineTo((float) (Math.cos(to) * reach), (float) (Math.sin(to) * reach));
            beam.close();
            canvas.drawPath(beam, paint);
        }
        return lit;
    }
}
