/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 14 = 28), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 14: red and blue 28 px apart. */
public class EffectFilter14 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter14() {
        super(SHIFT, 28f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
