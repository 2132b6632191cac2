/*
 * Full-screen dialog fragment that turns a photo into an editable sketch. It lets the user choose
 * one of 27 filter items and one of 13 blend modes, and pick the whole image, the background or a
 * masked cut-out shown over a chosen color. On save, it passes a drawing of the edit container to
 * a callback. The static factories put the photo, an optional mask bitmap, the host activity and a
 * one-shot filter index into static fields and then show the dialog; onCreate and onCreateView
 * read those statics, so they must be set first. onCreateView builds and sizes the views, fills
 * filterItems and calls selectFilter, which swaps the filter on the one-letter pipeline objects
 * and then re-blends through updateFilterSelection and updatePreview. onViewCreated posts delayed
 * steps that attach the blend list adapter and bind a SketchViewBinder.
 */
package sketch.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.App;
import com.obravia.sketchpencil.utils.CustomImageView;

import androidx.fragment.app.DialogFragment;

import ads.manager.InterstitialAdManager;

import sketch.FilterListAdapter;
import sketch.R;
import sketch.filter.EighteenthFilterItem;
import sketch.filter.EighthFilterItem;
import sketch.filter.EleventhFilterItem;
import sketch.filter.FifteenthFilterItem;
import sketch.filter.FifthFilterItem;
import sketch.filter.FilterItem;
import sketch.filter.FirstFilterItem;
import sketch.filter.FourteenthFilterItem;
import sketch.filter.FourthFilterItem;
import sketch.filter.NineteenthFilterItem;
import sketch.filter.NinthFilterItem;
import sketch.filter.OnFilterSelectedListener;
import sketch.filter.SecondFilterItem;
import sketch.filter.SeventeenthFilterItem;
import sketch.filter.SeventhFilterItem;
import sketch.filter.SixteenthFilterItem;
import sketch.filter.SixthFilterItem;
import sketch.filter.TenthFilterItem;
import sketch.filter.ThirdFilterItem;
import sketch.filter.ThirteenthFilterItem;
import sketch.filter.TwelfthFilterItem;
import sketch.filter.TwentiethFilterItem;
import sketch.filter.TwentyFifthFilterItem;
import sketch.filter.TwentyFirstFilterItem;
import sketch.filter.TwentyFourthFilterItem;
import sketch.filter.TwentySecondFilterItem;
import sketch.filter.TwentySeventhFilterItem;
import sketch.filter.TwentySixthFilterItem;
import sketch.filter.TwentyThirdFilterItem;
import sketch.ui.blend.BlendItem;
import sketch.ui.touch.ImageTouchListener;

import java.util.ArrayList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import project.android.imageprocessing.FastImageProcessingView;

import top.defaults.colorpicker.ColorPickerView;

public class SketchDialog extends DialogFragment implements OnFilterSelectedListener, View.OnClickListener, FilterListAdapter.Callback {
    /**
     * Optional second bitmap, used as the people mask and shown in peopleImageView; null hides the
     * mode tabs, and it is rescaled to the photo or displayed size whenever the widths differ.
     */
    public static Bitmap sketchBitmap;
    /**
     * Source photo; it is the first image shown in both image views, the image for imageProcessor,
     * and the second input of every blend filter.
     */
    public static Bitmap originalBitmap;
    /**
     * Activity passed to a factory; its display metrics size the image and it is the context for
     * blendProcessor.
     */
    public static AppCompatActivity hostActivity;
    /**
     * One-shot override read by the next selectFilter call and then reset to 0, so index 0 itself
     * can never be forced this way.
     */
    public static int initialFilterIndex = 0;
    /**
     * Receives the result of the save button, which is the edit container drawn into a bitmap, or
     * null if that drawing failed.
     */
    public interface SketchSaveCallback {
        void onSketchSaved(Bitmap savedBitmap);
    }

    public SketchSaveCallback saveCallback;
    public SketchViewBinder peopleSketchTask;

    /**
     * Last filter built by createBlendFilter and applied by blendProcessor; each selection
     * replaces it with a fresh instance.
     */
    public GPUImageFilter currentBlendFilter = null;

    /**
     * Filter made by currentFilterItem.createFilter(); null until the first selectFilter, and
     * non-null in onCreateView only when a retained instance rebuilds its view.
     */
    public y.a.a.c.a currentFilter = null;

    public ImageView addColorButton;
    public ColorPickerView colorPicker;
    public TextView chooseColorText, cancelColorText;
    public RelativeLayout homeLayout, chooseColorLayout;
    public RelativeLayout editContainer;
    public FastImageProcessingView previewView;
    public y.a.a.a pipeline;
    public y.a.a.e.a imageProcessor;
    public y.a.a.f.a imageSource;
    public FilterListAdapter filterAdapter;
    public RecyclerView filterRecyclerView;
    /**
     * Blend modes shown in the horizontal list; index 0 is the unblended image, and positions
     * given to updateFilterSelection index into it.
     */
    public ArrayList<BlendItem> filterItemList = new ArrayList<>();
    public ImageView originImageView;
    public ImageView peopleImageView;

    public CustomImageView sketchImageView;
    public ImageView peopleSketchImageView;
    public Handler handler;
    public RelativeLayout boundSketchLayout, peopleBackgroundLayout, controlTypeLayout;
    public FilterItem currentFilterItem;
    /**
     * The 27 sketch filter items built by initFilters; selectFilter indexes into this list, so it
     * must be filled before that call.
     */
    public ArrayList<FilterItem> filterItems;
    public SeekBar filterSeekBar;
    public TextView peopleTextView, allTextView, backgroundTextView;
    public Bitmap currentBitmap; // The bitmap we're currently working with
    public GPUImage blendProcessor; // Handles the blending operations


    /**
     * Routes a list tap to the blend selection; this does not touch the sketch filter pipeline.
     */
    @Override
    public void onFilterSelected(int position) {
        updateFilterSelection(position);
    }

    // Initialize filter items
    public final ArrayList<BlendItem> createFilterItems() {
        // Builds 13 entries, and the order fixes the list positions. Only each entry's name is
        // used when previewing, because updatePreview builds a new filter from the name. The null
        // filter at index 0 is never read, since position 0 is handled separately.
        ArrayList<BlendItem> items = new ArrayList<>();

        // Add original image filter (no blending)
        items.add(new BlendItem(getResources().getString(R.string.origin), null));

        // Add blend filters
        items.add(new BlendItem(getResources().getString(R.string.color_dodge), new GPUImageColorDodgeBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.color_burn), new GPUImageColorBurnBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.exclusion), new GPUImageExclusionBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.hard_light), new GPUImageHardLightBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.lighten), new GPUImageLightenBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.add), new GPUImageAddBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.divide), new GPUImageDivideBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.multiply), new GPUImageMultiplyBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.screen), new GPUImageScreenBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.color), new GPUImageColorBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.linear_burn), new GPUImageLinearBurnBlendFilter()));
        items.add(new BlendItem(getResources().getString(R.string.soft_light), new GPUImageSoftLightBlendFilter()));

        return items;
    }

    /**
     * Matches the localized display name against the same string resources used in
     * createFilterItems, so names must come from those resources. Each branch sets originalBitmap
     * as the filter's second input, so the blend mixes blendProcessor's image with the untouched
     * photo.
     */
    public final GPUImageFilter createBlendFilter(String filterName) {
        if (filterName.equals(getResources().getString(R.string.color_burn))) {
            GPUImageTwoInputFilter filter = new GPUImageColorBurnBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.color_dodge))) {
            GPUImageTwoInputFilter filter = new GPUImageColorDodgeBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.exclusion))) {
            GPUImageTwoInputFilter filter = new GPUImageExclusionBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.hard_light))) {
            GPUImageTwoInputFilter filter = new GPUImageHardLightBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.lighten))) {
            GPUImageTwoInputFilter filter = new GPUImageLightenBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.add))) {
            GPUImageTwoInputFilter filter = new GPUImageAddBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.divide))) {
            GPUImageTwoInputFilter filter = new GPUImageDivideBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.multiply))) {
            GPUImageTwoInputFilter filter = new GPUImageMultiplyBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.screen))) {
            GPUImageTwoInputFilter filter = new GPUImageScreenBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.color))) {
            GPUImageTwoInputFilter filter = new GPUImageColorBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.nomal))) {
            GPUImageTwoInputFilter filter = new GPUImageNormalBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.soft_light))) {
            GPUImageTwoInputFilter filter = new GPUImageSoftLightBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        } else if (filterName.equals(getResources().getString(R.string.linear_burn))) {
            GPUImageTwoInputFilter filter = new GPUImageLinearBurnBlendFilter();
            filter.setBitmap(originalBitmap);
            return filter;
        }

        // Any name that matches no branch falls back to color dodge rather than failing.
        GPUImageTwoInputFilter filter = new GPUImageColorDodgeBlendFilter();
        filter.setBitmap(originalBitmap);
        return filter;
    }

    /**
     * Applies the sketch filter at position and then resets the blend list to its unblended entry.
     * The filter swap runs between pipeline.b() and pipeline.c(), and only after that does
     * previewView get a render request.
     */
    @Override
    public void selectFilter(int position) {
        int selectedFilterIndex = position;

        // A pending factory index wins over the given position once. For example,
        // newInstanceWithFilter with 5 makes the first call use item 5 whatever position is
        // passed; later calls use their own position.
        if (initialFilterIndex != 0) {
            selectedFilterIndex = initialFilterIndex;
            initialFilterIndex = 0;
        }

        // Throws IndexOutOfBoundsException for a position outside 0 to 26, the range of the 27
        // items.
        currentFilterItem = filterItems.get(selectedFilterIndex);
        pipeline.b();

        // Clear existing filter if any
        if (currentFilter != null) {
            // The old filter goes through the same objects the new one is wired to below, with b
            // in place of a on imageProcessor and on the filter, followed by pipeline.a; on first
            // open currentFilter is null and this is skipped.
            imageProcessor.b(currentFilter);
            currentFilter.b(imageSource);
            pipeline.a(currentFilter);
        }

        currentFilter = currentFilterItem.createFilter();
        // set image source to filter
        currentFilter.a(imageSource);

        imageProcessor.a(currentFilter);

        pipeline.c();
        previewView.requestRender();
        // The view resets to the whole-image mode, with the same state the all tab sets in
        // onClick.
        peopleImageView.setVisibility(View.GONE);
        allTextView.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
        allTextView.setTextColor(getResources().getColor(R.color.colorRed));
        peopleTextView.setBackground(null); // Set empty background
        peopleTextView.setTextColor(getResources().getColor(R.color.black));
        backgroundTextView.setBackground(null); // Set empty background
        peopleBackgroundLayout.setVisibility(View.GONE);
        addColorButton.setVisibility(View.GONE);
        backgroundTextView.setTextColor(getResources().getColor(R.color.black));
        // Initialize the blend processor and set up initial bitmap
        currentBitmap = ((BitmapDrawable)sketchImageView.getDrawable()).getBitmap();
        // A new GPUImage is built around whatever sketchImageView shows now, so later blends start
        // from this bitmap and not from a blended result.
        blendProcessor = new GPUImage(hostActivity);
        blendProcessor.setImage(currentBitmap);
        // Marks blend entry 0 and shows currentBitmap, so any earlier blend choice is dropped
        // whenever the sketch filter changes.
        updateFilterSelection(0);

    }

    /**
     * Handles the color popup and the three mode tabs. The first three checks are separate ifs,
     * but a view has a single id, so at most one of them matches.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (v.getId() ==  R.id.tc_cancel_color) {
            chooseColorLayout.setVisibility(View.GONE);
        }

        // The picked color becomes the background of the people layout, which shows through the
        // transparent parts of the masked cut-out.
        if (v.getId() == R.id.tv_choose_color) {
            peopleBackgroundLayout.setBackgroundColor(colorPicker.getColor());
            chooseColorLayout.setVisibility(View.GONE);
        }

        if (id == R.id.img_add_color) {
            chooseColorLayout.setVisibility(View.VISIBLE);
        }

        // Whole-image mode hides the mask image, the people layout and the color button, and
        // highlights only this tab.
        if (id == R.id.tv_sketch_all) {
            peopleImageView.setVisibility(View.GONE);
            allTextView.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
            allTextView.setTextColor(getResources().getColor(R.color.colorRed));
            peopleTextView.setBackground(null); // Set empty background
            peopleTextView.setTextColor(getResources().getColor(R.color.black));
            backgroundTextView.setBackground(null); // Set empty background
            peopleBackgroundLayout.setVisibility(View.GONE);
            addColorButton.setVisibility(View.GONE);
            backgroundTextView.setTextColor(getResources().getColor(R.color.black));
        } else if (id == R.id.tv_sketch_background) {
            // Only widths are compared. For example, a 720x960 mask over a 1080x1440 displayed
            // bitmap is stretched to exactly 1080x1440 without filtering; a mask with the same
            // width but a different height is left as it is.
            Bitmap drawable = ((BitmapDrawable) sketchImageView.getDrawable()).getBitmap();
            if (drawable.getWidth() != sketchBitmap.getWidth()) {
                sketchBitmap = Bitmap.createScaledBitmap(sketchBitmap, drawable.getWidth(), drawable.getHeight(), false);
            }

            addColorButton.setVisibility(View.GONE);
            backgroundTextView.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
            backgroundTextView.setTextColor(getResources().getColor(R.color.colorRed));
            peopleTextView.setBackground(null); // Set empty background
            peopleTextView.setTextColor(getResources().getColor(R.color.black));
            allTextView.setBackground(null); // Set empty background
            peopleBackgroundLayout.setVisibility(View.GONE);
            allTextView.setTextColor(getResources().getColor(R.color.black));

            // The background mode shows peopleImageView, which holds the mask bitmap assigned in
            // onCreateView.
            peopleImageView.setVisibility(View.VISIBLE);

        } else  if (id == R.id.tv_sketch_people){
            // The overlay is drawn at 0,0, so it is first brought to the displayed bitmap's size,
            // as the background tab does.
            Bitmap drawable = ((BitmapDrawable) sketchImageView.getDrawable()).getBitmap();
            if (sketchBitmap != null && drawable.getWidth() != sketchBitmap.getWidth()) {
                sketchBitmap = Bitmap.createScaledBitmap(sketchBitmap, drawable.getWidth(), drawable.getHeight(), false);
            }
            // People mode shows the color layer and its button, then puts the displayed bitmap,
            // cut to the mask's opaque area, into peopleSketchImageView. With no mask bitmap, that
            // image view is left as it was.
            peopleBackgroundLayout.setVisibility(View.VISIBLE);
            addColorButton.setVisibility(View.VISIBLE);
            if (sketchBitmap != null){
                    peopleSketchImageView.setImageBitmap(blendBitmaps(drawable, sketchBitmap));
            }

            peopleTextView.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
            peopleTextView.setTextColor(getResources().getColor(R.color.colorRed));
            allTextView.setBackground(null); // Set empty background
            allTextView.setTextColor(getResources().getColor(R.color.black));
            backgroundTextView.setBackground(null); // Set empty background
            backgroundTextView.setTextColor(getResources().getColor(R.color.black));

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance outlives configuration changes, which is why onCreateView checks
        // for an existing filterItems and currentFilter.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (originalBitmap == null) dismiss();
    }


    /**
     * Builds every view reference, sizes the containers, wires the listeners and ends with one
     * selectFilter call. The work that needs the laid-out size or a later frame is posted to the
     * handler.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The title feature must be requested before the content is set, which is why this runs at
        // the start of view creation.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        View view = layoutInflater.inflate(R.layout.sketch_dialog_image, viewGroup, false);

        controlTypeLayout = view.findViewById(R.id.rl_control_type);
        // Without a mask bitmap the All, Background and People tabs are hidden, leaving only the
        // filters and blends.
        if (sketchBitmap != null) {
            controlTypeLayout.setVisibility(View.VISIBLE);
        } else {
            controlTypeLayout.setVisibility(View.GONE);
        }

        filterRecyclerView = view.findViewById(R.id.lv_filter_blend);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecyclerView.setLayoutManager(linearLayoutManager);

        // The list is rebuilt from resources on every view creation, and entry 1 is pre-marked;
        // the selectFilter call at the end then moves the mark to entry 0.
        filterItemList.clear();
        filterItemList = createFilterItems();
        filterItemList.get(1).setSelected(true);

        filterAdapter = new FilterListAdapter(filterItemList, App.context);

        // Created on the main thread here, so every delayed step posted later runs on the main
        // thread.
        handler = new Handler();

        homeLayout = view.findViewById(R.id.rl_home);

        chooseColorText = view.findViewById(R.id.tv_choose_color);
        editContainer = view.findViewById(R.id.image_edit_fragment_container);

        chooseColorText.setOnClickListener(this);

        cancelColorText = view.findViewById(R.id.tc_cancel_color);
        cancelColorText.setOnClickListener(this);

        chooseColorLayout = view.findViewById(R.id.rl_choose_color);
        chooseColorLayout.setVisibility(View.GONE);

        colorPicker = view.findViewById(R.id.colorPicker);

        addColorButton = view.findViewById(R.id.img_add_color);
        addColorButton.setVisibility(View.GONE);
        addColorButton.setOnClickListener(this);

        peopleBackgroundLayout = view.findViewById(R.id.rl_background_people_sketch);

        peopleSketchImageView = view.findViewById(R.id.img_people_sketch);


        peopleSketchImageView.setOnTouchListener(new ImageTouchListener(false));

        peopleImageView = view.findViewById(R.id.img_people);
        peopleImageView.setVisibility(View.GONE);
        if (sketchBitmap != null)
        peopleImageView.setImageBitmap(sketchBitmap);

        backgroundTextView = view.findViewById(R.id.tv_sketch_background);
        backgroundTextView.setOnClickListener(this);

        allTextView = view.findViewById(R.id.tv_sketch_all);
        allTextView.setOnClickListener(this);

        peopleTextView = view.findViewById(R.id.tv_sketch_people);
        peopleTextView.setOnClickListener(this);

        boundSketchLayout = view.findViewById(R.id.layout_bound_sketch);
        originImageView = view.findViewById(R.id.image_origin);

        filterSeekBar = view.findViewById(R.id.filterSketch);

        previewView = view.findViewById(R.id.preview);
        pipeline = new y.a.a.a();
        previewView.setPipeline(pipeline);

        sketchImageView = view.findViewById(R.id.view_image_sketch);


        // previewView stays in the layout but fully transparent, so the visible result comes from
        // the image views above it.
        previewView.setAlpha(0f);

        originImageView.setImageBitmap(originalBitmap);

        originImageView.setAdjustViewBounds(true);
        originImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        sketchImageView.setImageBitmap(originalBitmap);

        sketchImageView.setAdjustViewBounds(true);
        sketchImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        imageProcessor = new y.a.a.e.b(previewView, originalBitmap);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        // Fits the photo to the screen width. For example, a 1080-pixel screen and a 2160x3000
        // photo give 0.5, so the three containers become 1080 wide and 1500 high.
        float scaleFactor = calculateScaleFactor(originalBitmap.getWidth());
        int newHeightImage = (int) (originalBitmap.getHeight() * scaleFactor);


        setLayoutSize(editContainer ,screenWidth, newHeightImage);
        setLayoutSize(boundSketchLayout  ,screenWidth, newHeightImage);
        setLayoutSize(peopleBackgroundLayout, screenWidth, newHeightImage);

        // For portrait photos, the width is recomputed 500 ms later from the height the container
        // actually got. For example, a 1200-pixel container height against a 3000-pixel photo
        // gives 0.4 and a width of 864, which keeps the aspect ratio when the height was limited.
        if (originalBitmap.getWidth() < originalBitmap.getHeight()){
            handler.postDelayed(() -> {

            float f2 = ((float) editContainer.getHeight()) / originalBitmap.getHeight();
            int newWidth = (int) (originalBitmap.getWidth() * f2);

            setLayoutSize(editContainer, newWidth, editContainer.getHeight());
            setLayoutSize(boundSketchLayout, newWidth, editContainer.getHeight());
            setLayoutSize(peopleBackgroundLayout, newWidth, editContainer.getHeight());

        }, 500);
        }


        imageSource = new y.a.a.f.a(sketchImageView);
        // On a retained rebuild, a new filter from the same item is wired to the new image source
        // and processor, so that selectFilter's teardown below acts on objects belonging to this
        // view.
        if (currentFilter != null) {
            currentFilter = currentFilterItem.createFilter();
            // set image source to filter
            currentFilter.a(imageSource);

            imageProcessor.a(currentFilter);
        }

        // A retained instance rebuilding its view keeps the filter that was chosen.
        int restoredFilterIndex = filterItems != null ? Math.max(0, filterItems.indexOf(currentFilterItem)) : 0;
        // Must run before selectFilter below, which reads filterItems.
        initFilters(this);

        ImageView saveButton = view.findViewById(R.id.img_save_group);
        // The capture includes every child of editContainer, including the color layer and the
        // overlays; the dialog closes after the callback returns.
        saveButton.setOnClickListener(v -> {
            Bitmap bitmap = captureView(editContainer);

            saveCallback.onSketchSaved(bitmap);

            dismiss();
        });

        ImageView closeButton = view.findViewById(R.id.img_close_group);
        closeButton.setOnClickListener(v -> dismiss());

        filterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is divided by 100, so with a 0 to 100 bar, 40 gives alpha 0.4 on both
                // the sketch image and the people cut-out.
                sketchImageView.setAlpha(seekBar.getProgress() / 100.0F);
                getPeopleSketchView(SketchDialog.this).setAlpha(seekBar.getProgress() / 100.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Runs last, because it needs filterItems, imageSource, imageProcessor and all the tab
        // views assigned above.
        selectFilter(restoredFilterIndex);

        return view;
    }

    /**
     * Static accessor that the seek bar listener uses to reach the cut-out view.
     */
    public static ImageView getPeopleSketchView(SketchDialog sketchDialog) {
        return sketchDialog.peopleSketchImageView;
    }


    /**
     * The window size and background are set here because the dialog window exists and has been
     * shown by this point.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.BLACK)
            );
        }
    }

    /**
     * Three 200 ms posts on one handler run in the order they were posted: the adapter is
     * attached, then imageProcessor is passed to pipeline.b before pipeline.c, then the binder is
     * attached to the finished view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Until this runs, the list has no adapter, so no blend tap can arrive before the view is
        // set up.
        handler.postDelayed(() -> {
            filterAdapter.setCallback(this);
            filterRecyclerView.setAdapter(filterAdapter);
        }, 200);

        handler.postDelayed(() -> {
            pipeline.b(imageProcessor);
            pipeline.c();

        }, 200);

        handler.postDelayed(() -> {
            peopleSketchTask = new SketchViewBinder(SketchDialog.this, sketchImageView, originalBitmap);
            peopleSketchTask.bind(requireView());
        },  200);

        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Position 0 restores the bitmap captured in selectFilter. Any other position blends that
     * bitmap with the photo through a newly built filter, and the result replaces the displayed
     * image.
     */
    public final void updatePreview(int position) {
        if (position == 0) {
            // Show original image
            sketchImageView.setImageBitmap(currentBitmap);
        } else {
            // Create and apply selected blend mode
            currentBlendFilter = createBlendFilter(filterItemList.get(position).getName());
            // GPUImage renders synchronously here, on the main thread, into a new bitmap.
            blendProcessor.setFilter(currentBlendFilter);
            sketchImageView.setImageBitmap(blendProcessor.getBitmapWithFilterApplied());
        }
    }

    /**
     * Returns the screen width divided by the bitmap width. For example, 1080 / 720 gives 1.5 and
     * enlarges the image, while 1080 / 2160 gives 0.5.
     */
    public float calculateScaleFactor(int bitmapWidth) {
        Log.d("SketchDialog", "calculateScaleFrame: bitmapWidth" + bitmapWidth);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels / (float) bitmapWidth;
    }

    /**
     * Leaves exactly one entry marked, the one at selectedPosition, refreshes the whole list and
     * then redraws the preview for that position.
     */
    public final void updateFilterSelection(int selectedPosition) {
        for (int i = 0; i < filterItemList.size(); i++) {
            if (selectedPosition == i) {
                filterItemList.get(i).setSelected(true);
            } else {
                filterItemList.get(i).setSelected(false);
            }
        }

        filterAdapter.notifyDataSetChanged();
        updatePreview(selectedPosition);
    }

    /**
     * Sets the shared statics before showing the dialog. Every instance reads the same statics, so
     * a later factory call replaces the bitmaps seen by an open dialog.
     */
    public static SketchDialog newInstance(AppCompatActivity activity, Bitmap originalBitmap, Context context, SketchSaveCallback callback, Bitmap bitmap) {
        SketchDialog dialog = new SketchDialog();
        sketchBitmap = bitmap;

        SketchDialog.originalBitmap = originalBitmap;
        SketchDialog.hostActivity = activity;

        // The mask is stretched to the photo's exact size when only the widths differ, which can
        // change its aspect ratio.
        if (sketchBitmap != null &&  sketchBitmap.getWidth() != SketchDialog.originalBitmap.getWidth()){
            sketchBitmap = Bitmap.createScaledBitmap(bitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), false);
        }

        dialog.setSaveCallback(callback);
        // show commits the fragment transaction asynchronously, so onCreate and onCreateView run
        // after the statics above are set.
        dialog.show(activity.getSupportFragmentManager(), "SketchDialog");
        return dialog;
    }

    public static SketchDialog newInstanceWithFilter(AppCompatActivity activity, Bitmap originalBitmap, Context context, SketchSaveCallback callback, Bitmap sketchBitmap1, int filterIndex) {
        SketchDialog dialog = new SketchDialog();
        // Stores the index for the first selectFilter call; 0 means no override.
        initialFilterIndex = filterIndex;
        sketchBitmap = sketchBitmap1;

        SketchDialog.originalBitmap = originalBitmap;
        SketchDialog.hostActivity = activity;
        Log.e("asdfadfefadfe",  originalBitmap.getWidth() + "           " + originalBitmap.getHeight());



        if (sketchBitmap != null &&  sketchBitmap.getWidth() != SketchDialog.originalBitmap.getWidth()){
            sketchBitmap = Bitmap.createScaledBitmap(sketchBitmap1, originalBitmap.getWidth(), originalBitmap.getHeight(), false);
        }


        dialog.setSaveCallback(callback);
        dialog.show(activity.getSupportFragmentManager(), "SketchDialog");
        return dialog;
    }

    public void setSaveCallback(SketchSaveCallback callback) {
        this.saveCallback = callback;
    }

    /**
     * Replaces the layout params with RelativeLayout params of the given size, centered in the
     * parent; -1 is RelativeLayout.TRUE.
     */
    public void setLayoutSize(View view, int width, int height) {
        Log.d("SketchDialog", "setRootHeight: ");

        // The copy constructor keeps the old margins, and only the size and the centering rule
        // change.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layoutParams.height = height;
        layoutParams.width = width;

        Log.e("widthAndHeight", height+ "           " + width);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        view.setLayoutParams(layoutParams);
        view.invalidate();
    }

    /**
     * Draws the view at its measured size into a new ARGB_8888 bitmap. A null view, or a zero size
     * that makes createBitmap throw, returns null after the failure is logged.
     */
    public final Bitmap captureView(View view) {
        Bitmap bitmap = null;

        if (view != null) {
            try {
                bitmap = Bitmap.createBitmap(
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(bitmap);
                // draw renders the view and all its children, so the capture matches what is on
                // screen inside the container.
                view.draw(canvas);
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Rebuilds filterItems with 27 items in a fixed order; selectFilter positions and
     * initialFilterIndex refer to this order.
     */
    public void initFilters(DialogFragment fragment) {
        Context context = fragment.getContext();
        filterItems = new ArrayList<>();

        filterItems.add(new FirstFilterItem(context));
        filterItems.add(new SecondFilterItem(context));
        filterItems.add(new ThirdFilterItem(context));
        filterItems.add(new FourthFilterItem(context));
        filterItems.add(new FifthFilterItem(context));
        filterItems.add(new SixthFilterItem(context));
        filterItems.add(new SeventhFilterItem(context));
        filterItems.add(new EighthFilterItem(context));
        filterItems.add(new NinthFilterItem(context));
        filterItems.add(new TenthFilterItem(context));
        filterItems.add(new EleventhFilterItem(context));
        filterItems.add(new TwelfthFilterItem(context));
        filterItems.add(new ThirteenthFilterItem(context));
        filterItems.add(new FourteenthFilterItem(context));
        filterItems.add(new FifteenthFilterItem());
        filterItems.add(new SixteenthFilterItem(context));
        filterItems.add(new SeventeenthFilterItem(context));
        filterItems.add(new EighteenthFilterItem(context));
        filterItems.add(new NineteenthFilterItem(context));
        filterItems.add(new TwentiethFilterItem(context));
        filterItems.add(new TwentyFirstFilterItem(context));
        filterItems.add(new TwentySecondFilterItem(context));
        filterItems.add(new TwentyThirdFilterItem());
        filterItems.add(new TwentyFourthFilterItem(context));
        filterItems.add(new TwentyFifthFilterItem(context));
        filterItems.add(new TwentySixthFilterItem(context));
        filterItems.add(new TwentySeventhFilterItem(context));

        OnFilterSelectedListener listener = (OnFilterSelectedListener) fragment;
    }
        /**
         * Returns a new bitmap the size of base in which base's pixels keep only the coverage of
         * overlay. Under DST_IN the result alpha is base alpha times overlay alpha, and the color
         * comes from base.
         */
        public final Bitmap blendBitmaps(Bitmap base, Bitmap overlay) {
            Paint paint = new Paint();
            // Output always matches base's size, so an overlay of another size covers only its own
            // rectangle from the top-left corner.
            Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            // Vẽ ảnh base trước
            canvas.drawBitmap(base, 0, 0, paint);

            // Chuyển chế độ blend để giữ vùng chồng lên ảnh base
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Where overlay is transparent the base pixel is cleared; where overlay is at half
            // alpha, an opaque base pixel keeps its color at about half alpha.
            canvas.drawBitmap(overlay, 0, 0, paint);

            return result;
        }
}
