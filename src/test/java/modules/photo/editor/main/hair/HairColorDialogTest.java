/*
 * Opens the hair colour dialog on a 40×40 uniform grey photo, with a segmentation mask whose top
 * ten rows are white. It picks a hue, presses save and checks the saved bitmap. A pixel inside the
 * masked band must come out with green as its strongest channel, and a pixel below the band must
 * keep the exact original grey, so the dye stays inside the mask. AppStart.reset runs after each
 * test so state set through AppStart does not carry into the next one.
 */
package modules.photo.editor.main.hair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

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

/** Hair colour as the editor opens it: a grey photo whose top band the segmentation marks as hair. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HairColorDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void onlyTheHairTakesTheChosenHueAndTheTickSavesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(120, 120, 120));
        Bitmap hair = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Paint any = new Paint();
        any.setColor(Color.WHITE);
        // The white rectangle covers rows 0 to 9 across the full width. This band is the hair
        // region, so y=5 falls inside it and y=30 falls outside.
        new Canvas(hair).drawRect(0, 0, 40, 10, any);
        List<Bitmap> saved = new ArrayList<>();
        HairColorDialog dialog = new HairColorDialog(photo, new MLImageSegmentation(hair), activity, activity);
        // Saved bitmaps collect here. saved.get(0) below expects the save click to have delivered
        // one bitmap by the time it returns.
        dialog.setCallback(saved::add);
        dialog.show(activity.getSupportFragmentManager(), "CHANGE_HAIR");
        // Advances AppStart by 50 so work posted while showing the dialog runs before the hue is
        // set.
        AppStart.advance(50);

        // A third of the wheel: green.
        PictureToolResults.release(dialog, 33);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        int dyed = saved.get(0).getPixel(20, 5);
        assertTrue(Color.green(dyed) > Color.red(dyed) && Color.green(dyed) > Color.blue(dyed));
        // This is an exact equality check: any tint leaking outside the mask would change this
        // pixel.
        assertEquals(Color.rgb(120, 120, 120), saved.get(0).getPixel(20, 30));
    }
}
