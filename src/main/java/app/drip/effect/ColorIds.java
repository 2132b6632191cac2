package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** Colours of the drip tool. */
public final class ColorIds {
    public static final int colorRed = R.color.colorRed;
}
