/*
 * Republishes four view ids of the effect row from the app's R class as constants in this package.
 */
package app.editor.effect;

import photo.travel.editor.traveldiscovery.R;

/** Views of the effect list's row. */
public final class EffectViewIds {
    public static final int img_main = R.id.img_main;
    public static final int img_main1 = R.id.img_main1;
    public static final int layout = R.id.layout;
    public static final int tv_name = R.id.tv_name;
}
