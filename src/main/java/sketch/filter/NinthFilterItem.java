package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class NinthFilterItem extends FilterItem {
    public NinthFilterItem(Context context) {
        super(context);
    }
}
