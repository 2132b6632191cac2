/*
 * Stand-in for the CGE native image library (org.wysaid.nativePort), which no registry here
 * serves: it only keeps the callback that loads the images its filters name.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static LoadImageCallback loadImageCallback;
    public static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }
}
