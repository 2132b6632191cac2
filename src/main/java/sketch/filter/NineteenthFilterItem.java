package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class NineteenthFilterItem extends FilterItem {
    public NineteenthFilterItem(Context context) {
        super(context);
    }
}
