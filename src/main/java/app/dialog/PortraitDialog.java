/*
 * Full-screen, title-less dialog with a black background that shows a fixed portrait layout. Back
 * cancels it, but outside taps don't.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import app.ids.LayoutIds;

public class PortraitDialog extends Dialog {

    public Activity activity;

    public PortraitDialog(Activity ctx) {
        super(ctx);
        this.activity = ctx;

        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialog_portrait_separate);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

}
