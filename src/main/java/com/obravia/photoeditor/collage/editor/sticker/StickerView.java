/*
 * Stickers over the photo, kept in a list whose order is the drawing order, the last one on top.
 * onInterceptTouchEvent claims a gesture from the children when it starts on a corner icon or a
 * sticker. Then onTouchEvent picks an icon first, else a sticker, on the down. A move is either
 * forwarded to the icon's handler or moves the picked sticker by the finger's delta. On the up a
 * drag is told apart from a tap by an 8-pixel threshold, and two taps on the same sticker within
 * DOUBLE_TAP_MS report a double tap. dispatchDraw draws the children, then the stickers, then the
 * picked sticker's frame and icons, placing each icon at a corner. The listener is told of each
 * step.
 */
package com.obravia.photoeditor.collage.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.modules.editor.main.tools.panels.sticker.StickerItem;
import modules.editor.photo.studio.ui.sticker.StickerIcon;

/**
 * Stickers over the photo: a touch picks the top sticker under the finger and drags it; the
 * picked one gets a frame and its corner icons; two taps on it ask for it to be edited.
 */
public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerTouchedDown(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onStickerDoubleTapped(StickerItem sticker);

        void onStickerUnselected();

        void onTouchDownAt(float x, float y);

        void onTouchMoveAt(float x, float y);

        void onTouchUpAt(float x, float y);
    }

    /**
     * Compared with MotionEvent event times, in milliseconds.
     */
    public static final long DOUBLE_TAP_MS = 300;

    /**
     * Index 0 is drawn first and lies at the bottom; hit tests walk the list from the end.
     */
    public final List<StickerItem> stickers = new ArrayList<>();
    public List<StickerIcon> icons = new ArrayList<>();
    /**
     * lastHandlingSticker changes only when a non-null selection is replaced, so it survives a
     * deselect.
     */
    public StickerItem handlingSticker, lastHandlingSticker;
    public OnStickerOperationListener listener;
    public boolean locked, constrained;
    public StickerIcon currentIcon;
    /**
     * downX/downY feed the drag threshold; lastX/lastY hold the previous finger point for move
     * deltas and for zoomAndRotateCurrentSticker.
     */
    public float downX, downY, lastX, lastY;
    public boolean moved;
    public long lastClickTime;
    public StickerItem lastClicked;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public StickerItem getCurrentSticker() {
        return handlingSticker;
    }

    public StickerItem getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setIcons(List<StickerIcon> icons) {
        // A new list, so later changes to the caller's list do not reach the view.
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Picks the sticker (null for none); the one picked before is remembered. */
    public void setHandlingSticker(StickerItem sticker) {
        // Clearing the selection leaves the remembered sticker in place.
        if (handlingSticker != null) lastHandlingSticker = handlingSticker;
        handlingSticker = sticker;
        invalidate();
    }

    public void showLastHandlingSticker() {
        if (lastHandlingSticker != null) {
            lastHandlingSticker.setShown(true);
            invalidate();
        }
    }

    /** Places the sticker in the middle, at most half the view's size, and picks it; the view takes touches again. */
    public void addSticker(StickerItem sticker) {
        // Adding always unlocks, so the new sticker can be handled straight away.
        locked = false;
        // Before layout the size falls back to twice the sticker's, which gives scale 1 and an
        // offset of half the sticker.
        float width = getWidth() > 0 ? getWidth() : sticker.getWidth() * 2f;
        float height = getHeight() > 0 ? getHeight() : sticker.getHeight() * 2f;
        // Example: a 1080x1920 view and an 800x400 sticker give min(1, 0.675, 2.4) = 0.675, so
        // 540x270 placed at (270, 825). The cap of 1 means stickers are never enlarged.
        float scale = Math.min(1f, Math.min(width / 2f / sticker.getWidth(), height / 2f / sticker.getHeight()));
        // Any earlier placement held by the sticker's matrix is dropped.
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((width - sticker.getWidth() * scale) / 2f, (height - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (listener != null) listener.onStickerAdded(sticker);
    }

    /** Puts a changed sticker back in the same place. */
    public void updateSticker(StickerItem sticker) {
        invalidate();
    }

    public boolean removeCurrentSticker() {
        StickerItem sticker = handlingSticker;
        // A sticker not in the list gives false and changes nothing.
        if (sticker == null || !stickers.remove(sticker)) return false;
        handlingSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    public void flipCurrentSticker() {
        if (handlingSticker == null) return;
        float[] center = handlingSticker.getCenter();
        // Mirroring about the sticker's own centre keeps it in place; flipped tracks whether an
        // odd number of flips were applied.
        handlingSticker.matrix.postScale(-1f, 1f, center[0], center[1]);
        handlingSticker.flipped = !handlingSticker.flipped;
        if (listener != null) listener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    public void centerCurrentSticker() {
        if (handlingSticker == null) return;
        float[] center = handlingSticker.getCenter();
        // Moves the sticker's centre onto the view's centre.
        handlingSticker.matrix.postTranslate(getWidth() / 2f - center[0], getHeight() / 2f - center[1]);
        invalidate();
    }

    public void editCurrentSticker() {
        if (handlingSticker != null && listener != null) listener.onStickerDoubleTapped(handlingSticker);
    }

    /** Scales and turns the picked sticker so the dragged corner follows the finger. */
    public void zoomAndRotateCurrentSticker(float x, float y) {
        if (handlingSticker == null) return;
        float[] center = handlingSticker.getCenter();
        // The distances before and after are measured from the sticker's centre, with lastX/lastY
        // as the previous finger point. Those still hold it during an icon's move handler, because
        // onTouchEvent updates them only after that handler.
        double before = Math.hypot(lastX - center[0], lastY - center[1]);
        double after = Math.hypot(x - center[0], y - center[1]);
        // A previous point on the centre has distance 0; the scale step is skipped rather than
        // divided by zero.
        if (before > 0) {
            float scale = (float) (after / before);
            handlingSticker.matrix.postScale(scale, scale, center[0], center[1]);
        }
        // Example: the finger goes from 100 px right of the centre to 200 px below it, giving
        // scale 2 and a turn of +90 degrees.
        float angle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]) - Math.atan2(lastY - center[1], lastX - center[0]));
        handlingSticker.matrix.postRotate(angle, center[0], center[1]);
        invalidate();
    }

    public void onZoomFinished() {
        if (handlingSticker != null && listener != null) listener.onStickerZoomFinished(handlingSticker);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no selection findIcon gives null, so only a hit sticker takes the gesture.
        return !locked && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When locked, touches get the FrameLayout's plain handling.
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                if (listener != null) listener.onTouchDownAt(x, y);
                // Icons are checked before stickers, so an icon over a sticker wins.
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionDown(this, event);
                    return true;
                }
                StickerItem touched = findSticker(x, y);
                if (touched == null) {
                    if (handlingSticker != null) {
                        setHandlingSticker(null);
                        if (listener != null) listener.onStickerUnselected();
                    }
                    // Returning false on the down means the rest of this gesture is not delivered
                    // here.
                    return false;
                }
                if (touched != handlingSticker) setHandlingSticker(touched);
                if (listener != null) listener.onStickerTouchedDown(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onTouchMoveAt(x, y);
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionMove(this, event);
                } else if (handlingSticker != null) {
                    // Each move shifts the sticker by the change since the previous event.
                    handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                // Sticky: once the finger has gone more than 8 px from the down point, the gesture
                // counts as a drag even if it comes back.
                moved |= Math.hypot(x - downX, y - downY) > 8;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onTouchUpAt(x, y);
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                } else if (handlingSticker != null) {
                    if (moved) {
                        if (listener != null) listener.onStickerDragFinished(handlingSticker);
                    } else {
                        long now = event.getEventTime();
                        // Example: ups at 1000 ms and 1250 ms on the same sticker give a double
                        // tap. A third up at 1400 ms gives one too, since the time was just
                        // updated to 1250.
                        boolean twice = lastClicked == handlingSticker && now - lastClickTime < DOUBLE_TAP_MS;
                        lastClicked = handlingSticker;
                        lastClickTime = now;
                        if (listener != null) {
                            if (twice) listener.onStickerDoubleTapped(handlingSticker);
                            else listener.onStickerClicked(handlingSticker);
                        }
                    }
                }
                return true;
            default:
                // Other actions, ACTION_CANCEL among them, are consumed without any change.
                return true;
        }
    }

    public StickerItem findSticker(float x, float y) {
        // From the end, so the topmost shown sticker under the point wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            if (sticker.isShown() && sticker.contains(x, y)) return sticker;
        }
        return null;
    }

    public StickerIcon findIcon(float x, float y) {
        // Icons answer only while a sticker is picked; their positions are those set by the last
        // dispatchDraw.
        if (handlingSticker == null) return null;
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y)) return icon;
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so stickers always lie over them.
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            if (sticker.isShown()) sticker.draw(canvas);
        }
        if (handlingSticker != null && handlingSticker.isShown() && !locked) {
            float[] c = handlingSticker.getCorners();
            // The corner pairs are joined in the order 0, 1, 3, 2 and back to 0.
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
            for (StickerIcon icon : icons) {
                // position p takes corner pair c[2p], c[2p+1], so it must be 0 to 3.
                icon.x = c[icon.position * 2];
                icon.y = c[icon.position * 2 + 1];
                icon.draw(canvas);
            }
        }
    }
}
