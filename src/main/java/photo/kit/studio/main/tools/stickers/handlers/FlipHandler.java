/*
 * Icon action that mirrors the sticker view's current sticker when the finger lifts off the icon.
 */
package photo.kit.studio.main.tools.stickers.handlers;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

import modules.editor.photo.studio.ui.sticker.StickerIcon;

/** Mirrors the selected sticker left to right. */
public class FlipHandler implements StickerIcon.IconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
