/*
 * Opens MosaicDialog on a plain activity with a 100x100 picture that is black on the left and
 * white on the right. It paints one vertical stroke across the edge and checks the composited
 * result, undo and redo, saving, the reward path for a locked item and premium saving. The saved
 * list receives every bitmap from the dialog's save callback. Results are read with
 * createResultBitmap from the dialog's source and processed bitmaps, and NATIVE graphics mode
 * makes those pixel reads real.
 */
package editor.mosaic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicView;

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

/** The mosaic tool, opened as the photo editor opens it: a picture half black, half white. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MosaicDialogTest {
    private final List<Bitmap> saved = new ArrayList<>();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /**
     * Black fills x 0 to 49 and white x 50 to 99, so the edge lies between columns 49 and 50.
     */
    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLACK);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(50, 0, 100, 100, white);
        return picture;
    }

    private MosaicDialog open(AppCompatActivity activity) {
        // Source and processed bitmaps are two separate copies of the same picture, and every
        // dialog reports saves into the same saved list.
        MosaicDialog dialog = MosaicDialog.newInstance(activity, picture(), picture(), saved::add);
        AppStart.advance(500);
        return dialog;
    }

    /** A vertical stroke down the middle of the picture, across the black and white edge. */
    private static void paintDownTheMiddle(MosaicView view) {
        // Maps picture coordinates to view coordinates. The 100x100 picture is fitted with the
        // smaller scale factor and centred vertically, and the stroke runs at the view's
        // horizontal middle from picture y 20 to 80. For example, a 720x1000 view gives scale 7.2
        // and top (1000 - 720) / 2 = 140.
        float scale = Math.min(view.getWidth() / 100f, view.getHeight() / 100f);
        float x = view.getWidth() / 2f, top = (view.getHeight() - 100 * scale) / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, top + 20 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, top + 80 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, top + 80 * scale, 0));
    }

    /**
     * For black, white and their blends, red equals green equals blue, so the red channel gives
     * the grey level.
     */
    private static int grey(Bitmap bitmap, int x, int y) {
        return Color.red(bitmap.getPixel(x, y));
    }

    @Test
    public void blurAndPixelateArePaintedWithTheBrushAndUndoRedoAndSaveFollow() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MosaicDialog dialog = open(activity);
        SeekBar size = dialog.mosaicSizeBar;
        // Progress 5, committed through the stop-tracking callback, must give a 30-pixel brush
        // bitmap.
        size.setProgress(5);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals(30, dialog.mosaicView.getBrushBitmapSize());

        paintDownTheMiddle(dialog.mosaicView);
        Bitmap blurred = dialog.mosaicView.createResultBitmap(dialog.mSourceBitmap, dialog.processedBitmap);
        // Blur along the stroke mixes the two halves, so (48,50) next to the edge lands strictly
        // between 20 and 235, while (5,50), far from the stroke, stays pure black.
        int edge = grey(blurred, 48, 50);
        assertTrue(edge > 20 && edge < 235);
        assertEquals(0, grey(blurred, 5, 50));

        // Undo removes the only stroke, and redo brings it back.
        dialog.requireView().findViewById(R.id.undo).performClick();
        assertEquals(0, dialog.mosaicView.getStrokeCount());
        dialog.requireView().findViewById(R.id.redo).performClick();
        assertEquals(1, dialog.mosaicView.getStrokeCount());

        // Item 1 switches to pixelate, after which columns 48 and 52 on either side of the edge
        // must read the same grey.
        AppStart.tapItem(dialog.mosaicList, 1);
        Bitmap pixelated = dialog.mosaicView.createResultBitmap(dialog.mSourceBitmap, dialog.processedBitmap);
        assertEquals(grey(pixelated, 48, 50), grey(pixelated, 52, 50));

        // Save locks the dialog: the window becomes not touchable and the dialog not cancelable.
        // The bitmap then arrives in saved and keeps the picture's 100-pixel width.
        dialog.saveButton.performClick();
        assertTrue((dialog.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertFalse(dialog.isCancelable());
        AppStart.waitFor(() -> !saved.isEmpty());
        assertEquals(100, saved.get(0).getWidth());
    }

    @Test
    public void aTextureItemPastTheFreeOnesSavesAfterTheRewardAndPremiumSavesFreely() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The reward manager is initialised on the application context before the dialog opens, so
        // the reward path below can run.
        RewardAdManager.getInstance().init(activity.getApplicationContext());
        MosaicDialog dialog = open(activity);
        AppStart.advance(100);
        // Item 11 is past the free items. Picking it clears the strokes and turns the save icon
        // into the crown, and the test waits for both.
        AppStart.tapItem(dialog.mosaicList, 11);
        AppStart.waitFor(() -> dialog.mosaicView.getStrokeCount() == 0 && shadowOf(dialog.saveButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_crown_row);
        paintDownTheMiddle(dialog.mosaicView);
        // Waits until the edge pixel is no longer black, which shows the texture stroke has
        // reached the result.
        AppStart.waitFor(() -> grey(dialog.mosaicView.createResultBitmap(dialog.mSourceBitmap, dialog.processedBitmap), 48, 50) != 0);

        // With a locked item, the first save stores nothing and opens the reward dialog tagged
        // TAG; once its watch button is clicked, a second save goes through.
        dialog.saveButton.performClick();
        AppStart.advance(100);
        assertTrue(saved.isEmpty());
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        reward.requireView().findViewById(R.id.btn_watch_video).performClick();
        dialog.saveButton.performClick();
        AppStart.waitFor(() -> !saved.isEmpty());

        // The reward unlock is cleared and premium is set, so a new dialog saves item 11 at once,
        // and its save icon is not the crown.
        PremiumUtils.setRewardUnlocked(false);
        PremiumUtils.setPremium(true);
        MosaicDialog premium = open(activity);
        AppStart.tapItem(premium.mosaicList, 11);
        premium.saveButton.performClick();
        AppStart.waitFor(() -> saved.size() == 2);
        assertNotEquals(R.drawable.ic_crown_row, shadowOf(premium.saveButton.getDrawable()).getCreatedFromResId());
    }
}
