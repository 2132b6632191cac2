/*
 * Re-exports four drawable ids of the generated R class, names unchanged, for the spiral tool's
 * code.
 */
package app.feature.collage.editor;

import photo.travel.editor.traveldiscovery.R;

/** Drawables of the spiral tool. */
public final class DrawableIds {
    public static final int yes = R.drawable.yes;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int ic_close = R.drawable.ic_close;
    public static final int black_back = R.drawable.black_back;
}
