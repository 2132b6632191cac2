/*
 * Robolectric test that opens CropDialog on a 200x100 photo whose left half is red and right half
 * white. It finds the dialog by the tag "CROP", taps item 1 in the tool list and clicks the save
 * tool. It then checks the first cropped bitmap's size and the colours on each side of its centre.
 */
package modules.editor.photo.studio.ui.tools.crop;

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

import photo.travel.editor.traveldiscovery.R;

/** Crop as the editor opens it, on a 200 x 100 photo with a red left half. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void aRatioCutsTheCentreInThatRatioAndTheTickHandsItToTheEditor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(0, 0, 100, 100, red);
        List<Bitmap> cropped = new ArrayList<>();
        CropDialog.show(activity, cropped::add, photo);
        AppStart.advance(50);
        CropDialog dialog = (CropDialog) activity.getSupportFragmentManager().findFragmentByTag("CROP");

        // Item 1 of the tool list is expected to pick a square ratio.
        AppStart.tapItem(dialog.requireView().findViewById(R.id.rv_tool), 1);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        Bitmap square = cropped.get(0);
        // A square cut from the 200x100 photo is limited by the height, so the result must be
        // 100x100.
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());
        // A centred 100x100 cut takes x 50 to 149 of the photo, so output x 40 is photo x 90 and
        // red, and output x 60 is photo x 110 and white.
        assertEquals(Color.RED, square.getPixel(40, 50));
        assertEquals(Color.WHITE, square.getPixel(60, 50));
    }
}
