package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwentySixthFilterItem extends FilterItem {
    public TwentySixthFilterItem(Context context) {
        super(context);
    }
}
