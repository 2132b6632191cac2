package app.drip.common.util;

import android.content.Context;
import android.util.TypedValue;

import app.editor.common.utils.ColorUtils;

/** Values of the current theme's attributes. */
public final class ThemeUtils {
    public static int getAttrColor(Context context, int attr) {
        return ColorUtils.getAttrColor(context, attr);
    }

    /** The resource an attribute points at, or 0 if the theme does not set it. */
    public static int getAttrResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
