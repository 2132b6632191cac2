package modules.editor.photo.studio.menu.tool;

import android.content.Context;

/** The bottom tool list under the editor's name for it. */
public class FontSelector extends ToolAdapter {
    public interface Listener extends OnToolSelectedListener {
    }

    public FontSelector(Context context, Listener listener) {
        super(context, listener);
    }
}
