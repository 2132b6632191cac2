package app.editor.common.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.TypedValue;

import java.util.Date;
import java.util.Locale;

/**
 * Colours from the theme's attributes, and formatting for the file details: sizes in KB/MB/GB and
 * dates in the device's format.
 */
public final class ColorUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** The colour that the theme attribute gives in this context's theme. */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public static int resolveColor(Context context, int attr) {
        return getColor(context, attr);
    }

    public static int getAttrColor(Context context, int attr) {
        return getColor(context, attr);
    }

    public static int getColorFromAttr(Context context, int attr) {
        return getColor(context, attr);
    }

    /** The size in the largest unit that keeps it at 1 or more, with one decimal: 2048 is "2.0 KB". */
    public static String formatFileSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", value, UNITS[unit]);
    }

    /** The date and time of the millisecond time, in the device's formats. */
    public static String formatDate(Context context, long millis) {
        Date date = new Date(millis);
        return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
    }
}
