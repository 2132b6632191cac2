package modules.photo.editor.main;

import android.content.Context;

import photo.travel.editor.traveldiscovery.R;

/**
 * Where packs live: each kind has its folder under the app's files, and a pack downloads from the
 * pack server (the pack_server_url setting) under its name.
 */
public final class ResourcePaths {
    public enum ResourceType {
        STICKER, TATTOO, lIGHTRAY
    }

    public static final String STICKER_FOLDER = "/sticker/";
    public static final String TATTOO_FOLDER = "/tattoo/";
    public static final String LIGHT_RAY_FOLDER = "/lightray/";

    private ResourcePaths() {}

    public static String getFolder(ResourceType type) {
        return type == ResourceType.TATTOO ? TATTOO_FOLDER : type == ResourceType.lIGHTRAY ? LIGHT_RAY_FOLDER : STICKER_FOLDER;
    }

    public static String getPackUrl(Context context, String pack) {
        return context.getString(R.string.pack_server_url) + pack;
    }
}
