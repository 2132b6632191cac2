package lib.download.task;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Where downloaded model files go, and the joining of a file downloaded in parts. */
public final class DownloadUtils {

    /** The app's own folder for downloaded models, made if missing. */
    public static String getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "neural");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Writes the parts one after another into target, then runs the next step. */
    public static void mergeFiles(String target, String[] parts, MethodCallback next) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            for (String part : parts) {
                try (InputStream in = new FileInputStream(part)) {
                    copy(in, out);
                }
            }
        }
        next.run();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }
}
