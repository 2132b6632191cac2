package photo.kit.editor.base.view;

/** The kinds of view the photo editor draws over the photo. */
public enum ViewType {
    BRUSH_DRAWING, TEXT, IMAGE
}
