/*
 * Opens the sketch dialog with a 100 by 100 photo and a matching cutout that holds only the
 * person. It reads the dialog's result straight after showing it, then saves and inspects what the
 * callback receives. The photo has a blue sky, a red person at x 40 to 59 and y 40 to 99, and a
 * black line at x 0 to 29 and y 20 to 21.
 */
package com.obravia.sketchImage;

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

/** Sketch image as the editor opens it: a red person cut out of a photo with a blue sky and a black line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogSketchImageTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void theBackgroundTurnsToPencilThePersonKeepsColourAndTheSliderBringsColourBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Paint red = new Paint();
        red.setColor(Color.RED);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        new Canvas(photo).drawRect(40, 40, 60, 100, red);
        new Canvas(photo).drawRect(0, 20, 30, 22, black);
        Bitmap person = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The cutout repeats only the red rectangle on a transparent bitmap, marking where colour
        // is kept.
        new Canvas(person).drawRect(40, 40, 60, 100, red);
        List<Bitmap> saved = new ArrayList<>();
        DialogSketchImage dialog = new DialogSketchImage(photo, person, activity, activity);
        dialog.setCallback(saved::add);
        dialog.show(activity.getSupportFragmentManager(), "SketchImage");
        AppStart.advance(50);

        Bitmap pencil = dialog.result;
        // (10,5) is flat blue sky, expected to become plain white in the pencil result.
        assertEquals(Color.WHITE, pencil.getPixel(10, 5));
        // (10,21) lies on the black line, which must stay dark: red below 128 of 255.
        assertTrue(Color.red(pencil.getPixel(10, 21)) < 128);
        // (50,70) is inside the cutout, so it keeps its exact red.
        assertEquals(Color.RED, pencil.getPixel(50, 70));

        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        // After release with 100, the saved sky is blue again, unlike the white pencil result,
        // while the person stays red.
        assertEquals(Color.BLUE, saved.get(0).getPixel(10, 5));
        assertEquals(Color.RED, saved.get(0).getPixel(50, 70));
    }
}
