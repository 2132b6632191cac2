/*
 * Hands a segmentation's foreground bitmap to a SegmentListener. The constructor passes every
 * argument to ImageTransactor unchanged, and the onSegmented override forwards the bitmap once a
 * listener is set.
 */
package app.modules.effect.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.feature.segment.transactor.ImageTransactor;
import modules.editor.segment.kit.api.SegmentListener;

/** The sky cut-out: what the segmentation separates goes to the listener. */
public class ColorCallback extends ImageTransactor {
    public SegmentListener listener;

    public ColorCallback(Context context, MLImageSegmentationSetting setting, Bitmap bitmap, ImageView preview, int mode) {
        super(context, setting, bitmap, preview, mode);
    }

    public void setListener(SegmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSegmented(Bitmap foreground) {
        // With no listener set yet, the result is dropped.
        if (listener != null) listener.onBitmapSelected(foreground);
    }
}
