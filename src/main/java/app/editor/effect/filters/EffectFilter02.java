/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 2 = 4), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 2: red and blue 4 px apart. */
public class EffectFilter02 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter02() {
        super(SHIFT, 4f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
