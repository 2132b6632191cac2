/*
 * Opens the sketch dialog on a 100×100 grey photo, optionally with a 50×50 person bitmap holding a
 * red bar. It drives the filter row, blend list, opacity slider, tabs, colour picker, drag, save
 * and close. open creates a fresh activity and sets the ActivityManager's device configuration
 * before building the dialog. It uses newInstance when filter is 0 and newInstanceWithFilter
 * otherwise, then advances AppStart by 400. click clicks a view by id and advances 50 so posted
 * work settles before the assertions. The activity is kept in a field so the second test can look
 * up the fragment by tag after closing.
 */
package sketch.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import sketch.R;

/**
 * The sketch tool, opened as the photo editor opens it, with a grey photo and a red person. Its GL
 * pipeline is the stand-in that passes the picture through; the device reports OpenGL ES 2 so the
 * blend row's GPUImage can be created, and no test reads a GL-rendered picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SketchDialogTest {
    private final List<Bitmap> saved = new ArrayList<>();
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private SketchDialog open(boolean withPerson, int filter) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        Bitmap person = null;
        if (withPerson) {
            person = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            Paint red = new Paint();
            red.setColor(Color.RED);
            // The red bar covers x 20 to 29 and y 10 to 49 of the 50×50 bitmap, and the rest stays
            // transparent.
            new Canvas(person).drawRect(20, 10, 30, 50, red);
        }
        // Filter 0 opens with no preset filter. Any other value selects that entry of filterItems
        // on open, as the second test's check of index 7 shows.
        SketchDialog dialog = filter == 0
                ? SketchDialog.newInstance(activity, photo, activity, saved::add, person)
                : SketchDialog.newInstanceWithFilter(activity, photo, activity, saved::add, person, filter);
        AppStart.advance(400);
        return dialog;
    }

    private static void click(SketchDialog dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        AppStart.advance(50);
    }

    @Test
    public void aSketchFilterRunsThroughThePipelineTheBlendResetsAndOpacityAndSaveFollow() {
        SketchDialog dialog = open(false, 0);
        // Without a person bitmap, the tab row for background and people stays hidden.
        assertEquals(View.GONE, dialog.controlTypeLayout.getVisibility());
        ViewGroup filters = dialog.requireView().findViewById(R.id.lv_sketch_filter);
        // The filter row has 27 children. Clicking child 5 must select filterItems.get(5), so the
        // row's order matches filterItems.
        assertEquals(27, filters.getChildCount());
        filters.getChildAt(5).performClick();
        assertSame(dialog.filterItems.get(5), dialog.currentFilterItem);
        Bitmap shown = ((BitmapDrawable) dialog.sketchImageView.getDrawable()).getBitmap();
        // The shown picture keeps the source's grey at its centre.
        assertEquals(Color.GRAY, shown.getPixel(50, 50));
        // Choosing a filter leaves the blend list's first item selected.
        assertTrue(dialog.filterItemList.get(0).isSelected());

        AppStart.tapItem(dialog.filterRecyclerView, 0);
        assertTrue(dialog.filterItemList.get(0).isSelected());
        // Tapping the first blend item again keeps it selected and the list at 13 entries.
        assertEquals(13, dialog.filterItemList.size());

        SeekBar opacity = dialog.filterSeekBar;
        opacity.setProgress(40);
        // Opacity applies to both the sketch and the people sketch: progress 40 gives an alpha of
        // 0.4 on each.
        assertEquals(0.4f, dialog.sketchImageView.getAlpha(), 0.001f);
        assertEquals(0.4f, dialog.peopleSketchImageView.getAlpha(), 0.001f);

        click(dialog, R.id.img_save_group);
        assertEquals(1, saved.size());
        // The saved bitmap takes editContainer's measured width, not the 100-pixel source width.
        assertEquals(dialog.editContainer.getMeasuredWidth(), saved.get(0).getWidth());
    }

    @Test
    public void withACutOutTheTabsShowThePersonOverTheSketchOrThePersonsSketchOnAPickedColour() {
        SketchDialog dialog = open(true, 7);
        assertSame(dialog.filterItems.get(7), dialog.currentFilterItem);
        // With a person, the tab row is shown.
        assertEquals(View.VISIBLE, dialog.controlTypeLayout.getVisibility());

        // The background tab shows the person image over the sketch.
        click(dialog, R.id.tv_sketch_background);
        assertEquals(View.VISIBLE, dialog.peopleImageView.getVisibility());

        click(dialog, R.id.tv_sketch_people);
        // The people tab shows the person's sketch on the background layout.
        assertEquals(View.VISIBLE, dialog.peopleBackgroundLayout.getVisibility());
        Bitmap people = ((BitmapDrawable) dialog.peopleSketchImageView.getDrawable()).getBitmap();
        assertEquals(Color.GRAY, people.getPixel(50, 50));
        // Grey at the centre and transparent at (10,10): the people sketch keeps the picture only
        // where the person is.
        assertEquals(Color.TRANSPARENT, people.getPixel(10, 10));

        click(dialog, R.id.img_add_color);
        assertEquals(View.VISIBLE, dialog.chooseColorLayout.getVisibility());
        long t = SystemClock.uptimeMillis();
        // A single down event a third of the way across the picker chooses a colour. The test
        // reads that colour back from getColor rather than predicting it.
        dialog.colorPicker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, dialog.colorPicker.getWidth() / 3f, 10, 0));
        click(dialog, R.id.tv_choose_color);
        assertEquals(View.GONE, dialog.chooseColorLayout.getVisibility());
        // Confirming sets the picked colour as the people background's ColorDrawable.
        assertEquals(dialog.colorPicker.getColor(), ((ColorDrawable) dialog.peopleBackgroundLayout.getBackground()).getColor());

        dialog.peopleSketchImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        dialog.peopleSketchImageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 140, 100, 0));
        // A 40-pixel horizontal drag moves the people sketch by 40 in translationX.
        assertEquals(40f, dialog.peopleSketchImageView.getTranslationX(), 0.01f);

        click(dialog, R.id.img_close_group);
        // Close removes the fragment tagged SketchDialog without calling the save callback.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SketchDialog"));
        assertTrue(saved.isEmpty());
    }
}
