package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwentiethFilterItem extends FilterItem {
    public TwentiethFilterItem(Context context) {
        super(context);
    }
}
