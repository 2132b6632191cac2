package app.feature.collage.editor.spiral.preset;

import android.content.Context;

import java.util.List;

import app.feature.collage.editor.spiral.model.SpiralGroupItem;
import app.feature.collage.editor.spiral.model.SpiralItem;

/** Fills the group list: groups 0 to 10, one per SpiralPreset class. */
public class SpiralGroupPreset {
    public static final int GROUP_COUNT = 11;
    public static final int ITEMS_PER_GROUP = 12;

    public SpiralGroupPreset(List<SpiralGroupItem> items, Context context) {
        for (int group = 0; group < GROUP_COUNT; group++) {
            items.add(new SpiralGroupItem(String.format("group_%02d.png", group)));
        }
    }

    /** A group's spirals: each a bottom layer (behind the person) and a top layer (in front). */
    static void fillGroup(List<SpiralItem> items, int group) {
        for (int item = 1; item <= ITEMS_PER_GROUP; item++) {
            items.add(new SpiralItem(String.format("%02d_%02d_bottom.png", group, item), String.format("%02d_%02d_top.png", group, item)));
        }
    }
}
