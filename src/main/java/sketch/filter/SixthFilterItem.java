package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class SixthFilterItem extends FilterItem {
    public SixthFilterItem(Context context) {
        super(context);
    }
}
