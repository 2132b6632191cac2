package app.modules.editor.main.layer;

import java.util.ArrayList;
import java.util.List;

/**
 * One pack in a sticker pager: its name, the zip it downloads from, whether it must be downloaded
 * first, and once it is, the pictures it holds.
 */
public class LayerItem {
    public String name;
    public String pack;
    public boolean needDownload;
    public boolean downloaded;
    public boolean locked;
    public String path;
    public List<String> paths = new ArrayList<>();

    public LayerItem(String name, String pack, boolean needDownload, boolean downloaded) {
        this.name = name;
        this.pack = pack;
        this.needDownload = needDownload;
        this.downloaded = downloaded;
    }

    public String getName() {
        return name;
    }

    public String getPack() {
        return pack;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** The pack's folder: its pictures are read from there. */
    public void setPath(String path) {
        this.path = path;
        this.paths = new ArrayList<>();
        java.io.File[] files = new java.io.File(path).listFiles();
        if (files != null) for (java.io.File file : files) paths.add(file.getPath());
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }
}
