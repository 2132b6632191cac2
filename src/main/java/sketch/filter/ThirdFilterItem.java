package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class ThirdFilterItem extends FilterItem {
    public ThirdFilterItem(Context context) {
        super(context);
    }
}
