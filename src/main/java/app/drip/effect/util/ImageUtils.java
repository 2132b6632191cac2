package app.drip.effect.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.io.IOException;
import java.io.InputStream;

/** The drip tool's picture helpers, and its help flags, kept in its own preferences file. */
public final class ImageUtils {
    private static final String PREFS = "drip_cache_flags";

    /** The picture with every visible pixel in the colour, keeping its alpha. */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The flags saved before, or null if none were. */
    public static CacheFlags getCacheFlags(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("dripHelpShown")) return null;
        CacheFlags flags = new CacheFlags();
        flags.dripHelpShown = prefs.getBoolean("dripHelpShown", false);
        flags.backgroundHelpShown = prefs.getBoolean("backgroundHelpShown", false);
        return flags;
    }

    public static void saveCacheFlags(CacheFlags flags, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("dripHelpShown", flags.dripHelpShown)
                .putBoolean("backgroundHelpShown", flags.backgroundHelpShown)
                .apply();
    }

    /** A picture under assets/, or null if there is none by that name. */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
