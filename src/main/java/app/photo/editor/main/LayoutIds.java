/*
 * Copies two layout ids from the generated R class into same-named constants.
 */
package app.photo.editor.main;

import photo.travel.editor.traveldiscovery.R;

/** Layouts of the mosaic tool. */
public final class LayoutIds {
    public static final int mosaic_layout = R.layout.mosaic_layout;
    public static final int splash_view = R.layout.splash_view;
}
