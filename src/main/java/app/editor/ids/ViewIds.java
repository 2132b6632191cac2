/*
 * Re-exports view ids of the generated R class under the same names, so dialog code can take them
 * from this class.
 */
package app.editor.ids;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the app.dialog layouts. */
public final class ViewIds {
    /**
     * The toolbar's back button, select button and title text.
     */
    public static final int app_toolbar_back = R.id.app_toolbar_back;
    public static final int app_toolbar_select = R.id.app_toolbar_select;
    public static final int app_toolbar_text = R.id.app_toolbar_text;
    /**
     * The dialog buttons: cancel, no and ok.
     */
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_no = R.id.btn_no;
    public static final int btn_ok = R.id.btn_ok;
    /**
     * The progress dialog: its bar, percentage text and item index.
     */
    public static final int determinateBar = R.id.determinateBar;
    /**
     * The title and body text of the confirm dialog.
     */
    public static final int dialog_confirm_content = R.id.dialog_confirm_content;
    public static final int dialog_confirm_title = R.id.dialog_confirm_title;
    /**
     * The file-information rows: name, read and write rights, hidden flag, location, modified time
     * and size.
     */
    public static final int file_name = R.id.file_name;
    public static final int information_canread = R.id.information_canread;
    public static final int information_canwrite = R.id.information_canwrite;
    public static final int information_ishidden = R.id.information_ishidden;
    public static final int information_location = R.id.information_location;
    public static final int information_modified = R.id.information_modified;
    public static final int information_size = R.id.information_size;
    public static final int percentage_progress = R.id.percentage_progress;
    public static final int progress_index = R.id.progress_index;
}
