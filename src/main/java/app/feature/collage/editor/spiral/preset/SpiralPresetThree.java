package app.feature.collage.editor.spiral.preset;

import android.content.Context;

import java.util.List;

import app.feature.collage.editor.spiral.model.SpiralItem;

/** Fills the list with group 3's spirals. */
public class SpiralPresetThree {
    public SpiralPresetThree(List<SpiralItem> items, Context context) {
        SpiralGroupPreset.fillGroup(items, 3);
    }
}
