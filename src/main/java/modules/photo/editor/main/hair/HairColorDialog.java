package modules.photo.editor.main.hair;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import app.dialog.SliderToolDialog;

/**
 * Hair colour: the pixels the segmentation marks as hair take the hue the slider picks round the
 * colour wheel, keeping their own lightness; the rest of the photo stays as it is.
 */
public class HairColorDialog extends SliderToolDialog {
    public interface Callback {
        void onSave(Bitmap bitmap);
    }

    public final byte[] masks;

    public HairColorDialog() {
        this.masks = null;
    }

    public HairColorDialog(Bitmap bitmap, MLImageSegmentation segmentation, Activity activity, Context context) {
        super(context, activity, bitmap);
        masks = segmentation.getMasks();
    }

    public void setCallback(Callback callback) {
        setOnApplyListener(callback::onSave);
    }

    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] hsv = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            if (masks[i] == 0) continue;
            Color.colorToHSV(pixels[i], hsv);
            hsv[0] = strength * 3.6f;
            hsv[1] = 0.6f;
            pixels[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
