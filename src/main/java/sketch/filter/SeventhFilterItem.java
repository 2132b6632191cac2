package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class SeventhFilterItem extends FilterItem {
    public SeventhFilterItem(Context context) {
        super(context);
    }
}
