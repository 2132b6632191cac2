package modules.editor.photo.studio;

/** Which pager a picked sticker picture comes from. */
public final class StickerSource {
    public enum Type {
        STICKER, TATTOO, lIGHTRAY
    }

    private StickerSource() {}
}
