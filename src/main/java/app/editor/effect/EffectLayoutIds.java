package app.editor.effect;

import photo.travel.editor.traveldiscovery.R;

/** The effect list's row. */
public final class EffectLayoutIds {
    public static final int item_effect = R.layout.item_effect;
}
