package app.editor.travel.model;

/** A travel country in the editor's group list: its icon's address and its name. */
public class TravelItem {
    public final String icon;
    public final String name;

    public TravelItem(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
