/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 3 = 6), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 3: red and blue 6 px apart. */
public class EffectFilter03 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter03() {
        super(SHIFT, 6f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
