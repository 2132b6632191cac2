package modules.editor.photo.studio.ui.effect;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.SliderToolDialog;

/**
 * An effect over the editor's photo (colour, enhance, watercolour): a slider tool whose result
 * goes to the editor, which hears it as an EffectDialog.Listener.
 */
public abstract class EffectDialog extends SliderToolDialog {
    public interface Listener {
        void onBitmapResult(Bitmap bitmap);
    }

    protected EffectDialog() {
    }

    protected EffectDialog(AppCompatActivity activity, Listener listener, Bitmap bitmap) {
        super(activity, activity, bitmap);
        setOnApplyListener(listener::onBitmapResult);
    }
}
