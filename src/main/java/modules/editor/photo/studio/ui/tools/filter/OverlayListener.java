package modules.editor.photo.studio.ui.tools.filter;

/** An overlay list was tapped: a light-ray mode or a blend mode, by its place in the list. */
public interface OverlayListener {
    void onAdjustTypeSelected(int index);

    void onItemSelected(int position);
}
