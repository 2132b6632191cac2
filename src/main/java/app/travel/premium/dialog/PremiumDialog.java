/*
 * Shows a title-less dialog with the dialog_congratulation layout. It puts a message from a string
 * resource into the text view and closes itself when the OK button is tapped. The public
 * constructor uses the premium message; subclasses pass their own message through the protected
 * constructor.
 */
package app.travel.premium.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import photo.travel.editor.traveldiscovery.R;

/** The congratulation shown once the user became premium; its button closes it. */
public class PremiumDialog extends Dialog {
    private final int messageRes;

    public PremiumDialog(Context context) {
        this(context, R.string.congrats_premium);
    }

    protected PremiumDialog(Context context, int messageRes) {
        super(context);
        this.messageRes = messageRes;
        // The no-title window feature has to be requested before any content view is set, which
        // here happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_congratulation);
        ((TextView) findViewById(R.id.tv_congrats_message)).setText(messageRes);
        findViewById(R.id.btn_congrats_ok).setOnClickListener(v -> dismiss());
    }
}
