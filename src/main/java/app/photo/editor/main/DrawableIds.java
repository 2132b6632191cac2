/*
 * Copies four drawable ids from the generated R class into constants under the same names.
 */
package app.photo.editor.main;

import photo.travel.editor.traveldiscovery.R;

/** Pictures of the mosaic tool. */
public final class DrawableIds {
    public static final int blue_mosoic = R.drawable.blue_mosoic;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int mosaic_2 = R.drawable.mosaic_2;
    public static final int yes = R.drawable.yes;
}
