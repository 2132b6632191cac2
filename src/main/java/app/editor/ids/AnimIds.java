package app.editor.ids;

import photo.travel.editor.traveldiscovery.R;

/** Animations of the app.dialog dialogs. */
public final class AnimIds {
    public static final int in_from_up = R.anim.in_from_up;
}
