package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class SecondFilterItem extends FilterItem {
    public SecondFilterItem(Context context) {
        super(context);
    }
}
