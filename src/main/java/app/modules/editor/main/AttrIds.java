package app.modules.editor.main;

import photo.travel.editor.traveldiscovery.R;

/** The ids of the photo editor's theme attributes, as the editor names them. */
public final class AttrIds {
    public static final int colorMain = R.attr.colorMain;
    public static final int colorMainSelected = R.attr.colorMainSelected;
    public static final int colorTextTitle = R.attr.colorTextTitle;

    private AttrIds() {}
}
