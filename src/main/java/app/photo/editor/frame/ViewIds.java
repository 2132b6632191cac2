package app.photo.editor.frame;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the frame and background lists. */
public final class ViewIds {
    public static final int img_back = R.id.img_back;
    public static final int img_frame = R.id.img_frame;
    public static final int lv_frame = R.id.lv_frame;
    public static final int premium_img = R.id.premium_img;
    public static final int tv_category_frames = R.id.tv_category_frames;
}
