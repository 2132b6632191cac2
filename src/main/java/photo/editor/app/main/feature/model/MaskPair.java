package photo.editor.app.main.feature.model;

import android.graphics.Bitmap;

/** A splash shape: its mask (where the colour shows) and its decoration drawn over it. */
public class MaskPair {
    public final Bitmap mask;
    public final Bitmap content;

    public MaskPair(Bitmap mask, Bitmap content) {
        this.mask = mask;
        this.content = content;
    }
}
