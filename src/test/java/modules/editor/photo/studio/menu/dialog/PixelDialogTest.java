/*
 * Robolectric test that opens PixelDialog on a 200x200 photo whose columns alternate black and
 * white one pixel at a time. It finds the dialog by the tag "PIXEL", calls
 * PictureToolResults.release with 100 and clicks the save tool. It then checks the first saved
 * bitmap for size, shared blocks and the averaged colour.
 */
package modules.editor.photo.studio.menu.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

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

/** Pixel as the editor opens it, on a photo striped black and white every pixel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PixelDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void theSliderMakesBlocksOfOneColourAndTheTickHandsThemToTheEditor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            // Even columns are black and odd ones white, so any two neighbours differ before the
            // effect.
            for (int y = 0; y < 200; y++) photo.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
        }
        List<Bitmap> saved = new ArrayList<>();
        PixelDialog.show(activity, photo, saved::add, activity);
        AppStart.advance(50);
        // The dialog is looked up only after the advance, so the show must be complete by then.
        PixelDialog dialog = (PixelDialog) activity.getSupportFragmentManager().findFragmentByTag("PIXEL");

        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        Bitmap blocks = saved.get(0);
        // The output must keep the photo's 200 px width.
        assertEquals(200, blocks.getWidth());
        // (0, 0) and (5, 5) are expected to fall in one block and share a colour, so blocks must
        // be at least 6 px across.
        assertEquals(blocks.getPixel(0, 0), blocks.getPixel(5, 5));
        // Red within 40 of 128 matches black and white averaged over a block.
        assertTrue(Math.abs(Color.red(blocks.getPixel(0, 0)) - 128) < 40);
    }
}
