/*
 * Creates and checks app-private storage under filesDir/GlitchImage/. The constructor makes the
 * Images and Videos subfolders, and mkdirs also creates GlitchImage itself if needed.
 */
package app.effect.util;

import android.content.Context;

import java.io.File;

public class GlitchStorage {
    public Context context;

    public GlitchStorage(Context ctx) {
        context = ctx;
        createImageDir();
        createVideoDir();
    }

    public static String getBaseDir(Context ctx) {
        return ctx.getFilesDir().getAbsolutePath() + "/GlitchImage/";
    }

    public void createVideoDir() {
        File directory = new File(getBaseDir(context) + "Videos");
        if (!directory.exists()) directory.mkdirs();
    }

    public void createImageDir() {
        File directory = new File(getBaseDir(context) + "Images");
        if (!directory.exists()) directory.mkdirs();
    }

    public boolean fileExists(String path) {
        // path is relative to the base; for example, "Images/a.png" checks
        // filesDir/GlitchImage/Images/a.png.
        File directory = new File(getBaseDir(context) + path);
        return (directory.exists());
    }

}
