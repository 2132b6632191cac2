/*
 * Holds the drip tool's string ids: the two tab titles, the no-colour title and the no-internet
 * toast text.
 */
package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** Strings of the drip tool. */
public final class StringIds {
    public static final int tab_text_background = R.string.tab_text_background;
    public static final int tab_text_drip = R.string.tab_text_drip;
    public static final int text_no_color_title = R.string.text_no_color_title;
    public static final int text_toast_no_internet = R.string.text_toast_no_internet;
}
