/*
 * Handles the end of the splash fades: with policy consent already stored, it posts the permission
 * check for 2000 ms later; otherwise it fades in the policy layout for the user to accept.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class PolicyAnimationEndListener extends ScreenWellcome.AnimatorListenerStub {
    public final ScreenWellcome screen;

    public PolicyAnimationEndListener(ScreenWellcome screen) {
        // AnimatorListenerStub is an inner class of ScreenWellcome, so its constructor needs that
        // enclosing instance.
        screen.super();
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (ScreenWellcome.getPrefs(screen).getBoolean(ScreenWellcome.SPL_AGREE_POLICY, false)) {
            try {
                ScreenWellcome.getHandler(screen).postDelayed(new ProceedDelayedRunnable(this), 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        AnimatorSet showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playSequentially(
                ScreenWellcome.createFadeAnimatorFor(screen, ScreenWellcome.getPolicyLayout(screen))
        );
        showAnimatorSet.start();
    }
}
