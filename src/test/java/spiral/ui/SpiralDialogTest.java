/*
 * Drives the spiral dialog with a 200×100 grey photo and a person bitmap holding a red block. It
 * checks group and item selection, the four-layer frame, the two spiral halves dragging together,
 * saving, the reward gate on a locked item, premium sharing and the two-step close. open reuses
 * one activity per test and initialises the reward ad manager once; each call opens a new dialog
 * whose saved bitmaps go to captured. clickAndWait and the fixed AppStart advances let posted work
 * run before the assertions. The helpers read the save icon's resource id and the x translation of
 * an ImageTouchView's placement matrix.
 */
package spiral.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.libtravel.customview.ImageTouchView;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.manager.RewardAdManager;
import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

/** The spiral tool, opened as the photo editor opens it: a grey photo and a red cut-out person. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpiralDialogTest {
    /**
     * Receives each saved frame. JUnit makes a new list per test instance, so its size counts
     * every save within that test.
     */
    private final List<Bitmap> captured = new ArrayList<>();
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private SpiralDialog open() {
        // The activity is created once, so a second open in the same test shares its fragment
        // manager and the initialised reward ad manager.
        if (activity == null) {
            activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            RewardAdManager.getInstance().init(activity.getApplicationContext());
        }
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        Bitmap person = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red block covers x 80 to 119 and y 20 to 99, centred horizontally in the 200-pixel
        // width.
        new Canvas(person).drawRect(80, 20, 120, 100, red);
        SpiralDialog dialog = SpiralDialog.showSpiralDialog(activity, photo, person, captured::add);
        AppStart.advance(800);
        return dialog;
    }

    private static void clickAndWait(View view) {
        view.performClick();
        AppStart.advance(700);
    }

    private static int saveIcon(SpiralDialog dialog) {
        return shadowOf(dialog.imgSaveGroup.getDrawable()).getCreatedFromResId();
    }

    private static float translateX(ImageTouchView view) {
        float[] values = new float[9];
        view.getPlacement().getValues(values);
        // MTRANS_X of the 3×3 matrix is the horizontal offset, so a drag shows up as a change in
        // this value.
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void aGroupThenAnItemStacksTheHalvesAroundThePersonTheyMoveTogetherAndSaveHandsTheFrameBack() throws Exception {
        SpiralDialog dialog = open();
        // The frame has four children; children 1 and 3 are read below as the bottom and top
        // halves.
        assertEquals(4, dialog.layoutFrames.getChildCount());
        AppStart.tapItem(dialog.rcvGroup, 3);
        // Picking group 3 switches the flipper to its item page, index 2.
        assertEquals(2, dialog.viewFlipper.getDisplayedChild());
        // The items loaded are group 3's, whose bottom names begin with 03_.
        assertTrue(dialog.spiralItems.get(0).getBottomName().startsWith("03_"));
        AppStart.tapItem(dialog.rcvSpiral, 2);
        ImageTouchView bottom = (ImageTouchView) dialog.layoutFrames.getChildAt(1);
        ImageTouchView top = (ImageTouchView) dialog.layoutFrames.getChildAt(3);
        // The halves load later, so both drawables must be present before the drag.
        AppStart.waitFor(() -> bottom.getDrawable() != null && top.getDrawable() != null);
        assertEquals(View.GONE, dialog.loadingView.getVisibility());
        // Child 0 fills the frame's full width.
        assertEquals(dialog.layoutFrames.getWidth(), dialog.layoutFrames.getChildAt(0).getWidth());

        float before = translateX(bottom);
        long t = SystemClock.uptimeMillis();
        top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 130, 100, 0));
        // Dragging only the top half 30 pixels right moves the bottom half by the same 30, so the
        // two placements stay equal.
        assertEquals(before + 30, translateX(bottom), 0.01f);
        assertEquals(translateX(top), translateX(bottom), 0.01f);

        clickAndWait(dialog.imgSaveGroup);
        assertEquals(1, captured.size());
        // The captured frame has the width of layoutFrames, and the dialog then removes itself.
        assertEquals(dialog.layoutFrames.getWidth(), captured.get(0).getWidth());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SpiralDialog"));
    }

    @Test
    public void anItemPastTheFreeOnesNeedsTheRewardForBothSavesAndPremiumSavesFreely() throws Exception {
        SpiralDialog dialog = open();
        AppStart.tapItem(dialog.rcvGroup, 0);
        // Item 10 of group 0 is past the free ones, so the save icon is the crown.
        AppStart.tapItem(dialog.rcvSpiral, 10);
        assertEquals(R.drawable.ic_crown_row, saveIcon(dialog));
        // While the item is locked, neither btnSave nor imgSaveGroup gives a result: nothing is
        // captured and no activity starts.
        clickAndWait(dialog.btnSave);
        clickAndWait(dialog.imgSaveGroup);
        assertTrue(captured.isEmpty());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // The reward dialog is found by the tag "TAG".
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        reward.requireView().findViewById(R.id.btn_watch_video).performClick();
        // After the watch button is clicked, imgSaveGroup saves the frame.
        clickAndWait(dialog.imgSaveGroup);
        assertEquals(1, captured.size());

        // With premium set, the next dialog's item 11 of group 5 shows the yes icon instead of the
        // crown.
        PremiumUtils.setPremium(true);
        dialog = open();
        AppStart.tapItem(dialog.rcvGroup, 5);
        AppStart.tapItem(dialog.rcvSpiral, 11);
        assertEquals(R.drawable.yes, saveIcon(dialog));
        // btnSave starts SaveAndShareActivity. The test waits for that start, then checks that the
        // path extra names a non-empty file.
        clickAndWait(dialog.btnSave);
        AppStart.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("path")).length() > 0);
    }

    @Test
    public void closeGoesBackToTheGroupsThenLeavesWithoutAResult() {
        SpiralDialog dialog = open();
        AppStart.tapItem(dialog.rcvGroup, 1);
        clickAndWait(dialog.imgCloseGroup);
        // The first close goes from the item page back to the group page, index 1, and the close
        // icon changes to ic_close.
        assertEquals(1, dialog.viewFlipper.getDisplayedChild());
        assertEquals(R.drawable.ic_close, shadowOf(dialog.imgCloseGroup.getDrawable()).getCreatedFromResId());
        // The second close dismisses the dialog with nothing captured.
        clickAndWait(dialog.imgCloseGroup);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SpiralDialog"));
        assertTrue(captured.isEmpty());
    }
}
