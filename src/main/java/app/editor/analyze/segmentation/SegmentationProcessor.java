package app.editor.analyze.segmentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obravia.analyze.views.overlay.GraphicOverlay;

import app.drip.effect.util.ImageUtils;

import java.io.IOException;

/**
 * Previews a person segmentation: the picture goes to the preview view, the person's mask (in the
 * mask colour) to the overlay. The result listener is always called, with the foreground when one
 * was found and with the picture itself otherwise, so a waiting screen can always go on.
 */
public class SegmentationProcessor implements ImageProcessor {
    private final MLImageSegmentationSetting setting;
    private final ImageView preview;
    private ResultListener resultListener;
    private int color = Color.TRANSPARENT;

    public interface ResultListener {
        void onResult(Bitmap result);
    }

    public SegmentationProcessor(Context context, MLImageSegmentationSetting setting, Bitmap bitmap, ImageView preview, int mode) {
        this.setting = setting;
        this.preview = preview;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /** The colour the mask is drawn in on the overlay. */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void process(Bitmap bitmap, GraphicOverlay overlay) {
        if (preview != null) preview.setImageBitmap(bitmap);
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        analyzer.asyncAnalyseFrame(frame)
                .addOnSuccessListener(segmentation -> {
                    release(analyzer);
                    Bitmap foreground = segmentation.getForeground();
                    if (overlay != null && foreground != null) overlay.setGraphic(ImageUtils.tintBitmap(foreground, color));
                    deliver(foreground != null ? foreground : bitmap);
                })
                .addOnFailureListener(e -> {
                    release(analyzer);
                    deliver(bitmap);
                });
    }

    private void release(MLImageSegmentationAnalyzer analyzer) {
        try {
            analyzer.stop();
        } catch (IOException ignored) {
        }
    }

    private void deliver(Bitmap result) {
        if (resultListener != null) resultListener.onResult(result);
    }
}
