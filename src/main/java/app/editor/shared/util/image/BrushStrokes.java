package app.editor.shared.util.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The strokes of a brush, in picture pixels, each with its size; the last ones can be undone and
 * redone, and a new stroke drops what was undone.
 */
public class BrushStrokes {
    private static final class Stroke {
        final Path path = new Path();
        final float size;

        Stroke(float size) {
            this.size = size;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;

    /** A finger down starts a stroke of the size (a dot at first), a move extends it, a lift ends it. */
    public void touch(MotionEvent event, float x, float y, float size) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(size);
                current.path.moveTo(x, y);
                current.path.lineTo(x + 0.1f, y);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                current = null;
                break;
            default:
                break;
        }
    }

    public int count() {
        return strokes.size();
    }

    public void undo() {
        if (!strokes.isEmpty()) undone.add(strokes.remove(strokes.size() - 1));
    }

    public void redo() {
        if (!undone.isEmpty()) strokes.add(undone.remove(undone.size() - 1));
    }

    /** Draws every stroke with the paint, as a round line of the stroke's size. */
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Stroke stroke : strokes) {
            paint.setStrokeWidth(stroke.size);
            canvas.drawPath(stroke.path, paint);
        }
    }
}
