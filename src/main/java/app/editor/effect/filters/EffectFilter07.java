/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 7 = 14), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 7: red and blue 14 px apart. */
public class EffectFilter07 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter07() {
        super(SHIFT, 14f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
