/*
 * Robolectric tests, on a 360x640dp xhdpi screen with native graphics, that open MirrorImageDialog
 * over a 100x100 bitmap whose left half is red and right half white. They drive the mode buttons,
 * ratio list, effect, frame and shape tabs, save button and rotation through the real views. open
 * builds the activity once, initialises the reward manager and shows the dialog with saved::add as
 * its result callback; click, export and crownOrYes wrap a view click, the bitmap export and a
 * read of the save button's icon. The activity and the saved list are shared by every open in one
 * test, so save counts add up across dialogs.
 */
package mirror.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import ads.manager.RewardAdManager;
import app.store.billing.util.PremiumUtils;
import photo.editor.mirror.R;

/** The mirror tool, opened as the photo editor opens it: a picture red on the left, white on the right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MirrorImageDialogTest {
    /**
     * Holds each bitmap a dialog hands back; every dialog a test opens adds to the same list, so
     * the expected sizes are running totals.
     */
    private final List<Bitmap> saved = new ArrayList<>();
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private MirrorImageDialog open() {
        // Reusing a non-null activity lets the rotation test supply its controller's activity
        // before the first open.
        if (activity == null) {
            activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            RewardAdManager.getInstance().init(activity.getApplicationContext());
        }
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // Columns 0 to 49 stay red and 50 to 99 turn white, so each side of a mirrored export can
        // be told apart by colour.
        canvas.drawRect(50, 0, 100, 100, white);
        MirrorImageDialog dialog = MirrorImageDialog.show(activity, picture, activity, saved::add);
        // Opening waits 500 on AppStart, five times what a click waits, before the test reads the
        // dialog's fields.
        AppStart.advance(500);
        return dialog;
    }

    private static void click(MirrorImageDialog dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        AppStart.advance(100);
    }

    private static Bitmap export(MirrorImageDialog dialog) {
        // Exports through the view's static helper at the dialog's viewWidth and viewHeight.
        return MirrorImageDialog.MirrorView.exportBitmap(dialog.mirrorView, dialog.viewWidth, dialog.viewHeight);
    }

    private static int crownOrYes(MirrorImageDialog dialog) {
        // Returns the resource id the save button's drawable was created from; the tests expect
        // ic_crown_row when a shape needs the reward and yes once premium is set.
        return shadowOf(dialog.saveButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachModeMirrorsTheCropAndTallRatiosFitTheViewAndDragMovesTheCrop() {
        MirrorImageDialog dialog = open();
        int[] modes = {R.id.button_m1, R.id.button_m2, R.id.button_m3, R.id.button_m4, R.id.button_m5, R.id.button_m6, R.id.button_m7,
                R.id.button_m8, R.id.button_m9, R.id.button_m10, R.id.button_m11, R.id.button_m12, R.id.button_m13, R.id.button_m14, R.id.button_m15};
        // The i-th of the 15 buttons must set both the view's currentIndex and the dialog's
        // selectedMode to i, so the order of modes is the index order.
        for (int i = 0; i < modes.length; i++) {
            click(dialog, modes[i]);
            assertEquals(i, dialog.mirrorView.currentIndex);
            assertEquals(i, dialog.selectedMode);
        }
        click(dialog, R.id.button_m1);
        // m1 is expected to give red at both outer edges with white just left of the centre line.
        Bitmap left = export(dialog);
        assertEquals(Color.RED, left.getPixel(2, 10));
        assertEquals(Color.WHITE, left.getPixel(left.getWidth() / 2 - 3, 10));
        assertEquals(Color.RED, left.getPixel(left.getWidth() - 3, 10));
        click(dialog, R.id.button_m2);
        // m2 is expected to give white at both outer edges instead.
        Bitmap right = export(dialog);
        assertEquals(Color.WHITE, right.getPixel(2, 10));
        assertEquals(Color.WHITE, right.getPixel(right.getWidth() - 3, 10));

        click(dialog, R.id.button_mirror_ratio);
        ViewGroup ratios = dialog.requireView().findViewById(R.id.mirror_ratio_list);
        // Child 10 of the ratio list is expected to be 9:16; with it, modes m3 and m5 must keep
        // the tile inside the view height and hold that width-to-height ratio within 0.01.
        ratios.getChildAt(10).performClick();
        for (int mode : new int[]{R.id.button_m3, R.id.button_m5}) {
            click(dialog, mode);
            RectF bounds = dialog.mirrorView.getCurrentTile().bounds;
            assertTrue(bounds.top >= 0 && bounds.bottom <= dialog.viewHeight);
            assertEquals(9f / 16f, bounds.width() / bounds.height(), 0.01f);
        }

        click(dialog, R.id.button_m1);
        ratios.getChildAt(0).performClick();
        float before = dialog.mirrorView.getCurrentTile().getSourceRectF().left;
        long t = SystemClock.uptimeMillis();
        // A 10 px drag to the right, from (500, 300) to (510, 300), is expected to move the source
        // rectangle's left edge by exactly 10, within 0.01.
        dialog.mirrorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0));
        dialog.mirrorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 510, 300, 0));
        assertEquals(before + 10, dialog.mirrorView.getCurrentTile().getSourceRectF().left, 0.01f);
    }

    @Test
    public void effectAndFrameTabsKeepOnOkAndGoBackOnCancelAndCloseReturnsNothing() {
        MirrorImageDialog dialog = open();
        click(dialog, R.id.button_mirror_effect);
        // The effect tab is child 3 of the flipper; after Cancel the flipper must show child 4.
        assertEquals(3, dialog.viewFlipper.getDisplayedChild());
        AppStart.tapItem(dialog.effectRecycler, 1);
        // Effect item 1 is expected to make the overlay grey, with red equal to green and not
        // zero.
        int grey = dialog.overlayBitmap.getPixel(10, 10);
        assertEquals(Color.red(grey), Color.green(grey));
        assertNotEquals(0, Color.red(grey));
        click(dialog, R.id.buttonCancel);
        // Cancel has to drop the overlay bitmap, leaving the field null.
        assertNull(dialog.overlayBitmap);
        assertEquals(4, dialog.viewFlipper.getDisplayedChild());

        click(dialog, R.id.button_mirror_frame);
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.mirror_frame_panel).getVisibility());
        ((ViewGroup) dialog.requireView().findViewById(R.id.mirror_frame_list)).getChildAt(0).performClick();
        // Frame 0 sets the view's frame bitmap; OK keeps it, and reopening the tab and cancelling
        // with no new choice must leave that same instance.
        Bitmap frame = dialog.mirrorView.frameBitmap;
        assertNotNull(frame);
        click(dialog, R.id.buttonOk);
        click(dialog, R.id.button_mirror_frame);
        click(dialog, R.id.buttonCancel);
        assertEquals(frame, dialog.mirrorView.frameBitmap);

        click(dialog, R.id.closeScreen);
        // Close waits 700 before the fragment is expected to be gone, and nothing may have reached
        // saved.
        AppStart.advance(700);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MirrorImageDialog"));
        assertTrue(saved.isEmpty());
    }

    @Test
    public void aFreeSaveHandsTheBitmapBackAShapePastTheFreeOnesNeedsTheRewardAndPremiumSavesFreely() throws Exception {
        MirrorImageDialog dialog = open();
        dialog.saveButton.performClick();
        AppStart.advance(700);
        assertEquals(1, saved.size());
        // One free save gives one bitmap, 720 px wide: the 360dp screen width at the xhdpi factor
        // of 2.
        assertEquals(720, saved.get(0).getWidth());

        dialog = open();
        click(dialog, R.id.button_mirror_3d);
        // Shape item 11 is expected to set currentIndex to 1 and switch the save button to the
        // crown icon.
        AppStart.tapItem(dialog.shapeRecycler, 11);
        assertEquals(1, dialog.mirrorView.currentIndex);
        assertEquals(R.drawable.ic_crown_row, crownOrYes(dialog));
        MirrorImageDialog shaped = dialog;
        // Waits until the border bitmap for that shape exists before saving.
        AppStart.waitFor(() -> shaped.mirrorView.borderBitmap != null);
        dialog.saveButton.performClick();
        AppStart.advance(700);
        // This save is held back: the count stays at 1, and the reward dialog tagged "TAG" is
        // expected to be shown instead.
        assertEquals(1, saved.size());
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        // The watch button's id comes from the R class of the package that holds the reward
        // dialog's layout.
        reward.requireView().findViewById(photo.travel.editor.traveldiscovery.R.id.btn_watch_video).performClick();
        dialog.saveButton.performClick();
        AppStart.advance(700);
        assertEquals(2, saved.size());
        // After that save, neither premium nor the reward unlock is expected to remain set.
        assertTrue(!PremiumUtils.isPremium() && !PremiumUtils.isRewardUnlocked());

        PremiumUtils.setPremium(true);
        dialog = open();
        AppStart.tapItem(dialog.shapeRecycler, 11);
        // With premium on, the same shape item is expected to show the yes icon and save without
        // the reward.
        assertEquals(R.drawable.yes, crownOrYes(dialog));
        dialog.saveButton.performClick();
        AppStart.advance(700);
        assertEquals(3, saved.size());
    }

    @Test
    public void aRotationKeepsTheShapesOnceAndTheButtonsWorkAndARestoreWithoutThePhotoCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Set before open, so open uses this controller's activity and recreate acts on the
        // activity that hosts the dialog.
        activity = screen.get();
        MirrorImageDialog dialog = open();
        int shapes = dialog.shapeItems.size();
        screen.recreate();
        AppStart.advance(500);
        assertEquals(dialog, screen.get().getSupportFragmentManager().findFragmentByTag("MirrorImageDialog"));
        // Recreation must keep the same fragment instance, and its shape list must keep the same
        // size rather than grow.
        assertEquals(shapes, dialog.shapeItems.size());
        click(dialog, R.id.button_m2);
        assertEquals(1, dialog.selectedMode);
        click(dialog, R.id.button_mirror_3d);
        assertEquals(1, dialog.selectedTab);

        Bundle state = new Bundle();
        screen.saveInstanceState(state);
        // The state is saved first and the static source bitmap cleared after; an activity
        // restored from that state must end up without the dialog.
        MirrorImageDialog.sourceBitmap = null;
        AppCompatActivity restored = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        AppStart.advance(500);
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("MirrorImageDialog"));
    }
}
