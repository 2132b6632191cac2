/*
 * Copies three drawable resource ids, so splash-tool code can refer to them through this class.
 */
package photo.editor.app.main;

import photo.travel.editor.traveldiscovery.R;

/** Pictures of the splash tool. */
public final class DrawableIds {
    public static final int border_bottom = R.drawable.border_bottom;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int yes = R.drawable.yes;
}
