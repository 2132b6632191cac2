package app.feature.collage.editor.spiral.preset;

import android.content.Context;

import java.util.List;

import app.feature.collage.editor.spiral.model.SpiralItem;

/** Fills the list with group 2's spirals. */
public class SpiralPresetTwo {
    public SpiralPresetTwo(List<SpiralItem> items, Context context) {
        SpiralGroupPreset.fillGroup(items, 2);
    }
}
