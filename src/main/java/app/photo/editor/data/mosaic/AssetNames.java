/*
 * Names twelve mosaic textures under PATH. getThumbPath and getImagePath return the same string,
 * the name appended to PATH, so thumbnails and full pictures load from one file.
 */
package app.photo.editor.data.mosaic;

/** The mosaic textures: full pictures and thumbnails under assets/mosaic/, by name. */
public final class AssetNames {
    public static final String PATH = "file:///android_asset/mosaic/";

    public static final String[] shaderNames = {
            "shader_01.png", "shader_02.png", "shader_03.png", "shader_04.png", "shader_05.png", "shader_06.png",
            "shader_07.png", "shader_08.png", "shader_09.png", "shader_10.png", "shader_11.png", "shader_12.png"
    };

    public static String getThumbPath(String name) {
        return PATH + name;
    }

    public static String getImagePath(String name) {
        return PATH + name;
    }
}
