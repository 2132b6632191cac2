package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwentyFourthFilterItem extends FilterItem {
    public TwentyFourthFilterItem(Context context) {
        super(context);
    }
}
