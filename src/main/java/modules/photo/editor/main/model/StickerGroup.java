/*
 * Wraps a pack as a layer item. It passes null as the second constructor argument, then sets the
 * folder's picture paths.
 */
package modules.photo.editor.main.model;

import java.util.List;

import app.modules.editor.main.layer.LayerItem;

/** A downloaded pack: its folder's pictures. */
public class StickerGroup extends LayerItem {
    public StickerGroup(String name, List<String> paths, boolean needDownload, boolean downloaded) {
        super(name, null, needDownload, downloaded);
        setPaths(paths);
    }
}
