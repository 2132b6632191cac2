package app.editor.effect.filters;

import app.editor.render.filter.BaseFilter;

/** Glitch effect 38: bands 0.1 of the picture high moved sideways, whatever the picture's size. */
public class EffectFilter38 extends BaseFilter {
    public EffectFilter38() {
        super(SLICE, 0.1f, null);
    }
}
