package app.editor.shared.asset.travel;

/** Where a travel background's icon and full picture are (the placeholder set has one size). */
public final class AssetPaths {

    public static String getIconLink(String name) {
        return app.common.assets.theme.AssetNames.themePath(name);
    }

    public static String getFullLink(String name) {
        return app.common.assets.theme.AssetNames.themePath(name);
    }
}
