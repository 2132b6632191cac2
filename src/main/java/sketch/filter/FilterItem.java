package sketch.filter;

import android.content.Context;

/**
 * One sketch filter of the list. Each makes a fresh filter of the image pipeline whenever it is
 * chosen, since the pipeline releases the old one.
 */
public abstract class FilterItem {
    protected FilterItem() {
    }

    protected FilterItem(Context context) {
    }

    public y.a.a.c.a createFilter() {
        return new y.a.a.c.a();
    }
}
