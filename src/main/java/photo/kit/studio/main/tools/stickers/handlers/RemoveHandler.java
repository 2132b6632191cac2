/*
 * Icon action that deletes the sticker view's current sticker once the finger lifts off the icon,
 * not on the first touch.
 */
package photo.kit.studio.main.tools.stickers.handlers;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

import modules.editor.photo.studio.ui.sticker.StickerIcon;

/** The cross: removes the selected sticker. */
public class RemoveHandler implements StickerIcon.IconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
