package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import lib.tools.color.picker.listener.ColorSelectListener;
import lib.tools.colorize.dialog.DialogColorize;
import app.dialog.DownloadDialog;
import app.dialog.PickerDialog;
import app.dialog.RewardDialog;
import lib.tools.common.ui.dialog.ShareDialog;
import app.photoedit.PhotoEditDialog;
import app.drip.effect.DripEffectDialog;
import lib.tools.editor.features.CropDialog;
import mirror.dialog.BitmapCallback;
import lib.tools.editor.features.brush.BitmapCapture;
import lib.tools.editor.features.brush.BrushController;
import lib.tools.editor.features.brush.EditorListener;
import lib.tools.editor.features.edit.model.AdjustParams;
import lib.tools.editor.features.edit.model.BitmapOverlay;
import lib.tools.editor.features.edit.model.EditTool;
import lib.tools.editor.features.edit.panel.filter.FilterListener;
import lib.tools.editor.features.edit.panel.filter.StrokeListener;
import lib.tools.editor.features.edit.panel.frame.FrameSelectDialog;
import lib.tools.editor.features.edit.panel.item.ItemListener;
import lib.tools.editor.features.edit.panel.option.OptionPicker;
import lib.tools.editor.features.edit.panel.palette.listener.PaletteListener;
import lib.tools.editor.features.edit.panel.save.SaveHelper;
import photo.editor.splash.ui.SplashDialog;
import lib.tools.editor.features.edit.scale.BitmapScaler;
import lib.tools.editor.features.edit.scale.ScaleAdjuster;
import lib.tools.editor.features.edit.scale.ZoomListener;
import lib.tools.editor.features.image.DimenUtils;
import lib.tools.editor.features.image.ImageProcessor;
import lib.tools.editor.features.image.ImageSaver;
import h.r.u.b.a0.sky.ChangeSkyDialog;
import spiral.ui.SpiralDialog;
import lib.tools.editor.features.sticker.dialog.StickerDialog;
import lib.tools.editor.features.ui.adapter.ColorPickerAdapter;
import lib.tools.editor.features.ui.adapter.EditMode;
import lib.tools.editor.features.ui.adapter.ThumbnailAdapter;
import app.frame.dialog.AddFrameFragment;
import app.frame.dialog.BackgroundColorDialog;
import lib.tools.editor.features.ui.dialog.LightDialog;
import app.frame.dialog.TutorialDialog;
import mirror.dialog.MirrorImageDialog;
import lib.tools.segment.dialog.SegmentDialog;
import lib.tools.shadow.effect.ActionListener;
import lib.tools.shadow.effect.ShadowEffect;
import lib.tools.shape.chooser.ShapeChooser;
import sketch.ui.dialog.SketchDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is handed to each tool dialog below as its listener, which is why it
 * implements so many callback interfaces.
 */
public class EditImageActivity extends BaseActivity implements EditorListener,
        View.OnClickListener,
        OptionPicker.OptionListener,
        FilterListener,
        StrokeListener,
        PaletteListener,
        SplashDialog.SaveListener,
        FrameSelectDialog.FrameSelectListener,
        SaveHelper.SaveCallback,
        ThumbnailAdapter.ThumbnailClickListener,
        ZoomListener,
        ItemListener,
        SpiralDialog.CaptureListener,
        DripEffectDialog.ResultCallback,
        ChangeSkyDialog.SkyResultListener,
        SegmentDialog.SegmentListener,
        DialogColorize.ColorizeListener,
        AddFrameFragment.FrameCallback,
        ShareDialog.ShareListener,
        PickerDialog.PickerListener,
        StickerDialog.StickerListener,
        MirrorImageDialog.BitmapCallback,
        CropDialog.CropListener,
        ScaleAdjuster.ScaleListener,
        RewardDialog.RewardDialogListener,
        ColorPickerAdapter.ColorPickListener,
        LightDialog.LightListener,
        ShapeChooser.ShapeListener,
        ActionListener,
        SketchDialog.SketchSaveCallback,
        ColorSelectListener,
        DownloadDialog.DownloadListener,
        TutorialDialog.OnTutorialDoneListener {

    public BrushController brushController;

    public ImageView saveIcon, backIcon, addStickerButton, backButton, cropButton, backButton2, eraseButton2;

    public ConstraintLayout bottomLayout;
    public ConstraintLayout bottomPanel;

    public ConstraintLayout filterLayout;

    public ImageView compareOverlayImage;
    public TextView titleText;
    public ImageView undoIcon;
    public ImageView redoIcon;
    public SeekBar brushSizeSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar adjustSeekBar;
    public SeekBar brightnessSeekBar2;
    public DegreeSeekBar adjustLevelSeekBar;
    public EditTool flipIcon;
    public EditTool adjustTool;
    public EditTool stickerTool;
    public EditTool alignIcon;

    public EditMode editMode2 = EditMode.NONE;

    public PhotoEditorView photoEditorView;
    public ViewPager stickerPager;
    public LinearLayout stickerLayout;
    public RecyclerView filterList;
    public AddFrameFragment filterAdapter;
    public RecyclerView filterList2;

    public RecyclerView bottomMenu;

    public AdjustParams adjustParams;

    /**
     * Filled on a background thread in COLOR_SP mode and later handed by reference to
     * BackgroundColorDialog, so clearing it also empties the list that dialog holds.
     */
    public List<Bitmap> thumbnailBitmaps = new ArrayList<Bitmap>();

    /**
     * Prepares a bitmap off the UI thread, then opens the tool chosen by filterType. resultBitmap
     * may be null when the task is built; the COLOR_SP branch falls back to the current bitmap.
     */
    public class ApplyFilterTask extends AsyncTask<Void, Void, Boolean> {
        public Bitmap sourceBitmap, previewBitmap, resultBitmap;
        public EditMode filterType;

        public ApplyFilterTask(Bitmap sourceBitmap, EditMode filterType, Bitmap resultBitmap) {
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
            // A null source always yields false, which sends onPostExecute to the failure path.
            if (sourceBitmap == null) {
                return false;
            }
            try {
                if (sourceBitmap != null) {
                    if (filterType == EditMode.COLOR_SP) {
                        if(resultBitmap==null){
                            resultBitmap =  photoEditorView.getCurrentBitmap();
                        }
                        if(resultBitmap!=null){
                            // The list is cleared before refilling so repeated runs do not pile up
                            // old thumbnails.
                            thumbnailBitmaps.clear();
                            // Thumbnails are built from a 150 x 150 center crop of the result, not
                            // from the full-size image.
                            thumbnailBitmaps.addAll(BitmapScaler.createThumbnails(ThumbnailUtils.extractThumbnail(resultBitmap, 150, 150)));
                        }
                    } else if (getZoomLevel(EditImageActivity.this) == 2) {
                        previewBitmap = ImageProcessor.processBitmap(sourceBitmap);
                    }
                    // Success depends only on checkBitmap of the source, even when the thumbnail
                    // or preview step above produced nothing.
                    return ImageProcessor.checkBitmap(sourceBitmap);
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
            // The result comes from doInBackground, which never returns null, so the unboxing here
            // cannot throw.
            if (result) {
                if (sourceBitmap != null) {
                    setCurrentBitmap(EditImageActivity.this, sourceBitmap);
                    getProgressHelper(EditImageActivity.this).dismiss();
                    if(isBusy(EditImageActivity.this)){
                        setProcessingFlag(EditImageActivity.this, false);
                    }
                    // Zoom level 2 with a ready preview wins over every edit mode. It shows the
                    // preview as an overlay and returns before the ordinal dispatch.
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
                    switch (ordinal) {
                        // These case values are enum ordinals, so adding or reordering EditMode
                        // constants silently routes to a different tool.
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
                                public void onCancel() {

                                }

                                @Override
                                public void onSegmented(Bitmap bitmap) {
                                    Bitmap processedBitmap = ImageProcessor.processBitmap(bitmap);
                                    replaceBitmap(EditImageActivity.this, processedBitmap);
                                    setEditMode(EditImageActivity.this, EditMode.NONE);
                                    fitCanvasToScreen();
                                    setSkyDialog(EditImageActivity.this, null);
                                    // The processing flag is set only after the segmented bitmap
                                    // has replaced the current one and the canvas has been
                                    // refitted.
                                    setProcessingFlag(EditImageActivity.this, true);
                                }

                                @Override
                                public void onEdited(Bitmap bitmap) {

                                }
                            });
                            editDialog.show(getSupportFragmentManager(), "CUT_OUT");
                            return;
                        }
                        case 5:
                            DripEffectDialog.newInstance(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                            return;
                        case 6:
                            StickerDialog.show(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                            return;
                        case 46:
                            applyArtEffect(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                            // This case uses break rather than return, but it ends at the same
                            // trailing return, so the effect is the same.
                            break;
                        case 48:
                            applySketchEffect(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                            return;
                        case 54:
                            applySketchImageEffect(EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                            return;
                        default:
                            // Ordinals with no case in either switch do nothing beyond the bitmap
                            // and flag updates already made.
                            switch (ordinal) {
                                case 33: {
                                    DialogColorize colorDialog = new DialogColorize(EditImageActivity.this, EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                                    setColorizeDialog(EditImageActivity.this, colorDialog);
                                    getAdjustController(EditImageActivity.this).setListener(EditImageActivity.this);
                                    getAdjustController(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                                    return;
                                }
                                case 32: {
                                    SegmentDialog blendEngine = new SegmentDialog(EditImageActivity.this, EditImageActivity.this, resultBitmap, getOriginalBitmap(EditImageActivity.this));
                                    setSegmentDialog(EditImageActivity.this, blendEngine);
                                    getBlendEngine(EditImageActivity.this).setListener(EditImageActivity.this);
                                    getBlendEngine(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                                    return;
                                }
                                case 34: {
                                    BackgroundColorDialog backgroundColorFragment = new BackgroundColorDialog(resultBitmap, EditImageActivity.this, EditImageActivity.this, thumbnailBitmaps, getOriginalBitmap(EditImageActivity.this));
                                    setBackgroundDialog(EditImageActivity.this, backgroundColorFragment);
                                    // onSave and onClose both dismiss the dialog and clear the
                                    // stored reference. Only onSave replaces the bitmap and resets
                                    // the edit mode.
                                    getEffectAdapter(EditImageActivity.this).setSaveCallback(new BackgroundColorDialog.SaveCallback() {
                                        @Override
                                        public void onSave(Bitmap bitmap) {
                                            setProcessingFlag(EditImageActivity.this, true);
                                            replaceBitmap(EditImageActivity.this, bitmap);
                                            setEditMode(EditImageActivity.this, EditMode.NONE);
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
            // This is the failure path. Progress is dismissed and the busy flag is cleared
            // whatever the mode.
            getProgressHelper(EditImageActivity.this).dismiss();
            setProcessingFlag(EditImageActivity.this, false);
            // The sketch and art modes still open their tool on failure, with null in place of the
            // original bitmap. Every other mode gets the error message.
            if(filterType==EditMode.SKETCH){
                applySketchEffect(EditImageActivity.this, resultBitmap, null);
            }else if(filterType==EditMode.ART_IMAGE){
                applyArtEffect(EditImageActivity.this, resultBitmap, null);
            }else if(filterType==EditMode.SKETCH_IMAGE){
                applySketchImageEffect(EditImageActivity.this, resultBitmap, null);
            }else{
                ImageProcessor.showErrorMessage(EditImageActivity.this);
            }
            Log.e("asdfasdfefasdf", "1");
        }
    }


    /**
     * Loads the file at strings[0], caps its shorter side and applies the EXIF rotation. On any
     * exception it returns null, and that null is passed to replaceBitmap as is.
     */
    public class LoadImageTask extends AsyncTask<String, Bitmap, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            try {
                Uri uri = Uri.fromFile(new File(strings[0]));
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                // Note that uw holds the height and lw the width.
                int uw = bitmap.getHeight();
                int lw = bitmap.getWidth();
                boolean landscapeImage = lw > uw;
                if (1920 < Math.min(uw, lw)) {
                    // Scales the shorter side down to 1920 pixels.
                    float scale = 1920.0F / (landscapeImage ? uw : lw);
                    uw *= scale;
                    lw *= scale;
                    bitmap = ImageSaver.resizeBitmap(bitmap, lw, uw);
                }
                // A second stream is opened on the same uri only to read EXIF. When the tag is
                // absent, orientation defaults to 1.
                ExifInterface exif = new ExifInterface(getContentResolver().openInputStream(uri));
                int orientation = exif.getAttributeInt("Orientation", 1);
                Bitmap bitmap2 = DimenUtils.rotateBitmap(bitmap, orientation);
                // The source is recycled only when rotation produced a new bitmap. If rotateBitmap
                // returned the same instance, recycling it would invalidate the returned result.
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
            replaceBitmap(EditImageActivity.this, bitmap);
            fitCanvasToScreen();
        }
    }


    public class CaptureGlTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            // The GL surface is made fully transparent during the capture and restored to alpha 1
            // in onPostExecute.
            photoEditorView.getGLSurfaceView().setAlpha(0);
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // A one-element array is used because the anonymous callback can only write to an
            // effectively final holder.
            final Bitmap[] captureBitmap = {null};
            // The task keeps retrying until a bitmap arrives. An exception from captureBitmap
            // starts another attempt, so this never returns null but can block indefinitely.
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
                            // The callback result is polled every 100 ms.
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
            replaceBitmap(EditImageActivity.this, bitmap);
            // Stickers are cleared only after the captured bitmap has become the current one.
            photoEditorView.getStickers().clear();
            photoEditorView.getGLSurfaceView().setAlpha(1);
            showLoading(false);
            fitCanvasToScreen();
        }
    }


    /**
     * Produces a two-element list: index 0 is the current bitmap, index 1 is its blurred version
     * or a copy scaled by 3.0.
     */
    public class SplitImageTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        public boolean isBlur;

        public SplitImageTask(boolean isBlur) {
            this.isBlur = isBlur;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> objects) {
            if (isBlur) {
                // The blur mode passes the second bitmap in the fourth argument slot, and the
                // other mode passes it in the third. The unused slot gets null.
                SplashDialog.newInstance(EditImageActivity.this, objects.get(0), null, objects.get(1), EditImageActivity.this, true);
            } else {
                SplashDialog.newInstance(EditImageActivity.this, objects.get(0), objects.get(1), null, EditImageActivity.this, false);
            }
            showLoading(false);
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
     * Only fetches the current bitmap in the background; the shadow tool is opened on the UI
     * thread.
     */
    public class ApplyEffectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap objects) {
            ShadowEffect.apply(EditImageActivity.this, objects, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }
    }

    /**
     * Same pattern as ApplyEffectTask, but opens LightDialog instead.
     */
    public class ApplyStyleTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap objects) {
            LightDialog.show(EditImageActivity.this, objects, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }
    }

    public class CaptureDrawingTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            photoEditorView.getGLSurfaceView().setAlpha(0);
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Turning the drawing cache off and on again discards the old cache, so the capture
            // reflects the view's current content.
            photoEditorView.setDrawingCacheEnabled(false);
            photoEditorView.setDrawingCacheEnabled(true);
            photoEditorView.setDrawingCacheQuality(1024*1024);
            // The drawing cache bitmap belongs to the view and is rebuilt or released with it, so
            // a copy is what gets handed on.
            return BitmapCapture.copyBitmap(photoEditorView.getDrawingCache());
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            replaceBitmap(EditImageActivity.this, bitmap);
            photoEditorView.getStickers().clear();
            photoEditorView.getGLSurfaceView().setAlpha(1);
            showLoading(false);
            fitCanvasToScreen();
        }
    }

    public class FilterBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            final Bitmap[] captureBitmap = {null};
            photoEditorView.captureFilteredBitmap(new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    captureBitmap[0] = bitmap;
                }
            });
            // Unlike CaptureGlTask, the capture is requested only once. If the callback never
            // fires, this loop does not end.
            while (captureBitmap[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return captureBitmap[0];
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            replaceBitmap(EditImageActivity.this, bitmap);
            // The live filter is reset only after the filtered capture has replaced the current
            // bitmap.
            photoEditorView.setFilterEffect("");
            showLoading(false);
        }
    }

    /**
     * Writes the current bitmap as a JPEG at jpegQuality, asks the media scanner to index the
     * file, then opens the share screen with the file's path.
     */
    public class SaveImageTask extends AsyncTask<Void, String, String> {
        public int jpegQuality = 0;

        public SaveImageTask(int jpegQuality) {
            this.jpegQuality = jpegQuality;
        }


        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public String doInBackground(Void... params) {
            Bitmap bitmap = photoEditorView.getCurrentBitmap();
            // saveBitmap sits outside the try, but a null file only fails at getAbsolutePath
            // inside it. That null is returned and ends in the error toast.
            File file = ImageSaver.saveBitmap(bitmap, jpegQuality);
            try {
                // The scan runs asynchronously. The path is returned without waiting for
                // onScanCompleted.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {

                    }

                    @Override
                    public void onScanCompleted(String s, Uri uri) {
                        // This is called from the scanner connection, not the UI thread.
                        onFileScanned(s, uri);
                    }
                });
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * The toast below passes the literal 1, which equals Toast.LENGTH_LONG, instead of the
         * named constant.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String result) {
            Log.d("EditImageActivity", "onPostExecute: " + result);
            showLoading(false);
            if (result == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", 1).show();
                return;
            }

            Intent intent = new Intent(EditImageActivity.this, SaveAndShareActivity.class);
            // SaveAndShareActivity receives the saved file's absolute path under the "path" extra.
            intent.putExtra("path", result);
            startActivity(intent);

        }

        public void onFileScanned(String path, Uri uri) {

        }
    }
}
