/*
 * Declares one callback for each of the seven activity lifecycle stages, each given the activity
 * concerned, plus a Bundle at creation and when the instance state is saved.
 */
package app.sdk.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/** Receives the activity lifecycle callbacks that ActivityLifecycleTracker passes on. */
public interface ActivityListener {
    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    void onActivityDestroyed(Activity activity);
}
