/*
 * Scan-line glitch through BaseFilter's SCAN shader: alternate 4 px bands darkened, sized against
 * the class-wide SIZE array.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 40: every other 4 px line darkened. */
public class EffectFilter40 extends BaseFilter {
    /**
     * One array shared by every instance; setSize writes into it, and an instance reads it when it
     * is initialized.
     */
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter40() {
        super(SCAN, 4f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
