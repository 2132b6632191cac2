/*
 * Stand-in for Facebook Audience Network, which no registry here serves. No network: loads answer
 * on the main thread with plain content, shows call the listener.
 */
package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String placementId;
    private final List<View> registered = new ArrayList<>();
    private boolean destroyed;

    public NativeAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public String getAdvertiserName() {
        return "Sponsored";
    }

    public String getAdBodyText() {
        return "An advertisement";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return !destroyed;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registered.clear();
        registered.addAll(clickableViews);
    }

    public void unregisterView() {
        registered.clear();
    }

    public void destroy() {
        destroyed = true;
    }
}
