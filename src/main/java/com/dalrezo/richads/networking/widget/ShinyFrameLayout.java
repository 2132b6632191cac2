package com.dalrezo.richads.networking.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer placeholder shown while an ad loads. Callers drive it under two names: the shimmer
 * library's startShimmer/stopShimmer and the older startShimmerAnimation/stopShimmerAnimation.
 */
public class ShinyFrameLayout extends ShimmerFrameLayout {

    public ShinyFrameLayout(Context context) {
        super(context);
    }

    public ShinyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        startShimmer();
    }

    /** Stops the shimmer and takes its mask away, so the loaded ad shows plainly. */
    public void stopShimmerAnimation() {
        hideShimmer();
    }
}
