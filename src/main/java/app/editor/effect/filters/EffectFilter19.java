package app.editor.effect.filters;

import android.content.Context;
import android.util.DisplayMetrics;

import app.editor.render.filter.BaseFilter;

/** Glitch effect 19: red and blue 8 dp apart, measured on the screen whatever the picture's size. */
public class EffectFilter19 extends BaseFilter {
    public EffectFilter19(Context context) {
        super(SHIFT, 8f * context.getResources().getDisplayMetrics().density, screen(context.getResources().getDisplayMetrics()));
    }

    private static float[] screen(DisplayMetrics metrics) {
        return new float[]{metrics.widthPixels, metrics.heightPixels};
    }
}
