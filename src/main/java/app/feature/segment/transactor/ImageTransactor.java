package app.feature.segment.transactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.IOException;

import com.obravia.analyze.views.overlay.GraphicOverlay;

/**
 * Runs one segmentation of a photo with the given setting: the cut-out shows on the overlay and
 * in the preview, then goes to onSegmented. stop releases the analyzer.
 */
public abstract class ImageTransactor {
    public final Context context;
    public final MLImageSegmentationAnalyzer analyzer;
    public final Bitmap bitmap;
    public final ImageView preview;
    public final int mode;
    public int maskColor;

    protected ImageTransactor(Context context, MLImageSegmentationSetting setting, Bitmap bitmap, ImageView preview, int mode) {
        this.context = context;
        this.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        this.bitmap = bitmap;
        this.preview = preview;
        this.mode = mode;
    }

    /** The colour put behind the cut-out; transparent keeps only the cut-out. */
    public void setMaskColor(int color) {
        maskColor = color;
    }

    public void setBackgroundColor(int color) {
        setMaskColor(color);
    }

    public void process(Bitmap source, GraphicOverlay overlay) {
        analyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(source).create())
                .addOnSuccessListener(segmentation -> {
                    Bitmap foreground = onBackground(segmentation.getForeground());
                    if (overlay != null) overlay.setGraphic(foreground);
                    if (preview != null) preview.setImageBitmap(foreground);
                    onSegmented(foreground);
                })
                .addOnFailureListener(e -> onSegmented(null));
    }

    /** The cut-out over the mask colour; a transparent colour leaves it as it is. */
    public Bitmap onBackground(Bitmap foreground) {
        if (foreground == null || android.graphics.Color.alpha(maskColor) == 0) return foreground;
        Bitmap result = Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
        result.eraseColor(maskColor);
        new android.graphics.Canvas(result).drawBitmap(foreground, 0, 0, null);
        return result;
    }

    protected abstract void onSegmented(Bitmap foreground);

    public void stop() {
        try {
            analyzer.stop();
        } catch (IOException ignored) {
        }
    }
}
