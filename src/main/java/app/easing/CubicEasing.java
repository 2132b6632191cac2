/*
 * Cubic easing curves that treat the third argument as the total change added to the start value.
 */
package app.easing;

public class CubicEasing implements Easing {
    @Override
    public double easeInOut(double time, double startValue, double changeInValue, double duration) {
        // Time is counted in half-durations. For t=1.5 and d=2 this gives 1.5, then
        // c/2·((−0.5)³+2)+b.
        time /= duration / 2;
        if (time < 1) return changeInValue / 2 * time * time * time + startValue;
        return changeInValue / 2 * ((time -= 2) * time * time + 2) + startValue;
    }


    @Override
    public double easeOut(double time, double startValue, double changeInValue, double duration) {
        return changeInValue * ((time = time / duration - 1) * time * time + 1) + startValue;
    }

}
