/*
 * Runs the single-photo editor screen. It loads a photo, shows it in photoEditorView, and sends
 * each tool choice to a panel, a dialog or an AsyncTask. Choices come from the bottom tool list,
 * the launch extra TYPE_SELECT_SKY, or a picker result in onActivityResult. Most tools end in
 * applyBitmap, which shows the result and adds it to historyBitmaps for undo and redo; most result
 * callbacks then reset editMode2 to NONE and call fitCanvasToScreen. editMode2 names the open
 * tool, and onBackPressed uses it to reverse that tool's panel animations. Tools that need a
 * person's outline go through checkPeople, cutPeople and ApplyFilterTask, which cache the
 * segmented foreground in currentBitmap and originalBitmap for the dialogs. The colorize tool
 * first verifies model files and, when needed, downloads them through steps chained by method
 * name.
 */
package com.obravia.photoeditor.collage.main.activity;
import android.app.Dialog;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.rodolphe.colorizer.activity.DialogColorize;
import app.download.task.TaskHolder;
import app.modules.art.ArtDialog;
import app.modules.art.adapter.ArtFilterAdapter;
import app.modules.blend.engine.BlendEngine;
import app.dialog.DownloadDialog;
import app.dialog.PickerDialog;
import app.dialog.PortraitDialog;
import app.dialog.RewardDialog;
import app.dialog.SaveDialog;
import app.editor.common.utils.ColorUtils;
import app.store.billing.util.PremiumUtils;
import app.photoedit.PhotoEditDialog;
import app.drip.effect.DripEffectDialog;
import app.modules.editor.main.AttrIds;
import app.modules.editor.main.DrawableIds;
import app.modules.editor.main.LayoutIds;
import app.modules.editor.main.ViewIds;
import spiral.ui.SpiralDialog;
import app.modules.editor.main.layer.LayerItem;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import app.modules.editor.main.tools.model.AdjustParams;
import app.modules.editor.main.tools.model.StickerDrawable;
import app.modules.editor.main.tools.panels.brushes.BrushAdapter;
import editor.mosaic.ui.MosaicDialog;
import photo.editor.splash.ui.SplashDialog;
import app.modules.editor.main.tools.panels.sticker.StickerController;
import app.modules.editor.main.tools.panels.sticker.StickerItem;
import app.frame.dialog.AddFrameFragment;
import app.frame.dialog.BackgroundColorDialog;
import app.frame.dialog.TutorialDialog;
import app.modules.editor.main.ui.helpers.StickerHelper;
import app.modules.editor.main.util.TutorialPrefs;
import app.modules.effect.history.ColorCallback;
import app.modules.effect.history.EffectHistory;
import app.modules.enhance.EnhancerDialog;
import mirror.dialog.MirrorImageDialog;
import sketch.ui.dialog.SketchDialog;
import app.editor.core.services.constants.AnalyticsEvents;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.wysaid.nativePort.CGENativeLibrary;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import modules.editor.effects.dialog.PresetDialog;
import modules.editor.photo.studio.StickerPagerAdapter;
import modules.editor.photo.studio.core.PhotoEditor;
import modules.editor.photo.studio.menu.tool.FontSelector;
import modules.editor.photo.studio.menu.tool.ToolType;
import modules.editor.photo.studio.ui.sticker.StickerIcon;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.Toast;
import app.dialog.DownloadProgressDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;
import lib.download.task.DownloadUtils;
import lib.download.task.MethodCallback;
import lib.module.cutout.CutoutDialog;
import lib.module.ui.base.StringIds;
import lib.module.ui.base.ZipUtils;
import lib.module.ui.base.brush.Brush;
import lib.module.ui.base.model.MaskInfo;
import modules.editor.photo.studio.ui.sticker.DrawableSticker;
import android.annotation.SuppressLint;
import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.photoinmotion.EditMotionImageActivity;
import lib.modules.editor.main.util.DimenUtils;
import ads.manager.InterstitialAdManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.removeobject.RemoveObjectDialog;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.lib.shape.image.ShapesImage;
import core.tools.editor.base.features.filter.FilterThumbAdapter;
import core.tools.editor.base.features.filter.FilterUtils;
import core.tools.editor.base.features.tools.blur.BlurDialog;
import core.tools.editor.base.features.tools.brush.BrushColorAdapter;
import core.tools.editor.base.model.ShapeData;
import core.tools.editor.base.ui.dialog.ColorizeResultListener;
import core.tools.editor.base.util.EditorPrefs;
import core.tools.guard.app.activity.helper.ActivityGuard;
import core.tools.watercolor.WatercolorDialog;
import lib.lifecycle.core.LifecycleHelper;
import modules.editor.cartoon.dialog.CartoonDialog;
import modules.editor.common.utils.AppPrefs;
import modules.editor.photo.studio.R;
import modules.editor.photo.studio.ui.tools.crop.CropDialog;
import modules.neural.model.ModelFiles;
import app.photo.base.widget.LoadingDialog;
import android.animation.ObjectAnimator;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import sketch.ui.blend.BlendItem;
import lib.photo.editor.assets.data.StickerAssets;
import lib.photo.verify.internal.util.check.AppVerifier;
import modules.editor.photo.studio.model.StickerCategory;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;
import com.obravia.photoeditor.collage.editor.sticker.StickerView;
import java.util.Arrays;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import p.a.a.a.a.u_2;
import p.a.a.a.a.v_2;
import photo.kit.studio.main.ColorIds;
import app.editor.shared.util.photo.picker.ui.PhotoPicker;
import photo.kit.studio.main.tools.panels.picker.util.PermissionUtils;
import photo.kit.studio.main.tools.panels.tabs.adapter.LightRayPagerAdapter;
import photo.kit.studio.main.tools.panels.tabs.adapter.TattooPagerAdapter;
import photo.kit.studio.main.tools.panels.text.StickerData;
import photo.kit.studio.main.tools.panels.text.StickerEditor;
import photo.kit.studio.main.tools.stickers.ImageSticker;
import photo.kit.studio.main.tools.stickers.handlers.AlignHandler;
import photo.kit.studio.main.tools.stickers.handlers.EditHandler;
import photo.kit.studio.main.tools.stickers.handlers.FlipHandler;
import photo.kit.studio.main.tools.stickers.handlers.RemoveHandler;
import photo.kit.studio.main.tools.stickers.handlers.ScaleHandler;
import android.os.Looper;
import app.feature.editor.main.AssetCategory;
import app.feature.editor.main.model.AssetItem;
import app.photo.editor.collage.gallery.picker.api.ImagePicker;
import app.feature.segment.transactor.ImageTransactor;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.obravia.photosolutions.main.dispersionmodule.activity.DispersionActivity;
import com.obravia.sketchImage.DialogSketchImage;
import lib.module.kit.ui.dialog.MessageDialog;
import modules.editor.photo.studio.ui.effect.EffectDialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import photo.kit.art.ArtCache;
import photo.kit.editor.base.tools.panel.adjust.AdjustmentController;
import h.editor.collage.app.filter.picker.photo.FilterOptions;
import photo.kit.editor.base.view.ViewType;
import modules.editor.cartoon.dialog.CartoonListener;
import modules.editor.palette.picker.ColorPicker;
import modules.editor.photo.studio.StickerSource;
import modules.editor.photo.studio.core.BrushType;
import modules.editor.photo.studio.core.OnPhotoEditorListener;
import modules.editor.photo.studio.extras.dialog.ExtraEffectDialog;
import modules.editor.photo.studio.lightray.LightRayDialog;
import modules.editor.photo.studio.menu.dialog.PixelDialog;
import modules.editor.photo.studio.menu.tool.ToolAdapter;
import modules.editor.photo.studio.ui.effect.EffectListener;
import app.photo.editor.main.util.MosaicFilter;
import h.editor.collage.app.util.BlurUtils;
import modules.editor.photo.studio.ui.sticker.Sticker;
import modules.editor.photo.studio.ui.tools.ColorDialog;
import modules.editor.photo.studio.ui.tools.adjust.AdjustAdapter;
import modules.editor.photo.studio.ui.tools.adjust.AdjustListener;
import modules.editor.photo.studio.ui.tools.draw.BrushDialog;
import modules.editor.photo.studio.ui.tools.filter.FilterListener;
import modules.editor.photo.studio.ui.tools.filter.OverlayListener;
import modules.editor.photo.studio.ui.tools.picker.ImagePickerLauncher;
import modules.editor.photo.studio.ui.tools.splash.view.SplashViewListener;
import modules.editor.segment.kit.api.SegmentListener;
import modules.events.core.tool.log.ToolEventLogger;
import ads.manager.RewardAdManager;
import modules.photo.editor.main.ResourcePaths;
import modules.photo.editor.main.hair.HairColorDialog;
import modules.photo.editor.main.model.StickerGroup;
import modules.photo.editor.main.sky.detect.SkyDetector;
import app.editor.shared.util.image.SegmentUtils;
import modules.photo.segment.people.PeopleSegmenter;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import androidx.exifinterface.media.ExifInterface;
import lib.tools.editor.features.brush.BitmapCapture;
import lib.tools.editor.features.edit.model.BitmapOverlay;
import h.editor.collage.app.filter.core.BitmapScaler;
import app.editor.shared.util.image.ImageSaver;
import mirror.dialog.BitmapCallback;
import app.feature.editor.main.tools.filter.FilterAdapter;
import app.feature.objectremover.dialog.ObjectRemoverDialog;
import app.smoother.dialog.SmootherDialog;

/**
 * The activity implements the callback interfaces of the tool dialogs, adapters and pickers, so
 * each of them reports back here; most of those callbacks end by handing their bitmap to
 * applyBitmap and clearing editMode2.
 */
public class EditImageActivity extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, CropDialog.OnCropListener, FilterListener, OverlayListener,
        SplashViewListener, SplashDialog.SaveListener, BrushDialog.BrushListener, MosaicDialog.SaveCallback, FontSelector.Listener, EffectListener, AdjustListener,
        SpiralDialog.CaptureListener, DripEffectDialog.ResultCallback, ChangeSkyDialog.SkyResultListener, BlendEngine.ResultListener, PresetDialog.Listener, AddFrameFragment.FrameCallback, SaveDialog.SaveListener,
        PickerDialog.PickerListener, ExtraEffectDialog.Listener, MirrorImageDialog.BitmapCallback, StickerPagerAdapter.StickerPagerListener, EffectDialog.Listener, RewardDialog.RewardDialogListener, ToolAdapter.OnToolSelectedListener,
        PixelDialog.PixelListener, ColorPicker.OnColorSelected, CartoonListener, SketchDialog.SketchSaveCallback, SegmentListener, DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {
    /** What ColorizeHandler is handed; the editor's colorize dialog reports to ColorizeResultListener. */
    public interface ColorizeCallback {
    }


    /**
     * Reads the current canvas bitmap in the background while the loading overlay is up, then
     * opens EnhancerDialog on it and hides the overlay.
     */
    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... params) {
            // doInBackground runs on a worker thread; the bitmap it returns is delivered to
            // onPostExecute on the main thread.
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            new EnhancerDialog(EditImageActivity.this, result)
                    .show(getSupportFragmentManager(), "EnhancerImage");
            setProgressVisible(false);
        }
    }

    /**
     * Set to the newest activity in onCreate. changeHair uses it as the context of its error
     * toast, so it must be set before hair segmentation can fail.
     */
    public static EditImageActivity instance;
    /**
     * Static, so the analyzer created by runSegmentation or cutPeople outlives the call that made
     * it. Each of those stops the previous analyzer before replacing this field, and onDestroy,
     * stopSegmentation and one back-press branch stop it as well.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    /**
     * These seven static names are filled in by the static initializer: the download sources of
     * the colorize package and of the two weight parts, and the file names the unzip, merge and
     * check steps look for on disk.
     */
    public static String colorModelZipUrl;
    public static String colorPrototxtName;
    public static String colorCaffemodelName;
    public static String caffemodelUrl;
    public static String caffemodelFileName;
    public static String colorCaffemodelPartAbUrl;
    public static String colorCaffemodelPartAbName;
    public ImageView eraseButton;
    public ImageView brushUndoButton;
    public ImageView filterAdvanceIcon;
    public SeekBar brushOpacitySeekBar;
    public RelativeLayout brushLayout;
    public RelativeLayout contentLayout;
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView previewImage;
    /**
     * The running download of one weight part. Each of the two part steps overwrites it, so a
     * dialog's cancel action stops whichever part is being fetched at that moment.
     */
    public TaskHolder caffemodelDownloadTask;
    public SeekBar adjustSeekBar;
    public LinearLayout saveLayout;
    /**
     * The download of the colorize package zip started by continueWithDownloadingNeural1;
     * cancelling its progress dialog cancels this task.
     */
    public TaskHolder resultHolderOne;
    public ImageView compareIcon;
    /**
     * A shared path field. During the package download it holds the zip's target path, which
     * unzipFileAfterDownload later extracts. During model checks it holds the prototxt path that
     * ModelFiles.verify is run against.
     */
    public String savedImagePath;
    public ConstraintLayout adjustPanel;
    public LinearLayout stickerSizeLayout;
    /**
     * Written by setWeightsPath with the weights file path in the launch route for TYPE_SELECT_SKY
     * 37, where it is then verified.
     */
    public String savedImageName;
    public String originalImagePath;
    public RelativeLayout container;
    public GraphicOverlay graphicOverlay;
    /**
     * Local path of the second weight part. With caffemodelPath it forms the ordered input list
     * that continueAfterDownloadingNeurals2 merges into neuralFolderPath.
     */
    public String lastFilePath;
    public StickerPagerAdapter stickerAdapter;
    /**
     * Written by the static setProcessing(activity, boolean), which stores the flag here and does
     * not touch the loading overlay.
     */
    public boolean hasTouched;
    public ArtFilterAdapter artFilterAdapter;
    public StickerPagerAdapter tattooAdapter;
    public StickerPagerAdapter lightRayAdapter;
    public int currentStickerIndex;
    public RecyclerView artFilterList;
    public PhotoEditDialog stickerProvider;
    public ArtDialog artDialog;
    /**
     * Decides whether applyEffect may reuse the cached foreground. When true, the photo is
     * segmented again. Tool results set it to true. The static setters setIsBusy,
     * setProcessingFlag, setSaving and setSkyEnabled all write this same field despite their
     * names.
     */
    public boolean bitmapChanged;
    public DialogColorize colorDialog;
    public boolean shouldReload;
    public EffectHistory effectHistory;
    /**
     * Set together with currentBitmap to the segmented foreground by setCurrentBitmap, and to the
     * picked sky by onBitmapSelected. ApplyFilterTask and the tool dialogs receive it as their
     * second bitmap.
     */
    public Bitmap originalBitmap;
    public RecyclerView brushList;
    public TextView hueTab;
    public FontSelector fontSelector;
    public TextView contrastTab;
    public TextView brightnessTab;
    public TextView colorBoostTab;
    public RecyclerView colorBrushList;
    public TextView vignetteTab;
    /**
     * The PhotoEditor built over photoEditorView in onCreate. Besides brush strokes it takes
     * filters, adjust configs, stroke undo and redo, and the GL capture used to bake stickers.
     */
    public PhotoEditor brushController;
    public TextView structureTab;
    public PhotoEditorView photoEditorView;
    public TextView highlightsTab;
    public ConstraintLayout adjustLayout;
    public TextView shadowsTab;
    public RecyclerView adjustTools;
    public TextView temperatureTab;
    public ImageView undoMainButton;
    public AddFrameFragment filterAdapter;
    /**
     * An off-screen GPUImage. The sticker, tattoo and light-ray sliders and the blend preview load
     * a bitmap into it, set a filter and read getBitmapWithFilterApplied back.
     */
    public GPUImage colorPickerHelper;
    public ImageView topLeftIcon;
    public RecyclerView filterList;
    public ImageView topRightIcon;
    public RecyclerView filterList2;
    public RecyclerView bottomMenu;
    public ImageView cropButton;
    public TextView eraseTabText;
    public ImageView redoMainButton;
    public ViewPager stickerPager;
    public SeekBar filterIntensitySeekBar;
    public ViewPager tattooPager;
    public ImageView undoIcon;
    public ConstraintLayout alignPanel;
    public ViewPager lightRayPager;
    public ImageView flipButton;
    public ImageView brushRedoButton;
    public AdjustParams layerManager;
    public ImageView alignButton;
    public Button applyButton;
    public RecyclerView colorList;
    public ImageView redoIcon;
    public ConstraintLayout toolPanel;
    public StickerHelper stickerHelper;
    public ConstraintLayout stickerPanel;
    /**
     * The open ChangeSkyDialog, or null. onActivityResult forwards a picked sky to it only while
     * it is non-null. Many result callbacks clear it, and several differently named static setters
     * (setSkyDialog, setSkyEditor, setChangeSkyDialog, setMaskRenderer) all write this one field.
     */
    public ChangeSkyDialog maskRenderer;
    public StickerIcon adjustTool;
    public DegreeSeekBar adjustLevelSeekBar;
    public BlendEngine blendEngine;
    public StickerIcon adjustStickerIcon;
    public TextView drawButton;
    public StickerIcon cropIcon;
    public TextView titleText;
    public PresetDialog adjustController;
    public StickerIcon lineIcon;
    public ConstraintLayout topPanel;
    public SeekBar opacitySeekBar;
    public StickerIcon shuffleIcon;
    public SeekBar brightnessSeekBar;
    public StickerIcon overlayIcon;
    public SeekBar brightnessSeekBar2;
    public PortraitDialog progressHelper;
    public ConstraintLayout centerPanel;
    public RelativeLayout mainLayout;
    public ConstraintLayout rightPanel;
    public EffectHistory skyEffectHistory;
    public SeekBar brushSizeSeekBar;
    public ConstraintLayout flipPanel;
    public ImageView closeShareIcon;
    public ImageView verticalFlip;
    public StickerController.StickerListener stickerListener;
    public GraphicOverlay segmentOverlay;
    public ImageView horizontalFlip;
    /**
     * The segmented foreground from the last cutPeople run. applyEffect reuses it while it is
     * non-null and bitmapChanged is false. fitCanvasToScreen sets it to null on every call, so a
     * cached foreground lasts only until the next refit of the canvas.
     */
    public Bitmap currentBitmap;
    public ImageView rotateLeft;
    public StickerController stickerController;
    public ColorCallback colorCallback;
    public ConstraintLayout bottomNav;
    public Bundle savedState;
    /**
     * The selected entry of the adjust list. onAdjustReset sets it to 0 and onItemSelected to the
     * tapped position.
     */
    public int adjustIndex = 0;
    /**
     * Index in historyBitmaps of the image on the canvas. It starts at -1 and the first
     * applyBitmap raises it to 0; undo and redo move it without removing entries.
     */
    public int selectedIndex = -1;
    /**
     * The active tool. onBackPressed switches on its ordinal, and each exit path sets it back to
     * NONE.
     */
    // Bắt đầu với NONE
    public ToolType editMode2 = ToolType.NONE;
    /**
     * The overlay effect previews that ThumbnailLoadTask builds. createBlendMode uses element 0 as
     * the second input of every blend filter, so the list must not be empty when a blend mode is
     * previewed. Leaving the overlay tool clears it.
     */
    public List<Bitmap> filterBitmaps = new ArrayList<>();
    public final ArrayList<LayerItem> stickerLayers = new ArrayList<>();
    public final ArrayList<LayerItem> tattooLayers = new ArrayList<>();
    public final ArrayList<LayerItem> lightRayLayers = new ArrayList<>();
    public List<Bitmap> effectBitmaps = new ArrayList<>();
    /**
     * The undo history: every bitmap passed to applyBitmap, in order. Element 0 is the first image
     * loaded and is never removed, and the compare button shows it while pressed.
     */
    public ArrayList<Bitmap> historyBitmaps = new ArrayList<>();
    /**
     * Registered with CGENativeLibrary in onCreate. The native side asks for images by asset name,
     * and loadImage decodes them from the app's assets, returning null when the asset cannot be
     * opened.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try (InputStream in = getAssets().open(name)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // The bitmap handed back through loadImageOK is recycled at once to free its pixels;
            // nothing may use it after this call.
            bmp.recycle();
        }
    };
    // While pressed, the edited layer is hidden so the original image shows through
    public View.OnTouchListener compareTouchListener = (view, event) -> {
        // Only DOWN and UP change anything. Every other action returns true, so the view keeps
        // getting the gesture. UP makes the GL layer opaque again, shows the blend preview icon
        // and returns false; DOWN hides both.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                return true;
            }
            photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            filterAdvanceIcon.setVisibility(View.VISIBLE);
            return false;
        }
        photoEditorView.getGLSurfaceView().setAlpha(0.0F);
        filterAdvanceIcon.setVisibility(View.GONE);
        return true;
    };
    /**
     * ApplyFilterTask takes its overlay path only when this equals 2; it starts at 1.
     */
    public int zoomLevel = 1;
    /**
     * Lets the erase-brush tab open directly when brushUseCount is above 14.
     */
    public boolean rewardEarned = false;
    /**
     * Chooses what the add button and onActivityResult do. 1 slides the sticker list back in. 2 is
     * set by ADDPEOPLE and 3 by ADDIMAGE; those two start the image picker and add the picked
     * photo as a sticker. Closing or saving a sticker panel resets it to 1.
     */
    public int stickerMode = 1;
    /**
     * Set to true by setBrushMode and setStickerMode when the tool was opened straight from the
     * launch intent. While it is true, each sticker change from StickerController also brings the
     * bottom nav in and moves the tool list out.
     */
    public boolean pendingResult = false;
    /**
     * Set while the brush, text, sticker, tattoo and add-people tools are open. Only the text
     * branch of onBackPressed resets it.
     */
    public boolean busy;
    /**
     * sizeA, sizeB and sizeC hold the modes of the tattoo, sticker and light-ray sliders. For
     * sizeA and sizeB, 1 is alpha, 2 hue and 3 contrast. sizeC runs from 1 to 8 and is set by
     * onAdjustTypeSelected.
     */
    public int sizeA;
    public int sizeB;
    public int sizeC;
    /**
     * Blend modes shown by artFilterAdapter. Index 0 carries no filter and means no blend, which
     * is how showOverlayPreview treats it.
     */
    public ArrayList<BlendItem> filterItems;
    public OnUserEarnedRewardListener rewardListener;
    public GPUImageFilter overlayFilter;

    // Loads the native library and records whether it succeeded
    static {
        // System.loadLibrary throws UnsatisfiedLinkError, an Error and not an Exception, when the
        // library is missing or unusable. Both kinds are caught so class loading goes on and
        // PremiumUtils records the failure.
        try {
            System.loadLibrary("totocaso");
            PremiumUtils.setNativeLoaded(true);
        } catch (Exception ex) {
            PremiumUtils.setNativeLoaded(false);
            ex.printStackTrace();
        } catch (Error ex) {
            PremiumUtils.setNativeLoaded(false);
            ex.printStackTrace();
        }
        // The download sources come from ModelFiles.url. The plain names are the on-disk names
        // that the unzip, merge and verify steps use later.
        colorModelZipUrl = ModelFiles.url("models/Color/MyColor.zip");
        colorPrototxtName = "colormev2.prototxt";
        colorCaffemodelName = "colorization_release_v2.caffemodel";
        caffemodelUrl = ModelFiles.url("neural/colorization_release_v2.caffemodel_split_aa");
        caffemodelFileName = "colormev2.caffemodel_split_aa";
        colorCaffemodelPartAbUrl = ModelFiles.url("neural/colorization_release_v2.caffemodel_split_ab");
        colorCaffemodelPartAbName = "colormev2.caffemodel_split_ab";
    }

    public EditImageActivity() {
        // The remaining counters start at 1, the alpha mode of each slider. filterItems is
        // replaced in onCreate by getBlendModeItems.
        new Handler();
        busy = false;
        sizeA = 1;
        sizeB = 1;
        sizeC = 1;
        filterItems = new ArrayList<>();
        // Runs when an ad grants its reward. It lets the erase-brush tab past its free uses, logs
        // the reward event through FirebaseAnalytics and marks the user premium with PremiumUtils.
        rewardListener = rewardItem -> {
            rewardEarned = true;
            FirebaseAnalytics.getInstance(appContext).logEvent(AnalyticsEvents.REWARD_EARNED, null);
            PremiumUtils.setPremium(true);
        };
        overlayFilter = null;
    }

    /**
     * These static accessors let nested tasks and anonymous listeners reach fields through an
     * explicit activity. Each one only returns, or sets, the one field named in it.
     */
    public static AddFrameFragment getFilterAdapter(EditImageActivity activity) {
        return activity.filterAdapter;
    }

    public static BlendEngine getBlendEngine(EditImageActivity activity) {
        return activity.blendEngine;
    }

    public static TaskHolder getResultHolderOne(EditImageActivity activity) {
        return activity.resultHolderOne;
    }

    public static boolean hasPendingResult(EditImageActivity activity) {
        return activity.pendingResult;
    }

    public static ConstraintLayout getBottomNav(EditImageActivity activity) {
        return activity.bottomNav;
    }

    public static ConstraintLayout getToolPanel(EditImageActivity activity) {
        return activity.toolPanel;
    }

    public static ImageView getRedoIcon(EditImageActivity activity) {
        return activity.redoIcon;
    }

    /**
     * Runs one second after onCreate, once hidePanels has slid the panels below their resting
     * places. onCreate made them transparent so they are not seen in place before the slide.
     * rightPanel, flipPanel and alignPanel are bindPieceNames aliases for panelBlend, bottomLayout
     * and overlayLayout, so the same eight views become opaque again here.
     */
    public static void resetPanelAlpha(EditImageActivity activity) {
        activity.adjustLayout.setAlpha(1);
        activity.stickerPanel.setAlpha(1);
        activity.adjustPanel.setAlpha(1);
        activity.filterLayout.setAlpha(1);
        activity.rightPanel.setAlpha(1);
        activity.flipPanel.setAlpha(1);
        activity.bottomNav.setAlpha(1);
        activity.alignPanel.setAlpha(1);
    }

    /**
     * Ends the brush tool after its save button. It turns drawing off, hides the brush buttons,
     * slides the brush panel (topPanel is adjustPanel) out and the tool list in, and re-pins
     * brushLayout over the root. It then bakes the current brush tool's output into a new history
     * step and commits the controller.
     */
    public static void finishEditing(EditImageActivity activity) {
        activity.brushController.setEnabled(false);
        activity.brushUndoButton.setVisibility(View.GONE);
        activity.brushRedoButton.setVisibility(View.GONE);
        activity.eraseButton.setVisibility(View.GONE);
        activity.slideDown(activity.topPanel);
        activity.slideUp(activity.bottomMenu);

        ConstraintSet set = new ConstraintSet();
        set.clone(activity.adjustLayout);
        // Non-premium users keep a 50 dp band above brushLayout; premium users get the full
        // height. The same choice is made wherever brushLayout is re-pinned.
        if (!PremiumUtils.isPremium()) {
            set.connect(activity.brushLayout.getId(), ConstraintSet.TOP, activity.adjustLayout.getId(), ConstraintSet.TOP, DimenUtils.dpToPx(activity.getApplicationContext(), 50));
        } else {
            set.connect(activity.brushLayout.getId(), ConstraintSet.TOP, activity.adjustLayout.getId(), ConstraintSet.TOP, 0);
        }
        set.connect(activity.brushLayout.getId(), ConstraintSet.LEFT, activity.adjustLayout.getId(), ConstraintSet.LEFT, 0);
        // brushLayout's bottom is tied to the top of the tool list, so the canvas stops where the
        // menu begins.
        set.connect(activity.brushLayout.getId(), ConstraintSet.BOTTOM, activity.bottomMenu.getId(), ConstraintSet.TOP, 0);
        set.connect(activity.brushLayout.getId(), ConstraintSet.RIGHT, activity.adjustLayout.getId(), ConstraintSet.RIGHT, 0);
        set.applyTo(activity.adjustLayout);
        // The current tool's apply runs on the canvas bitmap, and its output goes through
        // applyBitmap, so the brush work becomes a step the main undo button can go back over.
        activity.applyBitmap(activity.brushController.getCurrentTool().apply(activity.photoEditorView.getCurrentBitmap()));
        activity.brushController.commit();
        activity.setProgressVisible(false);
        // fitCanvasToScreen later hides the overlay again, 300 ms after it resizes the canvas.
        activity.fitCanvasToScreen();
    }

    public static Bitmap getOriginalBitmap(EditImageActivity activity) {
        return activity.originalBitmap;
    }

    public static ConstraintLayout getRightPanel(EditImageActivity activity) {
        return activity.rightPanel;
    }

    public static ConstraintLayout getCenterPanel(EditImageActivity activity) {
        return activity.centerPanel;
    }

    public static ConstraintLayout getTopPanel(EditImageActivity activity) {
        return activity.topPanel;
    }

    /**
     * Static because LoadingTask's flow and NeuralModelCheckTask build model paths from these
     * names without an instance field.
     */
    public static String getColorPrototxtName() {
        return colorPrototxtName;
    }

    public static ConstraintLayout getBottomPanel(EditImageActivity activity) {
        return activity.adjustLayout;
    }

    public static String getColorCaffemodelName() {
        return colorCaffemodelName;
    }

    public static ChangeSkyDialog getMaskRenderer(EditImageActivity activity) {
        return activity.maskRenderer;
    }

    public static MLImageSegmentationAnalyzer getSegmentationAnalyzer() {
        return segmentationAnalyzer;
    }

    public static void showEditorDialog(EditImageActivity activity) {
        activity.showShareDialog();
    }

    public static String getSavedImagePath(EditImageActivity activity) {
        return activity.savedImagePath;
    }

    public static String getSavedImageName(EditImageActivity activity) {
        return activity.savedImageName;
    }

    public static DialogColorize getColorDialog(EditImageActivity activity) {
        return activity.colorDialog;
    }

    public static boolean isBusy(EditImageActivity activity) {
        return activity.busy;
    }

    public static GPUImage getColorPickerHelper(EditImageActivity activity) {
        return activity.colorPickerHelper;
    }

    public static int getSizeB(EditImageActivity activity) {
        return activity.sizeB;
    }

    public static int getSizeA(EditImageActivity activity) {
        return activity.sizeA;
    }

    public static AdjustParams getLayerManager(EditImageActivity activity) {
        return activity.layerManager;
    }

    public static int getSizeC(EditImageActivity activity) {
        return activity.sizeC;
    }

    public static ImageView getTopRightIcon(EditImageActivity activity) {
        return activity.topRightIcon;
    }

    public static ImageView getTopLeftIcon(EditImageActivity activity) {
        return activity.topLeftIcon;
    }

    public static ImageView getOverlayButton(EditImageActivity activity) {
        return activity.filterAdvanceIcon;
    }

    public static PhotoEditDialog getStickerProvider(EditImageActivity activity) {
        return activity.stickerProvider;
    }

    public static PresetDialog getAdjustController(EditImageActivity activity) {
        return activity.adjustController;
    }

    /**
     * Returns colorHelper, the open background colour dialog, under the name the nested tasks use.
     */
    public static BackgroundColorDialog getEffectAdapter(EditImageActivity activity) {
        return activity.colorHelper;
    }

    public static void showNoPeopleDialogFor(EditImageActivity activity) {
        activity.showNoPeopleDialog();
    }

    public static RelativeLayout getContainer(EditImageActivity activity) {
        return activity.container;
    }

    /**
     * The LoadingDialog shown by checkPeople; the segmentation steps dismiss it on every outcome
     * they handle.
     */
    public static Dialog getProgressHelper(EditImageActivity activity) {
        return activity.bottomSheetHelper;
    }

    public static int getZoomLevel(EditImageActivity activity) {
        return activity.zoomLevel;
    }

    /**
     * Makes a new StickerController on each call and listens to it. A picked item becomes a
     * StickerDrawable on the canvas. When the last sticker is cleared, the tool is closed through
     * onBackPressed. In both cases, when the tool came from the launch intent, the bottom nav
     * slides in and the tool list slides out.
     */
    public void initStickerListener() {
        stickerController = StickerController.create(this);
        stickerListener = new StickerController.StickerListener() {
            @Override
            public void onStickerSelected(StickerItem item) {
                photoEditorView.addSticker(new StickerDrawable(getApplicationContext(), item));
                if (hasPendingResult(EditImageActivity.this)) {
                    slideUp(getBottomNav(EditImageActivity.this));
                    slideDown(bottomMenu);
                }
            }

            @Override
            public void onStickerCleared() {
                // onBackPressed runs only when the canvas has no stickers left, so clearing one of
                // several keeps the tool open.
                if (photoEditorView.getStickers().isEmpty()) {
                    onBackPressed();
                    if (hasPendingResult(EditImageActivity.this)) {
                        slideUp(getBottomNav(EditImageActivity.this));
                        slideDown(bottomMenu);
                    }
                }
            }
        };
        stickerController.setListener(stickerListener);
    }

    /**
     * Selects the tab bound to titleText. It shows the size slider and brush list with item 0
     * selected, underlines only titleText, and puts the controller in mode 2 with drawing on and
     * size 20.
     */
    public void showFilterTab() {
        this.brushSizeSeekBar.setVisibility(View.VISIBLE);
        this.brushList.setVisibility(View.VISIBLE);
        BrushAdapter ba = (BrushAdapter) this.brushList.getAdapter();
        ba.setSelected(0);
        this.brushList.scrollToPosition(0);
        ba.notifyDataSetChanged();
        this.brushOpacitySeekBar.setVisibility(View.GONE);
        this.colorBrushList.setVisibility(View.GONE);
        this.eraseButton.setImageResource(DrawableIds.erase);
        this.eraseTabText.setBackgroundResource(0);
        this.eraseTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.drawButton.setBackgroundResource(0);
        this.drawButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.titleText.setBackgroundResource(DrawableIds.border_bottom);
        this.titleText.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
        // The mode number is what separates this tab from showAdjustTab, which uses mode 1 with
        // the same controls.
        this.brushController.setMode(2);
        this.brushController.setEnabled(true);
        brushSizeSeekBar.setProgress(20);
    }

    /**
     * Selects the draw tab. It is the same layout as showFilterTab, but it underlines drawButton
     * and uses controller mode 1. The brush tool opens on this tab.
     */
    public void showAdjustTab() {
        this.brushSizeSeekBar.setVisibility(View.VISIBLE);
        this.brushList.setVisibility(View.VISIBLE);
        this.brushList.scrollToPosition(0);
        BrushAdapter ba = (BrushAdapter) this.brushList.getAdapter();
        ba.setSelected(0);
        ba.notifyDataSetChanged();
        this.brushOpacitySeekBar.setVisibility(View.GONE);
        this.colorBrushList.setVisibility(View.GONE);
        this.eraseButton.setImageResource(DrawableIds.erase);
        this.eraseTabText.setBackgroundResource(0);
        this.eraseTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.drawButton.setBackgroundResource(DrawableIds.border_bottom);
        this.drawButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
        this.titleText.setBackgroundResource(0);
        this.titleText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.brushController.setMode(1);
        this.brushController.setEnabled(true);
        brushSizeSeekBar.setProgress(20);
    }

    /**
     * Shown by onBitmapSelected when checkSky finds no sky in the picked image. Tapping outside
     * does not close it. OK dismisses it and stops skyEffectHistory when that is set.
     */
    public final void showDialogCheckSky() {
        Log.d("EditImageActivity", "showDialogCheckSky: ");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_check_sky);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        TextView ok = dialog.findViewById(ViewIds.tv_ok);
        ok.setOnClickListener(view -> {
            dialog.dismiss();
            EffectHistory history = skyEffectHistory;
            if (history != null) {
                history.stop();
            }
        });
        dialog.show();
    }

    // Show colorize dialog
    public final void showColorizeDialog() {
        // Posted to the UI thread because checkColorizeModel calls this from
        // NeuralModelCheckTask's worker thread, and the dialog must be built on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setProgressVisible(false);
                // The colorize dialog takes the current canvas bitmap. The instance is kept in
                // colorDialog so other code can reach it through getColorDialog.
                setColorDialog(EditImageActivity.this, new DialogColorize(EditImageActivity.this,
                        photoEditorView.getCurrentBitmap(), EditImageActivity.this));
                getColorDialog(EditImageActivity.this).a(new DialogColorize.a() {});
                getColorDialog(EditImageActivity.this).show(getSupportFragmentManager(), "Fragment_colorize");
            }
        });
    }

    /**
     * The leave dialog. It opens when back is pressed with no tool to close, and from the exit
     * button; this activity is its listener.
     */
    public final void showOptionsDialog() {
        PickerDialog dialog = new PickerDialog(this);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "TAG");
    }

    /**
     * Shown when no person is found; its close text dismisses it.
     */
    public final void showNoPeopleDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_none_people);
        TextView close = dialog.findViewById(ViewIds.tv_close_dialog_people);
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * RewardDialog's answer reaches onRewarded, which picks the kind of ad to show.
     */
    public final void showRewardDialog() {
        RewardDialog rewardDialog = new RewardDialog(this);
        rewardDialog.setListener(this);
        rewardDialog.show(getSupportFragmentManager(), "TAG");
    }

    /**
     * Reached from the save button only after PermissionUtils confirms storage permission, and
     * from onSaveClicked.
     */
    public final void showSaveDialog() {
        SaveDialog saveDialog = new SaveDialog(this, this);
        saveDialog.show(getSupportFragmentManager(), "TAG_SAVE");
    }

    /**
     * Despite the name, it shows TutorialDialog with this activity as its done listener. The
     * colorize tool shows it instead of running on the first use.
     */
    public final void showShareDialog() {
        TutorialDialog tutorialDialog = new TutorialDialog(this);
        tutorialDialog.setOnDoneListener(this);
        tutorialDialog.show();
    }
    /**
     * An alias of brushLayout set in bindPieceNames. fitCanvasToScreen reads its height as the
     * space the canvas may fill.
     */
    public RelativeLayout photoContainer;
    public LinearLayout stickerLayout;
    /**
     * Despite the name, this is a file path: the merged weights file that
     * continueAfterDownloadingNeurals2 writes and checkColorizeModel verifies.
     */
    public String neuralFolderPath;
    /**
     * Local path of the first weight part.
     */
    public String caffemodelPath;
    public RelativeLayout addImageLayout;
    public CutoutDialog cutoutHelper;
    public ConstraintLayout filterLayout;
    public RecyclerView effectList;
    public ImageView cutoutIcon;
    public ImageView drawIcon;
    public ImageView addStickerButton;
    public ImageView focusIcon;
    public ImageView textIcon;
    public ConstraintLayout bottomOverlayLayout;
    public ConstraintLayout effectLayout;
    public BackgroundColorDialog colorHelper;
    public SeekBar intensitySeekBar;
    public ConstraintLayout centerMenuLayout;
    public ImageView effectIcon;
    public ImageView adjustIcon;
    /**
     * The light-ray packs behind lightRayAdapter. The list is final, so the adapter keeps this
     * instance and loadLensFlareItems refills it in place.
     */
    public final ArrayList<MaskInfo> layerC = new ArrayList<>();

    /**
     * The erase button. It hides the brush list, colour list and opacity slider, leaves only the
     * size slider, clears all three tab underlines, shows the selected erase icon, and switches
     * the controller to its eraser at size 20.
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

    /**
     * The tab bound to eraseTabText. It shows the opacity slider and brush list, underlines only
     * that tab, and sets the controller to the first brush of BrushAdapter with brush mode 3 and
     * drawing on.
     */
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
        // Brush 0 is also the position highlighted in the adapter below, so the list and the
        // controller agree.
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

    /**
     * showBottomBar and showBottomOverlay do the same thing, as do the two hide methods; all four
     * toggle bottomOverlayLayout.
     */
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
        // Runs on LoadingTask's worker thread, so the overlay change is posted to the UI thread.
        runOnUiThread(() -> setProgressVisible(true));
        Log.e("dsafasdfefasdfe",
                DownloadUtils.getDownloadDir(this) + File.separator + "                    "
                        + savedImagePath);
        try {
            // savedImagePath is the zip continueWithDownloadingNeural1 saved. It is extracted into
            // the download folder, where the two weight parts are then expected under
            // caffemodelFileName and colorCaffemodelPartAbName.
            ZipUtils.unzip(savedImagePath,
                    DownloadUtils.getDownloadDir(this) + File.separator);
            caffemodelPath = DownloadUtils.getDownloadDir(this)
                    + File.separator + caffemodelFileName;
            lastFilePath = DownloadUtils.getDownloadDir(this)
                    + File.separator + colorCaffemodelPartAbName;
            neuralFolderPath =
                    DownloadUtils.getDownloadDir(this) + File.separator + colorCaffemodelName;
            // The merge starts straight away. Any failure up to here shows the message in a toast
            // on the UI thread and hides the overlay.
            continueAfterDownloadingNeurals2();
        } catch (Exception exception) {
            Log.e("dsafasdfefasdfe", String.valueOf(exception.getMessage()));
            exception.printStackTrace();
            runOnUiThread(() -> {
                Toast.makeText(this, "Download error : " + exception.getMessage(),
                        Toast.LENGTH_LONG).show();
                setProgressVisible(false);
            });
        }

    }

    public void fitCanvasToScreen() {
        // Dropping currentBitmap here means any tool that needs a foreground after a refit
        // segments the photo again.
        currentBitmap = null;
        // The sizing is posted with a 300 ms delay because it reads container and viewport sizes,
        // which are only set once layout and rendering have run. Any exception while sizing is
        // swallowed, and the overlay is hidden either way.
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
                    // Example: screen 1080 wide, viewport 2000x1500, container 1600 high.
                    // 1080*1500/2000 = 810 fits, so the view is full width with wrapped height.
                    // For a viewport of 1000x2000, 2160 is over 1600, so the width becomes
                    // 1600*1000/2000 = 800 and the height fills the container.
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(-1, -2);
                    // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the sized canvas sits in the
                    // middle of the container. The values -1 and -2 are MATCH_PARENT and
                    // WRAP_CONTENT.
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

            setProgressVisible(false);
        }, 300L);
    }

    /**
     * Tints undo with the selected colour when an earlier step exists (selectedIndex above 0), and
     * redo when a later one exists; otherwise each gets colorMain. Example: 3 entries with
     * selectedIndex 1 light both, and selectedIndex 2 lights only undo. It ends with a refit
     * because every history move replaces the canvas image.
     */
    public final void updateUndoRedoButtons() {
        if (this.historyBitmaps.size() > 1 && this.selectedIndex > 0) {
            this.undoMainButton.setColorFilter(ColorUtils.getAttrColor(this,
                    AttrIds.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            this.undoMainButton.setColorFilter(ColorUtils.getAttrColor(this, AttrIds.colorMain),
                    PorterDuff.Mode.SRC_IN);
        }

        if (this.historyBitmaps.size() > 1 && this.selectedIndex < this.historyBitmaps.size() - 1) {
            this.redoMainButton.setColorFilter(ColorUtils.getAttrColor(this,
                    AttrIds.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            this.redoMainButton.setColorFilter(ColorUtils.getAttrColor(this, AttrIds.colorMain),
                    PorterDuff.Mode.SRC_IN);
        }

        fitCanvasToScreen();
    }

    // Invoked by name through MethodCallback.
    public void continueAfterDownloadingNeurals2() {
        // The completion callback is looked up by name, so renaming continueAfterSecondDownloads
        // without changing this string breaks the chain. The parts are joined in array order,
        // caffemodelPath then lastFilePath, into neuralFolderPath.
        try {
            MethodCallback callback = new MethodCallback(this, this.getClass(),
                    "continueAfterSecondDownloads");
            DownloadUtils.mergeFiles(this.neuralFolderPath,
                    new String[]{this.caffemodelPath, this.lastFilePath}, callback);
        } catch (IOException exception) {
            runOnUiThread(() -> Toast.makeText(this, "Download error : " + exception.getMessage(),
                    Toast.LENGTH_LONG).show());
            Log.e("errorDownload", String.valueOf(exception.getMessage()));
            runOnUiThread(() -> setProgressVisible(false));
        }

    }

    /**
     * Last step of the download chain: it hides the overlay and opens the colorize dialog on the
     * freshly merged model.
     */
    public void continueAfterSecondDownloads() {
        runOnUiThread(() -> setProgressVisible(false));
        this.showColorizeDialog();
    }

    /**
     * First step when the prototxt is missing or fails its check. Reached by name through
     * onDownload from the step string given to showDownloadDialog. It downloads the package zip
     * with a progress dialog; TaskHolder then calls unzipFileAfterDownload by name, and cancelling
     * the dialog cancels the download.
     */
    public void continueWithDownloadingNeural1() {
        Log.d("EditImageActivity", "continueWithDownloadingNeural1:");
        DownloadProgressDialog download = new DownloadProgressDialog(this,
                this.getResources().getString(StringIds.get_data_for_colorize));
        MethodCallback callback = new MethodCallback(this,
                EditImageActivity.class,
                "unzipFileAfterDownload");
        resultHolderOne = new TaskHolder(callback, download, this);
        // savedImagePath is set before execute because unzipFileAfterDownload later extracts
        // exactly this file.
        this.savedImagePath = DownloadUtils.getDownloadDir(this) + File.separator + "MyColor.zip";
        resultHolderOne.execute(colorModelZipUrl, this.savedImagePath);
        download.setOnCancelListener((dialog) -> {
            resultHolderOne.cancel(true);
            Log.d("EditImageActivity", "continueWithDownloadingNeural1: miss");
        });
    }

    /**
     * Used when the prototxt passes but the weights do not. It downloads the first weight part to
     * caffemodelPath; on completion TaskHolder calls continueWithDownloadingNeural2b by name,
     * which fetches the second part and then merges both.
     */
    public void continueWithDownloadingNeural2a() {
        this.caffemodelPath = DownloadUtils.getDownloadDir(this)
                + File.separator + caffemodelFileName;
        DownloadProgressDialog download2 = new DownloadProgressDialog(this,
                "Loading colorization_release_v2.caffemodel from https://models.example/colorization");
        MethodCallback callback = new MethodCallback(this,
                EditImageActivity.class,
                "continueWithDownloadingNeural2b");
        this.caffemodelDownloadTask = new TaskHolder(callback, download2, this);
        this.caffemodelDownloadTask.execute(caffemodelUrl, this.caffemodelPath);
        download2.setOnCancelListener((dialog) -> {
            caffemodelDownloadTask.cancel(true);
        });
    }

    /**
     * Downloads the second weight part to lastFilePath; its completion calls
     * continueAfterDownloadingNeurals2, which merges the two parts.
     */
    public void continueWithDownloadingNeural2b() {
        this.lastFilePath = DownloadUtils.getDownloadDir(this)
                + File.separator + colorCaffemodelPartAbName;
        DownloadProgressDialog download2 = new DownloadProgressDialog(this,
                "Loading colorization_release_v2.caffemodel from https://models.example/colorization");
        MethodCallback callback = new MethodCallback(this,
                EditImageActivity.class, "continueAfterDownloadingNeurals2");
        this.caffemodelDownloadTask = new TaskHolder(callback, download2, this);
        this.caffemodelDownloadTask.execute(colorCaffemodelPartAbUrl,
                this.lastFilePath);
        // The cancel listener reads caffemodelDownloadTask through the accessor when cancel
        // happens, not when the listener is made, so it cancels whatever task the field holds
        // then.
        download2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EditImageActivity.getCaffemodelDownloadTask(EditImageActivity.this).cancel(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by which tool object is alive, not by requestCode. Each open dialog
        // field takes the bitmap from its own extra name. Every block has its own try, so a null
        // intent or a missing extra in one does not stop the next, except for the two early
        // returns.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tagRequest", requestCode + "               " + resultCode + "tag");
        try {
            if (this.maskRenderer != null) {
                // Glide decodes the path off the main thread and delivers the bitmap to
                // onResourceReady on it; the anonymous target only forwards it to the dialog.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageSky")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        EditImageActivity.getMaskRenderer(EditImageActivity.this).setSkyImage(bitmap, data.getStringExtra("selectImageSky"));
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
                        EditImageActivity.getFilterAdapter(EditImageActivity.this).setSourceBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                // A live frame fragment takes the result, and the sticker, cutout and art handlers
                // below are skipped.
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
                        EditImageActivity.getColorHelper(EditImageActivity.this).applyBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        } catch (Exception ignored) {
        }

        try {
            // In add-people mode the picked photo becomes a sticker through applyStickerBitmap,
            // and a failure there resets the tool and shows the segmentation error. Add-image mode
            // also hides the tool row and the sticker title, unlocks the canvas and shows the add
            // button.
            if (stickerMode == 2) {
                Log.d("EditImageActivity", "==2 onActivityResult:");
                if (data.getStringExtra("selectImageAddPeople") != null) {
                    editMode2 = ToolType.STICKER;
                    Glide.with(this).asBitmap().load(data.getStringExtra("selectImageAddPeople")).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            Log.d("EditImageActivity", "==2 onLoadCleared:");
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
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
                addImageLayout.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(data.getStringExtra("selectAddImage")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // getEditorLayout returns bottomOverlayLayout, so the save row is hidden
                        // while a picked image is being placed.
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
                // A live cutout helper takes the result, and the art dialog handler below is
                // skipped.
                return;
            }
        } catch (Exception ignored) {
        }

        try {
            // The art dialog gets a picked image through the extra its options picker asks for.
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
    public ImageView compareOverlayImage;
    public StickerIcon flipIcon;

    public StickerIcon stickerTool;

    public ConstraintLayout overlayLayout, panelBlend, bottomLayout;

    public LinearLayout tattooLayout, lightRayLayout;

    public ConstraintLayout bottomPanel;
    public RecyclerView filterRecyclerView, overlayRecyclerView, adjustList;

    public SeekBar adjustSeekBar2, adjustSeekBar3;

    public ImageView backButton, closeButton, addTattooButton, addLightRayButton, addTextButton, backButton2, eraseButton2, brushIcon;
    public TextView title, stickerTab, tabTitleOne, tabTitleThree, opacityTab, stickerContrastButton, stickerOpacityButton, stickerHueButton, lightRayTitle;

    /**
     * Holds the same value as sizeA for the tattoo tabs. addSticker reads it to underline the
     * opacity tab when it is 1.
     */
    public int adjustMode;

    public List<Bitmap> thumbnails = new ArrayList<>();
    /**
     * Cutout sets it to 2, which makes the add-sticker button run CutoutTask again; remove
     * background sets 3. Closing or saving the sticker panel resets it to 1.
     */
    public int editMode = 1;

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Closes whichever tool editMode2 names. It reverses that tool's panel animations, drops
        // unsaved stickers or filters, and resets editMode2 to NONE. Exceptions from any branch
        // are swallowed.
        setControlsEnabled(false);
        // A null editMode2 opens the leave dialog; the ordinal() call below then throws, and the
        // catch ends the method.
        if (editMode2 == null) {
            showOptionsDialog();
        }
        try {
            // Cases are the ordinals of the active tool type
            int mode = editMode2.ordinal();
            // The ordinals are compared as plain numbers, so reordering ToolType changes which
            // branch runs for each tool.
            switch (mode) {
                // This ordinal stops the shared segmentation analyzer before the leave dialog
                // shows; a failing stop is only logged.
                case 36:
                    if (segmentationAnalyzer != null) {
                        try {
                            segmentationAnalyzer.stop();
                        } catch (Exception e) {
                            Log.e("EditImageActivity", "onDestroyStop analyzer failed: " + e.getMessage());
                        }
                    }
                    showOptionsDialog();
                    return;
                case 0:
                case 5:
                case 9:
                case 19:
                    break;
                // Light-ray back has three states. With no stickers the whole tool closes. With
                // stickers while the add button shows, the list is closed, so the stickers are
                // dropped and the tool closes. Otherwise the list is open over placed rays, and
                // back only slides the list away and restores the add button and effect list.
                case 43:
                    setControlsEnabled(false);
                    // If there is no sticker - out of lightRayLayout
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(lightRayLayout);
                        slideDown(bottomLayout);
                        addLightRayButton.setVisibility(View.GONE);
                        lightRayTitle.setVisibility(View.VISIBLE);
                        colorList.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(bottomMenu);
                        photoEditorView.setLocked(true);
                        editMode2 = ToolType.NONE;
                    } else {
                        if (addLightRayButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addLightRayButton.setVisibility(View.GONE);
                            lightRayTitle.setVisibility(View.VISIBLE);
                            colorList.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(lightRayLayout);
                            slideDown(bottomLayout);
                            slideUp(bottomMenu);
                            editMode2 = ToolType.NONE;
                        } else {
                            slideDown(lightRayLayout);
                            addLightRayButton.setVisibility(View.VISIBLE);
                            lightRayTitle.setVisibility(View.GONE);
                            colorList.setVisibility(View.VISIBLE);
                        }
                    }
                    fitCanvasToScreen();
                    return;
                // Brush back slides the brush panel away, restores the tool list and save row,
                // hides the brush buttons and turns the brush off. Then brushLayout is re-pinned
                // as in finishEditing. ConstraintSet side ids 1 to 4 are LEFT, RIGHT, TOP and
                // BOTTOM. Finally, strokes not yet saved are cleared.
                case 1:
                    setControlsEnabled(false);
                    slideDown(adjustPanel);
                    slideUp(bottomMenu);
                    showBottomBar();
                    brushUndoButton.setVisibility(View.GONE);
                    brushIcon.setVisibility(View.GONE);
                    eraseButton.setVisibility(View.GONE);
                    brushController.setBrushEnabled(false);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(adjustLayout);

                    if (!PremiumUtils.isPremium()) {
                        constraintSet.connect(brushLayout.getId(), 3, adjustLayout.getId(), 3, DimenUtils.dpToPx(getApplicationContext(), 50));
                    } else {
                        constraintSet.connect(brushLayout.getId(), 3, adjustLayout.getId(), 3, 0);
                    }

                    constraintSet.connect(brushLayout.getId(), 1, adjustLayout.getId(), 1, 0);

                    constraintSet.connect(brushLayout.getId(), 4, bottomMenu.getId(), 3, 0);
                    constraintSet.connect(brushLayout.getId(), 2, adjustLayout.getId(), 2, 0);

                    constraintSet.applyTo(adjustLayout);

                    brushController.clearBrush();
                    fitCanvasToScreen();
                    editMode2 = ToolType.NONE;
                    showBottomOverlay();
                    return;
                // Text back drops any placed text stickers instead of baking them in, slides the
                // text controls away, locks the canvas and clears busy.
                case 2:
                    setControlsEnabled(false);
                    if (!photoEditorView.getStickers().isEmpty()) {
                        photoEditorView.getStickers().clear();
                        photoEditorView.setHandlingSticker(null);
                    }
                    slideDown(bottomNav);
                    addTextButton.setVisibility(View.GONE);
                    photoEditorView.setHandlingSticker(null);
                    slideUp(bottomMenu);
                    photoEditorView.setLocked(true);
                    fitCanvasToScreen();
                    editMode2 = ToolType.NONE;
                    busy = false;
                    return;
                // Leaving adjust resets the controller's filter, hides the compare button and the
                // adjust panel, and returns to the tool list.
                case 12:
                    brushController.setFilter("");
                    eraseButton2.setVisibility(View.GONE);
                    slideDown(bottomPanel);
                    slideUp(bottomMenu);
                    fitCanvasToScreen();
                    editMode2 = ToolType.NONE;
                    return;
                // Leaving the filter panel resets the filter, hides the compare button and empties
                // the thumbnail list, telling the list adapter so it redraws empty.
                case 7:
                    slideUp(bottomMenu);
                    filterLayout.setVisibility(View.GONE);
                    fitCanvasToScreen();
                    brushController.setFilter("");
                    backButton2.setVisibility(View.GONE);
                    thumbnails.clear();
                    filterList2.getAdapter().notifyDataSetChanged();
                    editMode2 = ToolType.NONE;
                    return;
                case 4:
                    showOptionsDialog();
                    return;
                // Sticker back uses the same three states as the light-ray branch, with the
                // sticker list, the sticker panel and its three slider tabs.
                case 10:
                    setControlsEnabled(false);
                    // If there is no sticker - out of stickerLayout
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(stickerLayout);
                        slideDown(stickerPanel);
                        addStickerButton.setVisibility(View.GONE);
                        stickerTab.setVisibility(View.VISIBLE);
                        stickerOpacityButton.setVisibility(View.GONE);
                        stickerHueButton.setVisibility(View.GONE);
                        stickerContrastButton.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(bottomMenu);
                        photoEditorView.setLocked(true);
                        editMode2 = ToolType.NONE;
                    } else {
                        if (addStickerButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addStickerButton.setVisibility(View.GONE);
                            stickerTab.setVisibility(View.VISIBLE);
                            stickerOpacityButton.setVisibility(View.GONE);
                            stickerHueButton.setVisibility(View.GONE);
                            stickerContrastButton.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(stickerLayout);
                            slideDown(stickerPanel);
                            slideUp(bottomMenu);
                            editMode2 = ToolType.NONE;
                        } else {
                            slideDown(stickerLayout);
                            addStickerButton.setVisibility(View.VISIBLE);
                            stickerTab.setVisibility(View.GONE);
                            stickerOpacityButton.setVisibility(View.VISIBLE);
                            stickerHueButton.setVisibility(View.VISIBLE);
                            stickerContrastButton.setVisibility(View.VISIBLE);
                        }
                    }
                    fitCanvasToScreen();
                    return;
                // Tattoo back uses the same three states, with the tattoo list, panelBlend and the
                // tattoo tabs.
                case 11:
                    setControlsEnabled(false);
                    // If there is no sticker - out of tattooLayout
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(tattooLayout);
                        slideDown(panelBlend);
                        addTattooButton.setVisibility(View.GONE);
                        tabTitleOne.setVisibility(View.VISIBLE);
                        opacityTab.setVisibility(View.GONE);
                        hueTab.setVisibility(View.GONE);
                        tabTitleThree.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(bottomMenu);
                        photoEditorView.setLocked(true);
                        editMode2 = ToolType.NONE;
                    } else {
                        if (addTattooButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addTattooButton.setVisibility(View.GONE);
                            tabTitleOne.setVisibility(View.VISIBLE);
                            opacityTab.setVisibility(View.GONE);
                            hueTab.setVisibility(View.GONE);
                            tabTitleThree.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(tattooLayout);
                            slideDown(panelBlend);
                            slideUp(bottomMenu);
                            editMode2 = ToolType.NONE;
                        } else {
                            slideDown(tattooLayout);
                            addTattooButton.setVisibility(View.VISIBLE);
                            tabTitleOne.setVisibility(View.GONE);
                            opacityTab.setVisibility(View.VISIBLE);
                            hueTab.setVisibility(View.VISIBLE);
                            tabTitleThree.setVisibility(View.VISIBLE);
                        }
                    }
                    fitCanvasToScreen();
                    return;
                // Leaving the overlay tool resets the filter, hides its compare button, empties
                // filterBitmaps and slides the overlay panel away.
                case 13:
                    brushController.setFilter("");
                    compareOverlayImage.setVisibility(View.GONE);
                    filterBitmaps.clear();
                    slideUp(bottomMenu);
                    slideDown(overlayLayout);
                    fitCanvasToScreen();
                    overlayRecyclerView.getAdapter().notifyDataSetChanged();
                    editMode2 = ToolType.NONE;
                    return;
                case 15:
                case 16:
                case 17:
                    showOptionsDialog();
                    return;
                // Only ordinals with no branch reach the platform back action, which finishes the
                // activity.
                default:
                    super.onBackPressed();
                    return;
            }
            // Reached only by the ordinals that break out of the switch: 0, 5, 9 and 19.
            showOptionsDialog();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the taps of the CLICK_IDS views and the main undo and redo. Close buttons reset
        // editMode and stickerMode and go through onBackPressed. Save buttons bake the panel's
        // work into the canvas and close it. Tab buttons pick what the sticker and tattoo sliders
        // change. Main undo and redo move through historyBitmaps.
        int id = v.getId();
        if (id == ViewIds.imgCloseAdjust || id == ViewIds.imgCloseBrush || id == ViewIds.imgCloseFilter || id == ViewIds.imgCloseOverlay
                || id == ViewIds.imgCloseSticker || id == ViewIds.imgCloseStickerTatoo || id == ViewIds.imgCloseStickerLightRay || id == ViewIds.imgCloseText) {
            editMode = 1;
            stickerMode = 1;
            try {
                filterAdvanceIcon.setVisibility(View.GONE);
            } catch (Exception e) {

            }
            fitCanvasToScreen();
            setControlsEnabled(false);
            onBackPressed();
        } else if (id == ViewIds.imgSaveAdjust) {
            // FilterBitmapTask turns the live adjust state into a plain bitmap in the background
            // and applies it; the panel closes at once without waiting for it.
            new FilterBitmapTask().execute();
            eraseButton2.setVisibility(View.GONE);
            slideDown(bottomPanel);
            slideUp(bottomMenu);
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveBrush) {
            setControlsEnabled(false);
            setProgressVisible(true);
            // Called on the UI thread, runOnUiThread runs finishEditing at once. It bakes the
            // strokes, and it also hides the overlay that was just shown.
            runOnUiThread(() -> EditImageActivity.finishEditing(EditImageActivity.this));
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveFilter) {
            new FilterBitmapTask().execute();
            backButton2.setVisibility(View.GONE);
            slideDown(filterLayout);
            slideUp(bottomMenu);
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveOverlay) {
            new FilterBitmapTask().execute();
            slideDown(overlayLayout);
            slideUp(bottomMenu);
            compareOverlayImage.setVisibility(View.GONE);
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveSticker) {
            setControlsEnabled(false);
            editMode = 1;
            stickerMode = 1;
            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            adjustSeekBar2.setVisibility(View.GONE);
            addStickerButton.setVisibility(View.GONE);

            // A capture is taken only when stickers exist. With none, the panel just closes and
            // the canvas stays as it was.
            if (!photoEditorView.getStickers().isEmpty()) {
                new CaptureGlTask().execute();
            }

            // Set Layout Animation
            slideUp(stickerLayout);
            slideDown(stickerPanel);
            slideUp(bottomMenu);
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveStickerTatoo) {
            setControlsEnabled(false);
            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            adjustSeekBar.setVisibility(View.GONE);
            addTattooButton.setVisibility(View.GONE);

            if (!photoEditorView.getStickers().isEmpty()) {
                new CaptureGlTask().execute();
            }

            // Set Layout Animation
            slideUp(tattooLayout);
            slideDown(panelBlend);
            slideUp(bottomMenu);
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveStickerLightRay) {
            setControlsEnabled(false);
            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            adjustSeekBar3.setVisibility(View.GONE);
            addLightRayButton.setVisibility(View.GONE);

            if (!photoEditorView.getStickers().isEmpty()) {
                // The light-ray save captures through the view's drawing cache
                // (CaptureDrawingTask), not the GL capture used for stickers, tattoos and text.
                new CaptureDrawingTask().execute();
            }

            // Set Layout Animation
            slideUp(lightRayLayout);
            slideDown(bottomLayout);
            slideUp(bottomMenu);
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveText) {
            try {
                setControlsEnabled(false);
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setLocked(true);
                addTextButton.setVisibility(View.GONE);

                if (!photoEditorView.getStickers().isEmpty()) {
                    new CaptureGlTask().execute();
                }

                // Set Layout Animation
                slideDown(bottomNav);
                slideUp(bottomMenu);
                fitCanvasToScreen();
                editMode2 = ToolType.NONE;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == ViewIds.redo) {
            brushController.redo();
        } else if (id == ViewIds.undo) {
            brushController.undo();
        } else if (id == ViewIds.opacity) {
            adjustSeekBar.setVisibility(View.VISIBLE);
            // adjustMode and sizeA change together, so the tattoo slider and addSticker see the
            // same tab.
            adjustMode = sizeA = 1;
            opacityTab.setBackgroundResource(DrawableIds.border_bottom);
            opacityTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
            hueTab.setBackgroundResource(0);
            hueTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
            tabTitleThree.setBackgroundResource(0);
            tabTitleThree.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        } else if (id == ViewIds.hue) {
            adjustSeekBar.setVisibility(View.VISIBLE);
            adjustMode = sizeA = 2;
            opacityTab.setBackgroundResource(0);
            opacityTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
            hueTab.setBackgroundResource(DrawableIds.border_bottom);
            hueTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
            tabTitleThree.setBackgroundResource(0);
            tabTitleThree.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        } else if (id == ViewIds.opacity_sticker) {
            // Only sizeB changes here. The sticker slider reads it on its next move; the slider's
            // current position is left as is.
            sizeB = 1;
            adjustSeekBar2.setVisibility(View.VISIBLE);
            stickerOpacityButton.setBackgroundResource(DrawableIds.border_bottom);
            stickerOpacityButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
            stickerHueButton.setBackgroundResource(0);
            stickerHueButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
            stickerContrastButton.setBackgroundResource(0);
            stickerContrastButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        } else if (id == ViewIds.hue_sticker) {
            sizeB = 2;
            adjustSeekBar2.setVisibility(View.VISIBLE);
            stickerOpacityButton.setBackgroundResource(0);
            stickerOpacityButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
            stickerHueButton.setBackgroundResource(DrawableIds.border_bottom);
            stickerHueButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
            stickerContrastButton.setBackgroundResource(0);
            stickerContrastButton.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        } else if (id == ViewIds.img_undo_main) {
            // Steps back one entry and shows it, and previewImage follows. Nothing is removed, so
            // redo can move forward again until the next applyBitmap drops the later entries.
            if (historyBitmaps.size() > 1 && selectedIndex > 0) {
                selectedIndex--;
                photoEditorView.setImageSource(historyBitmaps.get(selectedIndex));
                previewImage.setImageBitmap(historyBitmaps.get(selectedIndex));
                updateUndoRedoButtons();
                showBottomOverlay();
            }
        } else if (id == ViewIds.img_redo_main) {
            // Steps forward one entry while a later one exists.
            if (historyBitmaps.size() > 1 && selectedIndex < historyBitmaps.size() - 1) {
                selectedIndex++;
                photoEditorView.setImageSource(historyBitmaps.get(selectedIndex));
                updateUndoRedoButtons();
                showBottomOverlay();
            }
        }
    }

    /**
     * Turns the live filter or adjust state on the GL view into an ordinary bitmap so it can join
     * the history. onPostExecute stores it with applyBitmap and then resets the view's filter
     * effect.
     */
    public class FilterBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array, because the lambda may only capture effectively final locals;
            // the callback writes the bitmap into it.
            final Bitmap[] result = {null};

            // captureBitmap delivers its result through the callback, so the worker thread polls
            // every 100 ms until a bitmap arrives.
            photoEditorView.captureBitmap(bmp -> result[0] = bmp);

            // Waits until the editor view delivers the rendered bitmap
            while (result[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return result[0];
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
            photoEditorView.setFilterEffect("");
            setProgressVisible(false);
        }
    }

    /**
     * Prepares the current bitmap and opens the motion editor.
     */
    public class LaunchMotionTask extends AsyncTask<Void, String, Void> {

        @Override
        public Void doInBackground(Void... params) {
            EditImageActivity activity = EditImageActivity.this;
            // MainApp.sharedBitmap is the hand-off to EditMotionImageActivity. The bitmap is first
            // scaled so that its longer side is exactly 1000 px.
            MainApp.sharedBitmap = EditImageActivity.prepareMotionBitmap(activity, activity.photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void s) {
            // When the motion screen hands a bitmap back through MainApp.pendingBitmap, onResume
            // applies it here as a new step.
            Intent intent2 = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            startActivity(intent2);
            setProgressVisible(false);
        }

    }
    public ImageView advanceFilterIcon;
    public RelativeLayout saveLightrayLayout;
    public ImageView compareMainImage;
    public ImageView saveIcon;
    /**
     * Paused and resumed with the activity. Each value its listener reports is stored in
     * overlayHelper.
     */
    public LifecycleHelper animator;
    public RelativeLayout colorSplashLayout;
    public boolean brushEnabled;
    public RecyclerView blendModeFilterList;
    public AdjustAdapter effectHelper;
    public ImageView cornerIcon;
    public ImageView backIcon;
    /**
     * The LoadingDialog checkPeople shows. cutPeople and ApplyFilterTask dismiss it on the
     * outcomes they handle.
     */
    public LoadingDialog bottomSheetHelper;
    public RelativeLayout canvasLayout;
    public ImageView maskIcon;
    public GraphicOverlay graphicOverlay2;
    /**
     * Shared thumbnails for the filter list, the colour-splash tool and the background colour
     * dialog. Each user clears and refills it before use.
     */
    public List<Bitmap> thumbnailBitmaps = new ArrayList<>();

    /**
     * Hands the current bitmap to RemoveObjectDialog. Its callback applies the result, clears
     * editMode2 and clears maskRenderer. The overlay is toggled through setProcessing, which only
     * forwards to setProgressVisible.
     */
    public class RemoveObjectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            RemoveObjectDialog editor = new RemoveObjectDialog(bitmap, EditImageActivity.this, EditImageActivity.this);
            editor.setCallback(result -> {
                applyBitmap(EditImageActivity.this, result);
                setEditMode(EditImageActivity.this, ToolType.NONE);
                setSkyDialog(EditImageActivity.this, null);
            });
            editor.show(getSupportFragmentManager(), "RemoveObjectNew");
            setProcessing(false);
        }

        @Override
        public void onPreExecute() {
            setProcessing(true);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the editor, then decides what to open from the launch intent. Each
        // TYPE_SELECT_SKY value loads SELECTED_PHOTOS with Glide and sends it straight to one
        // tool. Separately, the canvas photo itself comes from the shape branch or LoadImageTask
        // at the end.
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_edit_image);
        // initViews binds the views and their alias fields, and everything below relies on those
        // fields being set.
        initViews();
        saveLightrayLayout = findViewById(R.id.rl_save_lightray_new);
        advanceFilterIcon = findViewById(R.id.img_filter_advance_s);

        blendModeFilterList = findViewById(R.id.lv_filter_art);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        blendModeFilterList.setLayoutManager(layoutManager1);
        filterItems.clear();
        // Replacing the list after clear leaves the adapter with the new list built here.
        filterItems = getBlendModeItems();
        artFilterAdapter = new ArtFilterAdapter(filterItems, this);
        artFilterAdapter.setListener(this);
        blendModeFilterList.setAdapter(artFilterAdapter);

        graphicOverlay2 = findViewById(R.id.previewOverlay3);
        maskIcon = findViewById(R.id.img_test_sky_eidt);
        graphicOverlay = findViewById(R.id.previewOverlay2);

        fontSelector = new FontSelector(this, this);
        brushEnabled = AppPrefs.isBrushEnabled();
        // Registered once here; from then on the native filter library asks this callback for
        // asset images by name.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        // Below API 26 the keyboard is kept from resizing or panning the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        bottomMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomMenu.setAdapter(fontSelector);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(stickerHelper);
        stickerHelper.setListener(this);
        filterList2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList2.setHasFixedSize(true);

        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setHasFixedSize(true);

        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setHasFixedSize(true);
        effectHelper = new AdjustAdapter(getApplicationContext(), this);
        filterList.setAdapter(effectHelper);
        colorBrushList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorBrushList.setHasFixedSize(true);
        colorBrushList.setAdapter(new BrushColorAdapter(getApplicationContext(), this));
        brushList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brushList.setHasFixedSize(true);
        brushList.setAdapter(new BrushAdapter(getApplicationContext(), this));
        // The PhotoEditor drives drawing and filters on photoEditorView. Scalable lets the canvas
        // be zoomed. This activity receives its view events.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        builder.setScalable(true);
        brushController = builder.build();
        brushController.setOnPhotoEditorListener(this);
        setProgressVisible(false);
        // All sliding panels start transparent. hidePanels, posted after the first layout, moves
        // them down by their measured heights, and resetPanelAlpha makes them opaque one second
        // later, so they are not seen in place before the move.
        adjustPanel.setAlpha(0.0f);
        adjustLayout.setAlpha(0.0f);
        filterLayout.setAlpha(0.0f);
        stickerPanel.setAlpha(0.0f);
        panelBlend.setAlpha(0.0f);
        bottomLayout.setAlpha(0.0f);
        bottomNav.setAlpha(0.0f);
        overlayLayout.setAlpha(0.0f);
        colorPickerHelper = new GPUImage(this);
        // For these panels slideUp only resets the translation; only the bottom tool list also
        // brings back the save row.
        slideUp(filterLayout);
        filterLayout.setVisibility(View.GONE);
        slideUp(adjustPanel);
        adjustPanel.setVisibility(View.GONE);
        bottomSheetHelper = new LoadingDialog(this);

        // post waits for the root's first layout pass, when getHeight returns real sizes for
        // slideDown.
        findViewById(R.id.activitylayout).post(() -> hidePanels(EditImageActivity.this));
        new Handler().postDelayed(() -> resetPanelAlpha(EditImageActivity.this), 1000);
        EditorPrefs.setEditCount(getApplicationContext(), 0);
        animator = new LifecycleHelper(EditImageActivity.this);
        animator.setListener(value -> setOverlayHelper(EditImageActivity.this, value));
        instance = EditImageActivity.this;
        savedState = getIntent().getExtras();
        // ActivityGuard decides whether the host activity may stay; if not, it is finished here.
        if (!ActivityGuard.isValid(hostActivity)) {
            hostActivity.finish();
        }
        // Each TYPE_SELECT_SKY value opens the picked photo directly in one tool
        if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 4) {
            // The sky route needs a foreground. Without a stored one, the people check runs first
            // and ends in the sky cutout. With one, the photo is only shown.
            if (getIntent().getStringExtra("SELECTED_PHOTOS") != null) {
                Glide.with(this)
                        .asBitmap()
                        .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }


                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (getOriginalBitmap(EditImageActivity.this) == null) {
                                    checkPeople(EditImageActivity.this, resource, ToolType.SKY);
                                } else {
                                    showBitmap(EditImageActivity.this, resource);
                                }

                            }
                        });
            }
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 5) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            applyEffect(EditImageActivity.this, ToolType.SPIRAL, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 6) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            applyEffect(EditImageActivity.this, ToolType.PORTRAIT, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 7) {
            // The filter route builds 150x150 thumbnails of the photo and opens the filter panel.
            // The canvas photo itself still comes from LoadImageTask below.
            fitCanvasToScreen();
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            setEditMode(EditImageActivity.this, ToolType.FILTER);
                            thumbnailBitmaps.clear();
                            thumbnailBitmaps.addAll(FilterUtils.getFilterThumbnails(ThumbnailUtils.extractThumbnail(resource, 150, 150)));
                            try {
                                if (thumbnailBitmaps != null && thumbnailBitmaps.size() > 0) {
                                    FilterThumbAdapter thumbnailAdapter =
                                            new FilterThumbAdapter(thumbnailBitmaps, EditImageActivity.this, getApplicationContext(), FilterUtils.getFilterNames(), FilterThumbAdapter.selectedIndex);
                                    filterList2.setAdapter(thumbnailAdapter);
                                    filterLayout.setVisibility(View.VISIBLE);
                                    backButton2.setVisibility(View.VISIBLE);
                                    filterIntensitySeekBar.setProgress(100);
                                }
                                setProcessing(false);
                            } catch (Exception e) {
                                Log.e("sadfasdfe", "asdfe");
                            }
                        }

                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 8) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // The list order matches SplashDialog's arguments: the photo, no
                            // second image, and an overlay from FilterUtils, with the flag true.
                            // Value 11 passes a blurred copy in the second slot instead, with
                            // false.
                            List<Bitmap> bitmapList = new ArrayList<>();
                            bitmapList.add(resource);
                            bitmapList.add(FilterUtils.createOverlay(resource));

                            SplashDialog.newInstance(EditImageActivity.this, bitmapList.get(0),
                                    null, bitmapList.get(1), EditImageActivity.this, true);
                            setProcessing(false);
                        }


                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 9) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            applyEffect(EditImageActivity.this, ToolType.DOUBLE, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 10) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            applyEffect(EditImageActivity.this, ToolType.MOTION, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 11) {

            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            List<Bitmap> bitmapList = new ArrayList<>();
                            bitmapList.add(resource);
                            bitmapList.add(FilterUtils.blur(resource, 3));

                            SplashDialog.newInstance(EditImageActivity.this, bitmapList.get(0), bitmapList.get(1), null,
                                    EditImageActivity.this, false);

                            setProcessing(false);
                        }

                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 12) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            applyEffect(EditImageActivity.this, ToolType.DRIP, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 13) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // This uses the instance form of applyEffect, which does the same as
                            // the static one used for value 6.
                            applyEffect(ToolType.PORTRAIT, resource);
                            setProcessing(false);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 14) {
            colorSplashLayout.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            applyEffect(EditImageActivity.this, ToolType.COLOR_SP, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 15) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The frame fragment is stored in filterAdapter, the field
                            // onActivityResult checks first, so photos picked inside the frame
                            // tool reach it.
                            setImageFilter(EditImageActivity.this, new AddFrameFragment(resource, resource, EditImageActivity.this, EditImageActivity.this));
                            getImageFilter(EditImageActivity.this).setFrameCallback(EditImageActivity.this);
                            getImageFilter(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                            setProcessing(false);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 19) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            CartoonDialog.show(EditImageActivity.this, resource, EditImageActivity.this, EditImageActivity.this);
                            setProcessing(false);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 20) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The text route sets the photo as the canvas, opens the text controls
                            // over a hidden save row with zoom off, and creates the sticker
                            // listener that adds text.
                            setEditMode(EditImageActivity.this, ToolType.TEXT);
                            photoEditorView.setImageSource(resource);
                            setBusy(EditImageActivity.this, true);
                            slideDown(bottomMenu);
                            slideUp(getTextPanel(EditImageActivity.this));
                            photoEditorView.setZoomEnabled(false);
                            getToolsPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                            initStickerListener();
                            getTextControls(EditImageActivity.this).setVisibility(View.VISIBLE);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 21) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The tattoo route marks the tool as opened from the launch intent, so
                            // sticker changes also move the bottom nav and tool list.
                            setEditMode(EditImageActivity.this, ToolType.STICKER_TATTOO);
                            setStickerMode(EditImageActivity.this, true);
                            slideDown(bottomMenu);
                            slideUp(getTattooPanel(EditImageActivity.this));
                            getTattooPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                            getToolsPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                            photoEditorView.setZoomEnabled(false);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 22) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The sticker route shows the photo and opens the sticker panel with
                            // zoom off and the save row hidden.
                            setEditMode(EditImageActivity.this, ToolType.STICKER);
                            photoEditorView.setImageSource(resource);
                            slideDown(bottomMenu);
                            slideUp(getStickerPanel(EditImageActivity.this));
                            getStickerPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                            getToolsPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                            photoEditorView.setZoomEnabled(false);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 23) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The crop route opens CropDialog; its saved result returns through
                            // onCropSaved.
                            CropDialog.show(EditImageActivity.this, EditImageActivity.this, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 24) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The blur route passes the photo and a FilterUtils blur of it at 5 to
                            // BlurDialog.
                            Bitmap blurredBitmap = FilterUtils.blur(resource, 5);
                            BlurDialog.show(EditImageActivity.this, EditImageActivity.this, resource, blurredBitmap);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 25) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The mosaic route passes a FilterUtils mask and a blur at 8 of the
                            // photo to MosaicDialog.
                            List<Bitmap> listMask = new ArrayList<>();
                            listMask.add(FilterUtils.createMask(resource));
                            listMask.add(FilterUtils.blur(resource, 8));
                            MosaicDialog.newInstance(EditImageActivity.this, listMask.get(0), listMask.get(1), EditImageActivity.this);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 26) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The brush route mirrors onToolSelected's BRUSH case. It marks the
                            // tool as opened from the launch intent, opens the brush panel on the
                            // draw tab with drawing on, and re-pins brushLayout above the brush
                            // panel.
                            setEditMode(EditImageActivity.this, ToolType.BRUSH);
                            photoEditorView.setImageSource(resource);
                            slideDown(bottomMenu);
                            slideUp(getBrushPanel(EditImageActivity.this));
                            setBrushMode(EditImageActivity.this, true);
                            getBrushPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                            showBottomBar();
                            showAdjustTab();
                            brushController.setBrushDrawingMode(true);
                            setProgressVisible(EditImageActivity.this, true);
                            ConstraintSet componentchain = new ConstraintSet();
                            componentchain.clone(getRootLayout(EditImageActivity.this));
                            if (!PremiumUtils.isPremium()) {
                                componentchain.connect(brushLayout.getId(), 3, getRootLayout(EditImageActivity.this).getId(),
                                        3, DimenUtils.dpToPx(getApplicationContext(), 50));
                            } else {
                                componentchain.connect(brushLayout.getId(), 3, getRootLayout(EditImageActivity.this).getId(),
                                        3, 0);
                            }
                            // Pin the brush layout to the root's sides and above the brush panel
                            componentchain.connect(brushLayout.getId(), 1, getRootLayout(EditImageActivity.this).getId(),
                                    1, 0);
                            componentchain.connect(brushLayout.getId(), 4, getBrushPanel(EditImageActivity.this).getId(),
                                    3, 0);
                            componentchain.connect(brushLayout.getId(), 2, getRootLayout(EditImageActivity.this).getId(),
                                    2, 0);
                            componentchain.applyTo(getRootLayout(EditImageActivity.this));
                            brushController.setBrushType(1);
                            fitCanvasToScreen();
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 27) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The glitch route opens PictureEffectActivity as a dialog; applying
                            // stores the result and resets the tool, while cancel does nothing.
                            PictureEffectActivity fragment = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, resource);
                            fragment.setListener(new PictureEffectActivity.Listener() {
                                @Override
                                public void onCancel() {


                                }

                                @Override
                                public void onApply(Bitmap bm) {
                                    applyBitmap(EditImageActivity.this, bm);
                                    setEditMode(EditImageActivity.this, ToolType.NONE);
                                    setSkyDialog(EditImageActivity.this, null);
                                }
                            });

                            fragment.show(getSupportFragmentManager(), "GLITCH");
                        }
                    });
        }
        else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 29) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The watercolor route passes the photo with this activity as both
                            // listeners.
                            WatercolorDialog.show(EditImageActivity.this, resource, EditImageActivity.this, EditImageActivity.this);
                        }
                    });
        }
        else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 30) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            applyEffect(EditImageActivity.this, ToolType.SKETCH, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 31) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The art route also leaves the photo in MainApp.sharedBitmap before
                            // opening the tool.
                            MainApp.sharedBitmap = resource;
                            applyEffect(EditImageActivity.this, ToolType.ART_IMAGE, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 33) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The motion route scales the photo so its longer side is exactly 1000
                            // px and starts the motion screen directly.
                            MainApp.sharedBitmap = prepareMotionBitmap(EditImageActivity.this, resource);
                            startActivity(new Intent(EditImageActivity.this, EditMotionImageActivity.class));
                        }
                    });
        }
        else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 35) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            applyEffect(EditImageActivity.this, ToolType.SKETCH_IMAGE, resource);
                        }
                    });
        }
        else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 36) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // SDK_INT above 29 means API 30 and newer. Those devices always get
                            // RemoveObjectDialog. The file-based ObjectRemoverDialog runs only on API 29
                            // or lower, and only when the legacy remover pref is on.
                            if (Build.VERSION.SDK_INT > 29 || !AppPrefs.isLegacyRemoverEnabled()) {
                                // This route matches onToolSelected's remove-object case, so both
                                // entry points choose the remover by the same rule.
                                android.util.Log.d("EditImageActivity", "onToolSelected: android > 11");
                                RemoveObjectDialog editor = new RemoveObjectDialog(resource, EditImageActivity.this, EditImageActivity.this);
                                editor.setCallback(data -> {
                                    applyBitmap(EditImageActivity.this, data);
                                    setEditMode(EditImageActivity.this, ToolType.NONE);
                                    setSkyDialog(EditImageActivity.this, null);

                                });
                                editor.show(getSupportFragmentManager(), "RemoveObjectNew");
                                setProcessing(false);
                            }
                            else {
                                android.util.Log.d("EditImageActivity", "onToolSelected: android < 11");
                                // The file-based remover takes a path, so the photo is saved
                                // first. Its result goes onto the view directly, not through
                                // applyBitmap, and the temporary file is deleted after.
                                String filePath = "file://" + ImageSaver.save(resource, 0);
                                ObjectRemoverDialog editor = new ObjectRemoverDialog(EditImageActivity.this, EditImageActivity.this, filePath);
                                editor.setListener(new ObjectRemoverDialog.Listener() {
                                    @Override
                                    public void onResult(Bitmap bm, String fileName) {
                                        photoEditorView.setImageSource(bm);
                                        setEditMode(EditImageActivity.this, ToolType.NONE);
                                        try {
                                            new File(fileName).delete();
                                        }
                                        catch (Exception e)
                                        {

                                        }
                                    }
                                });
                                editor.show(getSupportFragmentManager(), "REMOVE_PROJECT");
                                setProcessing(false);

                            }
                        }
                    });
        }
        else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 37) {
            Glide.with(this)
                    .asBitmap()
                    .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // The colorize route. On the first use it shows the intro instead and
                            // clears the flag. Later runs verify the prototxt, and if that passes,
                            // the weights. Both passing opens DialogColorize. Failing weights
                            // offer the second download, and a failing prototxt offers the package
                            // download, each only with more than 300 MB free.
                            if (AppPrefs.isFirstColorize()) {
                                showEditorDialog(EditImageActivity.this);
                                AppPrefs.setFirstColorize(false);
                            }
                            else {


                                setProcessing(true);
                                setModelPath(EditImageActivity.this, ModelFiles.getModelDir(EditImageActivity.this) + File.separator + getColorPrototxtName());
                                // A ModelFiles.verify result of 0 counts as a pass.
                                if (ModelFiles.verify(getSavedImagePath(EditImageActivity.this), "7229F469D24645A7F1E3C47C67E7BD15") == 0) {
                                    setWeightsPath(EditImageActivity.this, ModelFiles.getModelDir(EditImageActivity.this) + File.separator + getColorCaffemodelName());
                                    String s = getSavedImageName(EditImageActivity.this);
                                    Log.e("asdfadfafeeadfe", s + "              s");


                                if (ModelFiles.verify(getSavedImageName(EditImageActivity.this), "6EF9D30CEFD880BAABEB5E1847FB20BE") == 0) {


                                    runOnUiThread(() -> {
                                        setProcessing(false);
                                        setColorDialog(EditImageActivity.this, new DialogColorize(EditImageActivity.this, bitmap, EditImageActivity.this));
                                        getColorDialog(EditImageActivity.this).setListener(new ColorizeResultListener(this));
                                        getColorDialog(EditImageActivity.this).show(getSupportFragmentManager(), "Fragment_colorize");
                                        Log.d("EditImageActivity", "onResourceReady: abc");
                                    });


                                } else {
                                    runOnUiThread(() -> {
                                        // getFreeSpaceMb measures the app's external files
                                        // directory, in whole megabytes.
                                        if (EditImageActivity.this.getFreeSpaceMb() > 300) {
                                            showDownloadDialog(EditImageActivity.this, getResources().getString(R.string.downlaod_data_2_for_colorize), "continueWithDownloadingNeural2a");

                                        } else {
                                            showMessageDialog(EditImageActivity.this, getResources().getString(R.string.free_memory));
                                        }


                                    });
                                }
                            } else {

                                runOnUiThread(() -> {
                                    setProcessing(false);
                                    if (EditImageActivity.this.getFreeSpaceMb() > 300) {

                                        showDownloadDialog(EditImageActivity.this, getResources().getString(R.string.downlaod_data_for_colorize), "continueWithDownloadingNeural1");
                                    } else {
                                        showMessageDialog(EditImageActivity.this, getResources().getString(R.string.free_memory));
                                    }

                                });

                            }
                            }
                        }
                    });
        }

        // This is independent of TYPE_SELECT_SKY. A shape request draws the picked image clipped
        // to a shape into a bitmap and makes it the canvas. Every other launch loads
        // SELECTED_PHOTOS from the extras with LoadImageTask.
        if (getIntent().getIntExtra("type_shape_image", 1) == 2) {
            ShapeData data = (ShapeData) getIntent().getSerializableExtra("shape_bitmap");
            String path = data.getPath();
            int value = data.getShape();
            ShapesImage imageShape = new ShapesImage(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int margin = 5;
            layoutParams.setMargins(margin, margin, margin, margin);
            imageShape.setLayoutParams(layoutParams);
            imageShape.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageShape.setImageURI(Uri.parse(path));
            imageShape.setShapeDrawable(value);
            // captureScreenshot draws the view into a bitmap of the view's measured size, and that
            // bitmap becomes the canvas image.
            photoEditorView.setImageSource(captureScreenshot(imageShape));
            fitCanvasToScreen();
        } else {
            InterstitialAdManager.getInstance().showInterstitialEveryN(hostActivity, 2);

            new LoadImageTask().execute(savedState.getString("SELECTED_PHOTOS"));
        }

        // These views are bound after the load task starts; previewImage follows the main undo.
        previewImage = findViewById(R.id.img_test_1);
        cornerIcon = findViewById(R.id.img_test_2);
        cropButton = findViewById(R.id.img_test_3);
        canvasLayout = findViewById(R.id.rl_save_lightray_new);
    }

    @Override
    public void onDestroy() {
        // The analyzer is static, so it is stopped here rather than left running after this
        // screen; a failing stop is only logged.
        super.onDestroy();
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (Exception e) {
                Log.e("EditImageActivity", "onDestroyStop analyzer failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The lifecycle helper is paused with the activity and resumed in onResume.
        animator.pause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // If AppVerifier fails, System.exit ends the whole process, not just this screen.
        if (!AppVerifier.isVerified(activityContext)) {
            System.exit(0);
        }
        animator.resume();
        Log.e("onResumeStatus","onResum");
        // A bitmap another screen left in MainApp.pendingBitmap is applied half a second later and
        // the slot cleared, so it lands in the history once.
        if(MainApp.pendingBitmap != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                restoreBitmap(MainApp.pendingBitmap);
                MainApp.pendingBitmap =null;
            }, 500);
        }
    }

    /**
     * Animates translationY from 0 to the view's current height, moving it down out of its place.
     * The height is read now, so a view not yet laid out (height 0) does not move.
     */
    public void slideDown(View view) {
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", 0f, view.getHeight());
        slideUp.start();
    }

    /**
     * Animates translationY from the view's height back to 0, bringing a hidden panel into place.
     */
    public void slideUp(View view) {
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f);
        slideDown.start();
        // The top bar, which a panel hides when it opens, comes back with the tool list.
        if (view == bottomMenu) showBottomBar();
    }

    
    /**
     * Called by name when the package zip finishes downloading. The unzip and merge run on
     * LoadingTask's worker thread.
     */
    public void unzipFileAfterDownload() {
        LoadingTask tsfDownloadAsyncTask = new LoadingTask();
        Void[] voidArr = new Void[0];
        tsfDownloadAsyncTask.execute(voidArr);
    }

    
    /**
     * Posted from onCreate after the first layout. Each tool panel is moved down by its own
     * height, out of sight, until its tool slides it up.
     */
    public static void hidePanels(EditImageActivity activity) {
        activity.slideDown(activity.adjustPanel);
        activity.slideDown(activity.bottomPanel);
        activity.slideDown(activity.filterLayout);
        activity.slideDown(activity.stickerPanel);
        activity.slideDown(activity.panelBlend);
        activity.slideDown(activity.bottomLayout);
        activity.slideDown(activity.bottomNav);
        activity.slideDown(activity.overlayLayout);
    }

    // Hàm helper cho Setter
    public static Bitmap setCurrentBitmap(EditImageActivity activity, Bitmap bitmap) {
        // Both fields get the same bitmap. After segmentation, the foreground is both the cache
        // applyEffect checks and the second image the tool dialogs get.
        activity.currentBitmap = activity.originalBitmap = bitmap;
        return bitmap;
    }

    // Hàm helper cho Setter
    public static boolean setProcessing(EditImageActivity activity, boolean processing) {
        // Unlike the instance setProcessing, which toggles the loading overlay, this static form
        // only stores the flag in hasTouched.
        activity.hasTouched = processing;
        return processing;
    }

    public static void setProgressVisible(EditImageActivity activity, boolean loading) {
        activity.setProgressVisible(loading);
    }

    public static void showBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.displayBitmap(bitmap);
    }

    /**
     * Writes busy and returns the value, so callers can use it in an expression.
     */
    public static boolean setBusy(EditImageActivity activity, boolean busy) {
        activity.busy = busy;
        return busy;
    }

    /**
     * The sticker packs in pager order. Each name is also the folder findSavedItem looks for under
     * the sticker category. Every entry starts with StickerCategory's flags as (true, false), and
     * loadStickerItems updates the packs already on the device.
     */
    public final ArrayList<StickerCategory> getStickerItems() {
        ArrayList sizeDataSticker = new ArrayList();
        sizeDataSticker.add(new StickerCategory("StickerAvatar", StickerAssets.AVATAR, true, false));
        sizeDataSticker.add(new StickerCategory("StickerBaby", StickerAssets.BABY, true, false));
        sizeDataSticker.add(new StickerCategory("StickerBirthday", StickerAssets.BIRTHDAY, true, false));
        sizeDataSticker.add(new StickerCategory("StickerCat", StickerAssets.CAT, true, false));

        sizeDataSticker.add(new StickerCategory("StickerCatFace", StickerAssets.CAT_FACE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerCheek", StickerAssets.CHEEK, true, false));
        sizeDataSticker.add(new StickerCategory("StickerChristmas", StickerAssets.CHRISTMAS, true, false));
        sizeDataSticker.add(new StickerCategory("StickerCream", StickerAssets.CREAM, true, false));

        sizeDataSticker.add(new StickerCategory("StickerCrown", StickerAssets.CROWN, true, false));
        sizeDataSticker.add(new StickerCategory("StickerDate", StickerAssets.DATE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerDiadem", StickerAssets.DIADEM, true, false));
        sizeDataSticker.add(new StickerCategory("StickerEmoji", StickerAssets.BIRTHDAY, true, false));

        sizeDataSticker.add(new StickerCategory("StickerEye", StickerAssets.EYE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerFace", StickerAssets.FACE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerFruit", StickerAssets.FRUIT, true, false));
        sizeDataSticker.add(new StickerCategory("StickerGiddy", StickerAssets.GIDDY, true, false));

        sizeDataSticker.add(new StickerCategory("StickerGlasses", StickerAssets.GLASSES, true, false));
        sizeDataSticker.add(new StickerCategory("StickerHair", StickerAssets.HAIR, true, false));
        sizeDataSticker.add(new StickerCategory("StickerHalloween", StickerAssets.HALLOWEEN, true, false));
        sizeDataSticker.add(new StickerCategory("StickerHat", StickerAssets.HAT, true, false));

        sizeDataSticker.add(new StickerCategory("StickerHeard", StickerAssets.HEARD, true, false));
        sizeDataSticker.add(new StickerCategory("StickerHeart", StickerAssets.HEART, true, false));
        sizeDataSticker.add(new StickerCategory("StickerJewelry", StickerAssets.JEWELRY, true, false));
        sizeDataSticker.add(new StickerCategory("StickerLove", StickerAssets.LOVE, true, false));

        sizeDataSticker.add(new StickerCategory("StickerMakeup", StickerAssets.MAKEUP, true, false));
        sizeDataSticker.add(new StickerCategory("StickerMuscle", StickerAssets.MUSCLE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerNewYear", StickerAssets.NEW_YEAR, true, false));
        sizeDataSticker.add(new StickerCategory("StickerOther", StickerAssets.OTHER, true, false));

        sizeDataSticker.add(new StickerCategory("StickerPet", StickerAssets.PET, true, false));
        sizeDataSticker.add(new StickerCategory("StickerRings", StickerAssets.RINGS, true, false));
        sizeDataSticker.add(new StickerCategory("StickerSale", StickerAssets.SALE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerSchool", StickerAssets.SCHOOL, true, false));

        sizeDataSticker.add(new StickerCategory("StickerSixpack", StickerAssets.SIXPACK, true, false));
        sizeDataSticker.add(new StickerCategory("StickerSpace", StickerAssets.SPACE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerTatoo", StickerAssets.TATTOO, true, false));
        sizeDataSticker.add(new StickerCategory("StickerText", StickerAssets.TEXT, true, false));

        sizeDataSticker.add(new StickerCategory("StickerTie", StickerAssets.TIE, true, false));
        sizeDataSticker.add(new StickerCategory("StickerTravel", StickerAssets.TRAVEL, true, false));
        sizeDataSticker.add(new StickerCategory("StickerTypo", StickerAssets.TYPO, true, false));
        sizeDataSticker.add(new StickerCategory("StickerWeather", StickerAssets.WEATHER, true, false));

        sizeDataSticker.add(new StickerCategory("StickerWings", StickerAssets.WINGS, true, false));
        sizeDataSticker.add(new StickerCategory("StikerAnimal", StickerAssets.ANIMAL, true, false));
        // The list is logged with its size and returned raw; loadStickerItems copies it into
        // layerA.
        Log.e("sizeDataSticker", sizeDataSticker.size() + "             s");
        return sizeDataSticker;
    }
    /**
     * Light-ray packs, each under the EFFECT_OVERLAY asset group. Names double as folder names
     * under the lens-flare category. LensFlare is listed twice, and both entries resolve to the
     * same saved folder.
     */
    public final ArrayList<StickerCategory> getLensFlareItems() {
        ArrayList data = new ArrayList();

        data.add(new StickerCategory("LensFlare", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("SunLight", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("Light", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("Smoke", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("Asthetic", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("Leaf", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("HeartSaedw", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("Cloud", StickerAssets.EFFECT_OVERLAY, true, false));

        data.add(new StickerCategory("LensFlare", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("LightLeak", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("Nilon", StickerAssets.EFFECT_OVERLAY, true, false));
        data.add(new StickerCategory("Scatch", StickerAssets.EFFECT_OVERLAY, true, false));

        Log.e("sizeDataStickerTattoo", data.size() + "             s");
        return data;
    }

    /**
     * Tattoo packs in pager order; names double as folder names under the texture category.
     */
    public final ArrayList<StickerCategory> getTextureItems() {
        ArrayList sizeDataStickerTattoo = new ArrayList();

        sizeDataStickerTattoo.add(new StickerCategory("anchor", StickerAssets.TATTOO_ANCHOR, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("animal", StickerAssets.TATTOO_ANIMAL, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("cross", StickerAssets.TATTOO_CROSS, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("demonic", StickerAssets.TATTOO_DEMONIC, true, false));

        sizeDataStickerTattoo.add(new StickerCategory("dragons", StickerAssets.TATTOO_DRAGONS, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("flower", StickerAssets.TATTOO_FLOWER, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("love", StickerAssets.TATTOO_LOVE, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("men", StickerAssets.TATTOO_MEN, true, false));

        sizeDataStickerTattoo.add(new StickerCategory("other", StickerAssets.TATTOO_OTHER, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("pattern", StickerAssets.TATTOO_PATTERN, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("phoenix", StickerAssets.TATTOO_PHOENIX, true, false));
        sizeDataStickerTattoo.add(new StickerCategory("text", StickerAssets.TATTOO_TEXT, true, false));

        Log.e("sizeDataStickerTattoo", sizeDataStickerTattoo.size() + "             s");
        return sizeDataStickerTattoo;
    }

    /**
     * Blend modes for the overlay list. Labels are localized strings, and createBlendMode is given
     * the item's getFilterType value and compares it with these same resources, so both sides must
     * use the same strings. Entry 0 has a null filter and stands for no blend.
     */
    public final ArrayList<BlendItem> getBlendModeItems() {
        ArrayList<BlendItem> blendItems = new ArrayList<>();

        blendItems.add(new BlendItem(getResources().getString(R.string.origin), null));
        blendItems.add(new BlendItem(getResources().getString(R.string.hard_light), new GPUImageHardLightBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.color_dodge), new GPUImageColorDodgeBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.color_burn), new GPUImageColorBurnBlendFilter()));

        blendItems.add(new BlendItem(getResources().getString(R.string.exclusion), new GPUImageExclusionBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.lighten), new GPUImageLightenBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.add), new GPUImageAddBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.multiply), new GPUImageMultiplyBlendFilter()));

        blendItems.add(new BlendItem(getResources().getString(R.string.screen), new GPUImageScreenBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.color), new GPUImageColorBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.linear_burn), new GPUImageLinearBurnBlendFilter()));
        blendItems.add(new BlendItem(getResources().getString(R.string.soft_light), new GPUImageSoftLightBlendFilter()));

        // Chọn sẵn mục đầu tiên (ảnh gốc)
        blendItems.get(0).setSelected(true);
        // The first entry is marked selected, so the list opens on no blend.
        return blendItems;
    }




    /**
     * Wraps downloadNeuralModels in a worker thread with the loading overlay up.
     * onDownloadAccepted and unzipFileAfterDownload both start it.
     */
    public class LoadingTask extends AsyncTask<Void, Void, Void> {
        public LoadingTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // The unpacking and merge run here, off the UI thread; their dialogs and notices are
            // posted to it.
            downloadNeuralModels();
            // The overlay is hidden again in onPostExecute. The merge's own callback shows the
            // colorize dialog.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Bật trạng thái bận
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Tắt trạng thái bận
            setProgressVisible(false);
        }
    }
    /**
     * Compared with 14 when the erase-brush tab is tapped, unless brushEnabled is set.
     */
    public int brushUseCount;
    public Button saveButton;

    public StickerEditor stickerEditor;
    public StickerEditor.StickerListener stickerEditorListener;

    /**
     * The sticker packs (layerA) and tattoo packs (layerB) behind their pager adapters. Both lists
     * are final, so the adapters keep these instances and the loaders refill them in place.
     */
    public final ArrayList<LayerItem> layerA = new ArrayList<>();
    public final ArrayList<LayerItem> layerB = new ArrayList<>();

    /**
     * The light-ray slider mode plus one, set with sizeC by onAdjustTypeSelected; addSticker and
     * syncAdjustSeekBar read it.
     */
    public int adjustType;

    /**
     * Kept as a field because addSticker asks it which light-ray tab is selected, to decide
     * whether to stretch the picked ray.
     */
    public LightRayPagerAdapter lightRayPagerAdapter;

    public RelativeLayout holderLayout;
    public StickerIcon alignIcon;
    public StickerIcon firstEffect;
    public StickerIcon editIcon;

    public final void initViews() {

        // Binds every view and wires the brush, sticker, tattoo, light-ray and adjust controls,
        // the sticker icons and the three pagers. It ends with bindPieceNames, which aliases
        // fields to views bound here, so that call must stay last.
        initToolbar();
        initLoading();
        initBottomNav();

        compareMainImage = findViewById(ViewIds.img_compare_main);
        // While pressed, the first history entry (the photo as loaded) is shown and the icon
        // tinted; on release (action 1, ACTION_UP) the current entry comes back. historyBitmaps
        // must not be empty when this is pressed.
        compareMainImage.setOnTouchListener((v, event) -> {
            if (ViewIds.img_compare_main == v.getId()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    photoEditorView.setImageSource(historyBitmaps.get(0));
                    compareMainImage.setColorFilter(ColorUtils.getColorFromAttr(this, AttrIds.colorMainSelected), PorterDuff.Mode.SRC_IN);
                } else if (1 == event.getAction()) {
                    photoEditorView.setImageSource(historyBitmaps.get(selectedIndex));
                    compareMainImage.setColorFilter(ColorUtils.getColorFromAttr(this, AttrIds.colorMain), PorterDuff.Mode.SRC_IN);
                }
            }
            return true;
        });
        redoMainButton = findViewById(ViewIds.img_redo_main);
        redoMainButton.setOnClickListener(this);
        undoMainButton = findViewById(ViewIds.img_undo_main);
        undoMainButton.setOnClickListener(this);


        stickerLayout = findViewById(ViewIds.wrapStickerList);
        tattooLayout = findViewById(ViewIds.wrapStickerListTatoo);
        lightRayLayout = findViewById(ViewIds.wrapStickerListLightRay);

        photoEditorView = findViewById(ViewIds.photoEditorView);
        // Kept invisible until fitCanvasToScreen sizes it and makes it visible.
        photoEditorView.setVisibility(View.INVISIBLE);

        bottomMenu = findViewById(ViewIds.rvConstraintTools);

        filterList2 = (RecyclerView) findViewById(ViewIds.rvFilterView);

        filterRecyclerView = (RecyclerView) findViewById(ViewIds.rvOverlayView);
        filterList = (RecyclerView) findViewById(ViewIds.rvAdjustView);

        adjustLayout = findViewById(ViewIds.rootView);
        filterLayout = findViewById(ViewIds.filterLayout);
        overlayLayout = findViewById(ViewIds.overlayLayout);
        bottomPanel = findViewById(ViewIds.adjustLayout);
        stickerPanel = findViewById(ViewIds.stickerLayout);
        panelBlend = findViewById(ViewIds.stickerTatooLayout);
        bottomLayout = findViewById(ViewIds.stickerLightRayLayout);

        bottomNav = findViewById(ViewIds.textControl);
        stickerPager = findViewById(ViewIds.sticker_viewpaper);
        tattooPager = findViewById(ViewIds.sticker_viewpaper_tatoo);
        lightRayPager = findViewById(ViewIds.sticker_viewpaper_light_ray);
        filterIntensitySeekBar = findViewById(ViewIds.filterIntensity);
        brightnessSeekBar = findViewById(ViewIds.overlayIntensity);
        brightnessSeekBar2 = findViewById(ViewIds.stickerAlpha);
        brightnessSeekBar2.setVisibility(View.GONE);
        adjustSeekBar = findViewById(ViewIds.stickerTatooAlpha);
        adjustSeekBar.setVisibility(View.GONE);
        adjustSeekBar2 = findViewById(ViewIds.stickerLightRayAlpha);
        adjustSeekBar2.setVisibility(View.GONE);
        adjustPanel = findViewById(ViewIds.brushLayout);
        colorBrushList = findViewById(ViewIds.rvColorBush);
        brushList = findViewById(ViewIds.rvMagicBush);
        brushLayout = findViewById(ViewIds.wrap_photo_view);
        drawButton = findViewById(ViewIds.draw);
        eraseTabText = findViewById(ViewIds.brush_magic);
        eraseButton = findViewById(ViewIds.erase);
        brushUndoButton = findViewById(ViewIds.undo);
        brushUndoButton.setVisibility(View.GONE);
        brushIcon = findViewById(ViewIds.redo);
        brushIcon.setVisibility(View.GONE);
        titleText = findViewById(ViewIds.brush_blur);
        opacitySeekBar = findViewById(ViewIds.brushSize);
        brushSizeSeekBar = findViewById(ViewIds.eraseSize);
        addImageLayout = findViewById(ViewIds.loadingView);

        // This is the loading overlay, later aliased as loadingLayout. The screen starts with it
        // showing, and onCreate hides it again through setProgressVisible(false).
        addImageLayout.setVisibility(View.VISIBLE);
        saveButton = findViewById(ViewIds.save);
        opacityTab = findViewById(ViewIds.opacity);
        opacityTab.setOnClickListener((View.OnClickListener) this);
        tabTitleOne = findViewById(ViewIds.title_Tattoo);
        hueTab = findViewById(ViewIds.hue);
        hueTab.setOnClickListener((View.OnClickListener) this);
        contrastTab = findViewById(ViewIds.contrast);
        contrastTab.setOnClickListener((View.OnClickListener) this);
        stickerOpacityButton = findViewById(ViewIds.opacity_sticker);
        stickerOpacityButton.setOnClickListener((View.OnClickListener) this);
        stickerTab = findViewById(ViewIds.title_sticker);
        stickerHueButton = findViewById(ViewIds.hue_sticker);
        stickerHueButton.setOnClickListener((View.OnClickListener) this);
        stickerContrastButton = findViewById(ViewIds.contrast_sticker);
        stickerContrastButton.setOnClickListener((View.OnClickListener) this);
        lightRayTitle = findViewById(ViewIds.title_light_ray);
        colorList = findViewById(ViewIds.rv_filter_light_ray);
        stickerHelper = new StickerHelper(this, this);
        bottomOverlayLayout = findViewById(ViewIds.saveControl);
        // Saving requires storage permission; without it, the tap does nothing more than
        // PermissionUtils' own handling.
        saveButton.setOnClickListener(v -> {
            if (PermissionUtils.checkStoragePermission(this))
                showSaveDialog();
        });
        eraseButton2 = findViewById(ViewIds.compareAdjust);
        // The three compare buttons share compareTouchListener, which hides the GL layer while
        // pressed.
        eraseButton2.setOnTouchListener(compareTouchListener);
        eraseButton2.setVisibility(View.GONE);
        backButton2 = findViewById(ViewIds.compareFilter);
        backButton2.setOnTouchListener(compareTouchListener);
        backButton2.setVisibility(View.GONE);
        compareOverlayImage = findViewById(ViewIds.compareOverlay);
        compareOverlayImage.setOnTouchListener(compareTouchListener);
        compareOverlayImage.setVisibility(View.GONE);
        findViewById(ViewIds.exitEditMode).setOnClickListener(view -> {
            showOptionsDialog();
        });

        eraseButton.setOnClickListener(view -> {

            showEraseSettings();

        });

        drawButton.setOnClickListener(view -> {

            showAdjustTab();

        });

        eraseTabText.setOnClickListener(view -> {

            // With brushEnabled from AppPrefs the erase brushes always open. Otherwise they open
            // freely while brushUseCount is at most 14; above that they open only after a reward,
            // offered through showBrushTools.
            if (brushEnabled) {
                showEraseBrushes();
            } else {
                if (brushUseCount > 14) {
                    if (rewardEarned)
                        showEraseBrushes();
                    else {
                        showBrushTools();
                    }
                } else {
                    showEraseBrushes();
                }
            }

        });


        titleText.setOnClickListener(view -> {

            showFilterTab();

        });

        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The eraser size follows the slider while dragging. On release the controller is
                // switched to its eraser again.
                brushController.setBrushEraserSize((float) progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                brushController.brushEraser();
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brush size is the slider value plus 10, so progress 0 gives 10 and the size
                // never reaches zero.
                brushController.setBrushSize((float) (progress + 10));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if ((sizeB == 2) || (sizeB == 3)) {
            brightnessSeekBar2.setMax(256);
        }
        brightnessSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Acts on the current sticker according to sizeB. Mode 1 sets the alpha to the
            // progress. Modes 2 and 3 run the sticker's own bitmap through a hue or contrast
            // filter with the progress as its value, and replace the drawable.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                StickerItem currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "onProgressChanged: currentSticker " + currentSticker);
                Drawable drawable = currentSticker.getDrawable();
                if (getHelper(EditImageActivity.this) != null && drawable != null)
                    getHelper(EditImageActivity.this).setImage(((BitmapDrawable) (drawable)).getBitmap());
                if (getSizeB(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress);
                    }
                }
                if (getSizeB(EditImageActivity.this) == 2) {
                    // Modes 2 and 3 here start from the sticker's original bitmap each time, like
                    // the control below, so successive moves do not stack.
                    Bitmap bitmap = currentSticker.getOriginalBitmap();
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + ((BitmapDrawable) drawable).getBitmap());
                    getHelper(EditImageActivity.this).setImage(bitmap);
                    // The 90 given to the constructor is replaced at once by setHue(progress), so
                    // the hue equals the slider value.
                    GPUImageHueFilter hueFilter = new GPUImageHueFilter(90.0F);
                    hueFilter.setHue(progress);
                    getHelper(EditImageActivity.this).setFilter(hueFilter);
                    Bitmap hueFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + hueFilterBitmap);
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), hueFilterBitmap));
                } else if (getSizeB(EditImageActivity.this) == 3) {
                    Bitmap bitmap = currentSticker.getOriginalBitmap();
                    getHelper(EditImageActivity.this).setImage(bitmap);
                    // Likewise the contrast is set straight to the raw progress, replacing the
                    // constructor's 2.0.
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0F);
                    contrastFilter.setContrast(progress);
                    getHelper(EditImageActivity.this).setFilter(contrastFilter);
                    Bitmap contrastFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), contrastFilterBitmap));
                }
            }


            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if ((adjustMode == 2) || (adjustMode == 3)) {
            adjustSeekBar.setMax(256);
        }

        adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // The same three modes as the sticker slider, chosen by sizeA for the tattoo panel.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                StickerItem currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "Tattoo onProgressChanged: currentSticker " + currentSticker);
                Drawable drawable = currentSticker.getDrawable();
                getHelper(EditImageActivity.this).setImage(((BitmapDrawable) (drawable)).getBitmap());
                if (getSizeA(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress);
                    }
                }
                if (getSizeA(EditImageActivity.this) == 2) {
                    Bitmap thumbnailBitmap = currentSticker.getOriginalBitmap();
                    getHelper(EditImageActivity.this).setImage(thumbnailBitmap);
                    GPUImageHueFilter hueFilter = new GPUImageHueFilter(90.0F);
                    hueFilter.setHue(progress);
                    getHelper(EditImageActivity.this).setFilter(hueFilter);
                    Bitmap hueFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), hueFilterBitmap));
                } else if (getSizeA(EditImageActivity.this) == 3) {
                    Bitmap thumbnailBitmap = currentSticker.getOriginalBitmap();
                    getHelper(EditImageActivity.this).setImage(thumbnailBitmap);
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0F);
                    contrastFilter.setContrast(progress);
                    getHelper(EditImageActivity.this).setFilter(contrastFilter);
                    Bitmap contrastFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), contrastFilterBitmap));
                }

            }


            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        Log.d("EditImageActivity", "initViews: typeFilterLightRay " + adjustType);
        adjustSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Applies only when the finger lifts; onProgressChanged is empty. The current sticker
            // becomes the light-ray sticker. sizeC 1 sets alpha; 2 to 8 store the value on the
            // sticker and render its own bitmap through one filter built from the stored value.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();

                try {
                    setLightRaySticker(EditImageActivity.this, photoEditorView.getCurrentSticker());
                    Log.d("EditImageActivity", "LightRay onProgressChanged: currentSticker " + getLightRaySticker(EditImageActivity.this));

                    if (getLightRaySticker(EditImageActivity.this) != null
                            && getLightRaySticker(EditImageActivity.this).getOriginalBitmap() != null) {
                        if (getSizeC(EditImageActivity.this) == 1) {
                            if (getLightRaySticker(EditImageActivity.this) != null) {
                                getLightRaySticker(EditImageActivity.this).setAlpha(progress);
                            }
                            return;
                        }
                        // topRightIcon shows the unfiltered bitmap, and the hue branch shows its
                        // result in topLeftIcon.
                        getTopRightIcon(EditImageActivity.this).setImageBitmap(getLightRaySticker(EditImageActivity.this).getOriginalBitmap());
                        getHelper(EditImageActivity.this).setImage(getLightRaySticker(EditImageActivity.this).getOriginalBitmap());
                        // Each branch stores this release's progress on the sticker first, then
                        // builds its filter from it (getHue, getContrast and so on).
                        if (getSizeC(EditImageActivity.this) == 2) {
                            getLightRaySticker(EditImageActivity.this).setHue(progress);
                            GPUImageHueFilter hueFilter = new GPUImageHueFilter(90.0F);
                            hueFilter.setHue(getLightRaySticker(EditImageActivity.this).getHue());
                            getHelper(EditImageActivity.this).setFilter(hueFilter);
                            Bitmap hueFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                            getTopLeftIcon(EditImageActivity.this).setImageBitmap(hueFilterBitmap);
                            // The hue branch clears the GPUImage's image, resets the sticker's
                            // drawable and refreshes the view before setting the new drawable,
                            // then destroys its filter.
                            getHelper(EditImageActivity.this).deleteImage();
                            photoEditorView.getCurrentSticker().resetDrawable();
                            photoEditorView.refresh();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), hueFilterBitmap));
                            hueFilter.destroy();
                        } else if (getSizeC(EditImageActivity.this) == 3) {
                            getLightRaySticker(EditImageActivity.this).setContrast(progress);
                            // Contrast is the stored value divided by 130, so progress 130 gives
                            // 1.0 and 65 gives 0.5. Saturation below uses the same scale.
                            GPUImageFilter contrastFilter = new GPUImageContrastFilter(getLightRaySticker(EditImageActivity.this).getContrast() / 130.0F);
                            getHelper(EditImageActivity.this).setFilter(contrastFilter);
                            Bitmap contrastFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                            Log.d("EditImageActivity", "LightRay onProgressChanged: typeFilterLightRay = 3 bitmap " + contrastFilterBitmap);
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), contrastFilterBitmap));
                            contrastFilter.destroy();
                        } else if (getSizeC(EditImageActivity.this) == 4) {
                            getLightRaySticker(EditImageActivity.this).setSaturation(progress);
                            GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(getLightRaySticker(EditImageActivity.this).getSaturation() / 130.0F);
                            getHelper(EditImageActivity.this).setFilter(saturationFilter);
                            Bitmap saturationFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), saturationFilterBitmap));
                        } else if (getSizeC(EditImageActivity.this) == 5) {
                            getLightRaySticker(EditImageActivity.this).setExposure(progress);
                            // Exposure divides by 1700, so progress 850 gives 0.5 and 50 gives
                            // about 0.03.
                            GPUImageExposureFilter exposureFilter = new GPUImageExposureFilter(getLightRaySticker(EditImageActivity.this).getExposure() / 1700.0F);
                            getHelper(EditImageActivity.this).setFilter(exposureFilter);
                            Bitmap exposureFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), exposureFilterBitmap));
                        } else if (getSizeC(EditImageActivity.this) == 6) {
                            getLightRaySticker(EditImageActivity.this).setVignette(progress);
                            // The stored value divided by 100 is passed to v_2; warmth below uses
                            // the same scale with a second argument of 1.0, and the last branch
                            // passes its value over 100 to u_2.
                            v_2 vignetteFilter = new v_2(getLightRaySticker(EditImageActivity.this).getVignette() / 100.0F);
                            getHelper(EditImageActivity.this).setFilter(vignetteFilter);
                            Bitmap vignetteFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), vignetteFilterBitmap));
                        } else if (getSizeC(EditImageActivity.this) == 7) {
                            getLightRaySticker(EditImageActivity.this).setWarmth(progress);
                            GPUImageWhiteBalanceFilter sepiaFilter = new GPUImageWhiteBalanceFilter(getLightRaySticker(EditImageActivity.this).getWarmth() / 100.0F, 1.0F);
                            getHelper(EditImageActivity.this).setFilter(sepiaFilter);
                            Bitmap sepiaFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), sepiaFilterBitmap));
                        } else if (getSizeC(EditImageActivity.this) == 8) {
                            getLightRaySticker(EditImageActivity.this).setGrain(progress);
                            u_2 grainFilter = new u_2(getLightRaySticker(EditImageActivity.this).getGrain() / 100.0F);
                            getHelper(EditImageActivity.this).setFilter(grainFilter);
                            Bitmap grainFilterBitmap = getHelper(EditImageActivity.this).getBitmapWithFilterApplied();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), grainFilterBitmap));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }


            public void onStartTrackingTouch(SeekBar seekBar) {
            }


        });

        addStickerButton = findViewById(ViewIds.addNewSticker);
        addStickerButton.setVisibility(View.GONE);

        // With editMode 2 (cutout) the cutout dialog opens again first. Then stickerMode decides.
        // 1 hides the add button and the three tabs and slides the sticker list back in. 2 and 3
        // open the photo picker with the same arguments ADDPEOPLE and ADDIMAGE use, so the picked
        // photo returns through onActivityResult.
        addStickerButton.setOnClickListener(view -> {

            if (editMode == 2) {
                editMode = 2;
                new CutoutTask(1).execute();
            }

            if (stickerMode == 1) {
                addStickerButton.setVisibility(View.GONE);
                stickerTab.setVisibility(View.VISIBLE);
                stickerOpacityButton.setVisibility(View.GONE);
                stickerHueButton.setVisibility(View.GONE);
                stickerContrastButton.setVisibility(View.GONE);

                slideUp(stickerLayout);
            } else if (stickerMode == 2) {
                PhotoPicker.FilterOptionsBuilder filterOptions = PhotoPicker.builder();
                filterOptions.setPhotoCount(1);
                filterOptions.setShowCamera(false);
                filterOptions.setShowGif(false);
                filterOptions.start(EditImageActivity.this, 233, 999);
            } else {
                PhotoPicker.FilterOptionsBuilder filterOptions = PhotoPicker.builder();
                filterOptions.setPhotoCount(1);
                filterOptions.setShowCamera(false);
                filterOptions.setShowGif(false);
                filterOptions.start(EditImageActivity.this, 233, 99);
            }
        });

        addTattooButton = findViewById(ViewIds.addNewStickerTatoo);
        addTattooButton.setVisibility(View.GONE);
        addTattooButton.setOnClickListener(view -> {

            addTattooButton.setVisibility(View.GONE);
            slideUp(tattooLayout);
            tabTitleOne.setVisibility(View.VISIBLE);
            opacityTab.setVisibility(View.GONE);
            hueTab.setVisibility(View.GONE);
            contrastTab.setVisibility(View.GONE);

        });
        addTattooButton = findViewById(ViewIds.addNewStickerTatoo);
        addTattooButton.setVisibility(View.GONE);
        addTattooButton.setOnClickListener(view -> {

            addTattooButton.setVisibility(View.GONE);
            slideUp(tattooLayout);
            tabTitleOne.setVisibility(View.VISIBLE);
            opacityTab.setVisibility(View.GONE);
            hueTab.setVisibility(View.GONE);
            contrastTab.setVisibility(View.GONE);

        });

        addLightRayButton = findViewById(ViewIds.addNewStickerLightRay);
        addLightRayButton.setVisibility(View.GONE);
        addLightRayButton.setOnClickListener(view -> {

            addLightRayButton.setVisibility(View.GONE);
            slideUp(lightRayLayout);
            lightRayTitle.setVisibility(View.VISIBLE);
            colorList.setVisibility(View.GONE);

        });

        addTextButton = (ImageView) findViewById(ViewIds.addNewText);
        addTextButton.setVisibility(View.GONE);
        // Starts a new text entry: it deselects the current sticker and makes a fresh
        // StickerController, whose picks become new stickers.
        addTextButton.setOnClickListener(view -> {

            photoEditorView.setHandlingSticker(null);
            initStickerListener();

        });

        adjustLevelSeekBar = (DegreeSeekBar) findViewById(ViewIds.adjustLevel);

        // The scroll range is -50 to 50. The onScroll mapping and onCurveDegreeChanged both assume
        // this range.
        adjustLevelSeekBar.setDegreeRange(-50, 50);


        adjustLevelSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScroll(int p) {
                // Maps the -50..50 scroll position linearly onto the item's min..max range
                AdjustAdapter.AdjustItem bounds = adjustAdapter.getCurrentItem();
                float adjust = Math.abs(p + 50);
                float max = bounds.max;
                float min = bounds.min;
                // Example: min 0 and max 100 give a step of (100-50)/50 = 1, so p = -50 gives 0, p
                // = 0 gives 50 and p = 50 gives 100. With min -1 and max 1, p = 0 gives 0.
                bounds.current = adjust * ((max - (max + min) / 2.0F) / 50.0F) + min;
                // The adapter's whole filter config is re-sent on each scroll step, so the canvas
                // preview follows the dial.
                brushController.setAdjustFilter(adjustAdapter.getFilterConfig());
            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollEnd() {
            }
        });




        // Sticker corner icons: each gets a drawable, an int position and a handler for its
        // gesture. The rotate icon is given a ScaleHandler, the same as the zoom icon.
        stickerTool = new StickerIcon(ContextCompat.getDrawable(this, DrawableIds.sticker_ic_close_white_18dp), 0, "REMOVE");
        stickerTool.setIconEvent(new RemoveHandler());

        adjustTool = new StickerIcon(ContextCompat.getDrawable(this, DrawableIds.sticker_ic_scale_white_18dp), 3, "ZOOM");
        adjustTool.setIconEvent(new ScaleHandler());

        flipIcon = new StickerIcon(ContextCompat.getDrawable(this, DrawableIds.sticker_ic_flip_white_18dp), 1, "FLIP");
        flipIcon.setIconEvent(new FlipHandler());

        firstEffect = new StickerIcon(ContextCompat.getDrawable(this, DrawableIds.icon_rotate), 3, "ROTATE");
        firstEffect.setIconEvent(new ScaleHandler());

        editIcon = new StickerIcon(ContextCompat.getDrawable(this, DrawableIds.icon_edit), 1, "EDIT");
        editIcon.setIconEvent(new EditHandler());

        alignIcon = new StickerIcon(ContextCompat.getDrawable(this, DrawableIds.icon_center), 2, "ALIGN_HORIZONTALLY");
        alignIcon.setIconEvent(new AlignHandler());




        // The default set has no edit or rotate icon. The text tool swaps in a set with them, and
        // ADDPEOPLE and ADDIMAGE swap back.
        photoEditorView.setIcons(Arrays.asList(stickerTool, adjustTool, flipIcon, alignIcon));
        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.setLocked(false);
        photoEditorView.setConstrained(true);
        photoEditorView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            // Sticker events drive the three sliders. Adding or touching a sticker shows them at
            // its alpha; deleting or deselecting hides them.
            @Override
            public void onStickerAdded(StickerItem sticker) {
                brightnessSeekBar2.setVisibility(View.VISIBLE);
                brightnessSeekBar2.setProgress(sticker.getAlpha());
                adjustSeekBar.setVisibility(View.VISIBLE);
                adjustSeekBar.setProgress(sticker.getAlpha());
                adjustSeekBar2.setVisibility(View.VISIBLE);
                adjustSeekBar2.setProgress(sticker.getAlpha());
            }

            @Override
            public void onStickerZoomFinished(StickerItem sticker) {
            }

            @Override
            public void onStickerTouchedDown(StickerItem sticker) {
                // An ImageSticker is tinted red when touched, and the view redraws to show it.
                if (sticker instanceof ImageSticker) {
                    ((ImageSticker) sticker).setTintColor(Color.RED);
                    photoEditorView.updateSticker(sticker);
                    photoEditorView.invalidate();
                }
                brightnessSeekBar2.setVisibility(View.VISIBLE);
                brightnessSeekBar2.setProgress(sticker.getAlpha());
                adjustSeekBar.setVisibility(View.VISIBLE);
                adjustSeekBar.setProgress(sticker.getAlpha());
                adjustSeekBar2.setVisibility(View.VISIBLE);
                // Stores the touched sticker in selectedSticker.
                refreshStickerControls(EditImageActivity.this, sticker);
            }

            @Override
            public void onStickerDragFinished(StickerItem sticker) {
            }

            @Override
            public void onStickerClicked(StickerItem sticker) {

            }

            @Override
            public void onTouchDownAt(float oldX, float oldY) {
            }

            @Override
            public void onTouchMoveAt(float oldX, float oldY) {
            }

            @Override
            public void onTouchUpAt(float oldX, float oldY) {
            }

            @Override
            public void onStickerFlipped(StickerItem sticker) {

            }

            @Override
            public void onStickerDeleted(StickerItem sticker) {
                brightnessSeekBar2.setVisibility(View.GONE);
                adjustSeekBar.setVisibility(View.GONE);
                adjustSeekBar2.setVisibility(View.GONE);
            }

            @Override
            public void onStickerUnselected() {
                brightnessSeekBar2.setVisibility(View.GONE);
                adjustSeekBar.setVisibility(View.GONE);
                adjustSeekBar2.setVisibility(View.GONE);
            }

            @Override
            public void onStickerDoubleTapped(StickerItem sticker) {
                // Double-tapping an ImageSticker hides it and opens StickerEditor on its data.
                // Done removes the last handled sticker and adds a new one built from the edited
                // data. Cancel shows the hidden one again.
                if (sticker instanceof ImageSticker) {
                    sticker.setShown(false);
                    photoEditorView.setHandlingSticker(null);
                    stickerEditor = StickerEditor.show(EditImageActivity.this, ((ImageSticker) sticker).getStickerData());
                    stickerEditorListener = new StickerEditor.StickerListener() {
                        @Override
                        public void onDone(StickerData stickerData) {
                            photoEditorView.getStickers().remove(photoEditorView.getLastHandlingSticker());
                            photoEditorView.addSticker(new ImageSticker(EditImageActivity.this, stickerData));
                        }

                        @Override
                        public void onCancel() {
                            photoEditorView.showLastHandlingSticker();
                        }
                    };
                    stickerEditor.setListener(stickerEditorListener);
                }
            }
        });
        /* Filter intensity */
        filterIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress over 100 is the filter intensity, so 70 gives 0.7. When the blend preview
            // is visible it takes the same value as its alpha.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                photoEditorView.setFilterIntensity(((float) progress) / 100.0f);
                if (getOverlayButton(EditImageActivity.this).getVisibility() == View.VISIBLE) {
                    getOverlayButton(EditImageActivity.this).setAlpha(((float) progress) / 100.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        /* Overlay intensity */
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The overlay slider sets the same view intensity as the filter slider;
                // onAdjustReset starts it at 70.
                photoEditorView.setFilterIntensity((float) progress / 100.0f);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        getWindowManager().getDefaultDisplay().getSize(new Point());




        // Each final layer list backs one pager adapter: layerA stickers, layerB tattoos, layerC
        // light rays. Because the fields are final, the list instance handed to an adapter is
        // never swapped; only its contents can change.
        // The packs each pager lists, downloaded ones with their pictures.
        loadStickerItems();
        // The loaders fill layerA, layerB and layerC in place before the adapters below are given
        // those lists.
        loadTextureItems();
        loadLensFlareItems();
        tattooAdapter = new StickerPagerAdapter(layerB, this, this, StickerSource.Type.TATTOO);
        tattooAdapter.setListener(this);
        tattooPager.setAdapter(tattooAdapter);

        lightRayAdapter = new StickerPagerAdapter(layerC, this, this, StickerSource.Type.lIGHTRAY);
        lightRayAdapter.setListener(this);
        lightRayPager.setAdapter(lightRayAdapter);

        stickerAdapter = new StickerPagerAdapter(layerA, this, this, StickerSource.Type.STICKER);
        stickerAdapter.setListener(this);
        stickerPager.setAdapter(stickerAdapter);
        /* Sticker tabs */
        RecyclerTabLayout recyclerTabLayout = findViewById(ViewIds.recycler_tab_layout);
        // The sticker and tattoo tab strips both use TattooPagerAdapter over their own pager. The
        // light-ray strip keeps its adapter in a field for addSticker.
        recyclerTabLayout.setUpWithAdapter(new TattooPagerAdapter(stickerPager, getApplicationContext()));
        recyclerTabLayout.setPositionThreshold(0.5F);
        recyclerTabLayout.setBackgroundColor(getResources().getColor(ColorIds.color_flipper_bottom));


        /* Tattoo tabs */
        RecyclerTabLayout recyclerTabLayoutTatoo = findViewById(ViewIds.recycler_tab_layout_tatoo);
        recyclerTabLayoutTatoo.setUpWithAdapter(new TattooPagerAdapter(tattooPager, getApplicationContext()));
        recyclerTabLayoutTatoo.setPositionThreshold(0.5F);
        recyclerTabLayoutTatoo.setBackgroundColor(getResources().getColor(ColorIds.white));

        /* Light ray tabs */
        RecyclerTabLayout recyclerTabLayoutLightRay = findViewById(ViewIds.recycler_tab_layout_light_ray);
        lightRayPagerAdapter = new LightRayPagerAdapter(lightRayPager, getApplicationContext());

        recyclerTabLayoutLightRay.setUpWithAdapter(lightRayPagerAdapter);
        recyclerTabLayoutLightRay.setPositionThreshold(0.5F);
        recyclerTabLayoutLightRay.setBackgroundColor(getResources().getColor(ColorIds.color_flipper_bottom));
        // Last, because it aliases fields to views bound above and registers the click ids.
        bindPieceNames();
    }
    /**
     * Set in bindPieceNames; setProgressVisible does nothing while it is null.
     */
    public RelativeLayout loadingLayout;
    public EffectDialog effectDialog;
    public boolean editLastColorizedImage;
    public AdjustParams adjustParams;
    public ConstraintLayout colorsView;
    /**
     * The ColorCallback of the last sky cutout, held under the ImageTransactor type that process
     * is called on.
     */
    public ImageTransactor adjustController2;
    public GPUImageFilter overlayHelper;

    @Override
    public void onDrawSaved(Bitmap bitmap) {
        // The drawing and most dialog callbacks below share one pattern: the bitmap becomes a
        // history step, the active tool is cleared and the canvas refits.
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }

    @Override
    public void onBlendSaved(Bitmap bitmap) {
        // A blend result also marks the photo changed and drops the engine, so the next
        // segmentation tool runs again.
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;

        blendEngine = null;

        fitCanvasToScreen();
    }

    public final void showMessageDialog(String message){
        // A simple message in a dialog, used for the low-storage notice.
        new MessageDialog(this, message).show(getSupportFragmentManager(), "TAG");
    }

    public void onExitConfirmed() {
        finish();
    }

    public void onDripSaved(Bitmap bitmap) {
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void onBlendDismissed() {
        // Dismissing the blend engine only forgets it; the canvas is left as it was.
        blendEngine = null;
    }

    @Override
    public void onAdjustDismissed() {
        // Dismissing the preset dialog only forgets it.
        adjustController = null;
    }

    @Override
    public void onCancel2() {
        // Cancelling the sky dialog forgets it and marks the photo changed, so the foreground is
        // computed again next time.
        maskRenderer = null;
        bitmapChanged = true;
    }

    public void onSaveClicked() {
        showSaveDialog();
    }

    @Override
    public void onNo() {
        // continueAfterRefusingDownload is reached by name through MethodCallback, and its body is
        // empty.
        new MethodCallback(this, EditImageActivity.class, "continueAfterRefusingDownload").run();
    }

    public void onDownloadAccepted() {
        // Runs LoadingTask, which unpacks savedImagePath and merges the weight parts.
        new LoadingTask().execute();
    }

    @Override
    public void onFilterSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void onCropSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void onRetouchSaved(Bitmap bitmap) {
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();

    }

    @Override
    public void onResult(Bitmap bitmap) {
        // This result also forgets the sky dialog and marks the photo changed.
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;

        maskRenderer = null;
        bitmapChanged = true;
        fitCanvasToScreen();
    }

    @Override
    public void onMosaicSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;

        fitCanvasToScreen();
    }

    @Override
    public void save(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }

    public void onTextSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }

    @Override
    public void onLayerSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }

    public void onStickerSaved(Bitmap bitmap) {
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }

    public final void setControlLabelsVisible(boolean visible) {
        // Shows or hides the three brush tabs, the erase button and two compare buttons together.
        int progressVisibition = visible ? View.VISIBLE : View.GONE;

        drawButton.setVisibility(progressVisibition);
        eraseTabText.setVisibility(progressVisibition);
        titleText.setVisibility(progressVisibition);
        eraseButton.setVisibility(progressVisibition);
        eraseButton2.setVisibility(progressVisibition);
        compareMainImage.setVisibility(progressVisibition);
    }

    public final void setTopBarVisible(boolean visible) {
        // backIcon, saveIcon and compareIcon are aliases from bindPieceNames for the main undo
        // button, redo button and compare button.
        if (!visible) {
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
        // Shows or hides loadingLayout. While it is shown, the window ignores all touches, so
        // every path that shows it must hide it again. Before bindPieceNames sets loadingLayout
        // this does nothing.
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
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showOverlayPreview(int index) {
        // Index 0 (no blend) hides the preview. Any other index builds that item's blend filter
        // over the GPUImage's image and shows the result in filterAdvanceIcon half a second later.
        if (index == 0) {

            filterAdvanceIcon.setVisibility(View.GONE);
        } else {

            overlayHelper = createBlendMode(filterItems.get(index).getFilterType());
            colorPickerHelper.setFilter(overlayHelper);

            filterAdvanceIcon.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOverlayButton(EditImageActivity.this).setImageBitmap(getColorPickerHelper(EditImageActivity.this).getBitmapWithFilterApplied());
                }
            }, 500);
        }
    }

    public final void selectEffectItem(int index) {
        // Marks only the chosen item, loads the canvas bitmap into the GPUImage, sizes the preview
        // image to the canvas, then builds the preview.
        for (int i = 0; i < filterItems.size(); i++) {
            if (index == i)
                filterItems.get(i).setSelected(true);
            else
                filterItems.get(i).setSelected(false);
        }
        artFilterAdapter.notifyDataSetChanged();

        colorPickerHelper.setImage(photoEditorView.getCurrentBitmap());
        filterAdvanceIcon.setLayoutParams(new RelativeLayout.LayoutParams(photoEditorView.getWidth(), photoEditorView.getHeight()));
        artFilterAdapter.notifyDataSetChanged();
        showOverlayPreview(index);
    }

    public final void applyBitmap(Bitmap bitmap) {
        // The single way a new canvas image becomes undoable. It shows the bitmap and records it
        // as the next history step. There is no null check, so a null bitmap is shown and stored
        // as a step as well.
        photoEditorView.setImageSource(bitmap);

        // If current is not the head of redo stack, truncate forward history
        if (historyBitmaps.size() > 1 && selectedIndex < historyBitmaps.size() - 1) {
            // Example: history [A, B, C] with selectedIndex 0 keeps [A]. Adding D then gives [A,
            // D] with selectedIndex 1.
            ArrayList<Bitmap> tmp = new ArrayList<>();
            for (int i = 0; i <= selectedIndex; i++) tmp.add(historyBitmaps.get(i));
            historyBitmaps.clear();
            historyBitmaps.addAll(tmp);
        }
        // With nothing truncated, selectedIndex already points at the last entry, so the new step
        // goes right after it; on the first call -1 becomes 0.
        selectedIndex++;
        historyBitmaps.add(bitmap);

        updateUndoRedoButtons();
    }

    public final void startSkyCutout(Bitmap bitmap) {
        // Segments the sky of the bitmap with analyzer type 1 through ColorCallback, stopping any
        // previous run first. The mask is shown in maskIcon, this activity is set as the listener,
        // and process draws onto graphicOverlay2.
        try {
            if (colorCallback != null)
                colorCallback.stop();

            setProgressVisible(true);
            segmentationSetting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(1)
                    .create();
            colorCallback = new ColorCallback(getApplicationContext(), segmentationSetting, bitmap, maskIcon, 2);
            colorCallback.setListener(this);
            // A fully transparent background colour for the segmentation output.
            colorCallback.setBackgroundColor(Color.parseColor("#00000000"));
            adjustController2 = colorCallback;

            Log.d("EditImageActivity", "loadPhotoSky: imageTransactor "+adjustController2);
            adjustController2.process(bitmap, graphicOverlay2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void runSegmentation(Bitmap originalBitmap) {
        // Hair segmentation. The previous static analyzer is stopped, and a new one with analyzer
        // type 2 and setExact(false) replaces it. On success changeHair opens the hair dialog; a
        // null result or a failure stops the analyzer.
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
        // Forwards to runSegmentation; onToolSelected's hair case calls this name.
        runSegmentation(bitmap);
    }

    // Copies the local path of items that are already stored on the device
    public final void loadStickerItems() {
        // findSavedItem is called twice per entry, once to test and once to read; each call lists
        // the folder again.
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

    public final void loadLensFlareItems() {
        // Light-ray packs follow the same pattern under the lens-flare category.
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

    public final void loadTextureItems() {
        // Tattoo packs follow the same pattern under the texture category.
        ArrayList<LayerItem> list = layerB;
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
        // Runs on NeuralModelCheckTask's worker thread. The dialogs it opens are posted to the UI
        // thread, here or inside showColorizeDialog.
        neuralFolderPath = ModelFiles.getModelDir(this) + File.separator + colorCaffemodelName;
        Log.e("asdfadfafeeadfe", neuralFolderPath + "              s");
        // A nonzero result from ModelFiles.verify means the model file at neuralFolderPath is
        // missing or differs, so a download is offered instead of opening the colorize dialog.
        if (ModelFiles.verify(neuralFolderPath,
                "6EF9D30CEFD880BAABEB5E1847FB20BE") != 0) {
            runOnUiThread(() -> {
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
        // Integer division rounds down, and callers require more than 300, so at least 301 MB
        // (315,621,376 bytes) is needed; 314,572,799 bytes report 299.
        int megAvailable = (int) (bytesAvailable / (1024 * 1024));
        return megAvailable;
    }

    public final void showDownloadDialog(String message, String fragmentTag) {
        // Callers pass a step method name as the second argument, such as
        // continueWithDownloadingNeural1; onDownload runs a method by name through MethodCallback.
        DownloadDialog downloadDialog = new DownloadDialog(this, message, fragmentTag);
        downloadDialog.setListener(this);
        downloadDialog.show(getSupportFragmentManager(), "TAG");
    }

    public final void showSketchDialog(Bitmap bitmap, Bitmap sketchBitmap) {
        // The sketch result stores the bitmap, clears the tool and the sky dialog, marks the photo
        // changed and refits.
        DialogSketchImage sketchImage = new DialogSketchImage(bitmap, sketchBitmap, this, this);
        sketchImage.setCallback(result -> {
            applyBitmap(result);
            editMode2 = ToolType.NONE;
            maskRenderer = null;
            bitmapChanged = true;
            fitCanvasToScreen();
        });
        sketchImage.show(getSupportFragmentManager(), "SketchImage");
    }

    private static final int MAX_EDIT_IMAGE_LENGTH = 1000;

    /**
     * Scales so the longer side is exactly 1000 px, enlarging smaller images too, with the ratio
     * kept. Example: 4000x3000 gives 0.25, so 1000x750; 500x800 gives 1.25, so 625x1000. A square
     * uses its height.
     */
    public final Bitmap scaleToLimit(Bitmap bitmap) {
        int maxLength = MAX_EDIT_IMAGE_LENGTH;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scale = 1.0f;
        if (width > height) {
            scale = maxLength / width;
        } else {
            scale = maxLength / height;
        }
        width *= scale;
        height *= scale;
        int widthInt = Math.round(width);
        int heightInt = Math.round(height);

        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, widthInt, heightInt, true);
        return scaleBitmap;
    }

    @Override
    public void cancel2() {
        // Closes and forgets the frame fragment; the canvas is unchanged.
        filterAdapter.dismiss();
        filterAdapter = null;
    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onBrushColorSelected(String colorCode) {
        // colorCode must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        brushController.setColor(Color.parseColor(colorCode));
    }

    public void onAddImageClicked(int index) {
        // Opens the image picker for one photo, passing the index through to the result.
        ImagePicker.Builder options = ImagePicker.builder();
        options.setMaxCount(1);
        options.setShowCamera(false);
        options.setPreviewEnabled(false);
        options.start(this, 233, index);
    }

    @Override
    public void onAdjustTypeSelected(int index) {
        // Tabs count from 0 but sizeC counts from 1, so the slider's alpha mode 1 is the first
        // tab.
        adjustType = sizeC = index+1;
    }

    /**
     * Both the loader and the save listener. onSave stores the dispersion result and clears the
     * tool, without a refit.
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
            setProgressVisible(false);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "dispersionEdit");

        }

        @Override
        public void onSave(Bitmap bitmap) {
            applyBitmap(bitmap);
            editMode2 = ToolType.NONE;
        }
    }

    /**
     * Static forwarders: each calls the same-named instance method, so nested classes can reach it
     * through an explicit activity.
     */
    public static void startToolWithBitmapFor(EditImageActivity activity, Bitmap bitmap, ToolType mode) {
        activity.checkPeople(bitmap, mode);
    }

    public static void applyBitmapFor(EditImageActivity activity, Bitmap bitmap) {
        activity.applyBitmap(bitmap);
    }

    public static Bitmap scaleToLimitFor(EditImageActivity activity, Bitmap bitmap) {
        return activity.scaleToLimit(bitmap);
    }

    /**
     * Writes bitmapChanged and returns the value given.
     */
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

    /**
     * Writes maskRenderer, the same field as the other sky-dialog setters.
     */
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

    public static void openToolFor(EditImageActivity activity, ToolType mode, Bitmap bitmap) {
        activity.applyEffect(mode, bitmap);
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
        activity.applyLibraryEffect(bitmap, secondBitmap, value);
    }

    /**
     * Writes editMode2 and returns it; setEditMode2 and setEditTool write the same field without
     * returning.
     */
    public static ToolType setEditMode(EditImageActivity activity, ToolType mode) {
        activity.editMode2 = mode;
        return mode;
    }

    public static PresetDialog setAdjustController(EditImageActivity activity, PresetDialog controller) {
        activity.adjustController = controller;
        return controller;
    }

    public static void startSegmentationToolFor(EditImageActivity activity, Bitmap bitmap, MLImageSegmentationSetting setting, ToolType mode) {
        activity.cutPeople(bitmap, setting, mode);
    }

    public static void replaceSkyFor(EditImageActivity activity, Bitmap bitmap, Bitmap skyBitmap) {
        activity.replaceSky(bitmap, skyBitmap);
    }
    public AdjustmentController adjustmentController;

    @Override
    public void onBitmapResult(Bitmap bitmap) {
        // This callback also ends with a history step, tool reset and refit.
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }

    // Field setters used from nested classes
    public static AddFrameFragment setFilterAdapter(EditImageActivity activity, AddFrameFragment adapter) {
        // The frame fragment and filterAdapter are one field, so setFrameFragment and
        // setImageFilter also write it.
        activity.filterAdapter = adapter;
        return adapter;
    }

    public static BlendEngine setBlendEngine(EditImageActivity activity, BlendEngine helper) {
        activity.blendEngine = helper;
        return helper;
    }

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
        // Returns null for a null view, and also when creation fails, for example when a view
        // never measured has size 0 and createBitmap throws; the exception is only logged.
        return bitmap;

    }

    public final void replaceSky(Bitmap skyOriginal, Bitmap skyMaskBitmap) {
        // Opens SketchDialog with the photo and the second bitmap, this activity given as both
        // listeners, and disables the controls while it is open.
        SketchDialog.newInstance(this, skyOriginal, this, this, skyMaskBitmap);
        setControlsEnabled(false);
    }

    @Override
    public void onViewAdded(ViewType viewType, int numberOfAddedViews) {
        // The view-change callbacks from the editor only log.
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    /**
     * Every branch reads filterBitmaps.get(0), the overlay's first preview, so the list must hold at least one bitmap or
     * this throws IndexOutOfBoundsException. The mode is compared with the localized resource
     * strings, so it must come from those same strings. A null mode throws NullPointerException.
     */
    public final GPUImageFilter createBlendMode(String mode) {
        if (mode.equals(getResources().getString(R.string.color_burn))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageColorBurnBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.color_dodge))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageColorDodgeBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.exclusion))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageExclusionBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.hard_light))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageHardLightBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.lighten))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageLightenBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.add))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageAddBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.divide))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageDivideBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.multiply))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageMultiplyBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.screen))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageScreenBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.color))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageColorBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.nomal))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageNormalBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.soft_light))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageSoftLightBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else if (mode.equals(getResources().getString(R.string.linear_burn))) {
            GPUImageTwoInputFilter blendFilter = new GPUImageLinearBurnBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        } else {
            // Any unmatched mode falls back to GPUImageColorDodgeBlendFilter, the same class used for color_dodge.
            GPUImageTwoInputFilter blendFilter = new GPUImageColorDodgeBlendFilter();
            blendFilter.setBitmap(filterBitmaps.get(0));
            return blendFilter;
        }
    }

    @Override
    public void onViewStopped(ViewType viewType) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * Non-positive progress passes its size to TutorialPrefs.adjustCount. Positive progress, when
     * an adjustmentController exists, sets its offset to count plus progress and stores that sum.
     * Example: count 3 and progress 2 give offset 5, and 5 is stored.
     */
    public static void onAdjustLevel(EditImageActivity activity, int progress) {
        if (progress <= 0) {
            TutorialPrefs.adjustCount(activity.getApplicationContext(), -progress);
        } else {
            if (activity.adjustmentController != null) {
                activity.adjustmentController.setOffset(TutorialPrefs.getCount(activity.getApplicationContext()) + progress);
                TutorialPrefs.setCount(activity.getApplicationContext(), progress + TutorialPrefs.getCount(activity.getApplicationContext()));
            }

        }

    }

    @Override
    public void onResult2(Bitmap bitmap) {
        // The shared end of several dialog results: the photo is marked changed, the bitmap
        // becomes a step, the tool clears and the canvas refits.
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        fitCanvasToScreen();
    }


    @Override
    public void onAdjustReset(String filterName) {
        // Applies the named filter fresh. Filter intensity goes to 100 and the overlay slider to
        // 70, which is 0.7 on the GL view when the overlay tool is open. The adjust list then
        // reselects its first item.
        brushController.applyFilter(filterName);
        filterIntensitySeekBar.setProgress(100);
        brightnessSeekBar.setProgress(70);
        if (editMode2 == ToolType.OVERLAY) {
            photoEditorView.getGLSurfaceView().setFilterIntensity(0.7f);
        }
        adjustIndex = 0;
        updateAdjustValue(adjustIndex);
        artFilterList.setVisibility(View.VISIBLE);
    }

    public final Bitmap mergeSkyMask(Bitmap skyOriginal, Bitmap skyMaskBitmap) {
        // Copies the first bitmap, then draws the second over it with DST_OUT. Wherever the second
        // is opaque the copy becomes transparent, and wherever it is transparent the first stays.
        // The second is drawn unscaled at 0,0, so both should be the same size.
        Log.d("EditImageActivity", "getBitmapSky: " + " bitmap " + skyOriginal + " bitmap2 " + skyMaskBitmap);
        Paint paint = new Paint();
        Bitmap sky = Bitmap.createBitmap(skyOriginal.getWidth(), skyOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sky);
        canvas.drawBitmap(skyOriginal, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(skyMaskBitmap, 0, 0, paint);
        return sky;
    }

    @Override
    public void onBitmapReplaced(Bitmap bitmap) {
        bitmapChanged = true;
        applyBitmap(bitmap);
        editMode2 = ToolType.NONE;
        adjustController = null;
        fitCanvasToScreen();
    }

    public final void syncAdjustSeekBar(AdjustParams params) {
        // Moves the light-ray slider to the stored value for the selected adjustType, 1 to 8;
        // other values leave it alone.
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
        // A null bitmap does nothing. Images narrower than 1080 px are scaled to 1080 wide with
        // the height in proportion, and so is the mask; for example, 720x960 becomes 1080x1440.
        // Wider ones pass unchanged. The bitmap reaches ArtDialog through ArtCache, which is
        // cleared first.
        if (bitmap == null) return;

        if (bitmap.getWidth() < 1080) {
            float scale = (float) 1080 / bitmap.getWidth();
            int newHeight = (int) (bitmap.getHeight() * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, 1080, newHeight, false);
            if (maskBitmap != null) {
                maskBitmap = Bitmap.createScaledBitmap(maskBitmap, 1080, newHeight, false);
            }
        }
        setControlsEnabled(false);
        ArtCache.clear();
        ArtCache.setBitmap(bitmap);
        artDialog = new ArtDialog(this, this, maskBitmap);
        artDialog.setListener(new ArtDialog.ArtDialogListener() {

            @Override
            public void onPreview(Bitmap bitmap) {
                EditImageActivity activity = EditImageActivity.this;
                // A preview sends the styled bitmap and the stored foreground to
                // applyLibraryEffect with the value 2.
                EditImageActivity.applyLibraryEffect(activity, bitmap, EditImageActivity.getOriginalBitmap(activity), 2);
            }

            @Override
            public void onApply(Bitmap bitmap) {
                EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                EditImageActivity.setEditMode(EditImageActivity.this, ToolType.NONE);
                EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyDialog) null);
                EditImageActivity.setSaving(EditImageActivity.this, true);
                EditImageActivity.this.fitCanvasToScreen();
                EditImageActivity.this.artDialog = null;
            }

            @Override
            public void onClose() {
                EditImageActivity.this.artDialog.dismiss();
                EditImageActivity.this.artDialog = null;

            }

            @Override
            public void onOptionSelected(int index) {
                // Choosing an option opens FilterOptions' picker with the index; its photo returns
                // through onActivityResult to the art dialog.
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
        // Logs the reason and stops the static analyzer if one exists; a failing stop is only
        // printed.
        Log.e("EditImageActivity", tag);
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
        // When the tool asks for it, the canvas is saved and then shown for sharing.
        if (isNeed) {
            new SaveImageTask(1).execute(new Void[0]);
        }
    }
    public AdjustAdapter adjustAdapter;
    public Sticker selectedSticker;
    public ConstraintLayout bottomOverlayLayout2;
    public ColorPicker colorPicker;
    public ConstraintLayout textPanel;

    /**
     * Reads the canvas bitmap off the UI thread, then opens CartoonDialog with it; ApplyStyleTask
     * does the same for PixelDialog.
     */
    public class ApplyEffectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setProcessing(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            CartoonDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            EditImageActivity.this.setProcessing(false);
        }
    }

    public class ApplyStyleTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setProcessing(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            PixelDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            EditImageActivity.this.setProcessing(false);
        }
    }

    public class BitmapPairTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> arrayList = new ArrayList<>();
            // Order matters: index 0 is the pixelated copy and index 1 the blurred one
            // (radius 8.0f). onPostExecute passes the clean picture and the blurred one to
            // MosaicDialog. Each call reads the current bitmap again, so both start from the same source.
            arrayList.add(MosaicFilter.pixelate(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            arrayList.add(BlurUtils.blur(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 1f, 8));
            return arrayList;
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setProcessing(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> list) {
            EditImageActivity.this.setProcessing(false);
            MosaicDialog.newInstance(EditImageActivity.this, EditImageActivity.this.photoEditorView.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true), list.get(1), EditImageActivity.this);
        }
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        this.editMode2 = toolType;
        new Handler();
        switch (toolType) {
            case BRUSH:
                this.setBusy(true);
                this.showAdjustTab();
                this.brushController.setBrushDrawingMode(true);
                this.slideDown(this.bottomMenu);
                this.slideUp(this.adjustPanel);
                this.adjustPanel.setVisibility(View.VISIBLE);
                this.hideBottomOverlay();
                this.setProgressVisible(true);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.adjustLayout);
                if (!PremiumUtils.isPremium()) {
                    // Same 50 dp band for non-premium users as in finishEditing; here
                    // brushLayout's bottom is tied to the brush panel's top.
                    constraintSet.connect(this.brushLayout.getId(), 3, this.adjustLayout.getId(), 3, DimenUtils.dpToPx(this.getApplicationContext(), 50));
                } else {
                    constraintSet.connect(this.brushLayout.getId(), 3, this.adjustLayout.getId(), 3, 0);
                }
                constraintSet.connect(this.brushLayout.getId(), 1, this.adjustLayout.getId(), 1, 0);
                constraintSet.connect(this.brushLayout.getId(), 4, this.adjustPanel.getId(), 3, 0);
                constraintSet.connect(this.brushLayout.getId(), 2, this.adjustLayout.getId(), 2, 0);
                constraintSet.applyTo(this.adjustLayout);
                this.brushController.setDrawMode(1);
                this.fitCanvasToScreen();
                break;
            case TEXT:
                this.setBusy(true);
                // Text stickers get the zoom, rotate, edit and flip icons, and the canvas ignores
                // touches while the text panel is open.
                this.photoEditorView.setIcons(Arrays.asList(this.adjustTool, this.firstEffect, this.editIcon, this.flipIcon));
                this.bottomOverlayLayout.setVisibility(View.INVISIBLE);
                this.photoEditorView.setTouchEnabled(false);
                this.initStickerListener();
                this.slideDown(this.bottomMenu);
                this.slideUp(this.textPanel);
                this.addTextButton.setVisibility(View.VISIBLE);
                break;
            case ADJUST:
                this.hideBottomBar();
                this.adjustIcon.setVisibility(View.VISIBLE);
                // The adjust dial starts centred, and a fresh adapter's config goes to the
                // controller, so an earlier session's values do not carry over.
                this.adjustLevelSeekBar.setCurrentDegrees(0);
                this.adjustAdapter = new AdjustAdapter(this.getApplicationContext(), this);
                this.filterList.setAdapter(this.adjustAdapter);
                this.brushController.setFilterConfig(this.adjustAdapter.getFilterConfig());
                this.slideUp(this.bottomPanel);
                this.slideDown(this.bottomMenu);
                // The number passed identifies the tool to ToolEventLogger; filter and overlay
                // pass the same value.
                ToolEventLogger.getInstance().onToolOpened(this.hostActivity, 3);
                break;
            case FILTER:
                this.hideBottomBar();
                ToolEventLogger.getInstance().onToolOpened(this.hostActivity, 5);
                new ThumbnailListTask().execute(new Void[0]);
                break;
            case SPIRAL:
                this.applyEffect(ToolType.SPIRAL, this.photoEditorView.getCurrentBitmap());
                break;
            case STICKER:
                this.setBusy(true);
                this.stickerLayout.setVisibility(View.VISIBLE);
                this.bottomOverlayLayout.setVisibility(View.INVISIBLE);
                this.photoEditorView.setTouchEnabled(false);
                this.slideDown(this.bottomMenu);
                this.slideUp(this.stickerPanel);
                this.stickerPanel.setVisibility(View.VISIBLE);
                this.stickerOpacityButton.setVisibility(View.GONE);
                this.stickerHueButton.setVisibility(View.GONE);
                this.stickerContrastButton.setVisibility(View.GONE);
                break;
            case STICKER_TATTOO:
                this.setBusy(true);
                this.bottomOverlayLayout.setVisibility(View.INVISIBLE);
                this.photoEditorView.setTouchEnabled(false);
                this.slideDown(this.bottomMenu);
                this.slideUp(this.panelBlend);
                this.panelBlend.setVisibility(View.VISIBLE);
                this.opacityTab.setVisibility(View.GONE);
                this.hueTab.setVisibility(View.GONE);
                this.tabTitleThree.setVisibility(View.GONE);
                break;
            case OVERLAY:
                ToolEventLogger.getInstance().onToolOpened(this.hostActivity, 5);
                this.hideBottomBar();
                new ThumbnailLoadTask().execute(new Void[0]);
                break;
            case INSTA:
                new BlurBitmapTask().execute(new Void[0]);
                break;
            case ADDPEOPLE: {
                this.setBusy(true);
                this.photoEditorView.setIcons(Arrays.asList(this.adjustTool, this.stickerTool, this.flipIcon, this.alignIcon));
                // Add people: stickerMode 2 makes onActivityResult place the picked photo as a
                // sticker.
                this.stickerMode = 2;
                ImagePickerLauncher.Builder pickerBuilder = ImagePickerLauncher.builder();
                pickerBuilder.setMaxCount(1);
                pickerBuilder.setShowCamera(false);
                pickerBuilder.setPreviewEnabled(false);
                pickerBuilder.start(this, 233, 999);
                break;
            }
            case ADDIMAGE: {
                this.photoEditorView.setIcons(Arrays.asList(this.adjustTool, this.stickerTool, this.flipIcon, this.alignIcon));
                // Add image: stickerMode 3 makes onActivityResult open the sticker panel around
                // the picked photo.
                this.stickerMode = 3;
                ImagePickerLauncher.Builder pickerBuilder = ImagePickerLauncher.builder();
                pickerBuilder.setMaxCount(1);
                pickerBuilder.setShowCamera(false);
                pickerBuilder.setPreviewEnabled(false);
                pickerBuilder.start(this, 233, 99);
                break;
            }
            case SPLASH:
                new SplitImageTask(true).execute(new Void[0]);
                break;
            case BLUR:
                new SplitImageTask(false).execute(new Void[0]);
                break;
            case MOSAIC:
                new BitmapPairTask().execute(new Void[0]);
                break;
            case COLOR:
                ColorDialog.show(this, this.photoEditorView.getCurrentBitmap());
                break;
            case CROP:
                CropDialog.show(this, this, this.photoEditorView.getCurrentBitmap());
                break;
            case COLORIZE:
                // The first colorize use shows the intro and clears the flag. After that, the
                // model check runs in the background with the overlay up.
                if (AppPrefs.isColorizeIntroPending()) {
                    this.showShareDialog();
                    AppPrefs.setColorizeIntroPending(false);
                    break;
                }
                this.setProcessing(true);
                new NeuralModelCheckTask().execute(new Void[0]);
                break;
            case CHANGE_HAIR:
                this.segmentImage(this.photoEditorView.getCurrentBitmap());
                break;
            case SKY:
                // Without a cached foreground, the people check runs first and ends in
                // startSkyCutout itself. With one, the sky cutout starts at once.
                if (this.currentBitmap == null) {
                    this.checkPeople(this.photoEditorView.getCurrentBitmap(), toolType);
                } else {
                    this.startSkyCutout(this.photoEditorView.getCurrentBitmap());
                }
                Log.d("EditImageActivity", "onToolSelected: toolType " + toolType);
                break;
            case REMOVE_OFJECT:
                try {
                    // API 29 and below with the legacy remover pref use the file-based remover
                    // (LoadRemoveBitmapTask, then SaveRemoveTask). All other cases use
                    // RemoveObjectTask.
                    if (Build.VERSION.SDK_INT <= 29 && AppPrefs.isLegacyRemoverEnabled()) {
                        Log.d("EditImageActivity", "onToolSelected: android < 11");
                        new LoadRemoveBitmapTask().execute(new Void[0]);
                        break;
                    }
                    Log.d("EditImageActivity", "onToolSelected: android > 11");
                    new RemoveObjectTask().execute(new Void[0]);
                    break;
                } catch (Exception exception) {
                    Log.d("EditImageActivity", "onToolSelected: oll lib error");
                    exception.printStackTrace();
                    break;
                }
            case GLITCH:
                new GlitchTask().execute(new Void[0]);
                break;
            case CUT_OUT:
                // Cutout sets editMode 2, so the add-sticker button later reopens the cutout
                // dialog.
                this.editMode = 2;
                new CutoutTask(1).execute(new Void[0]);
                break;
            case REMOVE_BACKGROUND:
                this.editMode = 3;
                this.applyEffect(ToolType.REMOVE_BACKGROUND, this.photoEditorView.getCurrentBitmap());
                break;
            case SMOOTHER:
                new SmoothTask().execute(new Void[0]);
                break;
            case DOUBLE:
                this.applyEffect(ToolType.DOUBLE, this.photoEditorView.getCurrentBitmap());
                break;
            case MOTION:
                this.applyEffect(ToolType.MOTION, this.photoEditorView.getCurrentBitmap());
                break;
            case COLOR_SP:
                this.applyEffect(ToolType.COLOR_SP, this.photoEditorView.getCurrentBitmap());
                break;
            case FRAMES:
                new EditDialogTask().execute(new Void[0]);
                break;
            case BEAUTY:
                new SmoothTask().execute(new Void[0]);
                break;
            case DRIP:
                this.applyEffect(ToolType.DRIP, this.photoEditorView.getCurrentBitmap());
                break;
            case PORTRAIT:
                this.applyEffect(ToolType.PORTRAIT, this.photoEditorView.getCurrentBitmap());
                break;
            case MOTION_EFFECT:
                new LaunchMotionTask().execute(new Void[0]);
                break;
            case LIGHT_RAY:
                LightRayDialog lightRayDialog = new LightRayDialog(this.photoEditorView.getCurrentBitmap(), this, this);
                // The light-ray result becomes a step, the tool and sky dialog clear, the photo is
                // marked changed and the canvas refits.
                lightRayDialog.setOnApplyListener(new LightRayDialog.OnApplyListener() {
                    @Override
                    public void onApply(Bitmap bitmap) {
                        EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                        EditImageActivity.setEditTool(EditImageActivity.this, ToolType.NONE);
                        EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyDialog) null);
                        EditImageActivity.setSkyEnabled(EditImageActivity.this, true);
                        EditImageActivity.this.fitCanvasToScreen();
                    }
                });
                lightRayDialog.show(this.getSupportFragmentManager(), "LIGHT_RAYS");
                break;
            case DISPERSION:
                new DispersionTask().execute(new Void[0]);
                break;
            case ART_IMAGE:
                this.applyEffect(ToolType.ART_IMAGE, this.photoEditorView.getCurrentBitmap());
                break;
            case MIRROR:
                new ProcessImageTask().execute(new Void[0]);
                break;
            case SKETCH:
                this.applyEffect(ToolType.SKETCH, this.photoEditorView.getCurrentBitmap());
                break;
            case ENHANCER:
                new EnhanceImageTask().execute(new Void[0]);
                break;
            case SKETCH_IMAGE:
                this.applyEffect(ToolType.SKETCH_IMAGE, this.photoEditorView.getCurrentBitmap());
                break;
            case PIXEL:
                new ApplyStyleTask().execute(new Void[0]);
                break;
            case CARTOON_EFFECT:
                new ApplyEffectTask().execute(new Void[0]);
                break;
            default:
                break;
        }
        this.photoEditorView.setHandlingSticker(null);
    }

    @Override
    public void onRefreshRequested() {
        // Saves the canvas and opens the share screen.
        new SaveImageTask(1).execute(new Void[0]);
    }

    @Override
    public void onItemSelected(int position) {
        // Marks and previews the blend mode, scrolls the list to it and remembers the index.
        this.scrollToPanel(position);
        this.artFilterList.scrollToPosition(position);
        this.adjustIndex = position;
    }

    /**
     * Inverse of the dial mapping in initViews. Example: min 0, max 100 and current 75 give 75/1 -
     * 50 = 25.
     */
    @Override
    public void onCurveDegreeChanged(AdjustAdapter.AdjustItem item) {
        // Maps the item's value from [min, max] onto the seek bar's -50..50 range.
        this.adjustLevelSeekBar.setCurrentDegrees((int) ((item.current - item.min) / ((item.max - (item.min + item.max) / 2.0f) / 50.0f)) - 50);
    }

    @Override
    public void onStickerSelected(BrushType brushType) {
        this.brushController.setBrushType(brushType);
    }

    @Override
    public void onDownload(String string) {
        // Runs the method named by the string on this activity, for example
        // continueWithDownloadingNeural1.
        new MethodCallback(this, EditImageActivity.class, string).run();
    }

    @Override
    public void onDone() {
        // After the intro, the model check runs as on a normal colorize tap.
        this.setProcessing(true);
        new NeuralModelCheckTask().execute(new Void[0]);
    }

    @Override
    public void addSticker(Bitmap bitmap, StickerSource.Type type) {
        // A picked pack item lands on the canvas. Stickers and tattoos are placed as they are, and
        // their panels switch from list to edit controls. A light ray is stretched to the canvas
        // size when the selected tab is 5 or above, and the light-ray slider moves to a preset for
        // the current adjustType.
        Log.e("addSticker", "addSticker " + type.name());
        switch (type) {
            case STICKER:
                this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(this.getResources(), bitmap)));
                this.slideDown(this.stickerLayout);
                if (this.sizeB == 1) {
                    this.stickerOpacityButton.setBackgroundResource(R.drawable.border_bottom);
                    this.stickerOpacityButton.setTextColor(ColorUtils.getColorFromAttr(this, R.attr.colorMainSelected));
                }
                this.addStickerButton.setVisibility(View.VISIBLE);
                this.stickerTab.setVisibility(View.GONE);
                this.stickerOpacityButton.setVisibility(View.VISIBLE);
                this.stickerHueButton.setVisibility(View.VISIBLE);
                break;
            case TATTOO:
                this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(this.getResources(), bitmap)));
                this.slideDown(this.tattooLayout);
                if (this.adjustMode == 1) {
                    this.opacityTab.setBackgroundResource(R.drawable.border_bottom);
                    this.opacityTab.setTextColor(ColorUtils.getColorFromAttr(this, R.attr.colorMainSelected));
                }
                // The tattoo adapter is rebuilt over layerB if it was never set.
                if (this.tattooAdapter == null) {
                    this.tattooAdapter = new StickerPagerAdapter(this.layerB, this, this, StickerSource.Type.TATTOO);
                    this.tattooAdapter.setListener(this);
                    this.tattooPager.setAdapter(this.tattooAdapter);
                }
                this.addTattooButton.setVisibility(View.VISIBLE);
                this.tabTitleOne.setVisibility(View.GONE);
                this.opacityTab.setVisibility(View.VISIBLE);
                this.hueTab.setVisibility(View.VISIBLE);
                break;
            case lIGHTRAY:
                this.slideDown(this.lightRayLayout);
                Bitmap bitmap2 = this.lightRayPagerAdapter.getSelectedIndex() >= 5 ? Bitmap.createScaledBitmap(bitmap, this.photoEditorView.getCurrentBitmap().getWidth(), this.photoEditorView.getCurrentBitmap().getHeight(), false) : bitmap;
                this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(this.getResources(), bitmap2)));
                // Setting the progress here does not filter the ray, because the light-ray slider
                // acts only when a touch ends.
                if (this.adjustType == 2) {
                    this.adjustSeekBar2.setProgress(90);
                } else if (this.adjustType == 3) {
                    this.adjustSeekBar2.setProgress(65);
                } else if (this.adjustType == 4) {
                    this.adjustSeekBar2.setProgress(50);
                } else if (this.adjustType == 5) {
                    this.adjustSeekBar2.setProgress(50);
                } else if (this.adjustType == 6) {
                    this.adjustSeekBar2.setProgress(50);
                } else if (this.adjustType == 7) {
                    this.adjustSeekBar2.setProgress(50);
                } else if (this.adjustType == 8) {
                    this.adjustSeekBar2.setProgress(50);
                }
                this.addLightRayButton.setVisibility(View.VISIBLE);
                this.lightRayTitle.setVisibility(View.GONE);
                this.colorList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    public ImageView undoIcon2;
    public ImageView redoIcon2;
    public PeopleSegmenter peopleSegmenter;
    public SkyDetector skyProDialog = new SkyDetector();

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
                    layerA.get(pos).setPaths(ef.getPaths());
                    layerA.get(pos).setDownloaded(true);
                    layerA.get(pos).setNeedDownload(false);
                }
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
        Log.e("downloadedStatus", "getFile downloaded ");
        String path;
        ArrayList<String> listPath = new ArrayList<>();
        try {
            // The path is plain concatenation: files dir, then typeFolder, then nameFolder, with
            // no separator added. A missing or empty folder gives null.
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
        // true shows an interstitial and false a rewarded ad; both calls are given rewardListener.
        if (state) {
            RewardAdManager.getInstance().showInterstitialAd(adActivity, rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(adActivity, rewardListener);
        }
    }

    public final boolean checkSky(Bitmap bitmap, Bitmap mask) {
        Log.d("EditImageActivity", "checkSky: bitmap " + bitmap + " bitmap2 " + mask);
        // The mask is passed first and the picked image second, so the picked image's opaque
        // pixels are cut out of the mask before SkyDetector tests the result with the value 3.
        Bitmap powerUpSky = mergeSkyMask(mask, bitmap);
        return skyProDialog.containsSky(powerUpSky, 3);
    }

    public final void checkPeople(Bitmap bitmap, ToolType editMode2) {
        // First stage of the people pipeline. It shows the loading sheet and runs PeopleSegmenter
        // with analyzer type 0 over the bitmap on graphicOverlay. On its result, the same bitmap
        // and tool go to cutPeople. The parameter editMode2 shadows the field, so the field is not
        // changed here.
        bottomSheetHelper.show();
        Log.e("statusCheckPeople", "checkPeople: bitmap " + bitmap);
        segmentationSetting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        peopleSegmenter = new PeopleSegmenter(this, segmentationSetting, bitmap, cornerIcon, 1);
        MLImageSegmentationSetting setting = segmentationSetting;
        peopleSegmenter.setResultCallback(new PeopleSegmenter.ResultCallback() {
            @Override
            public void onResult(Bitmap result) {
                Log.e("statusCheckPeople", "get people");
                cutPeople(bitmap, setting, editMode2);
                Log.e("statusCheckPeople", "get people2");
            }
        });
        peopleSegmenter.setMaskColor(Color.parseColor("#00000000"));

        // The segmenter is kept in effectHistory.
        effectHistory = peopleSegmenter;
        effectHistory.process(bitmap, graphicOverlay);
    }

    // Runs segmentation on the bitmap and hands the foreground on
    public final void cutPeople(Bitmap bitmap, MLImageSegmentationSetting segmentationSetting, ToolType editMode2) {
        Log.e("statusGetPeoPle", "cut people");
        // The old analyzer is stopped before a new one replaces the static field; a null bitmap
        // returns after the new analyzer is created.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(segmentationSetting);
        if (bitmap == null) {
            return;
        }
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);

        // Success with a foreground: the sky tool caches it in currentBitmap and starts the sky
        // cutout on the canvas image, and every other tool goes through ApplyFilterTask. Without a
        // foreground, only the sky tool continues, with currentBitmap set to null; the others show
        // the segmentation error.
        task.addOnSuccessListener(segmentation -> {
            if (segmentation == null) {
                bottomSheetHelper.dismiss();
                return;
            }
            try {
                Bitmap getForeground = segmentation.getForeground();
                if (getForeground != null) {

                    if (editMode2 == ToolType.SKY) {

                        bottomSheetHelper.dismiss();

                        currentBitmap = getForeground;
                        startSkyCutout(photoEditorView.getCurrentBitmap());
                    } else {

                        new ApplyFilterTask(getForeground, editMode2, bitmap).execute();
                    }

                } else {
                    bottomSheetHelper.dismiss();
                    if (editMode2 == ToolType.SKY) {
                        currentBitmap = getForeground;
                        startSkyCutout(photoEditorView.getCurrentBitmap());
                    } else {
                        SegmentUtils.showSegmentationError(this);
                        Log.e("asdfasdfefasdf", "3");
                    }

                }

            } catch (Exception e) {
                bottomSheetHelper.dismiss();
                SegmentUtils.showSegmentationError(this);
                Log.e("asdfasdfefasdf", "4");
            }
        });

        // A failed analysis dismisses the sheet and shows the segmentation error.
        task.addOnFailureListener(e -> {
            bottomSheetHelper.dismiss();
            SegmentUtils.showSegmentationError(this);
            Log.e("asdfasdfefasdf", "5");
            Log.e("statusGetPeoPle", "not have people");
        });
        Log.e("statusGetPeoPle", "cut people2");
    }

    // Opens the tool for the edit mode with the segmented foreground, segmenting first when needed
    public final void applyEffect(ToolType editMode2, Bitmap original) {
        // The cached foreground is reused only when it exists, stickerMode is not add people, and
        // nothing changed since. Otherwise segmentation runs again and comes back through
        // ApplyFilterTask. The switch maps tool ordinals to dialogs, ordinal 4 being the spiral
        // dialog; any other ordinal does nothing.
        if (currentBitmap != null && stickerMode != 2) {
            if (bitmapChanged) {
                checkPeople(original, editMode2);
            } else {
                int ordinal = editMode2.ordinal();
                switch (ordinal) {
                    case 4:
                        SpiralDialog.showSpiralDialog(this, original, currentBitmap, this);
                        break;
                    case 40:
                        CutoutDialog photoEditor =
                                new CutoutDialog(this, this, original, 3, currentBitmap);
                        photoEditor.setCallback(new CutoutDialog.Callback() {
                            @Override
                            public void onSave(Bitmap mask) {
                                // The cutout's saved mask is turned into the foreground image,
                                // which becomes the canvas; the photo is marked changed.
                                Bitmap final_cutout = SegmentUtils.processForeground(mask);

                                applyBitmap(EditImageActivity.this, final_cutout);
                                EditImageActivity.this.editMode2 = ToolType.NONE;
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
                        DripEffectDialog.newInstance(this, original, currentBitmap, this, this);
                        break;
                    case 6:
                        ExtraEffectDialog.show(this, original, currentBitmap, this, this);
                        break;
                    case 46:
                        replaceSky(original, currentBitmap);
                        break;
                    case 48:
                        showSketchDialog(original, currentBitmap);
                        break;
                    case 54:
                        openArtDialog(original, currentBitmap);
                        break;
                    default:
                        switch (ordinal) {
                            case 33:
                                adjustController = new PresetDialog(this, this, original, currentBitmap);
                                adjustController.setListener(this);
                                adjustController.show(getSupportFragmentManager(), "EditImageActivity");
                                break;
                            case 32:
                                blendEngine = new BlendEngine(this, this, original, currentBitmap);
                                blendEngine.setListener(this);
                                blendEngine.show(getSupportFragmentManager(), "EditImageActivity");
                                break;
                            case 34:
                                // The background colour dialog gets 150x150 thumbnails built from
                                // the photo, the photo, and the cached foreground.
                                thumbnailBitmaps.clear();
                                thumbnailBitmaps.addAll(
                                        BitmapScaler.createThumbnails(ThumbnailUtils.extractThumbnail(
                                                original, 150, 150))
                                );
                                colorHelper = new BackgroundColorDialog(original, this, this, thumbnailBitmaps, currentBitmap);
                                colorHelper.setSaveCallback(new BackgroundColorDialog.SaveCallback() {
                                    @Override
                                    public void onSave(Bitmap bitmap) {
                                        setBitmapChanged(EditImageActivity.this, true);

                                        applyBitmap(EditImageActivity.this, bitmap);
                                        EditImageActivity.this.editMode2 = ToolType.NONE;
                                        getEffectAdapter(EditImageActivity.this).dismiss();
                                        EditImageActivity.this.colorHelper = null;
                                        fitCanvasToScreen();
                                    }

                                    @Override
                                    public void onClose() {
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
            checkPeople(original, editMode2);
        }
    }

    public final void applyLibraryEffect(Bitmap input, Bitmap sky, int num) {
        // Opens SketchDialog with a filter value, then hides the loading overlay.
        SketchDialog.newInstanceWithFilter(this, input, this, this, sky, num);
        setProgressVisible(false);
    }


    @Override
    public void onBitmapSelected(Bitmap input) {
        // The picked sky is stored in originalBitmap, then tested against the canvas with
        // checkSky. With sky present the sky dialog opens through FilterDialogTask; otherwise the
        // overlay hides and the no-sky dialog shows.
        originalBitmap = input;
        if (checkSky(input, photoEditorView.getCurrentBitmap())) {
            new FilterDialogTask(input).execute();
        } else {
            setProgressVisible(false);
            showDialogCheckSky();
        }

    }

    public final void changeHair(MLImageSegmentation segmentation, Bitmap bitmap) {
        // Builds a coloured image from the segmentation's per-pixel labels, with one row per
        // bitmap width, so masks must hold at least width times height entries. The image is only
        // checked for null; the hair dialog gets the segmentation itself. The analyzer is stopped
        // afterwards.
        if (segmentation.getMasks() == null) {
            Toast.makeText(EditImageActivity.instance, " error get mask", Toast.LENGTH_SHORT).show();
            return;
        }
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
                    applyBitmap(EditImageActivity.this, bitmap);
                    EditImageActivity.this.editMode2 = ToolType.NONE;
                    setSkyEditor(EditImageActivity.this, (ChangeSkyDialog) null);
                    setBitmapChanged(EditImageActivity.this, true);

                    fitCanvasToScreen();

                }
            });
            mosaicEffectDialog.show(getSupportFragmentManager(), "CHANGE_HAIR");
        } else {
            Log.e("asdfafdefa", "    bi8tmap change hair nbull  ");
        }
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final int[] toColorArray(byte[] masks) {
        // Maps each label byte to an opaque ARGB colour, label 1 taking the theme colour blueAl;
        // any other value, 0 included, becomes fully transparent.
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

    /**
     * Checks the colorize model off the UI thread. The prototxt path is stored in savedImagePath
     * and verified. If it passes, checkColorizeModel goes on to the weights. If not, the overlay
     * hides and the package download is offered, or a low-storage message.
     */
    public class NeuralModelCheckTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voidArr) {
            EditImageActivity.setSavedImagePath(EditImageActivity.this,
                    ModelFiles.getModelDir(EditImageActivity.this) + File.separator + EditImageActivity.getColorPrototxtName());
            // A ModelFiles.verify result of 0 counts as a match. onNeuralModelReady is then called
            // on this worker thread, not on the main thread.
            if (ModelFiles.verify(EditImageActivity.getSavedImagePath(EditImageActivity.this), "7229F469D24645A7F1E3C47C67E7BD15") == 0) {
                // checkColorizeModel runs here on the worker thread.
                EditImageActivity.this.checkColorizeModel();
            } else {
                EditImageActivity.this.runOnUiThread(() -> {
                    EditImageActivity.this.setProgressVisible(false);
                    if (EditImageActivity.this.getFreeSpaceMb() > 300) {
                        EditImageActivity activity = EditImageActivity.this;
                        EditImageActivity.showDownloadDialog(activity, activity.getResources().getString(StringIds.downlaod_data_for_colorize), "continueWithDownloadingNeural1");
                    } else {
                        EditImageActivity activity = EditImageActivity.this;
                        EditImageActivity.showMessageDialog(activity, activity.getResources().getString(StringIds.free_memory));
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

    /**
     * Second stage after cutPeople: sourceBitmap is the segmented foreground and resultBitmap the
     * photo that was segmented. doInBackground checks the foreground with SegmentUtils.isValid.
     * onPostExecute stores it and opens the tool chosen by filterType's ordinal. On failure, the
     * sketch, art and sketch-image tools still open with no foreground; the others show the
     * segmentation error.
     */
    public class ApplyFilterTask extends AsyncTask<Void, Void, Boolean> {
        public Bitmap sourceBitmap, previewBitmap, resultBitmap;
        public ToolType filterType;

        public ApplyFilterTask(Bitmap sourceBitmap, ToolType filterType, Bitmap resultBitmap) {
            this.sourceBitmap = sourceBitmap;
            this.filterType = filterType;
            this.resultBitmap = resultBitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            Log.d("EditImageActivity", "doInBackground: 1");
            if (sourceBitmap == null) {
                return false;
            }
            try {
                if (sourceBitmap != null) {
                    if (filterType == ToolType.COLOR_SP) {
                        // The colour-splash tool falls back to the canvas bitmap when no photo was
                        // given, and builds its 150x150 thumbnails here.
                        if(resultBitmap==null){
                            resultBitmap =  photoEditorView.getCurrentBitmap();
                        }
                        if(resultBitmap!=null){
                            thumbnailBitmaps.clear();
                            thumbnailBitmaps.addAll(BitmapScaler.createThumbnails(ThumbnailUtils.extractThumbnail(resultBitmap, 150, 150)));
                        }
                    } else if (getZoomLevel(EditImageActivity.this) == 2) {
                        // With zoomLevel 2 a processed foreground is prepared for the overlay path
                        // below.
                        previewBitmap = SegmentUtils.processForeground(sourceBitmap);
                    }
                    return SegmentUtils.isValid(sourceBitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("EditImageActivity", "doInBackground: 3");
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Log.d("TAG", "onPostExecute: " + result);
            if (result) {
                if (sourceBitmap != null) {
                    // The foreground becomes both currentBitmap and originalBitmap, and the
                    // loading sheet closes.
                    setCurrentBitmap(EditImageActivity.this, sourceBitmap);
                    getProgressHelper(EditImageActivity.this).dismiss();
                    if(isBusy(EditImageActivity.this)){
                        // While busy, bitmapChanged is cleared, so the next applyEffect reuses
                        // this foreground.
                        setProcessingFlag(EditImageActivity.this, false);
                    }
                    // The overlay path places the processed foreground on the canvas as an overlay
                    // and opens the sticker-style controls instead of a tool dialog.
                    if (getZoomLevel(EditImageActivity.this) == 2 && previewBitmap != null) {
                        getToolPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                        photoEditorView.setEditingEnabled(false);
                        slideDown(bottomMenu);
                        slideUp(getCenterPanel(EditImageActivity.this));
                        photoEditorView.addOverlay(new BitmapOverlay(new BitmapDrawable(getResources(), previewBitmap)));
                        slideDown(stickerLayout);
                        addStickerButton.setVisibility(View.VISIBLE);
                        setProcessingFlag(EditImageActivity.this, true);
                        return;
                    }
                    // The edit mode's ordinal selects the tool that opens on the prepared bitmap.
                    int ordinal = filterType.ordinal();
                    // The same ordinal-to-dialog mapping as applyEffect, with the photo first and
                    // the stored foreground second.
                    switch (ordinal) {
                        case 4:
                            SpiralDialog.showSpiralDialog(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this), EditImageActivity.this);
                            return;
                        case 40: {
                            PhotoEditDialog editDialog = new PhotoEditDialog(EditImageActivity.this, EditImageActivity.this, resultBitmap, 3, getOriginalBitmap(EditImageActivity.this));
                            editDialog.setListener(new PhotoEditDialog.PhotoEditListener() {
                                @Override
                                public void onAddImage() {

                                }

                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onBackgroundRemoved(Bitmap bitmap) {
                                    Bitmap processedBitmap = SegmentUtils.processForeground(bitmap);
                                    applyBitmap(EditImageActivity.this, processedBitmap);
                                    setEditMode(EditImageActivity.this, ToolType.NONE);
                                    fitCanvasToScreen();
                                    setSkyDialog(EditImageActivity.this, null);
                                    setProcessingFlag(EditImageActivity.this, true);
                                }

                                @Override
                                public void onEraserResult(Bitmap bitmap) {

                                }
                            });
                            editDialog.show(getSupportFragmentManager(), "CUT_OUT");
                            return;
                        }
                        case 5:
                            DripEffectDialog.newInstance(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                            return;
                        case 6:
                            ExtraEffectDialog.show(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                            return;
                        case 46:
                            applySketchEffect(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                            break;
                        case 48:
                            applySketchImageEffect(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                            return;
                        case 54:
                            applyArtEffect(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                            return;
                        default:
                            switch (ordinal) {
                                case 33: {
                                    PresetDialog colorDialog = new PresetDialog(EditImageActivity.this, EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                                    setColorizeDialog(EditImageActivity.this, colorDialog);
                                    getAdjustController(EditImageActivity.this).setListener(EditImageActivity.this);
                                    getAdjustController(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                                    return;
                                }
                                case 32: {
                                    BlendEngine blendEngine = new BlendEngine(EditImageActivity.this, EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                                    setSegmentDialog(EditImageActivity.this, blendEngine);
                                    getBlendEngine(EditImageActivity.this).setListener(EditImageActivity.this);
                                    getBlendEngine(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                                    return;
                                }
                                case 34: {
                                    BackgroundColorDialog backgroundColorFragment = new BackgroundColorDialog(resultBitmap, EditImageActivity.this, EditImageActivity.this, thumbnailBitmaps, getOriginalBitmap(EditImageActivity.this));
                                    setBackgroundDialog(EditImageActivity.this, backgroundColorFragment);
                                    getEffectAdapter(EditImageActivity.this).setSaveCallback(new BackgroundColorDialog.SaveCallback() {
                                        @Override
                                        public void onSave(Bitmap bitmap) {
                                            setProcessingFlag(EditImageActivity.this, true);
                                            applyBitmap(EditImageActivity.this, bitmap);
                                            setEditMode(EditImageActivity.this, ToolType.NONE);
                                            getEffectAdapter(EditImageActivity.this).dismiss();
                                            setBackgroundDialog(EditImageActivity.this, null);
                                            fitCanvasToScreen();
                                        }

                                        @Override
                                        public void onClose() {
                                            getEffectAdapter(EditImageActivity.this).dismiss();
                                            setBackgroundDialog(EditImageActivity.this, null);
                                        }
                                    });
                                    getEffectAdapter(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                                    return;
                                }
                                default:
                                    return;
                            }
                    }
                    return;
                }
            }
            // Reached when the foreground is missing or fails SegmentUtils.isValid.
            getProgressHelper(EditImageActivity.this).dismiss();
            setProcessingFlag(EditImageActivity.this, false);
            if(filterType==ToolType.SKETCH){
                applySketchEffect(EditImageActivity.this, resultBitmap, null);
            }else if(filterType==ToolType.ART_IMAGE){
                applyArtEffect(EditImageActivity.this, resultBitmap, null);
            }else if(filterType==ToolType.SKETCH_IMAGE){
                applySketchImageEffect(EditImageActivity.this, resultBitmap, null);
            }else{
                SegmentUtils.showSegmentationError(EditImageActivity.this);
            }
            Log.e("asdfasdfefasdf", "1");
        }
    }


    /**
     * Decodes the file path given, caps the shorter side at 1920 px, rotates by the EXIF
     * orientation, and hands the result to applyBitmap as the first history step. Any error
     * returns null, which is still passed on.
     */
    public class LoadImageTask extends AsyncTask<String, Bitmap, Bitmap> {

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            try {
                Uri uri = Uri.fromFile(new File(strings[0]));
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                int uw = bitmap.getHeight();
                int lw = bitmap.getWidth();
                boolean landscapeImage = lw > uw;
                if (1920 < Math.min(uw, lw)) {
                    // Scales the shorter side down to 1920 pixels.
                    float scale = 1920.0F / (landscapeImage ? uw : lw);
                    // Example: 4000x3000 landscape: the shorter side 3000 is above 1920, the scale
                    // is 1920/3000 = 0.64, and the result is 2560x1920.
                    uw *= scale;
                    lw *= scale;
                    bitmap = ImageSaver.resizeBitmap(bitmap, lw, uw);
                }
                int orientation;
                // The EXIF tag is read from a second stream of the same file. 1 (normal) is the
                // default when the tag is missing.
                try (InputStream exifStream = getContentResolver().openInputStream(uri)) {
                    ExifInterface exif = new ExifInterface(exifStream);
                    orientation = exif.getAttributeInt("Orientation", 1);
                }
                Bitmap bitmap2 = DimenUtils.rotateBitmap(bitmap, orientation);
                // The unrotated bitmap is recycled only when rotation made a new one.
                if(bitmap2!=bitmap){
                    bitmap.recycle();
                }
                return bitmap2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            applyBitmap(EditImageActivity.this, bitmap);
            fitCanvasToScreen();
        }
    }


    /**
     * Bakes the stickers into the canvas. The GL layer is hidden, the controller captures the
     * composed view, and the result becomes a step while the sticker list is cleared. The outer
     * loop asks again if the request itself throws, and the inner loop polls every 100 ms for the
     * callback.
     */
    public class CaptureGlTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            photoEditorView.getGLSurfaceView().setAlpha(0);
            setProgressVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            final Bitmap[] captureBitmap = {null};
            while (captureBitmap[0] == null) {
                try {
                    brushController.captureBitmap(new BitmapCallback() {
                        @Override
                        public void onBitmap(Bitmap bitmap) {
                            captureBitmap[0] = bitmap;
                        }
                    });
                    while (captureBitmap[0] == null) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }
            }
            return captureBitmap[0];
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            applyBitmap(EditImageActivity.this, bitmap);
            photoEditorView.getStickers().clear();
            photoEditorView.getGLSurfaceView().setAlpha(1);
            setProgressVisible(false);
            fitCanvasToScreen();
        }
    }


    /**
     * Builds the pair SplashDialog needs from the canvas bitmap. With the flag true, a
     * BitmapScaler blur goes in the third slot and true is passed. With false,
     * BitmapScaler.scaleBitmap's result for 3.0 goes in the second slot.
     */
    public class SplitImageTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        public boolean isBlur;

        public SplitImageTask(boolean isBlur) {
            this.isBlur = isBlur;
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> objects) {
            if (isBlur) {
                SplashDialog.newInstance(EditImageActivity.this, objects.get(0), null, objects.get(1), EditImageActivity.this, true);
            } else {
                SplashDialog.newInstance(EditImageActivity.this, objects.get(0), objects.get(1), null, EditImageActivity.this, false);
            }
            setProgressVisible(false);
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap = photoEditorView.getCurrentBitmap();
            ArrayList<Bitmap> mutableList = new ArrayList<>();
            mutableList.add(bitmap);
            if (isBlur) {
                mutableList.add(BitmapScaler.blurBitmap(bitmap));
            } else {
                mutableList.add(BitmapScaler.scaleBitmap(bitmap, 3.0F));
            }
            return mutableList;
        }
    }

    /**
     * Captures through the view's drawing cache instead of GL. Turning the cache off and on forces
     * a fresh one, and the copy lets the result outlive the cache.
     */
    public class CaptureDrawingTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            photoEditorView.getGLSurfaceView().setAlpha(0);
            setProgressVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            photoEditorView.setDrawingCacheEnabled(false);
            photoEditorView.setDrawingCacheEnabled(true);
            photoEditorView.setDrawingCacheQuality(1024*1024);
            return BitmapCapture.copyBitmap(photoEditorView.getDrawingCache());
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            applyBitmap(EditImageActivity.this, bitmap);
            photoEditorView.getStickers().clear();
            photoEditorView.getGLSurfaceView().setAlpha(1);
            setProgressVisible(false);
            fitCanvasToScreen();
        }
    }

    /**
     * Writes the canvas with ImageSaver using the value given (callers pass 1), asks the media
     * scanner to index the file, and opens SaveAndShareActivity with its path. Any exception
     * returns null, which shows a toast instead.
     */
    public class SaveImageTask extends AsyncTask<Void, String, String> {
        public int jpegQuality = 0;

        public SaveImageTask(int jpegQuality) {
            this.jpegQuality = jpegQuality;
        }


        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public String doInBackground(Void... params) {
            Bitmap bitmap = photoEditorView.getCurrentBitmap();
            File file = ImageSaver.save(bitmap, jpegQuality);
            try {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {

                    }

                    @Override
                    public void onScanCompleted(String s, Uri uri) {
                        onFileScanned(s, uri);
                    }
                });
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String result) {
            Log.d("EditImageActivity", "onPostExecute: " + result);
            setProgressVisible(false);
            if (result == null) {
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", 1).show();
                return;
            }

            Intent intent = new Intent(EditImageActivity.this, SaveAndShareActivity.class);
            intent.putExtra("path", result);
            startActivity(intent);

        }

        public void onFileScanned(String path, Uri uri) {

        }
    }
    public ImageView imageUndo;
    public RecyclerView toolsRecyclerView;
    public AddFrameFragment frameFragment;
    public ImageView imageRedo;
    public ImageView imageClose;
    public ImageView imageSave;
    public ImageView imageCompare;
    public ViewPager stickerViewPager;
    public ViewPager backgroundViewPager;
    public ImageView imageCancel;
    public RecyclerView stickerRecyclerView;
    public ImageView imageApply;
    public ConstraintLayout rootLayout;
    public TextView messageText;
    public Sticker currentSticker;
    public SeekBar overlaySeekBar;
    public Sticker previousSticker;
    public ImageView imagePreview;
    public BrushType brushType;
    public ImageView imageOverlayClose;
    public Bitmap sourceBitmap;

    /**
     * Builds the overlay effect previews from a 150x150 thumbnail into filterBitmaps, which
     * createBlendMode depends on, then opens the overlay panel at full strength.
     */
    public class ThumbnailLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            filterBitmaps.clear();
            filterBitmaps.addAll(BitmapScaler.createEffectPreviews(ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 150, 150)));
            return null;
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            filterRecyclerView.setAdapter(new FilterAdapter(filterBitmaps, EditImageActivity.this, getApplicationContext(), Arrays.asList(BitmapScaler.EFFECTS), FilterAdapter.MODE_EFFECT));
            slideDown(bottomMenu);
            slideUp(overlayLayout);
            compareOverlayImage.setVisibility(View.VISIBLE);
            brightnessSeekBar.setProgress(100);
            setProgressVisible(false);
        }
    }

    /**
     * Reads the canvas bitmap and opens the spiral dialog with it as both images.
     */
    public class EditDialogTask2 extends AsyncTask<Void, Void, Bitmap> {  // Spiral dialog
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            SpiralDialog.showSpiralDialog(EditImageActivity.this, bitmap, bitmap, EditImageActivity.this);
            setProgressVisible(false);
        }
    }

    /**
     * Reads the canvas bitmap and opens MirrorImageDialog; its result returns through the bitmap
     * callback.
     */
    public class ProcessImageTask extends AsyncTask<Void, Void, Bitmap> {  // Mirror image editor
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            MirrorImageDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            setProgressVisible(false);
        }
    }

    /**
     * The frame fragment is stored in filterAdapter, where onActivityResult finds it for picked
     * photos.
     */
    public class EditDialogTask extends AsyncTask<Void, Void, Bitmap> {  // Frame editor
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setFrameFragment(EditImageActivity.this, new AddFrameFragment(bitmap, bitmap, EditImageActivity.this, EditImageActivity.this));
            getFrameFragment(EditImageActivity.this).setFrameCallback(EditImageActivity.this);
            getFrameFragment(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
            setProgressVisible(false);
        }
    }

    /**
     * Opens ChangeSkyDialog on the canvas bitmap with the static analyzer, the picked sky and
     * originalBitmap. onBitmapSelected sets originalBitmap to that same picked sky. setIsBusy then
     * sets bitmapChanged.
     */
    public class FilterDialogTask extends AsyncTask<Void, Void, Bitmap> {  // Change sky dialog
        public Bitmap sourceBitmap;

        public FilterDialogTask(Bitmap sourceBitmap) {
            this.sourceBitmap = sourceBitmap;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setChangeSkyDialog(EditImageActivity.this, new ChangeSkyDialog(EditImageActivity.this,
                    bitmap, EditImageActivity.this, getSegmentationAnalyzer(), this.sourceBitmap,
                    getOriginalBitmap(EditImageActivity.this)));
            getChangeSkyDialog(EditImageActivity.this).setResultListener(EditImageActivity.this);
            getChangeSkyDialog(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
            setIsBusy(EditImageActivity.this, true);
            setProgressVisible(false);
        }
    }

    /**
     * Keeps the overlay up; SaveRemoveTask hides it after saving the bitmap to a file.
     */
    public class LoadRemoveBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            new SaveRemoveTask(bitmap).execute();
        }
    }

    /**
     * The file-based remover. On failure the path is empty. The result goes onto the view directly
     * rather than through applyBitmap, so it does not become a history step.
     */
    public class SaveRemoveTask extends AsyncTask<Void, String, String> {  // Object remover dialog
        public Bitmap sourceBitmap;

        public SaveRemoveTask(Bitmap bitmap) {
            this.sourceBitmap = bitmap;
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                if (sourceBitmap == null) {
                    Log.e("statusBitMapForRemove", "null");
                }

                // Save the bitmap to a file and return the absolute path
                return ImageSaver.save(sourceBitmap, 0).getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(String path) {
            String fileUri = "file://" + path;
            Log.e("pathFileSave", path + "s");

            ObjectRemoverDialog removeObjectDialog = new ObjectRemoverDialog(EditImageActivity.this, EditImageActivity.this, fileUri);

            // Show the result and delete the temporary file
            removeObjectDialog.setListener(new ObjectRemoverDialog.Listener() {
                // The temporary file is deleted once the result arrives; a failed delete is
                // ignored.
                @Override
                public void onResult(Bitmap bitmap, String filePath) {
                    photoEditorView.setImageSource(bitmap);
                    setEditMode2(EditImageActivity.this, ToolType.NONE);
                    try {
                        new File(filePath).delete();
                    } catch (Exception ignored) {
                    }
                }
            });

            removeObjectDialog.show(getSupportFragmentManager(), "REMOVE_PROJECT");
            setProgressVisible(false);
        }
    }

    /**
     * Opens PhotoEditDialog in the given mode on the canvas image with the stored foreground. An
     * eraser result becomes a sticker in the sticker panel, a removed background replaces the
     * canvas, and add image opens the picker.
     */
    public class CutoutTask extends AsyncTask<Void, Void, Bitmap> {  // Cutout dialog
        public int cutoutMode = 1;

        public CutoutTask(int cutoutMode) {
            this.cutoutMode = cutoutMode;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setCutoutDialog(EditImageActivity.this, new PhotoEditDialog(EditImageActivity.this, EditImageActivity.this,
                    bitmap, cutoutMode, getOriginalBitmap(EditImageActivity.this)));
            getCutoutDialog(EditImageActivity.this).setListener(new PhotoEditDialog.PhotoEditListener() {
                @Override
                public void onClose() {
                    setCutoutDialog(EditImageActivity.this, null);
                }

                @Override
                public void onEraserResult(Bitmap newBitmap) {
                    Bitmap currentBitmap = SegmentUtils.processForeground(newBitmap);
                    setEditMode2(EditImageActivity.this, ToolType.STICKER);
                    getToolPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    photoEditorView.setDrawingEnabled(false);
                    slideDown(bottomMenu);
                    slideUp(getStickerPanel(EditImageActivity.this));
                    photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), currentBitmap)));
                    slideDown(stickerLayout);
                    addStickerButton.setVisibility(View.VISIBLE);
                    setIsBusy(EditImageActivity.this, true);
                }

                @Override
                public void onBackgroundRemoved(Bitmap newBitmap) {
                    Bitmap currentBitmap = SegmentUtils.processForeground(newBitmap);
                    applyBitmap(EditImageActivity.this, currentBitmap);
                    setEditMode2(EditImageActivity.this, ToolType.NONE);
                    setIsBusy(EditImageActivity.this, true);
                }

                @Override
                public void onAddImage() {
                    PhotoPicker.Builder builder = PhotoPicker.builder();
                    builder.setPhotoCount(1);
                    builder.setShowCamera(false);
                    builder.setShowGif(false);
                    builder.start(EditImageActivity.this, 233, 888);
                }
            });

            getCutoutDialog(EditImageActivity.this).show(getSupportFragmentManager(), "CUT_OUT");
            setProgressVisible(false);
        }
    }

    /**
     * Opens PictureEffectActivity as a dialog; applying stores the result and clears the tool and
     * sky dialog.
     */
    public class GlitchTask extends AsyncTask<Void, Void, Bitmap> {  // PictureEffectActivity
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            PictureEffectActivity pictureEffectActivity = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, bitmap);
            pictureEffectActivity.setListener(new PictureEffectActivity.Listener() {
                @Override
                public void onApply(Bitmap bitmap) {
                    applyBitmap(EditImageActivity.this, bitmap);
                    setEditMode2(EditImageActivity.this, ToolType.NONE);
                    setChangeSkyDialog(EditImageActivity.this, null);
                }

                @Override
                public void onCancel() {
                }
            });
            pictureEffectActivity.show(getSupportFragmentManager(), "GLITCH");
            setProgressVisible(false);
        }
    }

    /**
     * Opens SmootherDialog on the canvas bitmap; both SMOOTHER and BEAUTY start this task.
     */
    public class SmoothTask extends AsyncTask<Void, Void, Bitmap> {  // Smoother dialog
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            SmootherDialog smootherDialog = new SmootherDialog(EditImageActivity.this, EditImageActivity.this, bitmap);

            smootherDialog.setListener(new SmootherDialog.Listener() {
                @Override
                public void onApply(Bitmap bitmap) {
                    // Set the smoothed bitmap as the current bitmap and reset edit mode
                    applyBitmap(EditImageActivity.this, bitmap);
                    // The sky dialog field is cleared along with the tool.
                    setEditMode2(EditImageActivity.this, ToolType.NONE);
                    setChangeSkyDialog(EditImageActivity.this, null);
                }

                @Override
                public void onCancel() {
                }
            });

            setProgressVisible(false);
            smootherDialog.show(getSupportFragmentManager(), "SMOOTHER");
        }
    }

    /**
     * Passes the canvas bitmap and BitmapScaler's blur of it at 5.0 to BlurDialog.
     */
    public class BlurBitmapTask extends AsyncTask<Void, Bitmap, Bitmap> {  // Blur editor
        @Override
        public Bitmap doInBackground(Void... voids) {
            return BitmapScaler.blurBitmap(photoEditorView.getCurrentBitmap(), 5.0f);
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setProgressVisible(false);
            BlurDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), bitmap);
        }
    }

    /**
     * The filter previews come from a thumbnail as large as the canvas bitmap itself. If building
     * fails, the list stays as cleared, the panel does not open, and the overlay is still hidden.
     */
    public class ThumbnailListTask extends AsyncTask<Void, Void, Void> {  // Filter editor
        @Override
        public Void doInBackground(Void... voids) {
            try {
                thumbnailBitmaps.clear();
                thumbnailBitmaps.addAll(BitmapScaler.createFilterPreviews(ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(),
                        photoEditorView.getCurrentBitmap().getWidth(),
                        photoEditorView.getCurrentBitmap().getHeight())));
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            setProgressVisible(true);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            try {
                if (thumbnailBitmaps != null && thumbnailBitmaps.size() > 0) {
                    filterList2.setAdapter(new FilterAdapter(thumbnailBitmaps, EditImageActivity.this, getApplicationContext(), BitmapScaler.getFilters(), FilterAdapter.MODE_FILTER));
                    slideDown(bottomMenu);
                    slideUp(filterLayout);
                    filterLayout.setVisibility(View.VISIBLE);
                    backButton2.setVisibility(View.VISIBLE);
                    filterIntensitySeekBar.setProgress(100);
                }
                setProgressVisible(false);
            } catch (Exception ignored) {
            }
        }
    }

    // Accessors and helpers the pieces call under their own names; each reads or writes the one
    // field that holds that role (survey B3).
    public StickerItem lightRaySticker;

    /**
     * The brush panel is adjustPanel and the root layout is adjustLayout; these names follow the
     * role each view plays.
     */
    public static ConstraintLayout getBrushPanel(EditImageActivity activity) {
        return activity.adjustPanel;
    }

    public static ConstraintLayout getRootLayout(EditImageActivity activity) {
        return activity.adjustLayout;
    }

    public static ConstraintLayout getTextPanel(EditImageActivity activity) {
        return activity.bottomNav;
    }

    /**
     * The text panel and text controls are both bottomNav.
     */
    public static ConstraintLayout getTextControls(EditImageActivity activity) {
        return activity.bottomNav;
    }

    /**
     * The tools panel and editor layout are both bottomOverlayLayout, the save row.
     */
    public static ConstraintLayout getToolsPanel(EditImageActivity activity) {
        return activity.bottomOverlayLayout;
    }

    public static ConstraintLayout getEditorLayout(EditImageActivity activity) {
        return activity.bottomOverlayLayout;
    }

    /** The sticker list's title, which goes once a sticker is placed. */
    public static View getHeaderLayout(EditImageActivity activity) {
        // Returns stickerTab.
        return activity.stickerTab;
    }

    public static ConstraintLayout getTattooPanel(EditImageActivity activity) {
        return activity.panelBlend;
    }

    public static ConstraintLayout getStickerPanel(EditImageActivity activity) {
        return activity.stickerPanel;
    }

    public static ConstraintLayout getStickerToolsLayout(EditImageActivity activity) {
        return activity.stickerPanel;
    }

    /**
     * The shared off-screen GPUImage the sliders render through.
     */
    public static GPUImage getHelper(EditImageActivity activity) {
        return activity.colorPickerHelper;
    }

    public static AddFrameFragment getImageFilter(EditImageActivity activity) {
        return activity.filterAdapter;
    }

    public static void setImageFilter(EditImageActivity activity, AddFrameFragment fragment) {
        activity.filterAdapter = fragment;
    }

    /**
     * The sticker the light-ray slider last acted on, set when a touch ends.
     */
    public static StickerItem getLightRaySticker(EditImageActivity activity) {
        return activity.lightRaySticker;
    }

    public static void setLightRaySticker(EditImageActivity activity, StickerItem sticker) {
        activity.lightRaySticker = sticker;
    }

    /**
     * Scales to the 1000 px limit before the motion screen.
     */
    public static Bitmap prepareMotionBitmap(EditImageActivity activity, Bitmap bitmap) {
        return activity.scaleToLimit(bitmap);
    }

    /** Remembers the sticker last touched, which the sticker sliders then act on. */
    public static void refreshStickerControls(EditImageActivity activity, StickerItem sticker) {
        activity.selectedSticker = sticker;
    }

    /** A blend mode picked in the overlay's list: marked, and previewed over the photo. */
    public final void scrollToPanel(int position) {
        // The overlay list's selection goes to selectEffectItem.
        selectEffectItem(position);
    }

    public static void setBackgroundDialog(EditImageActivity activity, BackgroundColorDialog dialog) {
        activity.colorHelper = dialog;
    }

    public static BackgroundColorDialog getColorHelper(EditImageActivity activity) {
        return activity.colorHelper;
    }

    public static CutoutDialog getCutoutHelper(EditImageActivity activity) {
        return activity.cutoutHelper;
    }

    public static PhotoEditDialog getCutoutDialog(EditImageActivity activity) {
        return activity.stickerProvider;
    }

    public static void setCutoutDialog(EditImageActivity activity, PhotoEditDialog dialog) {
        activity.stickerProvider = dialog;
    }

    /** Both mean the tool was opened straight from the home screen. */
    public static void setBrushMode(EditImageActivity activity, boolean direct) {
        // setBrushMode and setStickerMode both write pendingResult.
        activity.pendingResult = direct;
    }

    public static void setStickerMode(EditImageActivity activity, boolean direct) {
        activity.pendingResult = direct;
    }

    public static ChangeSkyDialog getChangeSkyDialog(EditImageActivity activity) {
        return activity.maskRenderer;
    }

    public static void setChangeSkyDialog(EditImageActivity activity, ChangeSkyDialog dialog) {
        activity.maskRenderer = dialog;
    }

    public static void setSkyDialog(EditImageActivity activity, ChangeSkyDialog dialog) {
        activity.maskRenderer = dialog;
    }

    public static void setSkyEditor(EditImageActivity activity, ChangeSkyDialog dialog) {
        activity.maskRenderer = dialog;
    }

    public static void setEditMode2(EditImageActivity activity, ToolType mode) {
        activity.editMode2 = mode;
    }

    public static void setEditTool(EditImageActivity activity, ToolType mode) {
        activity.editMode2 = mode;
    }

    /**
     * setIsBusy, setProcessingFlag, setSaving and setSkyEnabled all write bitmapChanged, not busy
     * or any progress state.
     */
    public static void setIsBusy(EditImageActivity activity, boolean changed) {
        activity.bitmapChanged = changed;
    }

    public static void setProcessingFlag(EditImageActivity activity, boolean changed) {
        activity.bitmapChanged = changed;
    }

    public static void setSaving(EditImageActivity activity, boolean changed) {
        activity.bitmapChanged = changed;
    }

    public static void setSkyEnabled(EditImageActivity activity, boolean changed) {
        activity.bitmapChanged = changed;
    }

    /**
     * The prototxt path lives in savedImagePath and the weights path in savedImageName.
     */
    public static void setModelPath(EditImageActivity activity, String path) {
        activity.savedImagePath = path;
    }

    public static void setWeightsPath(EditImageActivity activity, String path) {
        activity.savedImageName = path;
    }

    /**
     * Writes adjustController, the PresetDialog field.
     */
    public static void setColorizeDialog(EditImageActivity activity, PresetDialog dialog) {
        activity.adjustController = dialog;
    }

    /**
     * Writes blendEngine.
     */
    public static void setSegmentDialog(EditImageActivity activity, BlendEngine engine) {
        activity.blendEngine = engine;
    }

    public static TaskHolder getCaffemodelDownloadTask(EditImageActivity activity) {
        return activity.caffemodelDownloadTask;
    }

    /**
     * The art, sketch and sketch-image forwarders pass the photo and foreground on unchanged.
     */
    public static void applyArtEffect(EditImageActivity activity, Bitmap bitmap, Bitmap original) {
        activity.openArtDialog(bitmap, original);
    }

    public static void applySketchEffect(EditImageActivity activity, Bitmap bitmap, Bitmap original) {
        activity.replaceSky(bitmap, original);
    }

    public static void applySketchImageEffect(EditImageActivity activity, Bitmap bitmap, Bitmap original) {
        activity.showSketchDialog(bitmap, original);
    }

    /** A picked photo (add people) goes on the canvas as a sticker, with the sticker panel open. */
    public static void applyStickerBitmap(EditImageActivity activity, Bitmap bitmap, ToolType mode) {
        // Sets the tool, places the bitmap as a sticker, and swaps the tool list for the sticker
        // panel.
        activity.editMode2 = mode;
        activity.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap)));
        activity.slideDown(activity.bottomMenu);
        activity.slideUp(activity.stickerPanel);
    }

    public static void handleStickerError(EditImageActivity activity) {
        activity.editMode2 = ToolType.NONE;
        SegmentUtils.showSegmentationError(activity);
    }

    /** A pack already downloaded into its folder under the app's files, if there is one. */
    public final AssetItem findSavedItem(String name, AssetCategory category) {
        // Joined by plain concatenation. A missing folder lists as null, which counts as not
        // saved, as does an empty one.
        File folder = new File(getFilesDir() + category.folder + name);
        String[] files = folder.list();
        return files != null && files.length > 0 ? new AssetItem(folder.getPath()) : null;
    }

    /** The picture the motion screen hands back becomes the canvas's next step. */
    public final void restoreBitmap(Bitmap bitmap) {
        // A null bitmap is ignored here.
        if (bitmap != null) applyBitmap(bitmap);
    }

    public final void applyAdjustParams(AdjustParams params) {
        adjustParams = params;
        syncAdjustSeekBar(params);
    }

    public final void displayBitmap(Bitmap bitmap) {
        photoEditorView.setImageSource(bitmap);
    }

    public final void processBitmaps(Bitmap bitmap, Bitmap person) {
        showSketchDialog(bitmap, person);
    }

    /** The adjust slider shows the value of the adjustment at this place in the list. */
    public final void updateAdjustValue(int index) {
        // Does nothing until the adjust tool has made its adapter.
        if (adjustAdapter == null) return;
        adjustAdapter.selectedIndex = index;
        onCurveDegreeChanged(adjustAdapter.getCurrentItem());
    }

    /** Past the free uses, the erase brushes wait for a reward video. */
    public final void showBrushTools() {
        // The reward decision returns through onRewarded.
        RewardDialog dialog = new RewardDialog(this);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "RewardDialog");
    }

    // The pieces' static forms of these calls.
    public static void applyBitmap(EditImageActivity activity, Bitmap bitmap) {
        // The static forms used by the nested classes; each forwards to the instance method.
        activity.applyBitmap(bitmap);
    }

    public static void showMessageDialog(EditImageActivity activity, String message) {
        activity.showMessageDialog(message);
    }

    public static void showDownloadDialog(EditImageActivity activity, String message, String step) {
        activity.showDownloadDialog(message, step);
    }

    public static void applyEffect(EditImageActivity activity, ToolType mode, Bitmap bitmap) {
        activity.applyEffect(mode, bitmap);
    }

    public static void checkPeople(EditImageActivity activity, Bitmap bitmap, ToolType mode) {
        activity.checkPeople(bitmap, mode);
    }

    public static void applyLibraryEffect(EditImageActivity activity, Bitmap input, Bitmap sky, int num) {
        activity.applyLibraryEffect(input, sky, num);
    }

    /** The loading overlay, under the name the tools' tasks use. */
    public final void setProcessing(boolean processing) {
        // Toggles the loading overlay and touch blocking, unlike the static setProcessing.
        setProgressVisible(processing);
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    public static void setOverlayHelper(EditImageActivity activity, GPUImageFilter filter) {
        activity.overlayHelper = filter;
    }

    // The tree dialogs' callbacks: each result lands on the canvas.
    @Override
    public void onSaved2(Bitmap bitmap) {
        // Each of these results goes through onResult2: the photo is marked changed, the bitmap is
        // stored and the canvas refits.
        onResult2(bitmap);
    }

    @Override
    public void onSaved(Bitmap bitmap) {
        onResult2(bitmap);
    }

    @Override
    public void onCapture(Bitmap bitmap) {
        onResult2(bitmap);
    }

    @Override
    public void onSketchSaved(Bitmap bitmap) {
        maskRenderer = null;
        onResult2(bitmap);
    }

    /** The save dialog's answer: the photo is written, then shown for sharing. */
    @Override
    public void onConfirmSave() {
        // Saves the canvas and then opens the share screen.
        new SaveImageTask(1).execute();
    }

    // The options dialog on leaving: save, leave, or pick another photo.
    @Override
    public void onSegmentConfirmed() {
        // Forwards to the save dialog; onReset finishes the screen.
        onSaveClicked();
    }

    @Override
    public void onReset() {
        onExitConfirmed();
    }

    @Override
    public void onPickRequested() {
        // The picker is started, then this screen finishes at once.
        PhotoPicker.builder().start(this);
        finish();
    }

    /** The frame tool's fragment is kept where onActivityResult hands it the picked photo. */
    public static AddFrameFragment getFrameFragment(EditImageActivity activity) {
        // The frame fragment and filterAdapter are one field.
        return activity.filterAdapter;
    }

    public static void setFrameFragment(EditImageActivity activity, AddFrameFragment fragment) {
        activity.filterAdapter = fragment;
    }

    /** The other pieces' names for views initViews binds: each points at the view that plays its part. */
    public final void bindPieceNames() {
        // Aliases point fields at views already bound, so several names share one view. This must
        // run after the bindings in initViews and before onCreate's setProgressVisible(false),
        // which needs loadingLayout.
        topPanel = adjustPanel;
        centerPanel = stickerPanel;
        rightPanel = panelBlend;
        flipPanel = bottomLayout;
        alignPanel = overlayLayout;
        textPanel = bottomNav;
        toolPanel = bottomOverlayLayout;
        container = brushLayout;
        photoContainer = brushLayout;
        loadingLayout = addImageLayout;
        colorSplashLayout = addImageLayout;
        brushOpacitySeekBar = opacitySeekBar;
        brushRedoButton = brushIcon;
        filterAdvanceIcon = findViewById(R.id.img_filter_advance_s);
        compareIcon = findViewById(ViewIds.img_compare_main);
        saveIcon = redoMainButton;
        backIcon = undoMainButton;
        redoIcon = addTextButton;
        adjustIcon = eraseButton2;
        tabTitleThree = contrastTab;
        adjustSeekBar3 = adjustSeekBar2;
        overlayRecyclerView = filterRecyclerView;
        artFilterList = findViewById(R.id.lv_filter_art);
        topLeftIcon = findViewById(R.id.img_test_1);
        topRightIcon = findViewById(R.id.img_test_2);
        // Registers this activity for each id in CLICK_IDS; an id missing from the layout makes
        // findViewById return null, and this line then throws.
        for (int id : CLICK_IDS) findViewById(id).setOnClickListener(this);
    }

    /** The views whose taps onClick handles: the panels' close and save, the brush's undo and redo, the sliders' tabs. */
    public static final int[] CLICK_IDS = {ViewIds.hue, ViewIds.hue_sticker, ViewIds.imgCloseAdjust, ViewIds.imgCloseBrush, ViewIds.imgCloseFilter, ViewIds.imgCloseOverlay, ViewIds.imgCloseSticker, ViewIds.imgCloseStickerLightRay, ViewIds.imgCloseStickerTatoo, ViewIds.imgCloseText, ViewIds.imgSaveAdjust, ViewIds.imgSaveBrush, ViewIds.imgSaveFilter, ViewIds.imgSaveOverlay, ViewIds.imgSaveSticker, ViewIds.imgSaveStickerLightRay, ViewIds.imgSaveStickerTatoo, ViewIds.imgSaveText, ViewIds.img_redo_main, ViewIds.img_undo_main, ViewIds.opacity, ViewIds.opacity_sticker, ViewIds.redo, ViewIds.undo};
}
