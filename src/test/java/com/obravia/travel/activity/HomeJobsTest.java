/*
 * Starts the home screen through AppStart and follows its jobs into the next screens, with
 * FakeMediaStore standing in for the device's photos. It covers: a multi-photo picker whose two
 * picks become a collage saved to the album, pickers limited to one photo that pass it on, the
 * album's empty and filled states, the exit flow on back, a reminder alarm set on leaving and
 * cancelled on returning, and the billing check on start. Each test reads what the platform
 * shadows record, such as started intents, toasts, dialogs, alarms and notifications. tearDown
 * resets AppStart after each test.
 */
package com.obravia.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.CollageActivity;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;
import com.obravia.travel.receiver.PushReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.Arrays;

import ads.manager.PrefsHelper;
import app.editor.core.services.constants.AnalyticsEvents;
import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so without this
     * call findViewHolderForAdapterPosition would return null. The exact 720 by 1280 specs give it
     * a fixed area to fill.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private static void tap(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        layOut(list);
        // Throws a NullPointerException if the position has no holder within that 720 by 1280
        // area.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A photo on the device, one colour. */
    private static String photoFile(String name, int color) throws Exception {
        // 40 by 30 pixels in one colour, stored as lossless PNG in the app's files directory; the
        // picker reaches it by path through FakeMediaStore.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void collagePickerTakesTwoToNinePhotosThatTheCollageLaysOutAndSaves() throws Exception {
        // The store order is a, b, c, so adapter position 1 is expected to be b and position 2 to
        // be c.
        String a = photoFile("a.png", Color.GREEN), b = photoFile("b.png", Color.RED), c = photoFile("c.png", Color.BLUE);
        FakeMediaStore.install(a, b, c);
        MainActivity home = (MainActivity) AppStart.openHome();
        home.findViewById(R.id.g7).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The request must carry code 1001 and allow between 2 and 9 photos. The test later hands
        // the picker's result back with this same intent.
        assertEquals(1001, request.requestCode);
        assertEquals(9, request.intent.getIntExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 0));
        assertEquals(2, request.intent.getIntExtra(PickImageActivity.KEY_LIMIT_MIN_IMAGE, 0));

        Activity picker = AppStart.follow(request.intent).get();
        tap(picker, R.id.rv_images, 1);
        picker.findViewById(R.id.btn_pick_done).performClick();
        // With one pick, done shows the minimum message formatted with 2 and keeps the picker
        // open.
        assertEquals(picker.getString(R.string.pick_at_least, 2), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        tap(picker, R.id.rv_images, 2);
        // The counter reads picks over the limit: 2 of 9.
        assertEquals("2 / 9", ((TextView) picker.findViewById(R.id.tv_pick_count)).getText().toString());
        picker.findViewById(R.id.btn_pick_done).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result lists the picked paths in tap order.
        assertEquals(Arrays.asList(b, c), shadowOf(picker).getResultIntent().getStringArrayListExtra(PickImageActivity.KEY_DATA_RESULT));

        // Feeding the picker's result back to home is what starts the collage activity.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        CollageActivity collage = (CollageActivity) AppStart.follow(shadowOf(home).getNextStartedActivity()).get();
        assertEquals(1080, collage.collage.getWidth());
        // 1080 by 540 holds the two photos side by side in 540 by 540 halves. So (270,270) is the
        // centre of the left half, showing b in red, and (810,270) is the centre of the right
        // half, showing c in blue.
        assertEquals(540, collage.collage.getHeight());
        assertEquals(Color.RED, collage.collage.getPixel(270, 270));
        assertEquals(Color.BLUE, collage.collage.getPixel(810, 270));
        collage.findViewById(R.id.btn_collage_save).performClick();
        Intent saved = shadowOf(collage).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), saved.getComponent().getClassName());
        // The saved file's parent directory must be the album directory.
        assertEquals(MakeBeautysAlbumActivity.getAlbumDir(collage), new File(saved.getStringExtra("path")).getParentFile());
    }

    @Test
    public void singlePhotoPickersHandThePhotoToThePhotoEditor() throws Exception {
        FakeMediaStore.install("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg");
        MainActivity home = (MainActivity) AppStart.openHome();
        // Both views are expected to start a picker limited to one photo.
        for (int button : new int[]{R.id.ga, R.id.h4}) {
            home.findViewById(button).performClick();
            Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(1, request.getIntExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 0));
            Activity picker = AppStart.follow(request).get();
            // With a limit of one, tapping position 1 alone must start the editor with b's path as
            // a single string extra and close the picker; no done click is needed.
            tap(picker, R.id.rv_images, 1);
            Intent editor = shadowOf(picker).getNextStartedActivity();
            assertEquals(PickImageActivity.PHOTO_EDITOR, editor.getComponent().getClassName());
            assertEquals("/sdcard/DCIM/b.jpg", editor.getStringExtra("SELECTED_PHOTOS"));
            assertTrue(picker.isFinishing());
        }
    }

    @Test
    public void albumShowsTheSavedPictures() throws Exception {
        MainActivity home = (MainActivity) AppStart.openHome();
        home.findViewById(R.id.ge).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The same intent is followed again after a file is written, so the second album activity
        // sees that file.
        Activity empty = AppStart.follow(open).get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_album_empty).getVisibility());

        try (FileOutputStream out = new FileOutputStream(new File(MakeBeautysAlbumActivity.getAlbumDir(home), "saved.png"))) {
            // A single byte is enough, since the test expects the album to list the file by its
            // presence alone.
            out.write(1);
        }
        Activity album = AppStart.follow(open).get();
        assertEquals(View.GONE, album.findViewById(R.id.tv_album_empty).getVisibility());
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.rv_album)).getAdapter().getItemCount());
    }

    @Test
    public void backShowsTheExitAdWhoseQuitFinishes() throws Exception {
        MainActivity home = (MainActivity) AppStart.openHome();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // "Sponsored" in the title view identifies the exit dialog.
        assertEquals("Sponsored", ((TextView) exit.findViewById(R.id.native_ad_title)).getText().toString());
        assertFalse(home.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // A SecurityManager that throws on System.exit keeps quit from ending the test JVM.
        // checkPermission is left empty so every other check passes, including the one for
        // restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            exit.findViewById(R.id.tv_quit).performClick();
        } catch (SecurityException expected) {
            // If exit is called, its status must be 0. The finally block restores the previous
            // manager either way.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithoutAnExitAdFinishes() throws Exception {
        MainActivity home = (MainActivity) AppStart.openHome();
        // commit writes synchronously, so the NO_NET ordinal is in place before back is handled.
        PrefsHelper.getInstance().prefs.edit().putInt(AnalyticsEvents.KEY_AD_NETWORK, AnalyticsEvents.AdNetwork.NO_NET.ordinal()).commit();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void leavingSchedulesTheReminderAndReturningCancelsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        MainActivity home = (MainActivity) AppStart.openHome();
        assertNull(alarms.getNextScheduledAlarm());

        home.finish();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Integer division floors, so 48 means the alarm is due at least 48 and under 49 hours
        // from now on the elapsed-realtime clock.
        long hours = (alarm.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime()) / 3_600_000L;
        assertEquals(48, hours);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        String message = fired.getStringExtra("alarm_message");
        // The alarm's message must be one of the four reminder strings.
        assertTrue(Arrays.asList(app.getString(R.string.r6), app.getString(R.string.r7), app.getString(R.string.r8),
                app.getString(R.string.r9)).contains(message));

        // Delivering the saved intent straight to the receiver takes the place of the alarm
        // firing. The notification's android.text extra must then match the message.
        new PushReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(message, shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));

        Robolectric.buildActivity(MainActivity.class).setup();
        // A freshly built home activity must leave no alarm scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void billingCheckOnStartClearsFlagsAndRefusesUnverifiedPurchases() throws Exception {
        Activity splash = AppStart.launch().get();
        // Both flags are set before home starts, so the start-up billing check has something to
        // clear.
        PremiumUtils.setPremium(true);
        PremiumUtils.setAdsRemoved(true);
        Activity home = AppStart.follow(new Intent().setClassName(splash, "com.obravia.travel.activity.MainActivity")).get();
        AppStart.advance(100);
        // With no purchase on record, the check must turn both flags off.
        assertFalse(PremiumUtils.isPremium());
        assertFalse(PremiumUtils.isAdsRemoved());

        // Registers an in-app purchase with token t1 and state 0, then opens home again so the
        // check runs on it.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"com.photo.materialarttravel10.iab.product.forever\","
                + "\"purchaseToken\":\"t1\",\"purchaseState\":0}", "c2lnbmF0dXJl"), BillingClient.SkuType.INAPP);
        AppStart.follow(new Intent().setClassName(home, "com.obravia.travel.activity.MainActivity"));
        AppStart.advance(100);
        // The check must answer with the invalid-purchase toast, and premium stays off.
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumUtils.isPremium());
    }
}
