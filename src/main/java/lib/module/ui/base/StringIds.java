package lib.module.ui.base;

import photo.travel.editor.traveldiscovery.R;

/** The ids of the photo editor's strings, as the editor names them. */
public final class StringIds {
    public static final int downlaod_data_for_colorize = R.string.downlaod_data_for_colorize;
    public static final int free_memory = R.string.free_memory;
    public static final int get_data_for_colorize = R.string.get_data_for_colorize;

    private StringIds() {}
}
