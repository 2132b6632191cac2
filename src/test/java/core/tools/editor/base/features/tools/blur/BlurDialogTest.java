/*
 * Opens BlurDialog on a plain activity with a 200x100 red photo and a blue blur of the same size,
 * then reads pixels from the opened result and from the saved bitmap. NATIVE graphics mode gives
 * real pixel values, and the fixed screen qualifier keeps view sizes the same on every run.
 */
package core.tools.editor.base.features.tools.blur;

import static org.junit.Assert.assertEquals;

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

/** The square tool as the editor opens it: a wide red photo over a blue blurred copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BlurDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void thePhotoSitsWholeInASquareOverItsBlurAndTheSliderWidensTheBorder() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Bitmap blurred = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        blurred.eraseColor(Color.BLUE);
        List<Bitmap> saved = new ArrayList<>();
        BlurDialog.show(activity, saved::add, photo, blurred);
        AppStart.advance(50);
        BlurDialog dialog = (BlurDialog) activity.getSupportFragmentManager().findFragmentByTag("BLUR");

        // The result is a square on the photo's longer side, 200. The 100-high photo sits centred
        // at y 50 to 150, so (100,20) falls in the blue band above it and (2,100) on the photo's
        // left edge.
        Bitmap opened = dialog.result;
        assertEquals(200, opened.getHeight());
        assertEquals(Color.BLUE, opened.getPixel(100, 20));
        assertEquals(Color.RED, opened.getPixel(2, 100));

        // Releasing the border slider at 100 widens the border. After save, column 2 at y 100
        // shows blue while the centre (100,100) stays red.
        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        Bitmap square = saved.get(0);
        assertEquals(Color.BLUE, square.getPixel(2, 100));
        assertEquals(Color.RED, square.getPixel(100, 100));
    }
}
