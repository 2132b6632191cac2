/*
 * Gives the splash tool's four layouts under short names. Each constant equals the matching
 * R.layout id.
 */
package photo.editor.app.main;

import photo.travel.editor.traveldiscovery.R;

/** Layouts of the splash tool. */
public final class LayoutIds {
    public static final int draw_splash = R.layout.draw_splash;
    public static final int pinch_to_zoom_splash = R.layout.pinch_to_zoom_splash;
    public static final int splash_layout = R.layout.splash_layout;
    public static final int splash_view = R.layout.splash_view;
}
