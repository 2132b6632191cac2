package modules.editor.photo.studio.ui.tools.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.NameListToolDialog;

/**
 * Crop: a row of aspect ratios; a tap cuts the largest centred part of the photo in that ratio,
 * and "Free" gives the whole photo back.
 */
public class CropDialog extends NameListToolDialog {
    public interface OnCropListener {
        void onCropSaved(Bitmap bitmap);
    }

    public static final String[] RATIOS = {"Free", "1:1", "4:5", "3:4", "4:3", "9:16", "16:9"};

    public CropDialog() {
    }

    public CropDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    public static void show(AppCompatActivity activity, OnCropListener listener, Bitmap bitmap) {
        CropDialog dialog = new CropDialog(activity, activity, bitmap);
        dialog.setOnApplyListener(listener::onCropSaved);
        dialog.show(activity.getSupportFragmentManager(), "CROP");
    }

    @Override
    protected String[] names() {
        return RATIOS;
    }

    /** "Free" gives the whole photo back. */
    @Override
    protected Bitmap render(int position) {
        return position == 0 ? bitmap : crop(bitmap, RATIOS[position]);
    }

    /** The largest centred part of the photo whose width to height is the ratio "w:h". */
    public static Bitmap crop(Bitmap photo, String ratio) {
        String[] parts = ratio.split(":");
        float wanted = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
        int width = photo.getWidth(), height = photo.getHeight();
        if (width > height * wanted) width = Math.round(height * wanted);
        else height = Math.round(width / wanted);
        return Bitmap.createBitmap(photo, (photo.getWidth() - width) / 2, (photo.getHeight() - height) / 2, width, height);
    }
}
