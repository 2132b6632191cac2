/*
 * Checks EffectUtils' index-to-effect mapping: indices 1 to 45 each build the filter class with
 * that two-digit number, any index outside that range gives null, and applyEffect writes the size
 * only into the chosen filter's static SIZE.
 */
package app.effect.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.effect.filters.EffectFilter07;
import app.editor.effect.filters.EffectFilter08;

/** The glitch effects the tool's list picks by position: index i makes and sizes effect i. */
@RunWith(RobolectricTestRunner.class)
public class EffectUtilsTest {
    @Test
    public void eachIndexMakesItsOwnEffectAndSizesOnlyThatEffect() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(EffectType.values().length, EffectUtils.loadEffectNames().size());
        // Example: index 7 builds EffectFilter07, as %02d pads the number to two digits.
        for (int index = 1; index <= 45; index++) {
            assertEquals(String.format("EffectFilter%02d", index), EffectUtils.createEffect(context, index).getClass().getSimpleName());
        }
        assertNull(EffectUtils.createEffect(context, 0));
        assertNull(EffectUtils.createEffect(context, 46));

        // Copied first, so that a write into EffectFilter08's shared array would show.
        float[] before = EffectFilter08.SIZE.clone();
        EffectUtils.applyEffect(7, 1080, 1920);
        assertArrayEquals(new float[]{1080f, 1920f}, EffectFilter07.SIZE, 0f);
        assertArrayEquals(before, EffectFilter08.SIZE, 0f);
    }
}
