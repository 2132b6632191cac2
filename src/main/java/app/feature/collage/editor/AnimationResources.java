/*
 * Re-exports two animation ids of the generated R class under their resource names.
 */
package app.feature.collage.editor;

import photo.travel.editor.traveldiscovery.R;

/** Animations of the spiral tool. */
public final class AnimationResources {
    public static final int in_from_button = R.anim.in_from_button;
    public static final int out_from_bottom = R.anim.out_from_bottom;
}
