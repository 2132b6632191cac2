/*
 * Icon action that asks the sticker view to centre its current sticker once the finger lifts off
 * the icon.
 */
package photo.kit.studio.main.tools.stickers.handlers;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

import modules.editor.photo.studio.ui.sticker.StickerIcon;

/** Centres the selected sticker across the view. */
public class AlignHandler implements StickerIcon.IconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.centerCurrentSticker();
    }
}
