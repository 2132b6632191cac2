/*
 * Holds the test mode flag and a test advertising id, reading both from SdkCore settings at
 * construction and removing them there, so each stored value is consumed by one construction.
 * enableTestMode and saveAdvertisingId store values for the next construction without touching the
 * in-memory fields. updateTestMode can switch test mode on from an ad response but never switches
 * it off.
 */
package app.sdk.testmode;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import app.sdk.SdkCore;
import app.sdk.settings.SettingKeys;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestModeState {
    public final SdkCore settings;

    public boolean advertisingIdValid;
    public boolean testMode;
    public String advertisingId;


    public TestModeState(SdkCore sdk) {
        settings = sdk;

        advertisingId = sdk.getSetting(SettingKeys.TEST_MODE_ADVERTISING_ID, null);
        // Once removed, a later construction reads null unless saveAdvertisingId stores the id
        // again.
        sdk.removeSetting(SettingKeys.TEST_MODE_ADVERTISING_ID);

        if ( StringUtils.isValidString( advertisingId ) ) {
            advertisingIdValid = true;
        }

        testMode = sdk.getSetting(SettingKeys.TEST_MODE_ENABLED, false);
        sdk.removeSetting(SettingKeys.TEST_MODE_ENABLED);
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void updateTestMode(JSONObject adObject) {
        if ( testMode ) // Already enabled, skip the checks.
        {
            return;
        }

        // A missing "test_mode_idfas" key yields an empty array, leaving only the two data
        // collector flags to decide.
        JSONArray testAdvertisingIds = JsonUtils.getJSONArray( adObject, "test_mode_idfas", new JSONArray() );

        // The match ignores case, so a device id "AbC" matches an entry "abc" and enables test
        // mode.
        testMode = JsonUtils.containsCaseInsensitiveString( settings.getDataCollector().getAdvertisingIdInfo().advertisingId, testAdvertisingIds )
                || settings.getDataCollector().isTestModeForced()
                || settings.getDataCollector().isTestModeRequested();
    }

    public void setAdvertisingIdValid(boolean advertisingIdValid) {
        this.advertisingIdValid = advertisingIdValid;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void saveAdvertisingId(String advertisingId) {
        settings.putSetting(SettingKeys.TEST_MODE_ADVERTISING_ID, advertisingId);
    }

    public boolean isAdvertisingIdValid() {
        return advertisingIdValid;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void enableTestMode() {
        // Persist the test mode flag.
        settings.putSetting(SettingKeys.TEST_MODE_ENABLED, true);
    }
}
