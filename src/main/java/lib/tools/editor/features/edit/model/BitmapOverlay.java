package lib.tools.editor.features.edit.model;

import android.graphics.drawable.Drawable;

import modules.editor.photo.studio.ui.sticker.DrawableSticker;

/** A picture laid over the whole photo (a cut-out person, say); the editor view stretches it to fit. */
public class BitmapOverlay extends DrawableSticker {
    public BitmapOverlay(Drawable drawable) {
        super(drawable);
    }
}
