/*
 * Lists three fixed brush styles by name through NameAdapter's nameAt, isMarked and onChosen
 * hooks. A tap stores the position, redraws so that only that row is marked, and passes the
 * brush's type to the listener's onStickerSelected.
 */
package app.modules.editor.main.tools.panels.brushes;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.dialog.NameAdapter;
import lib.module.ui.base.brush.Brush;
import modules.editor.photo.studio.core.BrushType;
import modules.editor.photo.studio.ui.tools.draw.BrushDialog;

/** The brush styles row; the picked one is marked, and a tap hands its style to the listener. */
public class BrushAdapter extends NameAdapter {
    public final Context context;
    public final BrushDialog.BrushListener listener;
    public final List<Brush> brushes;
    public int selected;

    public BrushAdapter(Context context, BrushDialog.BrushListener listener) {
        this.context = context;
        this.listener = listener;
        this.brushes = getBrushes(context);
    }

    public static List<Brush> getBrushes(Context context) {
        List<Brush> brushes = new ArrayList<>();
        // List order fixes the positions: 0 is Normal, 1 is Soft with the blur type, and 2 is
        // Dash.
        brushes.add(new Brush("Normal", BrushType.NORMAL));
        brushes.add(new Brush("Soft", BrushType.BLUR));
        brushes.add(new Brush("Dash", BrushType.DASH));
        return brushes;
    }

    /**
     * Both setters only store the position without notifying, so the mark moves at the next
     * rebind.
     */
    public void setSelected(int position) {
        selected = position;
    }

    public void setSelectedPosition(int position) {
        selected = position;
    }

    @Override
    protected String nameAt(int position) {
        return brushes.get(position).name;
    }

    @Override
    protected boolean isMarked(int position) {
        return position == selected;
    }

    @Override
    protected void onChosen(View itemView, int position) {
        selected = position;
        notifyDataSetChanged();
        listener.onStickerSelected(brushes.get(position).type);
    }

    @Override
    public int getItemCount() {
        // Always 3, the size of the list built in the constructor.
        return brushes.size();
    }
}
