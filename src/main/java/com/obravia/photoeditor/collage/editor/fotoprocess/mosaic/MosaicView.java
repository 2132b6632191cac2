/*
 * Paints an effect onto a picture with a brush, keeping the strokes in picture pixels. Before each
 * draw and each touch, updateTransform refreshes the view-to-picture matrices through PictureFit.
 * Touches are mapped into picture coordinates and handed to BrushStrokes along with the current
 * brush size. onDraw rebuilds a layer at the picture's size on every frame. For a texture it
 * paints the texture along the strokes; otherwise it clears the strokes to transparency.
 * createResultBitmap then composes the same effect off screen at full size.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.mosaic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.shared.util.image.BrushStrokes;
import app.editor.shared.util.image.PictureFit;
import editor.mosaic.ui.MosaicAdapter;

/**
 * The mosaic brush over a picture. Brush strokes (in picture pixels) mark where the effect shows:
 * for blur and pixelate the picture is cut away there so the effect picture behind this view shows
 * through; for a texture the texture is painted there. Strokes can be undone and redone, and
 * createResultBitmap composes the final picture.
 */
public class MosaicView extends View {
    public static final int DEFAULT_BRUSH_SIZE = 50;

    private Bitmap source;
    private Bitmap texture;
    private MosaicAdapter.MosaicItem item;
    private final BrushStrokes strokes = new BrushStrokes();
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    /**
     * The size is passed with each touch, so a change only affects later strokes. updateBrush
     * itself just redraws.
     */
    private int brushSize = DEFAULT_BRUSH_SIZE;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        invalidate();
    }

    /** The effect to brush: blur or pixelate (shown from behind), or a texture (the bitmap). */
    public void setMosaicItem(MosaicAdapter.MosaicItem item, Bitmap texture) {
        this.item = item;
        this.texture = texture;
        invalidate();
    }

    public void setBrushBitmapSize(int size) {
        brushSize = size;
    }

    public int getBrushBitmapSize() {
        return brushSize;
    }

    /** Applies the chosen size to the strokes that follow. */
    public void updateBrush() {
        invalidate();
    }

    public int getStrokeCount() {
        return strokes.count();
    }

    public void undo() {
        strokes.undo();
        invalidate();
    }

    public void redo() {
        strokes.redo();
        invalidate();
    }

    private boolean isTexture() {
        // Any item that is not a texture, or a texture item with no bitmap, falls back to cutting
        // the strokes away.
        return item != null && item.type == MosaicAdapter.MosaicType.SHADER && texture != null;
    }

    /** The picture with the effect (the processed picture, or the texture) where the strokes are. */
    public Bitmap createResultBitmap(Bitmap picture, Bitmap processed) {
        Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(picture, 0, 0, null);
        // The effect is built on its own layer so the mask can trim it before it touches the
        // picture.
        Bitmap effect = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas effectCanvas = new Canvas(effect);
        Paint fill = new Paint();
        if (isTexture()) {
            fill.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            effectCanvas.drawRect(0, 0, picture.getWidth(), picture.getHeight(), fill);
        } else if (processed != null) {
            // The processed picture is stretched to the picture's size, since the strokes are in
            // picture pixels. With neither a texture nor a processed picture, the effect stays
            // empty and the result is a plain copy.
            effectCanvas.drawBitmap(processed, null, new android.graphics.Rect(0, 0, picture.getWidth(), picture.getHeight()), null);
        }
        Bitmap mask = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        // The strokes are drawn black on a transparent mask, so only stroked pixels have alpha.
        strokes.draw(new Canvas(mask), strokePaint(Color.BLACK));
        Paint keep = new Paint();
        // DST_IN keeps the effect's pixels only where the mask has alpha and makes the rest
        // transparent. That way the next draw covers the picture only under the strokes.
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        effectCanvas.drawBitmap(mask, 0, 0, keep);
        canvas.drawBitmap(effect, 0, 0, null);
        return result;
    }

    private Paint strokePaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    private void updateTransform() {
        PictureFit.fit(this, source, toView, toPicture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a picture there is nothing to draw or to map touches onto.
        if (source == null) return;
        updateTransform();
        Bitmap layer = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        layerCanvas.drawBitmap(source, 0, 0, null);
        Paint paint = strokePaint(Color.BLACK);
        if (isTexture()) {
            paint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            // CLEAR makes the stroked pixels transparent, so whatever lies behind this view shows
            // there.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        strokes.draw(layerCanvas, paint);
        // The picture-sized layer is placed on screen through toView.
        canvas.drawBitmap(layer, toView, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) return false;
        // The mapping is refreshed before use, because the view's size may have changed since the
        // last draw.
        updateTransform();
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        strokes.touch(event, point[0], point[1], brushSize);
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
