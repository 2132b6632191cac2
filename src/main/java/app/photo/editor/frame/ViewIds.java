/*
 * Copies thirteen view ids from the generated R class into constants under the same names.
 */
package app.photo.editor.frame;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the frame and background lists and the colorize tutorial. */
public final class ViewIds {
    public static final int btnDone = R.id.btnDone;
    public static final int btn_save_image = R.id.btn_save_image;
    public static final int img_back = R.id.img_back;
    public static final int img_background = R.id.img_background;
    public static final int img_download_img = R.id.img_download_img;
    public static final int img_frame = R.id.img_frame;
    public static final int ll_shapre_view = R.id.ll_shapre_view;
    public static final int loading_img = R.id.loading_img;
    public static final int lv_frame = R.id.lv_frame;
    /**
     * Same R.id value as premium_img in app.photo.editor.main.ViewIds, since both read
     * R.id.premium_img.
     */
    public static final int premium_img = R.id.premium_img;
    public static final int rl_color = R.id.rl_color;
    public static final int tv_category_frames = R.id.tv_category_frames;
    public static final int view_custom_tutorial = R.id.view_custom_tutorial;
}
