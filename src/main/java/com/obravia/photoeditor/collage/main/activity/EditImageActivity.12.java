package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.obravia.photosolutions.main.dispersionmodule.activity.DispersionActivity;

import app.feature.analyze.face.FaceDetector;
import app.feature.analyze.face.FaceProcessor;
import app.feature.artwork.ui.dialog.ArtStyleDialog;
import app.feature.artwork.ui.dialog.ArtworkDialog;
import app.dialog.DownloadDialog;
import app.dialog.PortraitDialog;
import app.dialog.RewardDialog;
import app.feature.collage.layout.ui.CollageListener;
import app.feature.cropper.core.view.image.overlay.CropOverlay;
import app.photoedit.PhotoEditDialog;
import app.feature.editor.main.ToolsFragment;
import app.feature.editor.main.callback.EditorCallback;
import app.feature.editor.main.frame.adapter.EditMode;
import app.feature.editor.main.frame.adapter.StickerAdapter;
import app.feature.editor.main.frame.adapter.ToolAdapter;
import app.frame.dialog.AddFrameFragment;
import app.feature.editor.main.frame.dialog.BorderDialog;
import app.frame.dialog.TutorialDialog;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import photo.editor.splash.ui.SplashDialog;
import app.feature.editor.main.template.ui.TemplateDialog;
import app.feature.editor.main.tools.dialog.adjust.AdjustListener;
import app.feature.editor.main.tools.dialog.blur.BlurDialog;
import app.feature.editor.main.tools.dialog.brush.BrushDialog;
import app.feature.editor.main.tools.dialog.crop.CropDialog;
import app.feature.editor.main.tools.dialog.draw.ColorListener;
import app.feature.editor.main.tools.dialog.draw.DrawListener;
import editor.mosaic.ui.MosaicDialog;
import app.feature.editor.main.tools.dialog.picker.PhotoPicker;
import spiral.ui.SpiralDialog;
import app.feature.editor.main.tools.dialog.text.TextDialog;
import app.feature.editor.main.tools.filter.BitmapScaler;
import app.feature.editor.main.tools.filter.FilterAdapter;
import app.feature.editor.main.tools.filter.FilterListener;
import app.feature.editor.main.tools.filter.OverlayAdapter;
import app.feature.editor.main.tools.sticker.DrawableSticker;
import app.feature.editor.main.tools.sticker.Sticker;
import app.feature.editor.main.util.BitmapHelper;
import app.feature.editor.main.util.ImageSaver;
import app.feature.effects.ui.dialog.EffectListener;
import app.feature.enhance.EnhanceDialog;
import app.feature.eraser.dialog.EraserDialog;
import app.feature.font.dialog.FontDialog;
import mirror.dialog.MirrorImageDialog;
import app.feature.objectremover.dialog.ObjectRemoverDialog;
import app.removeobject.RemoveObjectDialog;
import app.feature.watermark.ui.WatermarkListener;
import app.smoother.dialog.SmootherDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single-image editor that implements the callback of every tool it opens. Each tool starts
 * through one of the AsyncTask classes below. Each shows the loading overlay in onPreExecute,
 * reads the current bitmap from photoEditorView in doInBackground, and opens the tool on the main
 * thread in onPostExecute.
 */
public class EditImageActivity extends BaseActivity implements EditorCallback, View.OnClickListener, CropDialog.Listener,
        DrawListener, ColorListener, BlurDialog.Listener, TextDialog.Listener, SpiralDialog.Listener,
        MosaicDialog.Listener, ToolAdapter.Listener, FilterListener, AdjustListener, TemplateDialog.Listener,
        FontDialog.Listener, ChangeSkyDialog.Listener, EffectListener, EraserDialog.Listener,
        AddFrameFragment.Listener, PortraitDialog.Listener, DownloadDialog.DownloadListener,
        SplashDialog.SaveListener, MirrorImageDialog.Listener, ToolsFragment.Listener, OverlayAdapter.Listener,
        RewardDialog.RewardDialogListener, StickerAdapter.Listener, TutorialDialog.Listener, FaceDetector.Listener,
        WatermarkListener, CropOverlay.Listener, CollageListener, ArtStyleDialog.Listener, BorderDialog.Listener {
    public ImageView imageUndo;
    public SeekBar brightnessSeekBar2;
    public LinearLayout bottomLayout;
    public ConstraintLayout filterLayout;
    public PhotoEditorView photoEditorView;
    public RecyclerView toolsRecyclerView;
    public AddFrameFragment frameFragment;
    public ImageView imageRedo;
    public RecyclerView filterList2;
    public ImageView imageClose;
    public RecyclerView filterRecyclerView;
    public RecyclerView bottomMenu;
    public ImageView imageSave;
    public TextView titleText;
    public ImageView imageCompare;
    public ViewPager stickerViewPager;
    public SeekBar brightnessSeekBar;
    public ViewPager backgroundViewPager;
    public ImageView addStickerButton;
    public ConstraintLayout overlayLayout;
    public ImageView imageCancel;
    public RecyclerView stickerRecyclerView;
    public ImageView imageApply;
    public StickerAdapter stickerAdapter;
    public ConstraintLayout mainLayout;
    public TextView messageText;
    public Sticker currentSticker;
    public SeekBar overlaySeekBar;
    public Sticker previousSticker;
    public ArtworkDialog artworkDialog;
    public RelativeLayout loadingLayout;
    public FaceProcessor faceProcessor;
    public ConstraintLayout adjustLayout;
    public ImageView imagePreview;
    public BrushDialog.BrushType brushType;
    public GraphicOverlay graphicOverlay;
    public ImageView imageOverlayClose;
    public Bitmap sourceBitmap;
    public ImageView compareOverlayImage;
    public FaceDetector faceDetector;
    public Bundle savedState;
    public int selectedIndex = -1;
    public EditMode editMode = EditMode.NONE;
    public List<Bitmap> thumbnailBitmaps = new ArrayList<>();
    public List<Bitmap> filterBitmaps = new ArrayList<>();

    /**
     * Builds the effect previews and opens the overlay panel with them.
     */
    public class ThumbnailLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // Cleared before refilling, so opening the panel again does not append a second set of
            // previews.
            filterBitmaps.clear();
            // extractThumbnail scales and center-crops to 150x150, so preview cost does not grow
            // with photo size. A 4000x3000 photo keeps its central square, scaled down.
            filterBitmaps.addAll(BitmapScaler.createEffectPreviews(ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 150, 150)));
            return null;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The adapter is handed the filterBitmaps list that was filled in doInBackground,
            // together with the effect names.
            filterRecyclerView.setAdapter(new FilterAdapter(filterBitmaps, EditImageActivity.this, getApplicationContext(), Arrays.asList(BitmapScaler.EFFECTS), FilterAdapter.MODE_EFFECT));
            slideDown(bottomMenu);
            slideUp(overlayLayout);
            compareOverlayImage.setVisibility(View.VISIBLE);
            // Resets the slider each time the effect panel opens, so the previous session's value
            // does not carry over.
            brightnessSeekBar.setProgress(100);
            showLoading(false);
        }
    }

    public class BitmapPairTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {  // Mosaic editor
        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> arrayList = new ArrayList<>();
            // Order matters: index 0 is the scaled image and index 1 the blurred one, matching the
            // two bitmap arguments that onPostExecute passes to MosaicDialog.show.
            arrayList.add(BitmapScaler.scaleBitmap(photoEditorView.getCurrentBitmap()));
            arrayList.add(BitmapScaler.blurBitmap(photoEditorView.getCurrentBitmap(), 8.0f));
            return arrayList;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> list) {
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, list.get(0), list.get(1), EditImageActivity.this);
        }
    }

    public class EditDialogTask2 extends AsyncTask<Void, Void, Bitmap> {  // Spiral dialog
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            SpiralDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this);
            showLoading(false);
        }
    }

    public class ProcessImageTask extends AsyncTask<Void, Void, Bitmap> {  // Mirror image editor
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            MirrorImageDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }
    }

    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap currentBitmap) {
            new EnhanceDialog(EditImageActivity.this, currentBitmap).show(getSupportFragmentManager(),
                    "EnhancerImage");
            showLoading(false);
        }
    }

    public class LaunchMotionTask extends AsyncTask<Void, String, Void> {  // Opens EditMotionImageActivity
        @Override
        public Void doInBackground(Void... voids) {
            // The bitmap reaches EditMotionImageActivity through the static MainApp.sharedBitmap,
            // not through the Intent. It is set here in the background, and that finishes before
            // onPostExecute starts the activity.
            MainApp.sharedBitmap = createMotionBitmap(EditImageActivity.this, photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void aVoid) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            startActivity(intent);
            showLoading(false);
        }
    }

    public class EditDialogTask extends AsyncTask<Void, Void, Bitmap> {  // Frame editor
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The same bitmap is passed for both bitmap arguments.
            setFrameFragment(EditImageActivity.this, new AddFrameFragment(bitmap, bitmap, EditImageActivity.this, EditImageActivity.this));
            // The fragment was just stored by setFrameFragment, so the listener and show below act
            // on that instance.
            getFrameFragment(EditImageActivity.this).setListener(EditImageActivity.this);
            getFrameFragment(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
            showLoading(false);
        }
    }

    public class DispersionTask extends AsyncTask<Void, Void, Bitmap> implements DispersionActivity.Listener {  // Disperse editor
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap currentBitmap) {
            DispersionActivity dispersionActivity = new DispersionActivity(EditImageActivity.this, EditImageActivity.this, currentBitmap);
            showLoading(false);
            // The task itself receives onApply, which replaces the current bitmap and returns the
            // editor to EditMode.NONE.
            dispersionActivity.setListener(this);
            dispersionActivity.show(getSupportFragmentManager(), "dispersionEdit");
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onApply(Bitmap bitmap) {
            // Replaces the edited image with the dispersion result.
            setCurrentBitmap(EditImageActivity.this, bitmap);
            setEditMode2(EditImageActivity.this, EditMode.NONE);
        }
    }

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
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setChangeSkyDialog(EditImageActivity.this, new ChangeSkyDialog(EditImageActivity.this,
                    bitmap, EditImageActivity.this, getSegmentationAnalyzer(), this.sourceBitmap,
                    getOriginalBitmap(EditImageActivity.this)));
            getChangeSkyDialog(EditImageActivity.this).setListener(EditImageActivity.this);
            getChangeSkyDialog(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
            // The editor is marked busy once the sky dialog is up.
            setIsBusy(EditImageActivity.this, true);
            showLoading(false);
        }
    }

    public class LoadRemoveBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Chains to the save step. The loading overlay shown here stays up until
            // SaveRemoveTask hides it, because this task never calls showLoading(false).
            new SaveRemoveTask(bitmap).execute();
        }
    }

    public class SaveRemoveTask extends AsyncTask<Void, String, String> {  // Object remover dialog
        public Bitmap sourceBitmap;

        public SaveRemoveTask(Bitmap bitmap) {
            this.sourceBitmap = bitmap;
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                // A null bitmap is only logged. The save is still attempted, and whatever it
                // throws ends in the catch below.
                if (sourceBitmap == null) {
                    Log.e("statusBitMapForRemove", "null");
                }

                // Save the bitmap to a file and return the absolute path
                return ImageSaver.save(sourceBitmap, 0).getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure yields an empty path rather than null, so onPostExecute still builds
                // the URI and opens the dialog.
                return "";
            }
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(String path) {
            // The dialog gets a file URI, not the bitmap, so the image must already be on disk.
            // doInBackground always completes before this callback runs.
            String fileUri = "file://" + path;
            Log.e("pathFileSave", path + "s");

            ObjectRemoverDialog removeObjectDialog = new ObjectRemoverDialog(EditImageActivity.this, EditImageActivity.this, fileUri);

            // Show the result and delete the temporary file
            removeObjectDialog.setListener(new ObjectRemoverDialog.Listener() {
                @Override
                public void onResult(Bitmap bitmap, String filePath) {
                    photoEditorView.setImageSource(bitmap);
                    setEditMode2(EditImageActivity.this, EditMode.NONE);
                    try {
                        // The temporary file is removed only after the result has been applied. A
                        // failed delete is swallowed, so it never blocks or undoes the result.
                        new File(filePath).delete();
                    } catch (Exception ignored) {
                    }
                }
            });

            removeObjectDialog.show(getSupportFragmentManager(), "REMOVE_PROJECT");
            showLoading(false);
        }
    }

    public class CutoutTask extends AsyncTask<Void, Void, Bitmap> {  // Cutout dialog
        /**
         * The default 1 is always replaced, since the only constructor assigns cutoutMode.
         */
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
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setCutoutDialog(EditImageActivity.this, new PhotoEditDialog(EditImageActivity.this, EditImageActivity.this,
                    bitmap, cutoutMode, getOriginalBitmap(EditImageActivity.this)));
            getCutoutDialog(EditImageActivity.this).setListener(new PhotoEditDialog.PhotoEditListener() {
                @Override
                public void onClose() {
                    // Drops the stored dialog reference once the dialog closes.
                    setCutoutDialog(EditImageActivity.this, null);
                }

                @Override
                public void onSticker(Bitmap newBitmap) {
                    // The cutout is trimmed before it becomes a sticker. onApply below trims the
                    // same way before replacing the image.
                    Bitmap currentBitmap = BitmapHelper.trim(newBitmap);
                    setEditMode2(EditImageActivity.this, EditMode.STICKER);
                    getToolPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    // Drawing is turned off while the sticker panel is shown, and the bottom menu
                    // and bottom layout slide away.
                    photoEditorView.setDrawingEnabled(false);
                    slideDown(bottomMenu);
                    slideUp(getStickerPanel(EditImageActivity.this));
                    photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), currentBitmap)));
                    slideDown(bottomLayout);
                    addStickerButton.setVisibility(View.VISIBLE);
                    setIsBusy(EditImageActivity.this, true);
                }

                @Override
                public void onApply(Bitmap newBitmap) {
                    Bitmap currentBitmap = BitmapHelper.trim(newBitmap);
                    setCurrentBitmap(EditImageActivity.this, currentBitmap);
                    setEditMode2(EditImageActivity.this, EditMode.NONE);
                    setIsBusy(EditImageActivity.this, true);
                }

                @Override
                public void onPickPhoto() {
                    PhotoPicker.Builder builder = PhotoPicker.builder();
                    // The picker is limited to exactly one gallery photo, with no camera and no
                    // GIFs.
                    builder.setPhotoCount(1);
                    builder.setShowCamera(false);
                    builder.setShowGif(false);
                    builder.start(EditImageActivity.this, 233, 888);
                }
            });

            getCutoutDialog(EditImageActivity.this).show(getSupportFragmentManager(), "CUT_OUT");
            showLoading(false);
        }
    }

    public class GlitchTask extends AsyncTask<Void, Void, Bitmap> {  // PictureEffectActivity
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            PictureEffectActivity pictureEffectActivity = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, bitmap);
            pictureEffectActivity.setListener(new PictureEffectActivity.Listener() {
                @Override
                public void onApply(Bitmap bitmap) {
                    // The glitch result replaces the current image. Cancelling leaves it
                    // unchanged.
                    setCurrentBitmap(EditImageActivity.this, bitmap);
                    setEditMode2(EditImageActivity.this, EditMode.NONE);
                    setChangeSkyDialog(EditImageActivity.this, null);
                }

                @Override
                public void onCancel() {
                }
            });
            pictureEffectActivity.show(getSupportFragmentManager(), "GLITCH");
            showLoading(false);
        }
    }

    public class RemoveObjectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            RemoveObjectDialog removeObjectDialog = new RemoveObjectDialog(bitmap, EditImageActivity.this, EditImageActivity.this);
            // The result replaces the current image and the editor returns to EditMode.NONE.
            removeObjectDialog.setListener(resultBitmap -> {
                setCurrentBitmap(EditImageActivity.this, resultBitmap);
                setEditMode2(EditImageActivity.this, EditMode.NONE);
                setChangeSkyDialog(EditImageActivity.this, null);
            });
            removeObjectDialog.show(getSupportFragmentManager(), "RemoveObjectNew");
            showLoading(false);
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }
    }

    public class SmoothTask extends AsyncTask<Void, Void, Bitmap> {  // Smoother dialog
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            SmootherDialog smootherDialog = new SmootherDialog(EditImageActivity.this, EditImageActivity.this, bitmap);

            smootherDialog.setListener(new SmootherDialog.Listener() {
                @Override
                public void onApply(Bitmap bitmap) {
                    // Set the smoothed bitmap as the current bitmap and reset edit mode
                    setCurrentBitmap(EditImageActivity.this, bitmap);
                    setEditMode2(EditImageActivity.this, EditMode.NONE);
                    setChangeSkyDialog(EditImageActivity.this, null);
                }

                @Override
                public void onCancel() {
                }
            });

            // Loading is hidden before the dialog is shown here. Both calls run on the main
            // thread.
            showLoading(false);
            smootherDialog.show(getSupportFragmentManager(), "SMOOTHER");
        }
    }

    public class BlurBitmapTask extends AsyncTask<Void, Bitmap, Bitmap> {  // Blur editor
        @Override
        public Bitmap doInBackground(Void... voids) {
            // Only the blurred copy is made off the main thread. The sharp bitmap is fetched again
            // in onPostExecute.
            return BitmapScaler.blurBitmap(photoEditorView.getCurrentBitmap(), 5.0f);
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            showLoading(false);
            // BlurDialog receives both the current sharp bitmap and the blurred copy computed in
            // the background.
            BlurDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), bitmap);
        }
    }

    public class ThumbnailListTask extends AsyncTask<Void, Void, Void> {  // Filter editor
        @Override
        public Void doInBackground(Void... voids) {
            // Any exception is swallowed. The list was cleared first and addAll never ran, so
            // onPostExecute sees it empty and keeps the filter panel closed.
            try {
                thumbnailBitmaps.clear();
                // The thumbnail target is the bitmap's own size, so the previews are built at full
                // resolution. For example, a 4000x3000 photo gives a 4000x3000 source, unlike the
                // fixed 150x150 used for effects.
                thumbnailBitmaps.addAll(BitmapScaler.createFilterPreviews(ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(),
                        photoEditorView.getCurrentBitmap().getWidth(),
                        photoEditorView.getCurrentBitmap().getHeight())));
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            try {
                // The panel opens only when previews exist. The loading overlay is hidden in both
                // cases.
                if (thumbnailBitmaps != null && thumbnailBitmaps.size() > 0) {
                    filterList2.setAdapter(new FilterAdapter(thumbnailBitmaps, EditImageActivity.this, getApplicationContext(), BitmapScaler.getFilters(), FilterAdapter.MODE_FILTER));
                    slideDown(bottomMenu);
                    slideUp(filterLayout);
                    filterLayout.setVisibility(View.VISIBLE);
                    backButton2.setVisibility(View.VISIBLE);
                    // Same reset for the filter panel's slider.
                    brightnessSeekBar2.setProgress(100);
                }
                showLoading(false);
            } catch (Exception ignored) {
            }
        }
    }
}
