package app.feature.objectremover.dialog;

import static org.junit.Assert.assertEquals;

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

import java.io.File;
import java.io.FileOutputStream;

import app.photoeditor.R;

/** The file-based remover, opened as the editor opens it on old systems: a file URI of the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ObjectRemoverDialogTest {
    /**
     * Filled by the listener on save and null until then, so if save never reaches the listener
     * the assertions below fail.
     */
    private Bitmap result;
    private String resultPath;

    @After
    public void tearDown() {
        // Runs after each test, so each test starts from AppStart's reset state.
        AppStart.reset();
    }

    @Test
    public void thePhotoIsReadFromItsFileAndSaveHandsItBackWithThatPath() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "remove.png");
        // PNG is lossless, so the quality of 100 has no effect and pixel (20, 15) must read back
        // exactly as Color.RED.
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ObjectRemoverDialog dialog = new ObjectRemoverDialog(activity, activity, "file://" + file.getAbsolutePath());
        dialog.setListener((bitmap, filePath) -> {
            result = bitmap;
            resultPath = filePath;
        });
        dialog.show(activity.getSupportFragmentManager(), "REMOVE_PROJECT");
        // Advances 500 ms so the dialog's views exist and the photo is loaded before the save
        // button is looked up.
        AppStart.advance(500);

        dialog.rootView.findViewById(R.id.img_save_project).performClick();
        assertEquals(file.getAbsolutePath(), resultPath);
        assertEquals(40, result.getWidth());
        assertEquals(Color.RED, result.getPixel(20, 15));
    }
}
