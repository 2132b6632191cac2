/*
 * Holds one string constant per downloadable pack, each the file name of that pack's zip. Every
 * value is the constant's name in lower case with ".zip" appended, words still joined by
 * underscores, so NEW_YEAR is "new_year.zip" and CAT_FACE is "cat_face.zip". The constants are
 * kept in alphabetical order of name, with the tattoo packs grouped by their shared TATTOO_
 * prefix. They are names only; the full address is built elsewhere from them.
 */
package lib.photo.editor.assets.data;

/**
 * The sticker, tattoo and light-ray packs the editor offers, each by the name of its zip on the
 * pack server (ResourcePaths.getPackUrl gives the whole address).
 */
public final class StickerAssets {
    public static final String ANIMAL = "animal.zip";
    public static final String AVATAR = "avatar.zip";
    public static final String BABY = "baby.zip";
    public static final String BIRTHDAY = "birthday.zip";
    public static final String CAT = "cat.zip";
    public static final String CAT_FACE = "cat_face.zip";
    public static final String CHEEK = "cheek.zip";
    public static final String CHRISTMAS = "christmas.zip";
    public static final String CREAM = "cream.zip";
    public static final String CROWN = "crown.zip";
    public static final String DATE = "date.zip";
    public static final String DIADEM = "diadem.zip";
    /**
     * EFFECT_OVERLAY follows the same naming as the other packs, giving "effect_overlay.zip".
     */
    public static final String EFFECT_OVERLAY = "effect_overlay.zip";
    public static final String EYE = "eye.zip";
    public static final String FACE = "face.zip";
    public static final String FRUIT = "fruit.zip";
    public static final String GIDDY = "giddy.zip";
    public static final String GLASSES = "glasses.zip";
    public static final String HAIR = "hair.zip";
    public static final String HALLOWEEN = "halloween.zip";
    public static final String HAT = "hat.zip";
    /**
     * HEARD and HEART are separate constants with distinct zip names, "heard.zip" and "heart.zip";
     * neither is an alias of the other.
     */
    public static final String HEARD = "heard.zip";
    public static final String HEART = "heart.zip";
    public static final String JEWELRY = "jewelry.zip";
    public static final String LOVE = "love.zip";
    public static final String MAKEUP = "makeup.zip";
    public static final String MUSCLE = "muscle.zip";
    public static final String NEW_YEAR = "new_year.zip";
    /**
     * OTHER and TATTOO_OTHER are distinct zips; only the tattoo one carries the "tattoo_" prefix.
     */
    public static final String OTHER = "other.zip";
    public static final String PET = "pet.zip";
    public static final String RINGS = "rings.zip";
    public static final String SALE = "sale.zip";
    public static final String SCHOOL = "school.zip";
    public static final String SIXPACK = "sixpack.zip";
    public static final String SPACE = "space.zip";
    /**
     * TATTOO is the general tattoo zip; the entries after it are themed tattoo zips, each named
     * "tattoo_" plus its theme.
     */
    public static final String TATTOO = "tattoo.zip";
    public static final String TATTOO_ANCHOR = "tattoo_anchor.zip";
    public static final String TATTOO_ANIMAL = "tattoo_animal.zip";
    public static final String TATTOO_CROSS = "tattoo_cross.zip";
    public static final String TATTOO_DEMONIC = "tattoo_demonic.zip";
    public static final String TATTOO_DRAGONS = "tattoo_dragons.zip";
    public static final String TATTOO_FLOWER = "tattoo_flower.zip";
    public static final String TATTOO_LOVE = "tattoo_love.zip";
    public static final String TATTOO_MEN = "tattoo_men.zip";
    public static final String TATTOO_OTHER = "tattoo_other.zip";
    public static final String TATTOO_PATTERN = "tattoo_pattern.zip";
    public static final String TATTOO_PHOENIX = "tattoo_phoenix.zip";
    /**
     * TATTOO_TEXT ("tattoo_text.zip") and TEXT ("text.zip") are different packs and must not be
     * swapped.
     */
    public static final String TATTOO_TEXT = "tattoo_text.zip";
    public static final String TEXT = "text.zip";
    public static final String TIE = "tie.zip";
    public static final String TRAVEL = "travel.zip";
    public static final String TYPO = "typo.zip";
    public static final String WEATHER = "weather.zip";
    public static final String WINGS = "wings.zip";

    /**
     * The class only holds constants and is never instantiated.
     */
    private StickerAssets() {}
}
