package core.tools.editor.base.ui.dialog;

import com.rodolphe.colorizer.activity.DialogColorize;

/** The colorize dialog's listener, held for the screen that opened it. */
public class ColorizeResultListener implements DialogColorize.a {
    public final Object owner;

    public ColorizeResultListener(Object owner) {
        this.owner = owner;
    }
}
