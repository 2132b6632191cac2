package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class EighthFilterItem extends FilterItem {
    public EighthFilterItem(Context context) {
        super(context);
    }
}
