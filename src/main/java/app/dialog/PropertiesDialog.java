/*
 * Full-screen sheet listing a File's name, size, path, modification date and its read, write and
 * hidden flags. The constructor supplies the file and Context. onCreateView reads every value from
 * the file once, so the sheet shows a snapshot taken when the view is built. The toolbar has a
 * fixed title and no action button, and its back button dismisses.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.editor.common.utils.ColorUtils;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.editor.ids.ViewIds;

import java.io.File;

public class PropertiesDialog extends BaseDialog {

    public File file;

    public Context context;

    public PropertiesDialog() {
    }

    public PropertiesDialog(Context ctx, File file) {
        this.file = file;
        this.context = ctx;
    }

    /**
     * Below 1024 bytes, only the resource-formatted byte count appears. From 1024 up,
     * ColorUtils.formatFileSize output comes first, with the exact count in parentheses. Example:
     * 500 gives just the count string, while 2048 gives the formatted size, then " (", the count
     * string and ")".
     */
    public final String formatSize(long size) {
        String formattedSize;
        if (size >= 1024) formattedSize = ColorUtils.formatFileSize(size) + " (" + context.getResources().getString(StringIds.makebeautys_file_size, size) + ")";
        else formattedSize = context.getResources().getString(StringIds.makebeautys_file_size, size);
        return formattedSize;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (file == null) dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Requested while the view is not yet attached to the dialog, when feature requests are
        // still accepted.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(LayoutIds.makebeautys_dialog_properties, container, false);

        ((TextView) view.findViewById(ViewIds.file_name)).setText(file.getName());
        ((TextView) view.findViewById(ViewIds.information_size)).setText(formatSize(file.length()));
        ((TextView) view.findViewById(ViewIds.information_location)).setText(file.getPath());
        ((TextView) view.findViewById(ViewIds.information_modified)).setText(ColorUtils.formatDate(context, file.lastModified()));
        ((TextView) view.findViewById(ViewIds.information_canread)).setText(file.canRead() ? StringIds.makebeautys_yes : StringIds.makebeautys_no);
        ((TextView) view.findViewById(ViewIds.information_canwrite)).setText(file.canWrite() ? StringIds.makebeautys_yes : StringIds.makebeautys_no);
        ((TextView) view.findViewById(ViewIds.information_ishidden)).setText(file.isHidden() ? StringIds.makebeautys_yes : StringIds.makebeautys_no);

        // Image 0 hides the select button, and the listener dismisses only when the back button's
        // id matches.
        setupToolbar(getContext(), view, StringIds.makebeautys_properties, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == ViewIds.app_toolbar_back) {
                    dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both dimensions match the parent, and FLAG_FULLSCREEN hides the status bar, replacing
        // the bottom, wrap-height window that super.onResume sets up.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        Window window = getDialog().getWindow();

        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
        }
    }
}
