/*
 * Lists every ToolType except NONE and the RESERVED placeholders, in enum order. Each tool shows
 * under a label made from its constant name, and a tap sends the tool at that position to the
 * listener.
 */
package modules.editor.photo.studio.menu.tool;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dialog.NameAdapter;

/** The editor's bottom tool list: every tool by name; a tap opens it. */
public class ToolAdapter extends NameAdapter {
    public interface OnToolSelectedListener {
        void onToolSelected(ToolType toolType);
    }

    public final Context context;
    public final OnToolSelectedListener listener;
    public final List<ToolType> tools = new ArrayList<>();

    public ToolAdapter(Context context, OnToolSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        for (ToolType type : ToolType.values()) {
            // List positions therefore differ from ordinals: position 0 is BRUSH (ordinal 1), and
            // REMOVE_BACKGROUND comes straight after CHANGE_HAIR although their ordinals are 40
            // and 36.
            if (type != ToolType.NONE && !type.name().startsWith("RESERVED")) tools.add(type);
        }
    }

    /** "STICKER_TATTOO" reads "Sticker tattoo". */
    public static String label(ToolType type) {
        String words = type.name().replace('_', ' ').toLowerCase(Locale.US);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    @Override
    protected String nameAt(int position) {
        return label(tools.get(position));
    }

    @Override
    protected boolean isMarked(int position) {
        // No entry is ever shown as marked.
        return false;
    }

    @Override
    protected void onChosen(View itemView, int position) {
        listener.onToolSelected(tools.get(position));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }
}
