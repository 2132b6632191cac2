/*
 * Converts dp to whole pixels: 10 dp at density 2.75 rounds 27.5 to 28.
 */
package app.photo.editor.main.util;

import android.content.Context;

public final class DimenUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
