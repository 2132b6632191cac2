package imaging.filter.core.task;

import android.graphics.Bitmap;

/** Work that ends in a picture, and who receives it. */
public class BitmapTask {
    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }
}
