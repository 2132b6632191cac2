package core.tools.editor.base.features.filter;

import android.graphics.Bitmap;

import java.util.List;

import app.photo.editor.main.util.MosaicFilter;
import h.editor.collage.app.filter.core.BitmapScaler;
import h.editor.collage.app.util.BlurUtils;

/** The pictures the editor's photo-opening tools start from, under the names those tools call. */
public final class FilterUtils {
    private FilterUtils() {}

    public static List<String> getFilterNames() {
        return BitmapScaler.getFilters();
    }

    public static List<Bitmap> getFilterThumbnails(Bitmap bitmap) {
        return BitmapScaler.createFilterPreviews(bitmap);
    }

    /** The splash tool's grey picture. */
    public static Bitmap createOverlay(Bitmap bitmap) {
        return BitmapScaler.blurBitmap(bitmap);
    }

    /** The mosaic tool's pixelated picture. */
    public static Bitmap createMask(Bitmap bitmap) {
        return MosaicFilter.pixelate(bitmap);
    }

    public static Bitmap blur(Bitmap bitmap, int radius) {
        return BlurUtils.blur(bitmap, 1f, radius);
    }
}
