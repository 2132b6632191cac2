package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class SixteenthFilterItem extends FilterItem {
    public SixteenthFilterItem(Context context) {
        super(context);
    }
}
