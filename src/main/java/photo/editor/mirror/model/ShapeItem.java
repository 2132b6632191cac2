package photo.editor.mirror.model;

/** One 3D shape of the mirror list: the asset name of its thumbnail. */
public class ShapeItem {
    public String thumb;

    public ShapeItem(String thumb) {
        this.thumb = thumb;
    }
}
