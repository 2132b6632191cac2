/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 17 = 34), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 17: red and blue 34 px apart. */
public class EffectFilter17 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter17() {
        super(SHIFT, 34f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
