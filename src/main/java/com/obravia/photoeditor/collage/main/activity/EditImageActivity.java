package com.obravia.photoeditor.collage.main.activity;
import android.app.Dialog;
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
import app.modules.adjust.control.AdjustController;
import app.modules.art.ArtDialog;
import app.modules.art.adapter.ArtFilterAdapter;
import app.modules.art.model.FilterItem;
import app.modules.blend.engine.BlendEngine;
import app.dialog.DownloadDialog;
import app.dialog.PickerDialog;
import app.dialog.PortraitDialog;
import app.dialog.RewardDialog;
import app.modules.common.ui.dialog.SaveDialog;
import app.modules.common.util.ColorUtils;
import app.modules.common.util.PremiumUtils;
import app.modules.curve.listener.CurveListener;
import app.photoedit.PhotoEditDialog;
import app.drip.effect.DripEffectDialog;
import app.modules.editor.main.AttrIds;
import app.modules.editor.main.DrawableIds;
import app.modules.editor.main.LayoutIds;
import app.modules.editor.main.StickerAdapter;
import app.modules.editor.main.ViewIds;
import app.modules.editor.main.brush.BrushController;
import app.modules.editor.main.brush.EditorListener;
import spiral.ui.SpiralDialog;
import app.modules.editor.main.gradient.dialog.GradientDialog;
import app.modules.editor.main.layer.LayerItem;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import app.modules.editor.main.sky.view.EffectPanel;
import app.modules.editor.main.tools.items.ItemListener;
import app.modules.editor.main.tools.items.ToolCallback;
import app.modules.editor.main.tools.model.AdjustParams;
import app.modules.editor.main.tools.model.EditTool;
import app.modules.editor.main.tools.model.StickerDrawable;
import app.modules.editor.main.tools.panels.brushes.BrushAdapter;
import app.modules.editor.main.tools.panels.brushes.BrushCallback;
import app.modules.editor.main.tools.panels.brushes.StickerSelectListener;
import app.modules.editor.main.tools.panels.colorpick.ColorPickAdapter;
import app.modules.editor.main.tools.panels.colorpick.ColorPickListener;
import app.modules.editor.main.tools.panels.lists.adapter.PanelListAdapter;
import editor.mosaic.ui.MosaicDialog;
import app.modules.editor.main.tools.panels.panel.listeners.PanelListener;
import app.modules.editor.main.tools.panels.shape.ShapeDialog;
import photo.editor.splash.ui.SplashDialog;
import app.modules.editor.main.tools.panels.sticker.StickerController;
import app.modules.editor.main.tools.panels.sticker.StickerItem;
import app.modules.editor.main.tools.panels.style.StyleDialog;
import app.frame.dialog.AddFrameFragment;
import app.frame.dialog.BackgroundColorDialog;
import app.modules.editor.main.ui.dialogs.PreviewDialog;
import app.frame.dialog.TutorialDialog;
import app.modules.editor.main.ui.helpers.EditMode;
import app.modules.editor.main.ui.helpers.FontSelector;
import app.modules.editor.main.ui.helpers.StickerHelper;
import app.modules.editor.main.util.DimensionUtils;
import app.modules.editor.main.util.TutorialPrefs;
import app.modules.effect.history.ColorCallback;
import app.modules.effect.history.EffectHistory;
import app.modules.enhance.EnhancerDialog;
import mirror.dialog.MirrorImageDialog;
import sketch.ui.dialog.SketchDialog;
import app.tracking.core.firebase.events.AnalyticsEvents;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener,
        StyleDialog.Listener, BrushCallback, StickerSelectListener, PanelListener,
        SplashDialog.SaveListener, ShapeDialog.Listener, MosaicDialog.SaveCallback, FontSelector.Listener,
        ItemListener, ColorPickListener, SpiralDialog.CaptureListener,
        DripEffectDialog.ResultCallback, ChangeSkyDialog.SkyResultListener, BlendEngine.ResultListener,
        AdjustController.Listener, AddFrameFragment.FrameCallbackHolder, SaveDialog.SaveListener,
        PickerDialog.PickerListener, GradientDialog.Listener, MirrorImageDialog.BitmapCallback,
        StickerAdapter.Listener, ToolCallback.Listener, RewardDialog.RewardDialogListener,
        StickerHelper.Listener, PreviewDialog.Listener, ColorCallback.Listener, CurveListener,
        SketchDialog.SketchSaveCallback, ArtFilterAdapter.ColorizeListener,
        DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {

    /**
     * Reads the editor's current bitmap off the main thread, then opens the enhancer with it. The
     * loading indicator goes on in onPreExecute and off only after the dialog has been shown, both
     * on the UI thread.
     */
    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... params) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            new EnhancerDialog(EditImageActivity.this, result)
                    .show(getSupportFragmentManager(), "EnhancerImage");
            // Hiding the loading indicator after show() keeps it up until the dialog has been
            // handed to the fragment manager.
            showLoading(false);
        }
    }

    public static EditImageActivity instance;
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public static String colorModelZipUrl;
    public static String colorPrototxtName;
    public static String colorCaffemodelName;
    public static String caffemodelUrl;
    public static String caffemodelFileName;
    public static String colorCaffemodelPartAbUrl;
    public static String colorCaffemodelPartAbName;
    public ImageView eraseButton;
    public ImageView brushUndoButton;
    public ImageView overlayButton;
    public SeekBar brushOpacitySeekBar;
    public RelativeLayout canvasContainer;
    public RelativeLayout contentLayout;
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView previewImage;
    public TaskHolder caffemodelDownloadTask;
    public SeekBar adjustSeekBar;
    public LinearLayout saveLayout;
    public TaskHolder resultHolderOne;
    public ImageView compareIcon;
    public LinearLayout brushLayout;
    public String savedImagePath;
    public ConstraintLayout adjustPanel;
    public LinearLayout stickerSizeLayout;
    public String savedImageName;
    public h.t.a.a toolHelper;
    public EffectPanel effectPanel;
    public String originalImagePath;
    public RelativeLayout container;
    public GraphicOverlay graphicOverlay;
    public String lastFilePath;
    public StickerAdapter stickerAdapter;
    public boolean hasTouched;
    public ArtFilterAdapter artFilterAdapter;
    public StickerAdapter tattooAdapter;
    public StickerAdapter lightRayAdapter;
    public int currentStickerIndex;
    public RecyclerView artFilterList;
    public PhotoEditDialog stickerProvider;
    public ArtDialog artDialog;
    public boolean bitmapChanged;
    public DialogColorize colorDialog;
    public boolean shouldReload;
    public EffectHistory effectHistory;
    public Bitmap originalBitmap;
    public ColorPickAdapter colorPickAdapter;
    public RecyclerView brushList;
    public TextView hueTab;
    public FontSelector fontSelector;
    public TextView contrastTab;
    public TextView brightnessTab;
    public TextView colorBoostTab;
    public RecyclerView colorBrushList;
    public TextView vignetteTab;
    public BrushController brushController;
    public TextView structureTab;
    public PhotoEditorView photoEditorView;
    public TextView highlightsTab;
    public ConstraintLayout bottomPanel;
    public TextView shadowsTab;
    public RecyclerView adjustTools;
    public TextView temperatureTab;
    public ImageView backIcon;
    public AddFrameFragment filterAdapter;
    public p.a.a.a.a.a colorPickerHelper;
    public ImageView topLeftIcon;
    public RecyclerView filterList;
    public ImageView topRightIcon;
    public RecyclerView filterList2;
    public RecyclerView bottomMenu;
    public ImageView cropButton;
    public TextView drawTab;
    public PanelListAdapter panelListAdapter;
    public ImageView saveIcon;
    public ViewPager stickerPager;
    public SeekBar filterIntensitySeekBar;
    public ViewPager tattooPager;
    public ImageView undoIcon;
    public ConstraintLayout alignPanel;
    public ViewPager lightRayPager;
    public ImageView flipIcon;
    public ImageView brushRedoButton;
    public AdjustParams layerManager;
    public ImageView alignIcon;
    public Button applyButton;
    public RecyclerView colorList;
    public ImageView redoIcon;
    public ConstraintLayout toolPanel;
    public StickerHelper stickerHelper;
    public ConstraintLayout stickerPanel;
    public ChangeSkyDialog maskRenderer;
    public EditTool adjustTool;
    public DegreeSeekBar adjustLevelSeekBar;
    public BlendEngine blendEngine;
    public EditTool adjustIcon;
    public TextView brushTab;
    public BackgroundColorDialog effectAdapter;
    public EditTool cropIcon;
    public TextView eraseTab;
    public AdjustController adjustController;
    public EditTool lineIcon;
    public ConstraintLayout topPanel;
    public SeekBar opacitySeekBar;
    public EditTool shuffleIcon;
    public SeekBar brightnessSeekBar;
    public EditTool overlayIcon;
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
    public Bitmap currentBitmap;
    public ImageView rotateLeft;
    public StickerController stickerController;
    public ColorCallback colorCallback;
    public ConstraintLayout bottomNav;
    public Bundle savedState;
    public int adjustIndex = 0;
    public int selectedIndex = -1;
    public EditMode editMode = EditMode.NONE;
    public List<Bitmap> filterBitmaps = new ArrayList<>();
    public final ArrayList<LayerItem> stickerLayers = new ArrayList<>();
    public final ArrayList<LayerItem> tattooLayers = new ArrayList<>();
    public final ArrayList<LayerItem> lightRayLayers = new ArrayList<>();
    public List<Bitmap> effectBitmaps = new ArrayList<>();
    public ArrayList<Bitmap> historyBitmaps = new ArrayList<>();
    /**
     * Lets the CGE native library load images it refers to by name from the app's assets. A
     * missing or unreadable asset gives null instead of an exception.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try {
                return BitmapFactory.decodeStream(getAssets().open(name));
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            bmp.recycle();
        }
    };
    // While pressed, the edited layer is hidden so the original image shows through
    public View.OnTouchListener compareTouchListener = (view, event) -> {
        int action = event.getAction();
        // Only DOWN and UP change what is shown. Every other action is consumed so the gesture
        // keeps flowing to this listener while the original stays visible.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                return true;
            }
            // Releasing the press brings the edited GL layer and the overlay button back.
            photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            overlayButton.setVisibility(View.VISIBLE);
            return false;
        }
        // Alpha 0 keeps the GL surface in the layout while letting the image beneath show through.
        // Returning true on DOWN is what makes the later UP arrive here.
        photoEditorView.getGLSurfaceView().setAlpha(0.0F);
        overlayButton.setVisibility(View.GONE);
        return true;
    };
    public int zoomLevel = 1;
    public boolean rewardEarned = false;
    public int stickerMode = 1;
    public boolean pendingResult = false;
    public boolean busy;
    public int sizeA;
    public int sizeB;
    public int sizeC;
    public ArrayList<FilterItem> filterItems;
    public OnUserEarnedRewardListener rewardListener;
    public p.a.a.a.a.k_2 overlayFilter;

    // Loads the native library and records whether it succeeded
    static {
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
        // The colorization model is fetched as two split files, each paired with its local file
        // name. The two URL and name pairs must stay matched.
        colorModelZipUrl = "https://files.example/models/Color/MyColor.zip";
        colorPrototxtName = "colormev2.prototxt";
        colorCaffemodelName = "colorization_release_v2.caffemodel";
        caffemodelUrl = "https://models.example/neural/colorization_release_v2.caffemodel_split_aa";
        caffemodelFileName = "colormev2.caffemodel_split_aa";
        colorCaffemodelPartAbUrl = "https://models.example/neural/colorization_release_v2.caffemodel_split_ab";
        colorCaffemodelPartAbName = "colormev2.caffemodel_split_ab";
    }

    public EditImageActivity() {
        new Handler();
        busy = false;
        sizeA = 1;
        sizeB = 1;
        sizeC = 1;
        filterItems = new ArrayList<>();
        // Runs when a rewarded ad grants its reward. It marks the reward as earned, logs the
        // analytics event and turns on premium, in that order.
        rewardListener = rewardItem -> {
            rewardEarned = true;
            FirebaseAnalytics.getInstance(appContext).logEvent(AnalyticsEvents.REWARD_EARNED, null);
            PremiumUtils.setPremium(true);
        };
        overlayFilter = null;
    }

    /**
     * These static accessors expose the activity's fields to code holding an EditImageActivity
     * reference. They return the live field, so callers can see null before the matching view or
     * helper is set.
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
     * Returns all eight panels to full opacity. A panel left out here would stay faded after an
     * animation that dimmed it.
     */
    public static void resetPanelAlpha(EditImageActivity activity) {
        activity.topPanel.setAlpha(1);
        activity.stickerPanel.setAlpha(1);
        activity.adjustPanel.setAlpha(1);
        activity.centerPanel.setAlpha(1);
        activity.rightPanel.setAlpha(1);
        activity.flipPanel.setAlpha(1);
        activity.bottomNav.setAlpha(1);
        activity.alignPanel.setAlpha(1);
    }

    /**
     * Leaves brush editing: it hides the brush controls, swaps the top and bottom panels,
     * re-anchors the canvas, then bakes the brush result into the image.
     */
    public static void finishEditing(EditImageActivity activity) {
        activity.brushController.setEnabled(false);
        activity.brushUndoButton.setVisibility(View.GONE);
        activity.brushRedoButton.setVisibility(View.GONE);
        activity.eraseButton.setVisibility(View.GONE);
        activity.slideDown(activity.topPanel);
        activity.slideUp(activity.bottomMenu);

        // Cloning first keeps every existing constraint in bottomPanel, so only the canvas
        // container's four edges are replaced by applyTo.
        ConstraintSet set = new ConstraintSet();
        set.clone(activity.bottomPanel);
        // Until the tutorial is marked done, the canvas starts 50dp below the panel top, leaving
        // room above it. Afterwards it sits flush at 0.
        if (!TutorialPrefs.isTutorialDone(activity.getApplicationContext())) {
            set.connect(activity.canvasContainer.getId(), ConstraintSet.TOP, activity.bottomPanel.getId(), ConstraintSet.TOP, DimensionUtils.dpToPx(activity.getApplicationContext(), 50));
        } else {
            set.connect(activity.canvasContainer.getId(), ConstraintSet.TOP, activity.bottomPanel.getId(), ConstraintSet.TOP, 0);
        }
        set.connect(activity.canvasContainer.getId(), ConstraintSet.LEFT, activity.bottomPanel.getId(), ConstraintSet.LEFT, 0);
        // The canvas bottom is tied to the top of bottomMenu, so the canvas never runs under the
        // menu that slides up.
        set.connect(activity.canvasContainer.getId(), ConstraintSet.BOTTOM, activity.bottomMenu.getId(), ConstraintSet.TOP, 0);
        set.connect(activity.canvasContainer.getId(), ConstraintSet.RIGHT, activity.bottomPanel.getId(), ConstraintSet.RIGHT, 0);
        set.applyTo(activity.bottomPanel);
        // The current tool's result must be applied to the image before commit(). Committing first
        // would close the brush session before its strokes reach the bitmap.
        activity.applyBitmap(activity.brushController.getCurrentTool().apply(activity.photoEditorView.getCurrentBitmap()));
        activity.brushController.commit();
        activity.showLoading(false);
        // Runs last, so the canvas is fitted to the constraints that applyTo just set.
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

    public static String getColorPrototxtName() {
        return colorPrototxtName;
    }

    public static ConstraintLayout getBottomPanel(EditImageActivity activity) {
        return activity.bottomPanel;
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

    public static p.a.a.a.a.a getColorPickerHelper(EditImageActivity activity) {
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
        return activity.overlayButton;
    }

    public static PhotoEditDialog getStickerProvider(EditImageActivity activity) {
        return activity.stickerProvider;
    }

    public static AdjustController getAdjustController(EditImageActivity activity) {
        return activity.adjustController;
    }

    public static BackgroundColorDialog getEffectAdapter(EditImageActivity activity) {
        return activity.effectAdapter;
    }

    public static void showNoPeopleDialogFor(EditImageActivity activity) {
        activity.showNoPeopleDialog();
    }

    public static RelativeLayout getContainer(EditImageActivity activity) {
        return activity.container;
    }

    public static PortraitDialog getProgressHelper(EditImageActivity activity) {
        return activity.progressHelper;
    }

    public static int getZoomLevel(EditImageActivity activity) {
        return activity.zoomLevel;
    }

    /**
     * Builds the sticker controller and wires its callbacks to the editor view. Call it before the
     * controller can report a selection.
     */
    public void initStickerListener() {
        stickerController = StickerController.create(this);
        stickerListener = new StickerController.StickerListener() {
            @Override
            public void onStickerSelected(StickerItem item) {
                photoEditorView.addSticker(new StickerDrawable(getApplicationContext(), item));
                // When pendingResult is set, picking a sticker also swaps the bottom nav back in
                // for the menu.
                if (hasPendingResult(EditImageActivity.this)) {
                    slideUp(getBottomNav(EditImageActivity.this));
                    slideDown(bottomMenu);
                }
            }

            @Override
            public void onStickerCleared() {
                // Backing out happens only once the last sticker is gone. Clearing one of several
                // stickers keeps the panel open.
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
     * Selects the erase tab: the brush list resets to its first entry, the opacity and color lists
     * are hidden, and the brush runs in mode 2 with size 20.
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
        this.drawTab.setBackgroundResource(0);
        this.drawTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.brushTab.setBackgroundResource(0);
        this.brushTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.eraseTab.setBackgroundResource(DrawableIds.border_bottom);
        this.eraseTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
        // Mode 2 pairs with the erase tab highlighted above. showAdjustTab uses mode 1 for the
        // brush tab, so the tab highlight and mode must change together.
        this.brushController.setMode(2);
        this.brushController.setEnabled(true);
        brushSizeSeekBar.setProgress(20);
    }

    /**
     * Selects the brush tab. It shares the reset of showFilterTab but puts the brush in mode 1.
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
        this.drawTab.setBackgroundResource(0);
        this.drawTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.brushTab.setBackgroundResource(DrawableIds.border_bottom);
        this.brushTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
        this.eraseTab.setBackgroundResource(0);
        this.eraseTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        this.brushController.setMode(1);
        this.brushController.setEnabled(true);
        brushSizeSeekBar.setProgress(20);
    }

    /**
     * Shows the sky-check notice. A transparent window background lets the layout's own shape
     * show.
     */
    public final void showDialogCheckSky() {
        Log.d("EditImageActivity", "showDialogCheckSky: ");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_check_sky);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside do not close it, so OK is the usual way out. OK also stops the sky
        // effect history when one exists.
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                // The dialog gets the bitmap current at the moment this runnable runs, not when
                // showColorizeDialog was called.
                setColorDialog(EditImageActivity.this, new DialogColorize(EditImageActivity.this,
                        photoEditorView.getCurrentBitmap(), EditImageActivity.this));
                getColorDialog(EditImageActivity.this).a(new DialogColorize.a() {});
                getColorDialog(EditImageActivity.this).show(getSupportFragmentManager(), "Fragment_colorize");
            }
        });
    }

    public final void showOptionsDialog() {
        PickerDialog dialog = new PickerDialog(this);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "TAG");
    }

    public final void showNoPeopleDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_none_people);
        TextView close = dialog.findViewById(ViewIds.tv_close_dialog_people);
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public final void showRewardDialog() {
        RewardDialog rewardDialog = new RewardDialog(this);
        rewardDialog.setListener(this);
        rewardDialog.show(getSupportFragmentManager(), "TAG");
    }

    public final void showSaveDialog() {
        SaveDialog saveDialog = new SaveDialog(this, this);
        saveDialog.show(getSupportFragmentManager(), "TAG_SAVE");
    }

    /**
     * Despite the name, this shows the TutorialDialog. Its completion is reported back to this
     * activity through OnTutorialDoneListener.
     */
    public final void showShareDialog() {
        TutorialDialog tutorialDialog = new TutorialDialog(this);
        tutorialDialog.setOnDoneListener(this);
        tutorialDialog.show();
    }
}
