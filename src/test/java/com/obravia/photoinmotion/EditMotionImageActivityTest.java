/*
 * Sets a photo in the static MainApp.sharedBitmap before each motion activity is built and reads
 * the outcome from MainApp.pendingBitmap. The close button must hand nothing back, and the save
 * button must hand back a streaked picture. tearDown clears both statics, so a later test never
 * sees this photo.
 */
package com.obravia.photoinmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.dalrezo.richads.networking.basesdk.app.MainApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photo.travel.editor.traveldiscovery.R;

/** The motion tool, handed a photo as the editor hands it: black on the left, white on the right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditMotionImageActivityTest {
    @After
    public void tearDown() {
        MainApp.sharedBitmap = null;
        MainApp.pendingBitmap = null;
        AppStart.reset();
    }

    @Test
    public void theStreakCarriesTheLeftIntoTheRightTheTickHandsItBackTheCrossDoesNot() {
        Bitmap photo = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        // Black fills x 0 to 99 and white stays on x 100 to 199, so the boundary sits at x 100.
        new Canvas(photo).drawRect(0, 0, 100, 50, black);
        MainApp.sharedBitmap = photo;

        EditMotionImageActivity closed = Robolectric.buildActivity(EditMotionImageActivity.class).setup().get();
        closed.findViewById(R.id.img_close_tool).performClick();
        assertTrue(closed.isFinishing());
        // Closing must leave pendingBitmap null.
        assertNull(MainApp.pendingBitmap);

        EditMotionImageActivity activity = Robolectric.buildActivity(EditMotionImageActivity.class).setup().get();
        SeekBar length = activity.findViewById(R.id.sb_tool);
        length.setProgress(100);
        // setProgress alone does not call onStopTrackingTouch, so the test calls the listener
        // itself, as a finished drag would.
        shadowOf(length).getOnSeekBarChangeListener().onStopTrackingTouch(length);
        activity.findViewById(R.id.img_save_tool).performClick();
        assertTrue(activity.isFinishing());
        Bitmap streaked = MainApp.pendingBitmap;
        int justRight = Color.red(streaked.getPixel(110, 25));
        // (110,25) is 10 pixels right of the boundary. A red channel strictly between 20 and 235
        // means black from the left was mixed into the white there.
        assertTrue(justRight > 20 && justRight < 235);
        assertEquals(Color.BLACK, streaked.getPixel(5, 25));
        // The source photo is still white at (110,25), so the streak was drawn on another bitmap.
        assertEquals(Color.WHITE, photo.getPixel(110, 25));
    }
}
