package app.dialog;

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

    @Override
    public void onApply(Bitmap bitmap) {
        applied.add(bitmap);
    }

    @Override
    public void onCancel() {
        cancels++;
    }
}
