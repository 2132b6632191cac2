/*
 * Wraps one private SharedPreferences file behind a process-wide instance, with typed getters and
 * background-writing putters. RemoteConfigManager opens the same file through prefsName, so values
 * it writes are readable here.
 */
package ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class PrefsHelper {

    public  static  PrefsHelper instance;
    public static String prefsName = "hdphoto_editor_prf";
    public SharedPreferences prefs;
    public PrefsHelper(Context context) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static PrefsHelper initInstance(Context context) {
        FirebaseApp.initializeApp(context);
        // Only the first call's context is used; later calls return the existing instance
        // unchanged.
        if (instance==null){
            instance = new PrefsHelper(context);
        }
        return instance;
    }
    public static  PrefsHelper getInstance(){
        // Returns null until initInstance has been called.
        return instance;
    }
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // apply writes in the background; reads see the new value at once.
        editor.apply();
    }
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
    public  String getString(String key,String  defaultValue){
        return prefs.getString(key, defaultValue);
    }
    public  long getLong(String key,long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
    public  int getInt(String key,int defaultValue){
        return prefs.getInt(key, defaultValue);
    }
    /**
     * The Boolean default is unboxed, so passing null throws a NullPointerException.
     */
    public boolean  getBoolean(String key,Boolean defaultValue){
        return prefs.getBoolean(key,defaultValue);
    }
}
