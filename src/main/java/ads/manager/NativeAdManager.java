/*
 * Creates and holds one batch loader of native ads from the Audience Network SDK, reading its
 * placement id and an enable switch from PrefsHelper. The loader is kept in a static field and
 * handed back on every later loadAds call, while the loading flag and getLoadState let callers
 * poll its progress.
 */
package ads.manager;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

import app.editor.core.services.constants.AnalyticsEvents;

public class NativeAdManager {
    public static NativeAdManager instance;
    public  boolean  loading=false;

    public boolean isLoading() {
        return loading;
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }
    /**
     * Returns 0 when no loader exists yet, 1 while it exists but has not finished loading, and 2
     * once its ads are loaded.
     */
    public int  getLoadState(){
        if (adsManager==null){
            return 0;
        }else if (!adsManager.isLoaded()){
            return 1;
        }else {
            return  2;
        }
    }
    public static NativeAdsManager adsManager;

    public interface NativeAdCallback {
        void onLoaded();

        void onError();
    }

    public NativeAdsManager loadAds(Context context, NativeAdCallback callback) {
        if (adsManager == null) {
            loading=true;
            // A stored preference wins, and an empty stored value falls back to the built-in id.
            // PrefsHelper.initInstance must have run first, otherwise getInstance returns null.
            String native_id = PrefsHelper.getInstance().getString(AnalyticsEvents.KEY_NATIVE_AD_PLACEMENT_ID, AnalyticsEvents.NATIVE_AD_PLACEMENT_ID);
            if (TextUtils.isEmpty(native_id)) {
                native_id = AnalyticsEvents.NATIVE_AD_PLACEMENT_ID;
            }

            if (TextUtils.isEmpty(native_id)) {
                return null;
            }
            boolean nEnable = PrefsHelper.getInstance().getBoolean(AnalyticsEvents.KEY_NATIVE_ADS_ENABLED, true);
            if (!nEnable) {
                return null;
            }
            adsManager = new NativeAdsManager(context, native_id, 5);
            // Only the callback passed in the call that creates the loader is ever notified; later
            // callers get the existing loader with no notification.
            adsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    loading=false;
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onAdError(AdError adError) {
                    loading=false;
                    if (callback != null) {
                        callback.onError();
                    }
                }

            });
            try {
                adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            } catch (Exception e) {
                // If the request with full media caching throws, it is retried without caching
                // media.
                adsManager.loadAds(NativeAdBase.MediaCacheFlag.NONE);
                e.printStackTrace();
            }
        }
        return adsManager;
    }

}
