package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** Arrays of the drip tool. */
public final class ArrayIds {
    public static final int eye_lash_colors2 = R.array.eye_lash_colors2;
}
