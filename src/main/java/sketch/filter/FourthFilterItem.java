package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class FourthFilterItem extends FilterItem {
    public FourthFilterItem(Context context) {
        super(context);
    }
}
