package modules.editor.photo.studio.ui.sticker;

import android.graphics.drawable.Drawable;

import app.modules.editor.main.tools.panels.sticker.StickerItem;

/** A sticker showing a drawable, usually a picture from a pack or the gallery. */
public class DrawableSticker extends StickerItem {
    public Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        keepOriginal(drawable);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setAlpha(alpha);
        keepOriginal(drawable);
        return this;
    }
}
