/*
 * Shows a full-screen dialog that lays a frame image over a user photo and returns the combined
 * picture through FrameCallback. Views are built once in onCreateView and initViews, which loads a
 * default frame and calls updateLayout to size the home layout and the zoomable photo to that
 * frame. A frame chosen in FrameChooserDialog arrives through loadImage, and a new photo arrives
 * through the image picker and onActivityResult; both paths end in updateLayout. Saving draws the
 * home layout into a bitmap and passes it to the callback, unless the adCount threshold first
 * requires a reward, which RewardDialog and rewardListener supply.
 */
package app.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import ads.manager.RewardAdManager;
import app.editor.core.services.constants.AnalyticsEvents;
import app.dialog.RewardDialog;
import app.store.billing.util.PremiumUtils;
import app.photo.base.widget.LoadingDialog;
import app.photo.editor.collage.R;
import app.photo.editor.collage.chooser.FrameChooserDialog;
import app.photo.editor.collage.gallery.picker.api.ImagePicker;
import app.photo.editor.collage.gallery.picker.api.ImagePicker.FilterOptionsBuilder;

public class AddFrameFragment extends DialogFragment implements View.OnClickListener,
        FrameChooserDialog.FrameChooserListener,
        RewardDialog.RewardDialogListener {
    public AppCompatActivity activity;
    /**
     * Overlay view that shows the frame bitmap on top of the photo; its alpha follows the seek
     * bar.
     */
    public ImageView frameImage;

    public FrameCallback frameCallback;
    /**
     * sourceBitmap is the photo under the frame, and originBitmap is the frame currently shown.
     */
    public Bitmap sourceBitmap, originBitmap;
    public ZoomImageView zoomImage;
    public RelativeLayout homeLayout;
    public Context context;
    public ImageView cancelButton, saveButton;

    public SeekBar seekBar;
    public View rootView;
    public LinearLayout addFrameButton, addImageButton, flipHorizonButton, flipVerticalButton;
    public LoadingDialog progressDialog;

    public RelativeLayout loadingView;
    public boolean isPremium;
    /**
     * Value passed in by the frame chooser; above 9, saving needs premium, an unlock or an earned
     * reward.
     */
    public int adCount;
    public boolean rewardEarned = false;
    /**
     * Called by the ad manager when a reward is granted: it marks the reward for this dialog and
     * sets the shared unlock flag, which the next save consumes.
     */
    public OnUserEarnedRewardListener rewardListener = rewardItem -> {
        rewardEarned = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AnalyticsEvents.REWARD_EARNED, null);
        PremiumUtils.setRewardUnlocked(true);
    };

    public AddFrameFragment() {
    }

    public AddFrameFragment(Bitmap sourceBitmap, Bitmap originBitmap, Context context, AppCompatActivity activity) {
        // Created and discarded; needs a Looper on the calling thread.
        new Handler();
        this.sourceBitmap = sourceBitmap;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Fits the home layout to the frame: the width is the frame's own width and the height is
     * scaled by screen width over frame width. For example, a 1080x1440 frame on a 1080-pixel
     * screen gives a scale of 1.0 and a height of 1440. The loading view stays up until the photo
     * is placed.
     */
    public final void updateLayout() {
        loadingView.setVisibility(View.VISIBLE);
        float scale = getScreenScale(originBitmap.getWidth());
        int heightSize = (int) (originBitmap.getHeight() * scale);
        setViewSize(homeLayout, originBitmap.getWidth(), heightSize);
        zoomImage.getLayoutParams().width = originBitmap.getWidth();
        zoomImage.getLayoutParams().height = heightSize;
        zoomImage.invalidate();
        // A portrait frame is measured again after a 1000 ms delay, once homeLayout has a laid-out
        // height. For example, a height of 1200 and a 1080x1440 frame give a scale of 0.833 and a
        // width of 900.
        if (originBitmap.getWidth() < originBitmap.getHeight()) {
            // Portrait frame: after layout, fit the frame to the home layout's height.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    float scale = (float) homeLayout.getHeight() / originBitmap.getHeight();
                    int widthSize = (int) (originBitmap.getWidth() * scale);
                    setViewSize(homeLayout, widthSize, homeLayout.getHeight());
                    zoomImage.getLayoutParams().width = widthSize;
                    zoomImage.getLayoutParams().height = homeLayout.getHeight();
                    frameImage.setImageBitmap(Bitmap.createScaledBitmap(originBitmap, widthSize, homeLayout.getHeight(), false));
                    zoomImage.setBitmapOrigin(sourceBitmap);
                    zoomImage.setImageBitmap(sourceBitmap);
                    zoomImage.setFilImageNew();
                    loadingView.setVisibility(View.GONE);
                }
            }, 1000);
        } else {
            zoomImage.setBitmapOrigin(sourceBitmap);
            zoomImage.setImageBitmap(sourceBitmap);
            loadingView.setVisibility(View.GONE);
            zoomImage.setFilImageNew();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The chooser reports back through loadImage, because this dialog is its listener.
        if (id == R.id.ll_add_frame) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FrameChooserDialog fragment = FrameChooserDialog.newInstance(context, activity);
            fragment.setListener(this);
            fragment.show(fm, null);
        } else if (id == R.id.ll_add_image) {
            FilterOptionsBuilder options = ImagePicker.builder();
            options.setMaxCount(1);
            options.setShowCamera(false);
            options.setPreviewEnabled(false);
            // Request code 233 must match the check in onActivityResult.
            options.start(this, 233, 141);
        } else if (id == R.id.ll_flip_horizon) {
            zoomImage.flipHorizontal();
        } else if (id == R.id.ll_flip_vertical) {
            zoomImage.flipVertical();
        } else if (id == R.id.img_cancel_frame) {
            if (frameCallback != null) {
                frameCallback.cancel2();
            }
        } else if (id == R.id.img_save_frame) {
            // A premium user or a pending unlock saves at once, and the unlock is cleared so that
            // it covers one save. Otherwise, for example with adCount 10 and no earned reward, the
            // reward dialog is shown instead of saving.
            if (isPremium || PremiumUtils.isRewardUnlocked()) {
                PremiumUtils.setRewardUnlocked(false);
                sendResult(captureView(homeLayout));
            } else {
                if (adCount > 9) {
                    if (rewardEarned) {
                        rewardEarned = false;
                        sendResult(captureView(homeLayout));
                    } else {
                        showVipDialog();
                    }
                } else {
                    sendResult(captureView(homeLayout));
                }
            }
        }
    }

    /** The photo picked through the add-image button replaces the one under the frame. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked path comes in the "selectImage" extra. Glide decodes it asynchronously, so
        // the photo is replaced only when onResourceReady runs.
        if (requestCode == 233 && data != null && data.getStringExtra("selectImage") != null) {
            Glide.with(this).asBitmap().load(data.getStringExtra("selectImage")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    setSourceBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is kept in rootView, so a retained instance reuses it instead of inflating
        // again. isPremium is read only at this first creation.
        if (rootView == null) {
            Log.e("startActivity", "start");
            rootView = inflater.inflate(R.layout.activity_add_frame_image, container, false);
            progressDialog = new LoadingDialog(getContext());
            initViews(rootView);
            isPremium = PremiumUtils.isPremium();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the bitmaps and the callback across a configuration change.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (sourceBitmap == null) dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After a rotation the retained instance works with the new activity.
        this.context = context;
        if (context instanceof AppCompatActivity) activity = (AppCompatActivity) context;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; otherwise the window is
        // made full-screen on black.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.BLACK));
        }
    }

    /**
     * Ratio of display width to image width. For example, 1080 / 540 = 2.0.
     */
    public float getScreenScale(int widthImage) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screeWidth = displayMetrics.widthPixels;
        Log.e("screeWidth", screeWidth + "             " + widthImage);
        return (float) screeWidth / (float) widthImage;

    }

    /**
     * Swapping the photo needs a new layout pass, so updateLayout runs right after.
     */
    public void setSourceBitmap(Bitmap source) {
        sourceBitmap = source;
        updateLayout();
    }

    /**
     * The result is delivered before cancel2, so the callback has the bitmap before it closes the
     * dialog.
     */
    public final void sendResult(Bitmap imageResult) {
        if (frameCallback != null) {
            frameCallback.save(imageResult);
        }
        if (frameCallback != null) {
            frameCallback.cancel2();
        }

    }


    /**
     * The dialog reports the user's choice back through onRewarded.
     */
    public final void showVipDialog() {
        RewardDialog s = new RewardDialog(getActivity());
        s.setListener(this);
        s.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    public final void initViews(View view) {
        seekBar = view.findViewById(R.id.prg_frame);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is used as an integer alpha, where 0 is transparent and 255 is
                // opaque.
                frameImage.setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cancelButton = view.findViewById(R.id.img_cancel_frame);
        cancelButton.setOnClickListener(this);
        saveButton = view.findViewById(R.id.img_save_frame);
        saveButton.setOnClickListener(this);

        homeLayout = view.findViewById(R.id.rl_home);
        zoomImage = view.findViewById(R.id.img_origin);

        loadingView = view.findViewById(R.id.loadingView);
        // The loading view stays visible until updateLayout has placed the photo.
        loadingView.setVisibility(View.VISIBLE);
        frameImage = view.findViewById(R.id.img_frame);

        addFrameButton = view.findViewById(R.id.ll_add_frame);
        addFrameButton.setOnClickListener(this);
        addImageButton = view.findViewById(R.id.ll_add_image);
        addImageButton.setOnClickListener(this);
        flipHorizonButton = view.findViewById(R.id.ll_flip_horizon);
        flipHorizonButton.setOnClickListener(this);
        flipVerticalButton = view.findViewById(R.id.ll_flip_vertical);
        flipVerticalButton.setOnClickListener(this);

        // A default frame is decoded and laid out at once, so the screen is usable before any
        // frame is chosen.
        originBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fr_1);
        frameImage.setImageBitmap(originBitmap);
        updateLayout();
    }

    /**
     * Draws the view at its current laid-out size, which captures the photo and the frame overlay
     * together. A width or height of 0 makes createBitmap throw.
     */
    public Bitmap captureView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        return bmp;
    }

    public void setViewSize(View v, int width, int height) {
        // The current params are copied into RelativeLayout params so that the centering rule can
        // be added.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(v.getLayoutParams());
        params.height = height;
        params.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        // -1 is RelativeLayout.TRUE, which turns the centering rule on.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        centerView(v, width, height);
        v.setLayoutParams(params);
        v.invalidate();
        Log.e("rlHomeSize", v.getWidth() + "         " + v.getHeight());
    }

    @Override
    public void loadImage(String url, int adCount) {
        // Stored for the save check in onClick and for the save icon chosen below.
        this.adCount = adCount;
        if (progressDialog != null) {
            progressDialog.show();
        }
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        originBitmap = resource;
                        int screeWidth;
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        screeWidth = displayMetrics.widthPixels;

                        // A frame narrower than the screen is scaled up to the screen width with
                        // its aspect kept. For example, 720x960 on a 1080-pixel screen gives a
                        // scale of 1.5 and a size of 1080x1440.
                        if (resource.getWidth() < screeWidth) {
                            Log.e("sizeImage", "lost" + originBitmap.getWidth() + "                s         " + originBitmap.getHeight());
                            float scale = getScreenScale(originBitmap.getWidth());
                            int heightSize = (int) (originBitmap.getHeight() * scale);
                            Bitmap newOrigin = Bitmap.createScaledBitmap(originBitmap, screeWidth, heightSize, true);
                            originBitmap = newOrigin;
                        }
                        updateLayout();
                        frameImage.setImageBitmap(originBitmap);

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure only the progress dialog is closed, and the previous frame
                        // stays.
                        super.onLoadFailed(errorDrawable);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        // The icon follows the same rule as the save branch in onClick: the crown shows when
        // saving will ask for a reward. It is set at once, before the frame finishes loading.
        if (isPremium || PremiumUtils.isRewardUnlocked()) {
            saveButton.setImageResource(R.drawable.yes);
        } else {
            if (this.adCount > 9) {
                if (rewardEarned) {
                    saveButton.setImageResource(R.drawable.yes);
                } else {
                    saveButton.setImageResource(R.drawable.ic_crown_row);
                }
            } else {
                saveButton.setImageResource(R.drawable.yes);
            }
        }
    }

    /**
     * Half of the size difference, floored at 0. For example, 1080 and 900 give 90, while 800 and
     * 900 give -50, which becomes 0.
     */
    public int calcOffset(int view, int image) {
        float edge = ((view - image) / 2);
        return (int) (edge < 0 ? 0 : edge);
    }

    /**
     * Margins are computed from the view's current laid-out size against the target size, with
     * equal values on opposite sides.
     */
    public void centerView(View childView, int w, int h) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(childView.getLayoutParams());

        int top = calcOffset(childView.getHeight(), h);
        int left = calcOffset(childView.getWidth(), w);

        params.setMargins(left, top, left, top);

        childView.setLayoutParams(params);
        childView.invalidate();
    }

    @Override
    public void onRewarded(boolean willReward) {
        // Both kinds of ad report through rewardListener, which sets the flags that the next save
        // reads.
        if (willReward) {
            RewardAdManager.getInstance().showInterstitialAd(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(getActivity(), rewardListener);
        }
    }

    /**
     * Implemented by the host. sendResult calls save with the captured bitmap and then cancel2;
     * the cancel button calls only cancel2.
     */
    public interface FrameCallback {
        void cancel2();

        void save(Bitmap resultBitmap);
    }
}
