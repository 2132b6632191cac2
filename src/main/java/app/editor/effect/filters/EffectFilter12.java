/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 12 = 24), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 12: red and blue 24 px apart. */
public class EffectFilter12 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter12() {
        super(SHIFT, 24f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
