package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class SeventeenthFilterItem extends FilterItem {
    public SeventeenthFilterItem(Context context) {
        super(context);
    }
}
