/*
 * Runs a full-screen editor in which the user brushes a blur, pixel mosaic or shader effect over
 * the photo in mSourceBitmap. onCreateView blurs the source into processedBitmap, shows it behind
 * MosaicView, and starts MosaicView on a blur item. Picking from the adapter's strip rebuilds
 * processedBitmap for blur or mosaic; for a shader it loads the shader image through Glide and
 * then hands it to MosaicView. Saving runs SaveTask, which merges the source and processed bitmaps
 * on a background thread, gives the result to SaveCallback and closes the dialog. For users who
 * are not premium and have no unlocked reward, positions above 9 lead to RewardDialog and an ad
 * instead of a save.
 */
package editor.mosaic.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicView;

import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.InterstitialAdManager;
import ads.manager.RewardAdManager;
import app.photo.core.DefaultImageIds;
import app.photo.editor.data.mosaic.AssetNames;
import app.photo.editor.main.DrawableIds;
import app.photo.editor.main.LayoutIds;
import app.photo.editor.main.ViewIds;
import h.editor.collage.app.filter.core.BitmapScaler;
import app.photo.editor.main.util.MosaicFilter;
import app.dialog.RewardDialog;
import app.store.billing.util.PremiumUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MosaicDialog extends androidx.fragment.app.DialogFragment implements MosaicAdapter.OnMosaicSelectedListener, RewardDialog.RewardDialogListener {


    public ImageView backgroundView;
    public SeekBar mosaicSizeBar;
    public SeekBar eraseSizeBar;
    public MosaicView mosaicView;
    public RelativeLayout loadingLayout;
    public RecyclerView mosaicList;
    /**
     * The bitmap being edited. It is set before show by newInstance and recycled in onDestroy.
     */
    public Bitmap mSourceBitmap;
    /**
     * The whole-image effect layer behind MosaicView. It is replaced on each blur or mosaic pick
     * and passed to createResultBitmap on save.
     */
    public Bitmap processedBitmap;
    public SaveCallback callback;
    public ImageView saveButton;
    /**
     * A snapshot of PremiumUtils.isPremium(), taken when the view is built.
     */
    public boolean isPremium;
    /**
     * Position of the last tapped item; it stays 0 until a tap, matching the adapter's first
     * selection.
     */
    public int selectedIndex;
    /**
     * Set only by rewardListener, and never cleared in this class.
     */
    public boolean rewarded = false;

    /**
     * RewardDialog reports its result here. true shows an interstitial and false a rewarded ad,
     * and both pass rewardListener.
     */
    @Override
    public void onRewarded(boolean status) {
        if (status) {
            RewardAdManager.getInstance().showInterstitialAd(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(getActivity(), rewardListener);
        }
    }

    public void setProcessedBitmap(Bitmap processedBitmap) {
        this.processedBitmap = processedBitmap;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.mSourceBitmap = sourceBitmap;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, with the bitmaps given through its setters, across configuration
        // changes.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (mSourceBitmap == null) dismiss();
    }

    @Override
    public void onDetach() {
        // A load that ends after the dialog has closed no longer reaches the window, so its block
        // on touches is lifted here.
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onDetach();
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature only takes effect before the window gets its content, so it runs at the
        // start of onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog()
                .getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View root = inflater.inflate(LayoutIds.mosaic_layout, container, false);


        mosaicView = (MosaicView) root.findViewById(ViewIds.mosaicView);

        mosaicView.setImageBitmap(mSourceBitmap);

        // Matches the adapter's first selection at position 0 and the blurred background set
        // below, so the first strokes paint blur without a tap.
        mosaicView.setMosaicItem(new MosaicAdapter.MosaicItem(DrawableIds.blue_mosoic, 0, "", MosaicAdapter.MosaicType.BLUR), null);

        loadingLayout = (RelativeLayout) root.findViewById(ViewIds.loadingView);

        loadingLayout.setVisibility(View.GONE);

        backgroundView = (ImageView) root.findViewById(ViewIds.backgroundView);

        // The blur built here replaces whatever newInstance passed as processedBitmap.
        processedBitmap = BitmapScaler.blur(mSourceBitmap);

        backgroundView.setImageBitmap(processedBitmap);

        eraseSizeBar = (SeekBar) root.findViewById(ViewIds.eraseSize);

        // The erase size bar stays hidden; only the mosaic size bar gets a listener.
        eraseSizeBar.setVisibility(View.GONE);

        mosaicSizeBar = root.findViewById(ViewIds.mosaicSize);

        mosaicList = root.findViewById(ViewIds.rvMosaic);

        mosaicList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mosaicList.setHasFixedSize(true);


        isPremium = PremiumUtils.isPremium();
        mosaicList.setAdapter(new MosaicAdapter(getContext(), this));


        saveButton = (ImageView) root.findViewById(ViewIds.imgSave);

        saveButton.setOnClickListener(v -> {
            // Premium users and users with an unlocked reward always save. Others save freely at
            // positions 0 to 9, and above 9 only once rewarded is set. For example, with no
            // premium, no unlock, selectedIndex 12 and rewarded false, RewardDialog opens; with
            // selectedIndex 4 the save runs.
            if (!isPremium && !PremiumUtils.isRewardUnlocked()) {
                if (selectedIndex > 9) {
                    if (rewarded) {
                        PremiumUtils.setRewardUnlocked(false);
                        new SaveTask().execute();
                    } else {
                        showPremiumDialog();
                    }
                } else {
                    new SaveTask().execute();
                }
            } else {
                new SaveTask().execute();
            }
        });

        root.findViewById(ViewIds.imgClose).setOnClickListener(view -> dismiss());


        mosaicSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset of 25 keeps the brush at 25 or more even at progress 0; progress 50
                // gives 75.
                mosaicView.setBrushBitmapSize(progress + 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The brush is rebuilt once, when the drag ends, not on every progress step.
                mosaicView.updateBrush();
            }
        });


        root.findViewById(ViewIds.undo)
                .setOnClickListener(view -> {
                    mosaicView.undo();
                });

        root.findViewById(ViewIds.redo)
                .setOnClickListener(view -> {
                    mosaicView.redo();
                });

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog restored without its bitmaps has none to recycle.
        if (mSourceBitmap == null) return;

        // The source bitmap handed to newInstance is recycled here, so the caller must not draw it
        // after the dialog is destroyed.
        mSourceBitmap.recycle();
        mSourceBitmap = null;

        processedBitmap.recycle();
        processedBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();

        if (dialog != null) {
            // Done in onStart, once the dialog window exists, to stretch it over the whole screen
            // on a black backdrop.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes 3 as the interval every time the view is created; the counting lives in
        // InterstitialAdManager.
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
    }

    public static MosaicDialog newInstance(AppCompatActivity activity, Bitmap original, Bitmap processedBitmap, SaveCallback saveCallback) {

        MosaicDialog dialog = new MosaicDialog();
        dialog.setSourceBitmap(original);
        dialog.setProcessedBitmap(processedBitmap);
        dialog.setCallback(saveCallback);
        // show() commits the fragment transaction asynchronously, so the setters above have
        // already run when onCreate checks mSourceBitmap.
        dialog.show(activity.getSupportFragmentManager(), "SplashDialog");

        return dialog;
    }

    public void setCallback(SaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(MosaicAdapter.MosaicItem item, int position) {
        selectedIndex = position;

        // The same gate as the save button, but it only changes the icon: a crown when a save
        // would open RewardDialog, a tick otherwise. For example, position 11 with no premium, no
        // unlock and no reward shows the crown.
        if (!isPremium && !PremiumUtils.isRewardUnlocked()) {
            if (selectedIndex > 9) {
                if (rewarded) {
                    saveButton.setImageResource(DrawableIds.yes);
                } else {
                    saveButton.setImageResource(DrawableIds.ic_crown_row);
                }
            } else {
                saveButton.setImageResource(DrawableIds.yes);
            }
        } else {
            saveButton.setImageResource(DrawableIds.yes);
        }

        // Shader picks leave processedBitmap as it was, so the layer behind keeps the last blur or
        // mosaic result.
        if (item.type == MosaicAdapter.MosaicType.BLUR) {
            processedBitmap = BitmapScaler.blur(mSourceBitmap);
            backgroundView.setImageBitmap(processedBitmap);
        } else if (item.type == MosaicAdapter.MosaicType.MOSAIC) {
            processedBitmap = MosaicFilter.pixelate(mSourceBitmap);
            backgroundView.setImageBitmap(processedBitmap);
        }

        // Only shader items carry a name in url. Their full image reaches MosaicView once Glide
        // delivers it, so until then MosaicView keeps the previous item. Blur and mosaic are
        // applied at once with no bitmap.
        if (!TextUtils.isEmpty(item.getUrl())) {

            // Glide.with(this) ties the request to this fragment's lifecycle, so a pending load is
            // cleared when the fragment is destroyed.
            Glide.with(this).asBitmap()
                    .load(AssetNames.getImagePath(item.getUrl()))
                    .placeholder(DefaultImageIds.default_load_image)
                    .error(DefaultImageIds.default_load_error)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            super.onLoadFailed(placeholder);
                            // On failure only the loading state is reset, and MosaicView keeps its
                            // previous item.
                            setLoading(false);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mosaicView.setMosaicItem(item, resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        } else {
            mosaicView.setMosaicItem(item, null);
        }


    }

    public void setLoading(boolean status) {
        // Returns quietly before the view exists. The catch absorbs errors such as getActivity()
        // returning null after detach.
        if (loadingLayout == null) {
            return;
        }
        try {
            if (status) {

                // Blocks touches on the activity window while the loading view is shown.
                getActivity().getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingLayout.setVisibility(View.VISIBLE);
            } else {

                getActivity().getWindow()
                        .clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface SaveCallback {

        void onSaved(Bitmap resultBitmap);
    }

    public class SaveTask extends AsyncTask<Void, Bitmap, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // Runs on a background thread and reads both bitmaps, which is why onPreExecute blocks
            // touches first.
            return mosaicView.createResultBitmap(mSourceBitmap, processedBitmap);
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
            // The dialog, too, takes no touch or back key until the merge has read the bitmaps.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            setCancelable(false);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setLoading(false);
            // callback must have been set through newInstance or setCallback. The result is
            // delivered before dismiss starts the teardown that recycles both bitmaps.
            callback.onSaved(bitmap);
            dismiss();
        }
    }


    public final void showPremiumDialog() {

        // Registers this dialog as the listener, so the user's choice comes back through
        // onRewarded.
        RewardDialog d = new RewardDialog(getActivity());

        d.setListener(this);

        d.show(getActivity().getSupportFragmentManager(), "TAG");

    }

    /**
     * When an ad reports an earned reward, this sets the local flag, logs an analytics event and
     * sets the shared unlock flag. Both gates check isRewardUnlocked first, so while that flag
     * holds, every item saves and shows the tick.
     */
    public OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            rewarded = true;

            FirebaseAnalytics.getInstance(getActivity()).logEvent(AnalyticsEvents.REWARD_EARNED, null);

            PremiumUtils.setRewardUnlocked(true);
        }
    };

}
