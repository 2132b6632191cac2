/*
 * One callback that receives the tapped item's int position.
 */
package app.travel.adapter.listener;

public interface ItemClickListener {
    void onItemClick(int position);
}
