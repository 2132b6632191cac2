package core.tools.editor.base.model;

import java.io.Serializable;

/** A photo to open cut to a shape: where it is, and which shape (see ShapesImage). */
public class ShapeData implements Serializable {
    public final String path;
    public final int shape;

    public ShapeData(String path, int shape) {
        this.path = path;
        this.shape = shape;
    }

    public String getPath() {
        return path;
    }

    public int getShape() {
        return shape;
    }
}
