package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class EighteenthFilterItem extends FilterItem {
    public EighteenthFilterItem(Context context) {
        super(context);
    }
}
