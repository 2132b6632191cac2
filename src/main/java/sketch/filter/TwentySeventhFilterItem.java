package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class TwentySeventhFilterItem extends FilterItem {
    public TwentySeventhFilterItem(Context context) {
        super(context);
    }
}
