/*
 * Hands BaseFilter the SHIFT mode, an amount of twice the class number (2 × 13 = 26), and SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 13: red and blue 26 px apart. */
public class EffectFilter13 extends BaseFilter {
    /**
     * Static, so all instances share it; its elements can still change.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter13() {
        super(SHIFT, 26f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
