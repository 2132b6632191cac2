package app.smoother.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import app.dialog.PictureToolDialog;
import h.editor.collage.app.util.BlurUtils;
import photo.travel.editor.traveldiscovery.R;

/**
 * The smoother: the photo blended with a blurred copy of itself, as strongly as the slider says.
 * The tick hands the smoothed photo to the listener, the cross hands nothing.
 */
public class SmootherDialog extends PictureToolDialog {
    public Bitmap blurred;
    public ImageView preview;

    public SmootherDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_smoother, container, false);
        preview = view.findViewById(R.id.img_smoother_preview);
        preview.setImageBitmap(bitmap);
        // The blur scales with the photo, so a large photo is smoothed as much as a small one.
        blurred = BlurUtils.blur(bitmap, 1f, Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 100));
        SeekBar strength = view.findViewById(R.id.sb_smoother);
        strength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                smooth(seekBar.getProgress());
            }
        });
        bindButtons(view, R.id.img_close_smoother, R.id.img_save_smoother);
        return view;
    }

    /** The photo with the blurred copy drawn over it at strength percent. */
    public void smooth(int strength) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(strength * 255 / 100);
        new Canvas(result).drawBitmap(blurred, 0, 0, paint);
        preview.setImageBitmap(result);
    }
}
