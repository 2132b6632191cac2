package app.modules.art.adapter;

import java.util.List;

import modules.editor.photo.studio.ui.tools.filter.OverlayListener;
import sketch.FilterListAdapter;
import sketch.ui.blend.BlendItem;

/** The overlay's blend modes by name (the sketch's blend list); a tap reports the mode's place. */
public class ArtFilterAdapter extends FilterListAdapter {
    public ArtFilterAdapter(List<BlendItem> items, OverlayListener listener) {
        super(items, null);
        setListener(listener);
    }

    public void setListener(OverlayListener listener) {
        setCallback(listener::onItemSelected);
    }
}
