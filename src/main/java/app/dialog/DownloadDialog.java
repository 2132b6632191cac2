/*
 * Asks whether to start a download described by a caller-supplied message, reusing the
 * confirmation layout. The message and URL come from the constructor, and the listener comes from
 * setListener. Setting a listener is optional: without one, every button just dismisses. OK passes
 * the stored URL to onDownload, no calls onNo, and cancel only dismisses. The root view plays the
 * in_from_up animation each time it is created.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.editor.ids.AnimIds;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.editor.ids.ViewIds;

public class DownloadDialog extends BaseDialog {

    /**
     * Needed in onCreateView for string lookups; null on a system-recreated instance, which
     * onCreate dismisses.
     */
    public Context context;

    public DownloadListener listener;

    public TextView titleView;
    public TextView contentView;

    public Button okButton;
    public Button noButton;
    public Button cancelButton;

    public String message;
    /**
     * Passed unchanged to onDownload; this class never reads its contents.
     */
    public String url;

    public DownloadDialog() {
    }

    public DownloadDialog(Context ctx, String message, String url) {
        this.context = ctx;
        this.message = message;
        this.url = url;
    }

    /**
     * The click handlers read the field at click time, so this may be called before or after the
     * dialog is shown.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (context == null) dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.makebeautys_dialog_confirm, container, false);

        titleView = (TextView) view.findViewById(ViewIds.dialog_confirm_title);
        contentView = (TextView) view.findViewById(ViewIds.dialog_confirm_content);
        okButton = (Button) view.findViewById(ViewIds.btn_ok);
        noButton = (Button) view.findViewById(ViewIds.btn_no);

        cancelButton = (Button) view.findViewById(ViewIds.btn_cancel);

        // Cancel reports nothing to the listener, unlike the no button.
        cancelButton.setOnClickListener(view1 -> dismiss());

        okButton.setOnClickListener(view12 -> {
            dismiss();
            if (listener != null) listener.onDownload(url);
        });

        noButton.setOnClickListener(view13 -> {
            dismiss();
            if (listener != null)
                listener.onNo();
        });

        titleView.setText(context.getResources().getString(StringIds.download_dialog_title));
        // Unlike ConfirmDialog, the body is the caller's message rather than a resource string.
        contentView.setText(message);
        okButton.setText(context.getResources().getString(StringIds.makebeautys_yes));

        // Loaded with getActivity as its context. The listener's methods are empty, so nothing
        // runs when the animation starts, repeats or ends.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), AnimIds.in_from_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (view != null) view.startAnimation(animation);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Window window = getDialog().getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        }
    }

    /**
     * onDownload receives exactly the URL given to the constructor.
     */
    public interface DownloadListener {

        void onDownload(String url);

        void onNo();
    }
}
