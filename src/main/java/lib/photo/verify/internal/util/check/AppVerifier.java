package lib.photo.verify.internal.util.check;

import android.content.Context;

import photo.travel.editor.traveldiscovery.R;

/** Integrity check: the app runs under its own package, not repackaged under another. */
public final class AppVerifier {
    private AppVerifier() {}

    public static boolean isVerified(Context context) {
        String own = R.class.getPackage().getName();
        return context != null && own.equals(context.getPackageName());
    }
}
