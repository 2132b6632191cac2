package modules.editor.segment.kit.api;

import android.graphics.Bitmap;

/** Receives the part of the photo a segmentation cut out. */
public interface SegmentListener {
    void onBitmapSelected(Bitmap input);
}
