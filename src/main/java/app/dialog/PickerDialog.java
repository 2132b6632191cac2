/*
 * Offers three choices, use, reset and pick, and gives each button a number. answer closes the
 * dialog and turns that number into one listener call. A dialog whose listener was not set by
 * creation time closes at once.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import photo.travel.editor.traveldiscovery.R;

/** Asks what to do with the work: save it, discard it, or pick another photo. */
public class PickerDialog extends BaseDialog {
    private PickerListener listener;

    public interface PickerListener {
        void onSegmentConfirmed();

        void onReset();

        void onPickRequested();
    }

    public PickerDialog() {
    }

    /**
     * The context is not kept. setListener must be called before the dialog is created, or
     * onCreate closes it.
     */
    public PickerDialog(Context context) {
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (listener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_picker, container, false);
        view.findViewById(R.id.btn_picker_use).setOnClickListener(v -> answer(0));
        view.findViewById(R.id.btn_picker_reset).setOnClickListener(v -> answer(1));
        view.findViewById(R.id.btn_picker_pick).setOnClickListener(v -> answer(2));
        return view;
    }

    private void answer(int choice) {
        // Closing comes first, so the dialog goes away even when there is no listener to tell.
        dismiss();
        if (listener == null) return;
        // 0 confirms and 1 resets; any other number, here 2, counts as a request to pick another
        // photo.
        if (choice == 0) listener.onSegmentConfirmed();
        else if (choice == 1) listener.onReset();
        else listener.onPickRequested();
    }
}
