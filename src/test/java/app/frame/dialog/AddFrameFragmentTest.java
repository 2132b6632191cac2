/*
 * Drives the frame editor fragment through its user paths: choosing a frame through a chooser
 * dialog and then a frame list, flipping, fading and saving. It also covers the reward gate on
 * paid frames, premium, picking a replacement photo, and restoring state. Each test opens the
 * fragment with open, which records the save and cancel callbacks into saved and closed.
 * chooseFrame walks the two nested dialogs in order and waits for the progress dialog to close.
 * frameColor and createdFrom tell which frame and which save icon are shown, by reading an asset
 * pixel and a drawable's source resource.
 */
package app.frame.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ads.manager.RewardAdManager;
import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

/** The frame editor, opened as the photo editor opens it: a fragment over a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddFrameFragmentTest {
    /**
     * Instance fields: JUnit creates a new test object for each test, so saved starts empty and
     * closed starts at zero.
     */
    private final List<Bitmap> saved = new ArrayList<>();
    private int closed;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private AddFrameFragment open(AppCompatActivity activity) throws Exception {
        // The same solid blue 300 × 300 bitmap is passed as both constructor bitmaps.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        AddFrameFragment frame = new AddFrameFragment(photo, photo, activity, activity);
        frame.setFrameCallback(new AddFrameFragment.FrameCallback() {
            @Override
            public void cancel2() {
                closed++;
            }

            @Override
            public void save(Bitmap resultBitmap) {
                saved.add(resultBitmap);
            }
        });
        frame.show(activity.getSupportFragmentManager(), "EditImageActivity");
        // Advances 1500 ms so the fragment's view and photo are ready before the helpers query
        // views.
        AppStart.advance(1500);
        return frame;
    }

    private static void tapItem(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 720 × 2000 px so that its view holders exist.
        // Without layout, findViewHolderForAdapterPosition finds no holder and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Frame chooser, first category, the frame at that position. */
    private static void chooseFrame(AppCompatActivity activity, AddFrameFragment frame, int position) throws Exception {
        frame.requireView().findViewById(R.id.ll_add_frame).performClick();
        AppStart.advance(100);
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.photo.editor.collage.chooser.FrameChooserDialog).findFirst().get();
        // Item 0 of the chooser list opens the first category, whose frames appear in a dialog
        // tagged FRAMES.
        tapItem((RecyclerView) chooser.requireView(), 0);
        AppStart.advance(100);
        DialogFragment frames = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAMES");
        tapItem(frames.requireView().findViewById(R.id.lv_frame), position);
        // Blocks until the fragment's progress dialog has closed, which is how the test knows the
        // chosen frame has finished loading.
        AppStart.waitFor(() -> !frame.progressDialog.isShowing());
    }

    private static int frameColor(int number) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(
                String.format("frames/full/frame_%02d.png", number))) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    private static int createdFrom(ImageView view) {
        // Robolectric records the resource id a drawable was created from, so the yes and crown
        // icons can be told apart without comparing bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSystemRestoringTheScreenWithTheFrameListOpenClosesFrameChooserAndList() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AddFrameFragment frame = open(screen.get());
        frame.requireView().findViewById(R.id.ll_add_frame).performClick();
        AppStart.advance(100);
        DialogFragment chooser = (DialogFragment) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.photo.editor.collage.chooser.FrameChooserDialog).findFirst().get();
        tapItem((RecyclerView) chooser.requireView(), 0);
        AppStart.advance(100);
        // Three fragments are open: the frame fragment, the chooser and the frame list.
        assertEquals(3, screen.get().getSupportFragmentManager().getFragments().size());
        Bundle state = new Bundle();
        screen.saveInstanceState(state);
        // After recreating the screen from the saved bundle no fragments remain, so none of the
        // three is restored.
        AppCompatActivity restored = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        AppStart.advance(100);
        assertTrue(restored.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aChosenFrameShowsOverThePhotoFlipsFadesAndAFreeOneSaves() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddFrameFragment frame = open(activity);
        chooseFrame(activity, frame, 2);
        Bitmap shown = ((BitmapDrawable) frame.frameImage.getDrawable()).getBitmap();
        // List position 2 must show asset frame_03: positions start at 0 while asset numbers start
        // at 01.
        assertEquals(frameColor(3), shown.getPixel(0, 0));
        // The yes icon marks a frame that saves freely; the paid frame in the next test shows
        // ic_crown_row instead.
        assertEquals(R.drawable.yes, createdFrom(frame.saveButton));

        ZoomImageView photo = frame.requireView().findViewById(R.id.img_origin);
        float[] before = new float[9];
        photo.getPlacement().getValues(before);
        frame.requireView().findViewById(R.id.ll_flip_horizon).performClick();
        float[] after = new float[9];
        photo.getPlacement().getValues(after);
        // A horizontal flip negates the x scale of the photo's placement matrix, for example 1.2
        // becomes -1.2, within a 1e-4 tolerance.
        assertEquals(-before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 1e-4);

        ((SeekBar) frame.requireView().findViewById(R.id.prg_frame)).setProgress(100);
        // A slider value of 100 shows up as image alpha 100 on the 0–255 scale, not scaled to it.
        assertEquals(100, frame.frameImage.getImageAlpha());

        frame.requireView().findViewById(R.id.img_save_frame).performClick();
        assertEquals(1, saved.size());
        // The saved bitmap must be as wide as homeLayout, and the save also fires cancel2 exactly
        // once.
        assertEquals(frame.homeLayout.getWidth(), saved.get(0).getWidth());
        assertEquals(1, closed);
    }

    @Test
    public void aFramePastTheFreeOnesNeedsARewardWhichTheSaveUsesUp() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The reward manager is initialised first so that a blocked save can show the reward
        // dialog.
        RewardAdManager.getInstance().init(activity.getApplicationContext());
        AddFrameFragment frame = open(activity);
        // Position 10 lies past the free frames, so the save button shows the crown.
        chooseFrame(activity, frame, 10);
        assertEquals(R.drawable.ic_crown_row, createdFrom(frame.saveButton));

        frame.saveButton.performClick();
        AppStart.advance(100);
        // The first tap on the crowned save only opens the reward dialog, tagged TAG, and saves
        // nothing.
        assertTrue(saved.isEmpty());
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        reward.requireView().findViewById(R.id.btn_watch_video).performClick();
        // Watching the video grants a one-off unlock, not premium.
        assertTrue(PremiumUtils.isRewardUnlocked());
        assertFalse(PremiumUtils.isPremium());

        frame.saveButton.performClick();
        assertEquals(1, saved.size());
        // The second tap saves and uses up the unlock, so another paid frame would need a new
        // reward.
        assertFalse(PremiumUtils.isRewardUnlocked());
    }

    @Test
    public void premiumSavesAnyFrameFreely() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Premium is set before opening, so even position 11, past the free frames, shows the yes
        // icon and saves on the first tap.
        PremiumUtils.setPremium(true);
        AddFrameFragment frame = open(activity);
        chooseFrame(activity, frame, 11);
        assertEquals(R.drawable.yes, createdFrom(frame.saveButton));
        frame.saveButton.performClick();
        assertEquals(1, saved.size());
    }

    @Test
    public void theAddImageButtonPutsThePickedPhotoUnderTheFrame() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddFrameFragment frame = open(activity);
        frame.requireView().findViewById(R.id.ll_add_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The pick request must carry this KEY_PICK_TYPE value; the same intent is used below to
        // feed the result back.
        assertEquals(141, pick.getIntExtra("KEY_PICK_TYPE", 0));

        Bitmap red = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        java.io.File file = new java.io.File(activity.getFilesDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file to the activity as if the picker had finished, with its path
        // under the selectImage extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectImage", file.getPath()));
        // A width of 50 tells the picked 50 × 80 photo apart from the 300 px original, so this
        // wait ends only once the new photo is loaded.
        AppStart.waitFor(() -> frame.sourceBitmap != null && frame.sourceBitmap.getWidth() == 50);
        ZoomImageView photo = frame.requireView().findViewById(R.id.img_origin);
        // Then waits until the zoom view displays it, seen as a red top-left pixel where the
        // original was blue.
        AppStart.waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        assertNotNull(photo.getBitmapOrigin());
    }
}
