/*
 * Makes a view visible the moment its fade animation starts, so the view can stay hidden in the
 * layout until its alpha animation begins.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.animation.Animator;
import android.view.View;

public class ShowViewOnStartListener extends ScreenWellcome.AnimatorListenerStub {
    public final ScreenWellcome screen;
    public final View view;

    public ShowViewOnStartListener(ScreenWellcome screen, View view) {
        screen.super();
        this.screen = screen;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
