package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwentySecondFilterItem extends FilterItem {
    public TwentySecondFilterItem(Context context) {
        super(context);
    }
}
