package modules.editor.photo.studio.core;

/** How a brush stroke looks: plain, softened or dashed. */
public enum BrushType {
    NORMAL, BLUR, DASH
}
