/*
 * Renders what the launcher's first activity shows after 5000 ms of main-looper time into a PNG
 * under target/screenshots. Native graphics mode and the 360×640 dp xhdpi qualifiers make the
 * decor view lay out and draw real pixels at a fixed size. The only check is that the written file
 * is not empty.
 */
package com.dalrezo.richads.networking.basesdk.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app from the manifest's launcher and saves what the
 * screen shows to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenshot {

    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void startFromLauncher() throws Exception {
        Activity screen = AppStart.launch().get();
        AppStart.advance(5000);
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size: 360 dp at xhdpi gives 720 × 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // mkdirs creates target/screenshots when it is missing. Its result is ignored, so any
        // failure shows up when the stream opens.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }
}
