package core.tools.guard.app.activity.helper;

import android.app.Activity;

import lib.photo.verify.internal.util.check.AppVerifier;

/** Integrity check for a screen: it belongs to this app and is not already going away. */
public final class ActivityGuard {
    private ActivityGuard() {}

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && AppVerifier.isVerified(activity);
    }
}
