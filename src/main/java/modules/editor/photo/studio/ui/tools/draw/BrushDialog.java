package modules.editor.photo.studio.ui.tools.draw;

import android.graphics.Bitmap;

import modules.editor.photo.studio.core.BrushType;

/** The brush tool's callbacks: a brush style was picked, or the drawing was saved. */
public final class BrushDialog {
    public interface BrushListener {
        void onStickerSelected(BrushType brushType);

        void onDrawSaved(Bitmap bitmap);
    }

    private BrushDialog() {}
}
