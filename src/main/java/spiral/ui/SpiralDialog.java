/*
 * Lets the user lay a spiral bitmap between two asset image layers on top of a background photo,
 * then either hand the composed frame to a caller or save it and open a share screen.
 * showSpiralDialog stores the background, the spiral bitmap and the activity in static fields
 * before the dialog is shown, so every lifecycle method reads them from there. The user first
 * picks a group, which fills the item list from one of eleven presets, then picks an item, which
 * rebuilds the frame's stacked views. Items above index 9 are gated behind premium, a reward
 * unlock or an ad reward. A loading overlay blocks touches while Glide fetches the layer assets.
 */
package spiral.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libtravel.customview.ImageTouchView;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;

import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.InterstitialAdManager;
import ads.manager.RewardAdManager;
import app.feature.collage.common.asset.AssetNames;
import app.feature.collage.editor.AnimationResources;
import app.feature.collage.editor.DrawableIds;
import app.feature.collage.editor.LayoutIds;
import app.feature.collage.editor.ViewIds;
import app.feature.collage.editor.spiral.adapter.SpiralContentAdapter;
import app.feature.collage.editor.spiral.adapter.SpiralGroupAdapter;
import app.feature.collage.editor.spiral.adapter.listener.SpiralCallback;
import app.feature.collage.editor.spiral.adapter.listener.SpiralItemListener;
import app.feature.collage.editor.spiral.model.SpiralGroupItem;
import app.feature.collage.editor.spiral.model.SpiralItem;
import app.feature.collage.editor.spiral.preset.SpiralGroupPreset;
import app.feature.collage.editor.spiral.preset.SpiralPresetEight;
import app.feature.collage.editor.spiral.preset.SpiralPresetFive;
import app.feature.collage.editor.spiral.preset.SpiralPresetFour;
import app.feature.collage.editor.spiral.preset.SpiralPresetNine;
import app.feature.collage.editor.spiral.preset.SpiralPresetOne;
import app.feature.collage.editor.spiral.preset.SpiralPresetSeven;
import app.feature.collage.editor.spiral.preset.SpiralPresetSix;
import app.feature.collage.editor.spiral.preset.SpiralPresetTen;
import app.feature.collage.editor.spiral.preset.SpiralPresetThree;
import app.feature.collage.editor.spiral.preset.SpiralPresetTwo;
import app.feature.collage.editor.spiral.preset.SpiralPresetZero;
import app.editor.shared.util.image.ImageSaver;
import app.store.billing.util.PremiumUtils;
import app.dialog.RewardDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Listens to both adapters and to the reward dialog. A group tap arrives as onItemChosen, an item
 * tap as onPageSelected, and the reward dialog's answer as onRewarded.
 */
public class SpiralDialog extends DialogFragment implements SpiralCallback, SpiralItemListener, RewardDialog.RewardDialogListener {
    /**
     * Shared by every instance and replaced by each showSpiralDialog call. It sizes the frame and
     * is the bottom-most view through imgCaptureView, and onCreate closes the dialog when it is
     * null.
     */
    public static Bitmap bitmapBackground;
    /**
     * Drawn as the middle layer between the two asset layers. When it is null, onCreateView closes
     * the dialog before any layer is built.
     */
    public static Bitmap bitmapSpiral;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imgCaptureView;
    /**
     * Holds the items of the currently chosen preset only, because loadItems clears it before each
     * preset constructor receives it. changeBackground indexes into it directly.
     */
    public final ArrayList<SpiralItem> spiralItems = new ArrayList<>();
    public final ArrayList<SpiralGroupItem> groupItems = new ArrayList<>();
    /**
     * While true, the save icon closes the dialog without calling onCapture. It becomes false once
     * an item is shown, through onPageSelected or the delayed first load, and returns to true
     * after a capture.
     */
    public boolean needCapture = true;
    public RecyclerView rcvGroup;
    public RelativeLayout layoutFrames;
    public RecyclerView rcvSpiral;
    public SpiralContentAdapter spiralCarouselAdapter;
    public ImageView imgCloseGroup;
    public ImageView imgSaveGroup;
    public ViewFlipper viewFlipper;
    public Button btnSave;
    public int sizeImage;
    /**
     * Last index passed to changeBackground. The save icon and the save button compare it against
     * 9 to decide whether a reward is needed.
     */
    public int currentPosition;
    /**
     * True while the group list is on screen. In that state the close icon dismisses the dialog
     * instead of flipping back.
     */
    public boolean isFirstTime = true;
    public CaptureListener captureListener;
    public RelativeLayout loadingView;
    public boolean isPremium;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * Set by the ad callback. On an item above 9, the save icon clears it, so one reward covers
     * one save through that icon.
     */
    public boolean rewarded = false;
    public Handler handler = new Handler();
    public boolean debugNew = true;
    /**
     * Serves as a "top layer loaded" mark. addSpiralLayers clears it, and it is set once the top
     * asset has loaded, so the bottom layer's callback only hides the loading view when the top
     * one has already finished.
     */
    public boolean rewardEarned = false;

    /**
     * Runs when the ad reports a reward. It sets both the per-dialog rewarded flag and the shared
     * unlock in PremiumUtils, so the next changeBackground or save takes the unlocked branch.
     */
    public OnUserEarnedRewardListener rewardEarnedListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            rewarded = true;
            FirebaseAnalytics.getInstance(getActivity()).logEvent(AnalyticsEvents.REWARD_EARNED, null);
            PremiumUtils.setRewardUnlocked(true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same instance across configuration changes, so the fields above survive a
        // rotation instead of being rebuilt.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (bitmapBackground == null) dismiss();
    }

    @Override
    public void onDetach() {
        // A load that ends after the dialog has closed no longer reaches the window, so its block
        // on touches is lifted here.
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set. onCreateView runs before the
        // dialog receives its view, which is why the call sits here.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(LayoutIds.layout_spiral, container, false);
        view.findViewById(ViewIds.back_colage).setOnClickListener(v -> dismiss());
        int orientation = getResources().getConfiguration().orientation;

        bindViews(view);
        handleEvent();
        // The preset receives groupItems and is built before the adapter that reads the same list.
        SpiralGroupPreset spiralGroupPreset = new SpiralGroupPreset(groupItems, context);
        //Khởi tạo adaper và dữ liệu
        SpiralGroupAdapter spiralGroupAdapter = new SpiralGroupAdapter(groupItems, context);
        rcvGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rcvGroup.setAdapter(spiralGroupAdapter);
        //CallBack interface
        spiralGroupAdapter.setListener(this);
        // The flipper moves forward here and again in onItemChosen, and the close icon steps it
        // back one page.
        viewFlipper.showNext();
        if (bitmapSpiral != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The frame takes the full screen width and a height scaled to keep the photo's aspect
            // ratio. For example, on a 1080-pixel-wide screen a 2000×1500 photo gives a scale of
            // 0.54 and a height of 810.
            float newScaleValueView = scaleToScreenWidth(bitmapBackground.getWidth());
            int sizeImageNew = (int) (newScaleValueView * bitmapBackground.getHeight());
            sizeImage = sizeImageNew;
            int screeWidth = displayMetrics.widthPixels;
            Log.e("akljsdhfalkjhf", screeWidth + " " + sizeImageNew + " " + 5);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screeWidth, sizeImageNew);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            layoutFrames.setLayoutParams(params);

            // The width is recomputed from the frame's measured height, while the height is set
            // back to sizeImageNew. For example, a measured height of 1600 with a 1000×2000 photo
            // gives 0.8 × 1000 = 800 pixels of width. The 500 ms delay gives the first layout pass
            // time to finish so that getHeight is not zero.
            if (bitmapBackground.getWidth() < bitmapBackground.getHeight()) {
                // Portrait image: once the frame is laid out, fit its width to the measured height
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        float newScaleValue = (float) layoutFrames.getHeight() / (float) bitmapBackground.getHeight();
                        int newSize = (int) (newScaleValue * bitmapBackground.getWidth());
                        Log.e("sizeImageNew", bitmapBackground.getHeight() + "  newScaleValue: " + newScaleValue + "    " + newSize + "   " + sizeImageNew);

                        sizeImage = sizeImageNew;
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newSize, sizeImageNew);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        layoutFrames.setLayoutParams(params);
                    }
                }, 500);
            }
            // Added before any spiral layer so that the photo stays underneath.
            addCaptureView(bitmapBackground);
        } else {
            // Without a spiral bitmap there is nothing to place, so the dialog shows a message and
            // closes.
            Toast.makeText(context, "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
            dismiss();
        }
        // Runs once per dialog, because debugNew is cleared inside the runnable. After 700 ms it
        // loads preset zero and shows its item at index 1, so that preset must hold at least two
        // items. The adapter is assigned further down but exists by the time the runnable runs.
        if (bitmapSpiral != null && debugNew) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    spiralItems.clear();
                    SpiralPresetZero spiralPresetZero = new SpiralPresetZero(spiralItems, context);
                    spiralCarouselAdapter.notifyDataSetChanged();
                    needCapture = false;
                    changeBackground(1);
                    debugNew = false;
                }
            }, 700);
        }
        spiralCarouselAdapter = new SpiralContentAdapter(spiralItems, context);
        rcvSpiral.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rcvSpiral.setAdapter(spiralCarouselAdapter);
        //CallBack interface
        spiralCarouselAdapter.setListener(this);
        // Read once per view creation, and changeBackground and the save icon use this cached
        // value.
        isPremium = PremiumUtils.isPremium();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            // Set in onStart because the dialog's window exists and has been sized by then.
            // Together with the full-screen flag, this makes the dialog cover the screen on black.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Static accessor used from inside the Glide callbacks in addSpiralLayers.
     */
    public static boolean getRewardEarned(SpiralDialog spiralDialog) {
        return spiralDialog.rewardEarned;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
    }

    /**
     * Returns screen width divided by image width. For example, 1080 / 2000 = 0.54. Because the
     * division is in float, a width of 0 yields infinity instead of throwing.
     */
    public float scaleToScreenWidth(int widthImage) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + widthImage);
        float newScaleValue = (float) (screenWidth) / widthImage;

        return newScaleValue;
    }

    /**
     * Every branch rebuilds the same stack: the views are cleared, the photo view is re-added and
     * the three spiral layers are added. The branches differ only in the save icon, which shows a
     * crown when the user is neither premium nor unlocked, the position is above 9 and no reward
     * has been earned. pos must be a valid index into spiralItems, otherwise get throws.
     */
    public final void changeBackground(int pos) {
        Log.d("SpiralDialog", "changeBackground:  position" + pos);

        currentPosition = pos;
        if (isPremium || PremiumUtils.isRewardUnlocked()) {
            layoutFrames.setDrawingCacheEnabled(true);
            layoutFrames.removeAllViews();
            addCaptureView(bitmapBackground);
            addSpiralLayers(spiralItems.get(pos).getBottomName(), bitmapSpiral, spiralItems.get(pos).getTopName(), bitmapBackground);
            layoutFrames.setDrawingCacheEnabled(false);
            imgSaveGroup.setImageResource(DrawableIds.yes);
        } else {
            if (pos > 9) {
                layoutFrames.setDrawingCacheEnabled(true);
                layoutFrames.removeAllViews();
                addCaptureView(bitmapBackground);
                addSpiralLayers(spiralItems.get(pos).getBottomName(), bitmapSpiral, spiralItems.get(pos).getTopName(), bitmapBackground);
                layoutFrames.setDrawingCacheEnabled(false);
                if (!rewarded) {
                    imgSaveGroup.setImageResource(DrawableIds.ic_crown_row);
                } else {
                    imgSaveGroup.setImageResource(DrawableIds.yes);
                }
            } else {
                layoutFrames.setDrawingCacheEnabled(true);
                layoutFrames.removeAllViews();
                addCaptureView(bitmapBackground);
                addSpiralLayers(spiralItems.get(pos).getBottomName(), bitmapSpiral, spiralItems.get(pos).getTopName(), bitmapBackground);
                layoutFrames.setDrawingCacheEnabled(false);
                imgSaveGroup.setImageResource(DrawableIds.yes);
            }
        }
    }

    /**
     * Ids 0 to 10 each map to one preset, and any other id leaves the list untouched. The adapter
     * is notified after the preset constructor has received the cleared list.
     */
    public final void loadItems(int id) {
        switch (id) {
            case 0:
                spiralItems.clear();
                SpiralPresetZero spiralPresetZero = new SpiralPresetZero(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
            case 1:
                spiralItems.clear();
                SpiralPresetOne spiralPresetOne = new SpiralPresetOne(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;

            case 2:
                spiralItems.clear();
                SpiralPresetTwo spiralPresetTwo = new SpiralPresetTwo(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;

            case 3:
                spiralItems.clear();
                SpiralPresetThree spiralPresetThree = new SpiralPresetThree(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
            case 4:
                spiralItems.clear();
                SpiralPresetFour spiralPresetFour = new SpiralPresetFour(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;

            case 5:
                spiralItems.clear();
                SpiralPresetFive spiralPresetFive = new SpiralPresetFive(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
            case 6:
                spiralItems.clear();
                SpiralPresetSix spiralPresetSix = new SpiralPresetSix(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
            case 7:
                spiralItems.clear();
                SpiralPresetSeven spiralPresetSeven = new SpiralPresetSeven(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
            case 8:
                spiralItems.clear();
                SpiralPresetEight spiralPresetEight = new SpiralPresetEight(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
            case 9:
                spiralItems.clear();
                SpiralPresetNine spiralPresetNine = new SpiralPresetNine(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
            case 10:
                spiralItems.clear();
                SpiralPresetTen spiralPresetTen = new SpiralPresetTen(spiralItems, context);
                spiralCarouselAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Must run before handleEvent and before anything that touches the views. The loading view
     * starts hidden here, which is also what lets showLoading act from then on.
     */
    public final void bindViews(View v) {
        layoutFrames = v.findViewById(ViewIds.parent_layout);
        imgCaptureView = new ImageView(context);
        rcvGroup = v.findViewById(ViewIds.spiral_group);
        rcvSpiral = v.findViewById(ViewIds.spiral_content);
        imgCloseGroup = v.findViewById(ViewIds.img_close_group);
        imgSaveGroup = v.findViewById(ViewIds.img_save_group);
        imgSaveGroup.setImageResource(DrawableIds.yes);
        btnSave = v.findViewById(ViewIds.save);
        viewFlipper = v.findViewById(ViewIds.view_flipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, AnimationResources.in_from_button));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, AnimationResources.out_from_bottom));
        loadingView = v.findViewById(ViewIds.loadingView);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Each handler disables its view, waits 600 ms and then acts, so taps during that window are
     * ignored instead of queuing repeated dismisses, flips or saves.
     */
    public final void handleEvent() {
        imgCloseGroup.setOnClickListener((v) -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                // On the item page this goes back to the group list and restores the close icon.
                // On the group page it closes the dialog.
                if (!isFirstTime) {
                    viewFlipper.showPrevious();
                    isFirstTime = true;
                    imgCloseGroup.setImageResource(DrawableIds.ic_close);
                } else {
                    dismiss();
                }
            }, 600);
        });
        imgSaveGroup.setOnClickListener((v) -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                // Premium or unlocked users consume the unlock here, so it covers a single save.
                // The frame goes to captureListener only when an item has been shown, and the
                // dialog closes in both cases.
                if (isPremium || PremiumUtils.isRewardUnlocked()) {
                    PremiumUtils.setRewardUnlocked(false);
                    if (needCapture) {
                    } else {
                        captureListener.onCapture(captureView(layoutFrames));
                        needCapture = true;
                    }
                    dismiss();
                } else {
                    // Without premium, an item above 9 needs the ad reward, which is consumed on
                    // use. Otherwise the reward dialog opens and this dialog stays open.
                    if (currentPosition > 9) {
                        if (rewarded) {
                            rewarded = false;
                            if (needCapture) {
                            } else {
                                captureListener.onCapture(captureView(layoutFrames));
                                needCapture = true;
                            }
                            dismiss();
                        } else {
                            showRewardDialog();
                        }

                    } else {
                        if (needCapture) {
                        } else {
                            captureListener.onCapture(captureView(layoutFrames));
                            needCapture = true;
                        }
                        dismiss();
                    }
                }
            }, 600);
        });

        btnSave.setOnClickListener((v) -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                // The frame is captured on the main thread before the task starts, so the
                // background step only writes the bitmap. Positions above 9 need premium or a reward.
                if (isPremium || PremiumUtils.isRewardUnlocked() || currentPosition <= 9 || rewarded) {
                    new SaveImageTask(captureView(layoutFrames)).execute();
                } else {
                    showRewardDialog();
                }
            }, 600);
        });
    }

    /**
     * The reward dialog reports back through onRewarded because this fragment is registered as its
     * listener.
     */
    public final void showRewardDialog() {
        RewardDialog rewardDialog = new RewardDialog(getActivity());
        rewardDialog.setListener(this);
        rewardDialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    @Override
    public void onRewarded(boolean isRequestAds) {
        if (isRequestAds) {
            RewardAdManager.getInstance().showInterstitialAd(getActivity(), rewardEarnedListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(getActivity(), rewardEarnedListener);
        }
    }

    @Override
    public void onItemChosen(int pos) {
        isFirstTime = false;
        imgCloseGroup.setImageResource(DrawableIds.black_back);
        viewFlipper.showNext();
        loadItems(pos);
    }

    /**
     * The static fields are written before show, because onCreate and onCreateView read them
     * during the transaction. The activity becomes the shared context, which the save task later
     * uses to start the share screen.
     */
    public static SpiralDialog showSpiralDialog(
            AppCompatActivity appCompatActivity,
            Bitmap bitmapBgr,
            Bitmap bitmapSpiralDefault,
            CaptureListener listener
    ) {
        SpiralDialog spiralDialog = new SpiralDialog();
        context = appCompatActivity;
        bitmapBackground = bitmapBgr;
        bitmapSpiral = bitmapSpiralDefault;
        spiralDialog.setCaptureListener(listener);
        spiralDialog.show(appCompatActivity.getSupportFragmentManager(), "SpiralDialog");
        return spiralDialog;
    }

    public void setCaptureListener(CaptureListener listener) {
        captureListener = listener;
    }

    /**
     * Does nothing before bindViews has run. The touch block is set on the activity's window, not
     * the dialog's. If getActivity returns null, the caught exception also skips the visibility
     * change.
     */
    public void showLoading(boolean isLoad) {
        if (loadingView == null) return;
        try {
            if (isLoad)
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            else getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(isLoad ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the bottom asset, the spiral and the top asset, in that order, above the photo view
     * that is already in the frame. The loading view is hidden when the top asset loads, when the
     * bottom asset loads after the top one, or when either load fails.
     */
    public final void addSpiralLayers(String bot, Bitmap spiralBitmap, String top, Bitmap backgroundBitmap) {
        showLoading(true);
        setRewardEarned(this, false);
        float newScaleValueView = scaleToScreenWidth(bitmapBackground.getWidth());
        int sizeImageNew = (int) (newScaleValueView * bitmapBackground.getHeight());
        // Both touch layers take the frame's current width and the screen-scaled height computed
        // the same way as in onCreateView.
        ImageTouchView botImage = new ImageTouchView(context, layoutFrames.getWidth(), sizeImageNew);
        // Touches on the top layer are forwarded to the bottom layer
        ImageTouchView.OnTouchForwardListener listener = event -> botImage.handleTouch(botImage, event);
        ImageView imgSpiral = new ImageView(context);
        ImageTouchView topImage = new ImageTouchView(context, layoutFrames.getWidth(), sizeImageNew, listener);

        Glide.with(this)
                .asBitmap()
                .load(AssetNames.getAssetPath(bot))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        showLoading(false);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        botImage.setImageBitmap(resource);
                        if (SpiralDialog.getRewardEarned(SpiralDialog.this)) {
                            showLoading(false);
                        }
                    }
                });
        // The spiral bitmap is set right away, while the two asset layers fill in whenever Glide
        // delivers them.
        imgSpiral.setImageBitmap(spiralBitmap);
        Glide.with(this)
                .asBitmap()
                .load(AssetNames.getAssetPath(top))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        showLoading(false);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        topImage.setImageBitmap(resource);
                        setRewardEarned(SpiralDialog.this, true);
                        showLoading(false);
                    }
                });
        // -1 is MATCH_PARENT for the size and RelativeLayout.TRUE for the centering rule, so every
        // layer fills the frame and is centered in it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        layoutFrames.addView(botImage, params);
        layoutFrames.addView(imgSpiral, params);
        layoutFrames.addView(topImage, params);
        layoutFrames.invalidate();
    }

    /**
     * Static setter that returns the value it stores, and is called both on the main path and from
     * inside the Glide callbacks.
     */
    public static boolean setRewardEarned(SpiralDialog spiralDialog, boolean rewardEarned) {
        spiralDialog.rewardEarned = rewardEarned;
        return rewardEarned;
    }

    public final void addCaptureView(Bitmap bitmap) {
        imgCaptureView.setImageBitmap(bitmap);
        // The view fills the frame, like the layers above it, and is centered in it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        layoutFrames.addView(imgCaptureView, params);
    }

    /**
     * Returns the activity stored by showSpiralDialog, which stays null until that method has been
     * called.
     */
    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onPageSelected(int pos) {
        needCapture = false;
        changeBackground(pos);

    }

    /**
     * Draws the view and all its children into a new bitmap at their measured size. It returns
     * null when the view is null, or when a zero width or height makes createBitmap throw, since
     * that exception is caught and only logged.
     */
    public final Bitmap captureView(View v) {
        Bitmap screenshot = null;
        try {
            if (v != null) {
                screenshot = Bitmap.createBitmap(v.getMeasuredWidth(),
                        v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                v.draw(canvas);
            }
        } catch (Exception e) {
            Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
        }
        return screenshot;
    }

    /**
     * Receives the composed frame from the save icon. The bitmap can be null, as described on
     * captureView.
     */
    public interface CaptureListener {
        void onCapture(Bitmap bitmap);
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<Void, String, String> {

        public Bitmap bitmap;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public String doInBackground(Void... params) {
            // If saving yields null, the getAbsolutePath call inside the try throws, and the task
            // returns a null path.
            final File file = ImageSaver.save(bitmap, 1);
            try {
                MediaScannerConnection.scanFile(getAppContext().getApplicationContext(),
                        new String[]{file.getAbsolutePath()}, null,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            public void onMediaScannerConnected() {
                            }

                            public void onScanCompleted(String path, Uri uri) {
                                onMediaScanned(path, uri);
                            }
                        });
                // The path is returned as soon as the scan has been requested, without waiting for
                // the scan to finish.
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        public void onMediaScanned(String path, Uri uri) {
        }

        @Override
        public void onPostExecute(String path) {
            showLoading(false);
            if (path == null) {
                Toast.makeText(getAppContext().getApplicationContext(), "Oop! Something went wrong",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Started from the stored activity context, so this requires showSpiralDialog to have
            // been called earlier in the process.
            Intent intent = new Intent(getAppContext(), SaveAndShareActivity.class);
            intent.putExtra("path", path);
            getAppContext().startActivity(intent);
        }
    }
}
