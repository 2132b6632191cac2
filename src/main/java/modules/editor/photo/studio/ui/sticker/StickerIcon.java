/*
 * Draws a round-cornered control over a selected sticker and decides whether a touch lands on it;
 * the owning StickerView sets x and y to the icon's centre before drawing or hit testing. Touch
 * handling is left to the IconEvent, which the view calls through the down, move and up phases.
 */
package modules.editor.photo.studio.ui.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/**
 * A small button on a corner of the selected sticker (0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom); touching it runs its event.
 */
public class StickerIcon {
    /**
     * Only onActionUp must be written; down and move do nothing unless an event overrides them.
     */
    public interface IconEvent {
        default void onActionDown(StickerView view, MotionEvent event) {
        }

        default void onActionMove(StickerView view, MotionEvent event) {
        }

        void onActionUp(StickerView view, MotionEvent event);
    }

    public static final float RADIUS = 30f;

    public final Drawable drawable;
    public final int position;
    public final String tag;
    public IconEvent iconEvent;
    public float x, y;

    public StickerIcon(Drawable drawable, int position, String tag) {
        this.drawable = drawable;
        this.position = position;
        this.tag = tag;
    }

    public void setIconEvent(IconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public void draw(Canvas canvas) {
        // The drawable fills a square of side 2 × RADIUS (60 px) centred on x, y, with edges cut
        // to whole pixels.
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    public boolean contains(float px, float py) {
        float dx = px - x, dy = py - y;
        // Squared distances avoid a square root. A touch 20 px right and 20 px down gives 800 ≤
        // 900 and hits; 25 and 25 give 1250 and miss, though that point is still inside the drawn
        // square.
        return dx * dx + dy * dy <= RADIUS * RADIUS;
    }
}
