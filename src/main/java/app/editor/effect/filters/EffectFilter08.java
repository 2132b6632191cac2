/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 8 = 16), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 8: red and blue 16 px apart. */
public class EffectFilter08 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter08() {
        super(SHIFT, 16f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
