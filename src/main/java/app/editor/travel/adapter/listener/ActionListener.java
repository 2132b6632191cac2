/*
 * Receives the index of the tapped travel place from TravelAdapter.
 */
package app.editor.travel.adapter.listener;

public interface ActionListener {
    void onThemeSelected(int position);
}
