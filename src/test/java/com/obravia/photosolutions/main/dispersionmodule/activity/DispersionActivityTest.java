/*
 * Shows the dispersion dialog on a plain host activity with a 120 by 90 photo, red on x 0 to 59
 * and blue on x 60 to 119. It then clicks save and checks what the listener receives. Any red
 * found in the right half must come from the effect, and the unchanged photo shows the source
 * itself was not painted on.
 */
package com.obravia.photosolutions.main.dispersionmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.dialog.PictureToolResults;
import photo.travel.editor.traveldiscovery.R;

/** Dispersion as the editor opens it, on a photo red on the left and blue on the right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DispersionActivityTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void piecesOfTheLeftFlyIntoTheRightAndTheTickSavesThePicture() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(0, 0, 60, 90, red);
        List<Bitmap> saved = new ArrayList<>();
        DispersionActivity dialog = new DispersionActivity(activity, activity, photo);
        // The cast gives the method reference its listener type; each saved picture is appended to
        // saved.
        dialog.setListener((DispersionActivity.OnDispersionSaveListener) saved::add);
        dialog.show(activity.getSupportFragmentManager(), "dispersionEdit");
        // 50 ms lets the dialog create its view before the test reads it.
        AppStart.advance(50);

        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        // One click must deliver exactly one picture.
        assertEquals(1, saved.size());
        int reddish = 0;
        for (int x = 60; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                // Pure blue has red 0, so any pixel in columns 60 to 119 with red above 0 counts
                // as a carried piece.
                if (Color.red(saved.get(0).getPixel(x, y)) > 0) reddish++;
            }
        }
        assertTrue(reddish > 0);
        assertEquals(Color.BLUE, photo.getPixel(100, 45));
    }
}
