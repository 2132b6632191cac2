package app.feature.collage.editor.spiral.adapter.listener;

/** A tap on a spiral of the chosen group. */
public interface SpiralItemListener {
    void onPageSelected(int pos);
}
