package app.feature.collage.editor.spiral.model;

/** One spiral: the asset drawn behind the person and the one drawn in front. */
public class SpiralItem {
    private final String bottomName;
    private final String topName;

    public SpiralItem(String bottomName, String topName) {
        this.bottomName = bottomName;
        this.topName = topName;
    }

    public String getBottomName() {
        return bottomName;
    }

    public String getTopName() {
        return topName;
    }
}
