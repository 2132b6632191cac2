/*
 * Holds the photo editor's drawable resource ids; each constant is the app's R.drawable id of the
 * same name.
 */
package app.modules.editor.main;

import photo.travel.editor.traveldiscovery.R;

/** The ids of the photo editor's drawables, as the editor names them. */
public final class DrawableIds {
    public static final int border_bottom = R.drawable.border_bottom;
    public static final int erase = R.drawable.erase;
    public static final int erase_selected = R.drawable.erase_selected;
    public static final int icon_center = R.drawable.icon_center;
    public static final int icon_edit = R.drawable.icon_edit;
    public static final int icon_rotate = R.drawable.icon_rotate;
    public static final int sticker_ic_close_white_18dp = R.drawable.sticker_ic_close_white_18dp;
    public static final int sticker_ic_flip_white_18dp = R.drawable.sticker_ic_flip_white_18dp;
    public static final int sticker_ic_scale_white_18dp = R.drawable.sticker_ic_scale_white_18dp;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private DrawableIds() {}
}
