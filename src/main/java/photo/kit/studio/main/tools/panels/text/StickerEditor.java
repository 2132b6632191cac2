/*
 * Shows a dialog whose one text field is filled from the given sticker data, and reports the
 * outcome through a listener set after construction. The given data object is only read and never
 * written.
 */
package photo.kit.studio.main.tools.panels.text;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/** Asks for a text sticker's words: Done hands the new data on, Cancel leaves it as it was. */
public class StickerEditor {
    public interface StickerListener {
        void onDone(StickerData stickerData);

        void onCancel();
    }

    public final AlertDialog dialog;
    public final EditText input;
    public StickerListener listener;

    public StickerEditor(AppCompatActivity activity, StickerData data) {
        input = new EditText(activity);
        input.setText(data == null ? "" : data.text);
        // A new object collects the answer and keeps the old colour, so a cancelled edit leaves
        // the caller's data untouched.
        StickerData result = new StickerData("");
        if (data != null) result.textColor = data.textColor;
        dialog = new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    result.text = input.getText().toString();
                    if (listener != null) {
                        // Text that is blank or only whitespace counts as a cancel, so this path
                        // never hands on an empty sticker.
                        if (result.text.trim().isEmpty()) listener.onCancel();
                        else listener.onDone(result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
    }

    /**
     * Builds the dialog and shows it at once. Call setListener on the result straight after,
     * because button taps with no listener set are dropped.
     */
    public static StickerEditor show(AppCompatActivity activity, StickerData data) {
        StickerEditor editor = new StickerEditor(activity, data);
        editor.dialog.show();
        return editor;
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }
}
