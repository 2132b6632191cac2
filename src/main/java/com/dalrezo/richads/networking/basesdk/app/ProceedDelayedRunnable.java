/*
 * Posted by PolicyAnimationEndListener; after the two-second delay it moves the splash on to the
 * storage permission check.
 */
package com.dalrezo.richads.networking.basesdk.app;

public class ProceedDelayedRunnable implements Runnable {
    public final PolicyAnimationEndListener listener;

    public ProceedDelayedRunnable(PolicyAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ScreenWellcome.proceedAfterSplash(listener.screen);
    }
}
