/*
 * Names the twelve bundled sky images and builds each one's asset URI by putting the asset folder
 * path in front of its name.
 */
package com.photoapp.editor.data.asset;

/** The skies under assets/sky/, by file name. */
public final class SkyAssets {
    public static final String PATH = "file:///android_asset/sky/";

    public static final String[] skyFiles = {
            "sky_01.png", "sky_02.png", "sky_03.png", "sky_04.png", "sky_05.png", "sky_06.png",
            "sky_07.png", "sky_08.png", "sky_09.png", "sky_10.png", "sky_11.png", "sky_12.png"
    };

    /**
     * The name is appended as given, so it must be a bare file name such as sky_01.png.
     */
    public static String getAssetPath(String name) {
        return PATH + name;
    }
}
