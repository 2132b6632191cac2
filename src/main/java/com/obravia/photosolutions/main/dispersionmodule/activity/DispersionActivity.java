/*
 * render builds each preview from the photo. It copies the photo and draws square pieces onto the
 * copy, each shifted right and up, with a number of pieces set by strength. Pieces that travel
 * further are drawn fainter. The Random is seeded with a fixed value, so the same photo and
 * strength always give the same scatter. setListener passes the save listener on as the base
 * class's apply listener.
 */
package com.obravia.photosolutions.main.dispersionmodule.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

import app.dialog.SliderToolDialog;

/**
 * Dispersion: square pieces of the photo scattered up and to the right, fading as they fly. The
 * slider sets how many pieces leave; the scatter is the same each time for the same photo.
 */
public class DispersionActivity extends SliderToolDialog {
    public interface OnDispersionSaveListener {
        void onSave(Bitmap bitmap);
    }

    public DispersionActivity() {
    }

    public DispersionActivity(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    public void setListener(OnDispersionSaveListener saveListener) {
        setOnApplyListener(saveListener::onSave);
    }

    @Override
    protected Bitmap render(int strength) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // The piece side is a thirtieth of the longer edge, at least 4; e.g. 1200x900 gives 40.
        int piece = Math.max(4, Math.max(width, height) / 30);
        // Continuing the example, 1200/40 x 900/40 is 30 x 22 = 660 cells, and strength 100 gives
        // 100 * 660 / 200 = 330 pieces, so at most half the grid moves.
        int pieces = strength * (width / piece) * (height / piece) / 200;
        // Every dx is below piece + 0.3 * width, so alpha stays above 0; e.g. width 1200 gives
        // flight 400, and dx 40 gives alpha 230.
        float flight = width * 0.3f + piece;
        Bitmap dispersed = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(dispersed);
        Paint paint = new Paint();
        Random random = new Random(7);
        for (int i = 0; i < pieces; i++) {
            // The max(1, …) keeps nextInt's bound positive when the photo is no wider or taller
            // than one piece.
            int x = random.nextInt(Math.max(1, width - piece)), y = random.nextInt(Math.max(1, height - piece));
            // dy is never positive, so pieces move up or level, never down.
            float dx = piece + random.nextFloat() * width * 0.3f, dy = -random.nextFloat() * height * 0.15f;
            paint.setAlpha(Math.round(255 * (1 - dx / flight)));
            canvas.drawBitmap(bitmap, new Rect(x, y, x + piece, y + piece),
                    new Rect(Math.round(x + dx), Math.round(y + dy), Math.round(x + dx) + piece, Math.round(y + dy) + piece), paint);
        }
        return dispersed;
    }
}
