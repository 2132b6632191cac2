/*
 * Copies six layout resource ids from the generated R class into constants under the same names,
 * so each value equals its R.layout field.
 */
package app.photo.editor.frame;

import photo.travel.editor.traveldiscovery.R;

/** Layouts of the frame and background lists and the colorize tutorial. */
public final class LayoutIds {
    public static final int dialog_tutorial_colorize = R.layout.dialog_tutorial_colorize;
    public static final int item_background = R.layout.item_background;
    public static final int item_frames_type = R.layout.item_frames_type;
    public static final int item_pick_color = R.layout.item_pick_color;
    public static final int item_shape_image = R.layout.item_shape_image;
    public static final int select_frame_image = R.layout.select_frame_image;
}
