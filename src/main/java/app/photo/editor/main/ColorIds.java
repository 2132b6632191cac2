package app.photo.editor.main;

import photo.travel.editor.traveldiscovery.R;

/** Colours of the mosaic tool. */
public final class ColorIds {
    public static final int main_color = R.color.main_color;
}
