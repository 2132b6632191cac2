/*
 * Told on the main thread whether HouseAdsUtils.loadAds read the ads.
 */
package app.modules.ads.house.core.loader;

public interface LoadListener {
    void onSuccess();

    void onFailure();
}
