/*
 * Copies eleven theme attribute ids from R into constants. There is a background and an icon
 * attribute for each of blue, green, yellow, red and purple, plus one for disabled list items.
 * These are attribute ids, not colours; ThemeUtils.resolveColor turns one into a colour for a
 * given theme.
 */
package app.res.drawable;

import photo.travel.editor.traveldiscovery.R;

/** Theme attributes of the Plaid controls. */
public final class AttrConstants {
    public static final int plaidBannerBackgroundBlue = R.attr.plaidBannerBackgroundBlue;
    public static final int plaidBannerBackgroundGreen = R.attr.plaidBannerBackgroundGreen;
    public static final int plaidBannerBackgroundYellow = R.attr.plaidBannerBackgroundYellow;
    public static final int plaidBannerBackgroundRed = R.attr.plaidBannerBackgroundRed;
    public static final int plaidBannerBackgroundPurple = R.attr.plaidBannerBackgroundPurple;
    public static final int plaidBannerIconBlue = R.attr.plaidBannerIconBlue;
    public static final int plaidBannerIconGreen = R.attr.plaidBannerIconGreen;
    public static final int plaidBannerIconYellow = R.attr.plaidBannerIconYellow;
    public static final int plaidBannerIconRed = R.attr.plaidBannerIconRed;
    public static final int plaidBannerIconPurple = R.attr.plaidBannerIconPurple;
    public static final int plaidDisabledListItemBackgroundColor = R.attr.plaidDisabledListItemBackgroundColor;
}
