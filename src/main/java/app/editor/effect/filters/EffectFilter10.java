/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 10 = 20), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 10: red and blue 20 px apart. */
public class EffectFilter10 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter10() {
        super(SHIFT, 20f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
