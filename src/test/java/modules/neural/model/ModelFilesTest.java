/*
 * Runs the model files through three steps in order. First, a zip written into the model directory
 * is unpacked through the download directory. Then two parts are joined into one file, whose
 * callback advances a counter. Last, the checksum is checked against the joined file, one part and
 * a missing path. The unpacked file is read back from dir, so the test depends on the download
 * directory target landing in the same folder that getModelDir returns. verify gives 0 on a match
 * and a nonzero value otherwise, and that includes a file that does not exist.
 */
package modules.neural.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lib.download.task.DownloadUtils;
import lib.download.task.MethodCallback;
import lib.module.ui.base.ZipUtils;

/** The colorize model's files as the chain handles them: unzip, join the parts, check the sum. */
@RunWith(RobolectricTestRunner.class)
public class ModelFilesTest {
    /** The step after the merge, named as the editor names it. */
    public static class Chain {
        /**
         * Counts calls to continueAfterSecondDownloads, so the test can check that mergeFiles ran
         * its callback exactly once.
         */
        public int steps;

        /**
         * MethodCallback gets this method's name as a string, so renaming the method means
         * changing that string too.
         */
        public void continueAfterSecondDownloads() {
            steps++;
        }
    }

    @Test
    public void thePackageUnpacksThePartsJoinInOrderAndOnlyTheRightSumPasses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String dir = ModelFiles.getModelDir(context);

        File zip = new File(dir, "MyColor.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("colormev2.prototxt"));
            out.write("layer".getBytes(StandardCharsets.UTF_8));
        }
        ZipUtils.unzip(zip.getPath(), DownloadUtils.getDownloadDir(context) + File.separator);
        assertEquals("layer", new String(Files.readAllBytes(new File(dir, "colormev2.prototxt").toPath()), StandardCharsets.UTF_8));

        File aa = new File(dir, "split_aa"), ab = new File(dir, "split_ab"), model = new File(dir, "model");
        Files.write(aa.toPath(), "hello ".getBytes(StandardCharsets.UTF_8));
        Files.write(ab.toPath(), "world".getBytes(StandardCharsets.UTF_8));
        Chain chain = new Chain();
        // The parts are joined in array order. aa then ab gives "hello world"; swapping them would
        // give "worldhello " and fail the byte comparison below.
        DownloadUtils.mergeFiles(model.getPath(), new String[]{aa.getPath(), ab.getPath()},
                new MethodCallback(chain, Chain.class, "continueAfterSecondDownloads"));
        assertArrayEquals("hello world".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(model.toPath()));
        assertEquals(1, chain.steps);

        // MD5 of "hello world".
        assertEquals(0, ModelFiles.verify(model.getPath(), "5EB63BBBE01EEED093CB22BB8F5ACDC3"));
        // One part alone has different content, so its sum must not match. The absent file must
        // also give a nonzero result rather than throw.
        assertNotEquals(0, ModelFiles.verify(aa.getPath(), "5EB63BBBE01EEED093CB22BB8F5ACDC3"));
        assertNotEquals(0, ModelFiles.verify(new File(dir, "absent").getPath(), "5EB63BBBE01EEED093CB22BB8F5ACDC3"));
    }
}
