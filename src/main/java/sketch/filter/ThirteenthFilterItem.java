package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class ThirteenthFilterItem extends FilterItem {
    public ThirteenthFilterItem(Context context) {
        super(context);
    }
}
