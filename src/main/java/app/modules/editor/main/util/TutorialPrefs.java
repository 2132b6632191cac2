/*
 * Stores one int under KEY_COUNT in a private preferences file. getCount reads 0 when nothing was
 * written, and adjustCount writes back the stored value plus a delta.
 */
package app.modules.editor.main.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The adjust slider's running offset, kept between sessions. */
public final class TutorialPrefs {
    private static final String FILE = "editor_tutorial";
    private static final String KEY_COUNT = "count";

    private TutorialPrefs() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getCount(Context context) {
        return prefs(context).getInt(KEY_COUNT, 0);
    }

    public static void setCount(Context context, int count) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs(context).edit().putInt(KEY_COUNT, count).apply();
    }

    public static void adjustCount(Context context, int delta) {
        setCount(context, getCount(context) + delta);
    }
}
