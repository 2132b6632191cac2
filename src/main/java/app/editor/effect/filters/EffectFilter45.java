/*
 * Pixel-block glitch through BaseFilter's BLOCK shader: the picture is cut into 12 px squares,
 * measured against the class-wide SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 45: blocks of 12 px. */
public class EffectFilter45 extends BaseFilter {
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter45() {
        // With a width of 1200 px a block is 0.01 of the texture wide, and each pixel takes its
        // block's centre colour.
        super(BLOCK, 12f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
