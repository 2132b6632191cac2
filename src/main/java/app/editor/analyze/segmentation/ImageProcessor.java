package app.editor.analyze.segmentation;

import android.graphics.Bitmap;

import com.obravia.analyze.views.overlay.GraphicOverlay;

/** Analyses a picture and shows the result on an overlay. */
public interface ImageProcessor {
    void process(Bitmap bitmap, GraphicOverlay overlay);
}
