package lib.module.kit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A notice from the editor, such as too little free space: the message and an OK that closes it. */
public class MessageDialog extends DialogFragment {
    public MessageDialog() {
    }

    /** The message goes in the arguments, so the notice comes back when the system restores it. */
    public MessageDialog(Context context, String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("message")).setPositiveButton(android.R.string.ok, null).create();
    }
}
