package app.ads.sdk.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The short "ad is coming" pause before an interstitial: a progress dialog that closes itself
 * after a second and then hands over to the listener, which shows the ad.
 */
public final class AdDialogHelper {
    public static final long SHOW_MILLIS = 1000;

    public interface AdDialogListener {
        void onFinish();
    }

    public static Dialog createDialog(final Activity activity, final AdDialogListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnShowListener(shown -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
                listener.onFinish();
            }
        }, SHOW_MILLIS));
        return dialog;
    }
}
