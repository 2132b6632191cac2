package com.obravia.photoeditor.collage.main.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import lib.lifecycle.core.LifecycleHelper;
import lib.photo.art.dialog.ArtDialog;
import lib.photo.blend.model.BlendItem;
import lib.photo.blend.ui.adapter.BlendSelectListener;
import app.dialog.DownloadDialog;
import lib.photo.common.ui.dialog.MessageDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import app.drip.effect.DripEffectDialog;
import lib.photo.editor.assets.data.StickerAssets;
import lib.photo.editor.main.EditorTask;
import lib.photo.editor.main.R;
import lib.photo.editor.main.frame.adapter.ColorAdapter;
import lib.photo.editor.main.frame.adapter.EditMode;
import lib.photo.editor.main.frame.adapter.FrameAdapter;
import app.frame.dialog.AddFrameFragment;
import lib.photo.editor.main.frame.dialog.FrameStyleDialog;
import app.frame.dialog.TutorialDialog;
import lib.photo.editor.main.model.StickerCategory;
import lib.photo.editor.main.overlay.dialog.OverlayDialog;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import lib.photo.editor.main.sticker.dialog.StickerDialog;
import lib.photo.editor.main.toolbar.ToolbarListener;
import lib.photo.editor.main.tools.common.ToolAdapter;
import lib.photo.editor.main.tools.common.ToolListener;
import lib.photo.editor.main.tools.panels.adjust.AdjustChangeListener;
import lib.photo.editor.main.tools.panels.adjust.AdjustListener;
import lib.photo.editor.main.tools.panels.brush.dialog.BrushListener;
import lib.photo.editor.main.tools.panels.crop.CropDialog;
import lib.photo.editor.main.tools.panels.filter.FilterPanel;
import editor.mosaic.ui.MosaicDialog;
import photo.editor.splash.ui.SplashDialog;
import lib.photo.editor.main.tools.panels.text.TextListener;
import lib.photo.effects.ui.EffectDialog;
import mirror.dialog.MirrorImageDialog;
import sketch.ui.dialog.SketchDialog;
import lib.photo.text.font.ui.FontSelectListener;
import lib.photo.verify.internal.util.check.AppVerifier;
import lib.photo.watermark.ui.WatermarkListener;
import java.util.ArrayList;

public class EditImageActivity extends BaseActivity implements ToolbarListener, View.OnClickListener, FilterPanel.FilterListener, AdjustListener, AdjustChangeListener, BrushListener, SplashDialog.SaveListener, CropDialog.CropListener, MosaicDialog.SaveCallback, FrameAdapter.FrameClickListener, ToolListener, TextListener, StickerDialog.StickerListener, DripEffectDialog.ResultCallback, ChangeSkyDialog.SkyResultListener, FontSelectListener, EffectDialog.EffectListener, AddFrameFragment.FrameCallback, MessageDialog.MessageCallback, PickerDialog.PickerListener, OverlayDialog.OverlayListener, MirrorImageDialog.BitmapCallback, EditorTask.TaskListener, ToolAdapter.ToolClickListener, RewardDialog.RewardDialogListener, ColorAdapter.ColorClickListener, FrameStyleDialog.StyleListener, ArtDialog.ArtCallback, WatermarkListener, SketchDialog.SketchSaveCallback, BlendSelectListener, DownloadDialog.DownloadListener, TutorialDialog.OnTutorialDoneListener {
    /**
     * Static, so it is shared by every instance and survives this activity being recreated.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public ImageView backButton2;
    public SeekBar filterIntensitySeekBar;
    public MLImageSegmentationSetting segmentationSetting;
    public SeekBar brightnessSeekBar;
    public ConstraintLayout filterLayout;
    public LifecycleHelper animator;
    public RelativeLayout addImageLayout;
    public boolean hasTouched;
    public Bitmap currentBitmap;
    public RecyclerView filterList;
    public ImageView backIcon;
    public ImageView undoIcon;
    public ImageView redoIcon;
    public ImageView saveIcon;
    public ConstraintLayout overlayLayout;
    public ImageView cropButton;
    public ImageView saveButton;
    public ConstraintLayout bottomPanel;
    public TextView titleText;
    public ConstraintLayout adjustPanel;
    public SeekBar brushSizeSeekBar;
    public ConstraintLayout stickerPanel;
    public ConstraintLayout panelBlend;
    public ConstraintLayout bottomLayout;
    public ImageView eraseButton;
    public ImageView eraseButton2;
    public ConstraintLayout bottomNav;
    /**
     * Every new instance starts in EditMode.NONE.
     */
    public EditMode editMode2 = EditMode.NONE; // Bắt đầu với NONE
    /**
     * Raised for the duration of LoadingTask's background work; setBusy also writes it directly.
     */
    public boolean busy = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The analyzer is static, so it is shared by every instance of this activity and outlives
        // any one of them. It is stopped after super.onDestroy(), and any exception from stop() is
        // only logged so that destruction still completes.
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
        // Paired with animator.resume() in onResume; the two must stay in step.
        animator.pause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, before the animator is resumed. When it fails,
        // System.exit ends the whole process, not just this activity.
        if (!AppVerifier.isVerified(activityContext)) {
            System.exit(0);
        }
        animator.resume();
        Log.e("onResumeStatus","onResum");
        if(MainApp.pendingBitmap != null) {
            // The restore runs 500 ms later on the main thread and reads MainApp.pendingBitmap at
            // that moment, not at resume time. The field is cleared right after, so a later resume
            // does not restore the same bitmap again.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                restoreBitmap(MainApp.pendingBitmap);
                MainApp.pendingBitmap =null;
            }, 500);
        }
    }

    public void slideDown(View view) {
        // Moves the view down by its own height, from its resting position to off-panel. For
        // example, a 240 px panel ends at translationY 240. The height is read when this is
        // called, so a view that has not been laid out yet has height 0 and does not move.
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", 0f, view.getHeight());
        slideUp.start();
    }

    public void slideUp(View view) {
        // Always starts from one full height below and ends at 0, whatever the view's current
        // offset is, so the view jumps to the start point before animating.
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f);
        slideDown.start();
    }

    
    /**
     * Starts the background work with an empty varargs array. LoadingTask marks the activity busy
     * before the work begins and clears the flag once it has finished.
     */
    public void unzipFileAfterDownload() {
        LoadingTask tsfDownloadAsyncTask = new LoadingTask();
        Void[] voidArr = new Void[0];
        tsfDownloadAsyncTask.execute(voidArr);
    }

    
    /**
     * Slides all eight panels down at once. Every one of these fields must already be bound to a
     * view, because each call reads getHeight() on it.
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
        activity.currentBitmap = bitmap;
        return bitmap;
    }

    // Hàm helper cho Setter
    public static boolean setProcessing(EditImageActivity activity, boolean processing) {
        activity.hasTouched = processing;
        return processing;
    }

    public static void setLoading(EditImageActivity activity, boolean loading) {
        activity.toggleLoading(loading);
    }

    public static void showBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.displayBitmap(bitmap);
    }

    /**
     * Returns the stored value so a caller can use it in the same expression.
     */
    public static boolean setBusy(EditImageActivity activity, boolean busy) {
        activity.busy = busy;
        return busy;
    }

    /**
     * Builds a new list of 42 categories on every call, each with the same two flags (true,
     * false). The size is logged before the list is returned.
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
        Log.e("sizeDataSticker", sizeDataSticker.size() + "             s");
        return sizeDataSticker;
    }
    /**
     * Builds a new list of 12 entries on every call. All of them use StickerAssets.EFFECT_OVERLAY,
     * so only the name differs from one entry to the next.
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
     * Builds a new list of 12 tattoo categories on every call. Each name is paired with its own
     * StickerAssets constant.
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
     * Builds a new list on every call, with labels taken from the current resources. Index 0
     * carries a null filter and stands for the untouched image, which is why it is the entry
     * preselected below.
     */
    public final ArrayList<BlendItem> getBlendModeItems() {
        ArrayList<BlendItem> blendItems = new ArrayList<>();

        blendItems.add(new BlendItem(getResources().getString(R.string.origin), null));
        blendItems.add(new BlendItem(getResources().getString(R.string.hard_light), new p.a.a.a.a.l_2()));
        blendItems.add(new BlendItem(getResources().getString(R.string.color_dodge), new p.a.a.a.a.f_2()));
        blendItems.add(new BlendItem(getResources().getString(R.string.color_burn), new p.a.a.a.a.e_2()));

        blendItems.add(new BlendItem(getResources().getString(R.string.exclusion), new p.a.a.a.a.j_2()));
        blendItems.add(new BlendItem(getResources().getString(R.string.lighten), new p.a.a.a.a.n_2()));
        blendItems.add(new BlendItem(getResources().getString(R.string.add), new p.a.a.a.a.b()));
        blendItems.add(new BlendItem(getResources().getString(R.string.multiply), new p.a.a.a.a.p_2()));

        blendItems.add(new BlendItem(getResources().getString(R.string.screen), new p.a.a.a.a.t_2()));
        blendItems.add(new BlendItem(getResources().getString(R.string.color), new p.a.a.a.a.d_2()));
        blendItems.add(new BlendItem(getResources().getString(R.string.linear_burn), new p.a.a.a.a.o_2()));
        blendItems.add(new BlendItem(getResources().getString(R.string.soft_light), new p.a.a.a.a.w_2()));

        // Chọn sẵn mục đầu tiên (ảnh gốc)
        blendItems.get(0).setSelected(true);
        return blendItems;
    }




    /**
     * A non-static inner class, so it holds a reference to the activity for as long as it runs.
     * onPreExecute and onPostExecute run on the UI thread, which is why updateBusy is called only
     * from those two and never from doInBackground.
     */
    public class LoadingTask extends AsyncTask<Void, Void, Void> {
        public LoadingTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // Runs off the UI thread, between the two busy-state updates.
            downloadNeuralModels();
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Bật trạng thái bận
            updateBusy(true);
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Tắt trạng thái bận
            updateBusy(false);
        }
    }

}
