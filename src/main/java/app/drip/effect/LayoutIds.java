/*
 * Holds the two layout ids the drip tool inflates, copied from R.
 */
package app.drip.effect;

import photo.travel.editor.traveldiscovery.R;

/** Layouts of the drip tool. */
public final class LayoutIds {
    public static final int drip_effect_layout = R.layout.drip_effect_layout;
    public static final int custom_tab_1 = R.layout.custom_tab_1;
}
