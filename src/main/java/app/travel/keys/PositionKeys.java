/*
 * Holds string keys for title, content and group positions, as mutable statics.
 */
package app.travel.keys;

public class PositionKeys {
    public static String positionTitle = "POSITION_TITLE";
    public static String positionContent = "POSITION_CONTENT";
    public static String positionGroup = "POSITION_GROUP";
}
