package core.tools.editor.base.util;

import android.content.Context;

/** How many edits the photo editor has seen since it opened. */
public final class EditorPrefs {
    private static final String FILE = "editor_prefs";

    private EditorPrefs() {}

    public static void setEditCount(Context context, int count) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt("edit_count", count).apply();
    }
}
