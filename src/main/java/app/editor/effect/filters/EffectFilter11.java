/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 11 = 22), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 11: red and blue 22 px apart. */
public class EffectFilter11 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter11() {
        super(SHIFT, 22f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
