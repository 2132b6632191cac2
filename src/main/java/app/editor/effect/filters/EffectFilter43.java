/*
 * Scan-line glitch through BaseFilter's SCAN shader: alternate 10 px bands darkened, in pixels of
 * the class-wide SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 43: every other 10 px line darkened. */
public class EffectFilter43 extends BaseFilter {
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter43() {
        super(SCAN, 10f, SIZE);
    }

    /**
     * Writes width and height into the shared SIZE; it reaches the shader when an instance is
     * initialized.
     */
    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
