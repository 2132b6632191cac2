/*
 * Asks the user to confirm a delete, on top of BaseDialog's bottom, full-width window. Its title,
 * message and OK label always come from fixed string resources. The ConfirmListener given to the
 * constructor hears OK as onConfirm and the cancel button as onCancel, while the no button only
 * dismisses. Every button dismisses before any callback runs.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids.LayoutIds;
import app.ids.StringIds;
import app.editor.ids.ViewIds;

public class ConfirmDialog extends BaseDialog {

    /**
     * Used for string lookups in onCreateView; only the two-argument constructor sets it.
     */
    public Context context;

    public ConfirmListener listener;

    public TextView titleView;
    public TextView contentView;

    public Button okButton;
    public Button noButton;
    public Button cancelButton;

    /**
     * Lets the system recreate the fragment; such an instance has no listener, so onCreate
     * dismisses it.
     */
    public ConfirmDialog() {
    }

    public ConfirmDialog(Context ctx, ConfirmListener listener) {
        this.context = ctx;
        this.listener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (listener == null) dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.makebeautys_dialog_confirm, container, false);

        titleView = (TextView) view.findViewById(ViewIds.dialog_confirm_title);
        contentView = (TextView) view.findViewById(ViewIds.dialog_confirm_content);
        okButton = (Button) view.findViewById(ViewIds.btn_ok);
        noButton = (Button) view.findViewById(ViewIds.btn_no);

        cancelButton = (Button) view.findViewById(ViewIds.btn_cancel);

        // The listener is called without a null check, so an instance built by hand needs a
        // non-null one.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });

        // No callback here: to the listener, choosing no looks the same as never answering.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Set after the lookups, so these strings replace whatever text the layout declares.
        titleView.setText(context.getResources().getString(StringIds.makebeautys_waring));
        contentView.setText(context.getResources().getString(StringIds.makebeautys_dodelete));
        okButton.setText(context.getResources().getString(StringIds.makebeautys_delete));

        return view;
    }

    @Override
    public void onResume() {
        // BaseDialog.onResume has already applied this window layout and installed the back-key
        // handler; these lines set the same width, height, background and gravity again.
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
     * Reports two of the three buttons; the no button reports nothing.
     */
    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }
}
