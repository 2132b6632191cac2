package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import photo.kit.adjust.ui.AdjustController;
import photo.kit.art.ArtCache;
import photo.kit.art.ArtDialog;
import photo.kit.art.color.ui.ColorListener;
import app.drip.effect.DripEffectDialog;
import photo.kit.editor.base.R;
import photo.kit.editor.base.StyleDialog;
import photo.kit.editor.base.frame.adapter.EditMode;
import photo.kit.editor.base.frame.adapter.FrameAdapter;
import photo.kit.editor.base.frame.adapter.StickerAdapter;
import app.frame.dialog.AddFrameFragment;
import photo.kit.editor.base.frame.ui.FrameEditDialog;
import app.frame.dialog.TutorialDialog;
import photo.kit.editor.base.prefs.TutorialPrefs;
import photo.kit.editor.base.select.ui.ImageSelectDialog;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import spiral.ui.SpiralDialog;
import photo.kit.editor.base.tools.dialog.ExportDialog;
import photo.kit.editor.base.tools.dialog.ImageSourceListener;
import photo.kit.editor.base.tools.model.AdjustParams;
import photo.kit.editor.base.tools.panel.adjust.AdjustmentController;
import photo.kit.editor.base.tools.panel.brush.BrushCallback;
import photo.kit.editor.base.tools.panel.brush.BrushListener;
import photo.kit.editor.base.tools.panel.color.ColorPickerDialog;
import photo.kit.editor.base.tools.panel.eraser.ui.EraserPanel;
import photo.kit.editor.base.tools.panel.filter.FilterDialog;
import photo.kit.editor.base.tools.panel.picker.FilterOptions;
import photo.kit.editor.base.tools.panel.save.SaveDialog;
import photo.kit.editor.base.tools.panel.shape.ShapeListener;
import photo.editor.splash.ui.SplashDialog;
import photo.kit.editor.base.view.BrushController;
import photo.kit.editor.base.view.ViewChangeListener;
import photo.kit.editor.base.view.ViewType;
import photo.kit.filter.callback.FilterCallback;
import mirror.dialog.MirrorImageDialog;
import photo.kit.overlay.ui.OverlayHelper;
import app.dialog.DownloadDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import photo.kit.share.ui.dialog.ShareDialog;
import sketch.ui.dialog.SketchDialog;
import photo.kit.tattoo.ui.TattooDialog;
import p.a.a.a.a.b;
import p.a.a.a.a.d_2;
import p.a.a.a.a.e_2;
import p.a.a.a.a.f_2;
import p.a.a.a.a.i_2;
import p.a.a.a.a.j_2;
import p.a.a.a.a.k_2;
import p.a.a.a.a.l_2;
import p.a.a.a.a.n_2;
import p.a.a.a.a.o_2;
import p.a.a.a.a.p_2;
import p.a.a.a.a.q_2;
import p.a.a.a.a.t_2;
import p.a.a.a.a.w_2;
import p.a.a.a.a.x_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditImageActivity extends BaseActivity implements
        ViewChangeListener, View.OnClickListener, FilterDialog.FilterListener, BrushListener, BrushCallback,
        EraserPanel, SplashDialog.SaveListener, ColorPickerDialog.ColorPickerListener, SaveDialog.SaveCallback, StickerAdapter.StickerListener, ImageSourceListener, ShapeListener, SpiralDialog.CaptureListener, DripEffectDialog.ResultCallback, ChangeSkyDialog.SkyResultListener, OverlayHelper.OverlayListener, AdjustController.AdjustListener, AddFrameFragment.FrameCallback, ShareDialog.ShareListener, PickerDialog.PickerListener, ImageSelectDialog.ImageSelectListener, MirrorImageDialog.BitmapCallback, StyleDialog.StyleListener, ExportDialog.ExportListener, RewardDialog.RewardDialogListener, FrameAdapter.FrameListener, FrameEditDialog.FrameEditListener, TattooDialog.TattooListener, FilterCallback, SketchDialog.SketchSaveCallback, ColorListener, DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {
    public PhotoEditorView photoEditorView;
    public ConstraintLayout bottomLayout;
    public BrushController brushController;
    public ImageView backButton2, redoIcon, undoIcon, saveIcon, backIcon;
    public RecyclerView filterList;
    public SeekBar filterIntensitySeekBar, brightnessSeekBar2, brightnessSeekBar, adjustSeekBar2;
    public ConstraintLayout bottomPanel;
    public ImageView eraseButton2, cropButton, addStickerButton, backButton;
    public ArtDialog artDialog;
    /**
     * Static, so one analyzer is shared across all instances of this activity.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public TextView drawButton, titleText;
    public int adjustType;

    public int adjustIndex = 0;
    public AddFrameFragment filterAdapter;
    public EditMode editMode2 = EditMode.NONE;
    public AdjustmentController adjustmentController;
    public boolean bitmapChanged;
    public OverlayHelper blendEngine;
    public AdjustController adjustController;
    public AdjustParams adjustParams;
    public RecyclerView artFilterList;
    public List<Bitmap> thumbnailBitmaps = new ArrayList<>();

    /**
     * Unlike onResult2 and onBitmapReplaced, this does not set bitmapChanged.
     */
    @Override
    public void onBitmapResult(Bitmap bitmap) {
        updateCanvasBitmap(bitmap);
        editMode2 = EditMode.NONE;
        fitCanvasToScreen();
    }

    // Field setters used from nested classes
    public static AddFrameFragment setFilterAdapter(EditImageActivity activity, AddFrameFragment adapter) {
        activity.filterAdapter = adapter;
        return adapter;
    }

    /**
     * Returns its argument so the assignment can be used inside an expression.
     */
    public static OverlayHelper setBlendEngine(EditImageActivity activity, OverlayHelper helper) {
        activity.blendEngine = helper;
        return helper;
    }

    /**
     * Returns null when the view is null, or when the view has not been measured, because
     * createBitmap rejects a zero width or height. If draw throws, the bitmap is already assigned,
     * so a partly drawn bitmap is returned.
     */
    public final Bitmap captureScreenshot(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                // Tạo một bitmap mới với kích thước của hình ảnh
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                // Vẽ hình ảnh lên bitmap
                view.draw(new Canvas(bitmap));
            } catch (Exception e) {
                // Xử lý ngoại lệ nếu có
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return bitmap;

    }

    public final void replaceSky(Bitmap skyOriginal, Bitmap skyMaskBitmap) {
        SketchDialog.newInstance(this, skyOriginal, this, this, skyMaskBitmap);
        // Editing controls are disabled only after the dialog has been created.
        setControlsEnabled(false);
    }

    @Override
    public void onViewAdded(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    /**
     * Every branch reads thumbnailBitmaps.get(0), so the list must hold at least one bitmap or
     * this throws IndexOutOfBoundsException. The mode is compared with the localized resource
     * strings, so it must come from those same strings. A null mode throws NullPointerException.
     */
    public final k_2 createBlendMode(String mode) {
        if (mode.equals(getResources().getString(R.string.color_burn))) {
            x_2 blendFilter = new e_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.color_dodge))) {
            x_2 blendFilter = new f_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.exclusion))) {
            x_2 blendFilter = new j_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.hard_light))) {
            x_2 blendFilter = new l_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.lighten))) {
            x_2 blendFilter = new n_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.add))) {
            x_2 blendFilter = new b();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.divide))) {
            x_2 blendFilter = new i_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.multiply))) {
            x_2 blendFilter = new p_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.screen))) {
            x_2 blendFilter = new t_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.color))) {
            x_2 blendFilter = new d_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.nomal))) {
            x_2 blendFilter = new q_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.soft_light))) {
            x_2 blendFilter = new w_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.linear_burn))) {
            x_2 blendFilter = new o_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        } else {
            // Any unmatched mode falls back to f_2, the same class used for color_dodge.
            x_2 blendFilter = new f_2();
            blendFilter.a(thumbnailBitmaps.get(0));
            return blendFilter;
        }
    }

    @Override
    public void onViewStopped(ViewType viewType) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * Zero or negative progress passes its magnitude to adjustCount. Positive progress adds to the
     * stored count. For example, a stored count of 3 with progress 2 sets the offset to 5 and
     * stores 5.
     */
    public static void onAdjustLevel(EditImageActivity activity, int progress) {
        if (progress <= 0) {
            TutorialPrefs.adjustCount(activity.getApplicationContext(), -progress);
        } else {
            // When no adjustment controller exists, positive progress is dropped and the stored
            // count is left unchanged.
            if (activity.adjustmentController != null) {
                activity.adjustmentController.setOffset(TutorialPrefs.getCount(activity.getApplicationContext()) + progress);
                TutorialPrefs.setCount(activity.getApplicationContext(), progress + TutorialPrefs.getCount(activity.getApplicationContext()));
            }

        }

    }

    @Override
    public void onResult2(Bitmap bitmap) {
        bitmapChanged = true;
        updateCanvasBitmap(bitmap);
        editMode2 = EditMode.NONE;
        fitCanvasToScreen();
    }


    /**
     * Restores the default seek bar positions and returns the adjust index to the first entry.
     */
    @Override
    public void onAdjustReset(String filterName) {
        brushController.applyFilter(filterName);
        filterIntensitySeekBar.setProgress(100);
        brightnessSeekBar.setProgress(70);
        if (editMode2 == EditMode.OVERLAY) {
            // Only overlay mode pushes the intensity straight to the GL view. Other modes leave
            // the GL view's intensity unchanged.
            photoEditorView.getGLSurfaceView().setFilterIntensity(0.7f);
        }
        adjustIndex = 0;
        updateAdjustValue(adjustIndex);
        artFilterList.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a copy of skyOriginal with the mask's shape cut out. The result has skyOriginal's
     * size. The mask is drawn unscaled at the origin, so any part of skyOriginal outside the
     * mask's bounds is kept as is.
     */
    public final Bitmap mergeSkyMask(Bitmap skyOriginal, Bitmap skyMaskBitmap) {
        Log.d("EditImageActivity", "getBitmapSky: " + " bitmap " + skyOriginal + " bitmap2 " + skyMaskBitmap);
        Paint paint = new Paint();
        Bitmap sky = Bitmap.createBitmap(skyOriginal.getWidth(), skyOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sky);
        canvas.drawBitmap(skyOriginal, 0, 0, paint);
        // With DST_OUT, each pixel keeps the original's colour at alpha × (1 − mask alpha). Fully
        // opaque mask pixels become transparent, transparent ones leave the original untouched,
        // and a half-opaque mask pixel leaves half the alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(skyMaskBitmap, 0, 0, paint);
        return sky;
    }

    /**
     * Unlike onResult2, this also drops the current adjustController.
     */
    @Override
    public void onBitmapReplaced(Bitmap bitmap) {
        bitmapChanged = true;
        updateCanvasBitmap(bitmap);
        editMode2 = EditMode.NONE;
        adjustController = null;
        fitCanvasToScreen();
    }

    /**
     * adjustType 1–8 selects which parameter drives the seek bar. Any other value leaves the seek
     * bar where it was.
     */
    public final void syncAdjustSeekBar(AdjustParams params) {
        if (adjustType == 1) {
            adjustSeekBar2.setProgress(params.getBrightness());
        } else if (adjustType == 2) {
            adjustSeekBar2.setProgress(params.getContrast());
        } else if (adjustType == 3) {
            adjustSeekBar2.setProgress(params.getSaturation());
        } else if (adjustType == 4) {
            adjustSeekBar2.setProgress(params.getWarmth());
        } else if (adjustType == 5) {
            adjustSeekBar2.setProgress(params.getSharpness());
        } else if (adjustType == 6) {
            adjustSeekBar2.setProgress(params.getVignette());
        } else if (adjustType == 7) {
            adjustSeekBar2.setProgress(params.getGrain());
        } else if (adjustType == 8) {
            adjustSeekBar2.setProgress(params.getFade());
        }
    }


    public final void openArtDialog(Bitmap bitmap, Bitmap maskBitmap) {
        if (bitmap == null) return;

        // Images narrower than 1080 px are upscaled to 1080 wide, keeping the aspect ratio. For
        // example, 720×960 gives scale 1.5 and becomes 1080×1440. Wider images pass through
        // unscaled.
        if (bitmap.getWidth() < 1080) {
            float scale = (float) 1080 / bitmap.getWidth();
            int newHeight = (int) (bitmap.getHeight() * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, 1080, newHeight, false);
            if (maskBitmap != null) {
                // The mask is forced to the image's new size rather than its own aspect, so the
                // two stay pixel-aligned. The filter flag is false, so no smoothing is applied on
                // upscale.
                maskBitmap = Bitmap.createScaledBitmap(maskBitmap, 1080, newHeight, false);
            }
        }
        setControlsEnabled(false);
        // The cache is cleared before the new bitmap is stored, so the dialog never sees the
        // previous image.
        ArtCache.clear();
        ArtCache.setBitmap(bitmap);
        artDialog = new ArtDialog(this, this, maskBitmap);
        artDialog.setListener(new ArtDialog.ArtDialogListener() {

            @Override
            public void onPreview(Bitmap bitmap) {
                EditImageActivity activity = EditImageActivity.this;
                EditImageActivity.applyLibraryEffect(activity, bitmap, EditImageActivity.getOriginalBitmap(activity), 2);
            }

            // The bitmap is applied and the mode reset before the canvas is refitted. The dialog
            // reference is cleared only after that.
            @Override
            public void onApply(Bitmap bitmap) {
                EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                EditImageActivity.setEditMode(EditImageActivity.this, EditMode.NONE);
                EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyDialog) null);
                EditImageActivity.setSaving(EditImageActivity.this, true);
                EditImageActivity.this.fitCanvasToScreen();
                EditImageActivity.this.artDialog = null;
            }

            @Override
            public void onClose() {
                // Dismisses first, then clears the reference, so later callbacks see no open art
                // dialog.
                EditImageActivity.this.artDialog.dismiss();
                EditImageActivity.this.artDialog = null;

            }

            @Override
            public void onOptionSelected(int index) {
                FilterOptions.FilterOptionsBuilder builder = FilterOptions.create();
                builder.setStyle(1);
                builder.setShowTitle(false);
                builder.setShowBack(false);
                builder.open(EditImageActivity.this, 233, index);
            }
        });
        artDialog.show(getSupportFragmentManager(), "ART_NEW_DIALOGg");
    }


    public final void stopSegmentation(String tag) {
        Log.e("EditImageActivity", tag);
        // The static field is read once into a local, so the null check and stop() act on the same
        // analyzer. The field is shared by every instance of this activity.
        MLImageSegmentationAnalyzer analyzer = segmentationAnalyzer;
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewRemoved(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onViewStarted(ViewType viewType) {
        Log.d("EditImageActivity", "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onProcessFinished(boolean isNeed, String path) {
        // The path is not used. The save task starts only when isNeed is true.
        if (isNeed) {
            new SaveImageTask(1).execute(new Void[0]);
        }
    }

}
