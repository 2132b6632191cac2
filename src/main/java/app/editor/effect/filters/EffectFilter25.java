/*
 * Hands BaseFilter the SLICE mode, an amount of 24 dp turned into pixels by screen density
 * (density 3 gives 72), and SIZE.
 */
package app.editor.effect.filters;

import android.content.Context;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 25: bands 24 dp high moved sideways. */
public class EffectFilter25 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    /**
     * Needs a Context, unlike the pixel-based slice filters, to read the screen density.
     */
    public EffectFilter25(Context context) {
        super(SLICE, 24f * context.getResources().getDisplayMetrics().density, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
