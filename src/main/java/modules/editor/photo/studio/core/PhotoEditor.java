/*
 * Wraps a PhotoEditorView and its BrushDrawingView, writing brush settings straight into the
 * drawing view's fields and relaying undo and redo to an OnPhotoEditorListener with the stroke
 * count left. Choosing a mode, size or colour switches the eraser off, while brushEraser switches
 * it on and enables drawing. The tool from getCurrentTool merges the strokes into a bitmap; commit
 * then clears them and turns drawing off.
 */
package modules.editor.photo.studio.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.obravia.photoeditor.collage.view.BrushDrawingView;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import lib.module.ui.base.brush.Brush;
import mirror.dialog.BitmapCallback;
import photo.kit.editor.base.view.ViewType;

/**
 * Drives the editor view: the brush (mode, style, size, colour, eraser, undo and redo), the filter
 * shown on the photo, and flattening the result.
 */
public class PhotoEditor {
    /** What the active tool does to the photo when it is saved. */
    public interface Tool {
        Bitmap apply(Bitmap bitmap);
    }

    public static class Builder {
        public final Context context;
        public final PhotoEditorView view;
        public boolean scalable;

        public Builder(Context context, PhotoEditorView view) {
            this.context = context;
            this.view = view;
        }

        public Builder setScalable(boolean scalable) {
            this.scalable = scalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    public final Context context;
    public final PhotoEditorView view;
    public final BrushDrawingView drawing;
    public final boolean scalable;
    public OnPhotoEditorListener listener;
    public boolean enabled;

    PhotoEditor(Builder builder) {
        context = builder.context;
        view = builder.view;
        // Brush state lives in the view's drawing view, not in this object.
        drawing = builder.view.drawingView;
        scalable = builder.scalable;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        // Stored here as well as on the view, so both report the same state.
        this.enabled = enabled;
        view.setDrawingEnabled(enabled);
    }

    public void setBrushEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setBrushDrawingMode(boolean drawingMode) {
        // Entering or leaving drawing mode always switches from eraser back to the brush.
        drawing.eraser = false;
        setEnabled(drawingMode);
    }

    public void setMode(int mode) {
        drawing.mode = mode;
        drawing.eraser = false;
    }

    public void setBrushMode(int mode) {
        setMode(mode);
    }

    public void setDrawMode(int mode) {
        setMode(mode);
    }

    public void setBrush(Brush brush) {
        drawing.brushType = brush.type;
    }

    public void setBrushType(BrushType type) {
        drawing.brushType = type;
    }

    /** By the brush list's order. */
    public void setBrushType(int index) {
        BrushType[] types = BrushType.values();
        // Out-of-range indexes are clamped: with three types, -1 gives NORMAL and 5 gives DASH.
        drawing.brushType = types[Math.max(0, Math.min(index, types.length - 1))];
    }

    public void setBrushSize(float size) {
        drawing.brushSize = size;
        drawing.eraser = false;
    }

    public void setBrushEraserSize(float size) {
        drawing.eraserSize = size;
    }

    public void brushEraser() {
        drawing.eraser = true;
        // Unlike the other setters, this one also enables drawing, so picking the eraser starts
        // erasing at once.
        setEnabled(true);
    }

    public void setColor(int color) {
        drawing.color = color;
        drawing.eraser = false;
    }

    public void undo() {
        // The listener hears only when a stroke was actually undone, and it gets the count left
        // afterwards.
        if (drawing.undo() && listener != null) listener.onViewRemoved(ViewType.BRUSH_DRAWING, drawing.strokes.size());
    }

    public void redo() {
        if (drawing.redo() && listener != null) listener.onViewAdded(ViewType.BRUSH_DRAWING, drawing.strokes.size());
    }

    public void clearBrush() {
        drawing.clear();
    }

    public Tool getCurrentTool() {
        // The view's bitmap is taken when the tool is applied, not when the tool is fetched.
        return bitmap -> drawing.apply(bitmap, view.viewToBitmap());
    }

    /** After the drawing went into the photo: it starts over, and the brush is off. */
    public void commit() {
        drawing.clear();
        setEnabled(false);
    }

    public void captureBitmap(BitmapCallback callback) {
        view.captureBitmap(callback);
    }

    public void setFilter(String config) {
        // All four filter setters end in this same setFilterEffect call.
        view.setFilterEffect(config);
    }

    public void applyFilter(String config) {
        view.setFilterEffect(config);
    }

    public void setFilterConfig(String config) {
        view.setFilterEffect(config);
    }

    public void setAdjustFilter(String config) {
        view.setFilterEffect(config);
    }
}
