package app.editor.shared.util.image;

import android.graphics.Bitmap;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an editor's picture into the app's pictures folder (the album). Type 0 is the standard
 * quality (JPEG), type 1 the high quality (lossless PNG). Returns the file, or null if it could not
 * be written.
 */
public final class ImageSaver {
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_HIGH = 1;
    public static final int STANDARD_JPEG_QUALITY = 85;

    public static File save(Bitmap bitmap, int type) {
        if (bitmap == null) return null;
        boolean high = type == TYPE_HIGH;
        File file = new File(MakeBeautysAlbumActivity.getAlbumDir(MainApp.getInstance()),
                "travel_" + System.currentTimeMillis() + (high ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(high ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    high ? 100 : STANDARD_JPEG_QUALITY, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** The editor's save: a JPEG at the given quality, in the album. */
    public static File saveBitmap(Bitmap bitmap, int quality) {
        if (bitmap == null) return null;
        File file = new File(MakeBeautysAlbumActivity.getAlbumDir(MainApp.getInstance()),
                "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
