/*
 * Opens the text editor as soon as the controller is built, starting from empty words. When the
 * editor finishes, the words are wrapped in an ImageSticker and passed to onStickerSelected;
 * cancelling calls onStickerCleared.
 */
package app.modules.editor.main.tools.panels.sticker;

import androidx.appcompat.app.AppCompatActivity;

import photo.kit.studio.main.tools.panels.text.StickerData;
import photo.kit.studio.main.tools.panels.text.StickerEditor;
import photo.kit.studio.main.tools.stickers.ImageSticker;

/** Adds a text: asks for the words, then hands back a text sticker, or says it was cleared. */
public class StickerController {
    public interface StickerListener {
        void onStickerSelected(StickerItem item);

        void onStickerCleared();
    }

    public final StickerEditor editor;
    /**
     * May be set after construction; both callbacks check it for null, so a result that arrives
     * with no listener set is dropped.
     */
    public StickerListener listener;

    public StickerController(AppCompatActivity activity) {
        editor = StickerEditor.show(activity, new StickerData(""));
        editor.setListener(new StickerEditor.StickerListener() {
            @Override
            public void onDone(StickerData stickerData) {
                if (listener != null) listener.onStickerSelected(new ImageSticker(activity, stickerData));
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onStickerCleared();
            }
        });
    }

    /**
     * Same as the constructor, which already shows the editor.
     */
    public static StickerController create(AppCompatActivity activity) {
        return new StickerController(activity);
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }
}
