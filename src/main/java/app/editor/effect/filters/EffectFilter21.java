/*
 * Hands BaseFilter the SLICE mode, an amount of 8 + 4 × (N − 21) for class N, here 8 + 4 × 0 = 8,
 * and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 21: bands 8 px high moved sideways. */
public class EffectFilter21 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter21() {
        super(SLICE, 8f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
