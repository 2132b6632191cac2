/*
 * Bottom-anchored, full-width base for the app's fragment dialogs. show makes the dialog
 * non-cancelable and skips showing when a fragment with the same tag is found or this one is
 * already added. onResume then sizes the window and installs onKey, so the back key closes the
 * dialog by dismissing it rather than through the default cancel. setupToolbar wires a shared
 * toolbar whenever a subclass's layout includes one.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ids.StringIds;
import app.editor.ids.ViewIds;

public class BaseDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * One listener serves both the back and select buttons, so callers tell them apart by view id.
     * A layout without the back view returns untouched; title 0 falls back to the app name, and
     * image 0 hides the select button.
     */
    public void setupToolbar(Context context, View view, final int title, int image, View.OnClickListener listener) {
        ImageView back = (ImageView) view.findViewById(ViewIds.app_toolbar_back);
        ImageView select = (ImageView) view.findViewById(ViewIds.app_toolbar_select);
        TextView text = (TextView) view.findViewById(ViewIds.app_toolbar_text);

        if (back == null) {
            return;
        }

        back.setOnClickListener(listener);
        select.setOnClickListener(listener);

        if (title != 0) {
            text.setText(context.getText(title));
        } else {
            text.setText(context.getText(StringIds.app_name));
        }

        if (image != 0) {
            select.setImageResource(image);
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed; its key-up and every other key return
        // false and go on to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Window window = getDialog().getWindow();

        if (window != null) {
            // A transparent background removes the default window frame behind the inflated
            // layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        }

        if (getDialog() != null) {
            // Installed here, not in show, because getDialog returns a dialog only once the
            // fragment has created it.
            getDialog().setOnKeyListener(this);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // Being non-cancelable, back and outside taps no longer cancel, so the back key
            // reaches onKey instead.
            this.setCancelable(false);

            // The tag lookup and isAdded keep a second call from showing a duplicate fragment.
            if (manager.findFragmentByTag(tag) == null) {
                if (!isAdded())
                    super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
