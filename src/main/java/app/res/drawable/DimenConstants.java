/*
 * Copies five dimension resource ids from R into same-named constants. They are ids, so Resources
 * must be asked for the sizes in pixels.
 */
package app.res.drawable;

import photo.travel.editor.traveldiscovery.R;

/** Dimensions of the Plaid controls. */
public final class DimenConstants {
    public static final int space_1x = R.dimen.space_1x;
    public static final int space_3x = R.dimen.space_3x;
    public static final int plaid_small_list_item_icon_size = R.dimen.plaid_small_list_item_icon_size;
    public static final int plaid_small_list_item_size = R.dimen.plaid_small_list_item_size;
    public static final int plaid_list_item_size = R.dimen.plaid_list_item_size;
}
