package sdk.ads.base;

import photo.travel.editor.traveldiscovery.R;

/** Drawable ids of the splash screen. */
public final class DrawableRes {
    public static final int material_ex_btn_common = R.drawable.material_ex_btn_common;
}
