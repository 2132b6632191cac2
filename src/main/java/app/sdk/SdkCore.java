/*
 * Keeps the SDK's typed settings in a private SharedPreferences file and hands out the
 * DataCollector passed in at construction. Reads go through SettingKeys.Key, whose name is the
 * preference entry and whose type checks the stored value. Writes keep a Boolean as a boolean and
 * turn any other non-null value into its string. A null value deletes the entry. DataCollector and
 * AdvertisingIdInfo only hold what their constructors were given.
 */
package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.settings.SettingKeys;

/**
 * Holds the SDK's stored settings (a private preferences file) and what it knows of the device
 * (the data collector).
 */
public class SdkCore {
    /**
     * The name of the preferences file, opened with MODE_PRIVATE so only this app can read it.
     */
    public static final String PREFS_NAME = "app_sdk_settings";

    private final SharedPreferences prefs;
    private final DataCollector dataCollector;

    /**
     * Opens the preferences file once; every later read and write goes through this one
     * SharedPreferences.
     */
    public SdkCore(Context context, DataCollector dataCollector) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.dataCollector = dataCollector;
    }

    @SuppressWarnings("unchecked")
    public <T> T getSetting(SettingKeys.Key<T> key, T defaultValue) {
        // A key that was never written, or that was removed, yields defaultValue without reading
        // the map.
        if (!prefs.contains(key.name)) return defaultValue;
        Object value = prefs.getAll().get(key.name);
        // A stored value of another type also falls back to the default: a Key<Boolean> whose
        // entry is the string "true" gets defaultValue, while one written with putSetting(true)
        // gets Boolean.TRUE.
        return key.type.isInstance(value) ? (T) value : defaultValue;
    }

    public <T> void putSetting(SettingKeys.Key<T> key, T value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Only Boolean is stored natively, so a Key<Boolean> reads back as a Boolean and passes
        // the type check in getSetting.
        if (value instanceof Boolean) {
            editor.putBoolean(key.name, (Boolean) value);
        } else if (value == null) {
            editor.remove(key.name);
        } else {
            // Any other value, for example a String advertising id, is stored through toString.
            editor.putString(key.name, value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getSetting right after sees the new value.
        editor.apply();
    }

    public void removeSetting(SettingKeys.Key<?> key) {
        prefs.edit().remove(key.name).apply();
    }

    public DataCollector getDataCollector() {
        return dataCollector;
    }

    /** The device's advertising id, and whether the app forced or requested test ads. */
    public static class DataCollector {
        private final AdvertisingIdInfo advertisingIdInfo;
        private final boolean testModeForced;
        private final boolean testModeRequested;

        /**
         * Wraps the raw advertising id in an AdvertisingIdInfo once; the two test-mode flags are
         * fixed for the life of this collector.
         */
        public DataCollector(String advertisingId, boolean testModeForced, boolean testModeRequested) {
            this.advertisingIdInfo = new AdvertisingIdInfo(advertisingId);
            this.testModeForced = testModeForced;
            this.testModeRequested = testModeRequested;
        }

        public AdvertisingIdInfo getAdvertisingIdInfo() {
            return advertisingIdInfo;
        }

        public boolean isTestModeForced() {
            return testModeForced;
        }

        public boolean isTestModeRequested() {
            return testModeRequested;
        }
    }

    public static class AdvertisingIdInfo {
        public final String advertisingId;

        public AdvertisingIdInfo(String advertisingId) {
            this.advertisingId = advertisingId;
        }
    }
}
