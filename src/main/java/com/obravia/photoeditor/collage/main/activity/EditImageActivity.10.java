package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photosolutions.main.dispersionmodule.activity.DispersionActivity;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import ads.manager.RewardAdManager;
import modules.neural.model.ModelFiles;
import modules.photo.adjust.dialog.AdjustDialog;
import sketch.ui.dialog.SketchDialog;
import modules.photo.blend.dialog.BlendDialog;
import modules.photo.common.ui.dialog.ConfirmDialog;
import app.dialog.DownloadDialog;
import modules.photo.common.ui.dialog.LoadingDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import modules.photo.crop.kit.api.CropListener;
import modules.photo.cutout.CutoutDialog;
import modules.photo.editor.main.ColorIds;
import modules.photo.editor.main.ResourcePaths;
import modules.photo.editor.main.StickerPagerAdapter;
import modules.photo.editor.main.StringIds;
import modules.photo.editor.main.filters.dialog.FilterDialog;
import modules.photo.editor.main.hair.HairColorDialog;
import modules.photo.editor.main.model.StickerGroup;
import modules.photo.editor.main.online.OnlineContentListener;
import modules.photo.editor.main.overlay.dialog.OverlayDialog;
import modules.photo.editor.main.sky.detect.SkyDetector;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import modules.photo.editor.main.tools.common.BackgroundPresets;
import modules.photo.editor.main.tools.common.ToolListener;
import modules.photo.editor.main.tools.common.ToolMenu;
import modules.photo.editor.main.tools.panels.draw.DrawPanel;
import modules.photo.editor.main.tools.panels.effect.EffectPanel;
import modules.photo.editor.main.tools.panels.filter.FilterItemListener;
import modules.photo.editor.main.tools.panels.filter.FilterListener;
import modules.photo.editor.main.tools.panels.graphic.brush.BrushListener;
import modules.photo.editor.main.tools.panels.layout.LayoutListener;
import editor.mosaic.ui.MosaicDialog;
import photo.editor.splash.ui.SplashDialog;
import modules.photo.editor.main.ui.adapter.EditMode;
import modules.photo.editor.main.ui.adapter.ItemAdapter;
import modules.photo.editor.main.ui.adapter.ToolAdapter;
import app.frame.dialog.AddFrameFragment;
import app.frame.dialog.BackgroundColorDialog;
import modules.photo.editor.main.ui.fragment.ToolFragment;
import app.frame.dialog.TutorialDialog;
import modules.photo.editor.main.util.ImageUtils;
import app.drip.effect.DripEffectDialog;
import mirror.dialog.MirrorImageDialog;
import modules.photo.segment.people.PeopleSegmenter;
import modules.photo.segment.people.SegmentationProcessor;
import modules.photo.share.action.ShareListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Main editing screen. Most tools open as dialogs over the current canvas bitmap and report back
 * through the listener interfaces below. Results are written back with applyResultBitmap, and
 * editMode is reset to NONE.
 */
public class EditImageActivity extends BaseActivity
        implements OnlineContentListener, View.OnClickListener,
        EffectPanel.Listener,
        FilterListener,
        FilterItemListener,
        BrushListener, SplashDialog.SaveListener,
        DrawPanel.Listener,
        MosaicDialog.SaveCallback, ToolAdapter.OnToolSelectedListener,
        ToolListener, LayoutListener,
        FilterDialog.Listener,
        DripEffectDialog.ResultCallback,
        ChangeSkyDialog.SkyResultListener,
        BlendDialog.Listener,
        AdjustDialog.Listener,
        AddFrameFragment.FrameCallback,
        ConfirmDialog.Listener,
        PickerDialog.PickerListener,
        OverlayDialog.Listener,
        MirrorImageDialog.BitmapCallback,
        StickerPagerAdapter.Listener,
        ToolMenu.Callback,
        RewardDialog.RewardDialogListener,
        ItemAdapter.OnItemClickListener,
        ToolFragment.Listener,
        PeopleSegmenter.Listener,
        ShareListener, SketchDialog.SketchSaveCallback, CropListener,
        DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {

    public PhotoEditorView photoEditorView;
    public SegmentationProcessor effectHistory;
    public ImageView undoIcon;
    public ImageView redoIcon;
    public ImageView saveIcon;
    public ImageView cropButton;
    public ConstraintLayout bottomPanel;
    public ImageView backButton;
    public AdjustDialog adjustController;
    public static EditImageActivity instance;
    public BlendDialog blendEngine;
    public EditMode editMode = EditMode.NONE;

    public ImageView backIcon;
    public List<Bitmap> thumbnailBitmaps = new ArrayList<>();
    public BackgroundColorDialog colorHelper;

    public GraphicOverlay graphicOverlay;

    public ConstraintLayout bottomLayout;

    public ImageView cornerIcon;
    public TextView titleText;
    public Bitmap currentBitmap;

    /**
     * Downloadable sticker, tattoo and light-ray groups. onDownloadComplete uses an index into
     * each list as the pager page position, so each list must keep the same order as its pager
     * adapter.
     */
    public final ArrayList<StickerGroup> layerA = new ArrayList<>();
    public final ArrayList<StickerGroup> layerB = new ArrayList<>();
    public final ArrayList<StickerGroup> layerC = new ArrayList<>();
    public StickerPagerAdapter stickerAdapter;
    public StickerPagerAdapter tattooAdapter;
    public StickerPagerAdapter lightRayAdapter;


    /**
     * A value of 2 makes applyEffect segment the image again even when a foreground is already
     * cached.
     */
    public int stickerMode = 1;

    public SeekBar brightnessSeekBar2;
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public RecyclerView filterList;
    public AddFrameFragment filterAdapter;
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView undoIcon2;
    public ImageView redoIcon2;
    /**
     * When true, applyEffect ignores the foreground cached in currentBitmap and segments the image
     * again.
     */
    public boolean bitmapChanged;
    public SeekBar opacitySeekBar;
    public SeekBar adjustSeekBar;

    public LoadingDialog bottomSheetHelper;
    public RecyclerView filterRecyclerView;
    public OnUserEarnedRewardListener rewardListener;
    public Bitmap originalBitmap;
    public PeopleSegmenter peopleSegmenter;
    public SkyDetector skyProDialog;

    public ViewPager stickerPager;
    public ViewPager tattooPager;
    public ViewPager lightRayPager;

    public class LoadingTask extends AsyncTask<Void, Void, Void> {
        public LoadingTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // This runs on a worker thread. The loading indicator is shown before it and hidden
            // after it, both on the main thread.
            EditImageActivity.this.downloadNeuralModels();
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            EditImageActivity.this.setLoading(false);
        }
    }

    public class DispersionTask extends AsyncTask<Void, Void, Bitmap> implements DispersionActivity.OnResultListener {
        @Override
        public Bitmap doInBackground(Void... voidArr) {
            // The canvas bitmap is read off the main thread. The dialog is built in onPostExecute,
            // which runs on the main thread.
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            DispersionActivity dispersionActivity = new DispersionActivity(EditImageActivity.this, EditImageActivity.this, bitmap);
            EditImageActivity.this.setLoading(false);
            dispersionActivity.setOnResultListener(this);
            dispersionActivity.show(EditImageActivity.this.getSupportFragmentManager(), "dispersionEdit");
        }

        @Override
        public void onResult(Bitmap bitmap) {
            // Writes the dispersion result to the canvas and leaves the edit mode, like the other
            // tool callbacks.
            EditImageActivity.applyResultBitmap(EditImageActivity.this, bitmap);
            EditImageActivity.this.editMode = EditMode.NONE;
        }
    }

    /**
     * Called after a resource pack finishes downloading. pos must be a valid index into the list
     * for that resource type. The folder is read twice, once for the null test and once for use.
     */
    @Override
    public void onDownloadComplete(String key, int pos, ResourcePaths.ResourceType name) {
        Log.e("downloadedStatus", "downloaded " + name.name());
        switch (name) {
            case STICKER:
                if (getDownloadedFiles(key, ResourcePaths.STICKER_FOLDER) != null) {
                    StickerGroup ef = getDownloadedFiles(key, ResourcePaths.STICKER_FOLDER);
                    for (int i = 0; i < ef.getPaths().size(); i++) {
                        Log.e("pathStickerFile", ef.getPaths().get(i));
                    }
                    // Only the entry at pos is updated. If the folder is missing or empty, the
                    // entry keeps its old download flags, but the pager is still refreshed.
                    layerA.get(pos).setPaths(ef.getPaths());
                    layerA.get(pos).setDownloaded(true);
                    layerA.get(pos).setNeedDownload(false);
                }
                // Setting the adapter again rebuilds the pages so the new download state shows. It
                // also resets the current page, so setCurrentItem(pos) restores it.
                stickerPager.setAdapter(stickerAdapter);
                stickerPager.setCurrentItem(pos);
                break;
            case TATTOO:
                if (getDownloadedFiles(key, ResourcePaths.TATTOO_FOLDER) != null) {
                    StickerGroup ef = getDownloadedFiles(key, ResourcePaths.TATTOO_FOLDER);
                    for (int i = 0; i < ef.getPaths().size(); i++) {
                        Log.e("pathStickerTattooFile", ef.getPaths().get(i));
                    }
                    layerB.get(pos).setPaths(ef.getPaths());
                    layerB.get(pos).setDownloaded(true);
                    layerB.get(pos).setNeedDownload(false);
                }
                tattooPager.setAdapter(tattooAdapter);
                tattooPager.setCurrentItem(pos);
                break;
            case lIGHTRAY:
                if (getDownloadedFiles(key, ResourcePaths.LIGHT_RAY_FOLDER) != null) {
                    StickerGroup ef = getDownloadedFiles(key, ResourcePaths.LIGHT_RAY_FOLDER);
                    for (int i = 0; i < ef.getPaths().size(); i++) {
                        Log.e("pathStickerLightRayFile", ef.getPaths().get(i));
                    }
                    layerC.get(pos).setPaths(ef.getPaths());
                    layerC.get(pos).setDownloaded(true);
                    layerC.get(pos).setNeedDownload(false);
                }
                lightRayPager.setAdapter(lightRayAdapter);
                lightRayPager.setCurrentItem(pos);
                break;
            default:
                break;
        }

    }

    // get list files in folder as list files
    public final StickerGroup getDownloadedFiles(String nameFolder, String typeFolder) {
        // Lists the files in filesDir + typeFolder + nameFolder. The parts are joined as plain
        // strings, so typeFolder must carry its own separators. Returns null when the folder is
        // missing, empty or unreadable. File order follows listFiles, which does not guarantee any
        // order.
        Log.e("downloadedStatus", "getFile downloaded ");
        String path;
        ArrayList<String> listPath = new ArrayList<>();
        try {
            path = getFilesDir().toString() + typeFolder;
            File dir = new File(path + nameFolder);
            File[] files = dir.listFiles();
            if (files == null || files.length <= 0) {
                return null;
            }
            for (int i = 0; i < files.length; i++) {
                listPath.add(files[i].getPath());
            }
            return new StickerGroup(nameFolder, listPath, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("downloadedStatus", "error downloaded  " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onRewarded(boolean state) {
        // true shows an interstitial and false shows a rewarded ad. Both report back to
        // rewardListener.
        if (state) {
            RewardAdManager.getInstance().showInterstitialAd(adActivity, rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(adActivity, rewardListener);
        }
    }

    public final boolean checkSky(Bitmap bitmap, Bitmap mask) {
        Log.d("EditImageActivity", "checkSky: bitmap " + bitmap + " bitmap2 " + mask);
        // The mask is merged with the photo before the sky test. The result of containsSky decides
        // whether the sky tool proceeds.
        Bitmap powerUpSky = mergeSkyMask(mask, bitmap);
        return skyProDialog.containsSky(powerUpSky, 3);
    }

    public final void checkPeople(Bitmap bitmap, EditMode editMode) {
        // The loading sheet stays up until the cutPeople callbacks dismiss it or hand off to
        // ApplyFilterTask.
        bottomSheetHelper.show();
        Log.e("statusCheckPeople", "checkPeople: bitmap " + bitmap);
        // Analyzer type 0 applies to both the segmenter pass and the cutPeople pass, which
        // receives this same setting.
        segmentationSetting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        peopleSegmenter = new PeopleSegmenter(this, segmentationSetting, bitmap, cornerIcon, 1);
        MLImageSegmentationSetting setting = segmentationSetting;
        peopleSegmenter.setResultCallback(new PeopleSegmenter.ResultCallback() {
            @Override
            public void onResult(Bitmap result) {
                Log.e("statusCheckPeople", "get people");
                // The segmenter's result bitmap is not used. cutPeople segments the original
                // bitmap again with the same setting.
                cutPeople(bitmap, setting, editMode);
                Log.e("statusCheckPeople", "get people2");
            }
        });
        peopleSegmenter.setMaskColor(Color.parseColor("#00000000"));

        effectHistory = peopleSegmenter;
        effectHistory.process(bitmap, graphicOverlay);
    }

    // Runs segmentation on the bitmap and hands the foreground on
    public final void cutPeople(Bitmap bitmap, MLImageSegmentationSetting segmentationSetting, EditMode editMode) {
        // The analyzer is kept in a static field so changeHair can stop it later. Results arrive
        // asynchronously in the listeners below.
        Log.e("statusGetPeoPle", "cut people");
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(segmentationSetting);
        if (bitmap == null) {
            return;
        }
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);

        task.addOnSuccessListener(segmentation -> {
            // A null result only closes the loading sheet and shows no message.
            if (segmentation == null) {
                bottomSheetHelper.dismiss();
                return;
            }
            try {
                Bitmap getForeground = segmentation.getForeground();
                if (getForeground != null) {

                    // For the sky tool the sheet is dismissed here. For other modes,
                    // ApplyFilterTask receives the foreground and the original.
                    if (editMode == EditMode.SKY) {

                        bottomSheetHelper.dismiss();

                        currentBitmap = getForeground;
                        applySkyBitmap(photoEditorView.getCurrentBitmap());
                    } else {

                        new ApplyFilterTask(getForeground, editMode, bitmap).execute();
                    }

                } else {
                    bottomSheetHelper.dismiss();
                    // Without a foreground, the sky tool still proceeds with currentBitmap set to
                    // null. Every other mode reports that no person was found.
                    if (editMode == EditMode.SKY) {
                        currentBitmap = getForeground;
                        applySkyBitmap(photoEditorView.getCurrentBitmap());
                    } else {
                        ImageUtils.showNoPersonMessage(this);
                        Log.e("asdfasdfefasdf", "3");
                    }

                }

            } catch (Exception e) {
                // Any error while reading the result is reported the same way as finding no
                // person.
                bottomSheetHelper.dismiss();
                ImageUtils.showNoPersonMessage(this);
                Log.e("asdfasdfefasdf", "4");
            }
        });

        task.addOnFailureListener(e -> {
            bottomSheetHelper.dismiss();
            ImageUtils.showNoPersonMessage(this);
            Log.e("asdfasdfefasdf", "5");
            Log.e("statusGetPeoPle", "not have people");
        });
        Log.e("statusGetPeoPle", "cut people2");
    }

    // Opens the tool for the edit mode with the segmented foreground, segmenting first when needed
    public final void applyEffect(EditMode editMode, Bitmap original) {
        // The cached foreground is reused only when it exists, stickerMode is not 2 and
        // bitmapChanged is false. In every other case checkPeople segments the image first.
        if (currentBitmap != null && stickerMode != 2) {
            if (bitmapChanged) {
                checkPeople(original, editMode);
            } else {
                // Dispatch uses the enum ordinal, so reordering or inserting EditMode constants
                // changes which tool opens. Ordinals without a case do nothing.
                int ordinal = editMode.ordinal();
                switch (ordinal) {
                    case 4:
                        FilterDialog.show(this, original, currentBitmap, this);
                        break;
                    case 40:
                        CutoutDialog photoEditor =
                                new CutoutDialog(this, this, original, 3, currentBitmap);
                        photoEditor.setCallback(new CutoutDialog.Callback() {
                            @Override
                            public void onSave(Bitmap mask) {
                                // The cutout is cropped to its content before it replaces the
                                // canvas. The canvas size therefore changes, and fitCanvasToScreen
                                // rescales the view.
                                Bitmap final_cutout = ImageUtils.cropToContent(mask);

                                applyResultBitmap(EditImageActivity.this, final_cutout);
                                EditImageActivity.this.editMode = EditMode.NONE;
                                fitCanvasToScreen();
                                setSkyEditor(EditImageActivity.this, (ChangeSkyDialog) null);
                                setBitmapChanged(EditImageActivity.this, true);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onPreview(Bitmap masks) {

                            }

                            @Override
                            public void onReset() {

                            }
                        });
                        photoEditor.show(getSupportFragmentManager(), "CUT_OUT");
                        break;
                    case 5:
                        DripEffectDialog.show(this, original, currentBitmap, this, this);
                        break;
                    case 6:
                        OverlayDialog.show(this, original, currentBitmap, this, this);
                        break;
                    case 46:
                        replaceSky(original, currentBitmap);
                        break;
                    case 48:
                        applyStyle(original, currentBitmap);
                        break;
                    case 54:
                        openArtDialog(original, currentBitmap);
                        break;
                    default:
                        // This inner switch handles ordinals 32, 33 and 34. It acts as extra cases
                        // of the outer switch.
                        switch (ordinal) {
                            case 33:
                                adjustController = new AdjustDialog(this, this, original, currentBitmap);
                                adjustController.setListener(this);
                                adjustController.show(getSupportFragmentManager(), "EditImageActivity");
                                break;
                            case 32:
                                blendEngine = new BlendDialog(this, this, original, currentBitmap);
                                blendEngine.setListener(this);
                                blendEngine.show(getSupportFragmentManager(), "EditImageActivity");
                                break;
                            case 34:
                                // The list is cleared first so presets from an earlier opening are
                                // not kept. The presets are built from a 150×150 center-cropped
                                // thumbnail of the original, not from the full image.
                                thumbnailBitmaps.clear();
                                thumbnailBitmaps.addAll(
                                        BackgroundPresets.createThumbnails(ThumbnailUtils.extractThumbnail(
                                                original, 150, 150))
                                );
                                colorHelper = new BackgroundColorDialog(original, this, this, thumbnailBitmaps, currentBitmap);
                                colorHelper.setCallback(new BackgroundColorDialog.SaveCallback() {
                                    @Override
                                    public void onSave(Bitmap bitmap) {
                                        setBitmapChanged(EditImageActivity.this, true);

                                        applyResultBitmap(EditImageActivity.this, bitmap);
                                        EditImageActivity.this.editMode = EditMode.NONE;
                                        getEffectAdapter(EditImageActivity.this).dismiss();
                                        // The reference is dropped on both save and cancel, so the
                                        // next opening builds a new dialog.
                                        EditImageActivity.this.colorHelper = null;
                                        fitCanvasToScreen();
                                    }

                                    @Override
                                    public void onCancel() {
                                        getEffectAdapter(EditImageActivity.this).dismiss();
                                        EditImageActivity.this.colorHelper = null;
                                    }
                                });
                                colorHelper.show(getSupportFragmentManager(), "EditImageActivity");
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        } else {
            checkPeople(original, editMode);
        }
    }

    public final void applyLibraryEffect(Bitmap input, Bitmap sky, int num) {
        SketchDialog.show(this, input, this, this, sky, num);
        // Loading is cleared only after the dialog has been shown.
        setLoading(false);
    }


    @Override
    public void onBitmapSelected(Bitmap input) {
        // The selected bitmap is stored even when the sky check fails.
        originalBitmap = input;
        if (checkSky(input, photoEditorView.getCurrentBitmap())) {
            new FilterDialogTask(input).execute();
        } else {
            setLoading(false);
            showSkyCheckDialog();
        }

    }

    public final void changeHair(MLImageSegmentation segmentation, Bitmap bitmap) {
        // Null masks stop here with a toast, and in that case the analyzer is not stopped.
        if (segmentation.getMasks() == null) {
            Toast.makeText(EditImageActivity.instance, " error get mask", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each row is width pixels long, so the mask array must hold at least width × height
        // entries or createBitmap throws. For a 4×3 photo that means 12 bytes.
        Bitmap mianMaskBitmap =
                Bitmap.createBitmap(
                        toColorArray(segmentation.getMasks()),
                        0,
                        bitmap.getWidth(),
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
        if (mianMaskBitmap != null) {
            HairColorDialog mosaicEffectDialog = new HairColorDialog(bitmap, segmentation, this, this);
            mosaicEffectDialog.setCallback(new HairColorDialog.Callback() {
                @Override
                public void onSave(Bitmap bitmap) {
                    applyResultBitmap(EditImageActivity.this, bitmap);
                    EditImageActivity.this.editMode = EditMode.NONE;
                    setSkyEditor(EditImageActivity.this, (ChangeSkyDialog) null);
                    setBitmapChanged(EditImageActivity.this, true);

                    fitCanvasToScreen();

                }
            });
            mosaicEffectDialog.show(getSupportFragmentManager(), "CHANGE_HAIR");
        } else {
            Log.e("asdfafdefa", "    bi8tmap change hair nbull  ");
        }
        // The static analyzer is stopped after the dialog is shown. stop() may throw IOException,
        // which is only printed.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final int[] toColorArray(byte[] masks) {
        // Produces one ARGB colour per mask byte, so the output has the same length as the input.
        // Labels 1 to 10 get fixed opaque colours, with label 1 taken from a resource. All other
        // values become fully transparent.
        int[] colors = new int[masks.length];
        for (int i = 0; i < masks.length; i++) {
            if (masks[i] == 1) {
                colors[i] = getResources().getColor(ColorIds.blueAl);
            } else if (masks[i] == 2) {
                colors[i] = 0xFF0000FF;
            } else if (masks[i] == 3) {
                colors[i] = 0xFF444444;
            } else if (masks[i] == 4) {
                colors[i] = 0xFFFFFF00;
            } else if (masks[i] == 5) {
                colors[i] = 0xFFCCCCCC;
            } else if (masks[i] == 6) {
                colors[i] = 0xFF00FFFF;
            } else if (masks[i] == 7) {
                colors[i] = 0xFFFF0000;
            } else if (masks[i] == 8) {
                colors[i] = 0xFF888888;
            } else if (masks[i] == 9) {
                colors[i] = 0xFFFF00FF;
            } else if (masks[i] == 10) {
                colors[i] = 0xFF00FF00;
            } else {
                colors[i] = 0x00000000;
            }
        }
        return colors;
    }

    public void continueAfterRefusingDownload() {

    }

    @Override
    public void onDismiss() {

    }

    public class NeuralModelCheckTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voidArr) {
            // This runs on a worker thread. The stored path is the model directory plus the
            // prototxt file name.
            EditImageActivity.setSavedImagePath(EditImageActivity.this,
                    ModelFiles.getModelDirectory(EditImageActivity.this) + File.separator + EditImageActivity.getColorPrototxtName());
            // A compareChecksum result of 0 counts as a match. onNeuralModelReady is then called
            // on this worker thread, not on the main thread.
            if (ModelFiles.compareChecksum(EditImageActivity.getSavedImagePath(EditImageActivity.this), "7229F469D24645A7F1E3C47C67E7BD15") == 0) {
                EditImageActivity.this.onNeuralModelReady();
            } else {
                // Dialogs and the loading state must be changed on the main thread, so this branch
                // posts its work there.
                EditImageActivity.this.runOnUiThread(() -> {
                    EditImageActivity.this.setLoading(false);
                    // A download is offered only when getAvailableMemory() returns more than 300.
                    // Otherwise the free-memory dialog is shown.
                    if (EditImageActivity.this.getAvailableMemory() > 300) {
                        EditImageActivity activity = EditImageActivity.this;
                        EditImageActivity.showDownloadDialog(activity, activity.getResources().getString(StringIds.downlaod_data_for_colorize), "continueWithDownloadingNeural1");
                    } else {
                        EditImageActivity activity = EditImageActivity.this;
                        EditImageActivity.showMemoryDialog(activity, activity.getResources().getString(StringIds.free_memory));
                    }
                });
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
        }
    }
}
