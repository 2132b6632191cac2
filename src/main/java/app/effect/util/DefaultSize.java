/*
 * Shared, mutable width and height, both starting at 100.
 */
package app.effect.util;

public class DefaultSize {
    public static int width = 100, height = 100;
}
