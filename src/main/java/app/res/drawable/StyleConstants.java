package app.res.drawable;

import photo.travel.editor.traveldiscovery.R;

/** Text styles of the Plaid controls. */
public final class StyleConstants {
    public static final int PlaidText_H5_Regular = R.style.PlaidText_H5_Regular;
    public static final int PlaidText_B3_Regular = R.style.PlaidText_B3_Regular;
}
