/*
 * Stand-in for com.infideap:drawer-behavior, which no registry here serves: an androidx
 * DrawerLayout whose content shrinks and lifts as the drawer at a given side slides open.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {
    protected float scale = 1f;
    protected float elevation;
    protected int behaviorGravity = GravityCompat.START;

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                View content = getChildAt(0);
                if (content != drawerView && content != null) transformContent(content, slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float percentage) {
        behaviorGravity = gravity;
        scale = percentage;
    }

    public void setViewElevation(int gravity, float elevation) {
        behaviorGravity = gravity;
        this.elevation = elevation;
    }

    /** Turns the custom content transform on for the drawer at that side. */
    public void useCustomBehavior(int gravity) {
        behaviorGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
    }

    protected void transformContent(View content, float slideOffset) {
        float s = 1f - (1f - scale) * slideOffset;
        content.setScaleX(s);
        content.setScaleY(s);
        content.setElevation(elevation * slideOffset);
    }
}
