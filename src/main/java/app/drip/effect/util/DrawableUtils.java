/*
 * Loads a drawable by resource id through ContextCompat, which gives one call across API levels
 * and may return null.
 */
package app.drip.effect.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Drawables from resources. */
public final class DrawableUtils {
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
