/*
 * Scan-line glitch through BaseFilter's SCAN shader: alternate 2 px bands are darkened by 40%,
 * measured in pixels of the class-wide SIZE.
 */
package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;
import app.effect.util.DefaultSize;

/** Glitch effect 39: every other 2 px line darkened. */
public class EffectFilter39 extends BaseFilter {
    public static final float[] SIZE = {DefaultSize.width, DefaultSize.height};

    public EffectFilter39() {
        // On a picture 1000 px high, a pixel at y 0.003 gives floor(3 / 2) = 1, an odd band, so it
        // is darkened.
        super(SCAN, 2f, SIZE);
    }

    public static void setSize(float width, float height) {
        set(SIZE, width, height);
    }
}
