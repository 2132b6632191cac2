/*
 * Reads every entry of an array resource as a colour int, keeping the resource's order.
 */
package app.drip.effect.util;

import android.content.res.Resources;
import android.content.res.TypedArray;

/** Colours from resources. */
public final class ColorUtils {
    /** The colours of an array resource. */
    public static int[] getColors(Resources resources, int arrayId) {
        TypedArray array = resources.obtainTypedArray(arrayId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            // An entry with no value gives 0.
            colors[i] = array.getColor(i, 0);
        }
        // The colours are copied out first because the TypedArray must not be used after recycle.
        array.recycle();
        return colors;
    }
}
