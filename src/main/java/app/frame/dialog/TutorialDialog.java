/*
 * An AlertDialog that shows a comparison built from two tutorial images, plus a done button.
 * onCreate sets the layout, then fills an ImageCompareView with the two decoded bitmaps. Pressing
 * done closes the dialog and then calls the optional OnTutorialDoneListener.
 */
package app.frame.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rodolphe.colorizer.view.ImageCompareView;

import app.photo.editor.frame.DrawableIds;
import app.photo.editor.frame.LayoutIds;
import app.photo.editor.frame.ViewIds;

public class TutorialDialog extends AlertDialog {
    public ImageCompareView compareView;
    public TextView doneButton;
    public OnTutorialDoneListener listener;
    public Context context;

    public interface OnTutorialDoneListener {
        void onDone();
    }

    public TutorialDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnDoneListener(OnTutorialDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(LayoutIds.dialog_tutorial_colorize);

        try {
            // The transparent window background lets the layout's own background show. A failure
            // here is only printed, and the dialog still opens.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.compareView = (ImageCompareView) findViewById(ViewIds.view_custom_tutorial);
        // Image 1 comes from color_colorize_tutorial and image 2 from
        // blackwhite_colorize_tutorial. refresh is called once both are set.
        this.compareView.setImage1Bitmap(BitmapFactory.decodeResource(context.getResources(), DrawableIds.color_colorize_tutorial));
        this.compareView.setImage2Bitmap(BitmapFactory.decodeResource(context.getResources(), DrawableIds.blackwhite_colorize_tutorial));
        this.compareView.refresh();

        this.doneButton = (TextView) findViewById(ViewIds.btnDone);
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so onDone runs with the dialog
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onDone();
                }
            }
        });
    }
}
