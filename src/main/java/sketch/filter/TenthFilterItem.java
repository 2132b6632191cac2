package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TenthFilterItem extends FilterItem {
    public TenthFilterItem(Context context) {
        super(context);
    }
}
