package modules.editor.photo.studio.extras.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.SliderToolDialog;
import h.editor.collage.app.util.BlurUtils;

/**
 * Portrait: the photo's background blurred behind the cut-out person, who stays sharp; the
 * slider sets how much the background is blurred.
 */
public class ExtraEffectDialog extends SliderToolDialog {
    public interface Listener {
        void onLayerSaved(Bitmap bitmap);
    }

    public final Bitmap person;

    public ExtraEffectDialog() {
        this.person = null;
    }

    public ExtraEffectDialog(Context context, Activity activity, Bitmap photo, Bitmap person) {
        super(context, activity, photo);
        this.person = person;
    }

    public static void show(AppCompatActivity activity, Bitmap photo, Bitmap person, Listener listener, Context context) {
        ExtraEffectDialog dialog = new ExtraEffectDialog(context, activity, photo, person);
        dialog.setOnApplyListener(listener::onLayerSaved);
        dialog.show(activity.getSupportFragmentManager(), "PORTRAIT");
    }

    /** Blur radius from none up to a fiftieth of the photo's longer side. */
    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        Bitmap portrait = BlurUtils.blur(bitmap, 1f, strength * Math.max(width, height) / 5000);
        new Canvas(portrait).drawBitmap(person, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return portrait;
    }
}
