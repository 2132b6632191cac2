/*
 * Runs TaskHolder against a local JDK HttpServer: the task downloads a served part to the app's
 * files folder, closes its progress dialog and calls the chain method named in its MethodCallback.
 * A second download, of a path the server does not serve, must finish with the dialog closed and
 * the method not run.
 */
package app.download.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import app.dialog.DownloadProgressDialog;
import lib.download.task.MethodCallback;

/** A model part downloaded as the colorize chain downloads it, from a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class TaskHolderTest {
    private HttpServer server;

    /** Stands where the editor stands: the step after the download is its method, named. */
    public static class Chain {
        public int steps;

        public void continueWithDownloadingNeural2b() {
            steps++;
        }
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        AppStart.reset();
    }

    @Test
    public void theFileIsWrittenTheDialogClosesAndTheNamedStepRunsOnlyWhenTheFileIsThere() throws Exception {
        byte[] part = new byte[50000];
        // Bytes run 0, 1 … 127, then wrap to -128 at index 128 and back to 0 at index 256, so a
        // reordered or cut file fails the array check.
        for (int i = 0; i < part.length; i++) part[i] = (byte) i;
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/neural/part_aa", exchange -> {
            exchange.sendResponseHeaders(200, part.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(part);
            }
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Chain chain = new Chain();
        File target = new File(activity.getFilesDir(), "part_aa");

        DownloadProgressDialog dialog = new DownloadProgressDialog(activity, "Loading");
        new TaskHolder(new MethodCallback(chain, Chain.class, "continueWithDownloadingNeural2b"), dialog, activity)
                .execute(base + "/neural/part_aa", target.getPath());
        AppStart.waitFor(() -> chain.steps == 1);
        assertArrayEquals(part, Files.readAllBytes(target.toPath()));
        assertFalse(dialog.isShowing());

        DownloadProgressDialog missing = new DownloadProgressDialog(activity, "Loading");
        TaskHolder failed = new TaskHolder(new MethodCallback(chain, Chain.class, "continueWithDownloadingNeural2b"), missing, activity);
        // No context matches /neural/part_ab, so the server answers 404.
        failed.execute(base + "/neural/part_ab", new File(activity.getFilesDir(), "part_ab").getPath());
        // No step runs on failure, so the wait is on the task's own FINISHED status instead.
        AppStart.waitFor(() -> failed.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertFalse(missing.isShowing());
        assertEquals(1, chain.steps);
    }
}
