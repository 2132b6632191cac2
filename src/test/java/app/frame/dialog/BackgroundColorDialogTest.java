/*
 * Exercises the background-colour dialog, opened over a photo that is black on its left half and
 * white on its right, together with a solid red cut-out person. The tests switch among the four
 * tabs and check that only the chosen tab's panel is visible and its label coloured. They blur the
 * photo with the slider and fill the background from a preset, a custom RGB picker or a supplied
 * bitmap. Saving and closing report through the callback that fills saved and closed. The last
 * test shows that a paid background needs a reward, which the save then uses up, even after a
 * preset colour is chosen.
 */
package app.frame.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ads.manager.RewardAdManager;
import app.editor.common.utils.ColorUtils;
import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

/** The background-colour tool, opened as the photo editor opens it: the photo and the cut-out person. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BackgroundColorDialogTest {
    /**
     * Filled by the SaveCallback and fresh for each test, since JUnit creates a new instance per
     * test.
     */
    private final List<Bitmap> saved = new ArrayList<>();
    private int closed;

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private BackgroundColorDialog open(AppCompatActivity activity) {
        Bitmap photo = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.BLACK);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // Left half black and right half white, so blurring produces grey near the vertical edge
        // at x = 360.
        canvas.drawRect(360, 0, 720, 720, white);
        Bitmap person = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        person.eraseColor(Color.RED);
        // The fourth constructor argument is an empty list, and the person is a red 200 × 300
        // bitmap.
        BackgroundColorDialog dialog = new BackgroundColorDialog(photo, activity, activity, new ArrayList<>(), person);
        dialog.setSaveCallback(new BackgroundColorDialog.SaveCallback() {
            @Override
            public void onSave(Bitmap bitmap) {
                saved.add(bitmap);
            }

            @Override
            public void onClose() {
                closed++;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "BackgroundColorDialog");
        // Advances 1000 ms so the dialog's views exist before the test reads them.
        AppStart.advance(1000);
        return dialog;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void theFourTabsShowTheirPanelsAndColoursAndTheBlurSliderBlurs() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BackgroundColorDialog dialog = open(activity);
        // Each row holds the tab button, its panel and its label, in that order.
        int[][] tabs = {{R.id.ll_color, R.id.rl_color_list, R.id.tv_color_tag}, {R.id.ll_blur, R.id.rl_blur_list, R.id.tv_blur_tag},
                {R.id.ll_background, R.id.rl_background_list, R.id.tv_background_Tag}, {R.id.ll_filter, R.id.rl_filter_list, R.id.tv_filter_tag}};
        int selected = ColorUtils.getColor(activity, R.attr.colorMainSelected);
        for (int[] tab : tabs) {
            dialog.rootView.findViewById(tab[0]).performClick();
            for (int[] other : tabs) {
                // This compares references on purpose: it picks out the very same row array, not
                // rows with equal contents.
                boolean current = other == tab;
                assertEquals(current ? View.VISIBLE : View.GONE, dialog.rootView.findViewById(other[1]).getVisibility());
                // Only the selected label uses the theme's colorMainSelected; every other label
                // must have a different colour.
                assertEquals(current, ((TextView) dialog.rootView.findViewById(other[2])).getCurrentTextColor() == selected);
            }
        }

        SeekBar blur = dialog.rootView.findViewById(R.id.sb_blur);
        blur.setProgress(12);
        // setProgress does not call onStopTrackingTouch, so the test calls it directly to make the
        // dialog react as it would to a finished drag.
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        // Pixel (355, 100) starts black. Waiting for its red channel to rise above 40 shows the
        // white half has bled across the edge.
        AppStart.waitFor(() -> Color.red(shown(dialog.originImageView).getPixel(355, 100)) > 40);
        // The value label shows the slider value as plain text.
        assertEquals("12", dialog.blurValueText.getText().toString());
    }

    @Test
    public void aPresetOrPickedColourFillsTheBackgroundAndSaveOrCloseReachTheEditor() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BackgroundColorDialog dialog = open(activity);
        dialog.rootView.findViewById(R.id.ll_color).performClick();
        AppStart.tapItem(dialog.colorRecycler, 2);
        // Preset position 2 must fill the colour panel with #66BB6A.
        assertEquals(Color.parseColor("#66BB6A"), ((ColorDrawable) dialog.colorSetPanel.getBackground()).getColor());

        dialog.rootView.findViewById(R.id.rl_lib_color).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.sb_color_red)).setProgress(10);
        ((SeekBar) picker.findViewById(R.id.sb_color_green)).setProgress(20);
        ((SeekBar) picker.findViewById(R.id.sb_color_blue)).setProgress(30);
        picker.findViewById(R.id.btn_color_ok).performClick();
        // The picker sets only red, green and blue; the alpha comes from the dialog's
        // selectedColor.
        assertEquals(Color.argb(Color.alpha(dialog.selectedColor), 10, 20, 30), ((ColorDrawable) dialog.colorSetPanel.getBackground()).getColor());

        Bitmap local = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        local.eraseColor(Color.GREEN);
        // applyBitmap is called directly, and the wait below checks that the view then shows a
        // green top-left pixel.
        dialog.applyBitmap(local);
        AppStart.waitFor(() -> dialog.originImageView.getDrawable() instanceof BitmapDrawable
                && shown(dialog.originImageView).getPixel(0, 0) == Color.GREEN);

        dialog.saveButton.performClick();
        assertEquals(1, saved.size());
        // The saved image is as wide as filterImageLayout. Close is a separate tap that fires
        // onClose once.
        assertEquals(dialog.filterImageLayout.getWidth(), saved.get(0).getWidth());
        dialog.closeButton.performClick();
        assertEquals(1, closed);
    }

    @Test
    public void aPaidBackgroundNeedsARewardEvenAfterAPresetColourAndTheRewardIsNotAPurchase() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardAdManager.getInstance().init(activity.getApplicationContext());
        BackgroundColorDialog dialog = open(activity);
        dialog.rootView.findViewById(R.id.ll_background).performClick();
        AppStart.tapItem(dialog.backgroundRecycler, 10);
        // Position 10 in the background list is a paid item, and the wait uses its 60 px width to
        // know it has loaded.
        AppStart.waitFor(() -> dialog.currentBitmap != null && dialog.currentBitmap.getWidth() == 60);
        assertEquals(R.drawable.ic_crown_row, shadowOf(dialog.saveButton.getDrawable()).getCreatedFromResId());

        dialog.rootView.findViewById(R.id.ll_color).performClick();
        // Picking a preset colour afterwards does not clear the paid state. Save still opens the
        // reward dialog and saves nothing.
        AppStart.tapItem(dialog.colorRecycler, 0);
        dialog.saveButton.performClick();
        AppStart.advance(100);
        assertTrue(saved.isEmpty());

        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        reward.requireView().findViewById(R.id.btn_watch_video).performClick();
        // Watching the video is not a purchase, so premium stays false.
        assertFalse(PremiumUtils.isPremium());
        dialog.saveButton.performClick();
        assertEquals(1, saved.size());
        // The save uses up the unlock and produces an image with non-zero width.
        assertFalse(PremiumUtils.isRewardUnlocked());
        assertNotEquals(0, saved.get(0).getWidth());
    }
}
