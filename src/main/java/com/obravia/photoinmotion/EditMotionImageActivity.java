package com.obravia.photoinmotion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import app.dialog.SliderToolDialog;

import photo.travel.editor.traveldiscovery.R;

/**
 * The motion tool: the editor's photo (MainApp.sharedBitmap) streaked sideways, as far as the
 * slider says. The tick leaves the picture in MainApp.pendingBitmap for the editor and closes;
 * the cross closes without it.
 */
public class EditMotionImageActivity extends AppCompatActivity {
    /** How many shifted copies make the streak. */
    public static final int STEPS = 12;

    public Bitmap bitmap;
    public Bitmap result;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_picture_slider);
        bitmap = MainApp.sharedBitmap;
        result = bitmap;
        preview = findViewById(R.id.img_tool_preview);
        preview.setImageBitmap(bitmap);
        SliderToolDialog.onRelease(findViewById(R.id.sb_tool), length -> {
            result = streak(bitmap, length * bitmap.getWidth() / 500f);
            preview.setImageBitmap(result);
        });
        findViewById(R.id.img_close_tool).setOnClickListener(v -> finish());
        findViewById(R.id.img_save_tool).setOnClickListener(v -> {
            MainApp.pendingBitmap = result;
            finish();
        });
    }

    /** The average of STEPS copies of the photo, shifted evenly up to length pixels to the right. */
    public static Bitmap streak(Bitmap photo, float length) {
        Bitmap streaked = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(streaked);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int k = 2; k <= STEPS; k++) {
            // Drawing copy k at 1/k over the average of the first k - 1 keeps all copies equal.
            paint.setAlpha(255 / k);
            canvas.drawBitmap(photo, length * (k - 1) / (STEPS - 1), 0, paint);
        }
        return streaked;
    }
}
