/*
 * Drives the photo editor from the home screen. openEditor writes a 40×30 blue photo and offers it
 * through FakeMediaStore, then picks it in the picker and waits for the editor's canvas. Tests tap
 * tools in the tool list and check historyBitmaps, the shown bitmap, the stickers and the dialog
 * fragments. Helpers lay views out at fixed sizes so RecyclerViews bind holders, send synthetic
 * touches, and find dialogs by fragment tag. The sticker, tattoo and colorize tests serve one zip
 * from a local HttpServer that is stopped in finally. ShadowMediaImages applies to the whole
 * class, ShadowGpuImage only where filtered pixels are checked.
 */
package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import app.modules.editor.main.tools.panels.sticker.StickerItem;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.travel.activity.FakeMediaStore;
import com.obravia.travel.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import h.editor.collage.app.filter.core.BitmapScaler;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import modules.editor.photo.studio.menu.tool.ToolAdapter;
import modules.editor.photo.studio.menu.tool.ToolType;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMediaImages.class)
public class EditImageActivityTest {
    /**
     * Files made here are deleted after each test, so the name photo.png can be reused every time.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /** A photo on the device, 40x30, one colour. */
    File photo() throws Exception {
        // 40×30, all blue. Later checks rely on these numbers: a height of 30 before the crop, a
        // middle pixel at (20,15), and a width of 40 for the gallery background.
        File file = folder.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** From the home screen's photo button, through the picker, into the editor. */
    EditImageActivity openEditor() throws Exception {
        return openEditor(photo());
    }

    /** The same, with the device holding this photo. */
    static EditImageActivity openEditor(File photo) throws Exception {
        FakeMediaStore.install(photo.getPath());
        MainActivity home = (MainActivity) AppStart.openHome();
        reportOpenGlEs2(home);
        home.findViewById(R.id.ga).performClick();
        Activity picker = AppStart.follow(shadowOf(home).getNextStartedActivityForResult().intent).get();
        RecyclerView images = picker.findViewById(R.id.rv_images);
        // An exact 720×1280 layout makes the picker's grid bind its first holder.
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 720, 1280);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        EditImageActivity editor = (EditImageActivity) AppStart.follow(open).get();
        // The photo reaches the canvas asynchronously. The 1500 ms advance after it lets the rest
        // of the startup work run before a test acts.
        AppStart.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != null);
        AppStart.advance(1500);
        // Emptying the started-activity queue means a test's next getNextStartedActivity or peek
        // only sees what the test itself caused.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // what the home screen and the picker started on the way
        }
        return editor;
    }

    /** GPUImage needs the device to report OpenGL ES 2 before the editor can create it. */
    static void reportOpenGlEs2(Activity activity) {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // ConfigurationInfo keeps the major version in the upper 16 bits, so 0x20000 is OpenGL ES
        // 2.0.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    static void tapTool(EditImageActivity editor, ToolType tool) {
        RecyclerView tools = editor.findViewById(R.id.rvConstraintTools);
        // The index comes from the adapter's own tools list, so taps do not depend on the order of
        // the list.
        AppStart.tapItem(tools, ((ToolAdapter) tools.getAdapter()).tools.indexOf(tool));
    }

    /** In the picker the editor started for a result, the first photo, handed back to the editor. */
    static Intent pickFirstPhoto(EditImageActivity editor) throws Exception {
        // getNextStartedActivityForResult removes the request it returns, so each call takes one
        // picker start.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity picker = AppStart.follow(pick).get();
        AppStart.tapItem(picker.findViewById(R.id.rv_images), 0);
        Intent picked = shadowOf(picker).getResultIntent();
        // The result goes back with the same request intent, so the editor gets the request code
        // it used.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
        return picked;
    }

    static View dialogView(EditImageActivity editor, String tag) {
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
        // A missing dialog fails with the tag as its message. Otherwise the fragment's root view
        // is returned.
        assertNotNull(tag, dialog);
        return dialog.getView();
    }

    /** A finger drawn corner to corner. */
    static void stroke(View drawing) {
        touch(drawing, MotionEvent.ACTION_DOWN, 0, 0);
        // One move goes straight from (0,0) to the far corner, and the lift-off happens at that
        // corner.
        touch(drawing, MotionEvent.ACTION_MOVE, drawing.getWidth(), drawing.getHeight());
        touch(drawing, MotionEvent.ACTION_UP, drawing.getWidth(), drawing.getHeight());
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime. dispatchTouchEvent handles the
        // event before it returns.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void thePickedPhotoOpensOnTheCanvas() throws Exception {
        EditImageActivity editor = openEditor();
        // Opening leaves exactly one history entry, the picked photo, and the canvas shows it.
        assertEquals(1, editor.historyBitmaps.size());
        assertEquals(editor.historyBitmaps.get(0), editor.photoEditorView.getCurrentBitmap());
        assertEquals(View.VISIBLE, editor.photoEditorView.getVisibility());
    }

    @Test
    public void aToolsResultLandsOnTheCanvasWithUndoAndRedo() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.CROP);
        View crop = dialogView(editor, "CROP");
        // Picking option 6 in the crop dialog and saving makes the 30-tall photo 23 tall and adds
        // a second history entry.
        AppStart.tapItem(crop.findViewById(R.id.rv_tool), 6);
        crop.findViewById(R.id.img_save_tool).performClick();
        AppStart.advance(500);
        assertEquals(2, editor.historyBitmaps.size());
        assertEquals(23, editor.photoEditorView.getCurrentBitmap().getHeight());

        View compare = editor.findViewById(R.id.img_compare_main);
        // Holding compare shows the original, 30 tall, and releasing shows the crop, 23 tall. Undo
        // and redo step between the same two entries.
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(30, editor.photoEditorView.getCurrentBitmap().getHeight());
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(23, editor.photoEditorView.getCurrentBitmap().getHeight());

        editor.findViewById(R.id.img_undo_main).performClick();
        assertEquals(30, editor.photoEditorView.getCurrentBitmap().getHeight());
        editor.findViewById(R.id.img_redo_main).performClick();
        assertEquals(23, editor.photoEditorView.getCurrentBitmap().getHeight());
    }

    @Test
    public void aBrushStrokeIsBakedIntoThePhoto() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.BRUSH);
        AppStart.advance(500);
        // The 500 ms advance lets the brush panel open and show the drawing view.
        View drawing = editor.photoEditorView.drawingView;
        assertEquals(View.VISIBLE, drawing.getVisibility());
        stroke(drawing);
        editor.findViewById(R.id.imgSaveBrush).performClick();
        AppStart.advance(500);
        assertEquals(2, editor.historyBitmaps.size());
        // Saving bakes the stroke into a new history bitmap that differs from the first, and it
        // clears the drawing view's strokes.
        assertFalse(editor.historyBitmaps.get(1).sameAs(editor.historyBitmaps.get(0)));
        assertTrue(editor.photoEditorView.drawingView.strokes.isEmpty());
    }

    @Test
    public void aTextIsDrawnIntoThePhoto() throws Exception {
        EditImageActivity editor = openEditor();
        addText(editor, "Hi");
        // The new text stays a sticker until saved. The save must merge it into a second history
        // bitmap.
        assertEquals(1, editor.photoEditorView.getStickers().size());
        editor.findViewById(R.id.imgSaveText).performClick();
        AppStart.waitFor(() -> editor.historyBitmaps.size() == 2);
        assertFalse(editor.historyBitmaps.get(1).sameAs(editor.historyBitmaps.get(0)));
        // After the save the GL view is fully opaque again, in both its view alpha and its image
        // alpha.
        assertEquals(1f, editor.photoEditorView.getGLSurfaceView().getAlpha(), 0f);
        assertEquals(255, editor.photoEditorView.getGLSurfaceView().getImageAlpha());
    }

    @Test
    public void aDoubleTapOnAPlacedTextOpensItAndDoneReplacesIt() throws Exception {
        EditImageActivity editor = openEditor();
        AlertDialog ask = addText(editor, "Hi");
        // Two down-and-up pairs at the sticker's centre, with no time passing between them, make a
        // double tap.
        float[] center = editor.photoEditorView.getStickers().get(0).getCenter();
        for (int tap = 0; tap < 2; tap++) {
            touch(editor.photoEditorView, MotionEvent.ACTION_DOWN, center[0], center[1]);
            touch(editor.photoEditorView, MotionEvent.ACTION_UP, center[0], center[1]);
        }
        // The latest dialog must be a new edit dialog, not the one that added the text.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(edit != ask && edit.isShowing());
        EditText words = firstEdit(edit.getWindow().getDecorView());
        assertEquals("Hi", words.getText().toString());
        words.setText("Ho");
        // Done must replace the text of the existing sticker, not add a second sticker.
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.advance(100);
        assertEquals(1, editor.photoEditorView.getStickers().size());
        assertEquals("Ho", ((photo.kit.studio.main.tools.stickers.ImageSticker) editor.photoEditorView.getStickers().get(0)).getStickerData().text);
    }

    @Test
    public void aTextOfALaterSessionCanBeDraggedAndOpenedWithTheStickerPanelOutOfSight() throws Exception {
        EditImageActivity editor = openEditor();
        // The first text is saved into the photo, so the second text belongs to a later text
        // session.
        addText(editor, "HELLO");
        editor.findViewById(R.id.imgSaveText).performClick();
        AppStart.waitFor(() -> editor.historyBitmaps.size() == 2);
        AlertDialog ask = addText(editor, "AGAIN");
        View stickerPanel = editor.findViewById(R.id.stickerLayout);
        // The sticker panel must be slid out of sight: it is translated by at least its own
        // height.
        assertTrue(stickerPanel.getHeight() > 0 && stickerPanel.getTranslationY() >= stickerPanel.getHeight());
        // The last sticker in the list is the newest text.
        StickerItem text = editor.photoEditorView.getStickers().get(editor.photoEditorView.getStickers().size() - 1);
        float[] start = text.getCenter();
        touch(editor.photoEditorView, MotionEvent.ACTION_DOWN, start[0], start[1]);
        touch(editor.photoEditorView, MotionEvent.ACTION_MOVE, start[0] + 60, start[1]);
        touch(editor.photoEditorView, MotionEvent.ACTION_UP, start[0] + 60, start[1]);
        // A 60 px drag must move the sticker's centre by 60 px, within 1 px.
        assertEquals(start[0] + 60, text.getCenter()[0], 1f);
        AppStart.advance(500);
        for (int tap = 0; tap < 2; tap++) {
            touch(editor.photoEditorView, MotionEvent.ACTION_DOWN, start[0] + 60, start[1]);
            touch(editor.photoEditorView, MotionEvent.ACTION_UP, start[0] + 60, start[1]);
        }
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(edit != ask && edit.isShowing());
        assertEquals("AGAIN", firstEdit(edit.getWindow().getDecorView()).getText().toString());
    }

    /** Pixels of a view's part drawn over the editor's black that a user can see. */
    static int seenPixels(View item, View part) {
        // Draws the item over black and counts the pixels within part's bounds whose red, green
        // and blue add up to more than 300. White (765) counts; a grey of (100,100,100), summing
        // to exactly 300, does not. part's bounds are in its parent's coordinates, so they match
        // this bitmap only when item is that parent.
        Bitmap drawn = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.BLACK);
        item.draw(new android.graphics.Canvas(drawn));
        int seen = 0;
        for (int x = part.getLeft(); x < part.getRight(); x++) {
            for (int y = part.getTop(); y < part.getBottom(); y++) {
                int pixel = drawn.getPixel(x, y);
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) > 300) seen++;
            }
        }
        return seen;
    }

    @Test
    public void theToolListShowsEachToolsIconAndName() throws Exception {
        EditImageActivity editor = openEditor();
        RecyclerView tools = editor.findViewById(R.id.rvConstraintTools);
        // Laying out at 720×400 binds the visible tools. The first item's icon must show over 100
        // bright pixels and its name over 10.
        layOut(tools);
        View first = tools.getChildAt(0);
        assertTrue(seenPixels(first, first.findViewById(R.id.img_main)) > 100);
        assertTrue(seenPixels(first, first.findViewById(R.id.tv_name)) > 10);
    }

    @Test
    public void theTopBarComesBackWhenAPanelIsSavedOrClosed() throws Exception {
        EditImageActivity editor = openEditor();
        View bar = editor.findViewById(R.id.saveControl);
        tapTool(editor, ToolType.BRUSH);
        AppStart.advance(500);
        // isShown also checks every ancestor, so the bar counts as hidden when any parent is
        // hidden.
        assertFalse(bar.isShown());
        stroke(editor.photoEditorView.drawingView);
        editor.findViewById(R.id.imgSaveBrush).performClick();
        AppStart.advance(500);
        assertTrue(bar.isShown());
        // Opening adjust hides the bar at once. After closing, it takes the 500 ms advance for the
        // bar to come back.
        tapTool(editor, ToolType.ADJUST);
        assertFalse(bar.isShown());
        editor.findViewById(R.id.imgCloseAdjust).performClick();
        AppStart.advance(500);
        assertTrue(bar.isShown());
    }

    /** The text tool's new text, with these words. */
    static AlertDialog addText(EditImageActivity editor, String words) {
        tapTool(editor, ToolType.TEXT);
        editor.findViewById(R.id.addNewText).performClick();
        // The latest dialog is taken to be the text prompt that addNewText just opened.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEdit(ask.getWindow().getDecorView()).setText(words);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.advance(100);
        return ask;
    }

    static EditText firstEdit(View view) {
        // Searches depth-first, first child first, and returns null when there is no EditText
        // below view.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEdit(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void saveWritesThePhotoAndOpensSharingWithItsPath() throws Exception {
        EditImageActivity editor = openEditor();
        // The save button opens the TAG_SAVE dialog. The file is written after btn_save_standard,
        // and the start of SaveAndShareActivity is awaited rather than expected at once.
        editor.findViewById(R.id.save).performClick();
        AppStart.advance(100);
        dialogView(editor, "TAG_SAVE").findViewById(R.id.btn_save_standard).performClick();
        AppStart.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("path")).length() > 0);
    }

    @Test
    public void backOffersToLeaveAndLeavingClosesTheEditor() throws Exception {
        EditImageActivity editor = openEditor();
        editor.onBackPressed();
        AppStart.advance(100);
        // Back shows a dialog tagged TAG whose reset button reads Discard, and pressing it
        // finishes the editor.
        android.widget.Button discard = dialogView(editor, "TAG").findViewById(R.id.btn_picker_reset);
        assertEquals("Discard", discard.getText().toString());
        discard.performClick();
        assertTrue(editor.isFinishing());
    }

    /** A zip of one 20x20 red picture, as the pack server serves a pack. */
    static byte[] packZip() throws Exception {
        // A 20×20 red PNG stored as the single zip entry 1.png. The hue tests expect this red to
        // come out cyan under the inverting shadow.
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        // Closing the zip stream writes the archive's central directory before the bytes are
        // taken.
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("1.png"));
            out.write(png.toByteArray());
            out.closeEntry();
        }
        return zip.toByteArray();
    }

    /** The server the app's settings point at (this machine, port 8080), serving one file. */
    static com.sun.net.httpserver.HttpServer serve(String path, byte[] body) throws Exception {
        // A backlog of 0 means the system default. Binding throws if the port is already in use,
        // which fails the test before the editor opens.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 8080), 0);
        server.createContext(path, exchange -> {
            // Every request to the path gets status 200 and the whole body with its exact length.
            // Closing the exchange ends the response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static View layOut(View view) {
        // An exact 720×400 layout, since the pager and lists create children only during layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 400);
        return view;
    }

    /** In a pack pager, the first pack downloaded from the pack server and its first (red) picture placed. */
    static void placeFirstPackPicture(EditImageActivity editor, int pagerId, List<? extends app.modules.editor.main.layer.LayerItem> packs) throws Exception {
        androidx.viewpager.widget.ViewPager pager = editor.findViewById(pagerId);
        layOut(pager);
        ((android.view.ViewGroup) pager).getChildAt(0).performClick();
        AppStart.waitFor(() -> packs.get(0).isDownloaded());
        layOut(pager);
        AppStart.tapItem((RecyclerView) ((android.view.ViewGroup) pager).getChildAt(0), 0);
        assertEquals(1, editor.photoEditorView.getStickers().size());
    }

    static Bitmap shownSticker(EditImageActivity editor) {
        // Expects the current sticker's drawable to be a BitmapDrawable.
        return ((android.graphics.drawable.BitmapDrawable) editor.photoEditorView.getCurrentSticker().getDrawable()).getBitmap();
    }

    /**
     * Instrumenting the GPUImage package lets ShadowGpuImage stand in for its rendering, which
     * inverts colours in these tests.
     */
    @Test
    @Config(shadows = ShadowGpuImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void aStickerPackDownloadsAndItsPictureIsDrawnIntoThePhoto() throws Exception {
        byte[] pack = packZip();
        // The served path must match the one the app asks for. The server is stopped in finally,
        // even when an assertion fails.
        com.sun.net.httpserver.HttpServer server = serve("/packs/avatar.zip", pack);
        try {
            EditImageActivity editor = openEditor();
            tapTool(editor, ToolType.STICKER);
            placeFirstPackPicture(editor, R.id.sticker_viewpaper, editor.layerA);
            // Each move of the hue bar filters the red picture itself (inverted here), not the last result.
            editor.findViewById(R.id.hue_sticker).performClick();
            android.widget.SeekBar hue = editor.findViewById(R.id.stickerAlpha);
            hue.setProgress(100);
            hue.setProgress(120);
            // Red (255,0,0) inverted is (0,255,255), Color.CYAN. If the second move had filtered
            // the first result, the pixel would be red again.
            assertEquals(Color.CYAN, shownSticker(editor).getPixel(10, 10));
            editor.findViewById(R.id.imgSaveSticker).performClick();
            // Saving merges the sticker into a second history bitmap, which arrives asynchronously
            // and is waited for.
            AppStart.waitFor(() -> editor.historyBitmaps.size() == 2);
            assertFalse(editor.historyBitmaps.get(1).sameAs(editor.historyBitmaps.get(0)));
        } finally {
            server.stop(0);
        }
    }

    @Test
    @Config(shadows = ShadowGpuImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void aTattooTakesTheHueOfItsTabAndIsDrawnIntoThePhoto() throws Exception {
        com.sun.net.httpserver.HttpServer server = serve("/packs/tattoo_anchor.zip", packZip());
        try {
            EditImageActivity editor = openEditor();
            tapTool(editor, ToolType.STICKER_TATTOO);
            // Same steps as the sticker pack, through the tattoo pager and layerB.
            placeFirstPackPicture(editor, R.id.sticker_viewpaper_tatoo, editor.layerB);
            // The hue tab's bar filters the red tattoo (inverted here).
            editor.findViewById(R.id.hue).performClick();
            ((android.widget.SeekBar) editor.findViewById(R.id.stickerTatooAlpha)).setProgress(100);
            assertEquals(Color.CYAN, shownSticker(editor).getPixel(10, 10));
            editor.findViewById(R.id.imgSaveStickerTatoo).performClick();
            AppStart.waitFor(() -> editor.historyBitmaps.size() == 2);
            assertFalse(editor.historyBitmaps.get(1).sameAs(editor.historyBitmaps.get(0)));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aPickedFilterIsShownAndSavedIntoTheHistory() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.FILTER);
        // The filter list's adapter is set once the list is ready, and by then the loading view
        // must be gone.
        AppStart.waitFor(() -> ((RecyclerView) editor.findViewById(R.id.rvFilterView)).getAdapter() != null);
        assertEquals(View.GONE, editor.findViewById(R.id.loadingView).getVisibility());
        AppStart.tapItem(editor.findViewById(R.id.rvFilterView), 2);
        // Position 2 is Sepia. filterConfig holds the previewed filter, and saving clears it to
        // the empty string.
        assertEquals("Sepia", editor.photoEditorView.getGLSurfaceView().filterConfig);
        editor.findViewById(R.id.imgSaveFilter).performClick();
        AppStart.waitFor(() -> editor.historyBitmaps.size() == 2);
        assertEquals("", editor.photoEditorView.getGLSurfaceView().filterConfig);
    }

    @Test
    public void closingTheFilterPanelLeavesTheTool() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.FILTER);
        AppStart.waitFor(() -> ((RecyclerView) editor.findViewById(R.id.rvFilterView)).getAdapter() != null);
        AppStart.tapItem(editor.findViewById(R.id.rvFilterView), 2);
        editor.findViewById(R.id.imgCloseFilter).performClick();
        // Closing resets editMode2 to NONE and clears the previewed filter.
        assertEquals(ToolType.NONE, editor.editMode2);
        assertEquals("", editor.photoEditorView.getGLSurfaceView().filterConfig);
    }

    /** The shown picture's middle pixel. */
    static int shownPixel(EditImageActivity editor) {
        // The middle of the 40×30 picture is pixel (20,15).
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) editor.photoEditorView.getGLSurfaceView().getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    @Config(shadows = ShadowGpuImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void theFilterStrengthMixesTheFilteredPictureWithThePhoto() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.FILTER);
        AppStart.waitFor(() -> ((RecyclerView) editor.findViewById(R.id.rvFilterView)).getAdapter() != null);
        AppStart.tapItem(editor.findViewById(R.id.rvFilterView), 2);
        // A pick sets the strength to 0.7 (the overlay bar's reset): the inverted blue photo, yellow, at 70 %.
        assertEquals(179, Color.red(shownPixel(editor)), 3);
        ((android.widget.SeekBar) editor.findViewById(R.id.filterIntensity)).setProgress(50);
        // At 50 the mix is half blue (0,0,255) and half yellow (255,255,0), about (128,128,128).
        // At the earlier 0.7, red was 0.7 × 255 ≈ 179.
        int mixed = shownPixel(editor);
        assertEquals(128, Color.red(mixed), 3);
        assertEquals(128, Color.blue(mixed), 3);
        editor.findViewById(R.id.imgSaveFilter).performClick();
        AppStart.waitFor(() -> editor.historyBitmaps.size() == 2);
        // The saved history bitmap must hold exactly the previewed mix at (20,15), the photo's
        // middle.
        assertEquals(mixed, editor.historyBitmaps.get(1).getPixel(20, 15));
    }

    @Test
    public void aBlendModeOfTheOverlayPanelBlendsWithTheOverlaysPreview() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.OVERLAY);
        AppStart.waitFor(() -> ((RecyclerView) editor.findViewById(R.id.rvOverlayView)).getAdapter() != null);
        // Picks position 1 of the blend list. The overlay helper must be a two-input filter whose
        // second bitmap is the first entry of filterBitmaps.
        AppStart.tapItem(editor.findViewById(R.id.lv_filter_art), 1);
        GPUImageTwoInputFilter blend = (GPUImageTwoInputFilter) editor.overlayHelper;
        assertEquals(editor.filterBitmaps.get(0), blend.getBitmap());
    }

    @Test
    public void theAdjustDialMovesThePickedAdjustment() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.ADJUST);
        AppStart.tapItem(editor.findViewById(R.id.rvAdjustView), 1);
        // Position 1 of the adjust list is Contrast. Dragging the dial from x 400 to x 100 at y 10
        // must set it to 1.54.
        View dial = layOut(editor.findViewById(R.id.adjustLevel));
        touch(dial, MotionEvent.ACTION_DOWN, 400, 10);
        touch(dial, MotionEvent.ACTION_MOVE, 100, 10);
        touch(dial, MotionEvent.ACTION_UP, 100, 10);
        assertEquals("Contrast", editor.adjustAdapter.getCurrentItem().name);
        String config = editor.photoEditorView.getGLSurfaceView().filterConfig;
        assertTrue(config.contains("@adjust contrast 1.54"));
        // BitmapScaler.filterFor turns the config into a group of six filters in this fixed order.
        // Contrast, at index 1, is read through its declared field.
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) BitmapScaler.filterFor(config)).getFilters();
        assertEquals(java.util.Arrays.asList(GPUImageBrightnessFilter.class, GPUImageContrastFilter.class, GPUImageSaturationFilter.class,
                GPUImageExposureFilter.class, GPUImageSharpenFilter.class, GPUImageHueFilter.class), filters.stream().map(Object::getClass).collect(Collectors.toList()));
        java.lang.reflect.Field contrast = GPUImageContrastFilter.class.getDeclaredField("contrast");
        contrast.setAccessible(true);
        assertEquals(1.54f, contrast.getFloat(filters.get(1)), 0.001f);
    }

    /** A photo of a "person": a dark square on a light ground, which the segmentation cuts out. */
    static Bitmap personPhoto() {
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // 60×60 white, with a dark grey block covering x 20–39 and y 15–59: 20 wide and 45 tall,
        // reaching the bottom edge.
        for (int x = 20; x < 40; x++) for (int y = 15; y < 60; y++) photo.setPixel(x, y, Color.DKGRAY);
        return photo;
    }

    @Test
    public void aPersonToolSegmentsThePhotoAndItsDialogResultLands() throws Exception {
        EditImageActivity editor = openEditor();
        // Putting the person photo on the canvas adds a history entry, so the motion tool's saved
        // result is the third.
        EditImageActivity.applyBitmap(editor, personPhoto());
        tapTool(editor, ToolType.MOTION);
        // blendEngine is set while the tool is open and must be null again once its result has
        // landed.
        AppStart.waitFor(() -> editor.blendEngine != null);
        View blend = dialogView(editor, "EditImageActivity");
        AppStart.tapItem(blend.findViewById(R.id.rv_tool), 1);
        blend.findViewById(R.id.img_save_tool).performClick();
        AppStart.advance(200);
        assertEquals(3, editor.historyBitmaps.size());
        assertEquals(null, editor.blendEngine);
    }

    @Test
    public void addImagePicksAPhotoThatBecomesASticker() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.ADDIMAGE);
        pickFirstPhoto(editor);
        AppStart.waitFor(() -> editor.photoEditorView.getStickers().size() == 1);
        // The added photo sticker must be fully opaque.
        assertEquals(255, editor.photoEditorView.getStickers().get(0).getAlpha());
    }

    @Test
    public void eachDialogToolOfTheListOpensItsDialog() throws Exception {
        EditImageActivity editor = openEditor();
        EditImageActivity.applyBitmap(editor, personPhoto());
        // Each pair is a tool and the simple class name of the dialog fragment it must open. A
        // fragment matches on its own class or its direct superclass, and some tools share a
        // dialog.
        Object[][] tools = {
                {ToolType.INSTA, "BlurDialog"}, {ToolType.SPIRAL, "SpiralDialog"}, {ToolType.DRIP, "DripEffectDialog"},
                {ToolType.PORTRAIT, "ExtraEffectDialog"}, {ToolType.SPLASH, "SplashDialog"}, {ToolType.BLUR, "SplashDialog"},
                {ToolType.MOSAIC, "MosaicDialog"}, {ToolType.COLOR, "ColorDialog"}, {ToolType.CROP, "CropDialog"},
                {ToolType.SKY, "ChangeSkyDialog"}, {ToolType.REMOVE_OFJECT, "RemoveObjectDialog"}, {ToolType.GLITCH, "PictureEffectActivity"},
                {ToolType.CUT_OUT, "PhotoEditDialog"}, {ToolType.SMOOTHER, "SmootherDialog"}, {ToolType.FRAMES, "AddFrameFragment"},
                {ToolType.BEAUTY, "SmootherDialog"}, {ToolType.DISPERSION, "DispersionActivity"}, {ToolType.MIRROR, "MirrorImageDialog"},
                {ToolType.ENHANCER, "EnhancerDialog"}, {ToolType.PIXEL, "PixelDialog"}, {ToolType.MOTION, "BlendEngine"},
                {ToolType.DOUBLE, "PresetDialog"}, {ToolType.COLOR_SP, "BackgroundColorDialog"}, {ToolType.CARTOON_EFFECT, "CartoonDialog"},
                {ToolType.CHANGE_HAIR, "HairColorDialog"}, {ToolType.REMOVE_BACKGROUND, "PhotoEditDialog"}, {ToolType.LIGHT_RAY, "LightRayDialog"},
                {ToolType.SKETCH, "SketchDialog"}, {ToolType.SKETCH_IMAGE, "DialogSketchImage"}, {ToolType.ART_IMAGE, "ArtDialog"}};
        for (Object[] tool : tools) {
            tapTool(editor, (ToolType) tool[0]);
            AppStart.waitFor(() -> {
                for (androidx.fragment.app.Fragment shown : editor.getSupportFragmentManager().getFragments()) {
                    if (shown.getClass().getSimpleName().equals(tool[1]) || shown.getClass().getSuperclass().getSimpleName().equals(tool[1])) return true;
                }
                return false;
            });
            AppStart.advance(1500);
            for (androidx.fragment.app.Fragment shown : editor.getSupportFragmentManager().getFragments()) {
                ((DialogFragment) shown).dismissAllowingStateLoss();
            }
            AppStart.advance(100);
            editor.editMode2 = ToolType.NONE;
        }
    }

    @Test
    public void theSystemRestoringTheEditorWithAToolOpenClosesTheTool() throws Exception {
        EditImageActivity editor = openEditor();
        // Tools whose dialog must not come back when the activity is rebuilt from saved state.
        ToolType[] tools = {ToolType.INSTA, ToolType.PORTRAIT, ToolType.SPLASH, ToolType.MOSAIC, ToolType.COLOR, ToolType.CROP,
                ToolType.SKY, ToolType.REMOVE_OFJECT, ToolType.SMOOTHER, ToolType.FRAMES, ToolType.ENHANCER, ToolType.PIXEL,
                ToolType.MOTION, ToolType.DOUBLE, ToolType.COLOR_SP, ToolType.CARTOON_EFFECT, ToolType.CHANGE_HAIR,
                ToolType.LIGHT_RAY, ToolType.SKETCH_IMAGE, ToolType.ART_IMAGE};
        for (ToolType tool : tools) {
            EditImageActivity.applyBitmap(editor, personPhoto());
            tapTool(editor, tool);
            // The lambda needs an effectively final copy, because editor is reassigned on every
            // round.
            EditImageActivity shownIn = editor;
            AppStart.waitFor(() -> !shownIn.getSupportFragmentManager().getFragments().isEmpty());
            AppStart.advance(1500);
            android.os.Bundle state = new android.os.Bundle();
            // State is saved through the instrumentation, then a new EditImageActivity is built
            // from the same intent and that bundle. The loop carries on with the new editor.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(editor, state);
            editor = org.robolectric.Robolectric.buildActivity(EditImageActivity.class, editor.getIntent()).setup(state).get();
            AppStart.advance(1500);
            // The rebuilt editor must show no fragments and must still load its photo.
            assertTrue(tool.name(), editor.getSupportFragmentManager().getFragments().isEmpty());
            EditImageActivity restored = editor;
            AppStart.waitFor(() -> restored.photoEditorView.getCurrentBitmap() != null);
        }
    }

    @Test
    public void theMotionToolHandsThePhotoToTheMotionScreen() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.MOTION_EFFECT);
        AppStart.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(com.obravia.photoinmotion.EditMotionImageActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The photo is handed over through the static MainApp.sharedBitmap.
        assertNotNull(com.dalrezo.richads.networking.basesdk.app.MainApp.sharedBitmap);
    }

    @Test
    public void theEraserTakesTheStrokeBackOut() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.BRUSH);
        AppStart.advance(500);
        View drawing = editor.photoEditorView.drawingView;
        stroke(drawing);
        // Erasing along the same corner-to-corner path takes the stroke back out, so the middle
        // pixel matches the original.
        editor.findViewById(R.id.erase).performClick();
        stroke(drawing);
        editor.findViewById(R.id.imgSaveBrush).performClick();
        AppStart.advance(500);
        Bitmap before = editor.historyBitmaps.get(0), after = editor.historyBitmaps.get(1);
        int x = before.getWidth() / 2, y = before.getHeight() / 2;
        // Only the middle pixel, (20,15), is compared.
        assertEquals(before.getPixel(x, y), after.getPixel(x, y));
    }

    @Test
    public void theArtToolPutsAPickedPictureBehindThePerson() throws Exception {
        EditImageActivity editor = openEditor();
        EditImageActivity.applyBitmap(editor, personPhoto());
        tapTool(editor, ToolType.ART_IMAGE);
        // The art dialog is reached through editor.artDialog, and its view is created
        // asynchronously.
        AppStart.waitFor(() -> editor.artDialog != null && editor.artDialog.getView() != null);
        editor.artDialog.getView().findViewById(R.id.tv_pick_tool).performClick();
        assertNotNull(pickFirstPhoto(editor).getStringExtra("selectImageLocalArtImage"));
        View art = editor.artDialog.getView();
        // The wait ends once result is no longer the same object as bitmap, meaning the picked
        // picture has been used.
        AppStart.waitFor(() -> editor.artDialog.result != editor.artDialog.bitmap);
        art.findViewById(R.id.img_save_tool).performClick();
        AppStart.advance(200);
        assertEquals(3, editor.historyBitmaps.size());
    }

    @Test
    public void colorizeFetchesItsModelFromTheModelServer() throws Exception {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            // One prototxt entry is enough to see the download being unpacked.
            out.putNextEntry(new java.util.zip.ZipEntry("colormev2.prototxt"));
            out.write("name: \"colorization\"".getBytes());
            out.closeEntry();
        }
        byte[] model = zip.toByteArray();
        com.sun.net.httpserver.HttpServer server = serve("/models/Color/MyColor.zip", model);
        try {
            EditImageActivity editor = openEditor();
            tapTool(editor, ToolType.COLORIZE);
            // The colorize tool first shows a dialog whose btnDone leads to a dialog tagged TAG,
            // and that dialog's ok button starts the download.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
            AppStart.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("TAG") != null);
            dialogView(editor, "TAG").findViewById(R.id.btn_ok).performClick();
            File prototxt = new File(lib.download.task.DownloadUtils.getDownloadDir(editor), "colormev2.prototxt");
            // Success means the unpacked file appears in the download directory. waitFor allows up
            // to 300 rounds of 20 ms looper time and 10 ms sleep.
            AppStart.waitFor(prototxt::exists);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anOverlayEffectIsShownAndSavedIntoTheHistory() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.OVERLAY);
        AppStart.waitFor(() -> ((RecyclerView) editor.findViewById(R.id.rvOverlayView)).getAdapter() != null);
        AppStart.tapItem(editor.findViewById(R.id.rvOverlayView), 1);
        // Position 1 of the overlay list is Grayscale.
        assertEquals("Grayscale", editor.photoEditorView.getGLSurfaceView().filterConfig);
        editor.findViewById(R.id.imgSaveOverlay).performClick();
        AppStart.waitFor(() -> editor.historyBitmaps.size() == 2);
    }

    @Test
    public void theBackgroundColourToolTakesABackgroundFromTheGallery() throws Exception {
        EditImageActivity editor = openEditor();
        EditImageActivity.applyBitmap(editor, personPhoto());
        tapTool(editor, ToolType.COLOR_SP);
        AppStart.waitFor(() -> editor.colorHelper != null && editor.colorHelper.getView() != null);
        editor.colorHelper.getView().findViewById(R.id.rl_select_background_local).performClick();
        pickFirstPhoto(editor);
        // The gallery photo is the 40 px wide blue one, so a width of 40 shows it became the
        // background.
        AppStart.waitFor(() -> editor.colorHelper.currentBitmap.getWidth() == 40);
    }

    @Test
    public void addPeoplePlacesThePickedPhotoAsASticker() throws Exception {
        EditImageActivity editor = openEditor();
        tapTool(editor, ToolType.ADDPEOPLE);
        // The picker's result for this tool carries selectImageAddPeople. The photo becomes a
        // sticker, and the mode switches to STICKER.
        assertNotNull(pickFirstPhoto(editor).getStringExtra("selectImageAddPeople"));
        AppStart.waitFor(() -> editor.photoEditorView.getStickers().size() == 1);
        assertEquals(ToolType.STICKER, editor.editMode2);
    }

    @Test
    public void theIntegrityChecksRefuseTheAppUnderAnotherPackage() throws Exception {
        EditImageActivity editor = openEditor();
        // Reports a different package name and passes everything else through to the editor.
        android.content.ContextWrapper repackaged = new android.content.ContextWrapper(editor) {
            @Override
            public String getPackageName() {
                return "com.example.copy";
            }
        };
        assertTrue(lib.photo.verify.internal.util.check.AppVerifier.isVerified(editor));
        // AppVerifier must refuse the other package name. ActivityGuard accepts the live editor
        // and refuses it once finish has been called.
        assertFalse(lib.photo.verify.internal.util.check.AppVerifier.isVerified(repackaged));
        assertTrue(core.tools.guard.app.activity.helper.ActivityGuard.isValid(editor));
        editor.finish();
        assertFalse(core.tools.guard.app.activity.helper.ActivityGuard.isValid(editor));
    }

    @Test
    public void theHomeEffectsButtonOpensThePhotoStraightInTheSketch() throws Exception {
        // The person photo is written to disk so that the picker offers it instead of the blue
        // one.
        File photo = folder.newFile("person.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            personPhoto().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FakeMediaStore.install(photo.getPath());
        MainActivity home = (MainActivity) AppStart.openHome();
        reportOpenGlEs2(home);
        home.findViewById(R.id.h4).performClick();
        Activity picker = AppStart.follow(shadowOf(home).getNextStartedActivityForResult().intent).get();
        AppStart.tapItem(picker.findViewById(R.id.rv_images), 0);
        Intent open = shadowOf(picker).getNextStartedActivity();
        // The picker passes 30 in TYPE_SELECT_SKY. The default of 1 would mean the extra was
        // missing.
        assertEquals(30, open.getIntExtra("TYPE_SELECT_SKY", 1));
        EditImageActivity editor = (EditImageActivity) AppStart.follow(open).get();
        AppStart.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("SketchDialog") != null);
    }
}
