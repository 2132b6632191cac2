/*
 * Robolectric tests that open the colour, enhance and watercolour dialogs over a Host activity
 * that records every bitmap returned through EffectDialog.Listener. apply finds the dialog by tag,
 * calls PictureToolResults.release with the given strength, clicks the save tool and returns the
 * newest recorded bitmap. Each test builds a small synthetic photo, shows one dialog in the way
 * its type offers, and checks a few channel values of the result.
 */
package modules.editor.photo.studio.ui.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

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

import app.dialog.PictureToolResults;
import app.modules.enhance.EnhancerDialog;
import core.tools.watercolor.WatercolorDialog;
import modules.editor.photo.studio.ui.tools.ColorDialog;
import photo.travel.editor.traveldiscovery.R;

/** The colour, enhance and watercolour effects, opened as the editor opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EffectDialogsTest {
    /** Stands where the editor stands: the activity that hears the effect's result. */
    public static class Host extends AppCompatActivity implements EffectDialog.Listener {
        /**
         * Filled by onBitmapResult in arrival order; apply reads the last entry.
         */
        public final List<Bitmap> results = new ArrayList<>();

        @Override
        public void onBitmapResult(Bitmap bitmap) {
            results.add(bitmap);
        }
    }

    /**
     * JUnit creates a new test object for each test method, so every test gets a fresh Host and an
     * empty results list.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /**
     * The dialog must already be shown under tag, and the listener must have added a result by the
     * time the click returns, or the lookup of the last element fails.
     */
    private Bitmap apply(String tag, int strength) {
        AppStart.advance(50);
        EffectDialog dialog = (EffectDialog) host.getSupportFragmentManager().findFragmentByTag(tag);
        PictureToolResults.release(dialog, strength);
        dialog.requireView().findViewById(R.id.img_save_tool).performClick();
        return host.results.get(host.results.size() - 1);
    }

    @Test
    public void colourTurnsTheHuesAThirdOfTheWheelTakesRedToGreen() {
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ColorDialog.show(host, photo);
        // Strength 33 is expected to turn the hue by about a third of the wheel, so pure red has
        // to come out with green as its largest channel.
        int turned = apply("COLOR", 33).getPixel(10, 10);
        assertTrue(Color.green(turned) > Color.red(turned) && Color.green(turned) > Color.blue(turned));
    }

    @Test
    public void enhanceStretchesADullPhotoToFullBlackAndWhite() {
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        // Columns 0 to 9 stay at 100 and columns 10 to 19 become 150.
        for (int x = 10; x < 20; x++) {
            for (int y = 0; y < 20; y++) photo.setPixel(x, y, Color.rgb(150, 150, 150));
        }
        new EnhancerDialog(host, photo).show(host.getSupportFragmentManager(), "EnhancerImage");
        Bitmap enhanced = apply("EnhancerImage", 100);
        // At full strength the 100 side is expected to fall below 5 and the 150 side to rise above
        // 250.
        assertTrue(Color.red(enhanced.getPixel(2, 10)) < 5);
        assertTrue(Color.red(enhanced.getPixel(17, 10)) > 250);
    }

    @Test
    public void watercolourWashesColoursIntoFewLightLevels() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            // Red runs 0, 6, 12 up to 234 along x, with green and blue at 0.
            for (int y = 0; y < 40; y++) photo.setPixel(x, y, Color.rgb(x * 6, 0, 0));
        }
        WatercolorDialog.show(host, photo, host, host);
        Bitmap washed = apply("WATERCOLOR", 0);
        java.util.Set<Integer> reds = new java.util.HashSet<>();
        for (int x = 0; x < 40; x++) reds.add(Color.red(washed.getPixel(x, 20)));
        // The 40 reds in row 20 must collapse to at most 6 levels, and green at column 0 is
        // expected to read 42 although the input has none there.
        assertTrue(reds.size() <= 6);
        assertEquals(42, Color.green(washed.getPixel(0, 20)));
    }
}
