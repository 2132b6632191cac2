/*
 * Copies seven view ids from R into same-named constants. Each equals the R.id field it reads, for
 * use with findViewById.
 */
package app.res.drawable;

import photo.travel.editor.traveldiscovery.R;

/** View ids inside the Plaid controls' layouts. */
public final class IdConstants {
    public static final int plaidInfoIcon = R.id.plaidInfoIcon;
    public static final int plaidDescriptionText = R.id.plaidDescriptionText;
    public static final int plaidCallToActionButton = R.id.plaidCallToActionButton;
    public static final int plaidListItemImage = R.id.plaidListItemImage;
    public static final int plaidListItemTitle = R.id.plaidListItemTitle;
    public static final int plaidListItemSubtitle = R.id.plaidListItemSubtitle;
    public static final int plaidListItemCta = R.id.plaidListItemCta;
}
