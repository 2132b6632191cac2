package app.photo.editor.frame.model;

/** A background (or filter preset) of a list: its file name, also read as its name. */
public class BackgroundItem {
    private final String title;
    private final String link;
    private final String fileName;
    private final int type;

    public BackgroundItem(String title, String link, String fileName, int type) {
        this.title = title;
        this.link = link;
        this.fileName = fileName;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return fileName;
    }
}
