/*
 * Scan-line glitch through BaseFilter's SCAN shader: alternate 6 px bands darkened, in pixels of
 * the class-wide SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 41: every other 6 px line darkened. */
public class EffectFilter41 extends BaseFilter {
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter41() {
        super(SCAN, 6f, SIZE);
    }

    /**
     * Changes the SIZE of every instance of this class; it reaches the shader when an instance is
     * initialized.
     */
    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
