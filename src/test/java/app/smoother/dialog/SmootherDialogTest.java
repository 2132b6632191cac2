/*
 * Checks that the smoother softens a hard edge in a 200 × 100 photo that is black for x below 100
 * and white from 100 on. PictureToolResults opens the dialog and collects what it applies. After
 * release is called with 100, tapping the tick must deliver exactly one bitmap, with a grey edge
 * and the far right still white, while the input photo keeps its hard edge.
 */
package app.smoother.dialog;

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

import app.dialog.PictureToolResults;
import photo.travel.editor.traveldiscovery.R;

/** The smoother as the editor opens it, on a photo that is black on the left and white on the right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SmootherDialogTest {
    /**
     * Collects the bitmaps the dialog applies; fresh for each test.
     */
    private final PictureToolResults results = new PictureToolResults();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void theSliderSoftensTheEdgeAndTheTickHandsTheSoftenedPhotoBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        // Fills x 0–99 black and leaves x 100–199 white.
        new Canvas(photo).drawRect(0, 0, 100, 100, black);

        SmootherDialog dialog = results.open(activity, new SmootherDialog(activity, activity, photo), "SMOOTHER");
        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        assertEquals(1, results.applied.size());
        int edge = Color.red(results.applied.get(0).getPixel(100, 50));
        // Pixel (100, 50), the first white column, must have a red value strictly between 40 and
        // 215. Such a grey appears only if the edge was softened.
        assertTrue(edge > 40 && edge < 215);
        // The input photo still has black at x = 99, so the softened result is a separate bitmap.
        assertEquals(Color.BLACK, photo.getPixel(99, 50));
        // x = 190 is far from the edge and stays pure white.
        assertEquals(Color.WHITE, results.applied.get(0).getPixel(190, 50));
    }
}
