package core.tools.watercolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import h.editor.collage.app.util.BlurUtils;
import modules.editor.photo.studio.ui.effect.EffectDialog;

/**
 * Watercolour: the photo softened into washes of few, lighter colours; the slider makes the
 * washes wider.
 */
public class WatercolorDialog extends EffectDialog {
    public WatercolorDialog() {
    }

    public WatercolorDialog(AppCompatActivity activity, Listener listener, Bitmap bitmap) {
        super(activity, listener, bitmap);
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, Listener listener, Context context) {
        new WatercolorDialog(activity, listener, bitmap).show(activity.getSupportFragmentManager(), "WATERCOLOR");
    }

    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        Bitmap washed = BlurUtils.blur(bitmap, 1f, 1 + strength * Math.max(width, height) / 2000);
        int[] pixels = new int[width * height];
        washed.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = Color.argb(Color.alpha(c), wash(Color.red(c)), wash(Color.green(c)), wash(Color.blue(c)));
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Six levels of the channel, lifted a sixth of the way towards white like paper showing through. */
    private static int wash(int value) {
        int level = Math.min(5, value * 6 / 256) * 51;
        return level + (255 - level) / 6;
    }
}
