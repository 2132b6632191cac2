package com.obravia.photoeditor.collage.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.obravia.travel.activity.FakeMediaStore;
import com.obravia.travel.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /** A photo on the device, 40x30, one colour. */
    File photo() throws Exception {
        File file = folder.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** From the home screen's photo button, through the picker, into the editor. */
    EditImageActivity openEditor() throws Exception {
        File photo = photo();
        FakeMediaStore.install(photo.getPath());
        MainActivity home = (MainActivity) AppStart.openHome();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        home.findViewById(R.id.ga).performClick();
        Activity picker = AppStart.follow(shadowOf(home).getNextStartedActivityForResult().intent).get();
        RecyclerView images = picker.findViewById(R.id.rv_images);
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 720, 1280);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        EditImageActivity editor = (EditImageActivity) AppStart.follow(open).get();
        AppStart.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != null);
        return editor;
    }

    @Test
    public void thePickedPhotoOpensOnTheCanvas() throws Exception {
        EditImageActivity editor = openEditor();
        assertEquals(1, editor.historyBitmaps.size());
        assertEquals(editor.historyBitmaps.get(0), editor.photoEditorView.getCurrentBitmap());
        assertNotNull(editor.findViewById(R.id.rvConstraintTools));
    }
}
