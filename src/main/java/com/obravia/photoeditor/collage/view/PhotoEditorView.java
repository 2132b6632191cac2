package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

import app.modules.editor.main.tools.panels.sticker.StickerItem;
import h.editor.collage.app.filter.core.BitmapScaler;
import lib.tools.editor.features.edit.model.BitmapOverlay;
import mirror.dialog.BitmapCallback;

/**
 * The photo editor's canvas: the photo (with the filter the editor picked, which renders with
 * GPUImage), the brush drawing over it, and the stickers over both. captureBitmap flattens all
 * three at the photo's own size.
 */
public class PhotoEditorView extends StickerView {
    /** The part of the view the photo is drawn into. */
    public static class Viewport {
        public int x, y, width, height;
    }

    /** Shows the photo fitted and centred; holds the filter the editor chose and its strength. */
    public class FilterView extends ImageView {
        public String filterConfig = "";
        public float filterIntensity = 1f;

        public FilterView(Context context) {
            super(context);
            setScaleType(ScaleType.FIT_CENTER);
        }

        public void setFilterIntensity(float intensity) {
            filterIntensity = intensity;
            setImageBitmap(filtered());
        }

        /** The editor's setAlpha(0) and setAlpha(1) hide the view and show it fully, as on a GL surface. */
        @Override
        public void setAlpha(int alpha) {
            setAlpha((float) alpha);
        }

        public Viewport getRenderViewport() {
            Viewport viewport = new Viewport();
            if (getDrawable() == null) return viewport;
            RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            if (getWidth() > 0 && getHeight() > 0) getImageMatrix().mapRect(rect);
            viewport.x = Math.round(rect.left);
            viewport.y = Math.round(rect.top);
            viewport.width = Math.round(rect.width());
            viewport.height = Math.round(rect.height());
            return viewport;
        }
    }

    public final FilterView filterView;
    public final BrushDrawingView drawingView;
    public Bitmap currentBitmap;
    public boolean zoomEnabled = true, touchEnabled = true, editingEnabled = true;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        filterView = new FilterView(context);
        addView(filterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        drawingView = new BrushDrawingView(context);
        drawingView.setVisibility(GONE);
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageSource(Bitmap bitmap) {
        currentBitmap = bitmap;
        filterView.setImageBitmap(filtered());
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public FilterView getGLSurfaceView() {
        return filterView;
    }

    /** Shows the photo under the named filter; a name the filter list does not know shows it as it is. */
    public void setFilterEffect(String config) {
        filterView.filterConfig = config == null ? "" : config;
        filterView.setImageBitmap(filtered());
    }

    /** The photo under its filter, at the filter's strength: the filtered picture laid over the photo with that opacity. */
    public Bitmap filtered() {
        if (currentBitmap == null) return null;
        Bitmap filtered = BitmapScaler.applyFilter(currentBitmap, filterView.filterConfig);
        if (filtered == currentBitmap || filterView.filterIntensity >= 1f) return filtered;
        Bitmap mixed = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(255 * Math.max(0f, filterView.filterIntensity)));
        new Canvas(mixed).drawBitmap(filtered, null, new RectF(0, 0, mixed.getWidth(), mixed.getHeight()), paint);
        return mixed;
    }

    public void setFilterIntensity(float intensity) {
        filterView.setFilterIntensity(intensity);
    }

    public void addOverlay(BitmapOverlay overlay) {
        addSticker(overlay);
    }

    public void refresh() {
        invalidate();
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setEditingEnabled(boolean enabled) {
        editingEnabled = enabled;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingView.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** The view-to-photo mapping: where the fitted photo stands, scaled back to its own pixels. */
    public Matrix viewToBitmap() {
        Matrix matrix = new Matrix();
        Viewport viewport = filterView.getRenderViewport();
        if (currentBitmap == null || viewport.width <= 0 || viewport.height <= 0) return matrix;
        matrix.postTranslate(-viewport.x, -viewport.y);
        matrix.postScale(currentBitmap.getWidth() / (float) viewport.width, currentBitmap.getHeight() / (float) viewport.height);
        return matrix;
    }

    /** The photo with the drawing and the shown stickers drawn in, at the photo's size. */
    public void captureBitmap(BitmapCallback callback) {
        if (currentBitmap == null) {
            callback.onBitmap(null);
            return;
        }
        Bitmap result = drawingView.apply(filtered(), viewToBitmap());
        Canvas canvas = new Canvas(result);
        canvas.concat(viewToBitmap());
        for (StickerItem sticker : getStickers()) {
            if (sticker.isShown()) sticker.draw(canvas);
        }
        callback.onBitmap(result);
    }
}
