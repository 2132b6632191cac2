package modules.editor.photo.studio.ui.tools.filter;

/** An overlay effect was picked, by its place in the list. */
public interface OverlayListener {
    void onAdjustTypeSelected(int index);
}
