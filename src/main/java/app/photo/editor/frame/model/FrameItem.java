package app.photo.editor.frame.model;

/** A frame in a category: its kind and its file name. */
public class FrameItem {
    private final int type;
    private final String name;

    public FrameItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
