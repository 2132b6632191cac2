package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;

/** Glitch effect 44: every other line darkened, each line 0.01 of the picture high, whatever the picture's size. */
public class EffectFilter44 extends BaseFilter {
    public EffectFilter44() {
        super(SCAN, 0.01f, null);
    }
}
