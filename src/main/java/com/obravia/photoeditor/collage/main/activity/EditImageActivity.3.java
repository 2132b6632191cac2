package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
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

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import lib.modules.core.dialog.MessageDialog;
import app.drip.effect.DripEffectDialog;
import lib.modules.editor.main.AttrIds;
import lib.modules.editor.main.DrawableIds;
import lib.modules.editor.main.TattooAdapter;
import lib.modules.editor.main.ViewIds;
import lib.modules.editor.main.canvas.EditorController;
import lib.modules.editor.main.canvas.OnCanvasListener;
import lib.modules.editor.main.frame.data.FrameItemAdapter;
import lib.modules.editor.main.frame.data.FrameLoader;
import lib.modules.editor.main.frame.data.ToolType;
import app.frame.dialog.AddFrameFragment;
import lib.modules.editor.main.frame.ui.BackgroundFragment;
import app.frame.dialog.TutorialDialog;
import lib.modules.editor.main.layers.ui.LayerDialog;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import spiral.ui.SpiralDialog;
import lib.modules.editor.main.tools.common.OnToolSelectedListener;
import lib.modules.editor.main.tools.common.ToolAdapter;
import lib.modules.editor.main.tools.model.EditorTool;
import lib.modules.editor.main.tools.panels.crop.CropListener;
import lib.modules.editor.main.tools.panels.draw.DrawDialog;
import lib.modules.editor.main.tools.panels.effect.EffectAdapter;
import lib.modules.editor.main.tools.panels.filter.FilterItemListener;
import lib.modules.editor.main.tools.panels.filter.FilterListener;
import lib.modules.editor.main.tools.panels.graphics.blend.BlendListener;
import editor.mosaic.ui.MosaicDialog;
import photo.editor.splash.ui.SplashDialog;
import lib.modules.editor.main.util.DimenUtils;
import lib.modules.editor.main.util.TutorialPrefs;
import lib.modules.effects.ui.EffectDialog;
import lib.modules.kit.ui.dialog.ConfirmDialog;
import app.dialog.DownloadDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import lib.modules.kit.util.ColorUtils;
import mirror.dialog.MirrorImageDialog;
import lib.modules.share.core.ui.ShareListener;
import sketch.ui.dialog.SketchDialog;
import lib.modules.text.style.ui.TextStyleListener;
import lib.modules.widgets.common.WidgetListener;

import java.util.ArrayList;
import java.util.List;

public class EditImageActivity extends BaseActivity
        implements OnCanvasListener, View.OnClickListener, EffectAdapter.OnItemSelectedListener,
        FilterListener, FilterItemListener,
        BlendListener,
        SplashDialog.SaveListener,
        DrawDialog.Listener, MosaicDialog.SaveCallback,
        FrameItemAdapter.OnItemClickListener,
        OnToolSelectedListener, CropListener,
        SpiralDialog.CaptureListener, DripEffectDialog.ResultCallback, ChangeSkyDialog.SkyResultListener,
        TextStyleListener, EffectDialog.Listener,
        AddFrameFragment.FrameCallback,
        ConfirmDialog.Listener, PickerDialog.PickerListener,
        LayerDialog.Listener,
        MirrorImageDialog.BitmapCallback,
        TattooAdapter.Listener, ToolAdapter.Listener, RewardDialog.RewardDialogListener,
        FrameLoader.Listener, BackgroundFragment.Listener, MessageDialog.Listener, WidgetListener, SketchDialog.SketchSaveCallback, ShareListener, DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {

    /**
     * Static, so the analyzer is shared by every instance of this activity; it is stopped when
     * backing out of tool ordinal 36.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;

    public PhotoEditorView photoEditorView;
    public ImageView compareOverlayImage;
    public ImageView previewImage;
    public ImageView filterAdvanceIcon;
    public EditorTool flipIcon;
    public EditorTool adjustTool;

    public EditorTool stickerTool;

    public ConstraintLayout overlayLayout, stickerPanel, bottomNav, panelBlend, bottomLayout;

    public LinearLayout stickerLayout, tattooLayout, lightRayLayout;

    public ConstraintLayout adjustLayout, adjustPanel, filterLayout, bottomPanel;
    public RecyclerView filterRecyclerView, overlayRecyclerView, brushList, adjustList, bottomMenu, colorList;
    public TattooAdapter tattooAdapter;

    public SeekBar adjustSeekBar, adjustSeekBar2, adjustSeekBar3;

    public ImageView undoIcon, redoIcon, backButton, closeButton, addStickerButton, eraseButton, addTattooButton, addLightRayButton, addTextButton, backButton2, eraseButton2, brushIcon, brushUndoButton;
    public TextView title, stickerTab, hueTab, tabTitleOne, tabTitleThree, opacityTab, stickerContrastButton, stickerOpacityButton, stickerHueButton, lightRayTitle;

    public RelativeLayout brushLayout;
    public EditorController brushController;

    public AddFrameFragment filterAdapter;

    /**
     * Index into historyBitmaps of the entry on screen; -1 while there is no history. Undo and
     * redo move it within 0 to size - 1.
     */
    public int selectedIndex = -1;

    public int adjustMode;

    /**
     * The active tool. onBackPressed switches on its ordinal, and each exit path sets it back to
     * NONE.
     */
    public ToolType editMode2 = ToolType.NONE;

    public List<Bitmap> thumbnails = new ArrayList<>();
    public List<Bitmap> filterBitmaps = new ArrayList<>();
    public ArrayList<Bitmap> historyBitmaps = new ArrayList<>();

    public int stickerMode = 1;
    public int sizeB;
    public int editMode = 1;
    public boolean busy = false;

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Controls are disabled before any tool-specific branch runs.
        setControlsEnabled(false);
        if (editMode2 == null) {
            showOptionsDialog();
        }
        // Any exception thrown by a branch below is caught and dropped. The back press then has no
        // further effect, and controls stay disabled from the call above.
        try {
            // Cases are the ordinals of the active tool type
            int mode = editMode2.ordinal();
            // Cases 0, 5, 9 and 19 break to the options dialog after the switch. Cases 4, 15, 16
            // and 17 show it directly. Any ordinal not listed falls to the default activity back
            // behaviour.
            switch (mode) {
                // Stops the shared segmentation analyzer before offering the options dialog. A
                // failing stop is only logged, so the dialog still appears.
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
                // Back in this panel has three outcomes. With no stickers, the panel closes. With
                // stickers while the add button is visible, all stickers are discarded and the
                // panel closes. Otherwise the list is slid back in and the add button and colour
                // list reappear, and the mode stays active.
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

                    if (!TutorialPrefs.isPremium(getApplicationContext())) {
                        // The ConstraintSet anchors are the raw side constants: 1 is LEFT, 2 is
                        // RIGHT, 3 is TOP and 4 is BOTTOM. Here TOP is tied to adjustLayout's TOP,
                        // with a 50 dp margin for non-premium users and none otherwise.
                        constraintSet.connect(brushLayout.getId(), 3, adjustLayout.getId(), 3, DimenUtils.dpToPx(getApplicationContext(), 50));
                    } else {
                        constraintSet.connect(brushLayout.getId(), 3, adjustLayout.getId(), 3, 0);
                    }

                    constraintSet.connect(brushLayout.getId(), 1, adjustLayout.getId(), 1, 0);

                    // The brush layout's bottom is pinned to the top of bottomMenu, so it fills
                    // the space between the top anchor and the menu.
                    constraintSet.connect(brushLayout.getId(), 4, bottomMenu.getId(), 3, 0);
                    constraintSet.connect(brushLayout.getId(), 2, adjustLayout.getId(), 2, 0);

                    // The cloned set must be applied back to adjustLayout; editing the clone alone
                    // changes nothing on screen.
                    constraintSet.applyTo(adjustLayout);

                    brushController.clearBrush();
                    fitCanvasToScreen();
                    editMode2 = ToolType.NONE;
                    showBottomOverlay();
                    return;
                case 2:
                    setControlsEnabled(false);
                    // Leaving text mode discards every sticker on the view, not only text, and
                    // clears the busy flag.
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
                case 12:
                    brushController.setFilter("");
                    eraseButton2.setVisibility(View.GONE);
                    slideDown(bottomPanel);
                    slideUp(bottomMenu);
                    fitCanvasToScreen();
                    editMode2 = ToolType.NONE;
                    return;
                case 7:
                    slideUp(bottomMenu);
                    filterLayout.setVisibility(View.GONE);
                    fitCanvasToScreen();
                    brushController.setFilter("");
                    backButton2.setVisibility(View.GONE);
                    // The thumbnail list is cleared before the adapter is notified, so the list
                    // rebinds as empty.
                    thumbnails.clear();
                    filterRecyclerView.getAdapter().notifyDataSetChanged();
                    editMode2 = ToolType.NONE;
                    return;
                case 4:
                    showOptionsDialog();
                    return;
                // Same three-way handling as the light-ray case. The sticker opacity, hue and
                // contrast buttons are shown only while the list is reopened.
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
                // Same three-way handling for tattoos, using tattooLayout and panelBlend.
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
                            opacityTab.setVisibility(View.VISIBLE);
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
                case 13:
                    brushController.setFilter("");
                    compareOverlayImage.setVisibility(View.GONE);
                    // Overlay bitmaps are cleared before the adapter is notified below, so no
                    // released entries are bound.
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
                default:
                    super.onBackPressed();
                    return;
            }
            showOptionsDialog();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.imgCloseAdjust || id == ViewIds.imgCloseBrush || id == ViewIds.imgCloseFilter || id == ViewIds.imgCloseOverlay
                || id == ViewIds.imgCloseSticker || id == ViewIds.imgCloseStickerTatoo || id == ViewIds.imgCloseStickerLightRay || id == ViewIds.imgCloseText) {
            // Every close button resets editMode and stickerMode to 1 and then hands off to
            // onBackPressed. Closing therefore follows the same per-tool exit path as the system
            // back key.
            editMode = 1;
            stickerMode = 1;
            // A failure hiding the advanced filter icon is ignored so the close still proceeds.
            try {
                filterAdvanceIcon.setVisibility(View.GONE);
            } catch (Exception e) {

            }
            fitCanvasToScreen();
            setControlsEnabled(false);
            onBackPressed();
        } else if (id == ViewIds.imgSaveAdjust) {
            // The render and apply happen in FilterBitmapTask. The panel is closed and editMode2
            // reset right away, without waiting for the task.
            new FilterBitmapTask().execute();
            eraseButton2.setVisibility(View.GONE);
            slideDown(bottomPanel);
            slideUp(bottomMenu);
            fitCanvasToScreen();
            editMode2 = ToolType.NONE;
        } else if (id == ViewIds.imgSaveBrush) {
            setControlsEnabled(false);
            setLoading(true);
            // onClick already runs on the UI thread, so runOnUiThread executes finishEditing
            // immediately, before the canvas refit and mode reset below.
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

            // Capture runs only when stickers exist. With none, the save just closes the panels.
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
                // Light rays are captured with CaptureDrawingTask, while stickers, tattoos and
                // text use CaptureGlTask.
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
            // adjustMode 1 selects opacity for the tattoo seek bar, and 2 selects hue. The chosen
            // tab gets the bottom border and selected colour, and the others are cleared.
            adjustMode = 1;
            opacityTab.setBackgroundResource(DrawableIds.border_bottom);
            opacityTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
            hueTab.setBackgroundResource(0);
            hueTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
            tabTitleThree.setBackgroundResource(0);
            tabTitleThree.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        } else if (id == ViewIds.hue) {
            adjustSeekBar.setVisibility(View.VISIBLE);
            adjustMode = 2;
            opacityTab.setBackgroundResource(0);
            opacityTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
            hueTab.setBackgroundResource(DrawableIds.border_bottom);
            hueTab.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));
            tabTitleThree.setBackgroundResource(0);
            tabTitleThree.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));
        } else if (id == ViewIds.opacity_sticker) {
            // sizeB 1 selects sticker opacity, and 2 selects sticker hue, for adjustSeekBar2.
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
            // Undo needs at least two history entries and a current index above 0. It steps back
            // one entry and shows that bitmap in both the editor and the preview.
            if (historyBitmaps.size() > 1 && selectedIndex > 0) {
                selectedIndex--;
                photoEditorView.setImageSource(historyBitmaps.get(selectedIndex));
                previewImage.setImageBitmap(historyBitmaps.get(selectedIndex));
                updateUndoRedoButtons();
                showBottomOverlay();
            }
        } else if (id == ViewIds.img_redo_main) {
            // Redo needs the current index to be below the last entry; for example, with 3 entries
            // it moves only from index 0 or 1.
            if (historyBitmaps.size() > 1 && selectedIndex < historyBitmaps.size() - 1) {
                selectedIndex++;
                photoEditorView.setImageSource(historyBitmaps.get(selectedIndex));
                updateUndoRedoButtons();
                showBottomOverlay();
            }
        }
    }

    /**
     * Renders the edited view off the UI thread and applies the result as the new image.
     */
    public class FilterBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array holds the result because the lambda can only capture effectively
            // final locals; the callback writes into its slot.
            final Bitmap[] result = {null};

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
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The captured bitmap is applied first, and only then is the view's filter effect
            // reset to "". This keeps the effect in the rendered image but not on the live view
            // afterwards.
            EditImageActivity.applyEditedBitmap(EditImageActivity.this, bitmap);
            photoEditorView.setFilterEffect("");
            setLoading(false);
        }
    }

    /**
     * Prepares the current bitmap and opens the motion editor.
     */
    public class LaunchMotionTask extends AsyncTask<Void, String, Void> {

        @Override
        public Void doInBackground(Void... params) {
            EditImageActivity activity = EditImageActivity.this;
            // The motion editor receives the bitmap through the static MainApp.sharedBitmap rather
            // than an Intent extra. It is prepared off the UI thread, so the field is set before
            // onPostExecute starts the activity.
            MainApp.sharedBitmap = EditImageActivity.prepareMotionBitmap(activity, activity.photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void s) {
            Intent intent2 = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            startActivity(intent2);
            // Loading stays visible until the new activity has been requested.
            setLoading(false);
        }

    }
}
