/*
 * Stand-in for Facebook Audience Network, which no registry here serves. No network: loads answer
 * on the main thread with plain content, shows call the listener.
 */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
