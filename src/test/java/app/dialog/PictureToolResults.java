package app.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import java.util.ArrayList;
import java.util.List;

/** Shows a picture tool as the editor shows it and records what the tool hands back. */
public class PictureToolResults implements PictureToolDialog.Listener {
    public final List<Bitmap> applied = new ArrayList<>();
    public int cancels;

    public <T extends PictureToolDialog> T open(AppCompatActivity activity, T dialog, String tag) {
        dialog.setListener(this);
        dialog.show(activity.getSupportFragmentManager(), tag);
        AppStart.advance(50);
        return dialog;
    }

    /** Moves the tool's slider to the value and lets it go, as a finger does. */
    public static void release(SliderToolDialog dialog, int progress) {
        dialog.slider.setProgress(progress);
        shadowOf(dialog.slider).getOnSeekBarChangeListener().onStopTrackingTouch(dialog.slider);
    }

    @Override
    public void onApply(Bitmap bitmap) {
        applied.add(bitmap);
    }

    @Override
    public void onCancel() {
        cancels++;
    }
}
