/* Stand-in for AndroidFastImageProcessing's image input: it starts the chain with its picture. */
package y.a.a.e;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

public class b extends a {
    private final Bitmap bitmap;

    public b(FastImageProcessingView view, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void render() {
        deliver(bitmap);
    }
}
