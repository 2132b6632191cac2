/*
 * Turns a sticker's text into a bitmap fitted closely around the glyphs and hands it to the
 * drawable sticker. Recolouring renders a fresh bitmap.
 */
package photo.kit.studio.main.tools.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import modules.editor.photo.studio.ui.sticker.DrawableSticker;
import photo.kit.studio.main.tools.panels.text.StickerData;

/** A text sticker: its words drawn into a picture, which a tint can recolour. */
public class ImageSticker extends DrawableSticker {
    public static final float TEXT_SIZE = 64f;

    public final Context context;
    public final StickerData stickerData;

    public ImageSticker(Context context, StickerData stickerData) {
        super(render(context, stickerData, stickerData.textColor));
        this.context = context;
        this.stickerData = stickerData;
    }

    public StickerData getStickerData() {
        return stickerData;
    }

    public void setTintColor(int color) {
        // Only the drawn colour changes; stickerData.textColor keeps its value.
        setDrawable(render(context, stickerData, color));
    }

    static BitmapDrawable render(Context context, StickerData data, int color) {
        // Null or empty text becomes a single space, so measuring and drawing have something to
        // work on.
        String text = data.text == null || data.text.isEmpty() ? " " : data.text;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + 16), Math.max(1, bounds.height() + 16), Bitmap.Config.ARGB_8888);
        // The bounds are relative to the baseline, with top negative. For example, left 2, top -46
        // and size 100x60 give a 116x76 bitmap with the text drawn at (6, 54), so the glyphs start
        // 8 pixels in from each edge.
        new Canvas(bitmap).drawText(text, 8 - bounds.left, 8 - bounds.top, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
