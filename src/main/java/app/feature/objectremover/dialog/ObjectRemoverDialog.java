package app.feature.objectremover.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.removeobject.RemoveObjectDialog;

/**
 * Remove object for Android 10 and older with the legacy remover on: the photo comes as a file
 * URI, and the result goes back with that file's path, so the caller can delete the file.
 */
public class ObjectRemoverDialog extends RemoveObjectDialog {
    public interface Listener {
        void onResult(Bitmap bitmap, String filePath);
    }

    public final String filePath;

    public ObjectRemoverDialog() {
        filePath = null;
    }

    public ObjectRemoverDialog(AppCompatActivity activity, Context context, String fileUri) {
        super(BitmapFactory.decodeFile(Uri.parse(fileUri).getPath()), activity, context);
        filePath = Uri.parse(fileUri).getPath();
    }

    public void setListener(Listener listener) {
        setCallback(bitmap -> listener.onResult(bitmap, filePath));
    }
}
