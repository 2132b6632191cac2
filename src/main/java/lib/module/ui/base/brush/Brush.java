package lib.module.ui.base.brush;

import modules.editor.photo.studio.core.BrushType;

/** An entry of the brush list: its name and the stroke it draws. */
public class Brush {
    public final String name;
    public final BrushType type;

    public Brush(String name, BrushType type) {
        this.name = name;
        this.type = type;
    }
}
