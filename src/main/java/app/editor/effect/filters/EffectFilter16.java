/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 16 = 32), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 16: red and blue 32 px apart. */
public class EffectFilter16 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter16() {
        super(SHIFT, 32f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
