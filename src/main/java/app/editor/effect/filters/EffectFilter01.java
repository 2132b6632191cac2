/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 1 = 2), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 1: red and blue 2 px apart. */
public class EffectFilter01 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter01() {
        super(SHIFT, 2f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
