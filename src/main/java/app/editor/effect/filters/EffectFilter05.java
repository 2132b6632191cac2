/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 5 = 10), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 5: red and blue 10 px apart. */
public class EffectFilter05 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter05() {
        super(SHIFT, 10f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
