package photo.kit.studio.main.tools.stickers.handlers;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

import modules.editor.photo.studio.ui.sticker.StickerIcon;

/** Dragging the corner scales and turns the selected sticker about its centre. */
public class ScaleHandler implements StickerIcon.IconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event.getX(), event.getY());
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.onZoomFinished();
    }
}
