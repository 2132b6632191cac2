/*
 * Stand-in for com.infideap:drawer-behavior, which no registry here serves: the drawer layout
 * that also turns its content about the vertical axis as the drawer slides open.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Advance3DDrawerLayout extends AdvanceDrawerLayout {
    private float rotation;

    public Advance3DDrawerLayout(Context context) {
        super(context);
    }

    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewRotation(int gravity, float degrees) {
        behaviorGravity = gravity;
        rotation = degrees;
    }

    @Override
    protected void transformContent(View content, float slideOffset) {
        super.transformContent(content, slideOffset);
        content.setRotationY(-rotation * slideOffset);
    }
}
