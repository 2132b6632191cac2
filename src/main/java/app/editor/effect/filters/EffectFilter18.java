/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 18 = 36), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 18: red and blue 36 px apart. */
public class EffectFilter18 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter18() {
        super(SHIFT, 36f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
