package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class FifthFilterItem extends FilterItem {
    public FifthFilterItem(Context context) {
        super(context);
    }
}
