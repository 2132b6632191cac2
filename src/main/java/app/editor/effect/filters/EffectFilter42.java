/*
 * Scan-line glitch through BaseFilter's SCAN shader: alternate 8 px bands darkened, in pixels of
 * the class-wide SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 42: every other 8 px line darkened. */
public class EffectFilter42 extends BaseFilter {
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter42() {
        // With a height of 800 px the shader sees 100 bands of 8 px, every second one darker.
        super(SCAN, 8f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
