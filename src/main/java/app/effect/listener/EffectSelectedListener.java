/*
 * Receives the adapter position of a tapped effect row.
 */
package app.effect.listener;

public interface EffectSelectedListener {
    public void onEffectSelected(int index);
}
