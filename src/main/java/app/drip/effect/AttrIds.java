/*
 * Holds the drip tool's theme attribute ids as constants, each copied from R.
 */
package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** Theme attributes of the drip tool. */
public final class AttrIds {
    public static final int dripTabIcon = R.attr.dripTabIcon;
    public static final int backgrounDripTabIcon = R.attr.backgrounDripTabIcon;
    public static final int colorMainSelected = R.attr.colorMainSelected;
}
