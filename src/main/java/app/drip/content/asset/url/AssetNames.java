/*
 * Lists the drip styles and backgrounds as paths relative to the drip asset folder. getUrl puts
 * the folder in front so that Glide can load them, and the adapters index these arrays by list
 * position.
 */
package app.drip.content.asset.url;

/** The drip styles and backgrounds under assets/drip/, by path. */
public final class AssetNames {
    public static final String BASE = "file:///android_asset/drip";

    /**
     * Entry 0 is the word "none" and stands for no style, so its getUrl result is not a picture
     * path. The other paths begin with a slash because BASE has none at its end.
     */
    public static final String[] DRIP_STYLES = {
            "none", "/ContentDrip/ContentDrip_2J6qyS4ZHVpu.png", "/ContentDrip/ContentDrip_02.png", "/ContentDrip/ContentDrip_03.png",
            "/ContentDrip/ContentDrip_04.png", "/ContentDrip/ContentDrip_05.png", "/ContentDrip/ContentDrip_06.png",
            "/ContentDrip/ContentDrip_07.png", "/ContentDrip/ContentDrip_08.png", "/ContentDrip/ContentDrip_09.png",
            "/ContentDrip/ContentDrip_10.png", "/ContentDrip/ContentDrip_11.png"
    };

    public static final String[] BACKGROUNDS = {
            "none", "/DripBackground/background_01.png", "/DripBackground/background_02.png", "/DripBackground/background_03.png",
            "/DripBackground/background_04.png", "/DripBackground/background_05.png", "/DripBackground/background_06.png",
            "/DripBackground/background_07.png", "/DripBackground/background_08.png", "/DripBackground/background_09.png",
            "/DripBackground/background_10.png", "/DripBackground/background_11.png"
    };

    public static String getUrl(String path) {
        return BASE + path;
    }
}
