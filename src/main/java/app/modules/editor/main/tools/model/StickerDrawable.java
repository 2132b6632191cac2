package app.modules.editor.main.tools.model;

import android.content.Context;

import app.modules.editor.main.tools.panels.sticker.StickerItem;
import photo.kit.studio.main.tools.stickers.ImageSticker;

/** A text placed on the photo from the one the text panel made: its words, open to editing again. */
public class StickerDrawable extends ImageSticker {
    public StickerDrawable(Context context, StickerItem item) {
        super(context, ((ImageSticker) item).getStickerData());
    }
}
