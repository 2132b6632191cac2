/*
 * Receives the name of a filter tapped in the filter list.
 */
package h.editor.collage.app.filter.core;

public interface FilterListener {
    void onFilterSelected(String name);
}
