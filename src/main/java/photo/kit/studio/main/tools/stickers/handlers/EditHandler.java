package photo.kit.studio.main.tools.stickers.handlers;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

import modules.editor.photo.studio.ui.sticker.StickerIcon;

/** Opens the selected sticker for editing, as a double tap does. */
public class EditHandler implements StickerIcon.IconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.editCurrentSticker();
    }
}
