package app.res.drawable;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click listener that runs a function of the clicked view. */
public class BannerClickListener implements View.OnClickListener {
    private final Function1<? super View, Unit> function;

    public BannerClickListener(Function1<? super View, Unit> function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
