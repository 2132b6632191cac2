package app.travel.premium.dialog;

import android.content.Context;

import photo.travel.editor.traveldiscovery.R;

/** The congratulation shown once the ads were removed. */
public class RemoveAdsDialog extends PremiumDialog {
    public RemoveAdsDialog(Context context) {
        super(context, R.string.congrats_remove_ads);
    }
}
