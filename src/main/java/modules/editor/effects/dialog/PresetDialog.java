package modules.editor.effects.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.dialog.PictureToolDialog;
import app.dialog.SliderToolDialog;
import app.editor.shared.util.photo.picker.ui.PhotoPicker;
import photo.travel.editor.traveldiscovery.R;

/**
 * Double exposure: a second photo shows through the cut-out person, screened over them as
 * strongly as the slider says; the rest of the photo stays as it is. The second photo is picked
 * with the picker, and the editor hands it in through setOverlayImage.
 */
public class PresetDialog extends SliderToolDialog {
    public interface Listener {
        void onBitmapReplaced(Bitmap bitmap);

        void onAdjustDismissed();
    }

    /** The picker's type for the second photo; its pick comes back as selectImageLocalDouble. */
    public static final int PICK_TYPE = 144;

    public final Bitmap person;
    public Bitmap overlay;

    public PresetDialog() {
        this.person = null;
    }

    public PresetDialog(Context context, Activity activity, Bitmap photo, Bitmap person) {
        super(context, activity, photo);
        this.person = person;
    }

    public void setListener(Listener listener) {
        setListener(new PictureToolDialog.Listener() {
            @Override
            public void onApply(Bitmap bitmap) {
                listener.onBitmapReplaced(bitmap);
            }

            @Override
            public void onCancel() {
                listener.onAdjustDismissed();
            }
        });
    }

    public void setOverlayImage(Bitmap overlay) {
        this.overlay = overlay;
        result = render(slider.getProgress());
        preview.setImageBitmap(result);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View pick = view.findViewById(R.id.tv_pick_tool);
        pick.setVisibility(View.VISIBLE);
        pick.setOnClickListener(v -> PhotoPicker.builder().setPhotoCount(1).start(activity, PhotoPicker.REQUEST_CODE, PICK_TYPE));
        return view;
    }

    @Override
    protected Bitmap render(int strength) {
        if (overlay == null) return bitmap;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        Rect whole = new Rect(0, 0, width, height);
        // The second photo, cut to the person's shape and faded to the slider's strength.
        Bitmap inside = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cut = new Canvas(inside);
        cut.drawBitmap(person, null, whole, null);
        Paint keep = new Paint(Paint.FILTER_BITMAP_FLAG);
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        keep.setAlpha(strength * 255 / 100);
        cut.drawBitmap(overlay, null, whole, keep);
        Bitmap exposed = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint screen = new Paint();
        screen.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        new Canvas(exposed).drawBitmap(inside, 0, 0, screen);
        return exposed;
    }
}
