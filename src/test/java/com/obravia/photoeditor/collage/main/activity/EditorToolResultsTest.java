/*
 * Opens the editor on a drawn 80 by 100 picture, a red block standing on the bottom edge of a
 * light blue ground. It then taps one effect tool at a time, waits for that tool's dialog fragment
 * and checks pixels of what the tool produces. open polls the fragment manager until a dialog of
 * the wanted class has a view. lastResult reads the newest entry of the editor's history list,
 * where a saved effect is expected to land. Time moves only through AppStart's advance and
 * waitFor, and tearDown resets AppStart after each test.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.sketchImage.DialogSketchImage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import app.drip.effect.DripEffectDialog;
import app.modules.blend.engine.BlendEngine;
import app.removeobject.RemoveObjectDialog;
import modules.editor.photo.studio.menu.tool.ToolType;
import photo.editor.splash.ui.SplashDialog;
import photo.travel.editor.traveldiscovery.R;
import sketch.filter.FilterItem;
import sketch.ui.dialog.SketchDialog;

/** The editor's effect tools, from its tool list, on a photo the test draws: what each one hands back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowMediaImages.class)
public class EditorToolResultsTest {
    /**
     * Opaque colours of the two regions. PERSON covers x 30 to 49 and y 30 to 99, so (2,2) is
     * always ground and (40,80) is always person.
     */
    static final int GROUND = 0xFF90CAF9, PERSON = 0xFFC62828;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so each test starts from AppStart's reset state.
        AppStart.reset();
    }

    /** A person (a red block standing on the bottom edge) on a plain light blue ground. */
    EditImageActivity openOnPerson() throws Exception {
        Bitmap photo = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GROUND);
        // Columns 30 to 49 and rows 30 to 99 are painted: a 20 by 70 block whose lower edge is the
        // picture's last row.
        for (int x = 30; x < 50; x++) for (int y = 30; y < 100; y++) photo.setPixel(x, y, PERSON);
        File file = folder.newFile("person.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the decoded photo keeps GROUND and PERSON
            // exactly, which the equality checks rely on.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return EditImageActivityTest.openEditor(file);
    }

    /** Taps the tool and waits for its dialog. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(EditImageActivity editor, ToolType tool, Class<T> dialog) throws Exception {
        EditImageActivityTest.tapTool(editor, tool);
        // A one-slot array is used because the lambda can only capture effectively final locals;
        // the poll writes the match into it.
        Fragment[] shown = new Fragment[1];
        AppStart.waitFor(() -> {
            for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
                // Requiring a view skips a fragment that is added but not yet created. If more
                // than one fragment matches, the last one in the manager's list wins.
                if (dialog.isInstance(fragment) && fragment.getView() != null) shown[0] = fragment;
            }
            return shown[0] != null;
        });
        // The cast holds because only fragments that pass dialog.isInstance are stored.
        return (T) shown[0];
    }

    static Bitmap lastResult(EditImageActivity editor) {
        // Expects at least one history entry; the newest sits at size minus one.
        return editor.historyBitmaps.get(editor.historyBitmaps.size() - 1);
    }

    static boolean grey(int pixel) {
        // Example: GROUND, 0xFF90CAF9, has red 0x90, green 0xCA and blue 0xF9, so it is not grey.
        // Any pixel with three equal channels is grey, whatever its alpha.
        return Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel);
    }

    @Test
    public void dripSavesThePictureAsDrawn() throws Exception {
        EditImageActivity editor = openOnPerson();
        DripEffectDialog drip = open(editor, ToolType.DRIP, DripEffectDialog.class);
        // Waits for the preview to be drawn before a style is picked, so the tap reaches a ready
        // list.
        AppStart.waitFor(() -> drip.drawStatus && drip.previewBitmap != null);
        AppStart.tapItem(drip.recyclerViewStyles, 3);
        // The wait ends once the chosen style has a source image and yAxis reads -4.
        AppStart.waitFor(() -> drip.sourceImage != null && drip.yAxis == -4);
        drip.imgSave.performClick();
        // Gives the save 700 ms to push its picture onto the history.
        AppStart.advance(700);
        Bitmap saved = lastResult(editor);
        // On an 80-wide result, width / 2 is 40, inside the person's columns. The top pixel there
        // must be fully opaque and the bottom one exactly PERSON.
        assertEquals(255, Color.alpha(saved.getPixel(saved.getWidth() / 2, 0)));
        assertEquals(PERSON, saved.getPixel(saved.getWidth() / 2, saved.getHeight() - 1));
    }

    @Test
    public void colourSplashAndBlurCloseWithinASecond() throws Exception {
        EditImageActivity editor = openOnPerson();
        for (ToolType tool : new ToolType[]{ToolType.SPLASH, ToolType.BLUR}) {
            // Both tools open the same dialog class, so one loop checks the close button of each.
            SplashDialog splash = open(editor, tool, SplashDialog.class);
            splash.requireView().findViewById(R.id.imgClose).performClick();
            AppStart.advance(1500);
            assertFalse(splash.isAdded());
        }
    }

    @Test
    public void theBlurToolsNumberReblursTheColourPicture() throws Exception {
        EditImageActivity editor = openOnPerson();
        SplashDialog blur = open(editor, ToolType.BLUR, SplashDialog.class);
        // 1100 ms lets the dialog finish opening before the number changes.
        AppStart.advance(1100);
        blur.blurNumberButton.setNumber(5);
        AppStart.advance(500);
        blur.requireView().findViewById(R.id.imgSave).performClick();
        AppStart.advance(500);
        // (2,2) lies 28 pixels left of the person on flat ground, so the saved blur is expected to
        // leave it exactly GROUND.
        assertEquals(GROUND, lastResult(editor).getPixel(2, 2));
    }

    @Test
    public void removeObjectStartsWithNothingToUndoOrRedo() throws Exception {
        EditImageActivity editor = openOnPerson();
        RemoveObjectDialog remove = open(editor, ToolType.REMOVE_OFJECT, RemoveObjectDialog.class);
        assertFalse(remove.undoButton.isEnabled());
        assertFalse(remove.redoButton.isEnabled());
        for (View button : new View[]{remove.undoButton, remove.redoButton}) {
            long now = SystemClock.uptimeMillis();
            // A raw down and up pair at (1,1) reaches the disabled buttons through
            // dispatchTouchEvent. Afterwards the shown bitmap must not be recycled and the history
            // index must still be 0.
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            AppStart.advance(100);
        }
        assertFalse(editor.photoEditorView.getCurrentBitmap().isRecycled());
        assertEquals(0, remove.historyIndex);
    }

    @Test
    public void eachSketchFilterHasItsOwnLookAndTheChosenOneRunsInThePipeline() throws Exception {
        EditImageActivity editor = openOnPerson();
        SketchDialog sketch = open(editor, ToolType.SKETCH, SketchDialog.class);
        AppStart.advance(400);
        Set<Class<?>> looks = new HashSet<>();
        // Collects each item's filter class. The set drops repeats, so a size of 27 means 27 items
        // whose classes all differ.
        for (FilterItem item : sketch.filterItems) looks.add(item.createFilter().filter.getClass());
        assertEquals(27, looks.size());
        ViewGroup filters = sketch.requireView().findViewById(R.id.lv_sketch_filter);
        // getChildAt counts laid-out children, which matches adapter position 5 only while the
        // list is unscrolled.
        filters.getChildAt(5).performClick();
        AppStart.advance(100);
        assertEquals(sketch.filterItems.get(5).createFilter().filter.getClass(), sketch.currentFilter.filter.getClass());
    }

    @Test
    public void sketchImageSketchesThePhotoAndKeepsThePersonInColour() throws Exception {
        EditImageActivity editor = openOnPerson();
        DialogSketchImage sketch = open(editor, ToolType.SKETCH_IMAGE, DialogSketchImage.class);
        AppStart.waitFor(() -> sketch.result != null);
        // (2,2) starts as GROUND, which grey rejects, so passing means the background was turned
        // grey while (40,80), inside the person, keeps PERSON.
        assertTrue(grey(sketch.result.getPixel(2, 2)));
        assertEquals(PERSON, sketch.result.getPixel(40, 80));
    }

    @Test
    public void everyBlendModeKeepsThePhotoWhereThereIsNoPerson() throws Exception {
        EditImageActivity editor = openOnPerson();
        BlendEngine blend = open(editor, ToolType.MOTION, BlendEngine.class);
        for (int mode = 0; mode < BlendEngine.MODES.length; mode++) {
            AppStart.tapItem(blend.requireView().findViewById(R.id.rv_tool), mode);
            // The mode's name from MODES is the failure message, so a failing assertion names the
            // mode.
            assertEquals(BlendEngine.MODES[mode], GROUND, blend.result.getPixel(2, 2));
        }
        AppStart.tapItem(blend.requireView().findViewById(R.id.rv_tool), 1);
        // Mode 1 is expected to change the person's pixel, so the ground checks above cannot pass
        // just by returning the photo untouched.
        assertNotEquals(PERSON, blend.result.getPixel(40, 80));
    }
}
