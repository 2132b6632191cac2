package h.editor.collage.app.filter.core;

import android.graphics.Bitmap;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import java.util.ArrayList;
import java.util.List;

import app.photo.editor.frame.model.BackgroundItem;
import h.editor.collage.app.util.BlurUtils;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/** The picture filters (rendered with GPUImage, OpenGL ES 2) and the plain blur of the editor tools. */
public final class BitmapScaler {
    public static final String ORIGINAL = "Original";

    public static final int BLUR_RADIUS = 8;

    /** The picture blurred, at its own size. */
    public static Bitmap blur(Bitmap bitmap) {
        return BlurUtils.blur(bitmap, 1f, BLUR_RADIUS);
    }

    /** The splash tool's grey picture: the source in greys, blurred by the amount (0 is sharp). */
    public static Bitmap transform(Bitmap bitmap, float amount) {
        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Paint paint = new android.graphics.Paint();
        android.graphics.ColorMatrix matrix = new android.graphics.ColorMatrix();
        matrix.setSaturation(0f);
        paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(matrix));
        new android.graphics.Canvas(grey).drawBitmap(bitmap, 0, 0, paint);
        return amount <= 0 ? grey : BlurUtils.blur(grey, 1f, Math.round(amount));
    }

    /** The photo editor's filter and effect lists: the preset names, the first the photo as it is. */
    public static final String[] EFFECTS = {ORIGINAL, "Grayscale", "Sepia", "Invert", "Contrast", "Sketch"};

    public static List<String> getFilters() {
        return java.util.Arrays.asList(EFFECTS);
    }

    /** Each preset applied to the (small) picture, in the order of getFilters. */
    public static List<Bitmap> createFilterPreviews(Bitmap bitmap) {
        List<Bitmap> previews = new ArrayList<>();
        for (String name : EFFECTS) previews.add(applyFilter(bitmap, name));
        return previews;
    }

    public static List<Bitmap> createEffectPreviews(Bitmap bitmap) {
        return createFilterPreviews(bitmap);
    }

    public static List<Bitmap> createThumbnails(Bitmap bitmap) {
        return createFilterPreviews(bitmap);
    }

    /** The splash tool's grey picture, sharp. */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        return transform(bitmap, 0f);
    }

    public static Bitmap blurBitmap(Bitmap bitmap, float radius) {
        return BlurUtils.blur(bitmap, 1f, Math.round(radius));
    }

    /** The blur tool's picture: blurred by the radius. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float radius) {
        return blurBitmap(bitmap, radius);
    }

    /** The filter presets, by name; the first leaves the picture as it is. */
    public static List<BackgroundItem> getFilterItems() {
        List<BackgroundItem> items = new ArrayList<>();
        for (String name : new String[]{ORIGINAL, "Grayscale", "Sepia", "Invert", "Contrast", "Sketch"}) {
            items.add(new BackgroundItem(name, "", name, 1));
        }
        return items;
    }

    public static GPUImageFilter filterFor(String name) {
        if (name.startsWith("@adjust")) return adjustFilter(name);
        switch (name) {
            case "Grayscale":
                return new GPUImageGrayscaleFilter();
            case "Sepia":
                return new GPUImageSepiaToneFilter();
            case "Invert":
                return new GPUImageColorInvertFilter();
            case "Contrast":
                return new GPUImageContrastFilter(1.6f);
            case "Sketch":
                return new GPUImageSketchFilter();
            default:
                return null;
        }
    }

    /** The adjust list's config ("@adjust brightness -0.40 @adjust contrast 1.45 ..."): each adjustment as its GPUImage filter, in one group. */
    static GPUImageFilterGroup adjustFilter(String config) {
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        for (String adjustment : config.split("@adjust")) {
            String[] words = adjustment.trim().split("\\s+");
            if (words.length < 2) continue;
            float value = Float.parseFloat(words[1]);
            switch (words[0]) {
                case "brightness":
                    group.addFilter(new GPUImageBrightnessFilter(value));
                    break;
                case "contrast":
                    group.addFilter(new GPUImageContrastFilter(value));
                    break;
                case "saturation":
                    group.addFilter(new GPUImageSaturationFilter(value));
                    break;
                case "exposure":
                    group.addFilter(new GPUImageExposureFilter(value));
                    break;
                case "sharpen":
                    group.addFilter(new GPUImageSharpenFilter(value));
                    break;
                case "hue":
                    group.addFilter(new GPUImageHueFilter(value));
                    break;
            }
        }
        return group;
    }

    /**
     * The picture with the named filter applied. Without OpenGL ES 2 on the device (or without its
     * native EGL) GPUImage can't render, and the picture comes back unfiltered.
     */
    public static Bitmap applyFilter(Bitmap bitmap, String name) {
        GPUImageFilter filter = filterFor(name);
        if (bitmap == null || filter == null) return bitmap;
        return applyFilter(bitmap, filter);
    }

    /** The picture under a GPUImage filter; unfiltered where GPUImage can't render. */
    public static Bitmap applyFilter(Bitmap bitmap, GPUImageFilter filter) {
        try {
            GPUImage gpuImage = new GPUImage(MainApp.getInstance());
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(filter);
            return gpuImage.getBitmapWithFilterApplied();
        } catch (IllegalStateException | LinkageError noOpenGl) {
            return bitmap;
        }
    }
}
