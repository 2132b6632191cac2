package modules.editor.photo.studio.ui.tools.filter;

/** A filter was picked from the filter list, by its name. */
public interface FilterListener {
    void onAdjustReset(String filterName);
}
