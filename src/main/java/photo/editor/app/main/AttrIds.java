package photo.editor.app.main;

import photo.travel.editor.traveldiscovery.R;

/** Theme colours of the splash tool. */
public final class AttrIds {
    public static final int colorMainSelected = R.attr.colorMainSelected;
    public static final int colorTextTitle = R.attr.colorTextTitle;
}
