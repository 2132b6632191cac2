package app.res.drawable;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list item's click listener that runs a function of the clicked view. */
public class ItemClickListener extends BannerClickListener {
    public ItemClickListener(Function1<? super View, Unit> function) {
        super(function);
    }
}
