/*
 * Lets the user pick one photo, cuts the person out of it with an image-segmentation analyzer,
 * places that cut-out over a destination background chosen from per-destination asset lists, and
 * saves the composed square as an image. Control runs from onCreate, which opens the picker,
 * through onActivityResult, checkPeople, segmentForeground and SeparateForegroundTask. On success,
 * that task fills themeList, draws the first background and moves the pager to the requested
 * destination. Later taps on the content strip, on the page lists, or moves of the alpha seek bar
 * rebuild parentLayout through setImageSpiral, reading the shared position fields and
 * sourceBitmap. Saving captures parentLayout in SaveImageTask and hands the file path to the share
 * screen, while a static context and a static analyzer are shared across instances and released in
 * onDestroy.
 */
package com.obravia.libtravel.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.libtravel.adapter.RecyclerTravelTabLayout;
import com.obravia.libtravel.customview.ImageTouchView;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.editor.analyze.segmentation.ImageProcessor;
import app.editor.analyze.segmentation.SegmentationProcessor;
import app.dialog.PortraitDialog;
import app.dialog.RewardDialog;
import app.dialog.SaveDialog;
import app.store.billing.util.PremiumUtils;
import app.editor.shared.asset.travel.AssetNames;
import app.editor.shared.asset.travel.AssetPaths;
import app.editor.shared.util.image.ImageSaver;
import app.editor.shared.util.image.SegmentUtils;
import app.editor.shared.util.photo.picker.ui.PhotoPicker;
import app.editor.shared.util.photo.picker.ui.utils.PermissionsUtils;
import app.editor.travel.R;
import app.travel.adapter.PosterAdapter;
import app.editor.travel.adapter.TravelAdapter;
import app.travel.adapter.TravelTabAdapter;
import app.editor.travel.adapter.listener.ActionListener;
import app.travel.adapter.listener.ItemClickListener;
import app.travel.keys.PositionKeys;
import app.travel.model.Theme;
import app.editor.travel.model.TravelItem;
import app.travel.data.TravelBackground;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements five callback interfaces, so item clicks, tab changes, dialog choices and selection
 * callbacks from the adapters all land on this instance and update its shared position fields.
 * Lint warnings for static field leaks and for touch handling without click handling are
 * suppressed for the whole class.
 */
@SuppressLint({"StaticFieldLeak", "ClickableViewAccessibility"})
public class EditTravelMainActivity extends AppCompatActivity implements ItemClickListener, ActionListener, RewardDialog.RewardDialogListener, TravelTabAdapter.OnTabSelectedListener, SaveDialog.SaveDialogListener {
    // Set to this activity in onCreate and used as the Context for adapters, Glide loads and the
    // views built in setImageSpiral. onDestroy swaps it for the application context so the static
    // field stops pointing at a finished activity. Being static, a second editor instance
    // overwrites it.
    public static Context appContext;
    // Holds at most one analyzer at a time. segmentForeground stops and replaces the previous one
    // before each run, and the reference is reset to null once stopped, so a later run builds a
    // new one.
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    // Backgrounds of the destination chosen in the group strip. The content strip's adapter is
    // built on this list, so setDataFromOtherScreen clears and refills it in place and then
    // notifies that adapter instead of assigning a new list. It is also the list a redraw reads
    // while useMainList is true.
    public final ArrayList<Theme> themeList = new ArrayList<>();
    // One entry per destination, in the same order as the switch cases of getThemeBackgrounds. Its
    // size is the pager's page count, and a page index is later used as a TravelBackground
    // ordinal, so the order here must match the enum's declaration order.
    public final ArrayList<TravelItem> travelList = new ArrayList<>();
    // Points at the RecyclerView of the most recently instantiated pager page, which need not be
    // the page on screen, because instantiateItem overwrites it for every page it builds.
    public RecyclerView pagerRecycler;
    public LinearLayoutManager pagerLayoutManager;
    // Refers to the same object as segmentationHelper; checkPeople calls process through this
    // reference.
    public ImageProcessor cutoutHelper;
    public PortraitDialog progressDialog;
    public SegmentationProcessor segmentationHelper;
    public Bitmap savedBitmap;
    public ImageView checkPeopleView;
    public ViewPager pagerView;
    public GraphicOverlay graphicOverlay;
    // Rebuilt on every checkPeople call and passed on unchanged to segmentForeground through the
    // processor's result listener.
    public MLImageSegmentationSetting segmentationSetting;
    // Chooses the list a redraw reads. When true, it reads themeList at mPositionContent; when
    // false, it reads getThemeBackgrounds(mPositionGroup) at mPositionSelected. The content
    // strip's listener sets it to true and onItemClick sets it to false.
    public boolean useMainList = true;
    // Index of the item last tapped in a pager page's list, looked up in the list of the group
    // held in mPositionGroup.
    public int mPositionSelected;
    // Index within themeList. It starts from the launching intent's extra, 0 when absent, and then
    // follows taps on the content strip.
    public int mPositionContent;
    // Last tab reported by onTabSelected. It stays 0 until a tab is selected, so page-item taps
    // before that look up the first destination's list.
    public int mPositionGroup;
    // Destination index from the launching intent, 0 when absent. It is used once the cut-out is
    // ready, to fill themeList and to move the pager.
    public int mPositionTitle;
    // Square composition area. setImageSpiral fills it with two children, background first and
    // cut-out second, and SaveImageTask captures it as the saved image.
    public RelativeLayout parentLayout;
    public RecyclerView spiralGroupRecycler;
    public RecyclerView spiralContentRecycler;
    public PosterAdapter contentAdapter;
    public TravelTabAdapter tabAdapter;
    public SeekBar alphaSeekBar;
    public RelativeLayout loadingView;
    public ImageView closeGroupImage;
    public ViewFlipper viewFlipper;
    public ImageView saveGroupImage;
    public Button saveButton;
    // Screen height in pixels, stored by SeparateForegroundTask alongside the width.
    public int mScreenHeight;
    // Processed cut-out from SeparateForegroundTask, null until that task succeeds. applyAlpha
    // draws from it each time, so the stored bitmap keeps full opacity while only the previews
    // change.
    public Bitmap sourceBitmap;
    // Screen width in pixels, 0 until SeparateForegroundTask succeeds. It sets both sides of
    // parentLayout and is passed for both sizes of each ImageTouchView.
    public int mScreenWidth;

    // These static forwarders give the pager adapter, the listeners and the inner tasks one way to
    // reach instance state. Each one reads a field, writes a field, or delegates to an instance
    // method, and the setters return the value they store.
    public static ArrayList getThemeBackgroundsFor(EditTravelMainActivity activity, int position) {
        return activity.getThemeBackgrounds(position);
    }

    public static Bitmap captureView(EditTravelMainActivity activity, android.view.View view) {
        return activity.captureScreenshot(view);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Bitmap setSavedBitmap(EditTravelMainActivity activity, Bitmap savedBitmap) {
        activity.savedBitmap = savedBitmap;
        return savedBitmap;
    }

    public static RecyclerView getPagerRecycler(EditTravelMainActivity activity) {
        return activity.pagerRecycler;
    }

    public static Bitmap setSourceBitmap(EditTravelMainActivity activity, Bitmap sourceBitmap) {
        activity.sourceBitmap = sourceBitmap;
        return sourceBitmap;
    }

    public static Bitmap getSourceBitmap(EditTravelMainActivity activity) {
        return activity.sourceBitmap;
    }

    public static RelativeLayout getParentLayout(EditTravelMainActivity activity) {
        return activity.parentLayout;
    }

    public static PortraitDialog getProgressDialog(EditTravelMainActivity activity) {
        return activity.progressDialog;
    }

    public static int setScreenWidth(EditTravelMainActivity activity, int screenWidth) {
        activity.mScreenWidth = screenWidth;
        return screenWidth;
    }

    public static int setScreenHeight(EditTravelMainActivity activity, int screenHeight) {
        activity.mScreenHeight = screenHeight;
        return screenHeight;
    }

    public static void checkPeople(EditTravelMainActivity activity, Bitmap bitmap) {
        activity.checkPeople(bitmap);
    }

    public static void refreshTheme(EditTravelMainActivity activity, int position) {
        activity.setDataFromOtherScreen(position);
    }

    public static ArrayList getTravelList(EditTravelMainActivity activity) {
        return activity.travelList;
    }

    public static int getScreenWidth(EditTravelMainActivity activity) {
        return activity.mScreenWidth;
    }

    public static int getTitlePosition(EditTravelMainActivity activity) {
        return activity.mPositionTitle;
    }

    public static ViewPager getViewPager(EditTravelMainActivity activity) {
        return activity.pagerView;
    }

    public static int getContentPosition(EditTravelMainActivity activity) {
        return activity.mPositionContent;
    }

    public static RecyclerView setPagerRecycler(EditTravelMainActivity activity, RecyclerView pagerRecycler) {
        activity.pagerRecycler = pagerRecycler;
        return pagerRecycler;
    }

    public static void changeBackground(EditTravelMainActivity activity, int position) {
        activity.changeBackground(position);
    }

    // Delegates to segmentForeground. The SegmentationProcessor result listener set in checkPeople
    // calls it.
    public static void segmentPeople(EditTravelMainActivity activity, Bitmap bitmap, MLImageSegmentationSetting setting) {
        activity.segmentForeground(bitmap, setting);
    }

    // Redraws the composition with themeList's background at position over sourceBitmap.
    // removeAllViews comes first because setImageSpiral appends two new children on each call;
    // without it, the layers would pile up. An index beyond themeList throws
    // IndexOutOfBoundsException, which is why SeparateForegroundTask fills the list before calling
    // this.
    public final void changeBackground(int position) {
        Log.d("EditTravel", "changeBackground:  position " + position);
        parentLayout.setDrawingCacheEnabled(true);
        parentLayout.removeAllViews();
        setImageSpiral(themeList.get(position).getLink(), sourceBitmap);
        parentLayout.setDrawingCacheEnabled(false);
    }

    // Same redraw as changeBackground, but the background comes from the current tab group's list
    // (mPositionGroup) at the tapped index. getThemeBackgrounds rebuilds that list on each call.
    public final void changeBackgroundFromList(int position) {
        Log.d("EditTravel", "changeBackgroundClickFromList:  position " + position);
        Log.d("EditTravel", "changeBackgroundClickFromList:  mPositionGroup " + mPositionGroup);
        parentLayout.setDrawingCacheEnabled(true);
        parentLayout.removeAllViews();
        setImageSpiral(getThemeBackgrounds(mPositionGroup).get(position).getLink(), sourceBitmap);
        parentLayout.setDrawingCacheEnabled(false);
    }

    // Returns a new list for the destination whose TravelBackground ordinal is type, with fresh
    // Theme objects built by buildThemeList on every call. A type outside the enum's range throws
    // ArrayIndexOutOfBoundsException, and an enum constant with no case yields an empty list. For
    // example, if the enum is declared in case order, type 2 selects the AUSTRIA names.
    public final ArrayList<Theme> getThemeBackgrounds(int type) {
        ArrayList<Theme> arrThemeNew = new ArrayList<>();
        switch (TravelBackground.values()[type]) {
            case TRAVELBACKGROUND_ARGENTINA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.ARGENTINA));
                break;
            }
            case TRAVELBACKGROUND_AUSTRALIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.AUSTRALIA));
                break;
            }
            case TRAVELBACKGROUND_AUSTRIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.AUSTRIA));
                break;
            }
            case TRAVELBACKGROUND_BAGAN: {
                arrThemeNew.addAll(buildThemeList(AssetNames.BAGAN));
                break;
            }
            case TRAVELBACKGROUND_BELGIUM: {
                arrThemeNew.addAll(buildThemeList(AssetNames.BELGIUM));
                break;
            }
            case TRAVELBACKGROUND_BORABORA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.BORA_BORA));
                break;
            }
            case TRAVELBACKGROUND_CAPPADOCIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.CAPPADOCIA));
                break;
            }
            case TRAVELBACKGROUND_CHILE: {
                arrThemeNew.addAll(buildThemeList(AssetNames.CHILE));
                break;
            }
            case TRAVELBACKGROUND_CHINA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.CHINA));
                break;
            }
            case TRAVELBACKGROUND_COLOMBIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.COLOMBIA));
                break;
            }
            case TRAVELBACKGROUND_DUBAI: {
                arrThemeNew.addAll(buildThemeList(AssetNames.DUBAI));
                break;
            }
            case TRAVELBACKGROUND_EGYPT: {
                arrThemeNew.addAll(buildThemeList(AssetNames.EGYPT));
                break;
            }
            case TRAVELBACKGROUND_ENGLAND: {
                arrThemeNew.addAll(buildThemeList(AssetNames.ENGLAND));
                break;
            }
            case TRAVELBACKGROUND_FRANCE: {
                arrThemeNew.addAll(buildThemeList(AssetNames.FRANCE));
                break;
            }
            case TRAVELBACKGROUND_GERMANY: {
                arrThemeNew.addAll(buildThemeList(AssetNames.GERMANY));
                break;
            }
            case TRAVELBACKGROUND_GREECE: {
                arrThemeNew.addAll(buildThemeList(AssetNames.GREECE));
                break;
            }
            case TRAVELBACKGROUND_HOLLAND: {
                arrThemeNew.addAll(buildThemeList(AssetNames.HOLLAND));
                break;
            }
            case TRAVELBACKGROUND_HUNGARY: {
                arrThemeNew.addAll(buildThemeList(AssetNames.HUNGARY));
                break;
            }
            case TRAVELBACKGROUND_INDIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.INDIA));
                break;
            }
            case TRAVELBACKGROUND_IRAN: {
                arrThemeNew.addAll(buildThemeList(AssetNames.IRAN));
                break;
            }
            case TRAVELBACKGROUND_ISRAEL: {
                arrThemeNew.addAll(buildThemeList(AssetNames.ISRAEL));
                break;
            }
            case TRAVELBACKGROUND_ITALY: {
                arrThemeNew.addAll(buildThemeList(AssetNames.ITALY));
                break;
            }
            case TRAVELBACKGROUND_JAPAN: {
                arrThemeNew.addAll(buildThemeList(AssetNames.JAPAN));
                break;
            }
            case TRAVELBACKGROUND_KOREA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.KOREA));
                break;
            }
            case TRAVELBACKGROUND_LAOS: {
                arrThemeNew.addAll(buildThemeList(AssetNames.LAOS));
                break;
            }
            case TRAVELBACKGROUND_LUXEMBOURG: {
                arrThemeNew.addAll(buildThemeList(AssetNames.LUXEMBOURG));
                break;
            }
            case TRAVELBACKGROUND_MALAYSIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.MALAYSIA));
                break;
            }
            case TRAVELBACKGROUND_MAURITIUS: {
                arrThemeNew.addAll(buildThemeList(AssetNames.MAURITIUS));
                break;
            }
            case TRAVELBACKGROUND_MEXICO: {
                arrThemeNew.addAll(buildThemeList(AssetNames.MEXICO));
                break;
            }
            case TRAVELBACKGROUND_NAMIB: {
                arrThemeNew.addAll(buildThemeList(AssetNames.NAMIB));
                break;
            }
            case TRAVELBACKGROUND_PANAMA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.PANAMA));
                break;
            }
            case TRAVELBACKGROUND_RUSSIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.RUSSIA));
                break;
            }
            case TRAVELBACKGROUND_SINGAPORE: {
                arrThemeNew.addAll(buildThemeList(AssetNames.SINGAPORE));
                break;
            }
            case TRAVELBACKGROUND_SPAIN: {
                arrThemeNew.addAll(buildThemeList(AssetNames.SPAIN));
                break;
            }
            case TRAVELBACKGROUND_SWEDEN: {
                arrThemeNew.addAll(buildThemeList(AssetNames.SWEDEN));
                break;
            }
            case TRAVELBACKGROUND_THAILAND: {
                arrThemeNew.addAll(buildThemeList(AssetNames.THAILAND));
                break;
            }
            case TRAVELBACKGROUND_TUNISIA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.TUNISIA));
                break;
            }
            case TRAVELBACKGROUND_USA: {
                arrThemeNew.addAll(buildThemeList(AssetNames.USA));
                break;
            }
            case TRAVELBACKGROUND_VIETNAM: {
                arrThemeNew.addAll(buildThemeList(AssetNames.VIETNAM));
                break;
            }
        }

        return arrThemeNew;
    }

    // Handles the picker's reply. Any result carrying an Intent is processed regardless of request
    // or result code, while a null Intent closes the editor because there is no photo to work on.
    // Glide decodes the path extra in the background and delivers the bitmap to onResourceReady.
    // An Intent without that extra leaves the screen open with nothing loaded.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {
                if (data.getStringExtra("SELECTED_PHOTOS_TRAVEL") != null) {
                    Glide.with(this).asBitmap().load(data.getStringExtra("SELECTED_PHOTOS_TRAVEL")).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // checkPeople shows the progress dialog and starts person detection;
                            // savedBitmap then keeps the photo as Glide decoded it.
                            checkPeople(resource);
                            setSavedBitmap(EditTravelMainActivity.this, resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            // Exceptions here are only logged, so the editor stays open after such a failure.
            e.printStackTrace();
        }
    }

    // Sets up the whole screen and then waits. The picker is started first, and nothing is
    // composed until its result comes back through onActivityResult. bindViews must run before
    // setupSaveButton and before the recycler setup, because those read the fields it assigns.
    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_travel);
        // Assigned before any adapter or view below uses appContext.
        appContext = this;
        // Configures the picker for one photo, with no camera and no preview; the chosen path
        // returns in onActivityResult.
        PhotoPicker.Builder pickerBuilder = PhotoPicker.builder();
        pickerBuilder.setPhotoCount(1);
        pickerBuilder.setShowCamera(false);
        pickerBuilder.setPreviewEnabled(false);
        pickerBuilder.start(this, 233, 38);
        progressDialog = new PortraitDialog(this);
        checkPeopleView = (ImageView) findViewById(R.id.img_check_people);
        graphicOverlay = (GraphicOverlay) findViewById(R.id.previewOverlay2);
        pagerView = findViewById(R.id.viewpaper_pic_layer);
        this.findViewById(R.id.back_colage).setOnClickListener(view -> {
            finish();
        });
        int mode = this.getResources().getConfiguration().orientation;

        bindViews();
        setupSaveButton();
        initTravelList();

        // Group strip of destinations, built on travelList. The adapter reports its taps to this
        // activity through the listener set here.
        TravelAdapter travelAdapter = new TravelAdapter(travelList, appContext);
        spiralGroupRecycler.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        spiralGroupRecycler.setAdapter(travelAdapter);
        travelAdapter.setListener(this);
        // Moves the flipper off its first child at start. closeGroupImage and saveGroupImage step
        // it back with showPrevious.
        viewFlipper.showNext();

        contentAdapter = new PosterAdapter(themeList, appContext);
        spiralContentRecycler.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        spiralContentRecycler.setAdapter(contentAdapter);
        // A tap in the content strip switches redraws to themeList and records the index, so
        // applyAlpha can repeat the same background later.
        contentAdapter.setListener(position -> {
            useMainList = true;
            mPositionContent = position;
            changeBackground(position);
        });
        PremiumUtils.init();

        // Both positions default to 0 when the launching intent lacks them. They only take effect
        // after segmentation succeeds.
        mPositionTitle = getIntent().getIntExtra(PositionKeys.positionTitle, 0);
        mPositionContent = getIntent().getIntExtra(PositionKeys.positionContent, 0);
        // One page per travelList entry. Each page hosts its own horizontal list of that
        // destination's backgrounds, and its items report to onItemClick.
        pagerView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getTravelList(EditTravelMainActivity.this).size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view.equals(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LayoutInflater inflater = LayoutInflater.from(getBaseContext());
                @SuppressLint("InflateParams")
                View layout = inflater.inflate(R.layout.travel_edit_items, null, false);

                // Overwrites the shared pagerRecycler with this page's list. ViewPager builds
                // neighbouring pages ahead of time, so the field ends up at whichever page was
                // built last.
                setPagerRecycler(EditTravelMainActivity.this, (RecyclerView) layout.findViewById(R.id.rv));
                getPagerRecycler(EditTravelMainActivity.this).setHasFixedSize(true);
                pagerLayoutManager = new LinearLayoutManager(EditTravelMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                getPagerRecycler(EditTravelMainActivity.this).setLayoutManager(pagerLayoutManager);

                // The launching Intent is present, so this branch runs for every page built.
                // Removing the extras does not reset mPositionContent, so each new page scrolls
                // its list to that same index.
                if (getIntent() != null) {
                    getPagerRecycler(EditTravelMainActivity.this).scrollToPosition(getContentPosition(EditTravelMainActivity.this));
                    getIntent().removeExtra(PositionKeys.positionTitle);
                    getIntent().removeExtra(PositionKeys.positionContent);
                }
                // Each page gets a freshly built list from getThemeBackgroundsFor, with this
                // activity passed as the item click listener.
                getPagerRecycler(EditTravelMainActivity.this).setAdapter(new PosterAdapter(getThemeBackgroundsFor(EditTravelMainActivity.this, position), getAppContext(), EditTravelMainActivity.this));
                container.addView(layout);
                return layout;
            }

            // Detaches the layout that instantiateItem added and returned, which is the object
            // isViewFromObject compares by equality.
            @Override
            public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
                ((ViewPager) container).removeView((View) object);
            }
        });

        // The tab strip follows pagerView. Its selection callback updates mPositionGroup, which
        // onItemClick and applyAlpha use to pick the list.
        RecyclerTravelTabLayout recyclerTabLayout = findViewById(R.id.recycler_tab_layout_live_sticker);
        tabAdapter = new TravelTabAdapter(pagerView, getApplicationContext());
        recyclerTabLayout.setUpWithAdapter(tabAdapter);
        tabAdapter.setListener(this);
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Each progress change, whether from the user or from code, redraws the whole composition
        // with the new opacity.
        alphaSeekBar = findViewById(R.id.sb_alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyAlpha(getSourceBitmap(EditTravelMainActivity.this), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // A newer editor may already hold the shared fields; only the current one releases them.
        if (appContext == this) {
            // Stopping here keeps the static analyzer from outliving the screen; the next
            // segmentForeground call creates a new one.
            stopSegmentationAnalyzer();
            appContext = getApplicationContext();
        }
        super.onDestroy();
    }

    // Failures from stop are logged and ignored, and the reference is cleared either way, so the
    // next run starts from a new analyzer.
    private static void stopSegmentationAnalyzer() {
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            segmentationAnalyzer = null;
        }
    }

    // Refills themeList with the chosen destination's backgrounds and notifies the content strip's
    // adapter. Each case clears the list first, so repeated calls replace the contents rather than
    // append to them. type follows the same ordinal rules as getThemeBackgrounds, and a constant
    // with no case leaves themeList unchanged.
    public final void setDataFromOtherScreen(int type) {
        switch (TravelBackground.values()[type]) {
            case TRAVELBACKGROUND_ARGENTINA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.ARGENTINA));
                Log.d("EditTravel", "setDataFromOtherScreen: mTravelContainModelList " + themeList.size());
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_AUSTRALIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.AUSTRALIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_AUSTRIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.AUSTRIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_BAGAN: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.BAGAN));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_BELGIUM: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.BELGIUM));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_BORABORA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.BORA_BORA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_CAPPADOCIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.CAPPADOCIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_CHILE: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.CHILE));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_CHINA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.CHINA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_COLOMBIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.COLOMBIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_DUBAI: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.DUBAI));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_EGYPT: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.EGYPT));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_ENGLAND: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.ENGLAND));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_FRANCE: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.FRANCE));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_GERMANY: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.GERMANY));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_GREECE: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.GREECE));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_HOLLAND: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.HOLLAND));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_HUNGARY: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.HUNGARY));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_INDIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.INDIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_IRAN: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.IRAN));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_ISRAEL: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.ISRAEL));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_ITALY: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.ITALY));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_JAPAN: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.JAPAN));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_KOREA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.KOREA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_LAOS: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.LAOS));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_LUXEMBOURG: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.LUXEMBOURG));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_MALAYSIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.MALAYSIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_MAURITIUS: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.MAURITIUS));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_MEXICO: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.MEXICO));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_NAMIB: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.NAMIB));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_PANAMA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.PANAMA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_RUSSIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.RUSSIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_SINGAPORE: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.SINGAPORE));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_SPAIN: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.SPAIN));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_SWEDEN: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.SWEDEN));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_THAILAND: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.THAILAND));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_TUNISIA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.TUNISIA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_USA: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.USA));
                contentAdapter.notifyDataSetChanged();
                break;
            }
            case TRAVELBACKGROUND_VIETNAM: {
                themeList.clear();
                themeList.addAll(buildThemeList(AssetNames.VIETNAM));
                contentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    // Starts person detection on the picked photo. The progress dialog shown here is dismissed
    // later, either by a failure path in segmentForeground or by SeparateForegroundTask.
    // SegmentationProcessor is given checkPeopleView and graphicOverlay, and its result listener
    // ignores the result bitmap and hands the picked photo and this call's setting to
    // segmentForeground.
    public final void checkPeople(Bitmap bitmap) {
        progressDialog.show();
        Log.e("statusCheckPeople", "checkPeople: bitmap " + bitmap);
        segmentationSetting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        MLImageSegmentationSetting setting = segmentationSetting;
        segmentationHelper = new SegmentationProcessor(this, setting, bitmap, checkPeopleView, 1);
        segmentationHelper.setResultListener(new SegmentationProcessor.ResultListener() {
            @Override
            public void onResult(Bitmap result) {
                // segmentation always runs on the original picked bitmap
                segmentPeople(EditTravelMainActivity.this, bitmap, setting);
            }
        });
        // "#00000000" parses to fully transparent black, which is the colour handed to the
        // processor.
        segmentationHelper.setColor(Color.parseColor("#00000000"));
        cutoutHelper = segmentationHelper;
        cutoutHelper.process(bitmap, graphicOverlay);
    }

    // Debounces the save tap. The button is disabled at once and re-enabled 300 ms later; at that
    // moment the save dialog opens if PermissionsUtils reports the permission, and otherwise the
    // tap has no effect.
    public final void setupSaveButton() {
        saveButton.setOnClickListener(v -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                if (PermissionsUtils.hasPermission(this)) {
                    showSaveDialog();
                }
            }, 300);
        });
    }

    // Binds views and wires the flipper controls. The close and confirm icons both step the
    // flipper back, and their lambdas read viewFlipper at click time, so assigning it a few lines
    // later still works. The loading overlay starts hidden.
    public final void bindViews() {
        parentLayout = findViewById(R.id.parent_layout);
        spiralGroupRecycler = findViewById(R.id.spiral_group);
        spiralContentRecycler = findViewById(R.id.spiral_content);
        closeGroupImage = findViewById(R.id.img_close_group);
        saveGroupImage = findViewById(R.id.img_save_group);
        saveGroupImage.setImageResource(R.drawable.yes);
        closeGroupImage.setOnClickListener(v -> viewFlipper.showPrevious());
        saveGroupImage.setOnClickListener(v -> viewFlipper.showPrevious());
        saveButton = findViewById(R.id.save);
        viewFlipper = findViewById(R.id.view_flipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_button));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_from_bottom));
        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);
    }

    // Shown when the cut-out is rejected. An outside tap does not dismiss it, and its OK button
    // closes the editor.
    public void showCheckPeopleDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(app.editor.base.R.layout.dialog_check_people);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        TextView okBtn = (TextView) dialog.findViewById(app.editor.base.R.id.tv_ok);
        okBtn.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });
        dialog.show();
    }

    // SaveDialog reports the chosen option back through the SaveDialogListener methods implemented
    // below.
    public final void showSaveDialog() {
        new SaveDialog(this, this).show(getSupportFragmentManager(), "TAG_SAVE");
    }

    // Builds the 39 group-strip entries. Each uses element 1 of its destination's name array as
    // the icon, so every such array needs at least two names. This order is the page order and the
    // ordinal order used by the pager and the switches.
    public final void initTravelList() {
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.ARGENTINA[1]), "Argentina"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.AUSTRALIA[1]), "Australia"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.AUSTRIA[1]), "Austria"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.BAGAN[1]), "Bagan"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.BELGIUM[1]), "Belgium"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.BORA_BORA[1]), "BoraBora"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.CAPPADOCIA[1]), "Cappadocia"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.CHILE[1]), "Chile"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.CHINA[1]), "China"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.COLOMBIA[1]), "Colombia"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.DUBAI[1]), "Dubai"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.EGYPT[1]), "Egypt"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.ENGLAND[1]), "England"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.FRANCE[1]), "France"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.GERMANY[1]), "Germany"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.GREECE[1]), "Greece"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.HOLLAND[1]), "Holland"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.HUNGARY[1]), "Hungary"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.INDIA[1]), "India"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.IRAN[1]), "Iran"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.ISRAEL[1]), "Israel"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.ITALY[1]), "Italy"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.JAPAN[1]), "Japan"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.KOREA[1]), "Korea"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.LAOS[1]), "Laos"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.LUXEMBOURG[1]), "Luxembourg"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.MALAYSIA[1]), "Malaysia"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.MAURITIUS[1]), "Mauritius"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.MEXICO[1]), "Mexico"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.NAMIB[1]), "Namib"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.PANAMA[1]), "Panama"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.RUSSIA[1]), "Russia"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.SINGAPORE[1]), "Singapore"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.SPAIN[1]), "Spain"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.SWEDEN[1]), "Sweden"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.THAILAND[1]), "ThaiLand"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.TUNISIA[1]), "Tunisia"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.USA[1]), "USA"));
        travelList.add(new TravelItem(AssetPaths.getIconLink(AssetNames.VIETNAM[1]), "VietNam"));
    }

    // While visible, blocks touch on the whole window by setting FLAG_NOT_TOUCHABLE, and clears
    // that flag on hide. The null check covers calls made before bindViews has run. Each
    // setImageSpiral shows the overlay and its own Glide callback hides it, so the first callback
    // to finish hides it.
    @SuppressLint("StaticFieldLeak")
    public void showLoading(final boolean show) {
        if (loadingView == null) {
            return;
        }
        try {
            if (show) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Handles a tap in a pager page's list. From now on, redraws read the current tab group's list
    // at this index rather than themeList.
    @Override
    public void onItemClick(int position) {
        Log.d("EditTravel", "getPosition: " + position);
        this.useMainList = false;
        this.mPositionSelected = position;
        changeBackgroundFromList(position);
    }

    @Override
    public void onRewarded(boolean rewarded) {

    }

    public void onDismiss() {

    }

    // Records the tab for later list lookups; it does not redraw anything by itself.
    @Override
    public void onTabSelected(int position) {
        mPositionGroup = position;
    }

    // Renders v into a new ARGB_8888 bitmap of its measured size. For example, a 1080-pixel square
    // parentLayout gives 1080 × 1080 × 4 = 4,665,600 bytes. An unmeasured view of zero size makes
    // createBitmap throw; that is logged and the result stays null, as it does for a null view.
    public final Bitmap captureScreenshot(android.view.View v) {
        Bitmap screenshot = null;
        try {
            if (v != null) {
                screenshot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(screenshot));
            }
        } catch (Exception e) {
            Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
        }

        return screenshot;
    }

    // Both save options run the same task; the type is only forwarded to ImageSaver.save.
    @Override
    public void onSaveTypeOne() {
        new SaveImageTask(1).execute();
    }

    @Override
    public void onSaveTypeZero() {
        new SaveImageTask(0).execute();
    }


    // Saves the current composition in the background and opens the share screen with the file
    // path; a null result stands for a failed save.
    public class SaveImageTask extends AsyncTask<Void, String, String> {
        public int saveType = 0;

        public SaveImageTask(int type) {
            saveType = type;
        }

        /**
         * Runs on the main thread before doInBackground, so touches are blocked for the whole
         * save.
         */
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        /**
         * Captures parentLayout, writes it through ImageSaver, and asks the media scanner to index
         * the new file so media apps can list it. Any exception becomes a null path, which
         * onPostExecute reports.
         */
        @Override
        public String doInBackground(Void... param) {
            try {
                File imageFile = ImageSaver.save(captureView(EditTravelMainActivity.this, getParentLayout(EditTravelMainActivity.this)), saveType);
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{imageFile.getAbsolutePath()},
                        null,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                onScanned(path, uri);
                            }
                        });
                return imageFile.getAbsolutePath();
            } catch (Exception e) {
                Log.e("EditTravel", "doInBackground: save failed", e);
                return null;
            }
        }

        public void onScanned(String path, Uri uri) {
        }

        /**
         * Hides the loading overlay first. It then shows a toast on failure, or starts
         * SaveAndShareActivity with the absolute path under the "path" extra.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String filename) {
            Log.d("EditTravel", "onPostExecute: " + filename);
            showLoading(false);
            if (filename == null) {
                Toast.makeText(EditTravelMainActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(EditTravelMainActivity.this, SaveAndShareActivity.class);
            intent.putExtra("path", filename);
            EditTravelMainActivity.this.startActivity(intent);
        }
    }

    // Rebuilds the composition from two full-size, centred children: a background ImageView that
    // Glide fills asynchronously from the asset link, and an ImageTouchView showing bitmap. Added
    // in that order, the cut-out draws above the background. Callers remove the old children
    // first. The loading overlay stays up until Glide reports success or failure.
    public final void setImageSpiral(String link, Bitmap bitmap) {
        showLoading(true);

        ImageView imageView = new ImageView(appContext);
        // Receives mScreenWidth for both sizes, which is 0 if this runs before
        // SeparateForegroundTask has measured the screen.
        ImageTouchView imageViewSticker = new ImageTouchView(appContext, mScreenWidth, mScreenWidth);

        Glide.with(appContext).asBitmap().load(AssetPaths.getFullLink(link)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                showLoading(false);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                showLoading(false);
            }
        });

        Log.d("EditTravel", "setImageSpiral: fullLink " + AssetPaths.getFullLink(link));

        imageViewSticker.setImageBitmap(bitmap);

        RelativeLayout.LayoutParams pr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // -1 is the value of RelativeLayout.TRUE, which switches the rule on.
        pr.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        parentLayout.addView(imageView, pr);

        RelativeLayout.LayoutParams pr2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pr2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        parentLayout.addView(imageViewSticker, pr2);

        parentLayout.invalidate();
    }

    // Handles a destination chosen in the group strip. The flipper advances to its next child,
    // then themeList is refilled for that destination. The current composition stays as it is
    // until a content item is tapped.
    @Override
    public void onThemeSelected(int position) {
        viewFlipper.showNext();
        setDataFromOtherScreen(position);
    }

    // sourceBitmap is set only after SeparateForegroundTask succeeds, so moving the seek bar
    // before that does nothing. Paint alpha runs from 0
    // (transparent) to 255 (opaque), and progress is passed through unchanged.
    public void applyAlpha(Bitmap sourceBitmap, int alpha) {
        if (sourceBitmap == null) {
            return;
        }
        // The preview has the source's size, so the whole cut-out is drawn.
        Bitmap previewBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(previewBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        // Each preview is drawn from the untouched source through an alpha paint, so opacity does
        // not compound. Progress 128 always gives about half opacity (128/255), not half of the
        // previous preview.
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        // useMainList is true after a group-list tap and false after a page item tap: redraws use
        // themeList at mPositionContent or the tab group's list at mPositionSelected.
        if (useMainList) {
            // Both branches redraw the way changeBackground or changeBackgroundFromList do, but
            // with the faded preview in place of sourceBitmap, so sourceBitmap itself is never
            // replaced. Every progress step reloads the background through Glide and rebuilds both
            // views.
            parentLayout.setDrawingCacheEnabled(true);
            parentLayout.removeAllViews();
            setImageSpiral(themeList.get(mPositionContent).getLink(), previewBitmap);
            parentLayout.setDrawingCacheEnabled(false);
        } else {
            parentLayout.setDrawingCacheEnabled(true);
            parentLayout.removeAllViews();
            setImageSpiral(getThemeBackgrounds(mPositionGroup).get(mPositionSelected).getLink(), previewBitmap);
            parentLayout.setDrawingCacheEnabled(false);
        }
    }

    // Runs the segmentation analyzer on bitmap asynchronously, after stopping the previous
    // analyzer so the static field holds one. A foreground goes on to SeparateForegroundTask. A
    // missing foreground, an exception while reading it, or a failed task each dismiss the
    // progress dialog and show the segmentation error. A null result only dismisses the dialog.
    public final void segmentForeground(Bitmap bitmap, MLImageSegmentationSetting setting) {
        stopSegmentationAnalyzer();
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        if (bitmap != null) {
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(image -> {
                if (image != null) {
                    try {
                        Bitmap foreground = image.getForeground();
                        if (foreground != null) {
                            new SeparateForegroundTask(foreground, bitmap).execute();
                        } else {
                            progressDialog.dismiss();
                            SegmentUtils.showSegmentationError(EditTravelMainActivity.this);
                            Log.e("asdfasdfefasdf", "3");
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        SegmentUtils.showSegmentationError(EditTravelMainActivity.this);
                        Log.e("asdfasdfefasdf", "4");
                    }
                } else {
                    progressDialog.dismiss();
                }
            });
            // A failed analysis ends the progress shown since checkPeople and reports the error,
            // leaving sourceBitmap unchanged.
            task.addOnFailureListener(e -> {
                progressDialog.dismiss();
                SegmentUtils.showSegmentationError(EditTravelMainActivity.this);
                Log.e("asdfasdfefasdf", "5");
                Log.e("statusGetPeoPle", "not have people");
            });
            Log.e("statusGetPeoPle", "cut people2");

        }
    }


    // Post-processes the segmented foreground in the background. On success, it sets the result as
    // the cut-out and draws the first composition for the intent's positions.
    public class SeparateForegroundTask extends AsyncTask<Void, Void, Boolean> {

        public final Bitmap foreground;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to the main-thread callback.
         */
        public Bitmap result;
        public Bitmap background;

        public SeparateForegroundTask(Bitmap foreground, Bitmap userPic) {
            this.foreground = foreground;
            this.background = userPic;
        }

        /**
         * Success is decided by SegmentUtils.isValid on the raw foreground, while result holds the
         * processed bitmap. An exception or a null foreground returns false.
         */
        @Override
        public Boolean doInBackground(Void... voids) {
            if (foreground == null)
                return false;
            try {
                result = SegmentUtils.processForeground(foreground);
                return SegmentUtils.isValid(foreground);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * On success, it stores the cut-out, dismisses the progress dialog, sizes parentLayout to
         * a screen-wide square, then fills themeList and draws. On failure, it dismisses the
         * dialog and shows the check-people dialog, whose only button closes the editor.
         */
        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success && foreground != null) {
                setSourceBitmap(EditTravelMainActivity.this, result);

                getProgressDialog(EditTravelMainActivity.this).dismiss();
                if (getSourceBitmap(EditTravelMainActivity.this) != null) {
                    // Reads the display size. For example, on a 1080 × 2340 screen, mScreenWidth
                    // becomes 1080 and parentLayout becomes 1080 × 1080.
                    DisplayMetrics metrics = new DisplayMetrics();
                    EditTravelMainActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    setScreenHeight(EditTravelMainActivity.this, metrics.heightPixels);
                    setScreenWidth(EditTravelMainActivity.this, metrics.widthPixels);
                    // square canvas as wide as the screen
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getScreenWidth(EditTravelMainActivity.this), getScreenWidth(EditTravelMainActivity.this));
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    getParentLayout(EditTravelMainActivity.this).setLayoutParams(params);
                    Log.d("EditTravel", "onPostExecute: mPositionTitle " + getTitlePosition(EditTravelMainActivity.this));
                    Log.d("EditTravel", "onPostExecute: mPositionContent " + getContentPosition(EditTravelMainActivity.this));
                    // Order matters here: refreshTheme fills themeList for mPositionTitle before
                    // changeBackground indexes it with mPositionContent. Reversed, themeList could
                    // be empty or could hold another destination's backgrounds.
                    refreshTheme(EditTravelMainActivity.this, getTitlePosition(EditTravelMainActivity.this));
                    changeBackground(EditTravelMainActivity.this, getContentPosition(EditTravelMainActivity.this));
                    // Moves the pager to the same destination with animation, so the visible page
                    // list matches themeList.
                    getViewPager(EditTravelMainActivity.this).setCurrentItem(getTitlePosition(EditTravelMainActivity.this), true);
                } else {
                    // The duration argument 1 is the value of Toast.LENGTH_LONG.
                    Toast.makeText(getAppContext(), "Portrait photos cannot be separated", 1).show();
                }

            } else {
                getProgressDialog(EditTravelMainActivity.this).dismiss();
                showCheckPeopleDialog();

            }
        }
    }

    // The first 13 entries are listed in reverse order, the rest follow as they are.
    public final ArrayList<Theme> buildThemeList(String[] array) {
        ArrayList<Theme> arrThemeNew = new ArrayList<>();
        // Needs at least 13 names, because indices 12 down to 0 are read unconditionally; fewer
        // names throw ArrayIndexOutOfBoundsException. For a 16-name array, the result is names 12,
        // 11, …, 0, then 13, 14, 15, sixteen themes in all.
        for (int i = 12; i >= 0; i--) {

            Theme themeItemCustom = new Theme(array[i]);
            arrThemeNew.add(themeItemCustom);
        }
        if (array.length > 13) {

            for (int j = 13; j < array.length; j++) {

                Theme themeItemCustom2 = new Theme(array[j]);
                arrThemeNew.add(themeItemCustom2);
            }
        }
        Log.d("EditTravel", "getDataTheme 2: array " + array.length);
        Log.d("EditTravel", "getDataTheme 2: arrThemeNew " + arrThemeNew.size());
        return arrThemeNew;
    }
}
