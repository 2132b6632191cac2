/*
 * Collects the drawable ids the drip tool uses into constants, so that drip code names them
 * through this class.
 */
package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** Drawables of the drip tool. */
public final class ImageIds {
    public static final int circle_color_drip = R.drawable.circle_color_drip;
    public static final int color_default = R.drawable.color_default;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int select_circle = R.drawable.select_circle;
    public static final int select_circle_trans = R.drawable.select_circle_trans;
    public static final int yes = R.drawable.yes;
}
