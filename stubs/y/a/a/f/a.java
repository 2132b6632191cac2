/* Stand-in for a bitmap endpoint of AndroidFastImageProcessing: it shows what reaches it in its view. */
package y.a.a.f;

import android.graphics.Bitmap;

import imaging.filter.core.task.BitmapTask;

public class a implements y.a.a.e.a.Target {
    private final BitmapTask.OnBitmapReadyListener view;

    public a(BitmapTask.OnBitmapReadyListener view) {
        this.view = view;
    }

    @Override
    public void newBitmap(Bitmap bitmap) {
        view.onBitmapReady(bitmap);
    }
}
