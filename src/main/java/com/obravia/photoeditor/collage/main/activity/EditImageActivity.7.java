package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photosolutions.main.dispersionmodule.activity.DispersionActivity;
import com.obravia.sketchImage.DialogSketchImage;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.rodolphe.colorizer.activity.DialogColorize;

import app.feature.adjust.dialog.AdjustDialog;
import app.feature.blend.dialog.BlendDialog;
import app.feature.common.ui.dialog.ConfirmDialog;
import app.dialog.DownloadDialog;
import app.feature.common.ui.dialog.MessageDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import app.drip.effect.DripEffectDialog;
import app.feature.editor.main.AssetCategory;
import app.feature.editor.main.MainMenuAdapter;
import app.feature.editor.main.R;
import app.feature.editor.main.brush.BrushColorListener;
import app.feature.editor.main.brush.BrushController;
import app.feature.editor.main.caption.dialog.CaptionDialog;
import app.feature.editor.main.model.AssetItem;
import editor.mosaic.ui.MosaicDialog;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import app.feature.editor.main.tools.adapter.ColorAdapter;
import app.feature.editor.main.tools.adapter.ToolAdapter;
import app.feature.editor.main.tools.adapter.ToolMode;
import app.frame.dialog.AddFrameFragment;
import app.frame.dialog.BackgroundColorDialog;
import app.feature.editor.main.tools.dialog.FrameEditDialog;
import app.frame.dialog.TutorialDialog;
import app.feature.editor.main.ui.adjust.AdjustParams;
import app.feature.editor.main.ui.common.ToolCallback;
import app.feature.editor.main.ui.common.ToolbarView;
import app.feature.editor.main.ui.panels.crop.CropListener;
import app.feature.editor.main.ui.panels.draw.DrawFragment;
import app.feature.editor.main.ui.panels.filter.FilterFragment;
import app.feature.editor.main.ui.panels.frame.FrameFragment;
import app.feature.editor.main.ui.panels.layer.LayerFragment;
import app.feature.editor.main.ui.panels.picker.ImagePicker;
import app.feature.editor.main.ui.panels.sticker.StickerListener;
import app.feature.editor.main.ui.panels.sticker.StickerSelectListener;
import app.feature.editor.main.ui.panels.text.font.FontListener;
import app.feature.effects.EffectDialog;
import app.feature.enhance.EnhanceImageDialog;
import app.feature.mirror.callback.MirrorListener;
import app.feature.overlay.adapter.OverlayAdapter;
import app.feature.overlay.model.OverlayItem;
import app.removeobject.RemoveObjectDialog;
import app.feature.retouch.dialog.RetouchDialog;
import app.feature.segment.transactor.ImageSegmentationTransactor;
import app.feature.segment.transactor.ImageTransactor;
import sketch.ui.dialog.SketchDialog;
import app.neural.download.NeuralFileUtils;
import app.neural.download.RefuseDownloadAction;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Main editor screen that hosts the tool panels and dialogs. Every tool that returns a finished
 * bitmap routes it through applyBitmap, so each result becomes a new undo history entry before the
 * mode is reset to NONE.
 */
public class EditImageActivity extends BaseActivity implements BrushColorListener, View.OnClickListener, FilterFragment.Listener, StickerListener, StickerSelectListener, FontListener, LayerFragment.Listener,
        DrawFragment.Listener, FrameFragment.Listener, ColorAdapter.OnColorClickListener, ToolCallback, CropListener, CaptionDialog.Listener, DripEffectDialog.ResultCallback,
        ChangeSkyDialog.Listener, BlendDialog.Listener, AdjustDialog.Listener, AddFrameFragment.FrameCallback, ConfirmDialog.Listener, PickerDialog.PickerListener,
        MosaicDialog.Listener, RetouchDialog.BitmapCallback, MainMenuAdapter.OnMenuItemClickListener, ToolbarView.Listener, RewardDialog.RewardDialogListener, ToolAdapter.OnToolClickListener,
        BackgroundColorDialog.Listener, ImageSegmentationTransactor.Listener, MirrorListener, SketchDialog.SketchSaveCallback, OverlayAdapter.OnItemClickListener, DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {

    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public static String colorCaffemodelName;
    public ImageView eraseButton;
    public ImageView eraseButton2;
    public ImageView filterAdvanceIcon;
    public SeekBar opacitySeekBar;
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView compareIcon;
    public String savedImagePath;
    public String neuralFolderPath;
    public RelativeLayout loadingLayout;
    public OverlayAdapter overlayAdapter;
    public EffectDialog effectDialog;
    public DialogColorize colorDialog;
    public boolean editLastColorizedImage;
    public RecyclerView colorBrushList;
    public BrushController brushController;
    public PhotoEditorView photoEditorView;
    public RecyclerView filterList;
    public AddFrameFragment filterAdapter;
    public GPUImage colorPickerHelper;
    public ImageView redoIcon;
    public RecyclerView filterList2;
    public ImageView undoIcon;
    public ImageView backIcon;
    public TextView eraseTabText;
    public ImageView saveIcon;
    public ImageView brushIcon;
    public ImageView cropButton;
    public ImageView compareMainImage;
    public AdjustParams adjustParams;
    public ImageView compareOverlayImage;
    public ImageView brushUndoButton;
    public ConstraintLayout adjustPanel;
    public ChangeSkyDialog maskRenderer;
    public DegreeSeekBar adjustLevelSeekBar;
    public BlendDialog blendEngine;
    public TextView drawButton;
    public FrameEditDialog frameEditDialog;
    public TextView titleText;
    public AdjustDialog adjustController;
    public ConstraintLayout colorsView;
    public SeekBar brushSizeSeekBar;
    public SeekBar brightnessSeekBar;
    public ImageTransactor adjustController2;
    public SeekBar adjustSeekBar;
    public ConstraintLayout bottomLayout;
    public ImageView maskIcon;
    public ImageView addStickerButton;
    public GraphicOverlay graphicOverlay2;
    public ImageView addTattooButton;
    public ImageView backButton2;
    public ImageSegmentationTransactor colorCallback;
    /**
     * Index into historyBitmaps of the bitmap on screen; -1 while the history is empty.
     */
    public int selectedIndex = -1;
    public ToolMode editMode2 = ToolMode.NONE;
    public final ArrayList<AssetItem> layerA = new ArrayList<>();
    public final ArrayList<AssetItem> layerB = new ArrayList<>();
    public final ArrayList<AssetItem> layerC = new ArrayList<>();
    public ArrayList<Bitmap> historyBitmaps = new ArrayList<>();
    public boolean bitmapChanged;
    public int adjustType;
    public ArrayList<OverlayItem> filterItems;
    public GPUImageFilter overlayHelper;

    @Override
    public void onDrawSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;
        fitCanvasToScreen();
    }

    /**
     * Fetches the current bitmap off the UI thread, then builds and shows the enhance dialog in
     * onPostExecute on the UI thread. The loading overlay stays up until the dialog has been
     * shown.
     */
    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {

            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EnhanceImageDialog enhancer = new EnhanceImageDialog(EditImageActivity.this, bitmap);
            enhancer.show(getSupportFragmentManager(), "EnhancerImage");
            setProgressVisible(false);
        }
    }

    @Override
    public void onBlendSaved(Bitmap bitmap) {
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;

        // Drops the reference once the result is applied; onBlendDismissed does the same when the
        // dialog closes without a result.
        blendEngine = null;

        fitCanvasToScreen();
    }

    public final void showMessageDialog(String message){
        new MessageDialog(this, message).show(getSupportFragmentManager(), "TAG");
    }

    @Override
    public void onExitConfirmed() {
        finish();
    }

    @Override
    public void onDripSaved(Bitmap bitmap) {
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void onBlendDismissed() {
        blendEngine = null;
    }

    @Override
    public void onAdjustDismissed() {
        adjustController = null;
    }

    @Override
    public void onSkyApplied() {
        // Only the reference and the changed flag are updated here. No bitmap is applied, unlike
        // onSkySaved.
        maskRenderer = null;
        bitmapChanged = true;
    }

    @Override
    public void onSaveClicked() {
        showSaveDialog();
    }

    @Override
    public void onDownloadRefused() {
        new RefuseDownloadAction(this, EditImageActivity.class, "continueAfterRefusingDownload").run();
    }

    @Override
    public void onDownloadAccepted() {
        new DownloadNeuralTask(0).execute();
    }

    @Override
    public void onFilterSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void onCropSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void onRetouchSaved(Bitmap bitmap) {
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;
        fitCanvasToScreen();

    }

    @Override
    public void onSkySaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;

        // Cleared after the bitmap is applied, matching onSkyApplied.
        maskRenderer = null;
        bitmapChanged = true;
        fitCanvasToScreen();
    }

    @Override
    public void onMosaicSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void onFrameSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;
        fitCanvasToScreen();
    }

    @Override
    public void onTextSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;
        fitCanvasToScreen();
    }

    @Override
    public void onLayerSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;
        fitCanvasToScreen();
    }

    @Override
    public void onMirrorSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;
        fitCanvasToScreen();
    }

    @Override
    public void onStickerSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolMode.NONE;
        fitCanvasToScreen();
    }

    public final void setControlLabelsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden labels give up their layout space.
        int progressVisibition = visible ? View.VISIBLE : View.GONE;

        drawButton.setVisibility(progressVisibition);
        eraseTabText.setVisibility(progressVisibition);
        titleText.setVisibility(progressVisibition);
        eraseButton.setVisibility(progressVisibition);
        eraseButton2.setVisibility(progressVisibition);
        compareMainImage.setVisibility(progressVisibition);
    }

    public final void setTopBarVisible(boolean visible) {
        if (visible) {
            backIcon.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);
            compareIcon.setVisibility(View.GONE);
        } else {
            backIcon.setVisibility(View.VISIBLE);
            saveIcon.setVisibility(View.VISIBLE);
            compareIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setProgressVisible(boolean visible) {
        // Returns quietly while the loading layout is not yet bound, so callers do not have to
        // check.
        if (loadingLayout == null) {
            return;
        }
        try {
            // Blocks touches while the loading overlay is shown
            if (visible) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingLayout.setVisibility(View.VISIBLE);
                return;
            }
            // The not-touchable flag applies to the whole window, so it has to be cleared on hide
            // or the screen keeps ignoring touches.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 hides the preview without building a filter; any other index builds a blend filter
     * from that item's type.
     */
    public final void showOverlayPreview(int index) {
        if (index == 0) {

            filterAdvanceIcon.setVisibility(View.GONE);
        } else {

            overlayHelper = createBlendMode(filterItems.get(index).getFilterType());
            colorPickerHelper.setFilter(overlayHelper);

            filterAdvanceIcon.setVisibility(View.VISIBLE);
            // Reads the filtered bitmap 500 ms later on the main thread instead of right after
            // setFilter.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOverlayButton(EditImageActivity.this).setImageBitmap(getColorPickerHelper(EditImageActivity.this).getBitmapWithFilterApplied());
                }
            }, 500);
        }
    }

    /**
     * Marks only the item at index as selected and clears all others.
     */
    public final void selectEffectItem(int index) {
        for (int i = 0; i < filterItems.size(); i++) {
            if (index == i)
                filterItems.get(i).setSelected(true);
            else
                filterItems.get(i).setSelected(false);
        }
        overlayAdapter.notifyDataSetChanged();

        // The current canvas bitmap must be handed to colorPickerHelper before showOverlayPreview,
        // so the preview filters the latest edit.
        colorPickerHelper.setImage(photoEditorView.getCurrentBitmap());
        // Sizes the preview to the editor view's current width and height so it covers the canvas
        // exactly.
        filterAdvanceIcon.setLayoutParams(new RelativeLayout.LayoutParams(photoEditorView.getWidth(), photoEditorView.getHeight()));
        overlayAdapter.notifyDataSetChanged();
        showOverlayPreview(index);
    }

    /**
     * Same flow as EnhanceImageTask. The dialog's result is pushed into history through
     * applyBitmap, and the mode returns to NONE.
     */
    public class RemoveObjectTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            Bitmap bitmap = photoEditorView.getCurrentBitmap();

            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            RemoveObjectDialog removeObjectDialog = new RemoveObjectDialog(bitmap, EditImageActivity.this, EditImageActivity.this);
            removeObjectDialog.setCallback(result -> {
                applyBitmap(result);
                editMode2 = ToolMode.NONE;

                maskRenderer = null;
            });
            removeObjectDialog.show(getSupportFragmentManager(), "RemoveObjectNew");
            setProgressVisible(false);
        }
    }

    /**
     * Shows the bitmap and records it as the newest history entry. Any redo entries ahead of
     * selectedIndex are dropped first. Example: history [a, b, c] with selectedIndex 0 after two
     * undos becomes [a], then [a, d] with selectedIndex 1.
     */
    public final void applyBitmap(Bitmap bitmap) {
        photoEditorView.setImageSource(bitmap);

        // If current is not the head of redo stack, truncate forward history
        if (historyBitmaps.size() > 1 && selectedIndex < historyBitmaps.size() - 1) {
            ArrayList<Bitmap> tmp = new ArrayList<>();
            for (int i = 0; i <= selectedIndex; i++) tmp.add(historyBitmaps.get(i));
            historyBitmaps.clear();
            historyBitmaps.addAll(tmp);
        }
        // Increment before adding, so selectedIndex stays the position of the bitmap just added;
        // the first call moves it from -1 to 0.
        selectedIndex++;
        historyBitmaps.add(bitmap);

        updateUndoRedoButtons();
    }

    /**
     * Stops any previous transactor before replacing it, so only one sky segmentation runs at a
     * time. The same object is kept in both colorCallback and adjustController2.
     */
    public final void startSkyCutout(Bitmap bitmap) {
        try {
            if (colorCallback != null)
                colorCallback.stop();

            setProgressVisible(true);
            segmentationSetting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(1)
                    .create();
            colorCallback = new ImageSegmentationTransactor(getApplicationContext(), segmentationSetting, bitmap, maskIcon, 2);
            colorCallback.setListener(this);
            // Fully transparent background, so pixels outside the mask carry no color.
            colorCallback.setBackgroundColor(Color.parseColor("#00000000"));
            adjustController2 = colorCallback;

            Log.d("EditImageActivity", "loadPhotoSky: imageTransactor "+adjustController2);
            adjustController2.process(bitmap, graphicOverlay2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * segmentationAnalyzer is static and shared. The previous one is stopped before a new one
     * replaces it.
     */
    public final void runSegmentation(Bitmap originalBitmap) {
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(false)
                .setAnalyzerType(2)
                .create();

        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        MLFrame frame = new MLFrame.Creator().setBitmap(originalBitmap).create();
        Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);

        task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
            @Override
            public void onSuccess(MLImageSegmentation segmentation) {
                // Both a null result and a failed task end in stopSegmentation; only a non-null
                // result reaches changeHair.
                if (segmentation != null) {
                    changeHair(segmentation, originalBitmap);
                } else {
                    stopSegmentation("imageSegmentationResult is null.");
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("asdfafdefa", "      " + e.getMessage());
                stopSegmentation(e.getMessage());
            }
        });
    }

    public final void segmentImage(Bitmap bitmap) {
        runSegmentation(bitmap);
    }

    // Copies the local path of items that are already stored on the device
    public final void loadStickerItems() {
        // Rebuilt from scratch on each call. Items with no saved copy keep the path, downloaded
        // and locked values that getStickerItems gave them.
        layerA.clear();
        layerA.addAll(getStickerItems());
        for (int i = 0; i < layerA.size(); i++) {
            if (findSavedItem(layerA.get(i).getName(), AssetCategory.sticker) != null) {
                AssetItem savedItem = findSavedItem(layerA.get(i).getName(), AssetCategory.sticker);
                layerA.get(i).setPath(savedItem.getPath());
                layerA.get(i).setDownloaded(Boolean.valueOf(true));
                layerA.get(i).setLocked(Boolean.valueOf(false));
            }
        }
    }

    /**
     * Same steps as loadStickerItems, for lens flare items in layerC.
     */
    public final void loadLensFlareItems() {
        layerC.clear();
        layerC.addAll(getLensFlareItems());
        for (int i = 0; i < layerC.size(); i++) {
            if (findSavedItem(layerC.get(i).getName(), AssetCategory.lensFlare) != null) {
                AssetItem savedItem = findSavedItem(layerC.get(i).getName(), AssetCategory.lensFlare);
                layerC.get(i).setPath(savedItem.getPath());
                layerC.get(i).setDownloaded(Boolean.valueOf(true));
                layerC.get(i).setLocked(Boolean.valueOf(false));
            }
        }
    }

    /**
     * Same steps as loadStickerItems, for texture items in layerB.
     */
    public final void loadTextureItems() {
        ArrayList<AssetItem> list = layerB;
        if (list == null) {
            return;
        }
        list.clear();
        layerB.addAll(getTextureItems());
        for (int i = 0; i < layerB.size(); i++) {
            if (findSavedItem(layerB.get(i).getName(), AssetCategory.texture) != null) {
                AssetItem savedItem = findSavedItem(layerB.get(i).getName(), AssetCategory.texture);
                layerB.get(i).setPath(savedItem.getPath());
                layerB.get(i).setDownloaded(Boolean.valueOf(true));
                layerB.get(i).setLocked(Boolean.valueOf(false));
            }
        }
    }

    public void checkColorizeModel() {
        neuralFolderPath = NeuralFileUtils.getDataFolder(this) + File.separator + colorCaffemodelName;
        Log.e("asdfadfafeeadfe", neuralFolderPath + "              s");
        // A nonzero result from compareChecksum means the model file at neuralFolderPath is
        // missing or differs, so a download is offered instead of opening the colorize dialog.
        if (NeuralFileUtils.compareChecksum(neuralFolderPath,
                "6EF9D30CEFD880BAABEB5E1847FB20BE") != 0) {
            // The dialogs in the download branch are posted to the UI thread. The else branch
            // calls showColorizeDialog directly on the calling thread.
            runOnUiThread(() -> {
                // Strictly more than 300 MB is required; at exactly 300 the low-memory message is
                // shown instead.
                if (getFreeSpaceMb() > 300) {
                    showDownloadDialog(
                            getResources().getString(R.string.downlaod_data_2_for_colorize),
                            "continueWithDownloadingNeural2a");
                } else {
                    showMessageDialog(getResources().getString(R.string.free_memory));
                }
            });

        } else {
            showColorizeDialog();
        }
    }

    // Free space on external storage in megabytes
    public int getFreeSpaceMb() {
        File path = new File(getExternalFilesDir(null).toString());
        long bytesAvailable = path.getFreeSpace();
        int megAvailable = (int) (bytesAvailable / (1024 * 1024));
        return megAvailable;
    }

    public final void showDownloadDialog(String message, String fragmentTag) {
        DownloadDialog downloadDialog = new DownloadDialog(this, message, fragmentTag);
        downloadDialog.setListener(this);
        downloadDialog.show(getSupportFragmentManager(), "TAG");
    }

    public final void showSketchDialog(Bitmap bitmap, Bitmap sketchBitmap) {
        DialogSketchImage sketchImage = new DialogSketchImage(bitmap, sketchBitmap, this, this);
        sketchImage.setCallback(result -> {
            applyBitmap(result);
            editMode2 = ToolMode.NONE;
            maskRenderer = null;
            bitmapChanged = true;
            fitCanvasToScreen();
        });
        sketchImage.show(getSupportFragmentManager(), "SketchImage");
    }

    private static final int MAX_EDIT_IMAGE_LENGTH = 1000;

    /**
     * Scales so the longer side is exactly MAX_EDIT_IMAGE_LENGTH, keeping the aspect ratio, and
     * enlarges small images as well as shrinking large ones. Example: 4000x3000 gives scale 0.25
     * and 1000x750; 500x800 gives scale 1.25 and 625x1000.
     */
    public final Bitmap scaleToLimit(Bitmap bitmap) {
        int maxLength = MAX_EDIT_IMAGE_LENGTH;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scale = 1.0f;
        // Square images take the else branch; both sides are equal, so the result is the same.
        if (width > height) {
            scale = maxLength / width;
        } else {
            scale = maxLength / height;
        }
        width *= scale;
        height *= scale;
        // Rounding rather than truncating keeps a side like 749.6 at 750 instead of 749.
        int widthInt = Math.round(width);
        int heightInt = Math.round(height);

        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, widthInt, heightInt, true);
        return scaleBitmap;
    }

    @Override
    public void onFrameClosed() {
        // The dialog is dismissed before the field is cleared, so the last reference is not lost
        // while it is still showing.
        filterAdapter.dismiss();
        filterAdapter = null;
    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onBrushColorSelected(String colorCode) {
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on any
        // other string.
        brushController.setColor(Color.parseColor(colorCode));
    }

    @Override
    public void onAddImageClicked(int index) {
        // Picks exactly one image, with the camera and preview turned off. The index is passed
        // along with the request.
        ImagePicker.Builder options = ImagePicker.builder();
        options.setMaxCount(1);
        options.setShowCamera(false);
        options.setPreviewEnabled(false);
        options.start(this, 233, index);
    }

    @Override
    public void onAdjustTypeSelected(int index) {
        // adjustType is one-based: index 0 becomes 1.
        adjustType = index+1;
    }

    /**
     * The task is also the dialog's save listener, so a saved result goes through applyBitmap on
     * the activity.
     */
    public class DispersionTask extends AsyncTask<Void, Void, Bitmap> implements DispersionActivity.OnDispersionSaveListener {

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {

            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            DispersionActivity dialog = new DispersionActivity(EditImageActivity.this, EditImageActivity.this, bitmap);
            // The overlay is hidden before the dialog is shown here, unlike the other tasks.
            setProgressVisible(false);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "dispersionEdit");

        }

        @Override
        public void onSave(Bitmap bitmap) {
            applyBitmap(bitmap);
            editMode2 = ToolMode.NONE;
        }
    }

    /**
     * The static helpers below forward to an instance member. The setters return the value they
     * store, so a call can be used as an expression.
     */
    public static void startToolWithBitmapFor(EditImageActivity activity, Bitmap bitmap, ToolMode mode) {
        activity.startToolWithBitmap(bitmap, mode);
    }

    public static void applyBitmapFor(EditImageActivity activity, Bitmap bitmap) {
        activity.applyBitmap(bitmap);
    }

    public static Bitmap scaleToLimitFor(EditImageActivity activity, Bitmap bitmap) {
        return activity.scaleToLimit(bitmap);
    }

    public static boolean setBitmapChanged(EditImageActivity activity, boolean changed) {
        activity.bitmapChanged = changed;
        return changed;
    }

    public static boolean setEditLastColorizedImage(EditImageActivity activity, boolean value) {
        activity.editLastColorizedImage = value;
        return value;
    }

    public static String setNeuralFolderPath(EditImageActivity activity, String path) {
        activity.neuralFolderPath = path;
        return path;
    }

    public static void showMessageDialogFor(EditImageActivity activity, String message) {
        activity.showMessageDialog(message);
    }

    public static ChangeSkyDialog setMaskRenderer(EditImageActivity activity, ChangeSkyDialog renderer) {
        activity.maskRenderer = renderer;
        return renderer;
    }

    public static void applyAdjustParamsFor(EditImageActivity activity, AdjustParams params) {
        activity.applyAdjustParams(params);
    }

    public static void showSketchDialogFor(EditImageActivity activity, Bitmap bitmap, Bitmap sketchBitmap) {
        activity.showSketchDialog(bitmap, sketchBitmap);
    }

    public static String setSavedImagePath(EditImageActivity activity, String path) {
        activity.savedImagePath = path;
        return path;
    }

    public static void processBitmapsFor(EditImageActivity activity, Bitmap bitmap, Bitmap secondBitmap) {
        activity.processBitmaps(bitmap, secondBitmap);
    }

    public static void showDownloadDialogFor(EditImageActivity activity, String message, String fragmentTag) {
        activity.showDownloadDialog(message, fragmentTag);
    }

    public static DialogColorize setColorDialog(EditImageActivity activity, DialogColorize colorize) {
        activity.colorDialog = colorize;
        return colorize;
    }

    public static void openToolFor(EditImageActivity activity, ToolMode mode, Bitmap bitmap) {
        activity.openTool(mode, bitmap);
    }

    public static AdjustParams setAdjustParams(EditImageActivity activity, AdjustParams params) {
        activity.adjustParams = params;
        return params;
    }

    public static EffectDialog setEffectDialog(EditImageActivity activity, EffectDialog dialog) {
        activity.effectDialog = dialog;
        return dialog;
    }

    public static void applyBlendFor(EditImageActivity activity, Bitmap bitmap, Bitmap secondBitmap, int value) {
        activity.applyBlend(bitmap, secondBitmap, value);
    }

    public static ToolMode setEditMode(EditImageActivity activity, ToolMode mode) {
        activity.editMode2 = mode;
        return mode;
    }

    public static AdjustDialog setAdjustController(EditImageActivity activity, AdjustDialog controller) {
        activity.adjustController = controller;
        return controller;
    }

    public static FrameEditDialog setFrameEditDialog(EditImageActivity activity, FrameEditDialog dialog) {
        activity.frameEditDialog = dialog;
        return dialog;
    }

    public static void startSegmentationToolFor(EditImageActivity activity, Bitmap bitmap, MLImageSegmentationSetting setting, ToolMode mode) {
        activity.startSegmentationTool(bitmap, setting, mode);
    }

    public static void replaceSkyFor(EditImageActivity activity, Bitmap bitmap, Bitmap skyBitmap) {
        activity.replaceSky(bitmap, skyBitmap);
    }

}
