/*
 * Sends one analytics event each time an editor tool opens, carrying the tool's number under the
 * key "tool". Callers share the one instance.
 */
package modules.events.core.tool.log;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs which editor tool was opened, by its number, to Firebase Analytics. */
public final class ToolEventLogger {
    public static final String EVENT_TOOL_OPENED = "tool_opened";
    /**
     * The instance is built eagerly and holds no state, so any thread can use it.
     */
    private static final ToolEventLogger INSTANCE = new ToolEventLogger();

    public static ToolEventLogger getInstance() {
        return INSTANCE;
    }

    public void onToolOpened(Context context, int tool) {
        Bundle params = new Bundle();
        params.putInt("tool", tool);
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_TOOL_OPENED, params);
    }
}
