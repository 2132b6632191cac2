/*
 * Stand-in for AndroidFastImageProcessing's basic filter. The real one runs a GL shader; here the
 * picture passes through unchanged to the filter's targets.
 */
package y.a.a.c;

import android.graphics.Bitmap;

public class a extends y.a.a.e.a implements y.a.a.e.a.Target {
    @Override
    public void newBitmap(Bitmap bitmap) {
        deliver(bitmap);
    }
}
