/*
 * Runs one HTTP download on AsyncTask's background thread, with the URL and the target path as its
 * two parameters. onPreExecute shows the progress dialog. doInBackground copies the response body
 * to the file in 8 KB chunks and publishes a percentage, and the main-thread callbacks update and
 * then dismiss the dialog. next runs only when the copy reached the end of the stream without
 * cancellation or an IOException.
 */
package app.download.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.dialog.DownloadProgressDialog;
import lib.download.task.MethodCallback;

/**
 * Downloads one file, execute(url, path), with its progress on the dialog. When the whole file
 * is written the dialog closes and the next step runs; a failed or cancelled download only closes
 * the dialog.
 */
public class TaskHolder extends AsyncTask<String, Integer, Boolean> {
    public final MethodCallback next;
    public final DownloadProgressDialog dialog;
    public final Context context;

    public TaskHolder(MethodCallback next, DownloadProgressDialog dialog, Context context) {
        this.next = next;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected Boolean doInBackground(String... urlAndPath) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlAndPath[0]).openConnection();
            // Any status other than 200, redirects included, ends the task as failed before the
            // file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            // getContentLength returns -1 when the server sends no length, and then no progress is
            // published.
            long length = connection.getContentLength(), done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(urlAndPath[1])) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0 && !isCancelled(); ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Percentage of the bytes written so far: 4096 of 16384 gives 4096*100/16384 =
                    // 25. The multiplication is done in long, so large files do not overflow it.
                    if (length > 0) publishProgress((int) (done * 100 / length));
                }
            }
            // A cancel stops the loop and makes the result false. After a cancel, AsyncTask calls
            // onCancelled instead of onPostExecute.
            return !isCancelled();
        } catch (IOException e) {
            Log.e("TaskHolder", urlAndPath[0], e);
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        dialog.updateProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(Boolean written) {
        dialog.dismiss();
        if (written) next.run();
    }

    @Override
    protected void onCancelled() {
        dialog.dismiss();
    }
}
