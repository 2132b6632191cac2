package app.common.assets.theme;

/** Where the travel posters are: assets/travel/theme/, one PNG per name. */
public final class AssetNames {
    public static final String THEME_FOLDER = "file:///android_asset/travel/theme/";

    /** The loadable address of the poster with that name. */
    public static String themePath(String name) {
        return THEME_FOLDER + name + ".png";
    }

    /** A poster's address for loading: a theme path as it is, a bare name through themePath. */
    public static String imagePath(String path) {
        return path.startsWith(THEME_FOLDER) ? path : themePath(path);
    }
}
