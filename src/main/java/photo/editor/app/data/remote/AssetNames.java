/*
 * Names the splash shapes' asset files as parallel arrays. The same index in each array refers to
 * the same shape, so all five arrays must keep 17 entries in the same order.
 */
package photo.editor.app.data.remote;

/**
 * The splash shapes under assets/splash/: for each, its mask, its decoration (a light and an
 * alternate one) and its thumbnails, by name.
 */
public final class AssetNames {
    public static final String PATH = "file:///android_asset/splash/";

    /**
     * Index i here pairs with CONTENT_NAMES[i] and ALTERNATE_CONTENT_NAMES[i] to make one shape.
     */
    public static final String[] MASK_NAMES = {
            "mask_01.png", "mask_02.png", "mask_03.png", "mask_04.png", "mask_05.png", "mask_06.png", "mask_07.png", "mask_08.png", "mask_09.png", "mask_10.png", "mask_11.png", "mask_12.png", "mask_13.png", "mask_14.png", "mask_15.png", "mask_16.png", "mask_17.png"
    };
    public static final String[] CONTENT_NAMES = {
            "content_01.png", "content_02.png", "content_03.png", "content_04.png", "content_05.png", "content_06.png", "content_07.png", "content_08.png", "content_09.png", "content_10.png", "content_11.png", "content_12.png", "content_13.png", "content_14.png", "content_15.png", "content_16.png", "content_17.png"
    };
    public static final String[] ALTERNATE_CONTENT_NAMES = {
            "content_alt_01.png", "content_alt_02.png", "content_alt_03.png", "content_alt_04.png", "content_alt_05.png", "content_alt_06.png", "content_alt_07.png", "content_alt_08.png", "content_alt_09.png", "content_alt_10.png", "content_alt_11.png", "content_alt_12.png", "content_alt_13.png", "content_alt_14.png", "content_alt_15.png", "content_alt_16.png", "content_alt_17.png"
    };
    public static final String[] THUMB_NAMES = {
            "thumb_01.png", "thumb_02.png", "thumb_03.png", "thumb_04.png", "thumb_05.png", "thumb_06.png", "thumb_07.png", "thumb_08.png", "thumb_09.png", "thumb_10.png", "thumb_11.png", "thumb_12.png", "thumb_13.png", "thumb_14.png", "thumb_15.png", "thumb_16.png", "thumb_17.png"
    };
    /**
     * Lists the same files as THUMB_NAMES, so the alternate mode shows the same thumbnails.
     */
    public static final String[] ALTERNATE_THUMB_NAMES = {
            "thumb_01.png", "thumb_02.png", "thumb_03.png", "thumb_04.png", "thumb_05.png", "thumb_06.png", "thumb_07.png", "thumb_08.png", "thumb_09.png", "thumb_10.png", "thumb_11.png", "thumb_12.png", "thumb_13.png", "thumb_14.png", "thumb_15.png", "thumb_16.png", "thumb_17.png"
    };

    /**
     * Prefixes PATH. MASK_NAMES[0], for example, becomes the mask_01.png entry in the splash asset
     * folder.
     */
    public static String getLink(String name) {
        return PATH + name;
    }
}
