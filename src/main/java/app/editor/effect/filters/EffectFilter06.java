/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 6 = 12), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 6: red and blue 12 px apart. */
public class EffectFilter06 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter06() {
        super(SHIFT, 12f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
