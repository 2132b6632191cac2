package lib.lifecycle.core;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Follows the editor's pauses: a GL filter does not outlive its surface, so on pause the listener
 * is told to drop the overlay filter it holds.
 */
public class LifecycleHelper {
    public interface Listener {
        void onFilterChanged(GPUImageFilter filter);
    }

    public final Activity activity;
    public Listener listener;
    public boolean paused;

    public LifecycleHelper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
        if (listener != null) listener.onFilterChanged(null);
    }

    public void resume() {
        paused = false;
    }
}
