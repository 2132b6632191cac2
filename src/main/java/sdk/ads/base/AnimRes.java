package sdk.ads.base;

import photo.travel.editor.traveldiscovery.R;

/** Animation ids of the splash screen. */
public final class AnimRes {
    public static final int rich_ad_shake = R.anim.rich_ad_shake;
}
