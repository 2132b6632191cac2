package app.feature.collage.editor.spiral.adapter.listener;

/** A tap on a spiral group. */
public interface SpiralCallback {
    void onItemChosen(int pos);
}
