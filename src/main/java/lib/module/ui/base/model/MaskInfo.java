package lib.module.ui.base.model;

import app.modules.editor.main.layer.LayerItem;

/** A pack of the light-ray pager. */
public class MaskInfo extends LayerItem {
    public MaskInfo(String name, String pack, boolean needDownload, boolean downloaded) {
        super(name, pack, needDownload, downloaded);
    }
}
