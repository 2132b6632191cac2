/*
 * Names the mirror tool's asset files and builds their asset paths.
 */
package photo.editor.content.asset.catalog;

/**
 * The mirror tool's pictures under assets/mirror/, by name: the 16 mode thumbnails, the 3D border
 * frames and their list thumbnails (even and odd list positions).
 */
public final class AssetNames {
    public static final String PATH = "file:///android_asset/mirror/";

    /**
     * There are 16 entries, numbered 00 to 15, so a mode's index matches the number in its file
     * name.
     */
    public static final String[] MODE_THUMBS = {
            "mode_00.png", "mode_01.png", "mode_02.png", "mode_03.png", "mode_04.png", "mode_05.png", "mode_06.png", "mode_07.png",
            "mode_08.png", "mode_09.png", "mode_10.png", "mode_11.png", "mode_12.png", "mode_13.png", "mode_14.png", "mode_15.png"
    };

    public static final String[] FRAME_NAMES = {
            "frame_3d_01.png", "frame_3d_02.png", "frame_3d_03.png", "frame_3d_04.png", "frame_3d_05.png", "frame_3d_06.png",
            "frame_3d_07.png", "frame_3d_08.png", "frame_3d_09.png", "frame_3d_10.png", "frame_3d_11.png", "frame_3d_12.png"
    };

    /**
     * This list holds the odd-numbered files and ODD_SHAPE_THUMBS the even ones. Together they
     * give 12 thumbnails, the same count as FRAME_NAMES.
     */
    public static final String[] EVEN_SHAPE_THUMBS = {
            "shape_01.png", "shape_03.png", "shape_05.png", "shape_07.png", "shape_09.png", "shape_11.png"
    };

    public static final String[] ODD_SHAPE_THUMBS = {
            "shape_02.png", "shape_04.png", "shape_06.png", "shape_08.png", "shape_10.png", "shape_12.png"
    };

    /**
     * Any name given here is joined to PATH unchanged.
     */
    public static String toUrl(String name) {
        return PATH + name;
    }
}
