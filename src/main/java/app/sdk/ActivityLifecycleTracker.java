/*
 * Tracks the most recently resumed activity and the one currently resumed, through weak
 * references, and passes each application lifecycle callback on to registered listeners. The
 * constructor seeds both references from an Activity context and registers the instance with the
 * Application, so callbacks arrive from then on. A resume sets both references and a pause clears
 * only the resumed one, so getLastActivity still returns the last resumed activity after it
 * pauses, until it is garbage collected.
 */
package app.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.sdk.lifecycle.ActivityListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks
{
    /**
     * Synchronized so listeners can be added or removed from other threads; every callback
     * iterates over a copy, so a listener may remove itself during dispatch without a
     * ConcurrentModificationException.
     */
    public final List<ActivityListener> listeners = Collections.synchronizedList( new ArrayList<ActivityListener>() );
    /**
     * Weak references let activities be collected; the getters return null once the activity is
     * collected or before any activity has resumed.
     */
    public WeakReference<Activity> lastActivity = new WeakReference<Activity>( null );
    public WeakReference<Activity> resumedActivity = new WeakReference<Activity>( null );

    public ActivityLifecycleTracker(final Context context)
    {
        if ( context instanceof Activity )
        {
            final Activity activity = (Activity) context;
            lastActivity = new WeakReference<Activity>( activity );

            // Window focus is taken to mean the activity is already resumed, because its
            // onActivityResumed callback ran before this tracker registered and will not be
            // delivered here.
            if ( activity.hasWindowFocus() )
            {
                resumedActivity = lastActivity;
            }
        }

        // The application context is cast to Application, so the tracker is registered once per
        // instance and receives callbacks for every activity of the app.
        final Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks( this );
    }

    public Activity getLastActivity()
    {
        return lastActivity.get();
    }

    public void addListener(final ActivityListener listener)
    {
        listeners.add( listener );
    }

    public Activity getResumedActivity()
    {
        return resumedActivity.get();
    }

    public void removeListener(final ActivityListener listener)
    {
        listeners.remove( listener );
    }

    //
    // Application.ActivityLifecycleCallbacks Methods
    //

    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle)
    {
        for ( final ActivityListener listener : new ArrayList<>( listeners ) )
        {
            listener.onActivityCreated( activity, bundle );
        }
    }

    @Override
    public void onActivityDestroyed(final Activity activity)
    {
        for ( final ActivityListener listener : new ArrayList<>( listeners ) )
        {
            listener.onActivityDestroyed( activity );
        }
    }

    @Override
    public void onActivityPaused(final Activity activity)
    {
        // Cleared on any pause, whichever activity paused; the next resume sets it again.
        resumedActivity = new WeakReference<>( null );

        for ( final ActivityListener listener : new ArrayList<>( listeners ) )
        {
            listener.onActivityPaused( activity );
        }
    }

    @Override
    public void onActivityResumed(final Activity activity)
    {
        // Both fields share one WeakReference object, so they refer to the same activity until a
        // pause replaces resumedActivity.
        lastActivity = new WeakReference<>( activity );
        resumedActivity = lastActivity;

        for ( final ActivityListener listener : new ArrayList<>( listeners ) )
        {
            listener.onActivityResumed( activity );
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle)
    {
        for ( final ActivityListener listener : new ArrayList<>( listeners ) )
        {
            listener.onActivitySaveInstanceState( activity, bundle );
        }
    }

    @Override
    public void onActivityStarted(final Activity activity)
    {
        for ( final ActivityListener listener : new ArrayList<>( listeners ) )
        {
            listener.onActivityStarted( activity );
        }
    }

    @Override
    public void onActivityStopped(final Activity activity)
    {
        for ( final ActivityListener listener : new ArrayList<>( listeners ) )
        {
            listener.onActivityStopped( activity );
        }
    }
}
