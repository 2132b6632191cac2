package photo.kit.studio.main.tools.panels.text;

import android.graphics.Color;

import java.io.Serializable;

/** What a text sticker shows: its words and their colour. */
public class StickerData implements Serializable {
    public String text;
    public int textColor = Color.WHITE;

    public StickerData(String text) {
        this.text = text;
    }
}
