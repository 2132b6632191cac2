package app.editor.ids;

import photo.travel.editor.traveldiscovery.R;

/** Styles of the app.dialog dialogs. */
public final class StyleIds {
    public static final int full_screen_dialog = R.style.full_screen_dialog;
}
