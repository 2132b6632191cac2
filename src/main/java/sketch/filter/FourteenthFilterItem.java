package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class FourteenthFilterItem extends FilterItem {
    public FourteenthFilterItem(Context context) {
        super(context);
    }
}
