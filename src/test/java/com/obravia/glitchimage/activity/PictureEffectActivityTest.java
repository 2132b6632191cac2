/*
 * Opens the glitch tool dialog over a plain AppCompatActivity through PictureToolResults, which
 * records cancels and applied bitmaps. The test first checks the effect list. The cross must count
 * one cancel, apply nothing and remove the fragment tagged GLITCH. The tick, pressed on a second
 * dialog, must hand back the very bitmap it was given.
 */
package com.obravia.glitchimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog.PictureToolResults;
import photo.travel.editor.traveldiscovery.R;

/**
 * The glitch tool as the photo editor opens it. GPUImage can't render here, so no effect is
 * tapped: the list, the cross and the tick are what run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PictureEffectActivityTest {
    /**
     * One recorder per test instance; both dialogs report into it, so its counts add up across
     * them.
     */
    private final PictureToolResults results = new PictureToolResults();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void theEffectsAreListedByNameAndTheCrossAndTheTickHandBackNothingOrThePicture() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        PictureEffectActivity dialog = results.open(activity, new PictureEffectActivity(activity, activity, photo), "GLITCH");
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_tool);
        assertEquals(45, list.getAdapter().getItemCount());
        // The list holds 45 effects. Scrolling to the top and advancing the looper binds the first
        // holder, which findViewHolderForAdapterPosition needs before its name can be read.
        list.scrollToPosition(0);
        AppStart.advance(50);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("SHIFT_1", first.getText().toString());

        dialog.requireView().findViewById(R.id.img_close_tool).performClick();
        AppStart.advance(50);
        assertEquals(1, results.cancels);
        assertEquals(0, results.applied.size());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GLITCH"));

        // A second dialog goes under the same tag, since the first has been removed. The cancel
        // left applied empty, so the single entry after the tick comes from this dialog.
        dialog = results.open(activity, new PictureEffectActivity(activity, activity, photo), "GLITCH");
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        AppStart.advance(50);
        assertEquals(1, results.applied.size());
        // With no effect chosen, the tick returns the original Bitmap object itself, not a copy.
        assertSame(photo, results.applied.get(0));
    }
}
