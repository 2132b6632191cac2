/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 9 = 18), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 9: red and blue 18 px apart. */
public class EffectFilter09 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter09() {
        super(SHIFT, 18f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
