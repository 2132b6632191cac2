package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** The drip tool's help pictures. */
public final class DefaultImageIds {
    public static final int zoom_help = R.drawable.zoom_help;
    public static final int bg3 = R.drawable.bg3;
}
