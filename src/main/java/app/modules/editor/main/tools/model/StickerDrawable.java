package app.modules.editor.main.tools.model;

import android.content.Context;

import app.modules.editor.main.tools.panels.sticker.StickerItem;
import modules.editor.photo.studio.ui.sticker.DrawableSticker;

/** A sticker placed on the photo from one the panels made (a text, say), showing its picture. */
public class StickerDrawable extends DrawableSticker {
    public final Context context;

    public StickerDrawable(Context context, StickerItem item) {
        super(item.getDrawable());
        this.context = context;
    }
}
