/*
 * Tests the remove-object dialog on a 100 × 100 white picture with a black 10 px square at its
 * centre. The user marks the spot by drawing on the GraffitiView, and Go fills the marked area so
 * the centre turns light. Undo, redo and save all follow currentBitmap, and with nothing marked Go
 * only shows a toast. A second test shows that an eraser stroke is kept as its own path and clears
 * the mark.
 */
package app.removeobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.imagevideostudio.photoeditor.view.graffiti.GraffitiView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import photo.travel.editor.traveldiscovery.R;

/** Remove object, opened as the photo editor opens it: a picture with a dark spot on white. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RemoveObjectDialogTest {
    /**
     * Set by the dialog's callback on save and compared by identity with currentBitmap.
     */
    private Bitmap result;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /**
     * Each call builds its own activity, so the two tests share no screen.
     */
    private RemoveObjectDialog open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        canvas.drawRect(45, 45, 55, 55, black);
        RemoveObjectDialog dialog = new RemoveObjectDialog(picture, activity, activity);
        dialog.setCallback(bitmap -> result = bitmap);
        dialog.show(activity.getSupportFragmentManager(), "RemoveObjectDialog");
        // Advances 500 ms so the views are laid out; the stroke helper needs their size.
        AppStart.advance(500);
        return dialog;
    }

    /** A short stroke across the middle of the picture. */
    private static void strokeAcrossTheMiddle(GraffitiView view) {
        // Coordinates are view pixels, not picture pixels: the stroke runs from 10 px left of the
        // view's centre to 10 px right of it.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 10, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx + 10, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx + 10, cy, 0));
    }

    private static int middle(Bitmap bitmap) {
        // Red channel of the centre pixel: 0 while the black spot remains, above 200 once it has
        // been filled with the surrounding white.
        return Color.red(bitmap.getPixel(50, 50));
    }

    @Test
    public void goRemovesTheMarkedSpotAndUndoRedoAndSaveFollowIt() throws Exception {
        RemoveObjectDialog dialog = open();
        dialog.goButton.performClick();
        // Go before any marking only shows the nothing_detect toast.
        assertEquals(dialog.getString(R.string.nothing_detect), ShadowToast.getTextOfLatestToast());

        SeekBar size = dialog.rootView.findViewById(R.id.sb_size_paint);
        size.setProgress(20);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        // The paint size takes the slider value directly.
        assertEquals(20, dialog.graffitiView.getPaintSize());

        dialog.rootView.findViewById(R.id.ll_paint).performClick();
        strokeAcrossTheMiddle(dialog.graffitiView);
        // After marking, the mask bitmap is opaque at (50, 50), while the picture itself still
        // shows the black spot.
        assertEquals(255, Color.alpha(dialog.graffitiView.getmGraffitiBitmap().getPixel(50, 50)));
        assertEquals(0, middle(dialog.currentBitmap));

        dialog.goButton.performClick();
        // Go finishes asynchronously, so the test waits until the loading overlay is gone and the
        // centre has turned light.
        AppStart.waitFor(() -> dialog.loadingLayout.getVisibility() == View.GONE && middle(dialog.currentBitmap) > 200);
        assertTrue(dialog.undoButton.isEnabled());
        // A fresh result enables undo and leaves nothing to redo.
        assertFalse(dialog.redoButton.isEnabled());

        dialog.undoButton.performClick();
        assertEquals(0, middle(dialog.currentBitmap));
        assertTrue(dialog.redoButton.isEnabled());
        dialog.redoButton.performClick();
        assertTrue(middle(dialog.currentBitmap) > 200);

        dialog.rootView.findViewById(R.id.img_save_project).performClick();
        // Save passes the same bitmap object that is current, checked by identity.
        assertSame(dialog.currentBitmap, result);
    }

    @Test
    public void theEraserUnmarks() {
        RemoveObjectDialog dialog = open();
        strokeAcrossTheMiddle(dialog.graffitiView);
        dialog.rootView.findViewById(R.id.ll_erase).performClick();
        strokeAcrossTheMiddle(dialog.graffitiView);
        // Both strokes stay on the path stack. The eraser stroke clears the mask at the centre
        // instead of deleting the first path.
        assertEquals(2, dialog.graffitiView.getPathStack().size());
        assertEquals(0, Color.alpha(dialog.graffitiView.getmGraffitiBitmap().getPixel(50, 50)));
    }
}
