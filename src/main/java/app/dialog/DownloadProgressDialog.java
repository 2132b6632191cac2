/*
 * Bottom-anchored download progress dialog with a custom layout on top of ProgressDialog. onCreate
 * builds the views and blocks cancelling by back key or outside touch, so only the cancel button
 * cancels. updateProgress then shows a value from 0 to 100 as a bar, a percentage and a count.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ids.LayoutIds;
import app.ids.StringIds;
import app.editor.ids.StyleIds;
import app.editor.ids.ViewIds;

public class DownloadProgressDialog extends ProgressDialog {

    public TextView titleView;
    public TextView contentView;
    public Button cancelButton;

    public ProgressBar progressBar;

    public TextView percentView, indexView;

    public String title;

    /**
     * The title is stored here and shown in onCreate, so it has to be supplied up front.
     */
    public DownloadProgressDialog(Context context, String title) {
        super(context, StyleIds.full_screen_dialog);
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_downloading);
        cancelButton = (Button) findViewById(ViewIds.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss, so any OnCancelListener the owner registered is
                // notified before the dialog closes.
                cancel();
            }
        });
        titleView = (TextView) findViewById(ViewIds.dialog_confirm_title);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView.setText(title);
        contentView = (TextView) findViewById(ViewIds.dialog_confirm_content);
        // Passed a resource id, so the view shows that string resource, not the number.
        contentView.setText(StringIds.downloading_colorize);

        progressBar = (ProgressBar) findViewById(ViewIds.determinateBar);
        percentView = (TextView) findViewById(ViewIds.percentage_progress);
        indexView = (TextView) findViewById(ViewIds.progress_index);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Call only after the dialog is shown, because onCreate finds the views. Example: 42 moves the
     * bar to 42 of 100 and shows "42%" and "42/100".
     */
    public void updateProgress(int progress) {
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        percentView.setText(String.valueOf(progress) + '%');
        indexView.setText(String.valueOf(progress) + "/100");
    }
}
