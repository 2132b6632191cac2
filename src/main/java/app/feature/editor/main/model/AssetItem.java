package app.feature.editor.main.model;

/** A pack already downloaded: the folder it was unpacked into. */
public class AssetItem {
    public final String path;

    public AssetItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
