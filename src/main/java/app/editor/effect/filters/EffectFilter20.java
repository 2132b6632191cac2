/*
 * Hands BaseFilter the SLICE mode, an amount of 4 dp turned into pixels by screen density (density
 * 2 gives 8), and SIZE.
 */
package app.editor.effect.filters;

import android.content.Context;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 20: bands 4 dp high moved sideways. */
public class EffectFilter20 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    /**
     * Needs a Context, unlike the pixel-based slice filters, to read the screen density.
     */
    public EffectFilter20(Context context) {
        super(SLICE, 4f * context.getResources().getDisplayMetrics().density, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
