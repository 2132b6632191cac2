package photo.editor.mirror.listener;

/** The mirror dialog's choices from its ratio bar and its 3D shape list. */
public interface RatioListener {
    void onRatioSelected(int type);

    void onShapeChanged(int index);
}
