package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwelfthFilterItem extends FilterItem {
    public TwelfthFilterItem(Context context) {
        super(context);
    }
}
