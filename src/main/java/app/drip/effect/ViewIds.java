/*
 * Holds, as constants, the view ids the drip tool looks up in its layouts. Each one is a copy of
 * the matching R.id value, so a renamed view needs its entry here changed too.
 */
package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the drip tool. */
public final class ViewIds {
    public static final int colorHorizontal = R.id.colorHorizontal;
    public static final int helpBGGif = R.id.helpBGGif;
    public static final int helpGif = R.id.helpGif;
    public static final int icon = R.id.icon;
    public static final int imageViewCenter = R.id.imageViewCenter;
    public static final int img_close_group = R.id.img_close_group;
    public static final int img_people_check = R.id.img_people_check;
    public static final int img_save_group = R.id.img_save_group;
    public static final int label = R.id.label;
    public static final int loadingView = R.id.loadingView;
    public static final int mainImage = R.id.mainImage;
    public static final int rvDripBrushFilters = R.id.rvDripBrushFilters;
    public static final int rvDripFilters = R.id.rvDripFilters;
    public static final int styles = R.id.styles;
    public static final int tabLayout = R.id.tabLayout;
    public static final int whiteArea = R.id.whiteArea;
}
