package app.modules.ads.house.core.loader;

import java.util.ArrayList;
import java.util.List;

/** The house ads loaded so far, shared by every list that shows them. */
public final class HouseAdsCache {
    public static final List<HouseAd> items = new ArrayList<>();

    /** One of the app maker's own apps: its name, its icon (an asset) and its store package. */
    public static final class HouseAd {
        public final String title;
        public final String icon;
        public final String packageName;

        public HouseAd(String title, String icon, String packageName) {
            this.title = title;
            this.icon = icon;
            this.packageName = packageName;
        }
    }
}
