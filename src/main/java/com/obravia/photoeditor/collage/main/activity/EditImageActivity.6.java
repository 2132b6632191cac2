package com.obravia.photoeditor.collage.main.activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;
import com.obravia.photoeditor.collage.editor.sticker.StickerView;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import photo.kit.app.extras.ExtrasDialog;
import photo.kit.color.picker.ui.ColorPickerListener;
import photo.kit.common.helper.ActionHelper;
import photo.kit.common.ui.dialog.DialogCloser;
import app.dialog.DownloadDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import photo.kit.common.util.ColorUtils;
import photo.kit.effects.ui.EffectDialog;
import photo.kit.filters.ui.ResultDialog;
import photo.kit.processing.model.ProcessingTask;
import photo.kit.share.ShareHelper;
import sketch.ui.dialog.SketchDialog;
import photo.kit.studio.main.AttrIds;
import photo.kit.studio.main.ColorIds;
import photo.kit.studio.main.DrawableIds;
import photo.kit.studio.main.EffectAdapter;
import photo.kit.studio.main.EffectType;
import photo.kit.studio.main.ViewIds;
import photo.kit.studio.main.editing.BrushController;
import photo.kit.studio.main.editing.CaptureCallback;
import photo.kit.studio.main.editing.EditCallback;
import photo.kit.studio.main.frame.adapter.FrameAdapter;
import photo.kit.studio.main.frame.adapter.FrameColorAdapter;
import photo.kit.studio.main.frame.adapter.ToolType;
import photo.kit.studio.main.frame.dialog.FrameDialog;
import photo.kit.studio.main.frame.dialog.FrameHelper;
import app.frame.dialog.TutorialDialog;
import photo.kit.studio.main.model.LayerItem;
import photo.kit.studio.main.review.dialog.ReviewDialog;
import h.r.u.b.a0.sky.SkyResultListener;
import photo.kit.studio.main.toolbar.actions.CaptureDialog;
import photo.kit.studio.main.tools.common.PhotoCallback;
import photo.kit.studio.main.tools.common.TouchHelper;
import photo.kit.studio.main.tools.panels.adjust.StickerActionListener;
import photo.kit.studio.main.tools.panels.adjust.StickerScale;
import photo.kit.studio.main.tools.panels.color.ColorPickerDialog;
import photo.kit.studio.main.tools.panels.crop.CropDialog;
import photo.kit.studio.main.tools.panels.gesture.listener.GestureCallback;
import photo.kit.studio.main.tools.panels.picker.PhotoPicker;
import photo.kit.studio.main.tools.panels.picker.util.PermissionUtils;
import photo.kit.studio.main.tools.panels.save.SaveDialog;
import photo.kit.studio.main.tools.panels.shape.ShapeDialog;
import photo.kit.studio.main.tools.panels.sticker.SelectionCallback;
import photo.kit.studio.main.tools.panels.sticker.StickerCallback;
import photo.kit.studio.main.tools.panels.tabs.adapter.LightRayPagerAdapter;
import photo.kit.studio.main.tools.panels.tabs.adapter.StickerPagerAdapter;
import photo.kit.studio.main.tools.panels.tabs.adapter.TattooPagerAdapter;
import photo.kit.studio.main.tools.panels.text.StickerData;
import photo.kit.studio.main.tools.panels.text.StickerEditor;
import photo.kit.studio.main.tools.stickers.ImageSticker;
import photo.kit.studio.main.tools.stickers.StickerAction;
import photo.kit.studio.main.tools.stickers.StickerItem;
import photo.kit.studio.main.tools.stickers.handlers.AlignHandler;
import photo.kit.studio.main.tools.stickers.handlers.EditHandler;
import photo.kit.studio.main.tools.stickers.handlers.FlipHandler;
import photo.kit.studio.main.tools.stickers.handlers.RemoveHandler;
import photo.kit.studio.main.tools.stickers.handlers.ScaleHandler;
import photo.kit.tools.base.image.ImageCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import p.a.a.a.a.s_2;
import p.a.a.a.a.u_2;
import p.a.a.a.a.v_2;
import p.a.a.a.a.y_2;

/**
 * Editing screen. The activity is itself the listener for most of its dialogs, adapters and views,
 * and initViews passes `this` in that role throughout.
 */
public class EditImageActivity extends BaseActivity implements EditCallback, View.OnClickListener, ColorPickerDialog.Listener, StickerCallback, SelectionCallback,
        GestureCallback, CropDialog.SaveListener, ShapeDialog.ShapeListener, SaveDialog.SaveCallback, FrameAdapter.Listener, PhotoCallback, StickerActionListener,
        CaptureDialog.CaptureListener, ResultDialog.ResultCallback, SkyResultListener, ImageCallback, EffectDialog.Listener, FrameDialog.FrameCallback, DialogCloser.Listener,
        PickerDialog.PickerListener, ReviewDialog.Listener, ProcessingTask.BitmapCallback, EffectAdapter.Listener, TouchHelper.Listener, RewardDialog.RewardDialogListener,
        FrameColorAdapter.Listener, FrameHelper.Listener, ExtrasDialog.Listener, ShareHelper.Callback, SketchDialog.SketchCallback, ColorPickerListener,
        DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {

    public PhotoEditorView photoEditorView;
    public ConstraintLayout adjustLayout;
    public ConstraintLayout filterLayout;
    public ConstraintLayout overlayLayout;
    public ConstraintLayout bottomLayout;
    public ConstraintLayout panelBlend;
    public ConstraintLayout bottomPanel;
    public RecyclerView bottomMenu;
    public RecyclerView filterList2;
    public RecyclerView filterRecyclerView;
    public RecyclerView filterList;

    public ViewPager stickerPager;
    public ViewPager tattooPager;
    public ViewPager lightRayPager;
    public ConstraintLayout bottomNav;


    public SeekBar filterIntensitySeekBar;
    public SeekBar brightnessSeekBar;
    public SeekBar brightnessSeekBar2;
    public SeekBar adjustSeekBar;
    public SeekBar adjustSeekBar2;
    public ConstraintLayout adjustPanel;
    public RecyclerView colorBrushList;
    public RecyclerView brushList;
    public TextView stickerTab;
    public TextView stickerHueButton;
    public TextView stickerOpacityButton;
    public TextView tabTitleOne;
    public TextView hueTab;
    public TextView contrastTab;
    public TextView opacityTab;
    public int applyButton;
    public TextView eraseTabText;
    public boolean brushEnabled;
    public RelativeLayout brushLayout;
    public DegreeSeekBar adjustLevelSeekBar;
    public TextView drawButton;
    public TextView titleText;
    public ConstraintLayout stickerPanel;

    public ImageView eraseButton;

    public SeekBar opacitySeekBar;


    public ImageView brushIcon;
    public BrushController brushController;
    public ImageView brushUndoButton;
    public SeekBar brushSizeSeekBar;
    public Button cancelButton;
    public RelativeLayout addImageLayout;
    public ImageView addStickerButton, addTattooButton, undoIcon, redoIcon;
    /**
     * Stays -1 until an entry is chosen. The compare button uses it as an index into
     * historyBitmaps.
     */
    public int selectedIndex = -1;

    public ImageView backIcon;
    public ImageView saveIcon;

    public RecyclerView colorList;

    /**
     * A value of 2 makes the add-sticker tap also start CutoutTask(1).
     */
    public int editMode = 1;
    public ImageView eraseButton2, backButton2, compareMainImage, compareOverlayImage;
    public ConstraintLayout bottomOverlayLayout;

    public List<Bitmap> thumbnailBitmaps = new ArrayList<>();

    public StickerEditor stickerEditor;
    public StickerEditor.StickerListener stickerListener;

    public final ArrayList<LayerItem> layerA = new ArrayList<>();
    public final ArrayList<LayerItem> layerB = new ArrayList<>();
    public final ArrayList<LayerItem> layerC = new ArrayList<>();


    public List<Bitmap> filterBitmaps = new ArrayList<>();

    /**
     * Entry 0 is what the compare button shows while pressed.
     */
    public ArrayList<Bitmap> historyBitmaps = new ArrayList<>();


    public ImageView backButton, cropButton;


    public FrameColorAdapter stickerHelper;
    /**
     * 1 makes the add button open the sticker list. Any other value opens the photo picker.
     */
    public int stickerMode = 1;
    public LinearLayout stickerLayout;
    public LinearLayout tattooLayout;
    public LinearLayout lightRayLayout;
    public TextView stickerContrastButton;
    public TextView lightRayTitle;
    /**
     * Lets the erase-brush tab open directly when applyButton is above 14.
     */
    public boolean rewardEarned = false;

    public int adjustMode, sizeB;
    public ToolType editMode2 = ToolType.NONE;

    public int adjustType;

    public LightRayPagerAdapter lightRayPagerAdapter;

    public EffectAdapter stickerAdapter;
    public EffectAdapter tattooAdapter;
    public EffectAdapter lightRayAdapter;

    public StickerScale stickerScaler;
    public RelativeLayout holderLayout;
    public StickerAction stickerTool;
    public StickerAction alignIcon;
    public StickerAction flipIcon;
    public StickerAction adjustTool;
    public StickerAction firstEffect;
    public StickerAction editIcon;


    /**
     * Captures the editor's rendered bitmap in the background. Back on the UI thread it hands the
     * bitmap to updateCurrentBitmap and calls setFilterEffect before hiding the loading state.
     */
    public class FilterBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            setLoadingState(true);
        }
        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array lets the anonymous callback store a result the enclosing method
            // can read, since captured locals must be effectively final.
            final Bitmap[] capturedBitmap = {null};
            photoEditorView.captureBitmap(new CaptureCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    capturedBitmap[0] = bitmap;
                }
            });
            // Đợi cho đến khi có kết quả
            while (capturedBitmap[0] == null) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return capturedBitmap[0];
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            updateCurrentBitmap(EditImageActivity.this, bitmap);
            photoEditorView.setFilterEffect("");
            setLoadingState(false);
        }
    }

    /**
     * Reads the current bitmap off the UI thread and passes it to ShareHelper.open on the UI
     * thread. The loading state stays on between the two.
     */
    public class ApplyEffectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            setLoadingState(true);
            // Hiển thị hiệu ứng loading trên UI thread
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            Bitmap bgImage = photoEditorView.getCurrentBitmap();
            return bgImage;
        }

        @Override
        public void onPostExecute(Bitmap bgImage) {
            ShareHelper.open(EditImageActivity.this, bgImage, EditImageActivity.this, EditImageActivity.this);
            setLoadingState(false);
        }
    }

    /**
     * Binds every view field and installs its listeners. initToolbar, initLoading and
     * initBottomNav run first. The editor view starts invisible and the loading view visible.
     */
    public final void initViews() {

        initToolbar();
        initLoading();
        initBottomNav();

        compareMainImage = findViewById(ViewIds.img_compare_main);
        // Hold-to-compare. Pressing shows the first history bitmap, and releasing restores the one
        // at selectedIndex. historyBitmaps must be non-empty for the press. selectedIndex starts
        // at -1, so it must point into historyBitmaps before a release arrives, or get throws
        // IndexOutOfBoundsException.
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
            // Returning true consumes ACTION_DOWN, which is what lets this view receive the
            // matching ACTION_UP.
            return true;
        });
        saveIcon = findViewById(ViewIds.img_redo_main);
        saveIcon.setOnClickListener(this);
        backIcon = findViewById(ViewIds.img_undo_main);
        backIcon.setOnClickListener(this);


        stickerLayout = findViewById(ViewIds.wrapStickerList);
        tattooLayout = findViewById(ViewIds.wrapStickerListTatoo);
        lightRayLayout = findViewById(ViewIds.wrapStickerListLightRay);

        photoEditorView = findViewById(ViewIds.photoEditorView);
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

        addImageLayout.setVisibility(View.VISIBLE);
        cancelButton = findViewById(ViewIds.save);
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
        stickerHelper = new FrameColorAdapter(this, this);
        new ActionHelper(this);
        bottomOverlayLayout = findViewById(ViewIds.saveControl);
        // The save dialog opens only when the storage permission check returns true. Otherwise the
        // tap does nothing here.
        cancelButton.setOnClickListener(v -> {
            if (PermissionUtils.checkStoragePermission(this))
                showSaveDialog();
        });
        eraseButton2 = findViewById(ViewIds.compareAdjust);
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

            // With brushEnabled false and applyButton above 14, the tap goes to showBrushTools
            // unless rewardEarned is set. At 14 or below, the erase brushes open directly.
            if (brushEnabled) {
                showEraseBrushes();
            } else {
                if (applyButton > 14) {
                    if (rewardEarned)
                        showEraseBrushes();
                    else {
                        showBrushTools();
                    }
                } else {
                    showEraseBrushes();
                }
            }
            showEraseBrushes();

        });


        titleText.setOnClickListener(view -> {

            showFilterTab();

        });

        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The eraser size takes the raw progress. brushEraser is applied only on release.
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
                // Offset by 10, so progress 0 gives brush size 10 and progress 40 gives 50.
                brushController.setBrushSize((float) (progress + 10));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Read only once, when initViews runs. If sizeB is 2 or 3 at that moment, the bar's
        // maximum becomes 256, otherwise it keeps its layout maximum. Changing sizeB later does
        // not change the range.
        if ((sizeB == 2) || (sizeB == 3)) {
            brightnessSeekBar2.setMax(256);
        }
        // getSizeB picks the mode. Mode 1 sets the sticker's alpha to progress. Modes 2 and 3
        // rebuild the sticker drawable through the helper, using a filter made with progress.
        // Requires a selected sticker whose drawable is a BitmapDrawable, or the cast throws
        // ClassCastException.
        brightnessSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                StickerItem currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "onProgressChanged: currentSticker " + currentSticker);
                Drawable drawable = currentSticker.getDrawable();
                if (getHelper(EditImageActivity.this) != null && drawable != null)
                    getHelper(EditImageActivity.this).b(((BitmapDrawable) (drawable)).getBitmap());
                if (getSizeB(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress);
                    }
                }
                if (getSizeB(EditImageActivity.this) == 2) {
                    // Modes 2 and 3 here read the sticker's current drawable, which the previous
                    // change already replaced. Successive moves therefore filter an already
                    // filtered bitmap, unlike the control below, which starts from
                    // getOriginalBitmap each time.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + ((BitmapDrawable) drawable).getBitmap());
                    getHelper(EditImageActivity.this).b(bitmap);
                    p.a.a.a.a.m_2 hueFilter = new p.a.a.a.a.m_2(90.0F);
                    hueFilter.a(progress);
                    getHelper(EditImageActivity.this).a(hueFilter);
                    Bitmap hueFilterBitmap = getHelper(EditImageActivity.this).b();
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + hueFilterBitmap);
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), hueFilterBitmap));
                } else if (getSizeB(EditImageActivity.this) == 3) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    getHelper(EditImageActivity.this).b(bitmap);
                    p.a.a.a.a.h_2 contrastFilter = new p.a.a.a.a.h_2(2.0F);
                    contrastFilter.a(progress);
                    getHelper(EditImageActivity.this).a(contrastFilter);
                    Bitmap contrastFilterBitmap = getHelper(EditImageActivity.this).b();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), contrastFilterBitmap));
                }
            }


            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same one-time check, but on adjustMode. The listener below selects its mode through
        // getSizeA.
        if ((adjustMode == 2) || (adjustMode == 3)) {
            adjustSeekBar.setMax(256);
        }

        // getSizeA picks the mode as above: 1 sets alpha, 2 and 3 filter. Modes 2 and 3 start from
        // the sticker's original bitmap, so each move replaces the previous result rather than
        // stacking on it.
        adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                StickerItem currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "Tattoo onProgressChanged: currentSticker " + currentSticker);
                Drawable drawable = currentSticker.getDrawable();
                getHelper(EditImageActivity.this).b(((BitmapDrawable) (drawable)).getBitmap());
                if (getSizeA(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress);
                    }
                }
                if (getSizeA(EditImageActivity.this) == 2) {
                    Bitmap thumbnailBitmap = currentSticker.getOriginalBitmap();
                    getHelper(EditImageActivity.this).b(thumbnailBitmap);
                    p.a.a.a.a.m_2 hueFilter = new p.a.a.a.a.m_2(90.0F);
                    hueFilter.a(progress);
                    getHelper(EditImageActivity.this).a(hueFilter);
                    Bitmap hueFilterBitmap = getHelper(EditImageActivity.this).b();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), hueFilterBitmap));
                } else if (getSizeA(EditImageActivity.this) == 3) {
                    Bitmap thumbnailBitmap = currentSticker.getOriginalBitmap();
                    getHelper(EditImageActivity.this).b(thumbnailBitmap);
                    p.a.a.a.a.h_2 contrastFilter = new p.a.a.a.a.h_2(2.0F);
                    contrastFilter.a(progress);
                    getHelper(EditImageActivity.this).a(contrastFilter);
                    Bitmap contrastFilterBitmap = getHelper(EditImageActivity.this).b();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), contrastFilterBitmap));
                }

            }


            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        Log.d("EditImageActivity", "initViews: typeFilterLightRay " + adjustType);
        // All work happens in onStopTrackingTouch, so the sticker is filtered once per release,
        // not on every progress tick. getSizeC picks the mode. Mode 1 only sets alpha and returns.
        // Modes 2 to 8 each filter the sticker's original bitmap.
        adjustSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();

                try {
                    setLightRaySticker(EditImageActivity.this, photoEditorView.getCurrentSticker());
                    Log.d("EditImageActivity", "LightRay onProgressChanged: currentSticker " + getLightRaySticker(EditImageActivity.this));

                    // Needs a selected sticker with a non-null original bitmap, otherwise the
                    // release does nothing. Any exception is caught and printed, so a failure
                    // partway leaves the steps that already ran in place.
                    if (getLightRaySticker(EditImageActivity.this) != null
                            && getLightRaySticker(EditImageActivity.this).getOriginalBitmap() != null) {
                        if (getSizeC(EditImageActivity.this) == 1) {
                            if (getLightRaySticker(EditImageActivity.this) != null) {
                                getLightRaySticker(EditImageActivity.this).setAlpha(progress);
                            }
                            return;
                        }
                        // The helper's input is set to the original bitmap before the mode
                        // branches, so modes 2 to 8 never start from a previously filtered
                        // drawable.
                        getTopRightIcon(EditImageActivity.this).setImageBitmap(getLightRaySticker(EditImageActivity.this).getOriginalBitmap());
                        getHelper(EditImageActivity.this).b(getLightRaySticker(EditImageActivity.this).getOriginalBitmap());
                        // Each branch builds its filter from the value already stored on the
                        // sticker (getHue, getContrast and so on). The new progress is written
                        // back with the setter only afterwards, so the bitmap produced reflects
                        // the stored value, not this release's progress.
                        if (getSizeC(EditImageActivity.this) == 2) {
                            p.a.a.a.a.m_2 hueFilter = new p.a.a.a.a.m_2(90.0F);
                            hueFilter.a(getLightRaySticker(EditImageActivity.this).getHue());
                            getHelper(EditImageActivity.this).a(hueFilter);
                            Bitmap hueFilterBitmap = getHelper(EditImageActivity.this).b();
                            // Only mode 2 previews the result on the top-left icon, and resets and
                            // refreshes the sticker before installing the new drawable.
                            getTopLeftIcon(EditImageActivity.this).setImageBitmap(hueFilterBitmap);
                            getHelper(EditImageActivity.this).a();
                            photoEditorView.getCurrentSticker().resetDrawable();
                            photoEditorView.refresh();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), hueFilterBitmap));
                            getLightRaySticker(EditImageActivity.this).setHue(progress);
                            hueFilter.a();
                        } else if (getSizeC(EditImageActivity.this) == 3) {
                            // Stored values are scaled before use. A stored contrast or saturation
                            // of 130 gives 1.0, an exposure of 1700 gives 1.0, and a vignette,
                            // warmth or grain of 50 gives 0.5.
                            p.a.a.a.a.k_2 contrastFilter = new p.a.a.a.a.h_2(getLightRaySticker(EditImageActivity.this).getContrast() / 130.0F);
                            getHelper(EditImageActivity.this).a(contrastFilter);
                            Bitmap contrastFilterBitmap = getHelper(EditImageActivity.this).b();
                            Log.d("EditImageActivity", "LightRay onProgressChanged: typeFilterLightRay = 3 bitmap " + contrastFilterBitmap);
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), contrastFilterBitmap));
                            getLightRaySticker(EditImageActivity.this).setContrast(progress);
                            contrastFilter.a();
                        } else if (getSizeC(EditImageActivity.this) == 4) {
                            s_2 saturationFilter = new s_2(getLightRaySticker(EditImageActivity.this).getSaturation() / 130.0F);
                            getHelper(EditImageActivity.this).a(saturationFilter);
                            Bitmap saturationFilterBitmap = getHelper(EditImageActivity.this).b();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), saturationFilterBitmap));
                            getLightRaySticker(EditImageActivity.this).setSaturation(progress);
                        } else if (getSizeC(EditImageActivity.this) == 5) {
                            p.a.a.a.a.c_2 exposureFilter = new p.a.a.a.a.c_2(getLightRaySticker(EditImageActivity.this).getExposure() / 1700.0F);
                            getHelper(EditImageActivity.this).a(exposureFilter);
                            Bitmap exposureFilterBitmap = getHelper(EditImageActivity.this).b();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), exposureFilterBitmap));
                            getLightRaySticker(EditImageActivity.this).setExposure(progress);
                        } else if (getSizeC(EditImageActivity.this) == 6) {
                            v_2 vignetteFilter = new v_2(getLightRaySticker(EditImageActivity.this).getVignette() / 100.0F);
                            getHelper(EditImageActivity.this).a(vignetteFilter);
                            Bitmap vignetteFilterBitmap = getHelper(EditImageActivity.this).b();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), vignetteFilterBitmap));
                            getLightRaySticker(EditImageActivity.this).setVignette(progress);
                        } else if (getSizeC(EditImageActivity.this) == 7) {
                            y_2 sepiaFilter = new y_2(getLightRaySticker(EditImageActivity.this).getWarmth() / 100.0F, 1.0F);
                            getHelper(EditImageActivity.this).a(sepiaFilter);
                            Bitmap sepiaFilterBitmap = getHelper(EditImageActivity.this).b();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), sepiaFilterBitmap));
                            getLightRaySticker(EditImageActivity.this).setWarmth(progress);
                        } else if (getSizeC(EditImageActivity.this) == 8) {
                            u_2 grainFilter = new u_2(getLightRaySticker(EditImageActivity.this).getGrain() / 100.0F);
                            getHelper(EditImageActivity.this).a(grainFilter);
                            Bitmap grainFilterBitmap = getHelper(EditImageActivity.this).b();
                            photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), grainFilterBitmap));
                            getLightRaySticker(EditImageActivity.this).setGrain(progress);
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

        addStickerButton.setOnClickListener(view -> {

            // With editMode 2, a tap also starts CutoutTask(1) before the stickerMode branch runs.
            if (editMode == 2) {
                editMode = 2;
                new CutoutTask(1).execute();
            }

            // stickerMode 1 opens the sticker list and hides the adjustment tabs. 2 and any other
            // value open the photo picker for one photo with camera and GIFs off. The two picker
            // calls differ only in their last argument.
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

        undoIcon = findViewById(ViewIds.addNewStickerLightRay);
        undoIcon.setVisibility(View.GONE);
        undoIcon.setOnClickListener(view -> {

            undoIcon.setVisibility(View.GONE);
            slideUp(lightRayLayout);
            lightRayTitle.setVisibility(View.VISIBLE);
            colorList.setVisibility(View.GONE);

        });

        redoIcon = (ImageView) findViewById(ViewIds.addNewText);
        redoIcon.setVisibility(View.GONE);
        redoIcon.setOnClickListener(view -> {

            photoEditorView.setHandlingSticker(null);
            initStickerListener();

        });

        adjustLevelSeekBar = (DegreeSeekBar) findViewById(ViewIds.adjustLevel);

        adjustLevelSeekBar.setDegreeRange(-50, 50);


        adjustLevelSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScroll(int p) {
                // Maps the -50..50 scroll position linearly onto the item's min..max range
                StickerScale.Bounds bounds = stickerScaler.getCurrentItem();
                // p runs from -50 to 50, so p + 50 is 0..100 and Math.abs never changes it. Since
                // max - (max + min) / 2 equals (max - min) / 2, this is min + (p + 50) * (max -
                // min) / 100. With min 0 and max 2, p = -50 gives 0, p = 0 gives 1 and p = 50
                // gives 2.
                float adjust = Math.abs(p + 50);
                float max = bounds.maxValue;
                float min = bounds.minValue;
                bounds.currentValue = adjust * ((max - (max + min) / 2.0F) / 50.0F) + min;
                brushController.setAdjustFilter(stickerScaler.getFilterConfig());
            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollEnd() {
            }
        });




        stickerTool = new StickerAction(ContextCompat.getDrawable(this, DrawableIds.sticker_ic_close_white_18dp), 0, "REMOVE");
        stickerTool.setIconEvent(new RemoveHandler());

        adjustTool = new StickerAction(ContextCompat.getDrawable(this, DrawableIds.sticker_ic_scale_white_18dp), 3, "ZOOM");
        adjustTool.setIconEvent(new ScaleHandler());

        flipIcon = new StickerAction(ContextCompat.getDrawable(this, DrawableIds.sticker_ic_flip_white_18dp), 1, "FLIP");
        flipIcon.setIconEvent(new FlipHandler());

        firstEffect = new StickerAction(ContextCompat.getDrawable(this, DrawableIds.icon_rotate), 3, "ROTATE");
        firstEffect.setIconEvent(new ScaleHandler());

        editIcon = new StickerAction(ContextCompat.getDrawable(this, DrawableIds.icon_edit), 1, "EDIT");
        editIcon.setIconEvent(new EditHandler());

        alignIcon = new StickerAction(ContextCompat.getDrawable(this, DrawableIds.icon_center), 2, "ALIGN_HORIZONTALLY");
        alignIcon.setIconEvent(new AlignHandler());




        photoEditorView.setIcons(Arrays.asList(stickerTool, adjustTool, flipIcon, alignIcon));
        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.setLocked(false);
        photoEditorView.setConstrained(true);
        // Sticker events drive the three sticker seek bars. Adding or touching a sticker shows
        // them and sets their progress to the sticker's alpha. Deleting or unselecting hides them.
        photoEditorView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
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
                // Only an ImageSticker gets the red tint and a forced redraw. Other sticker types
                // go straight to the seek bar updates.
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
                // A double tap on an ImageSticker hides it and opens StickerEditor on its data.
                // Done removes whatever getLastHandlingSticker returns from the list and adds a
                // new ImageSticker built from the edited data, so the edit replaces the sticker
                // rather than changing it. Cancel shows the last handling sticker again.
                if (sticker instanceof ImageSticker) {
                    sticker.setShown(false);
                    photoEditorView.setHandlingSticker(null);
                    stickerEditor = StickerEditor.show(EditImageActivity.this, ((ImageSticker) sticker).getStickerData());
                    stickerListener = new StickerEditor.StickerListener() {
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
                    stickerEditor.setListener(stickerListener);
                }
            }
        });
        /* Filter intensity */
        filterIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100, so 75 gives 0.75. The overlay button's alpha follows
                // only while that button is visible.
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

                // Writes the same setFilterIntensity as the filter bar above, with the same
                // division by 100.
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
        tattooAdapter = new EffectAdapter(layerB, this, this, EffectType.Kind.TATTOO);
        tattooAdapter.setListener(this);
        tattooPager.setAdapter(tattooAdapter);

        lightRayAdapter = new EffectAdapter(layerC, this, this, EffectType.Kind.lIGHTRAY);
        lightRayAdapter.setListener(this);
        lightRayPager.setAdapter(lightRayAdapter);

        stickerAdapter = new EffectAdapter(layerA, this, this, EffectType.Kind.STICKER);
        stickerAdapter.setListener(this);
        stickerPager.setAdapter(stickerAdapter);
        /* Sticker tabs */
        RecyclerTabLayout recyclerTabLayout = findViewById(ViewIds.recycler_tab_layout);
        recyclerTabLayout.setUpWithAdapter(new StickerPagerAdapter(stickerPager, getApplicationContext()));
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
    }

}
