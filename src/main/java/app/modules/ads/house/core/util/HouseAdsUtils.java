package app.modules.ads.house.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.modules.ads.house.core.loader.HouseAdsCache;
import app.modules.ads.house.core.loader.LoadListener;

/**
 * Loads the house ads from the app's own list (assets/house_ads.json: title, icon, package) into
 * HouseAdsCache. Ads for apps already on the device are left out.
 */
public final class HouseAdsUtils {
    public static final String ADS_FILE = "house_ads.json";

    /** A load is needed while the cache is empty. */
    public static boolean shouldLoad(Context context) {
        return HouseAdsCache.items.isEmpty();
    }

    /** Reads the list and answers on the main thread; refresh replaces what the cache held. */
    public static void loadAds(Context context, boolean refresh, LoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            List<HouseAdsCache.HouseAd> ads = parse(context, readAsset(context));
            main.post(() -> {
                if (refresh) HouseAdsCache.items.clear();
                HouseAdsCache.items.addAll(ads);
                listener.onSuccess();
            });
        } catch (IOException | JSONException e) {
            main.post(listener::onFailure);
        }
    }

    private static String readAsset(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(ADS_FILE)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static List<HouseAdsCache.HouseAd> parse(Context context, String json) throws JSONException {
        List<HouseAdsCache.HouseAd> ads = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject ad = array.getJSONObject(i);
            String packageName = ad.getString("package");
            if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) continue;
            ads.add(new HouseAdsCache.HouseAd(ad.getString("title"), ad.getString("icon"), packageName));
        }
        return ads;
    }
}
