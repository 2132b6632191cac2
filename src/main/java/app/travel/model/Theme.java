package app.travel.model;

import java.io.Serializable;

/**
 * A travel theme: a country tag (name, selected) or a poster (path, title). getPath and getLink
 * are the same field.
 */
public class Theme implements Serializable {
    private String name;
    private String path;
    private boolean selected;
    private boolean needDownload;

    public Theme(String link) {
        this.path = link;
    }

    public Theme(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public Theme(String path, String title, boolean needDownload) {
        this.path = path;
        this.name = title;
        this.needDownload = needDownload;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getLink() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
