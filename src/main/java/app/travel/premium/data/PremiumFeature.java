package app.travel.premium.data;

/** One line of the premium screen's feature list: an icon and a title. */
public class PremiumFeature {
    public final int iconRes;
    public final String title;

    public PremiumFeature(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
