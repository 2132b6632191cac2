package app.feature.collage.editor.spiral.preset;

import android.content.Context;

import java.util.List;

import app.feature.collage.editor.spiral.model.SpiralItem;

/** Fills the list with group 1's spirals. */
public class SpiralPresetOne {
    public SpiralPresetOne(List<SpiralItem> items, Context context) {
        SpiralGroupPreset.fillGroup(items, 1);
    }
}
