/*
 * Handles the result of a people segmentation run by the base EffectHistory. A usable cut-out goes
 * to the callback; otherwise an error is shown on the screen.
 */
package modules.photo.segment.people;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.editor.shared.util.image.SegmentUtils;
import app.modules.effect.history.EffectHistory;

/** The people check: the cut-out person goes to the callback, or the screen says none was found. */
public class PeopleSegmenter extends EffectHistory {
    public interface ResultCallback {
        void onResult(Bitmap result);
    }

    /**
     * May be left unset. A valid result is then silently dropped.
     */
    public ResultCallback resultCallback;

    public PeopleSegmenter(Context context, MLImageSegmentationSetting setting, Bitmap bitmap, ImageView preview, int mode) {
        super(context, setting, bitmap, preview, mode);
    }

    public void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }

    @Override
    protected void onSegmented(Bitmap foreground) {
        // A null cut-out and one that SegmentUtils.isValid rejects both take the error path.
        if (foreground != null && SegmentUtils.isValid(foreground)) {
            if (resultCallback != null) resultCallback.onResult(foreground);
        } else if (context instanceof Activity) {
            SegmentUtils.showSegmentationError((Activity) context);
        }
    }
}
