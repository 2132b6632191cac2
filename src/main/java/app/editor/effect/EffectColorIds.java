package app.editor.effect;

import photo.travel.editor.traveldiscovery.R;

/** The theme colours of the effect list: a row's name, and the selected row's. */
public final class EffectColorIds {
    public static final int colorMain = R.attr.colorMain;
    public static final int colorMainSelected = R.attr.colorMainSelected;
}
