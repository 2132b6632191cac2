package modules.editor.photo.studio.ui.tools.adjust;

/** An adjustment was picked in the adjust list; the slider shows its value. */
public interface AdjustListener {
    void onCurveDegreeChanged(AdjustAdapter.AdjustItem item);
}
