/*
 * Stand-in for Facebook Audience Network, which no registry here serves. No network: loads answer
 * on the main thread with plain content, shows call the listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, View adLayout) {
        super(context);
    }
}
