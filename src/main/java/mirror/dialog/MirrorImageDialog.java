/*
 * Shows a full-screen dialog in which one photo is cropped and drawn as mirrored, flipped or
 * repeated pieces, previewed live and exported as a new bitmap. The static show method stores the
 * photo and a callback. onCreateView builds the inner MirrorView: its layout methods size half,
 * quarter and strip rectangles from the shared ratioWidth and ratioHeight, and buildTiles wraps
 * them in a 76-slot tile table that both onDraw and renderBitmap draw from. Footer buttons switch
 * ViewFlipper panels, pick one of 15 mirror modes or a shaped frame loaded in the background, and
 * change the aspect ratio; the last three relay out the view and rebuild its tiles. Dragging moves
 * the current tile's source crop inside the photo. Saving exports the current tile, or asks for a
 * reward when a chosen shape or mode is locked, then passes the result to the callback and
 * dismisses the dialog.
 */
package mirror.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.InterstitialAdManager;
import ads.manager.RewardAdManager;
import app.dialog.RewardDialog;
import app.editor.common.utils.ColorUtils;
import app.store.billing.util.PremiumUtils;
import photo.editor.content.asset.catalog.AssetNames;
import photo.editor.mirror.R;
import photo.editor.mirror.adapter.EffectAdapter;
import photo.editor.mirror.adapter.ShapeAdapter;
import photo.editor.mirror.listener.RatioListener;
import photo.editor.mirror.model.ShapeItem;
import photo.editor.mirror.tile.MirrorTile;

import java.util.ArrayList;

/**
 * The dialog is its own click, ratio, effect and reward listener, so onClick dispatches on view
 * ids and the adapters and reward dialog call straight back into this instance.
 */
public class MirrorImageDialog extends DialogFragment implements View.OnClickListener, RatioListener, EffectAdapter.EffectListener, RewardDialog.RewardDialogListener 

{
    /**
     * Footer tab buttons, looked up lazily by setTabBg in the order mirror, 3D, ratio, effect,
     * frame; null means they must be looked up again from a root view.
     */
    public View[] buttons;
    /**
     * The photo that every tile crops from when no overlay is set; it must be assigned before a
     * MirrorView is constructed, since the constructor reads its size.
     */
    public Bitmap baseBitmap;

    /**
     * Lays out target rectangles for the current aspect ratio, wraps them in tiles and draws the
     * current tile. It reads the outer dialog's ratio, topOffset, overlay and flip matrices
     * directly, so it only works inside a dialog instance.
     */
    public class MirrorView extends View {
    	/**
    	 * Slot in tiles used by onDraw, renderBitmap, touch handling and moveRect; valid values
    	 * are 0 to 75.
    	 */
    	public int currentIndex = 0;

    	/**
    	 * When true, onDraw and renderBitmap draw borderBitmap over the tile bounds; mode buttons
    	 * turn it off and set3dMode turns it on.
    	 */
    	public boolean showBorder = false;
    	public boolean autoFit;
    	public int bgColor;

        /**
         * Identity after resetMatrices; it is the on-screen view matrix and, in buildTiles, the
         * piece matrix that leaves a piece where its destination rect puts it.
         */
        public final Matrix drawMatrix = new Matrix();
        public Paint paint = new Paint();

        /**
         * Rebuilt by buildTiles on every relayout; several of these objects fill more than one
         * slot of tiles.
         */
        public MirrorTile leftColumnQuadTile, bottomLeftQuadTile, bottomRightQuadTile, horizontalCopyTile, verticalCopyTile, leftTurnedTile, topTurnedTile, firstThirdStripsTile, secondFourthStripsTile, firstSecondStripsTile, diagonalQuadTile, fourthThirdStripsTile, antiDiagonalQuadTile, leftMirrorTile, rightMirrorTile, topMirrorTile, bottomMirrorTile, topLeftQuadTile, topRightQuadTile;

        /**
         * Destination rectangles are in view pixels and are recomputed by the three layout
         * methods; the bounds rects enclose the whole drawn area, and the source rects are crops
         * in bitmap pixels.
         */
        public RectF quadTopLeft;
        public RectF leftHalf;
        public RectF topHalf;
        public RectF quadTopRight;
        public RectF rightHalf;
        public RectF bottomHalf;
        public RectF quadBottomLeft;
        public RectF quadBottomRight;
        public RectF firstStrip;
        public RectF secondStrip;
        public RectF thirdStrip;
        public RectF fourthStrip;
        public RectF quadSource;
        public RectF verticalSource;
        public RectF horizontalSource;
        public RectF stripSource;
        public RectF quadBounds;
        public RectF horizontalBounds;
        public RectF verticalBounds;

        /**
         * Set by layoutQuadRects: 1 when the quarter crop spans the full photo height and slides
         * sideways, 0 when it spans the full width and slides up and down; it becomes the move
         * mode of the quad tiles.
         */
        public int orientation;

        public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		/**
		 * borderBitmap is replaced by LoadImageTask when a shape is chosen; both bitmaps are
		 * checked for null and recycling before each draw.
		 */
		public Bitmap borderBitmap, frameBitmap;

		/**
		 * Scratch matrices reused on every draw to combine a piece's own matrix with the view
		 * matrix, so drawing allocates no matrices.
		 */
		public Matrix secondPieceMatrix = new Matrix();
		public Matrix thirdPieceMatrix = new Matrix();
		public Matrix fourthPieceMatrix = new Matrix();
		/**
		 * Slots 0 to 14 match the mode buttons, 15 repeats the bottom mirror, 16 to 71 alternate
		 * left and right mirrors for shapes, and 72 to 75 hold the strip tiles.
		 */
		public MirrorTile[] tiles = new MirrorTile[76];

		/**
		 * Move modes picked by layoutSplitRects (1 or 5) and layoutHalfRects (0 or 6) according to
		 * which direction their crop has room to slide.
		 */
		public int shapeModeH;
		public int shapeModeV;
		public int bitmapWidth;
		public int bitmapHeight;
		/**
		 * Position of the previous touch event, so each move shifts the crop by the distance since
		 * that event rather than since the touch began.
		 */
		public float lastTouchX;
		public float lastTouchY;
		/**
		 * Which half of the view the current gesture started in; set on touch down and read by
		 * moveRect.
		 */
		public boolean flipHorizontal;
		public boolean flipVertical;

		
		/**
		 * Width and height are the view size used for every layout. The steps run in the same
		 * order as updateLayout, because buildTiles reads the rects, orientation and move modes
		 * that the layout methods set.
		 */
		public MirrorView(Context context, int width, int height) {
			super(context);
			new Matrix();
            bitmapWidth = baseBitmap.getWidth();
            bitmapHeight = baseBitmap.getHeight();
            resetMatrices(width, height);
			layoutSplitRects(width, height);
			layoutHalfRects(width, height);
			layoutQuadRects(width, height);
            buildTiles();
			this.paint.setAntiAlias(true);
	        this.paint.setFilterBitmap(true);
	        this.paint.setDither(true);
			// Theme colour that onDraw clears with; bgPaint is set up separately and is not used
			// by onDraw.
			bgColor = ColorUtils.getAttrColor(getContext(), R.attr.colorCollageBG);
	        bgPaint.setColor(getResources().getColor(R.color.bg));
		}

		/**
		 * Entry point for the save handler; renderBitmap also relays out the view at the given
		 * size.
		 */
		public static Bitmap exportBitmap(MirrorView view, int width, int height) {
			return view.renderBitmap(width, height);
		}

		// Draws the base piece, then the mirrored copies of the source through each tile matrix.
		public final void drawTile(Canvas canvas, Bitmap bitmap, MirrorTile tile, Matrix matrix)
	    {
			// The first piece goes through the view matrix alone, with no piece transform.
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmap, tile.getSourceRect(), tile.firstDst, paint);
			this.secondPieceMatrix.set(tile.secondMatrix);
			// postConcat applies the tile's piece matrix first and the view matrix after it. With
			// flipHMatrix on a 1080-wide view, a piece aimed at x 100 lands at x 980, so a
			// left-half piece reappears mirrored on the right.
			this.secondPieceMatrix.postConcat(matrix);
			canvas.setMatrix(this.secondPieceMatrix);
			if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, tile.getSourceRect(), tile.secondDst, this.paint);
			}
			// Only four-piece tiles carry third and fourth matrices and rects; two-piece tiles
			// stop after the second draw.
			if (tile.pieceCount == 4) {
				this.thirdPieceMatrix.set(tile.thirdMatrix);
				this.thirdPieceMatrix.postConcat(matrix);
				canvas.setMatrix(this.thirdPieceMatrix);
				if (bitmap != null && !bitmap.isRecycled()) {
	                canvas.drawBitmap(bitmap, tile.getSourceRect(), tile.thirdDst, this.paint);
				}
				this.fourthPieceMatrix.set(tile.fourthMatrix);
				this.fourthPieceMatrix.postConcat(matrix);
				canvas.setMatrix(this.fourthPieceMatrix);
				if (bitmap != null && !bitmap.isRecycled()) {
	                 canvas.drawBitmap(bitmap, tile.getSourceRect(), tile.fourthDst, this.paint);
				}
			}
		}

		public MirrorTile getCurrentTile() {
            return this.tiles[this.currentIndex];
        }

		// Top/bottom halves and the matching source crop.
        public final void layoutHalfRects(int width, int height) {
			float viewW = width;
			// Each half is ratio-shaped, with half the area's height. For ratio 1:1 on a 1080 by
			// 1440 view, halfHeight is 540, so the pair fills 1080 by 1080 and starts 180 pixels
			// below topOffset.
			float halfHeight = ratioHeight / ratioWidth * viewW / 2.0F;
			float viewH = height;
			float srcLeft = 0.0F;
			float areaWidth;
			float left;
			// If the two halves would be taller than the view, the height is capped and the width
			// shrinks to keep the ratio, centring the area. Ratio 1:2 on 1080 by 1440 gives width
			// 720 starting at x 180.
			if (2.0F * halfHeight > viewH) {
				areaWidth = ratioWidth / ratioHeight * viewH;
				left = (viewW - areaWidth) / 2.0F;
				halfHeight = viewH / 2.0F;
			} else {
				areaWidth = viewW;
				left = 0.0F;
			}
			float top = topOffset + (viewH - halfHeight * 2.0F) / 2.0F;
			float right = areaWidth + left;
			float centerY = halfHeight + top;
			topHalf = new RectF(left, top, right, centerY);
			float bottom = halfHeight + centerY;
			bottomHalf = new RectF(left, centerY, right, bottom);
			verticalBounds = new RectF(left, top, right, bottom);

			// The crop has the same width-to-height shape as one half, 2 * ratioWidth :
			// ratioHeight, so it fills a half without distortion.
			float srcRight = bitmapWidth;
			float srcBottom = bitmapHeight;
	        shapeModeV = 0;
			float srcTop;
			// When the photo is too tall for that shape, full width is kept and the crop is
			// centred vertically with move mode 0. Otherwise full height is kept and the crop is
			// centred horizontally with mode 6. A 1000 by 800 photo at 1:1 needs a 2:1 crop; 1600
			// > 1000, so rows 150 to 650 are taken.
			if (ratioWidth * 2.0F * bitmapHeight > bitmapWidth * ratioHeight) {
				srcTop = (bitmapHeight - ratioHeight / ratioWidth * bitmapWidth / 2.0F) / 2.0F;
				srcBottom = srcTop + ratioHeight / ratioWidth * bitmapWidth / 2.0F;
			} else {
				srcLeft = (bitmapWidth - bitmapHeight * 2 * (ratioWidth / ratioHeight)) / 2.0F;
				srcRight = bitmapHeight * 2 * (ratioWidth / ratioHeight) + srcLeft;
				shapeModeV = 6;
				srcTop = 0.0F;
			}
			this.verticalSource = new RectF(srcLeft, srcTop, srcRight, srcBottom);
		}

		// Four quarters and the matching source crop.
		public final void layoutQuadRects(int width, int height) {
			float viewW = width;
			// Same sizing as layoutHalfRects, but the area is also split down the middle, so each
			// quarter has the full ratio's shape.
			float halfHeight = ratioHeight / ratioWidth * viewW / 2.0F;
			float halfViewW = viewW / 2.0F;
			float viewH = height;
			float srcLeft = 0.0F;
			float halfWidth;
			float left;
			// Capping works as for halves: too tall an area is limited to the view height and
			// narrowed around the view's centre line.
			if (2.0F * halfHeight > viewH) {
				halfWidth = ratioWidth / ratioHeight * viewH / 2.0F;
				left = halfViewW - halfWidth;
				halfHeight = viewH / 2.0F;
			} else {
				halfWidth = halfViewW;
				left = 0.0F;
			}
			float top = topOffset + (viewH - halfHeight * 2.0F) / 2.0F;
			float srcRight = bitmapWidth;
			float srcBottom = bitmapHeight;
			// The centre lines cut the area into four equal quarters that share edges exactly.
			float centerX = halfWidth + left;
			float centerY = halfHeight + top;
			this.quadTopLeft = new RectF(left, top, centerX, centerY);
			float right = halfWidth + centerX;
			this.quadTopRight = new RectF(centerX, top, right, centerY);
			float bottom = halfHeight + centerY;
			this.quadBottomLeft = new RectF(left, centerY, centerX, bottom);
			this.quadBottomRight = new RectF(centerX, centerY, right, bottom);
			this.quadBounds = new RectF(left, top, right, bottom);
			float srcTop;
			// The quarter crop matches the whole ratio. A 1000 by 800 photo at 1:1 gives 800 <=
			// 1000, so columns 100 to 900 are taken with orientation 1; a photo taller than the
			// ratio keeps full width and orientation 0.
			if (bitmapHeight * ratioWidth <= bitmapWidth * ratioHeight) {
				srcLeft = (bitmapWidth - ratioWidth / ratioHeight * bitmapHeight) / 2.0F;
				this.orientation = 1;
				srcTop = 0.0F;
				srcRight = srcLeft + ratioWidth / ratioHeight * bitmapHeight;
			} else {
				srcTop = (bitmapHeight - bitmapWidth * (ratioHeight / ratioWidth)) / 2.0F;
				srcBottom = srcTop + bitmapWidth * (ratioHeight / ratioWidth);
				this.orientation = 0;
			}
			quadSource = new RectF(srcLeft, srcTop, srcRight, srcBottom);
		}

		// Left/right halves, four vertical strips and the matching source crops.
		public final void layoutSplitRects(int width, int height) {
			float viewW = width;
			// Full ratio height for the view width; each half then has the shape ratioWidth : 2 *
			// ratioHeight, which the horizontal crop below matches.
			float areaHeight = ratioHeight / ratioWidth * viewW;
			float halfViewW = viewW / 2.0F;
			float viewH = height;
			float srcLeft = 0.0F;
			float halfWidth;
			float left;
			// Ratio 1:2 on a 1080 by 1440 view asks for 2160 pixels of height, so each half
			// becomes 360 wide and the area starts at x 180.
			if (areaHeight > viewH) {
				halfWidth = ratioWidth / ratioHeight * viewH / 2.0F;
				left = halfViewW - halfWidth;
				areaHeight = viewH;
			} else {
				halfWidth = halfViewW;
				left = 0.0F;
			}
			float top = topOffset + (viewH - areaHeight) / 2.0F;
			float srcRight = this.bitmapWidth;
			float srcBottom = this.bitmapHeight;
			float centerX = halfWidth + left;
			float bottom = areaHeight + top;
			this.leftHalf = new RectF(left, top, centerX, bottom);
			float right = halfWidth + centerX;
			this.rightHalf = new RectF(centerX, top, right, bottom);
			this.horizontalBounds = new RectF(left, top, right, bottom);
	        shapeModeH = 1;
			float srcTop;
			// A 1000 by 800 photo at 1:1 gives 800 <= 2000, so a 1:2 crop of columns 300 to 700
			// with full height and move mode 1 is used; a wider-than-needed photo instead keeps
			// full width, centres rows and uses mode 5.
			if (bitmapHeight * ratioWidth <= ratioHeight * 2.0F * bitmapWidth) {
				srcLeft = (bitmapWidth - ratioWidth / ratioHeight * bitmapHeight / 2.0F) / 2.0F;
				srcRight = srcLeft + ratioWidth / ratioHeight * bitmapHeight / 2.0F;
				srcTop = 0.0F;
			} else {
				srcTop = (bitmapHeight - bitmapWidth * 2 * (ratioHeight / ratioWidth)) / 2.0F;
				srcBottom = srcTop + bitmapWidth * 2 * (ratioHeight / ratioWidth);
				shapeModeH = 5;
			}
			this.horizontalSource = new RectF(srcLeft, srcTop, srcRight, srcBottom);
			// The strip source is the left half of the horizontal crop, columns 300 to 500 in the
			// example above, because four strips span the width of two halves.
			this.stripSource = new RectF(srcLeft, srcTop, (srcRight - srcLeft) / 2.0F + srcLeft, srcBottom);
			// With halfWidth 540 each strip is 270 wide, and the fourth ends at left plus 1080,
			// the right edge of the halves.
			float stripWidth = halfWidth / 2.0F;
			float firstEnd = stripWidth + left;
			this.firstStrip = new RectF(left, top, firstEnd, bottom);
			float secondEnd = stripWidth + firstEnd;
			this.secondStrip = new RectF(firstEnd, top, secondEnd, bottom);
			float thirdEnd = stripWidth + secondEnd;
			this.thirdStrip = new RectF(secondEnd, top, thirdEnd, bottom);
			this.fourthStrip = new RectF(thirdEnd, top, stripWidth + thirdEnd, bottom);
		}

		// Renders the current tile at full size; the source crop survives the relayout.
		public final Bitmap renderBitmap(int width, int height) {
			RectF sourceRect = this.tiles[this.currentIndex].getSourceRectF();
			// The relayout rebuilds every tile with fresh crops, which is why the crop was read
			// first and is put back below.
			updateLayout(width, height, false);
			// The size comes from the current tile's bounds, rounded; odd sizes drop one pixel to
			// become even, for example 1079 becomes 1078.
			int outputWidth = Math.round(mirrorView.getCurrentTile().bounds.width());
			int outputHeight = Math.round(mirrorView.getCurrentTile().bounds.height());
			if(outputWidth%2==1) outputWidth--;
			if(outputHeight%2==1) outputHeight--;
			Bitmap bmp = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
			
			Canvas canvas = new Canvas(bmp);
			
			Matrix matrix = new Matrix();
			matrix.reset();
			Log.e("MirrorImageDialog", "btmWidth "+outputWidth);
			Log.e("MirrorImageDialog", "btmHeight "+outputHeight);
			// Shifting by half the unused width and height moves an area centred in the view to
			// the bitmap origin; a 1080 by 1080 area in a 1080 by 1440 view moves up by 180.
			matrix.postTranslate(-(width-outputWidth)/2.0F, -(height-outputHeight)/2.0F);
			
			MirrorTile tile = this.tiles[this.currentIndex];
			tile.setSourceRectF(sourceRect);

			// A non-null overlay replaces the base photo as the source for every piece; onDraw
			// makes the same choice.
			if (overlayBitmap == null) {
				drawTile(canvas, baseBitmap, tile, matrix);
			} else {
				drawTile(canvas, overlayBitmap, tile, matrix);
			}
			// Border and frame are drawn last so they cover the pieces; the matrix is set again
			// first because drawTile leaves the last piece's matrix on the canvas.
			if (this.showBorder) {
				if (this.borderBitmap != null && !this.borderBitmap.isRecycled()) {
					canvas.setMatrix(matrix);
					canvas.drawBitmap(this.borderBitmap, null, this.tiles[this.currentIndex].bounds, this.paint);
				}
			}
			if (this.frameBitmap != null && !this.frameBitmap.isRecycled()) {
				canvas.setMatrix(matrix);
				canvas.drawBitmap(this.frameBitmap, null, this.tiles[this.currentIndex].bounds, this.paint);
			}
			return bmp;
		}

		@Override
		public void onDraw(Canvas canvas) {
			// The pieces cover only the tile bounds, so clearing first fills the bands where the
			// ratio does not reach the view edges.
			canvas.drawColor(this.bgColor);
			
			if (overlayBitmap == null) {
				drawTile(canvas, baseBitmap, this.tiles[this.currentIndex], this.drawMatrix);
			} else {
				drawTile(canvas, overlayBitmap, this.tiles[this.currentIndex], this.drawMatrix);
			}
			// Same layering as renderBitmap, but through drawMatrix so the border lines up with
			// the on-screen pieces.
			if (this.showBorder) {
				if (this.borderBitmap != null && !this.borderBitmap.isRecycled()) {
					canvas.setMatrix(this.drawMatrix);
					canvas.drawBitmap(this.borderBitmap, null, this.tiles[this.currentIndex].bounds, this.paint);
				}
			}
			if (this.frameBitmap != null && !this.frameBitmap.isRecycled()) {
				canvas.setMatrix(this.drawMatrix);
				canvas.drawBitmap(this.frameBitmap, null, this.tiles[this.currentIndex].bounds, this.paint);
			}
			super.onDraw(canvas);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:
				// Halves use integer division of the dialog's view size; on a 1080-wide view a
				// touch at x 539 counts as the left half.
				flipHorizontal = x < MirrorImageDialog.this.viewWidth/2;
				flipVertical = y < MirrorImageDialog.this.viewHeight/2;

				this.lastTouchX = x;
				this.lastTouchY = y;
				break;

			case MotionEvent.ACTION_MOVE:
				// The delta since the previous event moves the live crop and the tile then
				// refreshes from it; the stored position moves on so the next event measures from
				// here.
				moveRect(this.tiles[this.currentIndex].getSourceRectF(), x - this.lastTouchX, y - this.lastTouchY);
				
				this.tiles[this.currentIndex].updateSourceRect();
				this.lastTouchX = x;
				this.lastTouchY = y;
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// The first finger lifted: the drag goes on from the finger that stays.
				this.lastTouchX = event.getX(1);
				this.lastTouchY = event.getY(1);
				break;
			}
			// Every event redraws, and returning true keeps the gesture's later move events coming
			// to this view.
			postInvalidate();
			return true;
		}

		/**
		 * Rebuilds the shared flips for the view size: flipH maps x to width minus x, flipV maps y
		 * to height minus y, and flipHV does both, a half turn about the view centre. Width 1080
		 * sends x 100 to 980.
		 */
		public final void resetMatrices(int width, int height) {

			this.drawMatrix.reset();
			flipHMatrix.reset();
			flipHMatrix.postScale(-1.0f, 1.0f);
			flipHMatrix.postTranslate(width, 0);
			flipVMatrix.reset();
			flipVMatrix.postScale(1.0f, -1.0f);
			flipVMatrix.postTranslate(0, height);
			flipHVMatrix.reset();
			flipHVMatrix.postScale(-1.0f, -1.0f);
			flipHVMatrix.postTranslate(width, height);
		}

		/**
		 * No range check: callers pass 0 to 75, and the change shows only after a relayout or
		 * invalidate.
		 */
		public void setCurrentIndex(int index) {
            this.currentIndex = index;
        }

		// Shifts the source crop, inverting the drag where the touched piece is mirrored.
		public void moveRect(RectF rect, float dx, float dy) {
			// Move modes 1, 4 and 6 slide the crop sideways, 0, 3 and 5 slide it up and down, and
			// any other mode ignores the drag.
			if (tiles[this.currentIndex].moveMode == 1 || tiles[this.currentIndex].moveMode == 4 || tiles[this.currentIndex].moveMode == 6) {
				// Mode 4 reverses the drag and a touch that began in the left half reverses it
				// again, except in mode 6; so mode 4 started on the left moves with the finger.
				if (tiles[this.currentIndex].moveMode == 4)
					dx *= -1;
				if (this.flipHorizontal && tiles[this.currentIndex].moveMode != 6)
					dx *= -1;

				// The shift is clamped so the crop stays inside the photo and keeps its width:
				// left 300 and right 700 on a 1000-wide photo with dx 350 gives dx 300 and a crop
				// from 600 to 1000.
				if (rect.left + dx < 0) {
					dx = -rect.left;
				}
				if (rect.right + dx >= this.bitmapWidth) {
					dx = this.bitmapWidth - rect.right;
				}
				rect.left += dx;
				rect.right += dx;
			} else if (tiles[this.currentIndex].moveMode == 0 || tiles[this.currentIndex].moveMode == 3 || tiles[this.currentIndex].moveMode == 5) {
				// The vertical case mirrors the horizontal one, with mode 3 reversing the drag and
				// mode 5 ignoring which half was touched.
				if (tiles[this.currentIndex].moveMode == 3)
					dy *= -1;
				if (this.flipVertical && tiles[this.currentIndex].moveMode != 5)
					dy *= -1;

				if (rect.top + dy < 0) {
					dy = -rect.top;
				}
				if (rect.bottom + dy >= this.bitmapHeight) {
					dy = this.bitmapHeight - rect.bottom;
				}
				rect.top += dy;
				rect.bottom += dy;
			}

		}
		
		/**
		 * Creates new tiles from the current rects on every call, so any crop dragged on the
		 * previous tiles is dropped. Each call passes the piece count, source crop, destination
		 * rects, piece matrices, move mode and bounds.
		 */
		public final void buildTiles() {
            this.leftColumnQuadTile = new MirrorTile(4, this.quadSource, this.quadTopLeft, this.quadTopLeft, this.quadBottomLeft, this.quadBottomLeft, flipHMatrix, drawMatrix, flipHMatrix, this.orientation, this.quadBounds);
            this.diagonalQuadTile = new MirrorTile(4, this.quadSource, this.quadTopLeft, this.quadBottomRight, this.quadTopLeft, this.quadBottomRight, flipHMatrix, flipHMatrix, drawMatrix, this.orientation, this.quadBounds);
            this.antiDiagonalQuadTile = new MirrorTile(4, this.quadSource, this.quadBottomLeft, this.quadTopRight, this.quadBottomLeft, this.quadTopRight, flipHMatrix, flipHMatrix, drawMatrix, this.orientation, this.quadBounds);
            this.topLeftQuadTile = new MirrorTile(4, this.quadSource, this.quadTopLeft, this.quadTopLeft, this.quadTopLeft, this.quadTopLeft, flipHMatrix, flipVMatrix, flipHVMatrix, this.orientation, this.quadBounds);
            // The other quarters derive their move mode from orientation: the right column uses 4
            // instead of 1 and the bottom row 3 instead of 0, the modes that moveRect reverses.
            this.topRightQuadTile = new MirrorTile(4, this.quadSource, this.quadTopRight, this.quadTopRight, this.quadTopRight, this.quadTopRight, flipHMatrix, flipVMatrix, flipHVMatrix, this.orientation == 0 ? 0 : 4, this.quadBounds);
            this.bottomLeftQuadTile = new MirrorTile(4, this.quadSource, this.quadBottomLeft, this.quadBottomLeft, this.quadBottomLeft, this.quadBottomLeft, flipHMatrix, flipVMatrix, flipHVMatrix, this.orientation == 1 ? 1 : 3, this.quadBounds);
            this.bottomRightQuadTile = new MirrorTile(4, this.quadSource, this.quadBottomRight, this.quadBottomRight, this.quadBottomRight, this.quadBottomRight, flipHMatrix, flipVMatrix, flipHVMatrix, this.orientation == 0 ? 3 : 4, this.quadBounds);
            this.leftMirrorTile = new MirrorTile(2, this.horizontalSource, this.leftHalf, this.leftHalf, flipHMatrix, this.shapeModeH, this.horizontalBounds);
            // shapeModeH is only 1 or 5 here, so the right mirror gets 4 or 5; likewise shapeModeV
            // is 0 or 6, giving the bottom mirror 3 or 6.
            this.rightMirrorTile = new MirrorTile(2, this.horizontalSource, this.rightHalf, this.rightHalf, flipHMatrix, this.shapeModeH == 0 ? 0 : this.shapeModeH == 5 ? 5 : 4, this.horizontalBounds);
            this.topMirrorTile = new MirrorTile(2, this.verticalSource, this.topHalf, this.topHalf, flipVMatrix, this.shapeModeV, this.verticalBounds);
            this.bottomMirrorTile = new MirrorTile(2, this.verticalSource, this.bottomHalf, this.bottomHalf, flipVMatrix, this.shapeModeV == 1 ? 1 : this.shapeModeV == 6 ? 6 : 3, this.verticalBounds);
            this.horizontalCopyTile = new MirrorTile(2, this.horizontalSource, this.leftHalf, this.rightHalf, rotateMatrix, this.shapeModeH, this.horizontalBounds);
            this.verticalCopyTile = new MirrorTile(2, this.verticalSource, this.topHalf, this.bottomHalf, rotateMatrix, this.shapeModeV, this.verticalBounds);
            this.leftTurnedTile = new MirrorTile(2, this.horizontalSource, this.leftHalf, this.leftHalf, flipHVMatrix, this.shapeModeH, this.horizontalBounds);
            this.topTurnedTile = new MirrorTile(2, this.verticalSource, this.topHalf, this.topHalf, flipHVMatrix, this.shapeModeV, this.verticalBounds);
            new MirrorTile(4, this.stripSource, this.firstStrip, this.secondStrip, this.thirdStrip, this.fourthStrip, flipHMatrix, flipHMatrix, drawMatrix, this.shapeModeH, this.horizontalBounds);
            this.firstThirdStripsTile = new MirrorTile(4, this.stripSource, this.firstStrip, this.thirdStrip, this.thirdStrip, this.firstStrip, drawMatrix, flipHMatrix, flipHMatrix, this.shapeModeH, this.horizontalBounds);
            this.secondFourthStripsTile = new MirrorTile(4, this.stripSource, this.secondStrip, this.fourthStrip, this.secondStrip, this.fourthStrip, drawMatrix, flipHMatrix, flipHMatrix, this.shapeModeH, this.horizontalBounds);
            this.firstSecondStripsTile = new MirrorTile(4, this.stripSource, this.firstStrip, this.secondStrip, this.secondStrip, this.firstStrip, drawMatrix, flipHMatrix, flipHMatrix, this.shapeModeH, this.horizontalBounds);
            this.fourthThirdStripsTile = new MirrorTile(4, this.stripSource, this.fourthStrip, this.thirdStrip, this.thirdStrip, this.fourthStrip, drawMatrix, flipHMatrix, flipHMatrix, this.shapeModeH, this.horizontalBounds);
            this.tiles[0] = this.leftMirrorTile;
            this.tiles[1] = this.rightMirrorTile;
            this.tiles[2] = this.topMirrorTile;
            this.tiles[3] = this.bottomMirrorTile;
            this.tiles[4] = this.topLeftQuadTile;
            this.tiles[5] = this.topRightQuadTile;
            this.tiles[6] = this.bottomLeftQuadTile;
            this.tiles[7] = this.bottomRightQuadTile;
            this.tiles[8] = this.horizontalCopyTile;
            this.tiles[9] = this.verticalCopyTile;
            this.tiles[10] = this.leftTurnedTile;
            this.tiles[11] = this.topTurnedTile;
            this.tiles[12] = this.leftColumnQuadTile;
            this.tiles[13] = this.diagonalQuadTile;
            this.tiles[14] = this.antiDiagonalQuadTile;
            this.tiles[15] = this.bottomMirrorTile;
            // 3D modes alternate between the left and right mirror tiles
            for (int i = 16; i < 72; i++) {
                if (i % 2 == 0) {
                    this.tiles[i] = this.leftMirrorTile;
                } else {
                    this.tiles[i] = this.rightMirrorTile;
                }
            }
            // Shape indices 76 to 79 reach these four slots, since set3dMode subtracts 4 from
            // indices above 19.
            this.tiles[72] = this.firstSecondStripsTile;
            this.tiles[73] = this.fourthThirdStripsTile;
            this.tiles[74] = this.firstThirdStripsTile;
            this.tiles[75] = this.secondFourthStripsTile;
        }

		/**
		 * renderBitmap and set3dMode pass false; set3dMode posts its own invalidate afterwards.
		 */
		public void updateLayout(int width, int height, boolean invalidate) {
			resetMatrices(width, height);
			layoutSplitRects(width, height);
			layoutHalfRects(width, height);
			layoutQuadRects(width, height);
			buildTiles();
			if (invalidate) postInvalidate();
		}
	}
	
	/**
	 * Sizes modeButtons and bounds the highlight loop; the 15 buttons select tile slots 0 to 14.
	 */
	public int modeCount = 15;
	/**
	 * When non-null, drawn instead of baseBitmap in every piece.
	 */
	public Bitmap overlayBitmap;
	/**
	 * Height given to MirrorView and to every relayout and export: three quarters of the screen
	 * height.
	 */
	public int viewHeight;
	public RelativeLayout loadingLayout;
	/**
	 * Width given to MirrorView and every relayout and export: the full screen width.
	 */
	public int viewWidth;
	public Animation slideInLeft, slideOutLeft, slideInRight, slideOutRight;
	public LinearLayout footerLayout;
	public LinearLayout adsLayout;
	/**
	 * Last tab passed to setTabBg; -1 means nothing highlighted, and clearEffectAndFrame acts only
	 * when it is 3 or 4.
	 */
	public int selectedTab = -1;
	public ConstraintLayout headerLayout;

	public EffectAdapter effectAdapter;
    public RecyclerView effectRecycler;
    public ImageView saveButton;
    public ImageView closeButton;
    public MirrorController mirrorController;
    public RelativeLayout mirrorContainer;
    public MirrorView mirrorView;
    /**
     * Static, so show can hand the photo to the new instance: show writes it and onCreateView
     * copies it into baseBitmap.
     */
    public static Bitmap sourceBitmap;
    public ViewFlipper viewFlipper;

    public ImageView[] modeButtons;
    /**
     * Mode button index 0 to 14; the save handler treats modes above 9 as locked.
     */
    public int selectedMode;

    public ShapeAdapter shapeAdapter;
    public RecyclerView shapeRecycler;

	/**
	 * Last shape chosen; above 9 it is locked on save and shows the crown on the save button.
	 */
	public int currentShapeIndex;
	public boolean isProUser;
	public String[] frameUrls = AssetNames.FRAME_NAMES;
	/**
	 * Added to the top edge of every layout, pushing the drawn area down by that many pixels.
	 */
	public int topOffset = 0;
    public BitmapCallback callback;
    /**
     * Shared with MirrorView: resetMatrices fills them for the view size and buildTiles passes
     * them to the tiles as piece matrices.
     */
    public Matrix flipHMatrix = new Matrix();
    public Matrix flipVMatrix = new Matrix();
    public Matrix flipHVMatrix = new Matrix();
    public Matrix rotateMatrix = new Matrix();
    /**
     * Only the proportion matters, so 16:16 acts like 1:1 until setRatio(0) runs in onCreateView.
     */
    public float ratioWidth = 16, ratioHeight = 16;

	public ArrayList<ShapeItem> shapeItems = new ArrayList<>();
	/**
	 * Set by rewardListener and consumed by the save handler's locked branch.
	 */
	public boolean rewardEarned = false;

    @Override
    @SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance keeps its fields across a configuration change, while its view is
		// created again.
		setRetainInstance(true);
		// Restored by the system without what it was opened with: it closes.
		if (sourceBitmap == null) dismiss();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	Log.d("MirrorImageDialog", "onCreateView: ");
        // The title feature must be requested before the dialog's content view is set from the
        // layout inflated here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		View rootView = inflater.inflate(R.layout.mirror_image_activity, container, false);
        // Must come before the MirrorView below is built, since its constructor reads the bitmap's
        // size.
        baseBitmap = sourceBitmap;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A 1080 by 1920 screen gives a 1080 by 1440 drawing area.
        viewHeight = metrics.heightPixels * 3 / 4;
        viewWidth = metrics.widthPixels;

        Display display = getActivity().getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// Falls back to the display size when the metrics report zero or less.
		if (viewWidth <= 0)
			viewWidth = screenWidth;
		if (viewHeight <= 0)
			viewHeight = screenHeight * 3 / 4;
        mirrorView = new MirrorView(getActivity(), viewWidth, viewHeight);
		mirrorContainer = rootView.findViewById(R.id.layout_mirror_activity);
		mirrorContainer.addView(mirrorView);
        viewFlipper = rootView.findViewById(R.id.mirror_view_flipper);
        shapeRecycler = rootView.findViewById(R.id.recycler_view_shape_3d);
        viewFlipper.bringToFront();
        footerLayout = rootView.findViewById(R.id.mirror_footer);// footer
        footerLayout.bringToFront();
		slideInLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
		slideOutLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
		slideInRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
		slideOutRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);

        headerLayout = rootView.findViewById(R.id.mirror_header);
        headerLayout.bringToFront();
        adsLayout = rootView.findViewById(R.id.linearAds);
        adsLayout.bringToFront();
        // The first setTabBg call must get the root view, since it looks up the footer buttons
        // once and caches them.
        // A view made again after a rotation has its own buttons to look up.
        buttons = null;
        modeButtons = null;
        setSelectedTab(rootView, 0);
        // Same lazy lookup as the tabs: the root view is needed to find and wire the mode buttons,
        // and mode 0 starts highlighted.
        setMirrorButtonBg(rootView, 0);
        loadingLayout = rootView.findViewById(R.id.loadingView);
		// Hidden until LoadImageTask shows it while a frame downloads.
		loadingLayout.setVisibility(View.GONE);
		// Fills shapeItems before the adapter is created from that list.
		initShapeData();
		shapeAdapter = new ShapeAdapter(shapeItems, getActivity());
		shapeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL, false));
		shapeRecycler.setAdapter(shapeAdapter);
		shapeAdapter.setListener(this);
		// Sets 1:1 and relays out the view just created, so it must run after mirrorView exists.
		setRatio(0);

        effectAdapter = new EffectAdapter();
        effectRecycler = rootView.findViewById(R.id.recycler_view_mirror_effect);
        effectRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL, false));
        effectRecycler.setAdapter(effectAdapter);
		effectAdapter.setListener(this);
		// The controller exists only from here; tabs 3 to 5 in setSelectedTab call it, so those
		// tabs cannot be selected before this line.
		mirrorController = new MirrorController(this, rootView);

		closeButton = rootView.findViewById(R.id.closeScreen);
		setupCloseButton();
        saveButton = rootView.findViewById(R.id.button_save_mirror_image);
		setupSaveButton();
        Log.d("MirrorImageDialog", "onCreateView2: ");
		// Read once per view creation; later changes to premium status are not seen until the view
		// is created again.
		isProUser = PremiumUtils.isPremium();
		return rootView;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		// Hands the activity and the count 3 to the shared interstitial manager each time the view
		// is created.
		InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
	}

	@Override
    public void onStart() {
		Log.d("MirrorImageDialog", "onStart: ");
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog's window exists by onStart, so this is where it is stretched to fill the
            // screen on a black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
    
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public final void loadImageInto(ImageView imageView, String url) {
		Log.d("MirrorImageDialog", "setImageImg: ");
    	// Glide ties the request to this fragment's lifecycle; the asset name is turned into a URL
    	// first.
    	Glide.with(this).load(AssetNames.toUrl(url)).into(imageView);
		
	}

	public static RelativeLayout getLoadingView(MirrorImageDialog dialog) {
		return dialog.loadingLayout;
	}

	/**
	 * Jumps straight to child 4 with no animation; setSelectedTab with -1 matches no branch, so
	 * only its opening setTabBg(view, 0) runs and tab 0 ends highlighted.
	 */
	public void clearViewFlipper(View view)
    {
        Log.d("MirrorImageDialog", "clearViewFlipper: ");
        viewFlipper.setInAnimation(null);
        viewFlipper.setOutAnimation(null);
        viewFlipper.setDisplayedChild(4);
        setSelectedTab(view, -1);
    }

	/**
	 * Fetches a frame image by asset name off the main thread and installs it as the view's
	 * border.
	 */
	public class LoadImageTask extends AsyncTask<Void, Bitmap, Bitmap> {
		public String url;

		public LoadImageTask(String linkBorder) {
			this.url = linkBorder;
		}

		@Override
		public void onPreExecute() {
			// Shows the loading overlay on the main thread before the fetch starts.
			getLoadingView(MirrorImageDialog.this).setVisibility(View.VISIBLE);
		}

		@Override
		public Bitmap doInBackground(Void... params) {
			Bitmap bmp = null;
			try {
				// submit().get() blocks until the image arrives, which is why it runs in
				// doInBackground; any failure leaves bmp null.
				bmp = Glide.with(MirrorImageDialog.this.getActivity())
						.asBitmap()
						.load(AssetNames.toUrl(url))
						.submit()
						.get();
				Log.d("MirrorImageDialog", "LoadImage: linkBorder "+ AssetNames.toUrl(url));
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.d("MirrorImageDialog", "LoadImage: boderFrameBMP "+bmp);
			mirrorView.borderBitmap = bmp;
			return bmp;

		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			Log.d("MirrorImageDialog", "LoadImage: bitmap "+bitmap);
			// A null result from a failed load clears the border, which onDraw and renderBitmap
			// then skip.
			mirrorView.borderBitmap = bitmap;
			mirrorView.postInvalidate();
			getLoadingView(MirrorImageDialog.this).setVisibility(View.GONE);
		}
		
	}

	/**
	 * Tabs 0 to 2 show flipper children 0 to 2, tabs 3 and 4 both show child 3 with different
	 * controller panels, tab 5 resets the controller on child 3, and tab 7 shows child 4.
	 * Animations depend on the child currently shown, and the early returns skip animating to the
	 * child already displayed.
	 */
	public void setSelectedTab(View view, int tab) {

		Log.d("MirrorImageDialog", "setSelectedTab: ");
		// Highlights tab 0 first; the branches below highlight their own tab afterwards.
		setTabBg(view, 0);// Bg of Tab is setted here
		int displayedChild = viewFlipper.getDisplayedChild();
        if (tab == 0)
        {
        	if (displayedChild == 0) return;
        	viewFlipper.setInAnimation(slideInLeft);
        	viewFlipper.setOutAnimation(slideOutRight);
        	viewFlipper.setDisplayedChild(0);
        }
        if (tab == 1)
        {
        	setTabBg(view, 1);
        	if (displayedChild == 1)  return;
        	if (displayedChild == 0) 
        	{
        		viewFlipper.setInAnimation(slideInRight);
        		viewFlipper.setOutAnimation(slideOutLeft);
        	} 
        	else 
        	{
        		viewFlipper.setInAnimation(slideInLeft);
        		viewFlipper.setOutAnimation(slideOutRight);
        	}
        	viewFlipper.setDisplayedChild(1);
        }
        if (tab == 2){
        	setTabBg(view, 2);
        	if (displayedChild == 2) return;
        	if (displayedChild == 0) 
        	{
        		viewFlipper.setInAnimation(slideInRight);
        		viewFlipper.setOutAnimation(slideOutLeft);
        	} 
        	else 
        	{
        		viewFlipper.setInAnimation(slideInLeft);
        		viewFlipper.setOutAnimation(slideOutRight);
        	}
        	viewFlipper.setDisplayedChild(2);
        }

        if (tab == 3)
        {
        	setTabBg(view, 3);
			// The panel switches before the early return, so choosing effect while child 3 is
			// already showing still swaps the controller panel.
			mirrorController.showPanel(0);
        	if (displayedChild == 3) return;
        	if (displayedChild == 0 || displayedChild==2) {
        		viewFlipper.setInAnimation(slideInRight);
        		viewFlipper.setOutAnimation(slideOutLeft);
        	} else {
        		viewFlipper.setInAnimation(slideInLeft);
        		viewFlipper.setOutAnimation(slideOutRight);
        	}
        	viewFlipper.setDisplayedChild(3);
        }
        if (tab == 4)
		{
			setTabBg(view, 4);
			mirrorController.showPanel(1);
			if (displayedChild == 3) return;
			if (displayedChild == 5) {
				viewFlipper.setInAnimation(slideInLeft);
				viewFlipper.setOutAnimation(slideOutRight);
			} else {
				viewFlipper.setInAnimation(slideInRight);
				viewFlipper.setOutAnimation(slideOutLeft);
			}
			viewFlipper.setDisplayedChild(3);
		}
		if (tab == 5) {
			setTabBg(view, 5);
			// Resets the controller before the early return, so tab 5 resets it even when child 3
			// is already showing.
			mirrorController.reset();
			if (displayedChild == 3) return;
			viewFlipper.setInAnimation(slideInRight);
			viewFlipper.setOutAnimation(slideOutLeft);
			viewFlipper.setDisplayedChild(3);
		}
		if (tab == 7) {
			setTabBg(view, -1);
			if (displayedChild == 4) return;
			viewFlipper.setInAnimation(slideInRight);
			viewFlipper.setOutAnimation(slideOutLeft);
			viewFlipper.setDisplayedChild(4);
		}
    }

	/**
	 * Looks up and wires the five footer buttons only when buttons is null, then resets every
	 * background and highlights tab; -1 leaves all plain, and other values must be 0 to 4.
	 */
	public final void setTabBg(View view, int tab) {
		Log.d("MirrorImageDialog", "setTabBg: ");

		this.selectedTab = tab;
		if (buttons == null) {
			buttons = new View[5];
			buttons[0] = view.findViewById(R.id.button_mirror);
			view.findViewById(R.id.button_mirror).setOnClickListener(this);
			buttons[1] = view.findViewById(R.id.button_mirror_3d);
			view.findViewById(R.id.button_mirror_3d).setOnClickListener(this);
			buttons[3] = view.findViewById(R.id.button_mirror_effect);
			view.findViewById(R.id.button_mirror_effect).setOnClickListener(this);
			buttons[2] = view.findViewById(R.id.button_mirror_ratio);
			view.findViewById(R.id.button_mirror_ratio).setOnClickListener(this);
			buttons[4] = view.findViewById(R.id.button_mirror_frame);
			view.findViewById(R.id.button_mirror_frame).setOnClickListener(this);
		}
		for (View button : buttons) {
			button.setBackgroundResource(R.drawable.collage_footer_button);
		}

		if (tab >= 0) {
			buttons[tab].setBackgroundColor(ColorUtils.getAttrColor(getContext(), R.attr.colorMainSelected));
		}
	}

	/**
	 * Lazily wires the 15 mode buttons and loads their thumbnails; the first four buttons take
	 * thumbnails 2, 1, 4 and 3, and every later button takes its own index plus one. mode must be
	 * 0 to 14.
	 */
	public final void setMirrorButtonBg(View view, int mode) {
		Log.d("MirrorImageDialog", "setMirrorButtonBg: ");
		this.selectedMode = mode;
		if (this.modeButtons == null) {

			modeButtons = new AppCompatImageView[modeCount];
			modeButtons[0] = view.findViewById(R.id.button_m1);
			loadImageInto(view.findViewById(R.id.button_m1),AssetNames.MODE_THUMBS[2]);
			view.findViewById(R.id.button_m1).setOnClickListener(this);
			modeButtons[1] = view.findViewById(R.id.button_m2);
			loadImageInto(view.findViewById(R.id.button_m2),AssetNames.MODE_THUMBS[1]);
			view.findViewById(R.id.button_m2).setOnClickListener(this);
			modeButtons[2] = view.findViewById(R.id.button_m3);
			loadImageInto(view.findViewById(R.id.button_m3),AssetNames.MODE_THUMBS[4]);
			view.findViewById(R.id.button_m3).setOnClickListener(this);
			modeButtons[3] = view.findViewById(R.id.button_m4);
			loadImageInto(view.findViewById(R.id.button_m4),AssetNames.MODE_THUMBS[3]);
			view.findViewById(R.id.button_m4).setOnClickListener(this);
            modeButtons[4] = view.findViewById(R.id.button_m5);
            loadImageInto(view.findViewById(R.id.button_m5),AssetNames.MODE_THUMBS[5]);
			view.findViewById(R.id.button_m5).setOnClickListener(this);
			modeButtons[5] = view.findViewById(R.id.button_m6);
			loadImageInto(view.findViewById(R.id.button_m6),AssetNames.MODE_THUMBS[6]);
			view.findViewById(R.id.button_m6).setOnClickListener(this);
			modeButtons[6] = view.findViewById(R.id.button_m7);
			loadImageInto(view.findViewById(R.id.button_m7),AssetNames.MODE_THUMBS[7]);
			view.findViewById(R.id.button_m7).setOnClickListener(this);
			modeButtons[7] = view.findViewById(R.id.button_m8);
			loadImageInto(view.findViewById(R.id.button_m8),AssetNames.MODE_THUMBS[8]);
			view.findViewById(R.id.button_m8).setOnClickListener(this);
			modeButtons[8] = view.findViewById(R.id.button_m9);
			loadImageInto(view.findViewById(R.id.button_m9),AssetNames.MODE_THUMBS[9]);
			view.findViewById(R.id.button_m9).setOnClickListener(this);
			modeButtons[9] = view.findViewById(R.id.button_m10);
			loadImageInto(view.findViewById(R.id.button_m10),AssetNames.MODE_THUMBS[10]);
			view.findViewById(R.id.button_m10).setOnClickListener(this);
			modeButtons[10] = view.findViewById(R.id.button_m11);
			loadImageInto(view.findViewById(R.id.button_m11),AssetNames.MODE_THUMBS[11]);
			view.findViewById(R.id.button_m11).setOnClickListener(this);
			modeButtons[11] = view.findViewById(R.id.button_m12);
			loadImageInto(view.findViewById(R.id.button_m12),AssetNames.MODE_THUMBS[12]);
			view.findViewById(R.id.button_m12).setOnClickListener(this);
			modeButtons[12] = view.findViewById(R.id.button_m13);
			loadImageInto(view.findViewById(R.id.button_m13),AssetNames.MODE_THUMBS[13]);
			view.findViewById(R.id.button_m13).setOnClickListener(this);
			modeButtons[13] = view.findViewById(R.id.button_m14);
			loadImageInto(view.findViewById(R.id.button_m14),AssetNames.MODE_THUMBS[14]);
			view.findViewById(R.id.button_m14).setOnClickListener(this);
			modeButtons[14] = view.findViewById(R.id.button_m15);
			loadImageInto(view.findViewById(R.id.button_m15),AssetNames.MODE_THUMBS[15]);
			view.findViewById(R.id.button_m15).setOnClickListener(this);
		}
		for (int i = 0; i < modeCount; i++) {
			modeButtons[i].setBackgroundResource(R.drawable.ic_item_spiral);
			
		}
		modeButtons[mode].setBackgroundResource(R.drawable.ic_item_spiral_click);
	}



	@Override
    public void onRatioSelected(int type) {
		// Ratio choices from the list go through setRatio, which relays out the view.
		setRatio(type);
    }

	public final void setupSaveButton() {
		Log.d("MirrorImageDialog", "saveDraft: ");
		// The button is made unclickable for the 600 ms delay before the save logic runs.
		saveButton.setOnClickListener(view -> {
			view.setClickable(false);
			view.postDelayed(() -> {
                view.setClickable(true);
				// Without premium, shapes up to 9 with modes up to 9 export freely. Anything else
				// needs a reward, and this save consumes it.
				if(!isProUser && !PremiumUtils.isRewardUnlocked()) {
					// Shape 12 with mode 3, or shape 2 with mode 11, goes to the reward branch.
					if (currentShapeIndex <= 9 &&
							selectedMode <= 9) {
						// Renders at the on-screen view size; callback must be non-null, as show
						// arranges.
						Bitmap bmpResult = MirrorView.exportBitmap(mirrorView, viewWidth, viewHeight);
						BitmapCallback callback= MirrorImageDialog.this.callback;
						callback.onBitmapReady(bmpResult);
						MirrorImageDialog.this.dismiss();
					} else {
						if (rewardEarned) {
							rewardEarned = false;
							Bitmap bmpResult = MirrorView.exportBitmap(mirrorView, viewWidth, viewHeight);
							BitmapCallback callback= MirrorImageDialog.this.callback;
							callback.onBitmapReady(bmpResult);
							MirrorImageDialog.this.dismiss();
						} else {
							showRewardDialog();
						}
					}
				} else {
					// Premium users also pass through here; clearing the unlocked flag limits a
					// reward unlock to this one save.
					PremiumUtils.setRewardUnlocked(false);
					Bitmap bmpResult = MirrorView.exportBitmap(mirrorView, viewWidth, viewHeight);
					BitmapCallback callback= MirrorImageDialog.this.callback;
					callback.onBitmapReady(bmpResult);
					MirrorImageDialog.this.dismiss();
				}
				Log.d("MirrorImageDialog", "saveDraft: MirrorImageDialog.this.dismiss() ");
			},600);
		});
    }

	public final void initShapeData() {
		Log.d("MirrorImageDialog", "setDataShape3D: ");
		shapeItems.clear();
		// One item per frame name, so each adapter position matches the frameUrls index that
		// set3dMode loads; item 4 uses EVEN_SHAPE_THUMBS[2] and item 5 uses ODD_SHAPE_THUMBS[2].
		for (int i = 0; i < AssetNames.FRAME_NAMES.length; i++)
			if (i % 2 == 0) {
				shapeItems.add(new ShapeItem(AssetNames.EVEN_SHAPE_THUMBS[i / 2]));
			} else {
				shapeItems.add(new ShapeItem(AssetNames.ODD_SHAPE_THUMBS[(i - 1) / 2]));
			}
	}

	public final void showRewardDialog() {
		// The reward dialog reports the user's choice back through onRewarded.
		RewardDialog dialog = new RewardDialog(getActivity());
		dialog.setListener(this);
		dialog.show(getActivity().getSupportFragmentManager(), "TAG");
	}

	@Override
    public void onClick(View view)
    {
		Log.d("MirrorImageDialog", "onClick: ");
    	int id = view.getId();
		// Any click in the dialog turns off autoFit before dispatch.
		mirrorView.autoFit = false;
        if (id == R.id.button_mirror) {
        	setSelectedTab(view, 0); 
        }
        else if (id == R.id.button_mirror_frame) 
        {
        	setSelectedTab(view, 4); 
        }
        else if (id == R.id.button_mirror_ratio)
        {
        	setSelectedTab(view, 2);
        }
		else if(id == R.id.button_mirror_effect) {
			setSelectedTab(view, 3);

		}
        else if (id == R.id.button_mirror_3d) 
        {
        	setSelectedTab(view, 1);
        	// Opening the 3D tab immediately applies shape 0: the left mirror tile with the first
        	// frame.
        	set3dMode(0);
        }


        else if (id == R.id.button_m1) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(0)");
			mirrorView.setCurrentIndex(0);
			mirrorView.showBorder = false;
			// The relayout rebuilds the tiles, so switching modes also resets any dragged crop.
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 0);
		}
		else if (id == R.id.button_m2) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(1)");
			mirrorView.setCurrentIndex(1);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 1);
		}
		else if (id == R.id.button_m3) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(2)");
			mirrorView.setCurrentIndex(2);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 2);
		}
		else if (id == R.id.button_m4) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(3)");
			mirrorView.setCurrentIndex(3);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 3);
		}
		else if (id == R.id.button_m5) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(4)");
			mirrorView.setCurrentIndex(4);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 4);
		}
		else if (id == R.id.button_m6) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(5)");
			mirrorView.setCurrentIndex(5);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 5);
		}
		else if (id == R.id.button_m7) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(6)");
			mirrorView.setCurrentIndex(6);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 6);
		}
		else if (id == R.id.button_m8) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(7)");
			mirrorView.setCurrentIndex(7);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 7);
		}
		else if (id == R.id.button_m9) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(8)");
			mirrorView.setCurrentIndex(8);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 8);
		}
		else if (id == R.id.button_m10) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(9)");
			mirrorView.setCurrentIndex(9);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 9);
		}
		else if (id == R.id.button_m11) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(10)");
			mirrorView.setCurrentIndex(10);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 10);
		}
		else if (id == R.id.button_m12) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(11)");
			mirrorView.setCurrentIndex(11);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 11);
		}
		else if (id == R.id.button_m13) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(12)");
			mirrorView.setCurrentIndex(12);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 12);
		}
		else if (id == R.id.button_m14) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(13)");
			mirrorView.setCurrentIndex(13);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 13);
		}
		else if (id == R.id.button_m15) {
			Log.d("MirrorImageDialog", "onClick: setCurrentMode(14)");
			mirrorView.setCurrentIndex(14);
			mirrorView.showBorder = false;
			mirrorView.updateLayout(viewWidth, viewHeight, true);
			setMirrorButtonBg(view, 14);
		}
        else {
			// Ids not handled above belong to the effect and frame controls and go to the
			// controller.
			mirrorController.onButtonClick(id);
			if (id == R.id.buttonCancel || id == R.id.buttonOk)
			{
				clearEffectAndFrame(view);
			}
        }
    }

	public final void clearEffectAndFrame(View view)
	{
        Log.d("MirrorImageDialog", "clearFxAndFrame: ");
		// Only the effect and frame tabs are closed, and only when the controller reports index 0
		// or 1; other cases keep the panel open.
		int index = mirrorController.getSelectedIndex();
		if (this.selectedTab != 3 && this.selectedTab != 4) return;
		if (index == 0 || index == 1)
		{
			clearViewFlipper(view);
		}
	}

	@Override
    public void onShapeChanged(int index) {
		// Stored before the icon update so the save handler sees the same index.
		currentShapeIndex = index;
		try {
			if(!isProUser && !PremiumUtils.isRewardUnlocked()) {
				// A locked shape shows the crown until a reward is earned; any exception from
				// set3dMode below is caught and printed.
				if (currentShapeIndex > 9) {
					if (rewardEarned) {
						saveButton.setImageResource(R.drawable.yes);
					} else {
						saveButton.setImageResource(R.drawable.ic_crown_row);
					}
				} else {
					saveButton.setImageResource(R.drawable.yes);
				}
			} else {
				saveButton.setImageResource(R.drawable.yes);
			}
			set3dMode(index);
		} catch (Exception e) {
			e.printStackTrace();
		}

    }

	public final void set3dMode(int index) {
		Log.d("MirrorImageDialog", "set3dMode: ");
		mirrorView.showBorder = true;
		// Indices 16 to 19 use their own slot, higher ones use index minus 4, and 0 to 15 pick
		// slot 0 or 1 by parity; 21 maps to slot 17, the right mirror, and 78 maps to slot 74.
		if (index > 15 && index < 20) {
            mirrorView.setCurrentIndex(index);
		} else if (index > 19) {
            mirrorView.setCurrentIndex(index - 4);
		} else {
			if (index % 2 == 0) {
                mirrorView.setCurrentIndex(0);
			} else {
                mirrorView.setCurrentIndex(1);
			}
		}
        mirrorView.updateLayout(viewWidth, viewHeight, false);
		// Below API level 11 the previous border is recycled before the new one is requested;
		// otherwise it stays until the task replaces it.
		if (Build.VERSION.SDK_INT < 11) {
            if (mirrorView.borderBitmap!= null
					&& !mirrorView.borderBitmap.isRecycled()) {
                mirrorView.borderBitmap.recycle();
			}
			new LoadImageTask(frameUrls[index]).execute();
		} else {
			new LoadImageTask(frameUrls[index]).execute();
		}
        // Redraws at once with the old border; the new one appears when the task finishes and
        // invalidates again.
        mirrorView.postInvalidate();
		Log.d("MirrorImageDialog", "set3dMode: setD3ButtonBg index " + (index+1));
		Log.d("MirrorImageDialog", "set3dMode: setD3ButtonBg " + AssetNames.toUrl(frameUrls[index]));
	}
    
	public final void setRatio(int type) {
		Log.d("MirrorImageDialog", "setRatioButtonBg: ");

		// Types 0 to 10 pick a ratio and relay out; any other value changes nothing.
		if (type == 0) {
			ratioWidth = 1;
			ratioHeight = 1;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 1) {
			ratioWidth = 2;
			ratioHeight = 1;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 2) {
			ratioWidth = 1;
			ratioHeight = 2;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 3) {
			ratioWidth = 3;
			ratioHeight = 2;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 4) {
			ratioWidth = 2;
			ratioHeight = 3;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 5) {
			ratioWidth = 4;
			ratioHeight = 3;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 6) {
			ratioWidth = 3;
			ratioHeight = 4;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 7) {
			ratioWidth = 4;
			ratioHeight = 5;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 8) {
			ratioWidth = 5;
			ratioHeight = 7;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 9) {

			ratioWidth = 16;
			ratioHeight = 9;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		} else if (type == 10) {
			ratioWidth = 9;
			ratioHeight = 16;
            mirrorView.updateLayout(viewWidth, viewHeight, true);
		}
	}
    
	/**
	 * Receives the exported bitmap once, just before the dialog dismisses itself.
	 */
	public interface BitmapCallback {
		void onBitmapReady(Bitmap bitmap);
	}

	public final void setupCloseButton() {
		Log.d("MirrorImageDialog", "closeDialog: ");
		// Dismissal is delayed by 600 ms, during which the button is unclickable.
		closeButton.setOnClickListener(view -> {
			view.setClickable(false);
			view.postDelayed(() -> {
                view.setClickable(true);
				Log.d("MirrorImageDialog", "closeDialog: MirrorImageDialog.this.dismiss() ");
				MirrorImageDialog.this.dismiss();
			}, 600);
		});
	}

	public static MirrorImageDialog show(AppCompatActivity activity, Bitmap bitmap,
										 Context context,
										 BitmapCallback callback) {
		MirrorImageDialog dialog = new MirrorImageDialog();
		// Written before the dialog is shown, so onCreate and onCreateView of the new instance
		// find it.
		sourceBitmap = bitmap;
		dialog.setCallback(callback);
		dialog.show(activity.getSupportFragmentManager(), "MirrorImageDialog");

		return dialog;
	}

	// --------- getters and setters ------------------

	public void setCallback(BitmapCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onRewarded(boolean showAd) {
		// Either way the ad reports to rewardListener; true shows an interstitial, false a
		// rewarded ad.
		if (showAd) {
			RewardAdManager.getInstance().showInterstitialAd(getActivity(),
					rewardListener);
		} else {
			RewardAdManager.getInstance().showRewardedAd(getActivity(),
					rewardListener);
		}
	}

	/**
	 * Unlocks the next save and sets the reward flag, which the save handler clears after one
	 * export.
	 */
	public OnUserEarnedRewardListener rewardListener = item -> {
		// Unlocks the next save and sets the reward flag.
		rewardEarned = true;
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_EARNED, null);
		PremiumUtils.setRewardUnlocked(true);
	};
}
