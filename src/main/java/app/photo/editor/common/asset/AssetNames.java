package app.photo.editor.common.asset;

/**
 * The frames of each category: full pictures under FRAME_PATH, thumbnails under FRAME_THUMB_PATH,
 * by file name. The placeholder set is the same for every category.
 */
public final class AssetNames {
    /**
     * The trailing slash is part of the prefix, so the appended file names carry none.
     */
    public static final String FRAME_PATH = "file:///android_asset/frames/full/";
    public static final String FRAME_THUMB_PATH = "file:///android_asset/frames/thumb/";

    /**
     * Both backgroundUrl and getAssetUrl prefix this.
     */
    public static final String BACKGROUND_PATH = "file:///android_asset/backgrounds/";

    /** Textures and backgrounds of the background list, in that order. */
    public static final String[] filterNames = {
            "texture_01.png", "texture_02.png", "texture_03.png", "texture_04.png", "texture_05.png", "texture_06.png"
    };
    /**
     * Eight names; either URL method turns one into BACKGROUND_PATH followed by the name.
     */
    public static final String[] backgroundNames = {
            "background_01.png", "background_02.png", "background_03.png", "background_04.png",
            "background_05.png", "background_06.png", "background_07.png", "background_08.png"
    };

    /** The list thumbnail of a background (the placeholder set has one size). */
    public static String backgroundUrl(String name) {
        // The name appended to BACKGROUND_PATH, with no check that the file exists.
        return BACKGROUND_PATH + name;
    }

    /** The full picture of a background. */
    public static String getAssetUrl(String name) {
        // Returns the same string as backgroundUrl; the two differ only in name.
        return BACKGROUND_PATH + name;
    }

    /** The category names, as the frame chooser lists them. */
    public static final String[] FRAME_CATEGORIES = {
            "FrameAnimal", "FrameArt", "FrameAutumn", "FrameBaby", "FrameBaby2", "FrameBirthday", "FrameBirthday2", "FrameBook", "FrameFashion", "FrameFilm", "FrameFlower", "FrameFood", "FrameHaloween", "FrameHeart", "FrameJournal", "FrameLove", "FrameMagazine", "FrameMyStyle", "FrameNature", "FrameNews", "FrameNoel", "FrameOther", "FrameSpace", "FrameValentine", "FrameWedding", "FrameWings", "FrameBeach", "FrameFunny", "FrameHoarding", "FrameLuxury", "FrameRose", "FrameSchool", "FrameTravel", "FrameFcMen", "FrameMenSuit"
    };

    /**
     * Twelve names shared by every category field below.
     */
    public static final String[] FRAMES = {
            "frame_01.png", "frame_02.png", "frame_03.png", "frame_04.png", "frame_05.png", "frame_06.png", "frame_07.png", "frame_08.png", "frame_09.png", "frame_10.png", "frame_11.png", "frame_12.png"
    };

    /**
     * Each of these 35 fields holds the same array object as FRAMES, not a copy. Changing an
     * element through one changes it for every category.
     */
    public static final String[] frameAnimal = FRAMES;
    public static final String[] frameArt = FRAMES;
    public static final String[] frameAutumn = FRAMES;
    public static final String[] frameBaby = FRAMES;
    public static final String[] frameBaby2 = FRAMES;
    public static final String[] frameBirthday = FRAMES;
    public static final String[] frameBirthday2 = FRAMES;
    public static final String[] frameBook = FRAMES;
    public static final String[] frameFashion = FRAMES;
    public static final String[] frameFilm = FRAMES;
    public static final String[] frameFlower = FRAMES;
    public static final String[] frameFood = FRAMES;
    public static final String[] frameHaloween = FRAMES;
    public static final String[] frameHeart = FRAMES;
    public static final String[] frameJournal = FRAMES;
    public static final String[] frameLove = FRAMES;
    public static final String[] frameMagazine = FRAMES;
    public static final String[] frameMyStyle = FRAMES;
    public static final String[] frameNature = FRAMES;
    public static final String[] frameNews = FRAMES;
    public static final String[] frameNoel = FRAMES;
    public static final String[] frameOther = FRAMES;
    public static final String[] frameSpace = FRAMES;
    public static final String[] frameValentine = FRAMES;
    public static final String[] frameWedding = FRAMES;
    public static final String[] frameWings = FRAMES;
    public static final String[] frameBeach = FRAMES;
    public static final String[] frameFunny = FRAMES;
    public static final String[] frameHoarding = FRAMES;
    public static final String[] frameLuxury = FRAMES;
    public static final String[] frameRose = FRAMES;
    public static final String[] frameSchool = FRAMES;
    public static final String[] frameTravel = FRAMES;
    public static final String[] frameFcMen = FRAMES;
    public static final String[] frameMenSuit = FRAMES;
}
