package photo.kit.studio.main;

import photo.travel.editor.traveldiscovery.R;

/** The ids of the photo editor's colours, as the editor names them. */
public final class ColorIds {
    public static final int blueAl = R.color.blueAl;
    public static final int color_flipper_bottom = R.color.color_flipper_bottom;
    public static final int white = R.color.white;

    private ColorIds() {}
}
