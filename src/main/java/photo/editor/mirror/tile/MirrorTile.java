package photo.editor.mirror.tile;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One mirror layout: the source crop, the 2 or 4 destination rects, the matrices that mirror the
 * second to fourth copies, how a drag moves the crop (moveMode) and the area the copies cover.
 */
public class MirrorTile {
    public int pieceCount;
    public RectF sourceRectF;
    public Rect sourceRect = new Rect();
    public RectF firstDst, secondDst, thirdDst, fourthDst;
    public Matrix secondMatrix, thirdMatrix, fourthMatrix;
    public int moveMode;
    public RectF bounds;

    public MirrorTile(int pieceCount, RectF source, RectF firstDst, RectF secondDst, RectF thirdDst, RectF fourthDst,
                      Matrix secondMatrix, Matrix thirdMatrix, Matrix fourthMatrix, int moveMode, RectF bounds) {
        this(pieceCount, source, firstDst, secondDst, secondMatrix, moveMode, bounds);
        this.thirdDst = thirdDst;
        this.fourthDst = fourthDst;
        this.thirdMatrix = thirdMatrix;
        this.fourthMatrix = fourthMatrix;
    }

    public MirrorTile(int pieceCount, RectF source, RectF firstDst, RectF secondDst, Matrix secondMatrix, int moveMode, RectF bounds) {
        this.pieceCount = pieceCount;
        this.sourceRectF = source;
        this.firstDst = firstDst;
        this.secondDst = secondDst;
        this.secondMatrix = secondMatrix;
        this.moveMode = moveMode;
        this.bounds = bounds;
        updateSourceRect();
    }

    public Rect getSourceRect() {
        return sourceRect;
    }

    public RectF getSourceRectF() {
        return sourceRectF;
    }

    public void setSourceRectF(RectF source) {
        sourceRectF = source;
        updateSourceRect();
    }

    /** Takes up a change of the crop, which a drag makes in place. */
    public void updateSourceRect() {
        sourceRectF.round(sourceRect);
    }
}
