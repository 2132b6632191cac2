/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 15 = 30), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 15: red and blue 30 px apart. */
public class EffectFilter15 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter15() {
        super(SHIFT, 30f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
