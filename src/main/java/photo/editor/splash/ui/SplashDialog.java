/*
 * Runs a full-screen dialog for masking a photo with a chosen mask/content pair, either by shape
 * or by drawing. newInstance stores the source, draw and shape bitmaps plus a SaveListener in
 * fields and shows the dialog. onCreateView wires SplashView, a horizontal SplashAdapter list,
 * shape/draw tabs, brush and blur controls, and save/close buttons, then starts LoadImagesTask for
 * entry 0. Each list selection starts another LoadImagesTask, which fetches both bitmaps through
 * Glide on a worker thread and hands them to splashView as a MaskPair. Save sends
 * splashView.getResultBitmap(sourceBitmap) to the listener, gated past index 14 on premium or
 * reward state. setLoading shows a spinner and blocks touches on the activity window while the
 * tasks run.
 */
package photo.editor.splash.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashView;

import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.InterstitialAdManager;
import ads.manager.RewardAdManager;
import photo.editor.app.data.remote.AssetNames;
import photo.editor.app.main.AttrIds;
import photo.editor.app.main.DrawableIds;
import photo.editor.app.main.LayoutIds;
import photo.editor.app.main.ViewIds;
import h.editor.collage.app.filter.core.BitmapScaler;
import photo.editor.app.main.feature.model.MaskPair;
import photo.editor.app.main.util.TutorialPrefs;
import app.dialog.RewardDialog;
import app.editor.common.utils.ColorUtils;
import app.store.billing.util.PremiumUtils;

import java.util.Objects;

public class SplashDialog extends DialogFragment implements SplashAdapter.SplashSelectListener, RewardDialog.RewardDialogListener {


    public SaveListener saveListener;

    /**
     * Static, so shared by every instance. It is set in newInstance and onAttach, and onDetach
     * clears it only when it still points at this fragment's activity.
     */
    public static AppCompatActivity hostActivity;
    /**
     * Set only by rewardListener and read by the save button and onSplashSelected for items at
     * index 15 and above.
     */
    public boolean rewarded = false;

    /**
     * Read once in onCreateView; a premium change while the dialog is open is not picked up here.
     */
    public boolean isPremium;


    public SplashView splashView;
    public RecyclerView splashList;
    public RelativeLayout loadingLayout;
    /**
     * maskBitmap and contentBitmap are written on the LoadImagesTask worker thread through the
     * static setters and read back in onPostExecute.
     */
    public Bitmap maskBitmap;

    public Bitmap contentBitmap;
    public ElegantNumberButton blurNumberButton;

    /**
     * Besides this dialog's flag, the reward is stored in PremiumUtils. That makes
     * isRewardUnlocked() true, so the next save takes the unconditional first branch.
     */
    public OnUserEarnedRewardListener rewardListener = item -> {
        rewarded = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AnalyticsEvents.REWARD_EARNED, null);
        PremiumUtils.setRewardUnlocked(true);
    };
    public Bitmap sourceBitmap;

    /**
     * shapeBitmap is shown in alternate mode and drawBitmap in normal mode; neither is changed
     * later, except that ResizeTask replaces the image.
     */
    public Bitmap shapeBitmap, drawBitmap;
    public ImageView backgroundView, saveButton;
    /**
     * The raw position from the last adapter click; it stays 0 until the user picks an item.
     */
    public int selectedIndex;

    public void setShapeBitmap(Bitmap shapeBitmap) {
        this.shapeBitmap = shapeBitmap;
    }

    public void setDrawBitmap(Bitmap drawBitmap) {
        this.drawBitmap = drawBitmap;
    }

    /**
     * Chooses the adapter's asset arrays, the first pair loaded, the tab weights, whether the blur
     * button shows, and which tutorial preference keys are used.
     */
    public boolean alternateMode;
    public ImageView undoButton, redoButton;
    public LinearLayout drawLayout;
    public SeekBar brushSeekBar;
    /**
     * The user's choice comes back through onRewarded, which starts the matching ad with
     * rewardListener.
     */
    public final void showRewardPrompt() {

        final RewardDialog mDialog = new RewardDialog(getActivity());
        mDialog.setListener(this);
        mDialog.show(getActivity().getSupportFragmentManager(), "TAG");

    }

    public RelativeLayout frameLayout,homeLayout;

    /**
     * Parent for inflating the tutorial layouts. With attachToRoot false nothing is attached to
     * it, so inflation also works when the lookup found no view.
     */
    public ViewGroup contentRoot;

    public void showDrawTutorial() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.draw_splash, contentRoot, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so only the Done button closes it, and Done also clears the preference
        // so this tutorial is not shown again in the current mode.
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog backDialog = builder.create();
        View.OnClickListener onclickListener = v -> {
            if (alternateMode) TutorialPrefs.setShowDrawTutorialAlternate(getContext(), false);
            else
                TutorialPrefs.setShowDrawTutorial(getContext(), false);

            backDialog.dismiss();
        };
        view.findViewById(ViewIds.btnDone).setOnClickListener(onclickListener);
        // A transparent window leaves only the inflated tutorial layout visible.
        backDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backDialog.show();
    }

    public void showPinchTutorial() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.pinch_to_zoom_splash, contentRoot, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog backDialog = builder.create();
        View.OnClickListener onclickListener = v -> {
            try {
                if (alternateMode) TutorialPrefs.setShowPinchTutorialAlternate(getContext(), false);
                else
                    TutorialPrefs.setShowPinchTutorial(getContext(), false);
            } catch (Exception ignored) {
            }
            // Dismiss only while showing; a second tap or an already-closed dialog then does
            // nothing.
            if (backDialog != null && backDialog.isShowing())
                try {
                    backDialog.dismiss();
                } catch (Exception ignored) {
                }
        };
        view.findViewById(ViewIds.btnDone).setOnClickListener(onclickListener);
        backDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backDialog.show();
    }

    public void setAlternateMode(boolean alternateMode) {
        this.alternateMode = alternateMode;
    }

    /**
     * Creates the dialog with the given bitmaps and shows it on the activity.
     */
    public static SplashDialog newInstance(
            AppCompatActivity activity,
            Bitmap source,
            Bitmap draw,
            Bitmap shape,
            SaveListener saveListener,
            boolean imageSofttnessmode) {
        // The setters run before show() so onCreate finds sourceBitmap. The bitmaps live only in
        // fields, so an instance the system recreates has none and closes itself.
        SplashDialog f = new SplashDialog();
        f.setDrawBitmap(draw);
        f.setSourceBitmap(source);
        f.setShapeBitmap(shape);
        f.setSaveListener(saveListener);
        hostActivity = activity;
        f.setAlternateMode(imageSofttnessmode);
        f.show(activity.getSupportFragmentManager(), "SplashDialog");
        return f;
    }

    public void setSourceBitmap(Bitmap source) {
        this.sourceBitmap = source;
    }

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its bitmap fields, across configuration changes instead of
        // recreating it.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (sourceBitmap == null) dismiss();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) hostActivity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        if (getActivity() != null) {
            // Clears the touch block setLoading may have left; otherwise closing mid-load would
            // leave the activity unable to take touches.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (hostActivity == getActivity()) hostActivity = null;
        }
        super.onDetach();
    }

    public TextView shapeTab;
    public TextView drawTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which is why it is called
        // here and not in onStart.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        View view = inflater.inflate(LayoutIds.splash_layout, container, false);
        Log.e("asdfasdfefasdf", "splash editor"  );
        backgroundView = view.findViewById(ViewIds.backgroundView);
        splashView = view.findViewById(ViewIds.splashView);
        drawLayout = view.findViewById(ViewIds.drawLayout);
        drawLayout.setVisibility(View.GONE);
        frameLayout = view.findViewById(ViewIds.frameLayout);
        undoButton = view.findViewById(ViewIds.undo);
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                splashView.undo();
            }
        });

        redoButton = view.findViewById(ViewIds.redo);
        redoButton.setOnClickListener(v -> splashView.redo());

        brushSeekBar = view.findViewById(ViewIds.brushIntensity);
        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The brush size is 25 plus the progress, so progress 0 gives 25 and progress 40
                // gives 65; applyBrushSize runs only when the drag ends.
                splashView.setBrushBitmapSize(25 + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                splashView.applyBrushSize();
            }
        });

        loadingLayout = view.findViewById(ViewIds.loadingView);
        loadingLayout.setVisibility(View.GONE);
        blurNumberButton = view.findViewById(ViewIds.blurNumber);
        backgroundView.setImageBitmap(sourceBitmap);
        isPremium = PremiumUtils.isPremium();

        shapeTab = view.findViewById(ViewIds.shape);
        drawTab = view.findViewById(ViewIds.draw);


        // Alternate mode hides the blur number button, so ResizeTask can only start in normal
        // mode.
        if (alternateMode) {
            splashView.setImageBitmap(shapeBitmap);
            blurNumberButton.setVisibility(View.GONE);
            // In alternate mode the draw tab gets the larger chain weight (0.7 vs 0.3), so it takes
            // more of the row than the shape tab.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) shapeTab.getLayoutParams();
            lp.horizontalWeight = 0.3f;
            shapeTab.setLayoutParams(lp);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) drawTab.getLayoutParams();
            lp2.horizontalWeight = 0.7f;
            drawTab.setLayoutParams(lp2);
        } else {
            splashView.setImageBitmap(drawBitmap);
            blurNumberButton.setRange(0, 10);
        }
        blurNumberButton.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override
            public void onValueChange(ElegantNumberButton elegantNumberButton, int oldValue, int newValue) {

                // Each step of the button starts a new ResizeTask with the new value as its scale.
                new ResizeTask(newValue).execute();
            }
        });
        splashList = view.findViewById(ViewIds.rvSplashView);
        splashList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        splashList.setHasFixedSize(true);
        splashList.setAdapter(new SplashAdapter(getContext(), this, alternateMode));

        if (alternateMode) {
            // Loads entry 0, matching the adapter's initial highlight, so the editor opens with a
            // mask already applied.
            new LoadImagesTask(AssetNames.MASK_NAMES[0], AssetNames.ALTERNATE_CONTENT_NAMES[0]).execute();
        } else {
            new LoadImagesTask(AssetNames.MASK_NAMES[0], AssetNames.CONTENT_NAMES[0]).execute();
        }
        splashView.refreshDrawableState();
        // Shape mode uses a hardware layer; the draw tab switches to a software layer.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        shapeTab.setOnClickListener(v -> {
            drawTab.setBackgroundResource(0);
            drawTab.setTextColor(ColorUtils.resolveColor(getContext(), AttrIds.colorTextTitle));
            shapeTab.setBackgroundResource(DrawableIds.border_bottom);
            shapeTab.setTextColor(ColorUtils.resolveColor(getContext(), AttrIds.colorMainSelected));
            // Mode 0 is shape and mode 1 is draw. The splash list shows only in shape mode and the
            // brush controls only in draw mode.
            splashView.setCurrentSplashMode(0);
            drawLayout.setVisibility(View.GONE);
            splashList.setVisibility(View.VISIBLE);
            splashView.refreshDrawableState();
            splashView.invalidate();

            if (alternateMode) {
                if (TutorialPrefs.shouldShowPinchTutorialAlternate(getContext())) {
                    showPinchTutorial();
                }
            } else {
                if (TutorialPrefs.shouldShowPinchTutorial(getContext())) {
                    showPinchTutorial();
                }
            }
        });
        drawTab.setOnClickListener(v -> {
            splashView.refreshDrawableState();
            splashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            shapeTab.setBackgroundResource(0);
            shapeTab.setTextColor(ColorUtils.resolveColor(getContext(), AttrIds.colorTextTitle));
            drawTab.setBackgroundResource(DrawableIds.border_bottom);
            drawTab.setTextColor(ColorUtils.resolveColor(getContext(), AttrIds.colorMainSelected));
            splashView.setCurrentSplashMode(1);
            drawLayout.setVisibility(View.VISIBLE);
            splashList.setVisibility(View.GONE);
            splashView.invalidate();

            if (alternateMode) {
                if (TutorialPrefs.shouldShowDrawTutorialAlternate(getContext())) {
                    showDrawTutorial();
                }
            } else {
                if (TutorialPrefs.shouldShowDrawTutorial(getContext())) {
                    showDrawTutorial();
                }
            }

        });

        saveButton = view.findViewById(ViewIds.imgSave);

        // Worked order: premium or reward unlocked saves at once; otherwise index 0–14 saves;
        // index 15 and up saves only if rewarded is set (clearing the stored unlock first), else
        // it opens the reward prompt.
        saveButton.setOnClickListener(view1 -> {
            if (isPremium || PremiumUtils.isRewardUnlocked()) {
                saveListener.onSaved2(splashView.getResultBitmap(sourceBitmap));

                dismiss();

            } else {
                // locked items can only be saved after a rewarded ad
                if (selectedIndex > 14) {
                    if (rewarded) {
                        PremiumUtils.setRewardUnlocked(false);
                        saveListener.onSaved2(splashView.getResultBitmap(sourceBitmap));

                        dismiss();
                    } else
                        showRewardPrompt();
                } else {
                    saveListener.onSaved2(splashView.getResultBitmap(sourceBitmap));

                    dismiss();
                }
            }
        });

        ImageView close = view.findViewById(ViewIds.imgClose);
        close.setOnClickListener(v -> {
            dismiss();
        });
        contentRoot = view.findViewById(android.R.id.content);
        // The no-argument Handler binds to the looper of the calling thread, the main thread
        // during onCreateView. The 1 s delay shows the pinch tutorial after the dialog has
        // appeared.
        new Handler().postDelayed(() -> {
            // Closed within the second: the dialog has no context left and nothing to show.
            if (getContext() == null) return;
            if (alternateMode) {
                if (TutorialPrefs.shouldShowPinchTutorialAlternate(getContext())) {
                    showPinchTutorial();
                }
            } else {
                if (TutorialPrefs.shouldShowPinchTutorial(getContext())) {
                    showPinchTutorial();
                }
            }
        }, 1000);
        homeLayout = view.findViewById(ViewIds.rl_home_splash);
        // Sizes the image area from the source bitmap. Its width becomes the screen width and its
        // height the source height times screen/source width. Example: a 1080 px screen and a
        // 540×720 source give scale 2.0 and height 1440.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int newScaleValue = displayMetrics.widthPixels;
            int sizeImageNew = (int) sourceBitmap.getWidth();

        Log.e("sizeImageNew", sourceBitmap.getHeight() + "  newScaleValue: " + newScaleValue + "    " + sizeImageNew + "   ");
        float heightScale = computeScale( sizeImageNew);
        int newheight = (int) (sourceBitmap.getHeight() * heightScale);

        setViewSize(homeLayout, newScaleValue, newheight);
        // For portrait sources the width is redone after 500 ms, once the layout has a measured
        // height: width = source width × measured height / source height. Example: 540×720
        // measured at 1200 gives 900, and the height is set back to newheight.
        if (sourceBitmap.getWidth() < sourceBitmap.getHeight()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                float newScaleValue1 = (float) homeLayout.getHeight() / sourceBitmap.getHeight();
                int sizeImageNew1 = (int) (sourceBitmap.getWidth() * newScaleValue1);
                Log.e("sizeImageNew", sourceBitmap.getHeight() + "  newScaleValue: " + newScaleValue1 + "    " + sizeImageNew1 + "   " + newheight);

                setViewSize(homeLayout, sizeImageNew1, newheight);

            }, 500);
        }


        return view;
    }


    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen with a black background; the
            // default dialog window would wrap its content.
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the pinch tutorial is still due, the interstitial is skipped so the ad and the
        // tutorial do not appear together.
        if (alternateMode) {
            if (TutorialPrefs.shouldShowPinchTutorialAlternate(getContext())) return;
        } else {
            if (TutorialPrefs.shouldShowPinchTutorial(getContext())) return;
        }
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);

    }

    public float computeScale(int sizeImageNew) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + sizeImageNew);


        // Float division gives the factor from bitmap width to screen width, e.g. 1080 / 540 =
        // 2.0; a bitmap width of 0 yields Infinity.
        return screenWidth / (float) sizeImageNew;
    }

    public static Bitmap getMaskBitmap(SplashDialog splashDialog) {
        return splashDialog.maskBitmap;
    }

    public static Bitmap getContentBitmap(SplashDialog splashDialog) {
        return splashDialog.contentBitmap;
    }

    /**
     * Both setters return the bitmap they store. The inner tasks use these static accessors to
     * reach the outer fields.
     */
    public static Bitmap setMaskBitmap(SplashDialog splashDialog, Bitmap MaskBitmap) {
        splashDialog.maskBitmap = MaskBitmap;
        return MaskBitmap;
    }

    public static Bitmap setContentBitmap(SplashDialog splashDialog, Bitmap MaskBitmap) {
        splashDialog.contentBitmap = MaskBitmap;
        return MaskBitmap;
    }

    @Override
    public void onRewarded(boolean listener) {
        if (listener) {
            RewardAdManager.getInstance().showInterstitialAd(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(getActivity(), rewardListener);
        }

    }


    public void setLoading(boolean loading) {
        // Returns early if called before onCreateView has found the loading view.
        if (loadingLayout == null) return;
        try {
            if (loading) {
                // getActivity() can return null once the dialog is detached, so this call
                // can fail.
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingLayout.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSplashSelected(String mask, String content, int position) {
        // The save icon follows the same rule as the save button: a crown for a locked item (index
        // 15+) when there is no premium, reward unlock or reward flag, otherwise the tick.
        selectedIndex = position;
        if (isPremium || PremiumUtils.isRewardUnlocked()) {
            saveButton.setImageResource(DrawableIds.yes);
        } else {
            if (selectedIndex > 14) {
                if (rewarded)
                    saveButton.setImageResource(DrawableIds.yes);
                else
                    saveButton.setImageResource(DrawableIds.ic_crown_row);
            } else {
                saveButton.setImageResource(DrawableIds.yes);
            }
        }

        Log.e("asdfasdfuhadfe" , mask+"             "+ content +"               s") ;
        // Every selection starts a new load, even when the same item is picked again.
        new LoadImagesTask(mask, content).execute();

    }

    public interface SaveListener {
        void onSaved2(Bitmap b);
    }

    /**
     * Loads the mask and content bitmaps in the background.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {

        public String maskUrl;
        public String contentUrl;

        public LoadImagesTask(String mask, String content) {
            this.maskUrl = mask;
            this.contentUrl = content;
        }

        @Override
        public Void doInBackground(Void... params) {

            Bitmap maskBMP = null;
            Bitmap contentBMP = null;
            try {

                maskBMP = Glide.with(getContext()).asBitmap().load(AssetNames.getLink(maskUrl)).submit().get();

                contentBMP = Glide.with(getContext()).asBitmap().load(AssetNames.getLink(contentUrl)).submit().get();
                Log.d("SplashDialog", "LoadImage: linkMask " + AssetNames.getLink(maskUrl) + " linkContent " + AssetNames.getLink(contentUrl));

                Log.d("SplashDialog", "LoadImage: maskBMP " + maskBMP + " contentBMP " + contentBMP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("SplashDialog", "LoadImage: maskBMP " + maskBMP + " contentBMP " + contentBMP);

            setMaskBitmap(SplashDialog.this, maskBMP);
            setContentBitmap(SplashDialog.this, contentBMP);
            return null;
        }

        @Override
        public void onPreExecute() {
            setLoading(true);

        }

        @Override
        public void onPostExecute(Void result) {
            setLoading(false);

            // The pair is replaced when at least one bitmap loaded. If both failed, splashView
            // keeps its previous pair; if only the mask loaded, the pair carries a null content.
            if (getMaskBitmap(SplashDialog.this) != null || getContentBitmap(SplashDialog.this) != null) {
                MaskPair pair = new MaskPair(getMaskBitmap(SplashDialog.this), getContentBitmap(SplashDialog.this));
                splashView.setMaskPair(pair);
            }
        }
    }

    public class ResizeTask extends AsyncTask<Void, Bitmap, Bitmap> {
        public float scale;

        public ResizeTask(float scale) {
            this.scale = scale;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Always starts from sourceBitmap, so repeated changes do not build on the previous
            // result.
            Bitmap bitmap = sourceBitmap;
            // Only the blur tool (normal mode) shows the number button: the colour picture re-blurred.
            return BitmapScaler.scaleBitmap(bitmap, scale);
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            setLoading(false);
            // The result replaces splashView's image, whichever bitmap was shown before.
            splashView.setImageBitmap(result);
        }
    }

    public void setViewSize(View existingView, int width, int height) {
        Log.d("SplashDialog", "setRootHeight: ");

        // The params are copied into RelativeLayout params, which expects the view's parent to be
        // a RelativeLayout. Rebuilding them drops rules the view had before, hence the centering
        // rule below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(existingView.getLayoutParams());
        params.height = height;
        params.width = width;
        Log.e("widthAndHeight", height + "           " + width);

        // -1 is the value of RelativeLayout.TRUE, so the view is centred inside its parent.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        existingView.setLayoutParams(params);
        existingView.invalidate();


    }
}
