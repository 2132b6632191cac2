package app.feature.editor.main;

import modules.photo.editor.main.ResourcePaths;

/** The kinds of pack the editor keeps, each with its folder under the app's files. */
public enum AssetCategory {
    sticker(ResourcePaths.STICKER_FOLDER), texture(ResourcePaths.TATTOO_FOLDER), lensFlare(ResourcePaths.LIGHT_RAY_FOLDER);

    public final String folder;

    AssetCategory(String folder) {
        this.folder = folder;
    }
}
