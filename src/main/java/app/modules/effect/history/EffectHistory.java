package app.modules.effect.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.feature.segment.transactor.ImageTransactor;

/** A segmentation the editor keeps running until the tool it serves is left. */
public abstract class EffectHistory extends ImageTransactor {
    protected EffectHistory(Context context, MLImageSegmentationSetting setting, Bitmap bitmap, ImageView preview, int mode) {
        super(context, setting, bitmap, preview, mode);
    }
}
