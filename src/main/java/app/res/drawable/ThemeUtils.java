package app.res.drawable;

import android.content.res.Resources;
import android.util.TypedValue;

/** Reads colour attributes from a theme. */
public final class ThemeUtils {

    /** The colour resource id that the attribute points at in this theme. */
    public static int resolveThemeColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    /** The colour that the attribute gives in this theme. */
    public static int resolveColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(attr, value, true);
        return value.data;
    }
}
