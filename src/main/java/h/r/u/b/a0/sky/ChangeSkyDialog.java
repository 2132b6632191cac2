/*
 * Lays a chosen sky picture over a photo in a full-screen dialog and hands the composed view back
 * as a bitmap. The host passes the photo, a blurred copy of it, an optional person cut-out and a
 * segmentation analyzer through the constructor. onCreateView stops the analyzer and calls
 * initViews, which builds the option and sky lists and sizes every image layer through loadPhoto.
 * A tap on a sky loads it with Glide and records it in a history walked by the next and back
 * buttons. A long press opens an edit panel whose seek bar drives feather, horizon fade, opacity
 * or a GPUImage blend, writing values into the entry at selectedSkyIndex. Saving draws homeLayout
 * into a bitmap and passes it to the SkyResultListener, but only after the premium, reward and
 * sky-position checks pass.
 */
package h.r.u.b.a0.sky;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.InterstitialAdManager;
import ads.manager.RewardAdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.fadingedgelayout.FadingEdgeLayout;
import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import app.store.billing.util.PremiumUtils;
import app.dialog.PortraitDialog;
import app.dialog.RewardDialog;
import app.photo.base.widget.LoadingDialog;
import com.photoapp.editor.data.asset.SkyAssets;
import com.photoapp.editor.ui.R;
import app.editor.shared.util.photo.picker.ui.PhotoPicker;
import com.photoapp.editor.ui.image.BitmapUtils;
import com.photoapp.editor.ui.sky.adapter.AdvanceAdapter;
import com.photoapp.editor.ui.sky.adapter.SkyAdapter;
import com.photoapp.editor.ui.sky.model.AdvanceOption;
import com.photoapp.editor.ui.sky.model.SkyItem;
import com.photoapp.editor.ui.sky.util.FeatherHelper;

import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public class ChangeSkyDialog extends DialogFragment implements View.OnClickListener, SkyAdapter.OnSkyClickListener, RewardDialog.RewardDialogListener, AdvanceAdapter.OnAdvanceClickListener {

    /**
     * Tag for the Log.d calls in this class; some calls pass their own literal tags instead.
     */
    public static String logTag = "ChangeSkyNewActivity";
    public ImageView originImage;
    public TextView blurEdgingValue;
    public FadingEdgeLayout fadingEdgeLayout;
    public RelativeLayout homeLayout;
    public SkyAdapter skyAdapter;
    /**
     * Photo given to the constructor; onCreate closes the dialog when this is null, and initViews
     * loads the photo only when it is set.
     */
    public Bitmap initialBitmap;
    /**
     * Blurred copy of the photo; loadPhoto shows it in progressImage and also stores it in
     * originalBitmap as the feather input.
     */
    public Bitmap blurredOriginBitmap;
    public int screenWidth;
    public ImageView backButton;
    public Bitmap personBitmap;
    public Bitmap sourceBitmap;
    public ImageView peopleImage;
    /**
     * Skies tapped so far, in first-tap order and without repeats by image path; the next and back
     * buttons step through this list with skyItemIndex.
     */
    public ArrayList<SkyItem> usedSkyItems = new ArrayList<>();
    public LoadingDialog loadingDialog;
    public Context context;
    public AdvanceAdapter advanceAdapter;
    /**
     * Position in advanceOptions picked in the edit panel: 0, 1 and 2 drive feather, horizon and
     * opacity through changeAdvanceSky, higher values are blend modes, and closing the panel sets
     * it to -1.
     */
    public int advanceIndex = 0;
    /**
     * Bitmap that applyFeather feathers; loadPhoto sets it to the blurred copy.
     */
    public Bitmap originalBitmap = null;
    public TextView blurEdgingLabel;
    public ZoomImageView skyImageView;
    public LinearLayout controlAdvanceLayout;
    public AppCompatActivity activity;
    public RelativeLayout selectSkyLayout;
    public RecyclerView skyRecycler;
    public ImageView filterNormalImage;
    /**
     * Passed as the second argument to setFadeEdges when the horizon option is picked;
     * bottomFadeEdge is passed as the fourth.
     */
    public boolean topFadeEdge = false;
    public RecyclerView advanceRecycler;
    /**
     * Index in skyItems that the apply methods write their values into; only a long press changes
     * it, so a plain tap does not move it.
     */
    public int selectedSkyIndex = 0;
    public RelativeLayout addLocalLayout;
    public ImageView showToggle;
    public LinearLayout horizonLayout;
    public ImageView saveButton;
    public boolean bottomFadeEdge = false;
    public ImageView clearButton;
    public GPUImage imageFilter;
    public ArrayList<AdvanceOption> advanceOptions = new ArrayList<>();
    /**
     * Position in usedSkyItems that is shown now; addUsedSky moves it to the newest entry, and the
     * next and back buttons move it by one.
     */
    public int skyItemIndex = 0;
    public ImageView progressImage;
    public View rootView;
    public RelativeLayout editAdvanceLayout;
    /**
     * SHOW_ORIGIN and SHOW_RESULT are the two values of showState that the img_show button
     * switches between.
     */
    private static final int SHOW_ORIGIN = 2;
    private static final int SHOW_RESULT = 1;
    public LinearLayout nextSkyLayout;
    public TextView horizonValue;
    public ImageView backAdvanceButton;
    /**
     * Set by rewardListener and kept for the rest of this instance's life; unlike the PremiumUtils
     * flag, a save does not clear it.
     */
    public boolean isRewardUnlocked = false;
    public TextView horizonLabel;
    public TextView blurValue;
    public FeatherHelper featherHelper;
    public ArrayList<SkyItem> skyItems = new ArrayList<>();
    public TextView blurLabel;
    public LinearLayout backSkyLayout;
    public SkyResultListener resultListener;
    /**
     * Read once in onCreateView; onSkyClick and the save button use it to skip the reward checks.
     */
    public boolean isPremiumUser;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public int showState = SHOW_RESULT;
    public SeekBar progressSeekBar;
    /**
     * Last tapped sky index, clamped to the list; an index above 9, which is the eleventh sky or
     * later, needs a reward unless the user is premium.
     */
    public int skyPosition;
    public LinearLayout blurLayout;
    public LinearLayout blurEdgingLayout;
    /**
     * Called by the ad manager once a reward is earned: it unlocks this instance, logs the
     * analytics event and sets the shared PremiumUtils unlock that the next save uses up.
     */
    public OnUserEarnedRewardListener rewardListener = item -> {
        isRewardUnlocked = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AnalyticsEvents.REWARD_EARNED, null);
        PremiumUtils.setRewardUnlocked(true);
    };

    /**
     * The framework re-creates fragments through a public no-argument constructor; an instance
     * made this way has no photo, so onCreate closes it.
     */
    public ChangeSkyDialog() {
    }

    /**
     * Stores the host's bitmaps and analyzer as given; nothing is scaled or checked until the view
     * is created.
     */
    public ChangeSkyDialog(Context context, Bitmap bitmap,
                           AppCompatActivity activity, MLImageSegmentationAnalyzer analyzer,
                           Bitmap bitmapOriBlur, Bitmap bitmapPerson) {
        this.context = context;
        this.personBitmap = bitmapPerson;
        this.initialBitmap = bitmap;
        this.activity = activity;
        this.blurredOriginBitmap = bitmapOriBlur;
        this.segmentationAnalyzer = analyzer;
    }

    @Override
    public void onClick(View v) {
        Log.d(logTag, "onClick: ");
        int btnId = v.getId();
        // Closing the edit panel brings the sky list back and leaves no option selected.
        if (btnId == R.id.img_back_advance) {
            selectSkyLayout.setVisibility(View.VISIBLE);
            editAdvanceLayout.setVisibility(View.GONE);
            advanceIndex = -1;
        } else if (btnId == R.id.rl_add_local) {
            // Opens a picker for one photo, with camera and preview turned off, started on the
            // host activity rather than on this fragment.
            PhotoPicker.Builder builder = PhotoPicker.builder();
            builder.setPhotoCount(1);
            builder.setShowCamera(false);
            builder.setPreviewEnabled(false);
            builder.start(activity, 233, 142);
        } else if (btnId == R.id.img_show) {
            // Hiding the fading layer, sky and blurred overlay leaves the photo and person layers
            // visible, so the user can compare against the untouched photo; the icon shows which
            // state is active.
            if (this.showState == SHOW_RESULT) {
                this.showState = SHOW_ORIGIN;
                this.fadingEdgeLayout.setVisibility(View.GONE);
                this.showToggle.setImageResource(R.drawable.ic_hide);
                this.skyImageView.setVisibility(View.GONE);
                this.progressImage.setVisibility(View.GONE);
            } else {
                this.showState = SHOW_RESULT;
                this.fadingEdgeLayout.setVisibility(View.VISIBLE);
                this.showToggle.setImageResource(R.drawable.show);
                this.skyImageView.setVisibility(View.VISIBLE);
                this.progressImage.setVisibility(View.VISIBLE);
            }
        } else if (btnId == R.id.img_save_image_change_sky) {
            // Example: a user who is not premium, has no unlock and has tapped sky 12 gets the
            // reward dialog; with sky 5 the save goes ahead at once.
            if (isPremiumUser || PremiumUtils.isRewardUnlocked()) {
                // A reward unlock is spent on one save, as in the other tools.
                PremiumUtils.setRewardUnlocked(false);
                // The screenshot holds homeLayout with all its stacked layers at their current
                // on-screen size, not at the photo's own resolution.
                Bitmap bitmapSky = takeScreenshot(homeLayout);
                this.submitBitmap(bitmapSky);
            } else {
                // skies after the tenth need a reward unless the user is premium
                if (skyPosition > 9) {
                    if (isRewardUnlocked) {
                        Bitmap bitmapSky = takeScreenshot(homeLayout);
                        this.submitBitmap(bitmapSky);
                    } else {
                        showRewardDialog();
                    }
                } else {
                    Bitmap bitmapSky = takeScreenshot(homeLayout);
                    this.submitBitmap(bitmapSky);
                }
            }
        } else if (btnId == R.id.img_back) {
            // A listener is optional here; the dialog closes either way.
            if (this.resultListener != null) {
                this.resultListener.onCancel2();
            }
            dismiss();
        } else if (btnId == R.id.rl_show_origin) {

        } else if (btnId == R.id.img_clear) {
            // Resets the panel to feather and restores the same starting values that
            // createAdvanceOptions gives, each written into the sky at selectedSkyIndex: opacity
            // 100, feather 2, horizon 0.
            advanceIndex = 0;
            blurValue.setTextColor(getResources().getColor(R.color.main_color_theme));
            blurLabel.setTextColor(getResources().getColor(R.color.main_color_theme));
            horizonLabel.setTextColor(getResources().getColor(R.color.main_color_theme));
            horizonValue.setTextColor(getResources().getColor(R.color.main_color_theme));
            blurEdgingValue.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
            blurEdgingLabel.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
            applyOpacity(100);
            applyFeather(2);
            applyHorizon(0);

        } else if (btnId == R.id.ll_next_sky) {
            // Showing the sky layers again undoes the hiding done when the back button reached the
            // start of the history.
            progressImage.setVisibility(View.VISIBLE);
            skyImageView.setVisibility(View.VISIBLE);
            // At the newest entry only the button backgrounds change. Example: with three skies
            // used and index 2, the index stays 2.
            if (skyItemIndex >= usedSkyItems.size() - 1) {
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custoom_next_default));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
            } else {
                skyItemIndex++;
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                // Loads straight into the view, without the origin bitmap update that onSkyClick
                // does, so blend filters still use the last tapped sky.
                Glide.with(ChangeSkyDialog.this).load(usedSkyItems.get(skyItemIndex).getImagePath()).into(skyImageView);
            }
            Log.e("postionUsed", skyItemIndex + "               s");
        } else if (btnId == R.id.ll_back_sky) {
            // At the oldest entry, a back press hides the sky and the blurred overlay, so the
            // plain photo shows; a later next press makes them visible again.
            if (skyItemIndex == 0) {
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custoom_next_default));
                progressImage.setVisibility(View.GONE);
                skyImageView.setVisibility(View.GONE);
            } else {
                skyItemIndex--;
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                progressImage.setVisibility(View.VISIBLE);
                skyImageView.setVisibility(View.VISIBLE);
                Glide.with(ChangeSkyDialog.this).load(usedSkyItems.get(skyItemIndex).getImagePath()).into(skyImageView);
            }
            Log.e("postionUsed", skyItemIndex + "               s");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its bitmaps and lists, across configuration changes instead of
        // re-creating it.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (initialBitmap == null) dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After a rotation the retained instance works with the new activity.
        this.context = context;
        if (context instanceof AppCompatActivity) activity = (AppCompatActivity) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        Log.d(logTag, "onCreateView: ");
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // requestFeature has to run before the window gets content, so it comes before the layout
        // is inflated.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootView = inflater.inflate(R.layout.activity_change_skye_new, container, false);
        // initViews reads activity and context, so it relies on the constructor or onAttach having
        // set them.
        initViews(rootView);
        new PortraitDialog(getActivity());
        // Read after the views exist, so the premium state is fixed for this view's lifetime.
        isPremiumUser = PremiumUtils.isPremium();
        return rootView;
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window exists only by onStart, so the full-screen size and black
            // background are set here rather than in onCreateView.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each creation of the view passes through the shared interstitial manager with a count of
        // 3.
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
    }

    @Override
    public void onSkyClick(int position) {
        // Clears any blend preview so the newly chosen sky shows without an old filter over it.
        filterNormalImage.setVisibility(View.GONE);
        if (skyItems == null) {
            return;
        }
        if (skyItems.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped to the last sky. Example: with 30 skies, position 40
        // becomes 29.
        if (position > skyItems.size() - 1) {
            position = skyItems.size() - 1;
        }
        skyPosition = position;
        // Same rules as the save button, shown early: the crown icon marks a sky that will need a
        // reward before it can be saved.
        if (isPremiumUser || PremiumUtils.isRewardUnlocked()) {
            saveButton.setImageResource(R.drawable.yes);
        } else {
            if (skyPosition > 9) {
                if (isRewardUnlocked) {
                    saveButton.setImageResource(R.drawable.yes);
                } else {
                    saveButton.setImageResource(R.drawable.ic_crown_row);
                }
            } else {
                saveButton.setImageResource(R.drawable.yes);
            }
        }
        try {
            // The loading dialog stays up until Glide reports the image ready or failed; if an
            // exception is thrown before that, only a stack trace is printed.
            loadingDialog.show();
            // Exactly one sky is flagged selected so the adapter highlights only the tapped item.
            for (int i = 0; i < skyItems.size(); i++) {
                if (i == position) {
                    if (skyItems.get(position) != null) {
                        skyItems.get(position).setSelect(true);
                    }
                } else {
                    if (skyItems.get(i) != null) {
                        skyItems.get(i).setSelect(false);
                    }
                }
            }
            skyAdapter.notifyDataSetChanged();
            addUsedSky(position);
            // Glide.with(this) ties the request to this fragment's lifecycle, so a load still
            // running when the fragment is destroyed is cancelled.
            Glide.with(this).asBitmap().load(skyItems.get(position).getImagePath())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(Bitmap resource,
                                                    Transition<? super Bitmap> transition) {
                            // The origin bitmap kept here is the unfiltered sky that the blend
                            // filters in onAdvanceClick take as their second input.
                            skyImageView.setImageBitmap(resource);
                            skyImageView.setBitmapOrigin(resource);
                            skyImageView.setFilImageNew();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadingDialog.dismiss();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("Range")
    public void onAdvanceClick(int position) {
        // Flags only the picked option as selected, then puts its stored value on the seek bar
        // before the branch below sets the range.
        for (int i = 0; i < advanceOptions.size(); i++) {
            if (position == i) {
                advanceOptions.get(i).setSelect(true);
            } else {
                advanceOptions.get(i).setSelect(false);
            }
        }
        advanceIndex = position;
        progressSeekBar.setProgress(advanceOptions.get(advanceIndex).getAlphaOpacity());
        advanceAdapter.notifyDataSetChanged();
        // For options 0 to 2 the value comes from the sky at selectedSkyIndex, is applied at once,
        // and is copied back into the option so the list shows it.
        if (position == 0) {
            progressSeekBar.setMax(100);
            progressSeekBar.setProgress(skyItems.get(selectedSkyIndex).getBlurEdge());
            applyFeather(skyItems.get(selectedSkyIndex).getBlurEdge());
            blurEdgingValue.setText("" + skyItems.get(selectedSkyIndex).getBlurEdge());
            advanceOptions.get(position).setAlphaOpacity(skyItems.get(selectedSkyIndex).getBlurEdge());
            advanceAdapter.notifyItemChanged(position);
        } else if (position == 1) {
            progressSeekBar.setMax(100);
            fadingEdgeLayout.setFadeEdges(false, topFadeEdge, true, bottomFadeEdge);
            progressSeekBar.setProgress(skyItems.get(selectedSkyIndex).getTopFadeEdge());
            applyHorizon(skyItems.get(selectedSkyIndex).getTopFadeEdge());
            progressSeekBar.setProgress(skyItems.get(selectedSkyIndex).getTopFadeEdge());
            advanceOptions.get(position).setAlphaOpacity(skyItems.get(selectedSkyIndex).getTopFadeEdge());
            advanceAdapter.notifyItemChanged(position);
        } else if (position == 2) {
            progressSeekBar.setMax(100);
            applyOpacity(skyItems.get(selectedSkyIndex).getAlphaOpacity());
            blurValue.setText("" + skyItems.get(selectedSkyIndex).getAlphaOpacity());
            progressSeekBar.setProgress(skyItems.get(selectedSkyIndex).getAlphaOpacity());
            advanceOptions.get(position).setAlphaOpacity(skyItems.get(selectedSkyIndex).getAlphaOpacity());
            advanceAdapter.notifyItemChanged(position);
        } else {
            // Blend options use the 0 to 255 alpha range, while options 0 to 2 use 0 to 100.
            progressSeekBar.setMax(255);
            // Each blend branch builds a two-input GPUImage filter, with the photo set in
            // loadPhoto as the first input and the current sky as the second, then shows the
            // result after a delay; a name that matches no branch does nothing.
            if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.color_dodge))) {
                GPUImageTwoInputFilter colorDodgeBlend = new GPUImageColorDodgeBlendFilter();
                colorDodgeBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(colorDodgeBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.color_burn))) {
                GPUImageTwoInputFilter colorBurnBlend = new GPUImageColorBurnBlendFilter();
                colorBurnBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(colorBurnBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.exclusion))) {
                GPUImageTwoInputFilter exclusionBlend = new GPUImageExclusionBlendFilter();
                exclusionBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(exclusionBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.hard_light))) {
                GPUImageTwoInputFilter hardLightBlend = new GPUImageHardLightBlendFilter();
                hardLightBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(hardLightBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.lighten))) {
                GPUImageTwoInputFilter lightenBlend = new GPUImageLightenBlendFilter();
                lightenBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(lightenBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.add))) {
                GPUImageTwoInputFilter addBlend = new GPUImageAddBlendFilter();
                addBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(addBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.divide))) {
                GPUImageTwoInputFilter divideBlend = new GPUImageDivideBlendFilter();
                divideBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(divideBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.multiply))) {
                GPUImageTwoInputFilter multiplyBlend = new GPUImageMultiplyBlendFilter();
                multiplyBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(multiplyBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.screen))) {
                GPUImageTwoInputFilter screenBlend = new GPUImageScreenBlendFilter();
                screenBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(screenBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.color))) {
                GPUImageTwoInputFilter colorBlendFilter = new GPUImageColorBlendFilter();
                colorBlendFilter.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(colorBlendFilter);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.linear_burn))) {
                GPUImageTwoInputFilter linearBurnBlend = new GPUImageLinearBurnBlendFilter();
                linearBurnBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(linearBurnBlend);
                showFilterImage(position);
            } else if (advanceOptions.get(position).getNameOption().equals(getResources().getString(R.string.soft_light))) {
                GPUImageTwoInputFilter softLightBlend = new GPUImageSoftLightBlendFilter();
                softLightBlend.setBitmap(skyImageView.getBitmapOrigin());
                imageFilter.setFilter(softLightBlend);
                showFilterImage(position);
            }
        }
    }
    /**
     * Looks for the tapped sky's path in the history. A new path is appended and becomes the
     * current entry; a repeated path leaves both the list and skyItemIndex as they were. Example:
     * with history [A, B], tapping C gives index 2, and tapping A after that keeps index 2.
     */
    public final void addUsedSky(int position) {
        Log.d(logTag, "addSkyUsed: position " + position);
        boolean isExist = false;
        for (int i = 0; i < usedSkyItems.size(); i++) {
            if (usedSkyItems.get(i).getImagePath().equals(skyItems.get(position).getImagePath())) {
                isExist = true;
            }
        }
        if (!isExist) {
            usedSkyItems.add(skyItems.get(position));
            skyItemIndex = usedSkyItems.size() - 1;
            Log.e("postionUsed", skyItemIndex + "               s");

        }
    }

    /**
     * Returns screen width divided by the given width and stores the screen width. Example: a
     * 1080-pixel screen and a 2160-pixel bitmap give 0.5. A width of 0 gives Infinity from the
     * float division, not an exception.
     */
    public float calculateScale(int value) {
        Log.d(logTag, "calculateScaleFrame: bitmapWidth" + value);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + value);

        return screenWidth / (float) value;
    }

    /**
     * Maps the seek bar value onto the effect chosen in the panel; indexes outside 0 to 2 do
     * nothing here, because blend strength is handled in the seek bar listener.
     */
    public final void changeAdvanceSky(int progress) {
        Log.d(logTag, "changeAdvanceSky: ");
        if (advanceIndex == 0) {
            applyFeather(progress);
        } else if (advanceIndex == 1) {
            applyHorizon(progress);
        } else if (advanceIndex == 2) {
            applyOpacity(progress);
        }
    }
    public final void showFilterImage(int position) {
        // Waits 500 ms on the main thread before reading the filtered bitmap; any exception from
        // that read is printed and the preview stays as it was.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    filterNormalImage.setVisibility(View.VISIBLE);
                    filterNormalImage.setImageBitmap(imageFilter.getBitmapWithFilterApplied());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    public final void applyFeather(int num) {
        Log.d(logTag, "setUpFeatherImage: ");
        // Feathers the stored blurred copy by num, stretches the result to the photo view's
        // current size, shows it as the overlay and records num on the selected sky.
        Bitmap bitmap = featherHelper.feather(originalBitmap, num);
        Bitmap bitmapFinal = Bitmap.createScaledBitmap(bitmap, originImage.getWidth(), originImage.getHeight(), false);
        blurEdgingValue.setText("" + num);
        progressImage.setImageBitmap(bitmapFinal);
        progressImage.invalidate();
        skyItems.get(selectedSkyIndex).setBlurEdge(num);

    }
    public final void applyOpacity(int num) {
        Log.d(logTag, "setUpFloatImage: ");
        blurValue.setText("" + num);
        skyItems.get(selectedSkyIndex).setAlphaOpacity(num);
        // Maps 0 to 100 onto view alpha 0.0 to 1.0. Example: 40 gives 0.4.
        skyImageView.setAlpha((float) (num / 100.0));
        skyItems.get(selectedSkyIndex).setAlphaOpacity(num);
    }
    public final void applyHorizon(int num) {

        Log.d(logTag, "setUpHorizonImage: ");
        // Turns a 0 to 100 value into a share of 500 dp, then into pixels. Example: 20 gives 100
        // dp, which is 300 px at density 3; 33 gives 165 dp after truncation.
        final int length = (int) (500 * (num / 100.0f));
        final int lengPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, length,
                ChangeSkyDialog.this.getResources().getDisplayMetrics());
        Log.e("lengPx", lengPx + "");
        // The same fade size goes to all four edges; which edges actually fade depends on
        // setFadeEdges.
        fadingEdgeLayout.setFadeSizes(lengPx, lengPx, lengPx, lengPx);
        skyItems.get(selectedSkyIndex).setTopFadeEdge(num);
        horizonValue.setText("" + num);
    }

    public final void initViews(View view) {
        // Runs first because it creates imageFilter, which loadPhoto needs.
        initAdvanceViews(view);
        peopleImage = view.findViewById(R.id.img_people);
        fadingEdgeLayout = view.findViewById(R.id.fading_edge_layout_sky);
        addLocalLayout = view.findViewById(R.id.rl_add_local);
        addLocalLayout.setOnClickListener(this);
        homeLayout = view.findViewById(R.id.rl_home);
        showToggle = view.findViewById(R.id.img_show);
        showToggle.setOnClickListener(this);
        skyRecycler = view.findViewById(R.id.lv_image_sky);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        skyRecycler.setLayoutManager(linearLayoutManager);
        // The adapter has to exist before loadSkyItems calls notifyDataSetChanged on it.
        skyAdapter = new SkyAdapter(skyItems, context);
        skyAdapter.setOnSkyClickListener(this);
        skyRecycler.setAdapter(skyAdapter);
        originImage = view.findViewById(R.id.img_origin);
        skyImageView = view.findViewById(R.id.img_skye);
        progressImage = view.findViewById(R.id.img_progress);
        backButton = view.findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        saveButton = view.findViewById(R.id.img_save_image_change_sky);
        saveButton.setOnClickListener(this);
        loadSkyItems();
        Log.d(logTag, "initViews: ");
        // With no photo nothing is sized, and onCreate has already asked the dialog to close.
        if (this.initialBitmap != null) {
            loadPhoto(this.initialBitmap);
        }
    }

    /**
     * Fits every layer to the screen width at the photo's aspect ratio, sizes homeLayout to match,
     * then sets the bottom fade; any exception is only logged, which can leave layers partly set.
     */
    public final void loadPhoto(Bitmap bitmapOri) {
        try {
            Log.d(logTag, "loadPhotoSky: bitmapOri " + bitmapOri);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            int maxWidth = dm.widthPixels;
            sourceBitmap = bitmapOri;
            progressImage.setImageBitmap(blurredOriginBitmap);
            originalBitmap = blurredOriginBitmap;
            // Example: a 1080-pixel-wide screen and a 3000 by 4000 photo give a scale of 0.36 and
            // a height of 1440, so every layer becomes 1080 by 1440.
            float scaleValue = calculateScale(sourceBitmap.getWidth());
            int h = (int) (sourceBitmap.getHeight() * scaleValue);
            setRootSize(homeLayout, maxWidth, h);
            imageFilter.setImage(Bitmap.createScaledBitmap(this.sourceBitmap, maxWidth, h, false));
            originImage.setImageBitmap(Bitmap.createScaledBitmap(this.sourceBitmap, maxWidth, h, false));
            progressImage.setImageBitmap(Bitmap.createScaledBitmap(blurredOriginBitmap, maxWidth, h, false));
            if (personBitmap != null) {
                peopleImage.setImageBitmap(personBitmap);
                peopleImage.setImageBitmap(Bitmap.createScaledBitmap(personBitmap, maxWidth, h, false));

            }
            // portrait photos are refitted to the laid-out height once the layout has settled
            if (sourceBitmap.getWidth() < sourceBitmap.getHeight()) {
                // Example: if homeLayout ends up 1300 pixels tall for a 3000 by 4000 photo, the
                // new scale is 0.325 and the layers become 975 by 1300. The layout size passes the
                // first-pass height h, and the GPUImage input keeps its first-pass size.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        float newScaleValue = (homeLayout.getHeight() / (float) sourceBitmap.getHeight());
                        int maxWidthNew2 = (int) (sourceBitmap.getWidth() * newScaleValue);
                        Log.e("TAG", homeLayout.getHeight() + "  newScaleValue: " + newScaleValue + "    " + maxWidthNew2 + "   " + h);
                        setRootSize(homeLayout, maxWidthNew2, h);
                        originImage.setImageBitmap(Bitmap.createScaledBitmap
                                (sourceBitmap, maxWidthNew2, homeLayout.getHeight(), false));
                        progressImage.setImageBitmap(Bitmap.createScaledBitmap(
                                blurredOriginBitmap, maxWidthNew2, homeLayout.getHeight(), false));

                        if (personBitmap != null) {
                            peopleImage.setImageBitmap(personBitmap);
                            peopleImage.setImageBitmap(Bitmap.createScaledBitmap
                                    (personBitmap, maxWidthNew2, homeLayout.getHeight(), false));
                        }
                    }
                }, 500);
            }

            // Uses the width-fit scale from the first pass, even for portrait photos that are
            // refitted later.
            updateBottomFade(blurredOriginBitmap, this.sourceBitmap, scaleValue);
        } catch (Exception e) {
            Log.e(logTag, "loadPhotoSky error " + e.getMessage());
        }
    }
    public final void initAdvanceViews(View view) {
        filterNormalImage = view.findViewById(R.id.img_filter_advace_nomal);
        // The GPUImage instance set up here gets its image in loadPhoto and its filter in
        // onAdvanceClick.
        imageFilter = new GPUImage(activity);
        this.advanceOptions.clear();
        this.advanceOptions.addAll(createAdvanceOptions());
        advanceRecycler = view.findViewById(R.id.lv_advance_option);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        advanceRecycler.setLayoutManager(linearLayoutManager);
        advanceAdapter = new AdvanceAdapter(advanceOptions, context);
        advanceAdapter.setOnAdvanceClickListener(this);
        advanceRecycler.setAdapter(advanceAdapter);
        selectSkyLayout = view.findViewById(R.id.rl_select_sky);
        featherHelper = new FeatherHelper();
        clearButton = view.findViewById(R.id.img_clear);
        clearButton.setOnClickListener(this);
        backSkyLayout = view.findViewById(R.id.ll_back_sky);
        backSkyLayout.setOnClickListener(this);
        nextSkyLayout = view.findViewById(R.id.ll_next_sky);
        nextSkyLayout.setOnClickListener(this);
        controlAdvanceLayout = view.findViewById(R.id.ll_control_advance);
        controlAdvanceLayout.setOnClickListener(this);
        editAdvanceLayout = view.findViewById(R.id.rl_edit_advance_sky);
        blurEdgingValue = view.findViewById(R.id.tv_number_blur_edging);
        blurEdgingLabel = view.findViewById(R.id.tv_blur_edging);
        horizonValue = view.findViewById(R.id.tv_number_horizon);
        horizonLabel = view.findViewById(R.id.tv_horizon);
        blurValue = view.findViewById(R.id.tv_number_blur);
        blurLabel = view.findViewById(R.id.tv_blur);
        blurEdgingLayout = view.findViewById(R.id.ll_blur_edging);
        blurEdgingLayout.setOnClickListener(this);
        horizonLayout = view.findViewById(R.id.ll_horizon);
        horizonLayout.setOnClickListener(this);
        blurLayout = view.findViewById(R.id.ll_blur);
        blurLayout.setOnClickListener(this);
        progressSeekBar = view.findViewById(R.id.sb_update_number);
        progressSeekBar.setMax(100);
        backAdvanceButton = view.findViewById(R.id.img_back_advance);
        backAdvanceButton.setOnClickListener(this);
        // Dragging only updates the stored value of the current option and the list; the effect
        // itself is applied when the drag ends.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                advanceOptions.get(advanceIndex).setAlphaOpacity(progress);
                advanceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                advanceOptions.get(advanceIndex).setAlphaOpacity(seekBar.getProgress());
                advanceAdapter.notifyDataSetChanged();
                if (advanceIndex > 2) {
                    // ImageView's int setAlpha takes 0 to 255, which is why blend options switch
                    // the seek bar to that range.
                    filterNormalImage.setAlpha(advanceOptions.get(advanceIndex).getAlphaOpacity());
                } else {
                    changeAdvanceSky(seekBar.getProgress());
                }
            }
        });
        Log.d(logTag, "initAdvanceView: ");
        // getContext() gives the context the fragment is attached to at this point.
        loadingDialog = new LoadingDialog(getContext());
    }

    /**
     * Order matters: positions 0, 1 and 2 are the ones onAdvanceClick and changeAdvanceSky treat
     * as feather, horizon and opacity, and later entries are matched by their resource names. Only
     * the first entry starts selected.
     */
    public final ArrayList<AdvanceOption> createAdvanceOptions() {
        ArrayList<AdvanceOption> listOptions = new ArrayList<>();
        listOptions.add(new AdvanceOption(getResources().getString(R.string.feather), 2));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.horizion), 0));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.opacity), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.color_dodge), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.color_burn), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.exclusion), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.hard_light), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.lighten), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.add), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.divide), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.multiply), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.screen), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.color), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.linear_burn), 100));
        listOptions.add(new AdvanceOption(getResources().getString(R.string.soft_light), 100));
        for (int i = 0; i < listOptions.size(); i++) {
            if (i == 0) {
                listOptions.get(i).setSelect(true);
            }
        }
        return listOptions;
    }

    /**
     * Rebuilds the sky list with one unselected item per file in SkyAssets, with ids "L0", "L1"
     * and so on, and the same starting values for every item.
     */
    public final void loadSkyItems() {
        Log.d(logTag, "initDataSky: ");
        skyItems.clear();
        for (int i = 0; i < SkyAssets.skyFiles.length; i++) {
            skyItems.add(new SkyItem("L" + i, SkyAssets.getAssetPath(SkyAssets.skyFiles[i]), false, 100, 2, 0));
        }
        skyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSkyLongClick(int position) {
        Log.d(logTag, "longClickItemSky: position " + position);
        blurEdgingValue.setText("" + skyItems.get(position).getBlurEdge());
        horizonValue.setText("" + skyItems.get(position).getTopFadeEdge());
        blurValue.setText("" + skyItems.get(position).getAlphaOpacity());
        advanceIndex = 0;
        blurEdgingValue.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
        blurEdgingLabel.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
        blurEdgingValue.setText("" + skyItems.get(position).getBlurEdge());
        progressSeekBar.setProgress(skyItems.get(position).getBlurEdge());
        selectedSkyIndex = position;
        editAdvanceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a listener set through setResultListener before any save, because it is called here
     * without a null check; the dialog closes after the bitmap is delivered.
     */
    public final void submitBitmap(Bitmap bitmap) {
        this.resultListener.onResult(bitmap);
        dismiss();
    }

    /**
     * Callback to the host: onResult gets the saved screenshot and onCancel2 is called when the
     * user leaves with the back button.
     */
    public interface SkyResultListener {
        void onResult(Bitmap resultBitmap);

        void onCancel2();

    }
    public void setResultListener(SkyResultListener skyResultListener) {
        resultListener = skyResultListener;

    }

    /**
     * Renders the view and its children into a new ARGB_8888 bitmap at the view's current size;
     * the view must already be laid out, because Bitmap.createBitmap rejects a width or height of
     * 0.
     */
    public Bitmap takeScreenshot(View view) {
        Log.d(logTag, "screenShot: ");
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    /**
     * Returns half the difference, rounded down, with a floor of 0. Example: 1500 and 1440 give
     * 30; 1400 and 1440 give 0.
     */
    public int getMargin(int height1, int height2) {
        Log.d(logTag, "getMarginAbs: ");
        float result = (height1 - height2) / 2;
        if (result < 0) {
            result = 0;
        }
        return (int) result;
    }

    /**
     * Copies the view's current layout params, sets the given size and centers it in its
     * RelativeLayout parent before applying them.
     */
    public void setRootSize(View rootView, int width, int height) {
        Log.d(logTag, "setRootHeight: ");
        RelativeLayout.LayoutParams currentParams = new RelativeLayout.LayoutParams(rootView.getLayoutParams());
        currentParams.height = height;
        currentParams.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        currentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        setCenteredImageSize(rootView, width, height);
        rootView.setLayoutParams(currentParams);
        rootView.invalidate();
    }

    /**
     * Sets margins of half the difference between the view's current size and the requested size
     * on each side, so a smaller requested size stays centered.
     */
    public void setCenteredImageSize(View view, int requestedWidth, int requestedHeight) {
        Log.d(logTag, "setRootCalculatorImageSize: width" + requestedWidth + "height " + requestedHeight);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (view.getLayoutParams());
        int imageHeight = getMargin(view.getHeight(), requestedHeight);
        int imageWidth = getMargin(view.getWidth(), requestedWidth);
        params.setMargins(imageWidth, imageHeight, imageWidth, imageHeight);
        view.setLayoutParams(params);
        view.invalidate();
    }

    /**
     * The reward dialog reports the user's choice back through onRewarded.
     */
    public final void showRewardDialog() {
        RewardDialog rewardDialog = new RewardDialog(getActivity());
        rewardDialog.setListener(this);
        rewardDialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }


    @Override
    public void onRewarded(boolean showAdd) {
        if (showAdd) {
            RewardAdManager.getInstance().showInterstitialAd(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(getActivity(), rewardListener);
        }
    }

    /**
     * Draws the first bitmap, then erases it wherever the second is opaque by using DST_OUT. The
     * result has the first bitmap's size, and the second is drawn at the origin without scaling.
     */
    public final Bitmap cutOutSky(Bitmap mBitMap, Bitmap mBitMap2) {
        Log.d(logTag, "getBitmapSky:  bitmap " + mBitMap.getHeight() + " bitmap2 " + mBitMap2.getHeight());
        Paint paint = new Paint();
        Bitmap bitmp = Bitmap.createBitmap(mBitMap.getWidth(), mBitMap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmp);
        canvas.drawBitmap(mBitMap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(mBitMap2, 0, 0, paint);
        return bitmp;
    }

    /**
     * Erases the photo wherever the first bitmap is opaque, finds the bottom edge of what is left
     * in photo pixels, scales it to screen pixels and adds 5. Example: an edge at 1000 with a
     * scale of 0.36 gives 365.
     */
    public final void updateBottomFade(Bitmap sourceOne, Bitmap sourceTwo, float scaleValue) {
        Log.d("TAGG", "getBitmapSkyNew1");
        Bitmap bitmapSkyNew = cutOutSky(sourceTwo, sourceOne);
        int sizeEdge = (int) (BitmapUtils.findBottomEdge(bitmapSkyNew) * scaleValue) + 5;
        Log.d("TAGG", "getBitmapSkyNew:  " + sizeEdge);
        fadingEdgeLayout.setValuesBottomCustom(sizeEdge);
    }

    /**
     * The sky view gets the bitmap and its origin copy at once. A null result puts a new item with
     * the path at the front, which moves every existing index up by one; a non-null result
     * replaces the path of the first item.
     */
    public void setSkyImage(Bitmap result, String path) {
        Log.d(logTag, "setImageSkyImage: ");
        skyImageView.setBitmapOrigin(result);
        skyImageView.setImageBitmap(result);
        skyImageView.setFilImageNew();
        if (result == null) {
            ArrayList<SkyItem> listSky = new ArrayList<>();
            listSky.addAll(skyItems);
            skyItems.clear();
            skyItems.add(new SkyItem("", path, false, 100, 2, 0));
            skyItems.addAll(listSky);
        } else {
            skyItems.get(0).setImagePath(path);

        }
        skyAdapter.notifyDataSetChanged();

    }
}
