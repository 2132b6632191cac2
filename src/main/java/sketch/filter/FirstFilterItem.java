package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class FirstFilterItem extends FilterItem {
    public FirstFilterItem(Context context) {
        super(context);
    }
}
