package app.res.drawable;

import photo.travel.editor.traveldiscovery.R;

/** Colour state lists of the Plaid controls. */
public final class ColorStateListConstants {
    public static final int plaid_list_item_accordion_text = R.color.plaid_list_item_accordion_text;
}
