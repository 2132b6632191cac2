/*
 * Tests that EffectAdapter paints the selected effect's name in the theme's selected colour,
 * starting with position 0, and that a tap reports the index to the listener and moves the
 * selection.
 */
package app.effect.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.editor.common.utils.ColorUtils;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class EffectAdapterTest {

    @Test
    public void theSelectedEffectIsNamedInTheSelectedColourAndATapMovesIt() {
        // Themed with AppTheme so that the colorMain and colorMainSelected attributes resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        EffectAdapter adapter = new EffectAdapter(context, Arrays.asList("Glitch", "Shift"),
                new int[]{R.drawable.ic_launcher, R.drawable.ic_launcher});
        int[] chosen = {-1};
        adapter.setListener(index -> chosen[0] = index);
        FrameLayout parent = new FrameLayout(context);
        // The holders are created and bound by hand, with no RecyclerView, so after the tap the
        // second one is rebound to see its new colour.
        EffectAdapter.EffectViewHolder first = adapter.onCreateViewHolder(parent, 0);
        EffectAdapter.EffectViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        int selected = ColorUtils.getColor(context, R.attr.colorMainSelected);
        int plain = ColorUtils.getColor(context, R.attr.colorMain);
        assertEquals(selected, first.nameView.getCurrentTextColor());
        assertEquals(plain, second.nameView.getCurrentTextColor());

        second.itemView.performClick();
        assertEquals(1, chosen[0]);
        adapter.onBindViewHolder(second, 1);
        assertEquals(selected, second.nameView.getCurrentTextColor());
    }
}
