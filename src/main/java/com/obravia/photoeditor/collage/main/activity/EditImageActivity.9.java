package com.obravia.photoeditor.collage.main.activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import modules.editor.cartoon.dialog.CartoonDialog;
import modules.editor.cartoon.dialog.CartoonListener;
import app.dialog.DownloadDialog;
import modules.editor.common.ui.dialog.OptionsDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import modules.editor.common.utils.AppPrefs;
import modules.editor.common.utils.ThemeUtils;
import app.drip.effect.DripEffectDialog;
import modules.editor.effects.dialog.PresetDialog;
import mirror.dialog.MirrorImageDialog;
import modules.editor.palette.picker.ColorPalette;
import modules.editor.palette.picker.ColorPicker;
import modules.editor.photo.studio.R;
import modules.editor.photo.studio.StickerPagerAdapter;
import modules.editor.photo.studio.StickerSource;
import spiral.ui.SpiralDialog;
import modules.editor.photo.studio.core.BrushType;
import modules.editor.photo.studio.core.OnPhotoEditorListener;
import modules.editor.photo.studio.core.OnSaveBitmap;
import modules.editor.photo.studio.core.PhotoEditor;
import modules.editor.photo.studio.extras.dialog.ExtraEffectDialog;
import modules.editor.photo.studio.lightray.LightRayDialog;
import app.frame.dialog.AddFrameFragment;
import modules.editor.photo.studio.menu.dialog.PixelDialog;
import app.frame.dialog.TutorialDialog;
import modules.editor.photo.studio.menu.tool.FontSelector;
import modules.editor.photo.studio.menu.tool.ToolAdapter;
import modules.editor.photo.studio.menu.tool.ToolType;
import modules.editor.photo.studio.model.StickerCategory;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import modules.editor.photo.studio.ui.effect.EffectDialog;
import modules.editor.photo.studio.ui.effect.EffectListener;
import modules.editor.photo.studio.ui.effect.MosaicUtils;
import modules.editor.photo.studio.ui.sticker.DrawableSticker;
import modules.editor.photo.studio.ui.sticker.Sticker;
import modules.editor.photo.studio.ui.sticker.StickerIcon;
import modules.editor.photo.studio.ui.tools.ColorDialog;
import modules.editor.photo.studio.ui.tools.adjust.AdjustAdapter;
import modules.editor.photo.studio.ui.tools.adjust.AdjustListener;
import photo.editor.splash.ui.SplashDialog;
import modules.editor.photo.studio.ui.tools.crop.CropDialog;
import modules.editor.photo.studio.ui.tools.draw.BrushDialog;
import modules.editor.photo.studio.ui.tools.filter.FilterListener;
import modules.editor.photo.studio.ui.tools.filter.OverlayListener;
import editor.mosaic.ui.MosaicDialog;
import modules.editor.photo.studio.ui.tools.picker.ImagePickerLauncher;
import modules.editor.photo.studio.ui.tools.splash.view.SplashViewListener;
import modules.editor.photo.studio.util.DeviceUtils;
import modules.editor.photo.studio.util.DisplayUtils;
import modules.editor.segment.kit.api.SegmentListener;
import sketch.ui.dialog.SketchDialog;
import modules.editor.textart.ui.dialog.TextArtListener;
import modules.events.core.tool.log.ToolEventLogger;
import modules.launcher.helper.ActivityLauncher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single editing screen. Each tool dialog, picker and task reports back through one of the
 * listener interfaces implemented here.
 */
public class EditImageActivity extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, CropDialog.OnCropListener, FilterListener, OverlayListener,
        SplashViewListener, SplashDialog.SaveListener, BrushDialog.BrushListener, MosaicDialog.SaveCallback, FontSelector.Listener, EffectListener, AdjustListener,
        SpiralDialog.CaptureListener, DripEffectDialog.ResultCallback, ChangeSkyDialog.SkyResultListener, TextArtListener, PresetDialog.Listener, AddFrameFragment.FrameCallback, OptionsDialog.OptionsListener,
        PickerDialog.PickerListener, ExtraEffectDialog.Listener, MirrorImageDialog.BitmapCallback, StickerPagerAdapter.StickerPagerListener, EffectDialog.Listener, RewardDialog.RewardDialogListener, ToolAdapter.OnToolSelectedListener,
        PixelDialog.PixelListener, ColorPicker.OnColorSelected, CartoonListener, SketchDialog.SketchSaveCallback, SegmentListener, DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {
    public RelativeLayout brushLayout;
    public LinearLayout stickerLayout;
    public LinearLayout tattooLayout;
    public LinearLayout lightRayLayout;
    public StickerPagerAdapter tattooAdapter;
    public StickerPagerAdapter stickerAdapter;
    public RecyclerView artFilterList;
    public Bitmap currentBitmap;
    public AdjustAdapter adjustAdapter;
    public TextView tabTitleOne;
    public FontSelector fontSelector;
    public TextView hueTab;
    public TextView tabTitleThree;
    public TextView opacityTab;
    public TextView stickerTab;
    public PhotoEditor brushController;
    public TextView stickerHueButton;
    public PhotoEditorView photoEditorView;
    public TextView stickerContrastButton;
    public ConstraintLayout adjustLayout;
    public TextView stickerOpacityButton;
    public RecyclerView filterList;
    public AddFrameFragment filterAdapter;
    public ImageView undoIcon;
    public ImageView backButton;
    public RecyclerView bottomMenu;
    public ImageView saveIcon;
    public ImageView cropButton;
    public ViewPager stickerPager;
    public ViewPager tattooPager;
    public ImageView addStickerButton;
    public ImageView addTattooButton;
    public Sticker adjustParams;
    public ImageView addLightRayButton;
    public RecyclerView colorList;
    public ImageView redoIcon;
    public ConstraintLayout bottomOverlayLayout;
    public ConstraintLayout bottomPanel;
    public StickerIcon adjustTool;
    public DegreeSeekBar adjustLevelSeekBar;
    public StickerIcon stickerTool;
    public TextView titleText;
    public StickerIcon flipIcon;
    public TextView drawButton;
    public StickerIcon firstEffect;
    public ConstraintLayout adjustPanel;
    public SeekBar brightnessSeekBar2;
    public StickerIcon editIcon;
    public StickerIcon alignIcon;
    public ConstraintLayout stickerPanel;
    public RelativeLayout canvasLayout;
    public ConstraintLayout panelBlend;
    public ColorPalette colorPalette;
    public ConstraintLayout bottomOverlayLayout2;
    public ImageView maskIcon;
    public ImageView adjustIcon;
    public GraphicOverlay graphicOverlay;
    public ImageView eraseButton;
    public Bitmap originalBitmap;
    public ColorPicker colorCallback;
    public ConstraintLayout textPanel;
    public Bundle savedState;
    public int adjustIndex = 0;
    public ToolType editMode2 = ToolType.NONE;
    public final ArrayList<StickerCategory> layerA = new ArrayList<>();
    public int stickerMode = 1;
    public int editMode = 1;

    /**
     * Captures the editor view as a bitmap on a worker thread and shows it as the new image. The
     * processing indicator stays on from onPreExecute until the result is shown.
     */
    public class FilterBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            final Bitmap[] result = new Bitmap[]{null};
            EditImageActivity.this.photoEditorView.saveAsBitmap(new OnSaveBitmap() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    result[0] = bitmap;
                }
            });
            // The bitmap is delivered through the callback; wait until it arrives.
            while (result[0] == null) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }
            return result[0];
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setProcessing(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EditImageActivity.showResultBitmap(EditImageActivity.this, bitmap);
            // The saved bitmap was rendered from the view with the filter applied. Resetting the
            // view's filter to empty after showing it keeps the effect from being drawn a second
            // time on top.
            EditImageActivity.this.photoEditorView.setFilterEffect("");
            EditImageActivity.this.setProcessing(false);
        }
    }

    /**
     * Reads the current bitmap off the main thread, then opens the cartoon dialog with it. The
     * processing flag covers only the read.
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

    /**
     * Same pattern as ApplyEffectTask, but opens the pixel dialog.
     */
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

    /**
     * Prepares the two mosaic source images in the background before opening the mosaic dialog.
     */
    public class BitmapPairTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> arrayList = new ArrayList<>();
            // Order matters: index 0 is the pixelated copy and index 1 the blurred one
            // (radius 8.0f). onPostExecute passes the clean picture and the blurred one to
            // MosaicDialog. Each call reads the current bitmap again, so both start from the same source.
            arrayList.add(MosaicUtils.pixelate(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            arrayList.add(MosaicUtils.blur(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 8.0f));
            return arrayList;
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setProcessing(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> list) {
            // The processing flag is cleared before the dialog is created, unlike the other tasks
            // here, which clear it after showing their dialog.
            EditImageActivity.this.setProcessing(false);
            MosaicDialog.newInstance(EditImageActivity.this, EditImageActivity.this.photoEditorView.getCurrentBitmap(), list.get(1), EditImageActivity.this);
        }
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        // The chosen tool is recorded before any branch runs, so the callbacks fired by the
        // dialogs and tasks started below see the new tool.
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
                this.setLoading(true);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.adjustLayout);
                if (!DeviceUtils.isFullScreen(this.getApplicationContext())) {
                    // ConstraintSet sides are 1 = LEFT, 2 = RIGHT, 3 = TOP and 4 = BOTTOM. The
                    // brush area's top is pinned to the top of adjustLayout, with a 50 dp gap only
                    // when the device is not in full-screen mode.
                    constraintSet.connect(this.brushLayout.getId(), 3, this.adjustLayout.getId(), 3, DisplayUtils.dpToPx(this.getApplicationContext(), 50));
                } else {
                    constraintSet.connect(this.brushLayout.getId(), 3, this.adjustLayout.getId(), 3, 0);
                }
                constraintSet.connect(this.brushLayout.getId(), 1, this.adjustLayout.getId(), 1, 0);
                // The bottom of the brush area is tied to the top of the adjust panel, so the
                // canvas ends where the panel begins instead of running underneath it.
                constraintSet.connect(this.brushLayout.getId(), 4, this.adjustPanel.getId(), 3, 0);
                constraintSet.connect(this.brushLayout.getId(), 2, this.adjustLayout.getId(), 2, 0);
                constraintSet.applyTo(this.adjustLayout);
                this.brushController.setDrawMode(1);
                this.fitCanvasToScreen();
                break;
            case TEXT:
                this.setBusy(true);
                // Text editing uses its own set of four handle icons. Touch on the editor view is
                // off while the text panel is open.
                this.photoEditorView.setIcons(Arrays.asList(this.adjustTool, this.firstEffect, this.editIcon, this.flipIcon));
                this.bottomOverlayLayout.setVisibility(View.INVISIBLE);
                this.photoEditorView.setTouchEnabled(false);
                this.initStickerListener();
                this.slideDown(this.bottomMenu);
                this.slideUp(this.textPanel);
                this.redoIcon.setVisibility(View.VISIBLE);
                break;
            case ADJUST:
                this.hideBottomBar();
                this.adjustIcon.setVisibility(View.VISIBLE);
                // Each time the tool opens it starts from a fresh AdjustAdapter at 0 degrees, and
                // its filter config is handed to the editor.
                this.adjustLevelSeekBar.setCurrentDegrees(0);
                this.adjustAdapter = new AdjustAdapter(this.getApplicationContext(), this);
                this.filterList.setAdapter(this.adjustAdapter);
                this.brushController.setFilterConfig(this.adjustAdapter.getFilterConfig());
                this.slideUp(this.bottomPanel);
                this.slideDown(this.bottomMenu);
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
                // Opacity, hue and contrast controls stay hidden until a sticker is placed.
                // addSticker shows opacity and hue again, but contrast stays hidden.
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
                // Blend tabs stay hidden until a tattoo is placed. addSticker shows the opacity
                // and hue tabs again.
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
                // ADDPEOPLE and ADDIMAGE open the same single-image picker, with camera and
                // preview off. They differ only in stickerMode (2 or 3), the last argument to
                // start(), and whether setBusy is called.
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
                // The first use only shows the tutorial and clears the pending flag. The model
                // check does not start here. It starts from onDone, once the tutorial is finished.
                if (AppPrefs.isColorizeIntroPending()) {
                    this.showColorizeTutorial();
                    AppPrefs.setColorizeIntroPending(false);
                    break;
                }
                this.setProcessing(true);
                new NeuralModelCheckTask().execute(new Void[0]);
                break;
            case CHANGE_HAIR:
                this.startHairChange(this.photoEditorView.getCurrentBitmap());
                break;
            case SKY:
                // With no currentBitmap yet, the image first goes through checkPeople for this
                // tool. Once currentBitmap is set, the sky dialog opens directly.
                if (this.currentBitmap == null) {
                    this.checkPeople(this.photoEditorView.getCurrentBitmap(), toolType);
                } else {
                    this.applySky(this.photoEditorView.getCurrentBitmap());
                }
                Log.d("EditImageActivity", "onToolSelected: toolType " + toolType);
                break;
            case REMOVE_OFJECT:
                try {
                    // The legacy remover runs only on API level 29 or lower and only when its
                    // preference is enabled. Every other device takes RemoveObjectTask.
                    if (Build.VERSION.SDK_INT <= 29 && AppPrefs.isLegacyRemoverEnabled()) {
                        Log.d("EditImageActivity", "onToolSelected: android < 11");
                        new PrepareRemoveTask().execute(new Void[0]);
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
                // CUT_OUT sets editMode to 2 and REMOVE_BACKGROUND sets it to 3. It is never set
                // back to its default of 1 here.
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
                new FilterApplyTask().execute(new Void[0]);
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
                lightRayDialog.setOnApplyListener(new LightRayDialog.OnApplyListener() {
                    @Override
                    public void onApply(Bitmap bitmap) {
                        EditImageActivity.showResultBitmap(EditImageActivity.this, bitmap);
                        // After a light-ray result is applied, the tool is reset to NONE, the sky
                        // dialog reference is cleared, sky is enabled again, and the canvas is
                        // refitted.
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
        // This runs for every tool, including those that only open a dialog or start a task.
        // Whatever sticker was selected is no longer the handled one.
        this.photoEditorView.setHandlingSticker(null);
    }

    @Override
    public void onRefreshRequested() {
        new SaveImageTask(1).execute(new Void[0]);
    }

    @Override
    public void onItemSelected(int position) {
        // Keeps the panel, the art filter list and adjustIndex on the same position.
        this.scrollToPanel(position);
        this.artFilterList.scrollToPosition(position);
        this.adjustIndex = position;
    }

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
        // Opens this activity again with the given string.
        new ActivityLauncher(this, EditImageActivity.class, string).launch();
    }

    @Override
    public void onDone() {
        // Reached after the tutorial is finished, and continues the colorize flow that
        // onToolSelected deferred.
        this.setProcessing(true);
        new NeuralModelCheckTask().execute(new Void[0]);
    }

    @Override
    public void addSticker(Bitmap bitmap, StickerSource.Type type) {
        // Only STICKER, TATTOO and lIGHTRAY add anything. Other types are ignored.
        Log.e("addSticker", "addSticker " + type.name());
        switch (type) {
            case STICKER:
                this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(this.getResources(), bitmap)));
                this.slideDown(this.stickerLayout);
                // When sizeB is 1, the opacity button is drawn as the selected tab, with a bottom
                // border and the theme's selected colour.
                if (this.sizeB == 1) {
                    this.stickerOpacityButton.setBackgroundResource(R.drawable.border_bottom);
                    this.stickerOpacityButton.setTextColor(ThemeUtils.getColorFromAttr(this, R.attr.colorMainSelected));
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
                    this.opacityTab.setTextColor(ThemeUtils.getColorFromAttr(this, R.attr.colorMainSelected));
                }
                // The tattoo pager adapter is created once, on the first tattoo added, and reused
                // after that.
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
                // Light-ray assets at index 5 and above are stretched to the exact size of the
                // current bitmap, without filtering, so they cover the whole image. Lower indices
                // are added at their own size.
                Bitmap bitmap2 = this.lightRayPagerAdapter.getSelectedIndex() >= 5 ? Bitmap.createScaledBitmap(bitmap, this.photoEditorView.getCurrentBitmap().getWidth(), this.photoEditorView.getCurrentBitmap().getHeight(), false) : bitmap;
                this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(this.getResources(), bitmap2)));
                // Starting strength per adjustType: 2 gives 90, 3 gives 65, and 4 through 8 give
                // 50. Any other value leaves the seek bar where it was.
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
}
