package mirror.dialog;

import android.graphics.Bitmap;

/** Receives a picture the editor captured. */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
