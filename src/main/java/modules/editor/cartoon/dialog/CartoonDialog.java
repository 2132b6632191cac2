package modules.editor.cartoon.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.SliderToolDialog;

/**
 * Cartoon: the photo's colours in a few flat bands with dark outlines where the brightness jumps.
 * The slider goes from eight bands with faint outlines to three bands with strong ones.
 */
public class CartoonDialog extends SliderToolDialog {
    public CartoonDialog() {
    }

    public CartoonDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, CartoonListener listener, Context context) {
        CartoonDialog dialog = new CartoonDialog(context, activity, bitmap);
        dialog.setOnApplyListener(listener::onFilterSaved);
        dialog.show(activity.getSupportFragmentManager(), "CARTOON");
    }

    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] light = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            light[i] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        }
        int bands = 8 - strength * 5 / 100, edge = 120 - strength * 80 / 100;
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x, c = pixels[i];
                int jump = Math.abs(light[i] - light[y * width + Math.min(x + 1, width - 1)])
                        + Math.abs(light[i] - light[Math.min(y + 1, height - 1) * width + x]);
                out[i] = jump > edge ? Color.argb(Color.alpha(c), 20, 20, 20)
                        : Color.argb(Color.alpha(c), band(Color.red(c), bands), band(Color.green(c), bands), band(Color.blue(c), bands));
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The middle of the band, of bands equal bands over 0 to 255, that the value falls in. */
    private static int band(int value, int bands) {
        return (value * bands / 256 * 256 + 128) / bands;
    }
}
