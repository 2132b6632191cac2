package photo.editor.app.main;

import photo.travel.editor.traveldiscovery.R;

/** Colours of the splash tool. */
public final class ColorIds {
    public static final int main_color = R.color.main_color;
}
