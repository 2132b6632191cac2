/*
 * Robolectric tests that show MessageDialog on a plain AppCompatActivity under the tag "TAG" and
 * read its AlertDialog back through getDialog. One test checks the message text and expects the
 * positive button to close the dialog. The other recreates the activity, finds the dialog again by
 * the same tag and checks that the message is still there. Each test advances AppStart after
 * showing the dialog and after acting on it.
 */
package lib.module.kit.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The editor's notice, shown as the editor shows it when free space runs short. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so no AppStart state carries into the next test.
        AppStart.reset();
    }

    @Test
    public void theMessageShowsAndOkClosesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageDialog dialog = new MessageDialog(activity, "Not enough free space");
        dialog.show(activity.getSupportFragmentManager(), "TAG");
        AppStart.advance(50);
        // The cast holds only while the dialog builds an androidx AlertDialog; any other Dialog
        // type throws ClassCastException here.
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertEquals("Not enough free space", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is expected to close within this advance after the click, before isShowing is
        // checked.
        AppStart.advance(50);
        assertFalse(alert.isShowing());
    }

    @Test
    public void theNoticeComesBackWithItsMessageAfterARotation() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new MessageDialog(screen.get(), "Not enough free space").show(screen.get().getSupportFragmentManager(), "TAG");
        AppStart.advance(50);
        screen.recreate();
        AppStart.advance(50);
        // After recreate, screen.get() returns the new activity, so the dialog is looked up by tag
        // on its fragment manager; the check then needs the text to survive the fragment's
        // restore.
        AlertDialog alert = (AlertDialog) ((MessageDialog) screen.get().getSupportFragmentManager().findFragmentByTag("TAG")).getDialog();
        assertEquals("Not enough free space", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
