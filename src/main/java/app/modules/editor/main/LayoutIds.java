package app.modules.editor.main;

import photo.travel.editor.traveldiscovery.R;

/** The ids of the photo editor's layouts, as the editor names them. */
public final class LayoutIds {
    public static final int dialog_check_sky = R.layout.dialog_check_sky;
    public static final int dialog_none_people = R.layout.dialog_none_people;

    private LayoutIds() {}
}
