package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A full-screen editor tool over one photo. The tick hands the picture the tool shows to the
 * listener, the cross hands nothing; both close the tool.
 */
public abstract class PictureToolDialog extends DialogFragment {
    public interface Listener {
        void onApply(Bitmap bitmap);

        void onCancel();
    }

    /** For callers that only hear of a result: with it, the cross hands back nothing at all. */
    public interface OnApplyListener {
        void onApply(Bitmap bitmap);
    }

    public Context context;
    public Activity activity;
    public Bitmap bitmap;
    /** What the tick hands back: the photo itself until the tool changes it. */
    public Bitmap result;
    public Listener listener;

    protected PictureToolDialog() {
    }

    protected PictureToolDialog(Context context, Activity activity, Bitmap bitmap) {
        this.context = context;
        this.activity = activity;
        this.bitmap = bitmap;
        this.result = bitmap;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnApplyListener(OnApplyListener onApplyListener) {
        setListener(new Listener() {
            @Override
            public void onApply(Bitmap bitmap) {
                onApplyListener.onApply(bitmap);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    protected void bindButtons(View view, int closeId, int saveId) {
        view.findViewById(closeId).setOnClickListener(v -> {
            listener.onCancel();
            dismiss();
        });
        view.findViewById(saveId).setOnClickListener(v -> {
            listener.onApply(result);
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (bitmap == null) dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
