/*
 * Robolectric test that opens PresetDialog with a grey photo and a person mask, then checks the
 * picker launch, the blend through the mask and the close path. open registers a listener that
 * records each replaced bitmap and counts dismissals, shows the dialog under the tag
 * "EditImageActivity" and advances AppStart. The picker step follows the started intent into the
 * pick screen over a fake media store with one entry. The blend step then sets the second photo
 * directly with setOverlayImage rather than through the picked file.
 */
package modules.editor.effects.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.travel.activity.FakeMediaStore;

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

/** Double exposure as the editor opens it: a grey photo with a square person, a blue second photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PresetDialogTest {
    /**
     * Shared by both dialogs the test opens: the first one's save fills replaced, and the second
     * one's close only adds to dismissed.
     */
    private final List<Bitmap> replaced = new ArrayList<>();
    private int dismissed;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private PresetDialog open(AppCompatActivity activity, Bitmap photo, Bitmap person) {
        PresetDialog dialog = new PresetDialog(activity, activity, photo, person);
        dialog.setListener(new PresetDialog.Listener() {
            @Override
            public void onBitmapReplaced(Bitmap bitmap) {
                replaced.add(bitmap);
            }

            @Override
            public void onAdjustDismissed() {
                dismissed++;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "EditImageActivity");
        AppStart.advance(50);
        return dialog;
    }

    @Test
    public void theSecondPhotoIsPickedAndShowsThroughThePersonOnly() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(50, 50, 50));
        Bitmap person = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The person is a red block over columns 20 to 39 and rows 20 to 59; the rest of the mask
        // stays transparent.
        new Canvas(person).drawRect(20, 20, 40, 60, red);
        Bitmap second = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);

        PresetDialog dialog = open(activity, photo, person);
        dialog.requireView().findViewById(R.id.tv_pick_tool).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker must be started for a result, with the dialog's PICK_TYPE under KEY_TYPE and
        // 0 as the default when the extra is absent.
        assertEquals(PresetDialog.PICK_TYPE, picker.getIntExtra(PickImageActivity.KEY_TYPE, 0));
        FakeMediaStore.install("/sdcard/DCIM/lake.jpg");
        Activity pick = AppStart.follow(picker).get();
        AppStart.tapItem(pick.findViewById(R.id.rv_images), 0);
        // Tapping the only item must return its path under "selectImageLocalDouble".
        assertEquals("/sdcard/DCIM/lake.jpg", shadowOf(pick).getResultIntent().getStringExtra("selectImageLocalDouble"));

        dialog.setOverlayImage(second);
        PictureToolResults.release(dialog, 100);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        // (30, 40) lies inside the person, so red and green keep the photo's 50 while blue takes
        // the second photo's 255.
        assertEquals(Color.rgb(50, 50, 255), replaced.get(0).getPixel(30, 40));
        // (5, 5) lies outside the person and must keep the photo's rgb(50, 50, 50).
        assertEquals(Color.rgb(50, 50, 50), replaced.get(0).getPixel(5, 5));

        // A second dialog closed without saving must count exactly one dismissal.
        open(activity, photo, person).requireView().findViewById(R.id.img_close_tool).performClick();
        assertEquals(1, dismissed);
    }
}
