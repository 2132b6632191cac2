/*
 * Robolectric tests of the app's dialog fragments and plain dialogs on a bare FragmentActivity:
 * each dialog is shown, its texts are checked against fixed strings, and its buttons are clicked
 * to see the right listener method run or the dialog close. The last test saves and restores the
 * screen to check that these dialogs do not come back. AppStart.advance lets pending fragment
 * transactions and dismissals finish between steps.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import photo.travel.editor.traveldiscovery.R;

/** The dialogs whose layouts and texts come through the numbers in app.ids (pinned in public.xml). */
@RunWith(RobolectricTestRunner.class)
public class DialogKitTest {

    /**
     * Runs after every test so that state left by one test does not reach the next.
     */
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void propertiesShowTheFileDetailsAndConfirmItsTexts() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A 2048-byte file of zeros, so the size line must read 2048 / 1024 = 2.0 KB plus the
        // exact byte count.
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
        // The toolbar back arrow closes the dialog; after the advance it is no longer added to the
        // manager.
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
        // The OK button runs onConfirm straight away, with no time advance needed.
        content.findViewById(R.id.btn_ok).performClick();
        assertTrue(confirmed[0]);
    }

    @Test
    public void downloadProgressPortraitAndTutorialDialogsReachTheirListeners() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] answer = new String[1];
        // The second argument is the question and the third is the value handed back: the title
        // stays the fixed "Download", and OK passes "colorizeModel" to onDownload.
        DownloadDialog download = new DownloadDialog(activity, "Get the colour model?", "colorizeModel");
        download.setListener(new DownloadDialog.DownloadListener() {
            @Override
            public void onDownload(String url) {
                answer[0] = url;
            }

            @Override
            public void onNo() {
                answer[0] = "no";
            }
        });
        download.show(activity.getSupportFragmentManager(), "download");
        AppStart.advance(100);
        assertEquals("Download", ((TextView) download.requireView().findViewById(R.id.dialog_confirm_title)).getText().toString());
        download.requireView().findViewById(R.id.btn_ok).performClick();
        assertEquals("colorizeModel", answer[0]);

        // Built with the name "Colorize", the dialog shows the downloading_colorize string as its
        // content line.
        DownloadProgressDialog progress = new DownloadProgressDialog(activity, "Colorize");
        boolean[] cancelled = new boolean[1];
        progress.setOnCancelListener(d -> cancelled[0] = true);
        progress.show();
        progress.updateProgress(42);
        assertEquals("42%", ((TextView) progress.findViewById(R.id.percentage_progress)).getText().toString());
        assertEquals(activity.getString(R.string.downloading_colorize),
                ((TextView) progress.findViewById(R.id.dialog_confirm_content)).getText().toString());
        // Cancel must reach the listener set with setOnCancelListener; the check waits for the
        // advance.
        progress.findViewById(R.id.btn_cancel).performClick();
        AppStart.advance(100);
        assertTrue(cancelled[0]);

        PortraitDialog portrait = new PortraitDialog(activity);
        portrait.show();
        assertTrue(portrait.isShowing());
        portrait.dismiss();

        app.frame.dialog.TutorialDialog tutorial = new app.frame.dialog.TutorialDialog(activity);
        boolean[] done = new boolean[1];
        tutorial.setOnDoneListener(() -> done[0] = true);
        tutorial.show();
        // Showing the tutorial must load both images of its compareView.
        assertTrue(tutorial.compareView.getImage1Bitmap() != null && tutorial.compareView.getImage2Bitmap() != null);
        // Done runs the listener and also dismisses the tutorial.
        tutorial.findViewById(R.id.btnDone).performClick();
        assertTrue(done[0]);
        assertFalse(tutorial.isShowing());
    }

    @Test
    public void theSystemRestoringTheScreenClosesTheDialogsItCannotRebuild() throws Exception {
        // The controller is kept so that state can be saved from this same screen.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        ConfirmDialog.ConfirmListener confirmed = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        };
        PickerDialog picker = new PickerDialog(activity);
        picker.setListener(new PickerDialog.PickerListener() {
            @Override
            public void onSegmentConfirmed() {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onPickRequested() {
            }
        });
        RewardDialog reward = new RewardDialog(activity);
        reward.setListener(rewarded -> {
        });
        // Six dialogs that each get their activity, file or listeners from a constructor or
        // setter; none of that is kept in a Bundle, so a rebuilt screen cannot recreate them from
        // it.
        androidx.fragment.app.DialogFragment[] dialogs = {new ConfirmDialog(activity, confirmed), picker, reward,
                new PropertiesDialog(activity, activity.getFilesDir()), new DownloadDialog(activity, "Get the colour model?", "colorizeModel"),
                new SaveDialog(activity, new SaveDialog.SaveDialogListener() {
                    @Override
                    public void onSaveTypeZero() {
                    }

                    @Override
                    public void onSaveTypeOne() {
                    }
                })};
        for (androidx.fragment.app.DialogFragment dialog : dialogs) {
            // Each tag is the class's simple name, so the six dialogs are told apart in the
            // fragment manager.
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
        AppStart.advance(100);
        // All six must be added before saving, or the empty check at the end would prove nothing.
        assertEquals(dialogs.length, activity.getSupportFragmentManager().getFragments().size());
        Bundle state = new Bundle();
        // The saved state rebuilds a new activity, and the restored fragment manager must hold
        // none of the dialogs.
        screen.saveInstanceState(state);
        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(state).get();
        AppStart.advance(100);
        assertTrue(restored.getSupportFragmentManager().getFragments().isEmpty());
    }
}
