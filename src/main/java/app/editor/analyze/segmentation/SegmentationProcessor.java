package app.editor.analyze.segmentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obravia.analyze.views.overlay.GraphicOverlay;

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
        MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting).asyncAnalyseFrame(frame)
                .addOnSuccessListener(segmentation -> {
                    Bitmap foreground = segmentation.getForeground();
                    if (overlay != null && foreground != null) overlay.setGraphic(mask(foreground));
                    deliver(foreground != null ? foreground : bitmap);
                })
                .addOnFailureListener(e -> deliver(bitmap));
    }

    private Bitmap mask(Bitmap foreground) {
        Bitmap mask = Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(mask).drawBitmap(foreground, 0, 0, paint);
        return mask;
    }

    private void deliver(Bitmap result) {
        if (resultListener != null) resultListener.onResult(result);
    }
}
