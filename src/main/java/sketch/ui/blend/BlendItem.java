package sketch.ui.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** One blend of the sketch over the photo: its name and its filter (none for the original). */
public class BlendItem {
    private final String name;
    private final GPUImageFilter filter;
    private boolean selected;

    public BlendItem(String name, GPUImageFilter filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    /** The blend the editor builds by this name (createBlendMode). */
    public String getFilterType() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
