/*
 * Gives the travel editor one array of background names per place, each taken from ThemeAssets
 * when this class is initialized. Constant names are the ThemeAssets field names in upper case, in
 * alphabetical order, so a new place needs a field there first.
 */
package app.editor.shared.asset.travel;

import app.common.assets.theme.ThemeAssets;

/** The travel editor's backgrounds of each country: the same posters as the topic screen's. */
public final class AssetNames {
    /**
     * Java copies only the reference: this is the same array object as ThemeAssets.argentina, so
     * an element changed through either name changes for both. If ThemeAssets later assigns its
     * field a new array, this constant keeps the old one.
     */
    public static final String[] ARGENTINA = ThemeAssets.argentina;
    public static final String[] AUSTRALIA = ThemeAssets.australia;
    public static final String[] AUSTRIA = ThemeAssets.austria;
    public static final String[] BAGAN = ThemeAssets.bagan;
    public static final String[] BELGIUM = ThemeAssets.belgium;
    /**
     * ThemeAssets spells this field in camel case, boraBora, so the upper-case name gains an
     * underscore.
     */
    public static final String[] BORA_BORA = ThemeAssets.boraBora;
    public static final String[] CAPPADOCIA = ThemeAssets.cappadocia;
    public static final String[] CHILE = ThemeAssets.chile;
    public static final String[] CHINA = ThemeAssets.china;
    public static final String[] COLOMBIA = ThemeAssets.colombia;
    public static final String[] DUBAI = ThemeAssets.dubai;
    public static final String[] EGYPT = ThemeAssets.egypt;
    public static final String[] ENGLAND = ThemeAssets.england;
    public static final String[] FRANCE = ThemeAssets.france;
    public static final String[] GERMANY = ThemeAssets.germany;
    public static final String[] GREECE = ThemeAssets.greece;
    public static final String[] HOLLAND = ThemeAssets.holland;
    public static final String[] HUNGARY = ThemeAssets.hungary;
    public static final String[] INDIA = ThemeAssets.india;
    public static final String[] IRAN = ThemeAssets.iran;
    public static final String[] ISRAEL = ThemeAssets.israel;
    public static final String[] ITALY = ThemeAssets.italy;
    public static final String[] JAPAN = ThemeAssets.japan;
    public static final String[] KOREA = ThemeAssets.korea;
    public static final String[] LAOS = ThemeAssets.laos;
    public static final String[] LUXEMBOURG = ThemeAssets.luxembourg;
    public static final String[] MALAYSIA = ThemeAssets.malaysia;
    public static final String[] MAURITIUS = ThemeAssets.mauritius;
    public static final String[] MEXICO = ThemeAssets.mexico;
    public static final String[] NAMIB = ThemeAssets.namib;
    public static final String[] PANAMA = ThemeAssets.panama;
    public static final String[] RUSSIA = ThemeAssets.russia;
    public static final String[] SINGAPORE = ThemeAssets.singapore;
    public static final String[] SPAIN = ThemeAssets.spain;
    public static final String[] SWEDEN = ThemeAssets.sweden;
    /**
     * The field in ThemeAssets is thaiLand; the constant joins it into one word.
     */
    public static final String[] THAILAND = ThemeAssets.thaiLand;
    public static final String[] TUNISIA = ThemeAssets.tunisia;
    public static final String[] USA = ThemeAssets.usa;
    /**
     * The field in ThemeAssets is vietNam; the constant joins it into one word, like THAILAND.
     */
    public static final String[] VIETNAM = ThemeAssets.vietNam;
}
