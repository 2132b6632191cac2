/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 4 = 8), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 4: red and blue 8 px apart. */
public class EffectFilter04 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter04() {
        super(SHIFT, 8f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
