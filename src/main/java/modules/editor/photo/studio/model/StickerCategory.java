package modules.editor.photo.studio.model;

import lib.module.ui.base.model.MaskInfo;

/** A pack as the editor lists it, before anything is known of its download. */
public class StickerCategory extends MaskInfo {
    public StickerCategory(String name, String pack, boolean needDownload, boolean downloaded) {
        super(name, pack, needDownload, downloaded);
    }
}
