package core.tools.editor.base.ui.dialog;

import android.app.Activity;

import com.rodolphe.colorizer.activity.DialogColorize;

/** The colorize dialog's listener, held for the screen that opened it. */
public class ColorizeResultListener implements DialogColorize.a {
    public final Activity activity;

    public ColorizeResultListener(Activity activity) {
        this.activity = activity;
    }
}
