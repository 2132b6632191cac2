/*
 * Builds a picture tool whose preview shows the photo as one chosen name makes it, with the names
 * in a horizontal list. The subclass supplies names() and render(position), and this class keeps
 * chosen, result and the preview in step. The view renders the chosen item as soon as it is made.
 * Each tap renders the tapped item, stores it in result for the tick button, and rebinds the list
 * so the check follows.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.travel.editor.traveldiscovery.R;

/**
 * A one-photo tool over a row of names: the preview shows what the chosen name makes of the
 * photo, and a tap on another name renders that one.
 */
public abstract class NameListToolDialog extends PictureToolDialog {
    /**
     * Index into names() of the item whose picture is in result. It starts at the first item,
     * which the view renders at once, before any tap.
     */
    public int chosen = 0;
    public ImageView preview;

    protected NameListToolDialog() {
    }

    protected NameListToolDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    protected abstract String[] names();

    /** What the name at this place makes of the photo. */
    protected abstract Bitmap render(int position);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tool_picture_list, container, false);
        preview = view.findViewById(R.id.img_tool_preview);
        // Rendered up front so that the tick hands back the first item's picture even if the user
        // never taps another name.
        result = render(chosen);
        preview.setImageBitmap(result);
        RecyclerView list = view.findViewById(R.id.rv_tool);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new NameAdapter() {
            @Override
            protected String nameAt(int position) {
                return names()[position];
            }

            @Override
            protected boolean isMarked(int position) {
                return position == chosen;
            }

            @Override
            protected void onChosen(View itemView, int position) {
                chosen = position;
                result = render(position);
                preview.setImageBitmap(result);
                // Rebinds every row so that isMarked moves the check from the old item to the
                // tapped one.
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return names().length;
            }
        });
        // The tick reads result when it is tapped, so it hands back whichever item was rendered
        // last.
        bindButtons(view, R.id.img_close_tool, R.id.img_save_tool);
        return view;
    }
}
