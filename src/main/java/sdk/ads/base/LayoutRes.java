package sdk.ads.base;

import photo.travel.editor.traveldiscovery.R;

/** Layout ids of the splash screen. */
public final class LayoutRes {
    public static final int fullsnap = R.layout.fullsnap;
}
