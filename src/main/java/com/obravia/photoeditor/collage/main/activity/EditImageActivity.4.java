package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.lib.shape.image.ShapesImage;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.rodolphe.colorizer.activity.DialogColorize;

import ads.manager.InterstitialAdManager;
import core.motion.anim.AnimationHelper;
import core.neural.storage.ModelFiles;
import core.tools.art.effects.ArtAdapter;
import core.tools.artistic.layers.list.items.entries.LayerItemAdapter;
import core.tools.blend.adapter.BlendModeAdapter;
import core.tools.blend.model.BlendModeItem;
import core.tools.common.dialog.BottomSheetHelper;
import core.tools.common.dialog.ExitDialog;
import core.tools.common.dialog.PremiumDialog;
import core.tools.common.dialog.RatingDialog;
import core.tools.common.dialog.SaveDialog;
import core.tools.common.prefs.AppPrefs;
import core.tools.editor.base.R;
import core.tools.editor.base.ResourceDownloader;
import core.tools.editor.base.effect.picker.EffectPickerDialog;
import core.tools.editor.base.features.filter.AdjustAdapter;
import core.tools.editor.base.features.filter.FilterListener;
import core.tools.editor.base.features.filter.FilterThumbAdapter;
import core.tools.editor.base.features.filter.FilterUtils;
import core.tools.editor.base.features.tools.blur.BlurDialog;
import core.tools.editor.base.features.tools.brush.BrushAdapter;
import core.tools.editor.base.features.tools.brush.BrushColorAdapter;
import core.tools.editor.base.features.tools.brush.BrushColorListener;
import core.tools.editor.base.features.tools.brush.BrushSizeListener;
import core.tools.editor.base.features.tools.cartoon.CartoonDialog;
import core.tools.editor.base.features.tools.crop.CropDialog;
import core.tools.editor.base.features.tools.effect.EffectAdapter;
import core.tools.editor.base.features.tools.effect.EffectListener;
import core.tools.editor.base.features.tools.mask.MaskDialog;
import core.tools.editor.base.features.tools.merge.MergeDialog;
import core.tools.editor.base.model.Layer;
import core.tools.editor.base.model.ShapeData;
import core.tools.editor.base.photo.OnPhotoEditorListener;
import core.tools.editor.base.photo.PhotoEditor;
import core.tools.editor.base.sky.picker.SkyDialog;
import core.tools.editor.base.sky.segment.SkySegmenter;
import core.tools.editor.base.text.fonts.FontAdapter;
import core.tools.editor.base.ui.adapter.StickerListAdapter;
import core.tools.editor.base.ui.adapter.ToolType;
import core.tools.editor.base.ui.adapter.ToolsAdapter;
import core.tools.editor.base.ui.dialog.BorderDialog;
import core.tools.editor.base.ui.dialog.ColorizeResultListener;
import core.tools.editor.base.ui.dialog.OverlayDialog;
import core.tools.editor.base.ui.dialog.ResizeDialog;
import core.tools.editor.base.util.BitmapSaver;
import core.tools.editor.base.util.DimenUtils;
import core.tools.editor.base.util.EditorPrefs;
import core.tools.emoji.adapter.EmojiAdapter;
import core.tools.frame.adapter.FrameAdapter;
import core.tools.guard.app.activity.helper.ActivityGuard;
import core.tools.inpaint.ui.InpaintDialog;
import app.dialog.PortraitDialog;
import app.removeobject.RemoveObjectDialog;
import core.tools.texture.browser.TextureAdapter;
import core.tools.watercolor.WatercolorDialog;
import palette.color.picker.view.helper.ColorPickerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

public class EditImageActivity extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, CropDialog.Listener,
        BrushColorListener, BrushSizeListener, BlurDialog.Listener, MergeDialog.Listener, CartoonDialog.Listener,
        MaskDialog.Listener, ToolsAdapter.OnToolSelected, FilterListener, EffectListener,
        FontAdapter.Listener, FrameAdapter.Listener, SkyDialog.Listener, TextureAdapter.Listener, EmojiAdapter.Listener,
        OverlayDialog.Listener, ExitDialog.Listener, PremiumDialog.Listener, EffectPickerDialog.Listener,
        PortraitDialog.Listener, ResourceDownloader.Listener, AdjustAdapter.Listener, SaveDialog.Listener,
        StickerListAdapter.Listener, BorderDialog.Listener, ArtAdapter.Listener, WatercolorDialog.Listener,
        LayerItemAdapter.Listener, BlendModeAdapter.Listener, RatingDialog.Listener, ResizeDialog.Listener {

    /**
     * Holds the most recently created editor. It stays null until onCreate reaches the assignment.
     */
    public static EditImageActivity instance;
    public ImageView backButton;
    public ImageView advanceFilterIcon;
    public RelativeLayout brushLayout;
    public RelativeLayout saveLightrayLayout;
    public ImageView compareMainImage;
    public SeekBar filterIntensitySeekBar;
    public ImageView saveIcon;
    public ConstraintLayout filterLayout;
    public AnimationHelper animator;
    public SkySegmenter effectPanel;
    public RelativeLayout colorSplashLayout;
    public GraphicOverlay graphicOverlay;
    public ResourceDownloader stickerAdapter;
    public boolean brushEnabled;
    public BlendModeAdapter artFilterAdapter;
    public ResourceDownloader lightRayAdapter;
    public RecyclerView blendModeFilterList;
    public EffectAdapter effectHelper;
    public RecyclerView colorBrushList;
    public ToolsAdapter fontSelector;
    public RecyclerView brushList;
    public PhotoEditor brushController;
    public PhotoEditorView photoEditorView;
    public ConstraintLayout bottomPanel;
    public RecyclerView filterList;
    public ImageView previewImage;
    public OverlayDialog filterAdapter;
    public ColorPickerHelper colorPickerHelper;
    public ImageView cornerIcon;
    public RecyclerView filterList2;
    public ImageView cropButton;
    public RecyclerView filterRecyclerView;
    public RecyclerView bottomMenu;
    public ImageView backIcon;
    public ImageView addTattooButton;
    public ImageView addStickerButton;
    public ConstraintLayout overlayLayout;
    public ViewPager stickerPager;
    public ImageView compareOverlayImage;
    public ImageView eraseButton;
    public RecyclerView colorList;
    public ImageView eraseButton2;
    public StickerListAdapter stickerHelper;
    public ConstraintLayout adjustLayout;
    public TextView titleText;
    public ConstraintLayout adjustPanel;
    public SeekBar opacitySeekBar;
    public SeekBar adjustSeekBar2;
    public BottomSheetHelper bottomSheetHelper;
    public ConstraintLayout stickerPanel;
    public RelativeLayout canvasLayout;
    public ConstraintLayout panelBlend;
    public SeekBar brightnessSeekBar2;
    public ConstraintLayout bottomLayout;
    public ImageView maskIcon;
    public ImageView undoIcon;
    public GraphicOverlay graphicOverlay2;
    public ImageView backButton2;
    public ImageView redoIcon;
    public ConstraintLayout bottomNav;
    public Bundle savedState;
    /**
     * -1 means no item is selected.
     */
    public int selectedIndex = -1;
    public ToolType editMode2 = ToolType.NONE;
    public List<Bitmap> thumbnailBitmaps = new ArrayList<>();
    /**
     * The list reference is final and only its contents change.
     */
    public final ArrayList<Layer> layers = new ArrayList<>();
    public ArrayList<BlendModeItem> filterItems;

    /**
     * Prepares the canvas bitmap off the UI thread for the motion editor. The Intent started
     * afterwards carries no extras, so the bitmap reaches that screen only through the static
     * MainApp.currentBitmap.
     */
    public class PrepareMotionTask extends AsyncTask<Void, String, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            EditImageActivity activity = EditImageActivity.this;
            // The static is written in doInBackground. AsyncTask runs onPostExecute only after
            // this returns, so the field is filled before startActivity.
            MainApp.currentBitmap = prepareMotionImage(activity, activity.photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            setProcessing(true);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            startActivity(intent);
            // Processing stays set until the motion screen has been requested.
            setProcessing(false);
        }
    }

    /**
     * Reads the current bitmap in the background, then opens RemoveObjectDialog on the UI thread.
     * The result replaces the canvas, returns to ToolType.NONE and clears the stored sky dialog.
     */
    public class RemoveObjectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            RemoveObjectDialog editor = new RemoveObjectDialog(bitmap, EditImageActivity.this, EditImageActivity.this);
            editor.setOnResultListener(result -> {
                applyResultBitmap(EditImageActivity.this, result);
                setEditMode(EditImageActivity.this, ToolType.NONE);
                setSkyDialog(EditImageActivity.this, null);
            });
            editor.show(getSupportFragmentManager(), "RemoveObjectNew");
            // Processing ends once the dialog is shown, not when the user finishes with it.
            setProcessing(false);
        }

        @Override
        public void onPreExecute() {
            setProcessing(true);
        }
    }

    /**
     * Blurs the current canvas with radius 5.0 in the background. The dialog then gets both the
     * sharp and the blurred bitmap.
     */
    public class BlurTask extends AsyncTask<Void, Bitmap, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return FilterUtils.blur(photoEditorView.getCurrentBitmap(), 5.0F);
        }

        @Override
        public void onPreExecute() {
            setProcessing(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setProcessing(false);
            // The sharp bitmap is read again here on the UI thread, not captured before the blur.
            // Any canvas change made while blurring reaches the dialog.
            BlurDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), bitmap);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_edit_image);
        initViews();
        saveLightrayLayout = findViewById(R.id.rl_save_lightray_new);
        advanceFilterIcon = findViewById(R.id.img_filter_advance_s);

        blendModeFilterList = findViewById(R.id.lv_filter_art);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        blendModeFilterList.setLayoutManager(layoutManager1);
        filterItems.clear();
        filterItems = getBlendModeItems();
        artFilterAdapter = new BlendModeAdapter(filterItems, this);
        artFilterAdapter.setListener(this);
        blendModeFilterList.setAdapter(artFilterAdapter);

        graphicOverlay2 = findViewById(R.id.previewOverlay3);
        maskIcon = findViewById(R.id.img_test_sky_eidt);
        effectPanel = new SkySegmenter();
        compareMainImage = findViewById(R.id.img_check_people);
        graphicOverlay = findViewById(R.id.previewOverlay2);

        fontSelector = new ToolsAdapter(this, this);
        brushEnabled = AppPrefs.isBrushEnabled();
        // The native image-load callback is registered before any filter work starts.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        // Below API 26 the window is neither resized nor panned when the soft keyboard opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        bottomMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomMenu.setAdapter(fontSelector);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(stickerHelper);
        stickerHelper.setListener(this);
        filterList2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // setHasFixedSize lets RecyclerView skip measuring itself when items change. This holds
        // only while content changes never alter the list's own size.
        filterList2.setHasFixedSize(true);

        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setHasFixedSize(true);

        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setHasFixedSize(true);
        effectHelper = new EffectAdapter(getApplicationContext(), this);
        filterList.setAdapter(effectHelper);
        colorBrushList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorBrushList.setHasFixedSize(true);
        colorBrushList.setAdapter(new BrushColorAdapter(getApplicationContext(), this));
        brushList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brushList.setHasFixedSize(true);
        brushList.setAdapter(new BrushAdapter(getApplicationContext(), this));
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        // Scaling is on for the canvas. Several tool modes below turn it off with
        // setZoomEnabled(false).
        builder.setScalable(true);
        brushController = builder.build();
        brushController.setOnPhotoEditorListener(this);
        setLoadingState(false);
        // Panels start at alpha 0, so nothing shows while hidePanels and the delayed
        // resetPanelAlpha below take effect.
        adjustPanel.setAlpha(0.0f);
        adjustLayout.setAlpha(0.0f);
        filterLayout.setAlpha(0.0f);
        stickerPanel.setAlpha(0.0f);
        panelBlend.setAlpha(0.0f);
        bottomLayout.setAlpha(0.0f);
        bottomNav.setAlpha(0.0f);
        overlayLayout.setAlpha(0.0f);
        colorPickerHelper = new ColorPickerHelper(this);
        // slideUp runs while the panel is still GONE. The panel stays hidden until a later call
        // makes it visible.
        slideUp(filterLayout);
        filterLayout.setVisibility(View.GONE);
        slideUp(adjustPanel);
        adjustPanel.setVisibility(View.GONE);
        bottomSheetHelper = new BottomSheetHelper(this);

        // View.post runs hidePanels after the layout is attached and laid out, so it sees measured
        // sizes rather than zeros.
        findViewById(R.id.activitylayout).post(() -> hidePanels(EditImageActivity.this));
        // Handler() binds to the looper of the calling thread, the main thread here.
        // resetPanelAlpha runs 1000 ms after onCreate.
        new Handler().postDelayed(() -> resetPanelAlpha(EditImageActivity.this), 1000);
        // The edit count starts at 0 for every new editor session.
        EditorPrefs.setEditCount(getApplicationContext(), 0);
        animator = new AnimationHelper(EditImageActivity.this);
        animator.setListener(value -> setOverlayHelper(EditImageActivity.this, value));
        // The static handle is set only after the views and the editor controller exist.
        instance = EditImageActivity.this;
        // savedState must be read here, before the dispatch below: the LoadImageTask at the end of
        // onCreate reads SELECTED_PHOTOS from it.
        savedState = getIntent().getExtras();
        if (!ActivityGuard.isValid(hostActivity)) {
            hostActivity.finish();
        }
        // Each TYPE_SELECT_SKY value opens the picked photo directly in one tool
        if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 4) {
            // Without TYPE_SELECT_SKY the default 1 matches no branch, so no load starts here. A
            // matching branch starts its own Glide load on top of the shape or LoadImageTask load
            // at the end of onCreate, and both run.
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
                                // The first picked photo becomes the original through SKY mode.
                                // Once an original exists, later photos are only displayed.
                                if (getOriginalBitmap(EditImageActivity.this) == null) {
                                    loadBitmapForMode(EditImageActivity.this, resource, ToolType.SKY);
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
                            setEditModeWithBitmap(EditImageActivity.this, ToolType.SPIRAL, resource);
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

                            setEditModeWithBitmap(EditImageActivity.this, ToolType.PORTRAIT, resource);
                        }
                    });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 7) {
            // The canvas is sized to the screen before the photo load starts.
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
                            // Each filter is previewed on a 150x150 copy, not the full photo.
                            // extractThumbnail centre-crops and scales, so a 4000x3000 photo gives
                            // a 150x150 square from its centre.
                            thumbnailBitmaps.addAll(FilterUtils.getFilterThumbnails(ThumbnailUtils.extractThumbnail(resource, 150, 150)));
                            try {
                                // The adapter and panel appear only if at least one thumbnail came
                                // back. An exception thrown before setProcessing(false) leaves
                                // processing set.
                                if (thumbnailBitmaps != null && thumbnailBitmaps.size() > 0) {
                                    FilterThumbAdapter thumbnailAdapter =
                                            new FilterThumbAdapter(thumbnailBitmaps, EditImageActivity.this, getApplicationContext(), FilterUtils.getFilterNames(), FilterThumbAdapter.selectedIndex);
                                    filterList2.setAdapter(thumbnailAdapter);
                                    filterLayout.setVisibility(View.VISIBLE);
                                    backButton2.setVisibility(View.VISIBLE);
                                    // Filters start at full intensity, 100.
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

                            List<Bitmap> bitmapList = new ArrayList<>();
                            bitmapList.add(resource);
                            // For value 8 the generated overlay goes in MergeDialog's third slot,
                            // with null in the second and the flag true. Value 11 uses the
                            // opposite slot and false.
                            bitmapList.add(FilterUtils.createOverlay(resource));

                            MergeDialog.show(EditImageActivity.this, bitmapList.get(0),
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

                            setEditModeWithBitmap(EditImageActivity.this, ToolType.DOUBLE, resource);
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

                            setEditModeWithBitmap(EditImageActivity.this, ToolType.MOTION, resource);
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
                            // This branch blurs with radius 3. The blur tool uses 5 and the mask
                            // input uses 8.
                            bitmapList.add(FilterUtils.blur(resource, 3));

                            MergeDialog.show(EditImageActivity.this, bitmapList.get(0), bitmapList.get(1), null,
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
                            setEditModeWithBitmap(EditImageActivity.this, ToolType.DRIP, resource);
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
                            PortraitDialog.show(EditImageActivity.this, resource, EditImageActivity.this, EditImageActivity.this);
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
                            setEditModeWithBitmap(EditImageActivity.this, ToolType.COLOR_SP, resource);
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
                            // The same photo is passed as both OverlayDialog bitmaps. The stored
                            // dialog is then read back through getImageFilter to attach the
                            // listener and show it.
                            setImageFilter(EditImageActivity.this, new OverlayDialog(resource, resource, EditImageActivity.this, EditImageActivity.this));
                            getImageFilter(EditImageActivity.this).setListener(EditImageActivity.this);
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
                            CartoonDialog.show(EditImageActivity.this, resource, EditImageActivity.this);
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
                            setEditMode(EditImageActivity.this, ToolType.TEXT);
                            photoEditorView.setImageSource(resource);
                            // Text mode shows the photo on the canvas and turns zoom off while the
                            // text panel is open.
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
                            // Unlike the sticker and text branches, this one never puts resource
                            // on the canvas. The canvas image comes from the load started at the
                            // end of onCreate.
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
                            List<Bitmap> listMask = new ArrayList<>();
                            listMask.add(FilterUtils.createMask(resource));
                            listMask.add(FilterUtils.blur(resource, 8));
                            MaskDialog.show(EditImageActivity.this, listMask.get(0), listMask.get(1), EditImageActivity.this);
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
                            setEditMode(EditImageActivity.this, ToolType.BRUSH);
                            photoEditorView.setImageSource(resource);
                            slideDown(bottomMenu);
                            slideUp(getBrushPanel(EditImageActivity.this));
                            setBrushMode(EditImageActivity.this, true);
                            getBrushPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                            showBottomBar();
                            showAdjustTab();
                            // Brush drawing is turned on before the layout changes and the canvas
                            // refresh below.
                            brushController.setBrushDrawingMode(true);
                            setLoading(EditImageActivity.this, true);
                            // ConstraintSet side constants are 1 LEFT, 2 RIGHT, 3 TOP and 4
                            // BOTTOM. Cloning the root first keeps all its other constraints, so
                            // only brushLayout's four sides change when applyTo runs.
                            ConstraintSet componentchain = new ConstraintSet();
                            componentchain.clone(getRootLayout(EditImageActivity.this));
                            if (!EditorPrefs.isPremium(getApplicationContext())) {
                                // Unless EditorPrefs reports premium, the top of brushLayout sits
                                // 50 dp below the root's top. For premium it sits flush at 0.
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
                            refreshCanvas();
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
                            PictureEffectActivity fragment = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, resource);
                            fragment.setCallback(new PictureEffectActivity.Callback() {
                                @Override
                                public void onCancel() {


                                }

                                @Override
                                public void onResult(Bitmap bm) {
                                    applyResultBitmap(EditImageActivity.this, bm);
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
                            setEditModeWithBitmap(EditImageActivity.this, ToolType.SKETCH, resource);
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
                            // The static slot is filled before ART_IMAGE mode starts, so that mode
                            // finds the picked photo already in place.
                            MainApp.currentBitmap = resource;
                            setEditModeWithBitmap(EditImageActivity.this, ToolType.ART_IMAGE, resource);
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
                            // Unlike PrepareMotionTask, this runs prepareMotionImage on the main
                            // thread inside the Glide callback. Then it opens the motion screen
                            // through the same static slot.
                            MainApp.currentBitmap = prepareMotionImage(EditImageActivity.this, resource);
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
                            setEditModeWithBitmap(EditImageActivity.this, ToolType.SKETCH_IMAGE, resource);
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
                            // RemoveObjectDialog. The file-based InpaintDialog runs only on API 29
                            // or lower, and only when the legacy remover pref is on.
                            if (Build.VERSION.SDK_INT > 29 || !AppPrefs.isLegacyRemoverEnabled()) {
                                android.util.Log.d("EditImageActivity", "onToolSelected: android > 11");
                                RemoveObjectDialog editor = new RemoveObjectDialog(resource, EditImageActivity.this, EditImageActivity.this);
                                editor.setOnResultListener(data -> {
                                    applyResultBitmap(EditImageActivity.this, data);
                                    setEditMode(EditImageActivity.this, ToolType.NONE);
                                    setSkyDialog(EditImageActivity.this, null);

                                });
                                editor.show(getSupportFragmentManager(), "RemoveObjectNew");
                                setProcessing(false);
                            }
                            else {
                                android.util.Log.d("EditImageActivity", "onToolSelected: android < 11");
                                String filePath = "file://" + BitmapSaver.save(resource, 0);
                                InpaintDialog editor = new InpaintDialog(EditImageActivity.this, EditImageActivity.this, filePath);
                                editor.setCallback(new InpaintDialog.Callback() {
                                    @Override
                                    public void onResult(Bitmap bm, String fileName) {
                                        photoEditorView.setImageSource(bm);
                                        setEditMode(EditImageActivity.this, ToolType.NONE);
                                        try {
                                            // The temporary file is removed once the result is on
                                            // the canvas. A failed delete is ignored, so the edit
                                            // still goes through.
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
                            // The first colorize request only shows the editor dialog and clears
                            // the flag. Colorizing starts from the next request.
                            if (AppPrefs.isFirstColorize()) {
                                showEditorDialog(EditImageActivity.this);
                                AppPrefs.setFirstColorize(false);
                            }
                            else {


                                setProcessing(true);
                                // The model files load in two stages. The prototxt path is always
                                // set. The weights path is set only when the first verify returns
                                // 0, and the colorize dialog opens only when the second verify
                                // also returns 0.
                                setModelPath(EditImageActivity.this, ModelFiles.getModelDir(EditImageActivity.this) + File.separator + getColorPrototxtName());
                                // The comparison string is passed through unchanged. Only a return
                                // of 0 moves on to the second file.
                                if (ModelFiles.verify(getSavedImagePath(EditImageActivity.this), "7229F469D24645A7F1E3C47C67E7BD15") == 0) {
                                    setWeightsPath(EditImageActivity.this, ModelFiles.getModelDir(EditImageActivity.this) + File.separator + getColorCaffemodelName());
                                    String s = getSavedImageName(EditImageActivity.this);
                                    Log.e("asdfadfafeeadfe", s + "              s");


                                if (ModelFiles.verify(getSavedImageName(EditImageActivity.this), "6EF9D30CEFD880BAABEB5E1847FB20BE") == 0) {


                                    // Glide delivers onResourceReady on the main thread.
                                    // runOnUiThread therefore runs this block at once, in order
                                    // with the code above it.
                                    runOnUiThread(() -> {
                                        setProcessing(false);
                                        setColorDialog(EditImageActivity.this, new DialogColorize(EditImageActivity.this, bitmap, EditImageActivity.this));
                                        getColorDialog(EditImageActivity.this).setListener(new ColorizeResultListener(this));
                                        getColorDialog(EditImageActivity.this).show(getSupportFragmentManager(), "Fragment_colorize");
                                        Log.d("EditImageActivity", "onResourceReady: abc");
                                    });


                                } else {
                                    runOnUiThread(() -> {
                                        // A download is offered only with more than 300 MB free.
                                        // Otherwise the free_memory message is shown.
                                        if (EditImageActivity.this.getFreeMemoryMb() > 300) {
                                            showDownloadDialog(EditImageActivity.this, getResources().getString(R.string.downlaod_data_2_for_colorize), "continueWithDownloadingNeural2a");

                                        } else {
                                            showMessage(EditImageActivity.this, getResources().getString(R.string.free_memory));
                                        }


                                    });
                                }
                            } else {

                                runOnUiThread(() -> {
                                    // When the first model file fails the check, processing is
                                    // cleared before the download offer or the memory message.
                                    setProcessing(false);
                                    if (EditImageActivity.this.getFreeMemoryMb() > 300) {

                                        showDownloadDialog(EditImageActivity.this, getResources().getString(R.string.downlaod_data_for_colorize), "continueWithDownloadingNeural1");
                                    } else {
                                        showMessage(EditImageActivity.this, getResources().getString(R.string.free_memory));
                                    }

                                });

                            }
                            }
                        }
                    });
        }

        // Shape mode applies only when type_shape_image is 2; the default 1 takes the ad and
        // LoadImageTask path instead. In shape mode the extra shape_bitmap must hold a ShapeData.
        if (getIntent().getIntExtra("type_shape_image", 1) == 2) {
            ShapeData data = (ShapeData) getIntent().getSerializableExtra("shape_bitmap");
            String path = data.getPath();
            int value = data.getShape();
            ShapesImage imageShape = new ShapesImage(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int margin = 5;
            // setMargins takes pixels, so this is 5 px on every side whatever the screen density.
            layoutParams.setMargins(margin, margin, margin, margin);
            imageShape.setLayoutParams(layoutParams);
            imageShape.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageShape.setImageURI(Uri.parse(path));
            imageShape.setShapeDrawable(value);
            photoEditorView.setImageSource(setCurrentBitmap(imageShape));
            refreshCanvas();
        } else {
            // The interstitial is requested before the photo load starts, and only when not in
            // shape mode.
            InterstitialAdManager.getInstance().show(hostActivity, 2);

            new LoadImageTask().execute(savedState.getString("SELECTED_PHOTOS"));
        }

        // canvasLayout is looked up by the same id as saveLightrayLayout, so both fields hold one
        // view.
        previewImage = findViewById(R.id.img_test_1);
        cornerIcon = findViewById(R.id.img_test_2);
        cropButton = findViewById(R.id.img_test_3);
        canvasLayout = findViewById(R.id.rl_save_lightray_new);
    }
}
