/*
 * Lists the posters for each travel country. Every country field refers to the one shared POSTERS
 * array, so each country offers the same thirteen posters. AssetNames.themePath or imagePath turns
 * each name into a loadable address.
 */
package app.common.assets.theme;

/**
 * The posters of each travel country, by name (see AssetNames.themePath). The placeholder set
 * is the same for every country.
 */
public final class ThemeAssets {
    /**
     * These are bare names with no folder or extension: themePath("poster_03") gives THEME_FOLDER
     * + "poster_03.png".
     */
    public static final String[] POSTERS = {
            "poster_01", "poster_02", "poster_03", "poster_04", "poster_05", "poster_06", "poster_07", "poster_08", "poster_09", "poster_10", "poster_11", "poster_12", "poster_13"
    };

    /**
     * This and every country field below hold the same array object as POSTERS. The arrays are
     * final only as references, so writing into an element of one changes the posters of every
     * country at once.
     */
    public static final String[] argentina = POSTERS;
    public static final String[] australia = POSTERS;
    public static final String[] austria = POSTERS;
    public static final String[] bagan = POSTERS;
    public static final String[] belgium = POSTERS;
    public static final String[] boraBora = POSTERS;
    public static final String[] cappadocia = POSTERS;
    public static final String[] chile = POSTERS;
    public static final String[] china = POSTERS;
    public static final String[] colombia = POSTERS;
    public static final String[] dubai = POSTERS;
    public static final String[] egypt = POSTERS;
    public static final String[] england = POSTERS;
    public static final String[] france = POSTERS;
    public static final String[] germany = POSTERS;
    public static final String[] greece = POSTERS;
    public static final String[] holland = POSTERS;
    public static final String[] hungary = POSTERS;
    public static final String[] india = POSTERS;
    public static final String[] iran = POSTERS;
    public static final String[] israel = POSTERS;
    public static final String[] italy = POSTERS;
    public static final String[] japan = POSTERS;
    public static final String[] korea = POSTERS;
    public static final String[] laos = POSTERS;
    public static final String[] luxembourg = POSTERS;
    public static final String[] malaysia = POSTERS;
    public static final String[] mauritius = POSTERS;
    public static final String[] mexico = POSTERS;
    public static final String[] namib = POSTERS;
    public static final String[] panama = POSTERS;
    public static final String[] russia = POSTERS;
    public static final String[] singapore = POSTERS;
    public static final String[] spain = POSTERS;
    public static final String[] sweden = POSTERS;
    public static final String[] thaiLand = POSTERS;
    public static final String[] tunisia = POSTERS;
    public static final String[] usa = POSTERS;
    public static final String[] vietNam = POSTERS;
}
