/*
 * Stores four flags in a private preferences file, one per tutorial: draw and pinch, each in a
 * normal and an alternate mode. Each flag reads true until it is set, so every tutorial shows
 * until the screen turns it off.
 */
package photo.editor.app.main.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the splash tool's draw and pinch tutorials (per mode) are still to be shown once. */
public final class TutorialPrefs {
    public static final String PREFS = "splash_tutorials";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean get(Context context, String key) {
        // The default of true means a fresh install, or cleared data, shows every tutorial again.
        return prefs(context).getBoolean(key, true);
    }

    private static void set(Context context, String key, boolean show) {
        // apply writes in the background. An immediate get still returns the new value, because it
        // reads the in-memory copy.
        prefs(context).edit().putBoolean(key, show).apply();
    }

    public static boolean shouldShowDrawTutorial(Context context) {
        return get(context, "draw");
    }

    public static void setShowDrawTutorial(Context context, boolean show) {
        set(context, "draw", show);
    }

    public static boolean shouldShowDrawTutorialAlternate(Context context) {
        return get(context, "draw_alternate");
    }

    public static void setShowDrawTutorialAlternate(Context context, boolean show) {
        set(context, "draw_alternate", show);
    }

    public static boolean shouldShowPinchTutorial(Context context) {
        return get(context, "pinch");
    }

    public static void setShowPinchTutorial(Context context, boolean show) {
        set(context, "pinch", show);
    }

    public static boolean shouldShowPinchTutorialAlternate(Context context) {
        return get(context, "pinch_alternate");
    }

    public static void setShowPinchTutorialAlternate(Context context, boolean show) {
        set(context, "pinch_alternate", show);
    }
}
