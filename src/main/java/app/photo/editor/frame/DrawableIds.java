/*
 * Copies two drawable resource ids from the generated R class into constants of this package.
 */
package app.photo.editor.frame;

import photo.travel.editor.traveldiscovery.R;

/** Pictures of the colorize tutorial. */
public final class DrawableIds {
    public static final int blackwhite_colorize_tutorial = R.drawable.blackwhite_colorize_tutorial;
    public static final int color_colorize_tutorial = R.drawable.color_colorize_tutorial;
}
