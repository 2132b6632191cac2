package app.editor.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.BaseDialog;
import app.ids.LayoutIds;
import photo.travel.editor.traveldiscovery.R;

/** Asks the save quality: standard (type zero) or high (type one), then closes. */
public class SaveDialog extends BaseDialog {
    private final SaveDialogListener listener;

    public interface SaveDialogListener {
        void onSaveTypeZero();

        void onSaveTypeOne();
    }

    public SaveDialog(Context context, SaveDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.makebeautys_dialog_save_quality, container, false);
        view.findViewById(R.id.btn_save_standard).setOnClickListener(v -> {
            dismiss();
            listener.onSaveTypeZero();
        });
        view.findViewById(R.id.btn_save_high).setOnClickListener(v -> {
            dismiss();
            listener.onSaveTypeOne();
        });
        return view;
    }
}
