package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import photo.travel.editor.traveldiscovery.R;

/** The dialogs whose layouts and texts come through the numbers in app.ids (pinned in public.xml). */
@RunWith(RobolectricTestRunner.class)
public class DialogKitTest {

    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void propertiesShowTheFileDetailsAndConfirmItsTexts() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        PropertiesDialog properties = new PropertiesDialog(activity, file);
        properties.show(activity.getSupportFragmentManager(), "properties");
        AppStart.advance(100);
        View view = properties.requireView();
        assertEquals("picture.png", ((TextView) view.findViewById(R.id.file_name)).getText().toString());
        assertEquals("2.0 KB (2048 bytes)", ((TextView) view.findViewById(R.id.information_size)).getText().toString());
        assertEquals("Yes", ((TextView) view.findViewById(R.id.information_canread)).getText().toString());
        assertEquals("Properties", ((TextView) view.findViewById(R.id.app_toolbar_text)).getText().toString());
        view.findViewById(R.id.app_toolbar_back).performClick();
        AppStart.advance(100);
        assertFalse(properties.isAdded());

        boolean[] confirmed = new boolean[1];
        ConfirmDialog confirm = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });
        confirm.show(activity.getSupportFragmentManager(), "confirm");
        AppStart.advance(100);
        View content = confirm.requireView();
        assertEquals("Warning", ((TextView) content.findViewById(R.id.dialog_confirm_title)).getText().toString());
        assertEquals("Delete", ((TextView) content.findViewById(R.id.btn_ok)).getText().toString());
        content.findViewById(R.id.btn_ok).performClick();
        assertTrue(confirmed[0]);
    }
}
