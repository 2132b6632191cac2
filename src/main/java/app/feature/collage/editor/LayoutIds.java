package app.feature.collage.editor;

import photo.travel.editor.traveldiscovery.R;

/** Layouts of the spiral tool. */
public final class LayoutIds {
    public static final int layout_spiral = R.layout.layout_spiral;
}
