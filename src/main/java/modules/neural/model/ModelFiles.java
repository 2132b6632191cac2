package modules.neural.model;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import lib.download.task.DownloadUtils;
import photo.travel.editor.traveldiscovery.R;

/**
 * The colorize model's files: where they download from (the model_server_url setting), the folder
 * they are downloaded to, and their checksum check.
 */
public final class ModelFiles {

    public static String url(String path) {
        return MainApp.getInstance().getString(R.string.model_server_url) + path;
    }

    public static String getModelDir(Context context) {
        return DownloadUtils.getDownloadDir(context);
    }

    /** 0 when the file's MD5 is the given hex (any case); 1 when it differs, -1 when unreadable. */
    public static int verify(String path, String md5) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            String hex = String.format("%032x", new BigInteger(1, digest.digest()));
            return hex.equalsIgnoreCase(md5) ? 0 : 1;
        } catch (IOException | NoSuchAlgorithmException e) {
            return -1;
        }
    }
}
