package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwentyFirstFilterItem extends FilterItem {
    public TwentyFirstFilterItem(Context context) {
        super(context);
    }
}
