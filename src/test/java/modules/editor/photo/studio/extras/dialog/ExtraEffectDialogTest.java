/*
 * Robolectric test that opens ExtraEffectDialog on a 200x200 photo of black and white stripes with
 * a red block, passing a person mask that covers the same block. It finds the dialog by the tag
 * "PORTRAIT", calls PictureToolResults.release on it with 100 and clicks the save tool. It then
 * reads the first saved bitmap to check that the stripes are mixed while the block stays pure red.
 */
package modules.editor.photo.studio.extras.dialog;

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

/** Portrait as the editor opens it: a red person before a black-and-white striped background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExtraEffectDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void theBackgroundBlursThePersonStaysSharpAndTheTickSavesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawColor(Color.BLACK);
        // White stripes 4 px wide start every 8 px, so columns 0 to 3 are white, 4 to 7 black, and
        // so on.
        for (int x = 0; x < 200; x += 8) canvas.drawRect(x, 0, x + 4, 200, white);
        Paint red = new Paint();
        red.setColor(Color.RED);
        Bitmap person = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        new Canvas(person).drawRect(80, 80, 120, 200, red);
        // The block is drawn both into the photo and into the mask at columns 80 to 119, rows 80
        // to 199, so the mask matches what the photo shows.
        canvas.drawRect(80, 80, 120, 200, red);
        List<Bitmap> saved = new ArrayList<>();
        ExtraEffectDialog.show(activity, photo, person, saved::add, activity);
        AppStart.advance(50);
        ExtraEffectDialog dialog = (ExtraEffectDialog) activity.getSupportFragmentManager().findFragmentByTag("PORTRAIT");

        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        Bitmap portrait = saved.get(0);
        int stripe = Color.red(portrait.getPixel(1, 20));
        // (1, 20) starts white at 255; the background there is expected to mix with the black
        // beside it to a red between 60 and 200, which rules out both the untouched value and a
        // full wash to black.
        assertTrue(stripe > 60 && stripe < 200);
        // (100, 150) lies inside the mask and must stay exactly red.
        assertEquals(Color.RED, portrait.getPixel(100, 150));
    }
}
