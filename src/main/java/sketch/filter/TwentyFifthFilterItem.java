package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwentyFifthFilterItem extends FilterItem {
    public TwentyFifthFilterItem(Context context) {
        super(context);
    }
}
