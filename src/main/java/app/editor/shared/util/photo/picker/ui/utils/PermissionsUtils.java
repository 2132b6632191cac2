/*
 * Checks the write-storage permission and, when it is missing, starts Android's permission request
 * in the same call.
 */
package app.editor.shared.util.photo.picker.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The storage permission that saving needs: true when granted, otherwise it is asked for. */
public final class PermissionsUtils {
    public static final int REQUEST_STORAGE = 141;

    public static boolean hasPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request runs without blocking; Android reports the answer to the activity's
        // onRequestPermissionsResult with REQUEST_STORAGE.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        // False means only that the permission was not yet granted.
        return false;
    }
}
