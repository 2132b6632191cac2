/*
 * Hands BaseFilter the SLICE mode, an amount of 8 + 4 × (N − 21) for class N, here 8 + 4 × 2 = 16,
 * and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 23: bands 16 px high moved sideways. */
public class EffectFilter23 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter23() {
        super(SLICE, 16f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
