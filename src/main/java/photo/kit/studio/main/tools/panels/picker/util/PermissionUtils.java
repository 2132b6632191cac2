/*
 * Reports whether the app may write to shared storage, and asks the user when it may not yet. A
 * false result means a permission request is now on screen and its answer arrives later.
 */
package photo.kit.studio.main.tools.panels.picker.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Storage access for saving: granted already (or not needed from Android 10), else asked for. */
public final class PermissionUtils {
    /**
     * This is the request code that the activity's onRequestPermissionsResult receives for the
     * storage request.
     */
    public static final int REQUEST_STORAGE = 100;

    private PermissionUtils() {}

    public static boolean checkStoragePermission(Activity activity) {
        // From Android 10 the method returns true without checking or asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        return false;
    }
}
