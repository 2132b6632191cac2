/*
 * Contract for easing curves that map elapsed time to an interpolated value.
 */
package app.easing;

public interface Easing {
    public double easeInOut(double time, double start, double end, double duration);

    public double easeOut(double time, double start, double end, double duration);
}
