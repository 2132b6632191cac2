package app.feature.collage.common.asset;

/** The spiral layers and group thumbnails under assets/spiral/, by name. */
public final class AssetNames {
    public static final String PATH = "file:///android_asset/spiral/";

    public static String getAssetPath(String name) {
        return PATH + name;
    }
}
