package app.photo.editor.frame;

import photo.travel.editor.traveldiscovery.R;

/** Layouts of the frame and background lists. */
public final class LayoutIds {
    public static final int item_frames_type = R.layout.item_frames_type;
    public static final int select_frame_image = R.layout.select_frame_image;
}
