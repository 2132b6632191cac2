package modules.editor.photo.studio.ui.effect;

import android.graphics.Bitmap;

/** Hears the result of the blur (square) tool. */
public interface EffectListener {
    void onRetouchSaved(Bitmap bitmap);
}
