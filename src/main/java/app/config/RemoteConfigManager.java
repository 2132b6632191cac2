/*
 * Pulls the app_ad_style value from Firebase Remote Config and copies it into the same preferences
 * file that PrefsHelper uses. Call init first, then fetchConfig, which sets up the config client
 * before fetching. saveAdStyle on its own needs setupRemoteConfig to have run, because
 * remoteConfig starts out null.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ads.manager.PrefsHelper;

public class RemoteConfigManager {

    public  static  RemoteConfigManager  instance;
    public FirebaseRemoteConfig remoteConfig;

    public SharedPreferences prefs;
    public RemoteConfigManager(Context context) {
        FirebaseApp.initializeApp(context);
        this.prefs = context.getSharedPreferences(
                PrefsHelper.prefsName, Context.MODE_PRIVATE
        );

    }
    public static RemoteConfigManager getInstance(){
        return instance;
    }


    public static void  init(Context context){
        // Only the first context is kept; later calls leave the existing instance as it is.
        if (instance==null)
            instance = new RemoteConfigManager(context);

    }





    public final void  saveAdStyle(){
        String adStyle = remoteConfig.getString("app_ad_style");

        prefs.edit()
                .putString("app_ad_style", adStyle)
                .apply();
    }

    public final void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600) // 1 hour
                        .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
    }

   public   void fetchConfig() {
        try {
            setupRemoteConfig();
            remoteConfig
                    .fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        saveAdStyle();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
