/*
 * Robolectric test that builds a LightRayDialog from a 100x100 photo filled with rgb(40, 40, 40)
 * and collects its result through setOnApplyListener. It shows the dialog under the tag
 * "LIGHT_RAYS", calls PictureToolResults.release with 100 and clicks the save tool. It then
 * samples one point inside the first beam and one in the gap after it, both at radius 30 from the
 * top-left corner, and checks that the source photo is unchanged.
 */
package modules.editor.photo.studio.lightray;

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

/** Light rays as the editor opens them, over a dark grey photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LightRayDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void theBeamsBrightenThePhotoTheGapsLeaveItAndTheTickHandsItBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 40, 40));
        List<Bitmap> applied = new ArrayList<>();
        LightRayDialog dialog = new LightRayDialog(photo, activity, activity);
        dialog.setOnApplyListener(applied::add);
        dialog.show(activity.getSupportFragmentManager(), "LIGHT_RAYS");
        AppStart.advance(50);

        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        // Exactly one result is expected from the single tick.
        assertEquals(1, applied.size());
        Bitmap lit = applied.get(0);
        // Along the first beam, a little below the top edge, and in the gap after it.
        double beam = Math.PI / 2 / LightRayDialog.RAYS / 4, gap = beam * 3;
        // A point at radius 30 and angle a is (30 cos a, 30 sin a); beam is a quarter of one ray's
        // share of a right angle and gap is three quarters of it, both truncated to whole pixels.
        int inBeam = Color.red(lit.getPixel((int) (30 * Math.cos(beam)), (int) (30 * Math.sin(beam))));
        int inGap = Color.red(lit.getPixel((int) (30 * Math.cos(gap)), (int) (30 * Math.sin(gap))));
        // Inside the beam, red must rise above 100 from the photo's 40.
        assertTrue(inBeam > 100);
        // In the gap, red must keep the photo's 40 exactly.
        assertEquals(40, inGap);
        // The source bitmap itself must stay unchanged, so the lit picture has to be drawn into
        // another bitmap.
        assertEquals(Color.rgb(40, 40, 40), photo.getPixel(5, 1));
    }
}
