/*
 * Tests the cut-out dialog, which erases parts of a 100 × 100 white picture holding a black square
 * from (30, 30) to (70, 70). touch maps picture coordinates onto the DrawView and dispatches a
 * down, any moves and an up. alphaAt reads the view bitmap's alpha, where 0 means erased. The
 * first test, in mode 1, covers the brush, the magic tool, undo and redo with their limit, zoom,
 * add-image and the save-choice dialog. The second test, in mode 3, shows that done hands the
 * picture back at once. Every listener call is logged into events in arrival order.
 */
package app.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.eraser.DrawView;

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

/** The cut-out, opened as the photo editor opens it: a dark square on white. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditDialogTest {
    /**
     * Names of listener calls in arrival order, compared as a whole against the expected lists.
     */
    private final List<String> events = new ArrayList<>();
    private Bitmap delivered;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        canvas.drawRect(30, 30, 70, 70, black);
        return picture;
    }

    private PhotoEditDialog open(AppCompatActivity activity, int mode) {
        // Two separate pictures with the same content are passed, one on each side of the mode
        // argument.
        PhotoEditDialog dialog = new PhotoEditDialog(activity, activity, picture(), mode, picture());
        dialog.setListener(new PhotoEditDialog.PhotoEditListener() {
            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onEraserResult(Bitmap bitmap) {
                events.add("eraser");
                delivered = bitmap;
            }

            @Override
            public void onAddImage() {
                events.add("add");
            }

            @Override
            public void onBackgroundRemoved(Bitmap bitmap) {
                events.add("removed");
                delivered = bitmap;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "PhotoEditDialog");
        // Advances 500 ms so the dialog is laid out; touch needs the DrawView's real width and
        // height.
        AppStart.advance(500);
        return dialog;
    }

    /** Touches at picture coordinates, mapped as the view fits the 100 × 100 picture. */
    private static void touch(DrawView view, float[]... points) {
        // Fit-centre mapping: the smaller axis ratio scales the picture and the leftover space is
        // split into equal margins. For a 600 × 800 view, scale is 6, dx is 0 and dy is 100, so
        // point (50, 50) lands at (300, 400).
        float scale = Math.min(view.getWidth() / 100f, view.getHeight() / 100f);
        float dx = (view.getWidth() - 100 * scale) / 2f, dy = (view.getHeight() - 100 * scale) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The first point is DOWN, the last is UP and any in between are MOVE, so two points
            // make a tap.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time and step 10 ms apart, so they read as one continuous
            // gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, dx + points[i][0] * scale, dy + points[i][1] * scale, 0));
        }
    }

    private static int alphaAt(DrawView view, int x, int y) {
        return Color.alpha(view.getBitmap().getPixel(x, y));
    }

    @Test
    public void eraseByHandAndByMagicZoomUndoRedoAndDoneHandsTheErasedPictureBack() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoEditDialog dialog = open(activity, 1);
        DrawView draw = dialog.drawView;

        SeekBar stroke = dialog.rootView.findViewById(R.id.strokeBar);
        stroke.setProgress(20);
        shadowOf(stroke).getOnSeekBarChangeListener().onStopTrackingTouch(stroke);
        // The brush width takes the slider value with no scaling.
        assertEquals(20f, draw.getStrokeWidth(), 0f);
        touch(draw, new float[]{40, 50}, new float[]{50, 50}, new float[]{60, 50});
        // A stroke along y = 50 from x 40 to 60 clears the centre. (50, 35) lies 15 units above
        // the stroke and stays opaque.
        assertEquals(0, alphaAt(draw, 50, 50));
        assertEquals(255, alphaAt(draw, 50, 35));

        dialog.rootView.findViewById(R.id.ll_magic).performClick();
        // A tap at (5, 5) in magic mode clears the white region around the square as far as (95,
        // 95), while the square's (35, 35) stays.
        touch(draw, new float[]{5, 5}, new float[]{5, 5});
        assertEquals(0, alphaAt(draw, 95, 95));
        assertEquals(255, alphaAt(draw, 35, 35));

        dialog.rootView.findViewById(R.id.undo).performClick();
        // Undo restores only the magic erase; the earlier brush stroke at the centre stays
        // cleared.
        assertEquals(255, alphaAt(draw, 95, 95));
        assertEquals(0, alphaAt(draw, 50, 50));
        assertTrue(dialog.rootView.findViewById(R.id.redo).isEnabled());
        dialog.rootView.findViewById(R.id.redo).performClick();
        assertEquals(0, alphaAt(draw, 95, 95));
        // This makes MAX_UNDO + 1 changes. Counting undos until the button disables shows that
        // only MAX_UNDO steps are kept.
        for (int change = 0; change <= DrawView.MAX_UNDO; change++) touch(draw, new float[]{5, 5}, new float[]{5, 5});
        int undone = 0;
        for (; dialog.rootView.findViewById(R.id.undo).isEnabled(); undone++) dialog.rootView.findViewById(R.id.undo).performClick();
        assertEquals(DrawView.MAX_UNDO, undone);

        dialog.rootView.findViewById(R.id.ll_zoom).performClick();
        assertEquals(DrawView.DrawMode.ZOOM, draw.getDrawMode());
        // Zoom mode also enables zooming in the gesture view around the drawing.
        assertTrue(dialog.gestureView.getController().getSettings().isZoomEnabled());

        dialog.rootView.findViewById(R.id.ll_add_image).performClick();
        // Add-image fires onAddImage at once; done then opens a save-choice dialog tagged
        // TAG_SAVE.
        dialog.rootView.findViewById(R.id.done).performClick();
        AppStart.advance(100);
        DialogFragment save = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_SAVE");
        save.requireView().findViewById(R.id.btn_save_standard).performClick();
        // The standard save delivers the erased picture and then closes, after the earlier add.
        assertEquals(List.of("add", "eraser", "close"), events);
        // The bitmap is checked after another 200 ms. It must not be recycled and must be as wide
        // as the DrawView.
        AppStart.advance(200);
        assertNotNull(delivered);
        assertFalse(delivered.isRecycled());
        assertEquals(draw.getWidth(), delivered.getWidth());
    }

    @Test
    public void backgroundRemovalHandsItsPictureBackAtOnceAndCancelCloses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoEditDialog dialog = open(activity, 3);
        dialog.rootView.findViewById(R.id.ll_magic).performClick();
        touch(dialog.drawView, new float[]{5, 5}, new float[]{5, 5});
        dialog.rootView.findViewById(R.id.done).performClick();
        // In mode 3 there is no save-choice dialog: done delivers onBackgroundRemoved and then
        // closes.
        assertEquals(List.of("removed", "close"), events);

        // A second dialog opened on the same activity; its cancel must end with onClose.
        PhotoEditDialog second = open(activity, 3);
        second.rootView.findViewById(R.id.img_cancel_frame).performClick();
        assertEquals("close", events.get(events.size() - 1));
    }
}
