package modules.editor.photo.studio.menu.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.SliderToolDialog;

/** Pixel: the photo in square blocks of one colour, the larger the further the slider goes. */
public class PixelDialog extends SliderToolDialog {
    public interface PixelListener {
        void onMosaicSaved(Bitmap bitmap);
    }

    public PixelDialog() {
    }

    public PixelDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, PixelListener listener, Context context) {
        PixelDialog dialog = new PixelDialog(context, activity, bitmap);
        dialog.setOnApplyListener(listener::onMosaicSaved);
        dialog.show(activity.getSupportFragmentManager(), "PIXEL");
    }

    /** Blocks from 1 px (the photo itself) up to a fortieth of the photo's longer side. */
    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int block = 1 + strength * Math.max(width, height) / 4000;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / block), Math.max(1, height / block), true);
        return Bitmap.createScaledBitmap(small, width, height, false);
    }
}
