/*
 * Reads and writes four boolean editor flags in the preference file held by PrefsHelper's
 * singleton; each getter falls back to a default while its key has never been written.
 */
package modules.editor.common.utils;

import android.content.SharedPreferences;

import ads.manager.PrefsHelper;

/** The photo editor's switches and first-run flags, in the app's preference file. */
public final class AppPrefs {
    public static final String KEY_BRUSH_ENABLED = "editor_brush_enabled";
    public static final String KEY_LEGACY_REMOVER = "editor_legacy_remover";
    public static final String KEY_FIRST_COLORIZE = "editor_first_colorize";
    public static final String KEY_COLORIZE_INTRO = "editor_colorize_intro_pending";

    private AppPrefs() {}

    /**
     * Fetched afresh on every call rather than kept in a field.
     */
    private static SharedPreferences prefs() {
        return PrefsHelper.getInstance().prefs;
    }

    public static boolean isBrushEnabled() {
        // The brush is on unless this key has been stored as false.
        return prefs().getBoolean(KEY_BRUSH_ENABLED, true);
    }

    /** The file-based object remover for Android 10 and older; off unless switched on. */
    public static boolean isLegacyRemoverEnabled() {
        return prefs().getBoolean(KEY_LEGACY_REMOVER, false);
    }

    public static boolean isFirstColorize() {
        // True until setFirstColorize(false) has been stored.
        return prefs().getBoolean(KEY_FIRST_COLORIZE, true);
    }

    public static void setFirstColorize(boolean first) {
        // apply() changes the in-memory value at once and writes the file in the background.
        prefs().edit().putBoolean(KEY_FIRST_COLORIZE, first).apply();
    }

    public static boolean isColorizeIntroPending() {
        return prefs().getBoolean(KEY_COLORIZE_INTRO, true);
    }

    public static void setColorizeIntroPending(boolean pending) {
        prefs().edit().putBoolean(KEY_COLORIZE_INTRO, pending).apply();
    }
}
