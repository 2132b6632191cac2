/*
 * Holds at most one of two listener kinds, chosen by which constructor was used. Both quality
 * buttons go through choose: the quality listener hears which button was hit, while the confirm
 * listener hears only that saving was confirmed. Only the confirm listener hears of a cancel. A
 * dialog built with neither listener closes during onCreate.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ids.LayoutIds;
import photo.travel.editor.traveldiscovery.R;

/**
 * Asks the save quality: standard (type zero) or high (type one), then closes. A listener that
 * only confirms (SaveListener) takes either quality as the confirmation; closing otherwise is a
 * dismissal.
 */
public class SaveDialog extends BaseDialog {
    /**
     * At most one of these two is non-null: each constructor sets one and nulls the other, and the
     * no-argument one nulls both.
     */
    private final SaveDialogListener qualityListener;
    private final SaveListener confirmListener;

    public interface SaveDialogListener {
        void onSaveTypeZero();

        void onSaveTypeOne();
    }

    public interface SaveListener {
        void onConfirmSave();

        void onDismiss();
    }

    /**
     * Builds a dialog with no listener, so onCreate closes it at once.
     */
    public SaveDialog() {
        this.qualityListener = null;
        this.confirmListener = null;
    }

    public SaveDialog(Context context, SaveDialogListener listener) {
        this.qualityListener = listener;
        this.confirmListener = null;
    }

    public SaveDialog(Context context, SaveListener listener) {
        this.qualityListener = null;
        this.confirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (qualityListener == null && confirmListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.makebeautys_dialog_save_quality, container, false);
        view.findViewById(R.id.btn_save_standard).setOnClickListener(v -> choose(false));
        view.findViewById(R.id.btn_save_high).setOnClickListener(v -> choose(true));
        return view;
    }

    private void choose(boolean high) {
        dismiss();
        // The quality listener wins when it is set. With neither listener set, a tap only closes
        // the dialog.
        if (qualityListener != null) {
            if (high) qualityListener.onSaveTypeOne(); else qualityListener.onSaveTypeZero();
        } else if (confirmListener != null) {
            confirmListener.onConfirmSave();
        }
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs when the dialog is cancelled, for example by the back button, and not for
        // dismiss(). So a button choice never also reports onDismiss.
        if (confirmListener != null) confirmListener.onDismiss();
    }
}
