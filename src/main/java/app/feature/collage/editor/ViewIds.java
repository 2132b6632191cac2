/*
 * Re-exports the spiral tool's view ids from the generated R class under their resource names.
 */
package app.feature.collage.editor;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the spiral tool. */
public final class ViewIds {
    /**
     * Spelled exactly as the resource id, which is what the code refers to.
     */
    public static final int back_colage = R.id.back_colage;
    public static final int parent_layout = R.id.parent_layout;
    public static final int spiral_group = R.id.spiral_group;
    public static final int spiral_content = R.id.spiral_content;
    public static final int img_close_group = R.id.img_close_group;
    public static final int img_save_group = R.id.img_save_group;
    public static final int save = R.id.save;
    public static final int view_flipper = R.id.view_flipper;
    public static final int loadingView = R.id.loadingView;
}
