/*
 * Copies two layout ids from the generated R class into same-named constants.
 */
package app.res.drawable;

import photo.travel.editor.traveldiscovery.R;

/** Layouts of the Plaid controls. */
public final class LayoutConstants {
    public static final int plaid_list_banner_layout = R.layout.plaid_list_banner_layout;
    public static final int plaid_list_item_institution_layout = R.layout.plaid_list_item_institution_layout;
}
