package app.feature.collage.editor.spiral.model;

/** One group of spirals: the asset name of its thumbnail. */
public class SpiralGroupItem {
    public final String thumbName;

    public SpiralGroupItem(String thumbName) {
        this.thumbName = thumbName;
    }
}
