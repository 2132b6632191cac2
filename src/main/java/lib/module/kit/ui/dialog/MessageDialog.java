package lib.module.kit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A notice from the editor, such as too little free space: the message and an OK that closes it. */
public class MessageDialog extends DialogFragment {
    public final Context context;
    public final String message;

    public MessageDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
