package com.obravia.photoeditor.collage.main.activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import lib.download.task.DownloadTask;
import lib.download.task.DownloadUtils;
import lib.download.task.MethodCallback;
import lib.module.addon.event.AddonPanel;
import lib.module.art.ArtDialog;
import lib.module.art.style.picker.ArtStyleListener;
import lib.module.cutout.CutoutDialog;
import lib.module.doubleimage.ui.DoubleImageDialog;
import app.dialog.DownloadDialog;
import app.dialog.DownloadProgressDialog;
import lib.module.kit.ui.dialog.MessageDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import lib.module.kit.util.ColorUtils;
import lib.module.paint.mask.MaskView;
import lib.module.result.dialog.ResultDialog;
import lib.module.sketch.layer.core.ui.editor.SketchPanel;
import lib.module.text.style.panel.TextStyleListener;
import lib.module.ui.base.AttrIds;
import lib.module.ui.base.DrawableIds;
import lib.module.ui.base.StringIds;
import lib.module.ui.base.ToolPanel;
import lib.module.ui.base.ZipUtils;
import lib.module.ui.base.brush.Brush;
import lib.module.ui.base.brush.BrushController;
import lib.module.ui.base.brush.DrawingListener;
import lib.module.ui.base.capture.panel.CapturePanel;
import lib.module.ui.base.editing.adapter.OnToolSelectedListener;
import lib.module.ui.base.editing.adapter.PropertyAdapter;
import lib.module.ui.base.editing.sticker.DrawableSticker;
import lib.module.ui.base.editing.tools.adjust.AdjustPanel;
import lib.module.ui.base.editing.tools.brush.BrushAdapter;
import lib.module.ui.base.editing.tools.brush.BrushColorListener;
import lib.module.ui.base.editing.tools.brush.BrushListener;
import lib.module.ui.base.editing.tools.crop.CropListener;
import lib.module.ui.base.editing.tools.export.ExportPanel;
import lib.module.ui.base.editing.tools.filter.FilterPanel;
import lib.module.ui.base.editing.tools.overlay.view.OverlayListener;
import lib.module.ui.base.editing.tools.save.SavePanel;
import lib.module.ui.base.model.MaskInfo;
import editor.mosaic.ui.MosaicDialog;
import app.frame.dialog.BackgroundColorDialog;
import lib.module.ui.base.panel.dialog.EffectDialog;
import lib.module.ui.base.panel.dialog.FrameDialog;
import app.frame.dialog.TutorialDialog;
import lib.module.ui.base.panel.model.ToolAdapter;
import lib.module.ui.base.panel.model.ToolItem;
import lib.module.ui.base.panel.model.ToolType;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import lib.module.widget.event.WidgetListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EditImageActivity extends BaseActivity implements DrawingListener, View.OnClickListener, FilterPanel.Listener,
        BrushListener, BrushColorListener, OverlayListener, ExportPanel.SaveListener, AdjustPanel.Listener,
        SavePanel.SaveCallback, ToolItem.Listener, OnToolSelectedListener, CropListener,
        CapturePanel.CaptureListener, ResultDialog.ResultCallback, ChangeSkyDialog.SkyResultListener,
        TextStyleListener, DoubleImageDialog.Listener, FrameDialog.FrameCallback, MessageDialog.Listener,
        PickerDialog.PickerListener, MosaicDialog.Listener, MaskView.BitmapCallback, ToolPanel.Listener,
        PropertyAdapter.ADPropertyHandler, RewardDialog.RewardDialogListener, ToolAdapter.Listener,
        EffectDialog.Listener, AddonPanel.Listener, WidgetListener, SketchPanel.SketchSaveCallback,
        ArtStyleListener, DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {
    /**
     * These static values are shared by every instance and must be set before any download or
     * merge step. A null name is concatenated as the text "null", so the path still builds but
     * names the wrong file.
     */
    public static String colorModelZipUrl;
    public static String colorCaffemodelName;
    public static String caffemodelUrl;
    public static String caffemodelFileName;
    public static String colorCaffemodelPartAbUrl;
    public static String colorCaffemodelPartAbName;
    public ImageView eraseButton;
    public SeekBar brushSizeSeekBar;
    public RelativeLayout photoContainer;
    public MLImageSegmentationSetting segmentationSetting;
    public DownloadTask resultHolderOne;
    public LinearLayout stickerLayout;
    public DownloadTask caffemodelDownloadTask;
    public String savedImagePath;
    public ConstraintLayout adjustLayout;
    public String neuralFolderPath;
    public String caffemodelPath;
    public RelativeLayout addImageLayout;
    public String lastFilePath;
    public CutoutDialog cutoutHelper;
    public ArtDialog artDialog;
    public Bitmap currentBitmap;
    public RecyclerView colorBrushList;
    public RecyclerView brushList;
    public BrushController brushController;
    public PhotoEditorView photoEditorView;
    public ConstraintLayout filterLayout;
    public RecyclerView effectList;
    public FrameDialog filterAdapter;
    public ImageView cutoutIcon;
    public RecyclerView filterList;
    public ImageView drawIcon;
    public RecyclerView bottomMenu;
    public ImageView backIcon;
    public TextView eraseTabText;
    public ImageView saveIcon;
    public ImageView addStickerButton;
    public ImageView focusIcon;
    public ImageView textIcon;
    public ConstraintLayout bottomOverlayLayout;
    public ConstraintLayout effectLayout;
    public ChangeSkyDialog maskRenderer;
    public TextView drawButton;
    public BackgroundColorDialog colorHelper;
    public TextView titleText;
    public DoubleImageDialog adjustController;
    public SeekBar intensitySeekBar;
    public SeekBar opacitySeekBar;
    public ConstraintLayout centerMenuLayout;
    public ImageView effectIcon;
    public ImageView adjustIcon;
    /**
     * -1 means no history entry has been selected yet.
     */
    public int selectedIndex = -1;
    public ToolType editMode2 = ToolType.NONE;
    public final ArrayList<MaskInfo> layerC = new ArrayList<>();
    public ArrayList<Bitmap> historyBitmaps = new ArrayList<>();
    /**
     * Chooses which result extra onActivityResult reads for stickers: 2 reads
     * selectImageAddPeople, 3 reads selectAddImage, and any other value reads neither.
     */
    public int stickerMode = 1;

    /**
     * Erase mode shows only the size bar. The size is reset to 20 on every entry, after the eraser
     * has been selected.
     */
    public void showEraseSettings() {
        this.opacitySeekBar.setVisibility(View.GONE);
        this.colorBrushList.setVisibility(View.GONE);
        this.brushSizeSeekBar.setVisibility(View.VISIBLE);
        this.brushList.setVisibility(View.GONE);
        this.drawButton.setBackgroundResource(0);
        this.drawButton.setTextColor(
                ColorUtils.getAttrColor(this, AttrIds.colorTextTitle));
        this.eraseTabText.setBackgroundResource(0);
        this.eraseTabText.setTextColor(ColorUtils.getAttrColor(this, AttrIds.colorTextTitle));
        this.titleText.setBackgroundResource(0);
        this.titleText.setTextColor(ColorUtils.getAttrColor(this, AttrIds.colorTextTitle));
        this.eraseButton.setImageResource(DrawableIds.erase_selected);
        this.brushController.brushEraser();
        this.brushSizeSeekBar.setProgress(20);
    }

    public void showEraseBrushes() {
        this.opacitySeekBar.setVisibility(View.VISIBLE);
        this.colorBrushList.setVisibility(View.GONE);
        this.brushSizeSeekBar.setVisibility(View.GONE);
        this.brushList.setVisibility(View.VISIBLE);
        this.eraseButton.setImageResource(DrawableIds.erase);
        this.eraseTabText.setBackgroundResource(DrawableIds.border_bottom);
        this.eraseTabText.setTextColor(ColorUtils.getAttrColor(this,
                AttrIds.colorMainSelected));
        this.drawButton.setBackgroundResource(0);
        this.drawButton.setTextColor(ColorUtils.getAttrColor(this,
                AttrIds.colorTextTitle));

        this.titleText.setBackgroundResource(0);
        this.titleText.setTextColor(ColorUtils.getAttrColor(this,
                AttrIds.colorTextTitle));
        // Brush 0 is selected here, and the adapter highlight below is reset to 0 to match. The
        // cast assumes brushList holds a BrushAdapter.
        this.brushController.setBrush(
                (Brush) BrushAdapter.getBrushes(
                        getApplicationContext()
                ).get(0));
        this.brushController.setBrushMode(3);
        this.brushController.setBrushDrawingMode(true);
        BrushAdapter adapter = (BrushAdapter) this.brushList.getAdapter();
        adapter.setSelectedPosition(0);
        this.brushList.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    public void showBottomBar() {
        bottomOverlayLayout.setVisibility(View.VISIBLE);
    }

    public void showBottomOverlay() {
        bottomOverlayLayout.setVisibility(View.VISIBLE);
    }

    public void hideBottomOverlay() {
        bottomOverlayLayout.setVisibility(View.GONE);
    }

    public void hideBottomBar() {
        bottomOverlayLayout.setVisibility(View.GONE);
    }

    // Unpacks the downloaded colorize package, then joins the model parts.
    public void downloadNeuralModels() {
        // Processing stays on through the unzip and the merge. It is switched off later by
        // continueAfterSecondDownloads or by the merge's IOException path.
        setProcessingState(true);
        Log.e("dsafasdfefasdfe",
                DownloadUtils.getDownloadDir(this) + File.separator + "                    "
                        + savedImagePath);
        try {
            // savedImagePath must already point at the zip written by
            // continueWithDownloadingNeural1. The archive is unpacked into the download directory.
            ZipUtils.unzip(savedImagePath,
                    DownloadUtils.getDownloadDir(this) + File.separator);
            // All three paths must be set before the merge step, which reads them from these
            // fields.
            caffemodelPath = DownloadUtils.getDownloadDir(this)
                    + File.separator + caffemodelFileName;
            lastFilePath = DownloadUtils.getDownloadDir(this)
                    + File.separator + colorCaffemodelPartAbName;
            neuralFolderPath =
                    DownloadUtils.getDownloadDir(this) + File.separator + colorCaffemodelName;
            continueAfterDownloadingNeurals2();
        } catch (Exception exception) {
            Log.e("dsafasdfefasdfe", exception.getMessage());
            exception.printStackTrace();
        }

    }

    public void fitCanvasToScreen() {
        // Every history refresh drops this cached bitmap, since updateUndoRedoButtons always ends
        // by calling this method.
        currentBitmap = null;
        // Sizes are read 300 ms after this call, so the container height and GL viewport are taken
        // as they stand at that moment, not now.
        photoEditorView.postDelayed(() -> {
            try {
                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int screenWidth = point.x;
                int containerHeight = photoContainer.getHeight();
                int viewportWidth = photoEditorView.getGLSurfaceView().getRenderViewport().width;
                float viewportHeight = photoEditorView.getGLSurfaceView().getRenderViewport().height;
                float viewportWidthF = viewportWidth;
                // Fit to the screen width if the scaled height fits, otherwise fit to the container height
                if ((int) (screenWidth * viewportHeight / viewportWidthF) <= containerHeight) {
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(-1, -2);
                    params.addRule(13);
                    this.photoEditorView.setLayoutParams(params);
                    this.photoEditorView.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams((int) (containerHeight * viewportWidthF / viewportHeight), -1);
                    params.addRule(13);
                    this.photoEditorView.setLayoutParams(params);
                    this.photoEditorView.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }

            // Runs whether sizing succeeded or threw, so processing is always cleared once the
            // delay ends.
            setProcessingState(false);
        }, 300L);
    }

    public final void updateUndoRedoButtons() {
        // Back is highlighted only when an earlier entry exists. With 3 entries, index 0 dims it
        // and index 1 or 2 lights it. The initial index of -1 keeps it dim.
        if (this.historyBitmaps.size() > 1 && this.selectedIndex > 0) {
            this.backIcon.setColorFilter(ColorUtils.getAttrColor(this,
                    AttrIds.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            this.backIcon.setColorFilter(ColorUtils.getAttrColor(this, AttrIds.colorMain),
                    PorterDuff.Mode.SRC_IN);
        }

        // Forward is highlighted while an entry lies after the index. With 3 entries, indexes 0
        // and 1 light it and index 2 dims it. With the initial -1 and two or more entries, it is
        // lit.
        if (this.historyBitmaps.size() > 1 && this.selectedIndex < this.historyBitmaps.size() - 1) {
            this.saveIcon.setColorFilter(ColorUtils.getAttrColor(this,
                    AttrIds.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            this.saveIcon.setColorFilter(ColorUtils.getAttrColor(this, AttrIds.colorMain),
                    PorterDuff.Mode.SRC_IN);
        }

        // Every change to the undo/redo state also refits the canvas and clears processing 300 ms
        // later.
        fitCanvasToScreen();
    }

    // Invoked by name through MethodCallback.
    public void continueAfterDownloadingNeurals2() {
        try {
            MethodCallback callback = new MethodCallback(this, this.getClass(),
                    "continueAfterSecondDownloads");
            // The parts are passed in the order caffemodelPath, then lastFilePath, into
            // neuralFolderPath. The callback is looked up by the string
            // "continueAfterSecondDownloads", so renaming that method breaks this step without a
            // compile error.
            DownloadUtils.mergeFiles(this.neuralFolderPath,
                    new String[]{this.caffemodelPath, this.lastFilePath}, callback);
        } catch (IOException exception) {
            Toast.makeText(this, "Download error : " + exception.getMessage(),
                    Toast.LENGTH_LONG).show();
            Log.e("errorDownload", exception.getMessage());
            setProcessingState(false);
        }

    }

    /**
     * Last step of the colorize chain, reached only through the merge callback, after which the
     * colorize dialog opens.
     */
    public void continueAfterSecondDownloads() {
        setProcessingState(false);
        this.showColorizeDialog();
    }

    /**
     * Downloads the colorize zip to MyColor.zip in the download directory. On completion, the
     * method named unzipFileAfterDownload is called by name.
     */
    public void continueWithDownloadingNeural1() {
        Log.d("EditImageActivity", "continueWithDownloadingNeural1:");
        DownloadProgressDialog download = new DownloadProgressDialog(this,
                this.getResources().getString(StringIds.get_data_for_colorize));
        MethodCallback callback = new MethodCallback(this,
                EditImageActivity.class,
                "unzipFileAfterDownload");
        resultHolderOne = new DownloadTask(callback, download, this);
        // Set before execute, because downloadNeuralModels later unzips from this same field.
        this.savedImagePath = DownloadUtils.getDownloadDir(this) + File.separator + "MyColor.zip";
        resultHolderOne.execute(colorModelZipUrl, this.savedImagePath);
        download.setOnCancelListener((dialog) -> {
            resultHolderOne.cancel(true);
            Log.d("EditImageActivity", "continueWithDownloadingNeural1: miss");
        });
    }

    /**
     * First of two downloads: the main caffemodel goes to caffemodelPath, then
     * continueWithDownloadingNeural2b runs by name.
     */
    public void continueWithDownloadingNeural2a() {
        this.caffemodelPath = DownloadUtils.getDownloadDir(this)
                + File.separator + caffemodelFileName;
        DownloadProgressDialog download2 = new DownloadProgressDialog(this,
                "Loading colorization_release_v2.caffemodel from https://models.example/colorization");
        MethodCallback callback = new MethodCallback(this,
                EditImageActivity.class,
                "continueWithDownloadingNeural2b");
        this.caffemodelDownloadTask = new DownloadTask(callback, download2, this);
        this.caffemodelDownloadTask.execute(caffemodelUrl, this.caffemodelPath);
        // The lambda reads the field when the dialog is cancelled, not when the listener is
        // created. After 2b has replaced caffemodelDownloadTask, cancelling this dialog cancels
        // the second task.
        download2.setOnCancelListener((dialog) -> {
            caffemodelDownloadTask.cancel(true);
        });
    }

    /**
     * Second download: the part file goes to lastFilePath, then the merge step runs by name.
     * caffemodelPath must already be set by the first download.
     */
    public void continueWithDownloadingNeural2b() {
        this.lastFilePath = DownloadUtils.getDownloadDir(this)
                + File.separator + colorCaffemodelPartAbName;
        DownloadProgressDialog download2 = new DownloadProgressDialog(this,
                "Loading colorization_release_v2.caffemodel from https://models.example/colorization");
        MethodCallback callback = new MethodCallback(this,
                EditImageActivity.class, "continueAfterDownloadingNeurals2");
        this.caffemodelDownloadTask = new DownloadTask(callback, download2, this);
        this.caffemodelDownloadTask.execute(colorCaffemodelPartAbUrl,
                this.lastFilePath);
        download2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EditImageActivity.getCaffemodelDownloadTask(EditImageActivity.this).cancel(true);
            }
        });
    }

    /**
     * Each try block serves one dialog that may be open. If data is null, getStringExtra throws,
     * and each block catches that on its own so the next block still runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tagRequest", requestCode + "               " + resultCode + "tag");
        try {
            if (this.maskRenderer != null) {
                // The load finishes later, so exceptions thrown inside onResourceReady fall
                // outside this try.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageSky")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        EditImageActivity.getMaskRenderer(EditImageActivity.this).setSky(bitmap, data.getStringExtra("selectImageSky"));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        } catch (Exception ignored) {
        }

        try {
            if (this.adjustController != null) {
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageLocalDouble")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        EditImageActivity.getAdjustController(EditImageActivity.this).setOverlayImage(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        } catch (Exception ignored) {
        }

        try {
            if (this.filterAdapter != null) {
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImage")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        EditImageActivity.getFilterAdapter(EditImageActivity.this).setImage(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                // Returning here skips the colorHelper, sticker, cutout and art handling whenever
                // filterAdapter is set. The sky and double-image blocks above have already run.
                return;
            }
        } catch (Exception exception) {
            Log.e("errorasdf", exception.getMessage());
        }

        try {
            if (this.colorHelper != null) {
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageColor")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        EditImageActivity.getColorHelper(EditImageActivity.this).setImage(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        } catch (Exception ignored) {
        }

        try {
            // With the default stickerMode of 1, neither branch matches, so no sticker is added.
            if (stickerMode == 2) {
                Log.d("EditImageActivity", "==2 onActivityResult:");
                if (data.getStringExtra("selectImageAddPeople") != null) {
                    // editMode2 switches to STICKER immediately, before the bitmap arrives, and
                    // stays there even if the load never completes.
                    editMode2 = ToolType.STICKER;
                    Glide.with(this).asBitmap().load(data.getStringExtra("selectImageAddPeople")).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            Log.d("EditImageActivity", "==2 onLoadCleared:");
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // This callback guards its own body because it runs after the outer
                            // try has exited.
                            try {
                                Log.d("EditImageActivity", "==2 onResourceReady");
                                EditImageActivity.applyStickerBitmap(EditImageActivity.this, bitmap, ToolType.STICKER);
                            } catch (Exception exception) {
                                EditImageActivity.handleStickerError(EditImageActivity.this);
                            }

                        }
                    });
                }
            } else if (stickerMode == 3 && data.getStringExtra("selectAddImage") != null) {
                editMode2 = ToolType.STICKER;
                // The add-image layout appears at once. The rest of the UI switch, including
                // adding the sticker, waits for the bitmap.
                addImageLayout.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(data.getStringExtra("selectAddImage")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        EditImageActivity.getEditorLayout(EditImageActivity.this).setVisibility(View.INVISIBLE);
                        photoEditorView.setLocked(false);
                        slideDown(bottomMenu);
                        slideUp(EditImageActivity.getStickerToolsLayout(EditImageActivity.this));
                        EditImageActivity.getStickerToolsLayout(EditImageActivity.this).setVisibility(View.VISIBLE);
                        photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
                        slideDown(stickerLayout);
                        addStickerButton.setVisibility(View.VISIBLE);
                        EditImageActivity.getHeaderLayout(EditImageActivity.this).setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        } catch (Exception ignored) {
        }

        try {
            if (this.cutoutHelper != null) {
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageCutout")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        EditImageActivity.getCutoutHelper(EditImageActivity.this).setImage(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                // In the same way, art handling is skipped whenever a cutout dialog exists.
                return;
            }
        } catch (Exception ignored) {
        }

        try {
            if (this.artDialog != null) {
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageLocalArtImage")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        Log.e("asdfasdfefa", "2");
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        Log.e("asdfasdfefa", "1");
                        artDialog.setImage(bitmap);
                    }
                });
            }
        } catch (Exception ignored) {
        }

    }
}
