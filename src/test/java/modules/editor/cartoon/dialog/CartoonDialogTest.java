/*
 * Robolectric test that opens CartoonDialog on a 256x40 grey ramp, where column x is rgb(x, x, x),
 * with a black square over columns 100 to 139 and rows 10 to 29. It finds the dialog by the tag
 * "CARTOON", calls PictureToolResults.release on it with 100 and clicks the save tool. It then
 * reads the first bitmap handed to saved::add to check the colour bands and the dark edge.
 */
package modules.editor.cartoon.dialog;

import static org.junit.Assert.assertEquals;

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

/** Cartoon as the editor opens it, on a smooth grey ramp with a dark square. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartoonDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void colourFallsIntoFewBandsEdgesTurnDarkAndTheTickHandsItToTheEditor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(256, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 256; x++) {
            // Each column gets its own grey, so the row holds 256 distinct colours before the
            // effect.
            for (int y = 0; y < 40; y++) photo.setPixel(x, y, Color.rgb(x, x, x));
        }
        Paint dark = new Paint();
        dark.setColor(Color.BLACK);
        new Canvas(photo).drawRect(100, 10, 140, 30, dark);
        List<Bitmap> saved = new ArrayList<>();
        CartoonDialog.show(activity, photo, saved::add, activity);
        // The dialog is looked up only after this advance, so the show must be complete by then.
        AppStart.advance(50);
        CartoonDialog dialog = (CartoonDialog) activity.getSupportFragmentManager().findFragmentByTag("CARTOON");

        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        Bitmap cartoon = saved.get(0);
        java.util.Set<Integer> greys = new java.util.HashSet<>();
        // Row 2 lies above the square and holds only the ramp; its 256 greys are expected to fall
        // into exactly 3 colours.
        for (int x = 0; x < 256; x++) greys.add(cartoon.getPixel(x, 2));
        assertEquals(3, greys.size());
        // Column 99 sits just left of the square's edge at 100, at its middle row 20, so the
        // rgb(99, 99, 99) there is expected to become the dark edge colour rgb(20, 20, 20).
        assertEquals(Color.rgb(20, 20, 20), cartoon.getPixel(99, 20));
    }
}
