package lib.module.cutout;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.PhotoEditDialog;

/**
 * The cut-out editor (PhotoEditDialog) under the callback names the editor's cut-out tool uses:
 * the cut-out is saved, the editor closed, the eraser's result previewed, or the picture asked for.
 */
public class CutoutDialog extends PhotoEditDialog {
    public interface Callback {
        void onSave(Bitmap mask);

        void onCancel();

        void onPreview(Bitmap masks);

        void onReset();
    }

    public CutoutDialog() {
    }

    public CutoutDialog(Context context, AppCompatActivity activity, Bitmap photoBitmap, int mode, Bitmap segmentBitmap) {
        super(context, activity, photoBitmap, mode, segmentBitmap);
    }

    public void setCallback(Callback callback) {
        setListener(new PhotoEditListener() {
            @Override
            public void onClose() {
                callback.onCancel();
            }

            @Override
            public void onEraserResult(Bitmap bitmap) {
                callback.onPreview(bitmap);
            }

            @Override
            public void onAddImage() {
                callback.onReset();
            }

            @Override
            public void onBackgroundRemoved(Bitmap bitmap) {
                callback.onSave(bitmap);
            }
        });
    }

    public void setImage(Bitmap bitmap) {
        showBitmap(bitmap);
    }
}
