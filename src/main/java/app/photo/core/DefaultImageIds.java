package app.photo.core;

import photo.travel.editor.traveldiscovery.R;

/** The placeholder and error pictures of image lists. */
public final class DefaultImageIds {
    public static final int default_load_image = R.drawable.default_load_image;
    public static final int default_load_error = R.drawable.default_load_error;
}
