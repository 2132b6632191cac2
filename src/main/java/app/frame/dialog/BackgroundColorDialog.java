/*
 * Composes two images in one full-screen dialog and hands back a snapshot of the result through
 * SaveCallback. previewBitmap is shown in a movable zoom view, and originImageView holds a
 * backdrop that the user can filter, swap for a bundled or device picture, blur, or cover with a
 * flat color panel. The caller builds the dialog with the source bitmap, the activity and the
 * filter thumbnails, sets the callback and shows it; onCreateView then runs bindViews, which wires
 * every control, sizes the image layout to the screen and starts the first filter. Filters and
 * blur run in AsyncTasks and bundled backgrounds load through Glide, while currentBitmap stays the
 * base that each of them starts from. Saving checks the premium state, a one-time reward unlock
 * and the chosen background's index before it captures the layout.
 */
package app.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.photoeditor.collage.LightRay.imageTouch.ZoomImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.res.layout.ColorPickerDialog;
import app.dialog.RewardDialog;
import app.store.billing.util.PremiumUtils;
import app.editor.common.utils.ColorUtils;
import h.editor.collage.app.R;
import app.photo.editor.frame.model.BackgroundItem;
import h.editor.collage.app.filter.core.FilterListener;
import h.editor.collage.app.filter.core.BitmapScaler;
import h.editor.collage.app.filter.core.FilterAdapter;
import h.editor.collage.app.filter.picker.photo.FilterOptions;
import h.editor.collage.app.util.BlurUtils;
import app.photo.editor.common.asset.AssetNames;
import app.frame.adapter.BackgroundAdapter;
import app.frame.adapter.ColorAdapter;
import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.InterstitialAdManager;
import ads.manager.RewardAdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the listener for clicks, filter picks, background picks, list colors, picker
 * colors and reward dialog results, so every one of these paths reads and writes the same fields
 * below.
 */
public class BackgroundColorDialog extends DialogFragment implements FilterListener, View.OnClickListener, BackgroundAdapter.OnBackgroundClickListener
        , ColorAdapter.OnColorClickListener, ColorPickerDialog.ColorListener, RewardDialog.RewardDialogListener {
    public View rootView;
    public Context context;
    public AppCompatActivity activity;
    public RelativeLayout filterImageLayout;
    public ImageView backgroundTagIcon, colorTagIcon, filterTagIcon, blurTagIcon;
    public RelativeLayout colorListPanel;
    public RelativeLayout blurListPanel;
    public RelativeLayout backgroundListPanel, filterListPanel;
    public LinearLayout backgroundTab, filterTab, colorTab, blurTab;
    public TextView backgroundTagText, filterTagText, colorTagText, blurTagText;
    public RelativeLayout colorSetPanel;
    public RelativeLayout noneBackgroundButton, libColorButton, localBackgroundButton;
    public RecyclerView backgroundRecycler, filterRecycler;

    public RelativeLayout loadingView;
    public SeekBar blurSeekBar;
    public TextView blurValueText;
    public RecyclerView colorRecycler;
    public RelativeLayout noneColorButton;

    /**
     * Base image for filters and blur: it starts as sourceBitmap and is replaced only when a
     * bundled background loads, a device picture is applied, or none-background resets it.
     */
    public Bitmap currentBitmap;
    public ImageView originImageView;
    /**
     * Starting color for the custom picker; initColors sets it to the red resource and each picker
     * result overwrites it.
     */
    public int selectedColor;
    public SaveCallback saveCallback;
    public ImageView closeButton, saveButton;

    public BackgroundAdapter backgroundAdapter;
    public ColorAdapter colorAdapter;
    /**
     * Background items in display order, filter names first and then background names;
     * selectedFilterPosition indexes into this list.
     */
    public ArrayList<BackgroundItem> filterItems = new ArrayList<>();
    public ZoomImageView zoomImage;

    /**
     * Last seek bar value, raised to 2 when the thumb is released at 0 so that a blur still runs.
     */
    public int blurRadius = 0;
    public List<Bitmap> bitmapList;

    public ArrayList<String> colorHexList = new ArrayList<>();
    /**
     * Index of the last bundled background tapped; any value above 9 marks a choice that needs
     * premium or a reward before saving.
     */
    public int selectedFilterPosition;

    Matrix currentMatrix = new Matrix();
    Matrix saveMatrix = new Matrix();

    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Source image after the constructor's upscaling; none-background restores currentBitmap to
     * it, and the filter tab compares against its byte count.
     */
    public Bitmap sourceBitmap;
    public ImageView previewImageView;
    public Bitmap previewBitmap = null;
    /**
     * Read once in onCreateView. A later reward is seen through PremiumUtils.isRewardUnlocked().
     */
    public boolean isPremium;
    /**
     * Set by rewardListener when an ad grants a reward, and cleared only by a save that passes
     * through the paid-background branch.
     */
    public boolean rewardEarned = false;
    /**
     * Passed to zoomImage.setTypeMoveImage; it turns true once a background or color replaces the
     * plain source and false when the source is restored.
     */
    public boolean moveImageEnabled = false;

    /**
     * Used when the framework recreates the fragment; no bitmap is set on that path, so onCreate
     * dismisses it.
     */
    public BackgroundColorDialog() {
    }

    /**
     * Keeps the activity because sizing below and later screen-width lookups read display metrics
     * through it.
     */
    public BackgroundColorDialog(Bitmap bitmap, Context context1, AppCompatActivity appCompatActivity, List<Bitmap> stickerList, Bitmap mBitmap) {
        context = context1;
        activity = appCompatActivity;
        bitmapList = stickerList;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // Only a bitmap narrower than the screen is scaled, keeping its aspect: on a 1080 px
        // screen a 540x720 bitmap gets scale 2.0 and becomes 1080x1440, while a wider bitmap is
        // left as it is.
        if (bitmap.getWidth() < width) {
            float newScaleValue = getScaleForWidth(bitmap.getWidth()) ;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width), (int) (bitmap.getHeight() * newScaleValue), true);

        }
        sourceBitmap = bitmap;
        currentBitmap = sourceBitmap;
        previewBitmap = mBitmap;

    }

    /**
     * Fills the swatch list fresh on each call, so a second bindViews does not double it;
     * "#80CBC4" sits at positions 1 and 4, and both give the same color.
     */
    public final void initColors() {
        colorHexList.clear();
        selectedColor = context.getResources().getColor(R.color.red);
        colorHexList.add("#80DEEA");
        colorHexList.add("#80CBC4");
        colorHexList.add("#66BB6A");
        colorHexList.add("#009688");
        colorHexList.add("#80CBC4");
        colorHexList.add("#DCE775");
        colorHexList.add("#FFE082");
        colorHexList.add("#FFF9C4");
    }

    /**
     * Implemented by the caller; onSave receives the captured layout and onClose the close tap,
     * and the dialog does not dismiss itself on either.
     */
    public interface SaveCallback {
        void onSave(Bitmap bitmap);

        void onClose();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (sourceBitmap == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs before
        // inflation and binding.
        Objects.requireNonNull(this.getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A view inflated earlier is reused, but bindViews still runs again on it, re-wiring
        // listeners and restarting the first filter task.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_change_background_color, container, false);
        }
        bindViews(rootView);

        // Read after binding; onItemClick and the save handler also check
        // PremiumUtils.isRewardUnlocked(), so a reward earned later still counts.
        isPremium = PremiumUtils.isPremiumUser();


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the dialog window to the whole screen over black, after the fragment's own
            // layout would otherwise have set its size.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called with n = 3 each time the content view is created; how often an ad actually
        // appears is decided by InterstitialAdManager.
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
    }

    /**
     * Returns screen width divided by the given width, for example 1080 / 540 = 2.0, so
     * multiplying a height by it keeps the aspect ratio once the width matches the screen; a width
     * of 0 gives infinity.
     */
    public float getScaleForWidth(final int width) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels / (float) width;
    }

    /**
     * Builds RelativeLayout params with the requested size, centered in the parent; centerView
     * runs first and reads the view's current width and height, so its offsets come from the size
     * before this change.
     */
    public void resizeView(View view, int newWidth, int newHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        params.height = newHeight;
        params.width = newWidth;

        Log.e("widthAndHeight", newHeight + "           " + newWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // update margins to position the view centered
        centerView(view, newWidth, newHeight);

        view.setLayoutParams(params);
        view.invalidate();
    }

    public void setSaveCallback(SaveCallback saveCallback1) {
        saveCallback = saveCallback1;
    }

    /**
     * Half the spare space, truncated by the integer division before it is stored: parent 1081 and
     * child 900 give 181 / 2 = 90, and a child larger than the parent gives a negative value that
     * is clamped to 0.
     */
    public int centerOffset(int parentSize, int otherSize) {
        // Get centered pivot
        float centeredPivot = (parentSize - otherSize) / 2;

        // Don't allow negative pivot
        if (centeredPivot < 0) {
            centeredPivot = 0;
        }

        return (int) centeredPivot;
    }


    public void centerView(View view, int newWidth, int newHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());

        // Position the View so that it is always centered
        int centeredY = centerOffset(view.getHeight(), newHeight);
        int centeredX = centerOffset(view.getWidth(), newWidth);

        // update margins
        params.setMargins(centeredX, centeredY, centeredX, centeredY);
        view.setLayoutParams(params);
        view.invalidate();
    }


    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap; a view with zero
     * width or height makes Bitmap.createBitmap throw, so this only works after layout.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void setBitmapList(List<Bitmap> bitmapList1) {
        this.bitmapList = bitmapList1;
    }


    /**
     * Applies a named filter to currentBitmap off the main thread and shows the result in
     * originImageView without storing it in currentBitmap, so the next filter or blur starts again
     * from the unfiltered base.
     */
    public class LoadBitmapTask extends AsyncTask<String, Bitmap, Bitmap> {
        @Override
        public void onPreExecute() {
            // showLoading also blocks touches on the activity window until onPostExecute lifts the
            // block.
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            return BitmapScaler.applyFilter(currentBitmap, strings[0]);
        }

        @Override
        public void onPostExecute(Bitmap value) {
            originImageView.setImageBitmap(value);
            showLoading(false);
        }
    }

    /**
     * Wires every control and must run after previewBitmap, currentBitmap, sourceBitmap, activity
     * and bitmapList are set, since it reads them all directly; it also starts the first filter
     * and the delayed sizing pass.
     */
    public final void bindViews(View rootView) {

        previewImageView = rootView.findViewById(R.id.img_test_background_sp);
        previewImageView.setImageBitmap(previewBitmap);
        closeButton = rootView.findViewById(R.id.img_close_group);
        closeButton.setOnClickListener(this);
        saveButton = rootView.findViewById(R.id.img_save_group);
        saveButton.setOnClickListener(this);
        libColorButton = rootView.findViewById(R.id.rl_lib_color);
        libColorButton.setOnClickListener(this);
        noneColorButton = rootView.findViewById(R.id.rl_none_color);
        colorRecycler = rootView.findViewById(R.id.lv_color);

        LinearLayoutManager linearLayoutManagerColorRecycler = new LinearLayoutManager(context);
        linearLayoutManagerColorRecycler.setOrientation(RecyclerView.HORIZONTAL);
        colorRecycler.setLayoutManager(linearLayoutManagerColorRecycler);
        // The swatch list is filled before ColorAdapter is built on it.
        initColors();
        colorAdapter = new ColorAdapter(context, colorHexList);
        colorAdapter.setListener(this);
        noneColorButton.setOnClickListener(this);

        colorRecycler.setAdapter(colorAdapter);

        filterTagText = rootView.findViewById(R.id.tv_filter_tag);
        filterTagIcon = rootView.findViewById(R.id.img_filter_tag);

        colorListPanel = rootView.findViewById(R.id.rl_color_list);
        colorListPanel.setVisibility(View.GONE);
        colorTagText = rootView.findViewById(R.id.tv_color_tag);
        colorTagIcon = rootView.findViewById(R.id.img_color_tag);
        backgroundTagText = rootView.findViewById(R.id.tv_background_Tag);
        backgroundTagIcon = rootView.findViewById(R.id.img_background_tag);


        colorSetPanel = rootView.findViewById(R.id.rl_color_set);
        colorSetPanel.setBackgroundColor(Color.parseColor("#ffff4b4a"));
        colorSetPanel.setVisibility(View.GONE);

        noneBackgroundButton = rootView.findViewById(R.id.rl_none_background);
        noneBackgroundButton.setOnClickListener(this);
        localBackgroundButton = rootView.findViewById(R.id.rl_select_background_local);
        localBackgroundButton.setOnClickListener(this);
        filterListPanel = rootView.findViewById(R.id.rl_filter_list);
        filterListPanel.setVisibility(View.VISIBLE);
        backgroundListPanel = rootView.findViewById(R.id.rl_background_list);
        backgroundListPanel.setVisibility(View.GONE);

        backgroundTab = rootView.findViewById(R.id.ll_background);
        backgroundTab.setOnClickListener(this);
        filterTab = rootView.findViewById(R.id.ll_filter);
        filterTab.setOnClickListener(this);
        colorTab = rootView.findViewById(R.id.ll_color);
        colorTab.setOnClickListener(this);
        blurTab = rootView.findViewById(R.id.ll_blur);
        blurTab.setOnClickListener(this);

        filterImageLayout = rootView.findViewById(R.id.rl_filter_image);
        loadingView = rootView.findViewById(R.id.loadingView);
        originImageView = rootView.findViewById(R.id.img_origin);
        zoomImage = rootView.findViewById(R.id.img_people);
        zoomImage.setTypeMoveImage(moveImageEnabled);
        LinearLayoutManager llmFilter = new LinearLayoutManager(context);
        llmFilter.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager llmBackground = new LinearLayoutManager(context);
        llmBackground.setOrientation(RecyclerView.HORIZONTAL);

        filterRecycler = rootView.findViewById(R.id.lv_filter);

        RecyclerView.Adapter filterAdapter = new FilterAdapter(bitmapList, this, context, BitmapScaler.getFilterItems(), FilterAdapter.MODE_DEFAULT);
        filterRecycler.setAdapter(filterAdapter);
        // Starts on the item at index 1 of the filter list rather than index 0, so the backdrop is
        // filtered as soon as the dialog opens.
        new LoadBitmapTask().execute(BitmapScaler.getFilterItems().get(1).getFileName());
        filterRecycler.setLayoutManager(llmFilter);
        backgroundRecycler = rootView.findViewById(R.id.lv_background);
        backgroundRecycler.setLayoutManager(llmBackground);
        backgroundAdapter = new BackgroundAdapter(context, filterItems);
        backgroundAdapter.setOnItemClickListener(this);
        backgroundRecycler.setAdapter(backgroundAdapter);
        // Sets the unfiltered base right away; LoadBitmapTask replaces it once the first filter
        // finishes.
        originImageView.setImageBitmap(currentBitmap);

        setBitmapList(bitmapList);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int widthCurrentBitmap = sourceBitmap.getWidth();

        float newScaleValue = getScaleForWidth(widthCurrentBitmap);
        // Height the layout needs at full screen width: a 1080x1920 source on a 1080 px screen has
        // scale 1.0 and gives 1920, and the layout is then resized to 1080x1920.
        int newHeight = (int) (sourceBitmap.getHeight() * newScaleValue);

        resizeView(filterImageLayout, width, newHeight);
        if (previewBitmap != null) {
            zoomImage.setImageBitmap(previewBitmap, false);
            Log.e("sizeBitmapsdfa", previewBitmap.getWidth() + "          " + previewBitmap.getHeight() + "         " + sourceBitmap.getWidth() + "               " + sourceBitmap.getHeight());
            // The preview is stretched to exactly the layout size without filtering, so it lines
            // up with the backdrop; the createScaledBitmap call inside the width check repeats the
            // same arguments.
            Bitmap statusBitmap = Bitmap.createScaledBitmap(previewBitmap, width, newHeight, false);
            if (sourceBitmap.getWidth() < width) {


                statusBitmap = Bitmap.createScaledBitmap(previewBitmap, width, newHeight, false);
            }
            if (statusBitmap == null) {
                Log.e("statusBitmap", "null");
            } else {
                Log.e("asdfakdsjfg", statusBitmap.getWidth() + "      ");
                previewBitmap = statusBitmap;
                zoomImage.setImageBitmap(previewBitmap, false);
                Log.e("asdfakdsjfg", widthCurrentBitmap + "     " + newHeight + "                 ");
            }


        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs 500 ms later so that filterImageLayout has been laid out and getHeight() returns
        // the height the parent actually allowed rather than the one requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("asdfakdsjfg", widthCurrentBitmap + "     " + filterImageLayout.getWidth() + "                 ");
                // fit the image layout to its height for portrait images

                if (sourceBitmap.getWidth() < sourceBitmap.getHeight()) {

                    float newScaleValue = (float) filterImageLayout.getHeight() / sourceBitmap.getHeight();
                    int newWidth = (int) (sourceBitmap.getWidth() * newScaleValue);

                    Log.e("TAG", filterImageLayout.getHeight() + "  newScaleValue: " + newScaleValue + "    " + newWidth + "   " + newHeight);

                    resizeView(filterImageLayout, newWidth, filterImageLayout.getHeight());
                    //rescale preview image
                    if (previewBitmap != null) {

                        Bitmap statusBitmap = Bitmap.createScaledBitmap(previewBitmap, newWidth, filterImageLayout.getHeight(), false);
                        if (statusBitmap == null) {
                            Log.e("statusBitmap", "null");
                        } else {
                            Log.e("asdfakdsjfg", statusBitmap.getWidth() + "      ");
                            previewBitmap = statusBitmap;
                            zoomImage.setImageBitmap(previewBitmap, false);
                            Log.e("asdfakdsjfg", newWidth + "     " + newHeight);
                        }


                    }

                }

            }
        }, 500);
        // Hidden directly rather than through showLoading, so the touch block set by the first
        // LoadBitmapTask stays until that task finishes.
        loadingView.setVisibility(View.GONE);
        // Filled after BackgroundAdapter is created on the same list object.
        loadFilterItems();

        blurTagText = rootView.findViewById(R.id.tv_blur_tag);
        blurTagIcon = rootView.findViewById(R.id.img_blur_tag);
        blurListPanel = rootView.findViewById(R.id.rl_blur_list);
        blurListPanel.setVisibility(View.GONE);
        blurSeekBar = rootView.findViewById(R.id.sb_blur);
        blurValueText = rootView.findViewById(R.id.tv_blur_value);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Dragging only updates the label and radius; the blur itself runs once, when the
                // thumb is released.
                blurValueText.setText("" + progress);
                blurRadius = progress;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release at 0 still blurs, with radius 2, and leaves blurRadius at 2.
                if (blurRadius == 0) blurRadius = 2;
                new BlurBitmapTask(blurRadius).execute(currentBitmap);
            }
        });


    }

    /**
     * Blurs the field currentBitmap as read when the background work starts, and shows the result
     * without storing it, so successive blurs do not stack on each other.
     */
    public class BlurBitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {

        public int radius;

        public BlurBitmapTask(int myRadius) {
            radius = myRadius;
        }

        @Override
        public Bitmap doInBackground(Bitmap... strings) {

            Bitmap result = BlurUtils.blur(currentBitmap, 1.0f, radius);
            Log.e("dafdafe", radius + "             s");
            return result;
        }

        @Override
        public void onPreExecute() {
            // Shows the spinner directly instead of through showLoading, so touches on the
            // activity stay enabled during a blur.
            loadingView.setVisibility(View.VISIBLE);

            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            originImageView.setImageBitmap(bitmap);
            loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Each of the four tab methods tints its own label and icon with colorMainSelected, tints the
     * other three with colorMain, and shows exactly one of the four list panels while hiding the
     * rest.
     */
    public final void showColorTab() {
        colorTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMainSelected));
        colorTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);

        backgroundTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        backgroundTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        filterTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        filterTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        blurTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        blurTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);

        colorListPanel.setVisibility(View.VISIBLE);
        blurListPanel.setVisibility(View.GONE);
        backgroundListPanel.setVisibility(View.GONE);
        filterListPanel.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showColorTab, with the filter panel as the visible one.
     */
    public final void showFilterTab() {
        filterTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMainSelected));
        filterTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
        backgroundTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        backgroundTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        colorTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        colorTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        blurTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        blurTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);

        filterListPanel.setVisibility(View.VISIBLE);
        blurListPanel.setVisibility(View.GONE);
        backgroundListPanel.setVisibility(View.GONE);
        colorListPanel.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showColorTab, with the background panel as the visible one.
     */
    public final void showBackgroundTab() {
        backgroundTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMainSelected));
        backgroundTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);

        filterTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        filterTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        colorTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        colorTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        blurTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        blurTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);

        backgroundListPanel.setVisibility(View.VISIBLE);
        blurListPanel.setVisibility(View.GONE);
        filterListPanel.setVisibility(View.GONE);
        colorListPanel.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showColorTab, with the blur panel as the visible one.
     */
    public final void showBlurTab() {
        blurTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMainSelected));
        blurTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
        filterTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        filterTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        colorTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        colorTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        backgroundTagText.setTextColor(ColorUtils.getColor(context, R.attr.colorMain));
        backgroundTagIcon.setColorFilter(ColorUtils.getColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);

        blurListPanel.setVisibility(View.VISIBLE);
        backgroundListPanel.setVisibility(View.GONE);
        filterListPanel.setVisibility(View.GONE);
        colorListPanel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id; every clickable control registered in bindViews ends up here.
        int id = view.getId();
        if (id == R.id.ll_blur) {
            showBlurTab();
        } else if (id == R.id.ll_background) {
            showBackgroundTab();
        } else if (id == R.id.ll_color) {
            Log.e("ahlksdjfh", previewBitmap.getWidth() + "            " + zoomImage.getWidth() + "          " + originImageView.getWidth());
            showColorTab();
        } else if (id == R.id.ll_filter) {
            // An equal byte count with the source and no color panel showing is taken to mean the
            // backdrop is still the plain source, so the preview is reset in the zoom view and
            // moving is turned off; any other state turns moving on.
            if (((BitmapDrawable) originImageView.getDrawable()).getBitmap().getByteCount() == sourceBitmap.getByteCount() && colorSetPanel.getVisibility() == View.GONE) {
                Log.e("adfuhaf", "adfadf");
                zoomImage.setImageBitmap(previewBitmap, true);
                moveImageEnabled = false;

            } else moveImageEnabled = true;
            zoomImage.setTypeMoveImage(moveImageEnabled);


            showFilterTab();
        } else if (id == R.id.rl_none_background) {
            // Returns the backdrop to the source: moving is disabled, the preview is reset, and
            // currentBitmap goes back to sourceBitmap, so later filters and blurs start from the
            // original.
            moveImageEnabled = false;
            zoomImage.setTypeMoveImage(moveImageEnabled);
            currentBitmap = sourceBitmap;
            zoomImage.setImageBitmap(previewBitmap, true);
            originImageView.setImageBitmap(currentBitmap);
        } else if (id == R.id.rl_none_color) {
            // Uses the same byte-count test as the filter tab, without the color-panel condition,
            // because the color panel is hidden right after.
            if (((BitmapDrawable) originImageView.getDrawable()).getBitmap().getByteCount() == sourceBitmap.getByteCount()) {
                Log.e("adfuhaf", "adfadf");
                zoomImage.setImageBitmap(previewBitmap, true);
                moveImageEnabled = false;
                zoomImage.invalidate();
            } else moveImageEnabled = true;
            colorSetPanel.setVisibility(View.GONE);

            zoomImage.setTypeMoveImage(moveImageEnabled);
        } else if (id == R.id.rl_lib_color) {
            showColorPicker();
        } else if (id == R.id.rl_select_background_local) {
            // Opens the photo picker against the hosting activity with single selection and no
            // camera, using request code 233.
            int requestCode = 233;
            FilterOptions.FilterOptionsBuilder filterOptions = FilterOptions.builder();
            filterOptions.setMode(1);
            filterOptions.setMultiSelect(false);

            filterOptions.setShowCamera(false);
            filterOptions.openPicker(activity, requestCode, 0x8f);
        } else if (id == R.id.img_close_group) {
            if (saveCallback != null) {
                saveCallback.onClose();
            }
        } else if (id == R.id.img_save_group) {

            if (saveCallback != null) {
                // Checks in order: premium or a pending reward unlock saves at once and clears the
                // unlock; otherwise a background index above 9 saves only if rewardEarned is set,
                // clearing it, and shows the reward dialog if not; any other index saves freely.
                if (isPremium || PremiumUtils.isRewardUnlocked()) {
                    PremiumUtils.setRewardUnlocked(false);
                    saveCallback.onSave(captureView(filterImageLayout));
                } else if (selectedFilterPosition > 9) {//require pay
                    if (rewardEarned) {
                        rewardEarned = false;
                        saveCallback.onSave(captureView(filterImageLayout));
                    } else {
                        showRewardDialog();
                    }
                } else {
                    saveCallback.onSave(captureView(filterImageLayout));
                }

            }
        }
    }

    public final void showColorPicker() {
        // Opens at the last chosen color, with alpha enabled, and reports back through
        // onColorSelected.
        ColorPickerDialog builder = new ColorPickerDialog(context, selectedColor, "COLOR");
        builder.setAlphaEnabled(true);
        builder.setColorListener(this);
        builder.show();
    }

    @Override
    public void onColorSelected(int color) {
        // Covers the backdrop with the picked color and keeps it as the starting color for the
        // next picker.
        selectedColor = color;
        colorSetPanel.setVisibility(View.VISIBLE);
        colorSetPanel.setBackgroundColor(color);
    }

    @Override
    public void onFilterSelected(String name) {
        // Hides any color cover so the filtered backdrop is visible, then filters currentBitmap in
        // the background.
        colorSetPanel.setVisibility(View.GONE);
        new LoadBitmapTask().execute(name);
    }

    @Override
    public void onColorClick(int position) {
        moveImageEnabled = true;
        zoomImage.setTypeMoveImage(true);
        // The chosen background's position stays, so a paid background still asks for a reward.
        colorSetPanel.setVisibility(View.VISIBLE);
        // Color comes from colorHexList at the tapped position, so the adapter's positions must
        // match that list's order.
        colorSetPanel.setBackgroundColor(Color.parseColor(colorHexList.get(position)));
    }

    @Override
    public void onItemClick(int position) {

        moveImageEnabled = true;
        zoomImage.setTypeMoveImage(moveImageEnabled);
        // Stored before the load starts, so the paid check below and a later save see the new
        // index even if the image fails to load.
        selectedFilterPosition = position;
        colorSetPanel.setVisibility(View.GONE);
        showLoading(true);
        // Loads the asset named by the item; only a successful load replaces currentBitmap, while
        // a failure just hides the spinner and leaves the old backdrop.
        Glide.with(this).asBitmap().load(AssetNames.getAssetUrl(filterItems.get(position).getFileName())).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                currentBitmap = bitmap;
                originImageView.setImageBitmap(bitmap);
                showLoading(false);
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                super.onLoadFailed(placeholder);
                showLoading(false);
            }
        });

        // Shows the crown icon only when a paid background, index above 9, is chosen with no
        // premium, no reward unlock and no earned reward; for example index 12 with none of these
        // shows the crown, and index 3 shows the check.
        if (isPremium || PremiumUtils.isRewardUnlocked()) saveButton.setImageResource(R.drawable.yes);
        else if (selectedFilterPosition > 9) {//require pay
            if (rewardEarned) {
                saveButton.setImageResource(R.drawable.yes);
            } else saveButton.setImageResource(R.drawable.ic_crown_row);
        } else saveButton.setImageResource(R.drawable.yes);
    }


    /**
     * Replaces the backdrop base with an outside bitmap, hiding any color cover; it leaves
     * selectedFilterPosition and the move mode unchanged.
     */
    public void applyBitmap(Bitmap mBitmap) {
        currentBitmap = mBitmap;
        colorSetPanel.setVisibility(View.GONE);
        Glide.with(context).load(mBitmap).into(originImageView);
    }

    public final void loadFilterItems() {
        // Cleared first so that repeated calls rebuild the list instead of growing it; every item
        // gets empty strings and type 2, and a position below filterNames.length maps to a filter
        // name.
        filterItems.clear();
        for (int i = 0; i < AssetNames.filterNames.length; i++) {
            filterItems.add(new BackgroundItem("", "", AssetNames.filterNames[i], 2));
        }
        for (int i = 0; i < AssetNames.backgroundNames.length; i++) {
            filterItems.add(new BackgroundItem("", "", AssetNames.backgroundNames[i], 2));
        }
    }

    @Override
    public void onDetach() {
        // A load that ends after the dialog has closed no longer reaches the window, so its block
        // on touches is lifted here.
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onDetach();
    }

    public void showLoading(boolean isShow) {
        // Returns early until bindViews has found the spinner; the catch covers a missing activity
        // once the fragment is detached.
        if (loadingView == null) return;
        try {
            if (isShow) {
                // While loading, touches on the whole activity window are blocked, and each show
                // needs a matching hide to lift the block.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                loadingView.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public final void showRewardDialog() {
        // Shown on the activity's fragment manager, with this dialog receiving the answer through
        // onRewarded.
        RewardDialog dialog = new RewardDialog(getActivity());
        dialog.setListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    @Override
    public void onRewarded(boolean isOk) {
        // Either branch passes rewardListener, so the reward state is set only when the ad manager
        // reports that the user earned the reward.
        if (isOk) {
            RewardAdManager.getInstance().showInterstitialAd(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(getActivity(), rewardListener);
        }
    }

    /**
     * Sets both rewardEarned and the shared reward unlock, so the next save goes through the first
     * save branch, which clears the unlock but leaves rewardEarned set.
     */
    public OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            rewardEarned = true;
            Bundle bundle = null;
            // getActivity() is read when the reward arrives, not when the field is initialized,
            // and the event is logged with no parameters.
            FirebaseAnalytics.getInstance(getActivity()).logEvent(AnalyticsEvents.REWARD_EARNED, bundle);
            PremiumUtils.setRewardUnlocked(true);
        }
    };

}
