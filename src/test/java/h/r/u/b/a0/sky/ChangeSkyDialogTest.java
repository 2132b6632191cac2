/*
 * Exercises ChangeSkyDialog through sky choice by list tap, the per-sky advanced sliders, clear,
 * show and hide, save, stepping through used skies, picking a local photo, and the reward and
 * premium gates for locked skies. Every test opens its dialogs through open, which builds the
 * three bitmaps and shows a new dialog whose listener appends to results or counts cancels.
 * chooseSky, slide and click wrap the taps that the tests repeat. Dialogs opened within one test
 * share that test's activity, results list and cancel count.
 */
package h.r.u.b.a0.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.travel.activity.FakeMediaStore;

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
import com.photoapp.editor.ui.R;

/**
 * The sky tool, opened as the photo editor opens it: a photo with a blue sky over green ground,
 * the ground without the sky, and a red person. The device reports OpenGL ES 2, as phones do, so
 * GPUImage can be created; no test reads a GL-rendered picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeSkyDialogTest {
    /**
     * Every bitmap passed to onResult, in call order; the tests count saves by its size.
     */
    private final List<Bitmap> results = new ArrayList<>();
    private int cancels;
    /**
     * Created by the first open call in a test. JUnit makes a new test instance for each test, so
     * it starts null every time.
     */
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private ChangeSkyDialog open() {
        if (activity == null) {
            activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            RewardAdManager.getInstance().init(activity.getApplicationContext());
            ConfigurationInfo gles2 = new ConfigurationInfo();
            // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the
            // lower, so 0x20000 is GLES 2.0.
            gles2.reqGlEsVersion = 0x20000;
            shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        }
        // Photo: blue above y 50 and green below. Ground: only the green lower half, on an
        // otherwise transparent bitmap. Person: a red bar from x 40 to 60 and y 30 down.
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.BLUE);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        canvas.drawRect(0, 50, 100, 100, green);
        Bitmap ground = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new Canvas(ground).drawRect(0, 50, 100, 100, green);
        Bitmap person = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(person).drawRect(40, 30, 60, 100, red);
        ChangeSkyDialog dialog = new ChangeSkyDialog(activity, photo, activity, null, ground, person);
        dialog.setResultListener(new ChangeSkyDialog.SkyResultListener() {
            @Override
            public void onResult(Bitmap resultBitmap) {
                results.add(resultBitmap);
            }

            @Override
            public void onCancel2() {
                cancels++;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), ChangeSkyDialog.logTag);
        AppStart.advance(500);
        return dialog;
    }

    private static void chooseSky(ChangeSkyDialog dialog, int position) throws Exception {
        // Clearing the origin first lets the wait below detect the new sky; otherwise a sky left
        // from an earlier pick would end the wait at once.
        dialog.skyImageView.setBitmapOrigin(null);
        AppStart.tapItem(dialog.skyRecycler, position);
        AppStart.waitFor(() -> dialog.skyImageView.getBitmapOrigin() != null);
    }

    /**
     * Taps advanced option number option, sets the bar and then calls onStopTrackingTouch by hand,
     * because setProgress alone does not call it.
     */
    private static void slide(ChangeSkyDialog dialog, int option, int value) {
        AppStart.tapItem(dialog.advanceRecycler, option);
        SeekBar bar = dialog.progressSeekBar;
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static void click(ChangeSkyDialog dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        AppStart.advance(50);
    }

    @Test
    public void aSkyIsFeatheredFadedAndBlendedPerSkyAndClearShowHideAndSaveFollow() throws Exception {
        ChangeSkyDialog dialog = open();
        chooseSky(dialog, 2);
        // A long press on the chosen sky opens the advanced panel.
        dialog.skyRecycler.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        assertEquals(View.VISIBLE, dialog.editAdvanceLayout.getVisibility());

        // Option 0 is edge blur: 20 is stored on sky 2 and feathers the preview mask. The pixel at
        // 55% height, just under the half-way horizon, must therefore be partly transparent.
        slide(dialog, 0, 20);
        assertEquals(20, dialog.skyItems.get(2).getBlurEdge());
        Bitmap feathered = ((BitmapDrawable) dialog.progressImage.getDrawable()).getBitmap();
        int edge = Color.alpha(feathered.getPixel(feathered.getWidth() / 2, feathered.getHeight() * 55 / 100));
        assertTrue(edge > 0 && edge < 255);
        // Option 1 stores the top fade as 50. Option 2 turns progress 40 into view alpha 0.4.
        // Option 3 sets the bar's max to 255 and uses the value as the filter image's alpha.
        slide(dialog, 1, 50);
        assertEquals(50, dialog.skyItems.get(2).getTopFadeEdge());
        slide(dialog, 2, 40);
        assertEquals(0.4f, dialog.skyImageView.getAlpha(), 0.001f);
        slide(dialog, 3, 255);
        assertEquals(255, dialog.progressSeekBar.getMax());
        assertEquals(255, dialog.filterNormalImage.getImageAlpha());

        // Clear brings back the defaults: alpha 1, and blur edge 2 and top fade 0 on the edited
        // sky.
        click(dialog, R.id.img_clear);
        assertEquals(1f, dialog.skyImageView.getAlpha(), 0.001f);
        assertEquals(2, dialog.skyItems.get(2).getBlurEdge());
        assertEquals(0, dialog.skyItems.get(2).getTopFadeEdge());

        // img_show toggles the sky view between GONE and VISIBLE.
        click(dialog, R.id.img_show);
        assertEquals(View.GONE, dialog.skyImageView.getVisibility());
        click(dialog, R.id.img_show);
        assertEquals(View.VISIBLE, dialog.skyImageView.getVisibility());

        // Save delivers one bitmap, as wide as homeLayout.
        click(dialog, R.id.img_save_image_change_sky);
        assertEquals(1, results.size());
        assertEquals(dialog.homeLayout.getWidth(), results.get(0).getWidth());
    }

    @Test
    public void nextAndBackStepThroughTheUsedSkiesAndAPickedPhotoBecomesTheFirstSky() throws Exception {
        ChangeSkyDialog dialog = open();
        // Before any sky is used, next has nowhere to go.
        click(dialog, R.id.ll_next_sky);
        assertEquals(0, dialog.skyItemIndex);
        // Picking skies 1, 3 and 1 leaves two used skies, so a repeated pick is not added twice.
        chooseSky(dialog, 1);
        chooseSky(dialog, 3);
        chooseSky(dialog, 1);
        assertEquals(2, dialog.usedSkyItems.size());
        // Back steps the index to 0, and a further back hides the sky view. Next then moves to
        // index 1 and shows the sky again.
        click(dialog, R.id.ll_back_sky);
        assertEquals(0, dialog.skyItemIndex);
        click(dialog, R.id.ll_back_sky);
        assertEquals(View.GONE, dialog.skyImageView.getVisibility());
        click(dialog, R.id.ll_next_sky);
        assertEquals(1, dialog.skyItemIndex);
        assertEquals(View.VISIBLE, dialog.skyImageView.getVisibility());

        // rl_add_local starts the image picker for a result. FakeMediaStore is given one path
        // before the picker opens, and tapping row 0 returns that path under the extra
        // selectImageSky.
        click(dialog, R.id.rl_add_local);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(picker.getComponent().getClassName().endsWith("PickImageActivity"));
        FakeMediaStore.install("/sdcard/Pictures/sky.jpg");
        Activity pick = AppStart.follow(picker).get();
        AppStart.tapItem(pick.findViewById(photo.travel.editor.traveldiscovery.R.id.rv_images), 0);
        assertEquals("/sdcard/Pictures/sky.jpg", shadowOf(pick).getResultIntent().getStringExtra("selectImageSky"));
        // The step after the picker returns is driven directly: setSkyImage puts the 40x30 bitmap
        // on the sky view and stores the path on sky item 0.
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        dialog.setSkyImage(picked, "/sdcard/Pictures/sky.jpg");
        assertEquals(picked, dialog.skyImageView.getBitmapOrigin());
        assertEquals("/sdcard/Pictures/sky.jpg", dialog.skyItems.get(0).getImagePath());
    }

    @Test
    public void aSkyPastTheFreeOnesNeedsTheRewardPremiumSavesFreelyAndBackCancels() throws Exception {
        ChangeSkyDialog dialog = open();
        // Sky 10 is past the free ones, so the save icon is the crown and the first save yields
        // nothing until the reward dialog's watch button is clicked. The save that follows uses up
        // the reward unlock.
        chooseSky(dialog, 10);
        assertEquals(R.drawable.ic_crown_row, shadowOf(dialog.saveButton.getDrawable()).getCreatedFromResId());
        click(dialog, R.id.img_save_image_change_sky);
        assertTrue(results.isEmpty());
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        reward.requireView().findViewById(R.id.btn_watch_video).performClick();
        click(dialog, R.id.img_save_image_change_sky);
        assertEquals(1, results.size());
        assertTrue(!PremiumUtils.isRewardUnlocked());

        // With premium on, locked sky 11 shows the yes icon and saves at once.
        PremiumUtils.setPremium(true);
        ChangeSkyDialog premium = open();
        chooseSky(premium, 11);
        assertEquals(R.drawable.yes, shadowOf(premium.saveButton.getDrawable()).getCreatedFromResId());
        click(premium, R.id.img_save_image_change_sky);
        assertEquals(2, results.size());

        // img_back calls onCancel2 once and delivers no result.
        ChangeSkyDialog back = open();
        click(back, R.id.img_back);
        assertEquals(1, cancels);
        assertEquals(2, results.size());
    }
}
