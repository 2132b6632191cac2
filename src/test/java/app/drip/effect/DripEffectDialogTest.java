/*
 * Robolectric tests of DripEffectDialog with native graphics on a fixed 360x640 dp screen, so
 * pixels in its preview can be counted. Each test opens the dialog on a blank 100x100 photo and a
 * person bitmap, picks styles, colours and backgrounds, drags on the image, and then saves or
 * closes. The results list collects what the dialog hands back through its callback.
 */
package app.drip.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import ads.manager.RewardAdManager;
import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

/** The drip tool, opened as the photo editor opens it: a red person standing on the bottom edge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DripEffectDialogTest {
    /**
     * Filled by the dialog's result callback, with one entry per saved picture.
     */
    private final List<Bitmap> results = new ArrayList<>();
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private DripEffectDialog open() throws Exception {
        // JUnit makes a new test object for each test, so later open() calls in the same test
        // share one activity, and the reward manager init runs once.
        if (activity == null) {
            activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            RewardAdManager.getInstance().init(activity.getApplicationContext());
        }
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap person = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // A red block at x 30..70, y 40..100 of 100 px, so the person touches the bottom edge.
        new Canvas(person).drawRect(30, 40, 70, 100, red);
        DripEffectDialog dialog = DripEffectDialog.newInstance(activity, photo, person, activity, results::add);
        // Returns only once the draw flag and both images are set, since the tests read them at
        // once.
        AppStart.waitFor(() -> dialog.drawStatus && dialog.sourceImage != null && dialog.previewBitmap != null);
        return dialog;
    }

    private static int countColor(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    private static void save(DripEffectDialog dialog) {
        dialog.imgSave.performClick();
        // 700 ms lets the save, or the dialog's removal, finish before results are checked.
        AppStart.advance(700);
    }

    @Test
    public void aStyleAndAColourTintTheDripWithNoGuideLineAndSaveHandsThePictureBack() throws Exception {
        DripEffectDialog dialog = open();
        AppStart.tapItem(dialog.recyclerViewStyles, 3);
        // yAxis of -4 is taken as the sign that the style is drawn; after that, no green pixel,
        // and so no guide line, may be in the preview.
        AppStart.waitFor(() -> dialog.sourceImage != null && dialog.yAxis == -4);
        assertEquals(0, countColor(dialog.previewBitmap, Color.GREEN));

        ViewGroup colours = dialog.styleHorizontal;
        // Colour child 2 maps to colors[1], one place off, and becomes bordercolor; the preview
        // must show that colour while the red person stays.
        colours.getChildAt(2).performClick();
        int chosen = dialog.colors[1];
        assertEquals(chosen, dialog.bordercolor);
        assertTrue(countColor(dialog.previewBitmap, chosen) > 0);
        assertTrue(countColor(dialog.previewBitmap, Color.RED) > 0);

        save(dialog);
        assertEquals(1, results.size());
        // The saved picture keeps mainImage's width, and the dialog removes itself from the
        // fragment manager.
        assertEquals(dialog.mainImage.getWidth(), results.get(0).getWidth());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DripEffectDialog.logTag));
    }

    @Test
    public void aBackgroundFillsTheDripWhiteAndMovesAndThePersonMovesWhileTheCheckIsOn() throws Exception {
        DripEffectDialog dialog = open();
        TabLayout tabs = dialog.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals(1, dialog.promode);
        AppStart.tapItem(dialog.recyclerViewAll, 2);
        AppStart.waitFor(() -> dialog.BUpdated != null);
        // With a background chosen the drip is white, and tapping a colour leaves it white.
        assertEquals(Color.WHITE, dialog.bordercolor);
        dialog.styleHorizontal.getChildAt(2).performClick();
        assertEquals(Color.WHITE, dialog.bordercolor);

        long t = SystemClock.uptimeMillis();
        int before = dialog.brushOffsetX;
        // A 60 px drag to the right on the image must raise brushOffsetX.
        dialog.mainImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        dialog.mainImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160, 100, 0));
        assertTrue(dialog.brushOffsetX > before);

        // With the person check on, brush is true and the same drag moves the person instead,
        // shown by a non-zero x__main.
        dialog.img_people_check.performClick();
        assertTrue(dialog.brush);
        dialog.mainImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_DOWN, 100, 100, 0));
        dialog.mainImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 160, 100, 0));
        assertNotEquals(0, dialog.x__main);

        // Item 0 removes the background.
        AppStart.tapItem(dialog.recyclerViewAll, 0);
        assertNull(dialog.BUpdated);
    }

    @Test
    public void aStylePastTheFreeOnesNeedsTheRewardPremiumSavesFreelyAndCloseReturnsNothing() throws Exception {
        DripEffectDialog dialog = open();
        AppStart.tapItem(dialog.recyclerViewStyles, 11);
        AppStart.waitFor(() -> dialog.yAxis == -4);
        // Style 11 lies past the free ones: the save button shows the crown, and a save hands
        // nothing back but opens the reward dialog tagged TAG. After its watch button, a save
        // hands a picture back.
        assertEquals(R.drawable.ic_crown_row, shadowOf(dialog.imgSave.getDrawable()).getCreatedFromResId());
        save(dialog);
        assertTrue(results.isEmpty());
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        reward.requireView().findViewById(R.id.btn_watch_video).performClick();
        save(dialog);
        assertEquals(1, results.size());

        // A premium user saves the same style with no reward, and closing a third dialog removes
        // it without adding a result.
        PremiumUtils.setPremium(true);
        DripEffectDialog premium = open();
        AppStart.tapItem(premium.recyclerViewStyles, 11);
        save(premium);
        assertEquals(2, results.size());

        DripEffectDialog closed = open();
        closed.img_close.performClick();
        AppStart.advance(700);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DripEffectDialog.logTag));
        assertEquals(2, results.size());
    }
}
