/*
 * Drives the colour splash dialog end to end on 100×100 bitmaps, a red source and grey copies, and
 * reads result pixels through splashView.getResultBitmap. open builds the dialog, advances
 * AppStart by 1500, closes any tutorial and waits for a mask pair, which every later pixel check
 * needs. The first test walks through a shape change, draw mode with a brush size, a stroke, undo
 * and redo, blur and save. It then checks that dismissing during a shape load clears the window's
 * not-touchable flag. The second test checks that a locked shape saves only after the reward, and
 * that a premium user saves without it.
 */
package photo.editor.splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ads.manager.RewardAdManager;
import app.store.billing.util.PremiumUtils;
import photo.editor.app.main.feature.model.MaskPair;
import photo.travel.editor.traveldiscovery.R;

/** Colour splash, opened as the photo editor opens it: a red photo and its grey copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashDialogTest {
    /**
     * JUnit makes a new list for each test instance, so the sizes asserted in a test count every
     * save made by any dialog opened in that test.
     */
    private final List<Bitmap> saved = new ArrayList<>();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private SplashDialog open(AppCompatActivity activity) throws Exception {
        SplashDialog dialog = SplashDialog.newInstance(activity, filled(Color.RED), filled(Color.GRAY), filled(Color.GRAY), saved::add, false);
        AppStart.advance(1500);
        // The tutorial can appear after the dialog opens, so it is closed only once time has
        // advanced.
        closeTutorial();
        // Later checks read the shaped result, so the helper waits until a mask pair exists.
        AppStart.waitFor(() -> dialog.splashView.getMaskPair() != null);
        return dialog;
    }

    private static void closeTutorial() {
        Dialog tutorial = ShadowDialog.getLatestDialog();
        // Clicks only a showing dialog that has a btnDone view. An unrelated latest dialog, or no
        // dialog, is left alone.
        if (tutorial != null && tutorial.isShowing() && tutorial.findViewById(R.id.btnDone) != null) {
            tutorial.findViewById(R.id.btnDone).performClick();
        }
    }

    private static void strokeAcrossTheMiddle(SplashView view) {
        // Maps the 100-pixel bitmap units to view pixels using the smaller axis scale, as for a
        // fitted, centred image. A 20-unit offset on each side of the centre then spans bitmap
        // columns 30 to 70 on row 50.
        float scale = Math.min(view.getWidth() / 100f, view.getHeight() / 100f);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // All three events share one down time, so they form a single gesture: down, one move, up.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 20 * scale, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx + 20 * scale, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx + 20 * scale, cy, 0));
    }

    private static int red(Bitmap bitmap, int x, int y) {
        return Color.red(bitmap.getPixel(x, y));
    }

    @Test
    public void shapesBrushUndoRedoBlurNumberAndSave() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SplashDialog dialog = open(activity);
        Bitmap source = dialog.sourceBitmap;
        // Before any drawing, the shape's mask keeps the centre in colour and leaves the corner
        // grey.
        Bitmap shaped = dialog.splashView.getResultBitmap(source);
        assertEquals(Color.RED, shaped.getPixel(50, 50));
        assertEquals(Color.GRAY, shaped.getPixel(2, 2));

        MaskPair first = dialog.splashView.getMaskPair();
        AppStart.tapItem(dialog.splashList, 3);
        // Waits for a different mask object, because the shape tapped at position 3 only takes
        // effect later.
        AppStart.waitFor(() -> dialog.splashView.getMaskPair() != first);

        dialog.drawTab.performClick();
        closeTutorial();
        assertEquals(SplashView.MODE_DRAW, dialog.splashView.getCurrentSplashMode());
        SeekBar brush = dialog.brushSeekBar;
        brush.setProgress(10);
        // setProgress does not fire onStopTrackingTouch, so the test calls it directly to apply
        // the new size before asserting 35.
        shadowOf(brush).getOnSeekBarChangeListener().onStopTrackingTouch(brush);
        assertEquals(35, dialog.splashView.getBrushSize());
        strokeAcrossTheMiddle(dialog.splashView);
        assertEquals(Color.RED, dialog.splashView.getResultBitmap(source).getPixel(50, 50));
        // Row 10 lies outside the stroke, so it must stay grey while the stroked centre shows red.
        assertEquals(Color.GRAY, dialog.splashView.getResultBitmap(source).getPixel(50, 10));

        dialog.undoButton.performClick();
        // Undo removes the whole stroke, so the centre returns to grey; redo then brings it back.
        assertEquals(Color.GRAY, dialog.splashView.getResultBitmap(source).getPixel(50, 50));
        dialog.redoButton.performClick();
        assertEquals(Color.RED, dialog.splashView.getResultBitmap(source).getPixel(50, 50));

        dialog.blurNumberButton.getPlusButton().performClick();
        // Blur takes effect later, so the test waits until the red channel at row 10 differs from
        // plain grey.
        AppStart.waitFor(() -> red(dialog.splashView.getResultBitmap(source), 50, 10) != Color.red(Color.GRAY));
        assertEquals(1, dialog.blurNumberButton.getNumber());

        dialog.saveButton.performClick();
        assertEquals(1, saved.size());
        // The saved output keeps the 100-pixel source width, not the view's size.
        assertEquals(100, saved.get(0).getWidth());

        // Closed while a shape still loads, the dialog leaves the screen under it touchable.
        SplashDialog closing = open(activity);
        // Lays the list out wide enough that position 4 has a view holder for
        // findViewHolderForAdapterPosition to return.
        closing.splashList.layout(0, 0, 8000, 200);
        closing.splashList.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The loading layout is showing, so dismissing now covers the case where the load never
        // finishes.
        assertEquals(android.view.View.VISIBLE, closing.loadingLayout.getVisibility());
        closing.dismissNow();
        // Zero means FLAG_NOT_TOUCHABLE is clear on the activity window after dismissal.
        assertEquals(0, activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void aShapePastTheFreeOnesSavesAfterTheRewardAndPremiumSavesFreely() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The reward dialog is looked up by tag further down, so the ad manager is initialised
        // with this context before the splash dialog opens.
        RewardAdManager.getInstance().init(activity.getApplicationContext());
        SplashDialog dialog = open(activity);
        AppStart.tapItem(dialog.splashList, 15);
        // Position 15 is past the free shapes, so the save button shows the crown icon.
        assertEquals(R.drawable.ic_crown_row, shadowOf(dialog.saveButton.getDrawable()).getCreatedFromResId());
        dialog.saveButton.performClick();
        AppStart.advance(100);
        // The first save click only brings up the reward dialog, and nothing reaches the callback.
        assertTrue(saved.isEmpty());
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        reward.requireView().findViewById(R.id.btn_watch_video).performClick();
        // After the watch button is clicked, the same save button delivers the result.
        dialog.saveButton.performClick();
        assertEquals(1, saved.size());

        // Clears the unlock that the reward granted, so only the premium flag decides how the next
        // dialog behaves.
        PremiumUtils.setRewardUnlocked(false);
        PremiumUtils.setPremium(true);
        SplashDialog premium = open(activity);
        AppStart.tapItem(premium.splashList, 15);
        assertNotEquals(R.drawable.ic_crown_row, shadowOf(premium.saveButton.getDrawable()).getCreatedFromResId());
        premium.saveButton.performClick();
        assertEquals(2, saved.size());
        // The two saves hand back distinct bitmap objects; the second is not the first result
        // reused.
        assertNotSame(saved.get(0), saved.get(1));
    }
}
