/*
 * Shows every entry of AssetNames.FRAME_CATEGORIES in a three-column grid. Tapping one opens a
 * SelectFrameImageDialog for that category on the activity's fragment manager. When a frame is
 * picked there, its path and position go to this dialog's listener and this dialog closes.
 * Context, activity and listener live only in fields set by newInstance, setListener and onAttach,
 * not in the arguments bundle.
 */
package app.photo.editor.collage.chooser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frame.dialog.SelectFrameImageDialog;
import app.photo.editor.common.asset.AssetNames;
import photo.travel.editor.traveldiscovery.R;

/**
 * Lists the frame categories; a category opens its frames (SelectFrameImageDialog), and the
 * chosen frame goes to the listener with its position in the category.
 */
public class FrameChooserDialog extends DialogFragment {
    private Context context;
    private AppCompatActivity activity;
    private FrameChooserListener listener;

    public interface FrameChooserListener {
        void loadImage(String url, int adCount);
    }

    /**
     * Sets fields directly rather than through arguments, so a system-recreated instance has none
     * of them. Call setListener before the dialog is shown, or onCreate dismisses it.
     */
    public static FrameChooserDialog newInstance(Context context, AppCompatActivity activity) {
        FrameChooserDialog dialog = new FrameChooserDialog();
        dialog.context = context;
        dialog.activity = activity;
        return dialog;
    }

    public void setListener(FrameChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a rotation, like the frame fragment that listens, so the listener stays.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (listener == null) dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Re-attaching refreshes both fields, so a retained instance uses the new activity after a
        // rotation.
        if (context instanceof AppCompatActivity) activity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.dialog_frame_chooser, container, false);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_frame_category, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // position indexes FRAME_CATEGORIES, whose length is the item count. The label
                // drops "Frame", so "FrameBaby2" reads "Baby2".
                String category = AssetNames.FRAME_CATEGORIES[position];
                ((TextView) holder.itemView).setText(category.replace("Frame", ""));
                holder.itemView.setOnClickListener(v -> openCategory(category));
            }

            @Override
            public int getItemCount() {
                return AssetNames.FRAME_CATEGORIES.length;
            }
        });
        return list;
    }

    private void openCategory(String category) {
        SelectFrameImageDialog frames = new SelectFrameImageDialog(context, activity, category);
        // The frame's position is passed on as loadImage's second argument.
        frames.setListener((framePath, position) -> {
            if (listener != null) listener.loadImage(framePath, position);
            // Closes the chooser after the listener call, and also when the listener is null.
            dismiss();
        });
        frames.show(activity.getSupportFragmentManager(), "FRAMES");
    }
}
