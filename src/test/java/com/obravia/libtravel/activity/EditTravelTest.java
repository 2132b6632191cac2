/*
 * Runs the travel poster editor from the home screen. A poster on page 3 is opened, the media
 * store's single photo is picked and handed back, and the editor cuts the person out onto a poster
 * background. Tests check the cut-out's size, the background, the no-person dialog, and changing
 * backgrounds through the tabs, the group list and the alpha slider, then saving and sharing. A
 * background is identified by its top-left pixel, compared with the same pixel of the poster PNG
 * in assets. Asynchronous steps are awaited with AppStart.waitFor, and the singletons are reset
 * after each test.
 */
package com.obravia.libtravel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.libtravel.customview.ImageTouchView;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity;
import com.obravia.travel.activity.FakeMediaStore;
import com.obravia.travel.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.travel.R;
import app.travel.topic.TravelTopicFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditTravelTest {

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /**
     * Lays the list out at an exact 720×300. findViewHolderForAdapterPosition returns null for
     * positions that are not laid out.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
    }

    private static void tap(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A photo on white: with a person, a 60 × 100 dark shape in the middle. */
    private static String photo(boolean person) throws Exception {
        // 200×200 white. The person is the rectangle from (70,50) to (130,150), so 60 wide and 100
        // tall, which is the size the cut-out sticker must have.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (person) {
            Paint paint = new Paint();
            paint.setColor(Color.rgb(120, 30, 30));
            canvas.drawRect(70, 50, 130, 150, paint);
        }
        // Each case gets its own file name in the app's files directory. The returned path is what
        // FakeMediaStore offers the picker.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), person ? "person.png" : "wall.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Home, a poster of page 3, the picker, the photo handed back to the editor. */
    private static EditTravelMainActivity openWithPhoto(boolean person) throws Exception {
        // Installed before home opens, so the picker lists this photo as its first item.
        FakeMediaStore.install(photo(person));
        MainActivity home = (MainActivity) AppStart.openHome();
        TravelTopicFragment topics = (TravelTopicFragment) home.getSupportFragmentManager().findFragmentById(
                photo.travel.editor.traveldiscovery.R.id.q6);
        // The 500 ms advance lets the pager create page 3's fragment before its view is read.
        topics.onTagClick(3);
        AppStart.advance(500);
        // The page's root view is the poster list, and tapping position 1 starts the editor.
        RecyclerView posters = (RecyclerView) topics.pagerAdapter.getItem(3).requireView();
        tap(posters, 1);
        EditTravelMainActivity editor = (EditTravelMainActivity) AppStart.follow(shadowOf(home).getNextStartedActivity()).get();

        // The editor starts the picker for a result by itself. The picker's result intent is then
        // delivered back with that same request intent.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity picker = AppStart.follow(pick).get();
        tap(picker.findViewById(photo.travel.editor.traveldiscovery.R.id.rv_images), 0);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return editor;
    }

    private static ImageTouchView sticker(EditTravelMainActivity editor) {
        // Child 1 of parentLayout is the cut-out person and child 0 is the background image.
        // Callers wait for two children before reading it.
        return (ImageTouchView) editor.parentLayout.getChildAt(1);
    }

    private static int posterColor(String name) throws Exception {
        // Only the top-left pixel of the asset is decoded and compared.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("travel/theme/" + name + ".png")) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    private static int backgroundColor(EditTravelMainActivity editor) throws InterruptedException {
        ImageView background = (ImageView) editor.parentLayout.getChildAt(0);
        // The background is set asynchronously, so its drawable is awaited before the pixel is
        // read.
        AppStart.waitFor(() -> background.getDrawable() != null);
        return ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void thePersonIsCutOutAndPlacedOverThePosterBackground() throws Exception {
        EditTravelMainActivity editor = openWithPhoto(true);
        // Both the loaded source bitmap and the sticker next to the background must exist before
        // anything is checked.
        AppStart.waitFor(() -> editor.sourceBitmap != null && editor.parentLayout.getChildCount() == 2);
        // The editor's pager opens on the page the poster came from.
        assertEquals(3, editor.pagerView.getCurrentItem());
        Bitmap person = ((BitmapDrawable) sticker(editor).getDrawable()).getBitmap();
        assertEquals(60, person.getWidth());
        assertEquals(100, person.getHeight());
        // The second poster of page 3 must give the poster_12 background, and the progress dialog
        // must be gone.
        assertEquals(posterColor("poster_12"), backgroundColor(editor));
        assertTrue(!editor.progressDialog.isShowing());
    }

    @Test
    public void aPhotoWithNoPersonShowsTheCheckDialogWhoseOkFinishes() throws Exception {
        EditTravelMainActivity editor = openWithPhoto(false);
        // Waits for a dialog that contains tv_ok, so an unrelated dialog shown earlier does not
        // end the wait.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        check.findViewById(R.id.tv_ok).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backgroundsChangeThroughTheTabsAndTheGroupListAndTheSliderFadesThePerson() throws Exception {
        EditTravelMainActivity editor = openWithPhoto(true);
        AppStart.waitFor(() -> editor.sourceBitmap != null && editor.parentLayout.getChildCount() == 2);

        RecyclerView tabs = editor.findViewById(R.id.recycler_tab_layout_live_sticker);
        layOut(tabs);
        // The third visible tab is tapped, and its adapter position is read from its view, so the
        // check holds whichever tabs are in view.
        View tab = tabs.getChildAt(2);
        int tabPosition = tabs.getChildAdapterPosition(tab);
        tab.performClick();
        AppStart.advance(500);
        assertEquals(tabPosition, editor.pagerView.getCurrentItem());
        // The pager's first child is taken as the page shown for that tab, and its second visible
        // poster is tapped.
        RecyclerView page = (RecyclerView) editor.pagerView.getChildAt(0);
        layOut(page);
        View poster = page.getChildAt(1);
        int posterPosition = page.getChildAdapterPosition(poster);
        poster.performClick();
        // The first 13 posters are listed last to first: position p shows poster 13 - p.
        assertEquals(posterColor(String.format("poster_%02d", 13 - posterPosition)), backgroundColor(editor));

        // Group 3 switches the flipper to child 0, the content list, where position 2 gives
        // poster_11. img_close_group switches back to child 1.
        tap(editor.spiralGroupRecycler, 3);
        assertEquals(0, editor.viewFlipper.getDisplayedChild());
        tap(editor.spiralContentRecycler, 2);
        assertEquals(posterColor("poster_11"), backgroundColor(editor));
        editor.findViewById(R.id.img_close_group).performClick();
        assertEquals(1, editor.viewFlipper.getDisplayedChild());

        ((SeekBar) editor.findViewById(R.id.sb_alpha)).setProgress(100);
        // Progress 100 must rebuild the sticker at alpha 100 of 255, keeping the 60 px width.
        // Pixel (30,50) lies inside the person, and the background must stay poster_11.
        Bitmap faded = ((BitmapDrawable) sticker(editor).getDrawable()).getBitmap();
        assertEquals(60, faded.getWidth());
        assertEquals(100, Color.alpha(faded.getPixel(30, 50)));
        assertEquals(posterColor("poster_11"), backgroundColor(editor));

        editor.findViewById(R.id.back_colage).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesThePictureAndOpensSaveAndShare() throws Exception {
        // Granted first, since the save writes into the album folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditTravelMainActivity editor = openWithPhoto(true);
        AppStart.waitFor(() -> editor.sourceBitmap != null && editor.parentLayout.getChildCount() == 2);
        // Reading the background waits until the editor has finished setting up.
        backgroundColor(editor);
        // Drains the started activities so the next one taken is the save-and-share screen.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // the picker, opened when the editor started
        }
        editor.findViewById(R.id.save).performClick();
        AppStart.advance(400);
        // After 400 ms the save dialog can be found by its TAG_SAVE fragment tag.
        DialogFragment save = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TAG_SAVE");
        save.requireView().findViewById(photo.travel.editor.traveldiscovery.R.id.btn_save_high).performClick();
        // peek leaves the intent queued, so getNextStartedActivity takes it next.
        AppStart.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent shown = shadowOf(editor).getNextStartedActivity();
        File saved = new File(shown.getStringExtra("path"));
        assertTrue(saved.length() > 0);
        // The file must land in the directory that MakeBeautysAlbumActivity.getAlbumDir reports.
        assertEquals(MakeBeautysAlbumActivity.getAlbumDir(editor), saved.getParentFile());
        Bitmap picture;
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            picture = BitmapFactory.decodeStream(in);
        }
        // The saved picture is as wide as parentLayout and square.
        assertEquals(editor.parentLayout.getWidth(), picture.getWidth());
        assertEquals(picture.getWidth(), picture.getHeight());

        Activity share = AppStart.follow(shown).get();
        share.findViewById(photo.travel.editor.traveldiscovery.R.id.btn_share_picture).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share button starts a chooser that wraps an ACTION_SEND intent. Its stream must be a
        // content URI with read permission granted, and reading it must give as many bytes as the
        // saved file holds.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertEquals(saved.length(), in.readAllBytes().length);
        }
    }
}
