package sketch.filter;

import android.content.Context;

/** A sketch filter of the list. */
public class EleventhFilterItem extends FilterItem {
    public EleventhFilterItem(Context context) {
        super(context);
    }
}
