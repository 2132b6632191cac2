package app.editor.shared.util.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/** The matrices that fit a picture into a view, centred, and back from the view to the picture. */
public final class PictureFit {
    /** Leaves the matrices as they are while the picture or the view's size is missing. */
    public static void fit(View view, Bitmap picture, Matrix toView, Matrix toPicture) {
        if (picture == null || view.getWidth() == 0 || view.getHeight() == 0) return;
        float scale = Math.min(view.getWidth() / (float) picture.getWidth(), view.getHeight() / (float) picture.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((view.getWidth() - picture.getWidth() * scale) / 2f, (view.getHeight() - picture.getHeight() * scale) / 2f);
        toView.invert(toPicture);
    }
}
