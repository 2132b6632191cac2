/*
 * Shows a full-screen dialog that composites a person cut-out (inputBitmap) over a white or tinted
 * base, adds a recolored drip shape and an optional background image, and returns a capture of the
 * preview through ResultCallback. newInstance fills the static bitmaps and context before show(),
 * so onCreate and onCreateView depend on that order. onCreateView wires the tabs, color swatches
 * and two filter lists, and a one-time layout pass sizes mainImage, creates the matrices and
 * installs touch routing. Color picks, filter picks and gestures all end in drawBitmap, which
 * stores its arguments in fields and rebuilds the preview from scratch. Saving is gated by premium
 * status, a one-use reward unlock, or both selected positions being at most 9.
 */
package app.drip.effect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.InterstitialAdManager;
import ads.manager.RewardAdManager;
import app.dialog.RewardDialog;
import app.store.billing.util.PremiumUtils;
import app.drip.common.util.ThemeUtils;
import app.drip.content.asset.url.AssetNames;
import app.drip.effect.ArrayIds;
import app.drip.effect.AttrIds;
import app.drip.effect.ColorIds;
import app.drip.effect.DefaultImageIds;
import app.drip.effect.ImageIds;
import app.drip.effect.LayoutIds;
import app.drip.effect.StringIds;
import app.drip.effect.ViewIds;
import app.drip.effect.adapter.FilterListAdapter;
import app.drip.effect.adapter.FilterSelectAdapter;
import app.drip.effect.util.CacheFlags;
import app.drip.effect.util.ColorUtils;
import app.drip.effect.util.DrawableUtils;
import app.drip.effect.util.ImageUtils;

import java.util.Objects;

/**
 * DialogFragment responsible for applying the visual effect
 * toward the Bitmap involved
 */
public class DripEffectDialog extends DialogFragment implements RewardDialog.RewardDialogListener, View.OnClickListener {

    /**
     * drawBitmap places the background image this many bitmap pixels above the cut-out's top edge
     * the first time it draws one; for example, with the cut-out top at y 300, the image starts at
     * y 100.
     */
    public static int defaultOffset = 200;
    public static String logTag = "DripEffectDialog";
    /**
     * Set from inputBitmap in onCreateView; it is shown in mainImageViewTouch and gives the size
     * that the white base is scaled to.
     */
    public static Bitmap outOrginal;
    /**
     * Static, so the last newInstance or onAttach call wins; Glide loads, toasts, resources and
     * the cache-flag reads and writes all go through it.
     */
    public static Context context;
    /**
     * Only its width and height are read here, to compute the display scale through getCrossFactor
     * and the height mainImage is resized to.
     */
    public static Bitmap sourceBitmap;
    /**
     * The cut-out drawn as the mask layer; onCreateView copies it into outOrginal and mask2, and a
     * null value closes the dialog with a toast.
     */
    public static Bitmap inputBitmap;
    public float startAngle;
    public FilterListAdapter filterAdapter;
    public ImageView imgHelpBackground;
    public ImageView imgHelpGif;
    public ImageViewTouch mainImageViewTouch;
    public View menuColorBackground;
    public LinearLayout styleHorizontal;
    public ImageView img_close;
    public ImageView imgSave;
    public ResultCallback resultCallback;
    public ImageView img_people_check;
    /**
     * Stays null until the first two-finger touch on the drip; once it is set, every later pinch
     * on the drip also rotates the drip matrix.
     */
    public float[] touchPoints;
    public boolean premiumUser;
    /**
     * Position of the last picked drip style; together with opt1 it decides whether saving needs
     * premium or a reward (free only when both are 9 or less).
     */
    public int SingleAll;
    /**
     * Position of the last picked background item; it is checked together with SingleAll in the
     * save gate and in the save-icon choice.
     */
    public int opt1;
    public RelativeLayout viewFrameLoading;
    public ImageView mainImage;
    public Bitmap backImage;
    public Bitmap maskImage;
    public int[] colors;
    /**
     * drag, xPosition, yAxis, lastX and lastY mirror the arguments of the latest drawBitmap call,
     * so callbacks can redraw with the same state.
     */
    public boolean drag;
    public float xPosition;
    /**
     * Receives drawBitmap's xPosition argument while brush is on, so cut-out gestures never
     * overwrite the drip's xPosition.
     */
    public float rg;
    public int yAxis;
    public float rotate;
    public RecyclerView recyclerViewAll;
    public RecyclerView recyclerViewStyles;
    public HorizontalScrollView menuScrollView;
    /**
     * The pivot fields start at -1 to mean that no pinch has happened yet; pivot_befor_Y still at
     * -1 (with x__main at 0 and brush off) keeps the cut-out at its default bottom-centered spot.
     */
    public float pivot_X1 = -1.0F;
    public float pivot_before = -1.0F;
    public float pivot2_X = -1.0F;
    public float pivot_Y1 = -1.0F;
    public float pivot2_Y = -1.0F;
    public float pivot_befor_Y = -1.0F;
    /**
     * Top-left of the drip shape in bitmap pixels; drags add to it, and a non-drag draw puts it
     * back at x 0.
     */
    public float dripX = 0.0F;
    public float dripY = 0.0F;
    /**
     * white.png scaled to the cut-out's size; it serves as the untouched base, and tinted copies
     * of it go into bitmapCopyW.
     */
    public Bitmap bitmapWhite = null;
    /**
     * The chosen background image; while it is non-null, color swatches are refused and the drip
     * color is forced to white.
     */
    public Bitmap BUpdated = null;
    /**
     * brushTouchDX and brushTouchDY hold the latest per-event drag in bitmap pixels from
     * onMaskTouch; drawBitmap adds them to brushOffsetX and brushOffsetY.
     */
    public int brushTouchDX = 0;
    public int brushTouchDY = 0;
    public int brushOffsetX = 0;
    public int brushOffsetY = 0;
    /**
     * Accumulated cut-out position, grown by bx5 and by5 on each drawBitmap call made while brush
     * is on.
     */
    public int x__main = 0;
    public int y__main = 0;
    public int bx5 = 0;
    public int by5 = 0;
    /**
     * -1 is the packed ARGB int of opaque white (0xFFFFFFFF), the value the default swatch
     * selects.
     */
    public int bordercolor = -1;
    /**
     * The drip shape bitmap; while it is null, drawBitmap draws no drip.
     */
    public Bitmap sourceImage = null;
    /**
     * Counts completed layout setups; the setup body runs only while it is 0.
     */
    public int savedValue = 0;
    /**
     * True until the first draw with a background image, which then places that image at the
     * default offset.
     */
    public boolean FirstBrush = true;
    /**
     * True on the drip tab; while it is true, background drag deltas are not added to the
     * background offsets.
     */
    public boolean up_all = true;
    /**
     * Set at the end of the layout setup; before that, drawBitmap only updates the save icon and
     * clears the loading state.
     */
    public boolean drawStatus = false;
    /**
     * Set by the first pinch on the cut-out or background image; until then drawBitmap uses scale
     * 1 for both and ignores their matrices.
     */
    public boolean hasMoved = false;
    /**
     * Starts from the stored drip-help flag and becomes true on any touch; it controls the
     * background help overlay on tab change and whether drawBitmap stores the drip-help flag.
     */
    public boolean toolsMode = false;
    /**
     * Starts from the stored background-help flag and becomes true on cut-out or background
     * touches; it controls the drip help overlay and whether drawBitmap stores the background-help
     * flag.
     */
    public boolean backWhite = false;
    public View selectedView = null;
    /**
     * totalDx and totalDy sum drip drag deltas since the last non-drag draw; totalDx widens the
     * right fill area of the drip.
     */
    public int totalDx = 0;
    public Bitmap mask2 = null;
    public Bitmap previewBitmap = null;
    public Bitmap bitmapCopyW = null;
    /**
     * Drip transform; only its scale entry is read when drawing, and a draw with xPosition -1
     * replaces it with an identity matrix.
     */
    public Matrix matrix = null;
    /**
     * Changed by onBrushTouch (the cut-out); drawBitmap reads its scale for the cut-out.
     */
    public Matrix matrixMask = null;
    /**
     * Changed by onMaskTouch (the background image); drawBitmap reads its scale for that image.
     */
    public Matrix matrixBrush = null;
    /**
     * Display matrix that maps bitmap pixels to mainImage at autoScale; it is also applied to both
     * help overlays.
     */
    public Matrix mBrus = null;
    public int lastX = 0;
    public int lastY = 0;
    public PointF mid = new PointF();
    public PointF brushMid = new PointF();
    public PointF maskMid = new PointF();
    /**
     * Drip gesture state: 0 idle, 1 one-finger drag, 2 two-finger pinch. brushTouchState and
     * maskTouchState use the same codes.
     */
    public int mode = 0;
    public int brushTouchState = 0;
    public int maskTouchState = 0;
    /**
     * Finger distance when the drip pinch started; pinchStartDist plays the same role for the
     * other two gestures.
     */
    public float oldDist = 1.0F;
    public float pinchStartDist = 1.0F;
    public float rotateAngle = -1.0F;
    public Matrix savedMatrix = new Matrix();
    public Matrix savedBrushMatrix = new Matrix();
    public Matrix savedMaskMatrix = new Matrix();
    /**
     * Last drip pinch factor; it is passed to drawBitmap as xPosition, so a value other than 1
     * keeps the drip matrix from being reset.
     */
    public float scale = 1.0F;
    public float brushScale = 1.0F;
    public float maskScale = 1.0F;
    /**
     * Index of the selected tab, 0 for drip and 1 for background; with brush off, it picks the
     * touch handler.
     */
    public int promode = 0;
    public PointF start = new PointF();
    public PointF savedStartBrush = new PointF();
    public PointF savedStartMask = new PointF();
    public PointF beforeChange = new PointF();
    public PointF brushBeforeChange = new PointF();
    public PointF maskBeforeChange = new PointF();
    public int totalDy = 0;
    public boolean brush = false;
    public boolean isRewarded = false;
    public boolean firstShow = true;

    // Picks the drip color; the tag "-2" stands for the default color
    public final View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Once a background image is chosen, the drip color is locked and a toast explains
            // why.
            if (BUpdated != null) {
                Toast.makeText(context, getText(StringIds.text_no_color_title), Toast.LENGTH_LONG).show();
                return;
            }
            // The default swatch carries the String tag "-2", the others their Integer index, so
            // the tag is read through toString and parsed in both cases.
            int position = Integer.parseInt(view.getTag().toString());
            if (position == -2) {
                bordercolor = -1;
            } else {
                bordercolor = colors[position];
            }
            // Gives the previously chosen swatch back its transparent ring before the new one gets
            // the selected ring.
            if (selectedView != null) {
                // Below API 16 only the deprecated setBackgroundDrawable exists.
                if (Build.VERSION.SDK_INT < 16) {
                    selectedView.setBackgroundDrawable(ContextCompat.getDrawable(context, ImageIds.select_circle_trans));
                } else {
                    selectedView.setBackground(ContextCompat.getDrawable(context, ImageIds.select_circle_trans));
                }
            }
            if (Build.VERSION.SDK_INT < 16) {
                view.setBackgroundDrawable(ContextCompat.getDrawable(context, ImageIds.select_circle));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, ImageIds.select_circle));
            }
            // Tints a fresh copy of the white base with the chosen color and redraws. drag true
            // with zero deltas leaves the drip where it is, and passing scale keeps the drip
            // matrix unless scale is -1.
            bitmapCopyW = ImageUtils.tintBitmap(bitmapWhite, bordercolor);
            drawBitmap(0, 0, true, scale, -5, bitmapCopyW, mask2);
            selectedView = view;
        }
    };

    public OnUserEarnedRewardListener rewardListener = rewardItem -> {
        // Lets exactly one later save through; it also sets the shared reward unlock, which the
        // next save clears.
        isRewarded = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AnalyticsEvents.REWARD_EARNED, null);
        PremiumUtils.setRewardUnlocked(true);
    };

    public final void setupActionButtons() {
        // Both buttons turn off clicks for 600 ms and act afterwards, so quick repeated taps
        // cannot trigger the action twice.
        img_close.setOnClickListener(v -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                dismiss();
            }, 600L);
        });

        imgSave.setOnClickListener(v -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);

                // Premium users pass, and so does a pending reward unlock, which is used up here.
                if (premiumUser || PremiumUtils.isRewardUnlocked()) {
                    PremiumUtils.setRewardUnlocked(false);
                    resultCallback.onResult2(captureView(mainImage));
                    dismiss();
                } else {
                    // Items at positions 0 to 9 in both lists are free to save.
                    if (SingleAll <= 9 && opt1 <= 9) {
                        resultCallback.onResult2(captureView(mainImage));
                        dismiss();
                    } else {
                        // A reward earned in this dialog covers one save and is then cleared.
                        if (isRewarded) {
                            isRewarded = false;
                            resultCallback.onResult2(captureView(mainImage));
                            dismiss();
                        } else {
                            // Otherwise the reward dialog is shown, and its answer comes back
                            // through onRewarded.
                            showUnlockDialog();
                        }
                    }
                }
            }, 600L);
        });
    }

    /**
     * Fills styleHorizontal with a default swatch followed by one tinted swatch per color
     * resource, all sharing colorClickListener.
     */
    public final void initColorMenu() {
        LinearLayout.LayoutParams lparamsMenuColor = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int marginSize = ImageUtils.dpToPx(5);

        lparamsMenuColor.setMargins(marginSize, marginSize, marginSize, marginSize);

        Drawable iconSelectColor = DrawableUtils.getDrawable(context, ImageIds.circle_color_drip);
        // The colors array is indexed by each swatch's tag when it is clicked.
        colors = ColorUtils.getColors(getResources(), ArrayIds.eye_lash_colors2);

        LinearLayout.LayoutParams lparamsMenuColor2 = new LinearLayout.LayoutParams(ImageUtils.dpToPx(30), ImageUtils.dpToPx(30));
        lparamsMenuColor2.setMargins(marginSize, marginSize, marginSize, marginSize);

        ImageView defaultColorItem = new ImageView(context);
        defaultColorItem.setLayoutParams(lparamsMenuColor2);
        defaultColorItem.setImageResource(ImageIds.color_default);
        defaultColorItem.setTag("-2");
        styleHorizontal.addView(defaultColorItem);
        defaultColorItem.setOnClickListener(colorClickListener);

        for (int i = 0; i < colors.length; i++) {
            // Each swatch gets a new drawable from the shared constant state before its own color
            // filter is set, so the swatches do not share one tinted instance.
            final Drawable firstIcon = iconSelectColor.mutate().getConstantState().newDrawable();
            firstIcon.setColorFilter(colors[i], PorterDuff.Mode.SRC_ATOP);
            ImageView colorMenuItem = new ImageView(context);
            colorMenuItem.setLayoutParams(lparamsMenuColor2);
            colorMenuItem.setImageDrawable(firstIcon);
            colorMenuItem.setTag(i);
            styleHorizontal.addView(colorMenuItem);
            colorMenuItem.setOnClickListener(colorClickListener);
        }
    }

    public final void showUnlockDialog() {
        // The dialog reports back to this fragment through onRewarded.
        RewardDialog rewardDialog = new RewardDialog(getActivity());
        rewardDialog.setListener(this);
        rewardDialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    @Override
    public void onClick(View v) {
        // Toggles brush mode: while it is on, mainImage touches go to onBrushTouch, which moves
        // the cut-out, and the toggle icon is tinted red. Turning it off restores the theme color.
        if (v.getId() == ViewIds.img_people_check) {
            if (!brush) {
                brush = true;
                img_people_check.setColorFilter(context.getResources().getColor(ColorIds.colorRed));
            } else {
                brush = false;
                img_people_check.setColorFilter(ThemeUtils.getAttrColor(getContext(), AttrIds.colorMainSelected));
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fields, bitmaps and matrices across configuration changes, which is why
        // firstShow and savedValue guard the one-time work.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (sourceBitmap == null) dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After a rotation the retained dialog loads its pictures for the new activity.
        DripEffectDialog.context = context;
    }

    @Override
    public void onDetach() {
        // A load that ends after the dialog has closed no longer reaches the window, so its block
        // on touches is lifted here.
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before the content is inflated.
        Objects.requireNonNull(getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE));
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(LayoutIds.drip_effect_layout, container, false);

        viewFrameLoading = (RelativeLayout) rootView.findViewById(ViewIds.loadingView);
        viewFrameLoading.setVisibility(View.GONE);
        // A null cut-out shows a toast and closes the dialog. The rest of setup still runs on this
        // pass, so later code must not rely on outOrginal having been set.
        outOrginal = inputBitmap;

        if (outOrginal != null) {
            mask2 = outOrginal;
        } else {
            Toast.makeText(context, "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
            dismiss();
        }

        img_people_check = (ImageView) rootView.findViewById(ViewIds.img_people_check);
        img_people_check.setOnClickListener(this);
        styleHorizontal = (LinearLayout) rootView.findViewById(ViewIds.styles);
        menuScrollView = (HorizontalScrollView) rootView.findViewById(ViewIds.colorHorizontal);
        menuColorBackground = rootView.findViewById(ViewIds.whiteArea);
        recyclerViewStyles = (RecyclerView) rootView.findViewById(ViewIds.rvDripFilters);
        recyclerViewAll = (RecyclerView) rootView.findViewById(ViewIds.rvDripBrushFilters);

        // A null result is handled as if neither help had been seen.
        CacheFlags cacheFlags = ImageUtils.getCacheFlags(context);

        img_close = (ImageView) rootView.findViewById(ViewIds.img_close_group);
        imgSave = (ImageView) rootView.findViewById(ViewIds.img_save_group);
        setupActionButtons();

        // toolsMode mirrors the stored drip-help flag and backWhite the stored background-help
        // flag; both are false when nothing is stored.
        if (cacheFlags != null && cacheFlags.dripHelpShown) {
            toolsMode = true;
        } else {
            toolsMode = false;
        }

        if (cacheFlags != null && cacheFlags.backgroundHelpShown) {
            backWhite = true;
        } else {
            backWhite = false;
        }

        // Two tabs, each with a custom icon-and-label view; the selected tab's position becomes
        // promode.
        TabLayout tabLayout = (TabLayout) rootView.findViewById(ViewIds.tabLayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        LinearLayout dripTab = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.custom_tab_1, null);
        TextView title = (TextView) dripTab.findViewById(ViewIds.label);
        ImageView icon = (ImageView) dripTab.findViewById(ViewIds.icon);
        title.setText(getText(StringIds.tab_text_drip));
        icon.setImageResource(ThemeUtils.getAttrResourceId(getContext(), AttrIds.dripTabIcon));
        tabLayout.getTabAt(0).setCustomView(dripTab);

        LinearLayout backgroundTab = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.custom_tab_1, null);
        TextView backgroundTitle = (TextView) backgroundTab.findViewById(ViewIds.label);
        ImageView backgroundIcon = (ImageView) backgroundTab.findViewById(ViewIds.icon);
        backgroundTitle.setText(getText(StringIds.tab_text_background));
        backgroundIcon.setImageResource(ThemeUtils.getAttrResourceId(getContext(), AttrIds.backgrounDripTabIcon));
        tabLayout.getTabAt(1).setCustomView(backgroundTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // promode decides whether one-finger touches move the drip (0) or the background
                // image (1).
                promode = tab.getPosition();

                if (promode == 0) {
                    if (!backWhite) {
                        imgHelpBackground.setVisibility(View.GONE);
                        imgHelpGif.setVisibility(View.VISIBLE);
                    }
                    // On the drip tab, background offsets stop accumulating from stale drag
                    // deltas.
                    up_all = true;

                    recyclerViewAll.setVisibility(View.GONE);
                    recyclerViewStyles.setVisibility(View.VISIBLE);
                    menuScrollView.setVisibility(View.VISIBLE);
                    menuColorBackground.setVisibility(View.GONE);
                } else {
                    if (!toolsMode) {
                        imgHelpBackground.setVisibility(View.VISIBLE);
                        imgHelpGif.setVisibility(View.GONE);
                    }

                    recyclerViewAll.setVisibility(View.VISIBLE);
                    recyclerViewStyles.setVisibility(View.GONE);
                    menuScrollView.setVisibility(View.GONE);
                    menuColorBackground.setVisibility(View.VISIBLE);
                    // On the background tab, drawBitmap adds background drag deltas to the offsets
                    // again.
                    up_all = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mainImageViewTouch = (ImageViewTouch) rootView.findViewById(ViewIds.imageViewCenter);
        mainImage = (ImageView) rootView.findViewById(ViewIds.mainImage);
        imgHelpGif = (ImageView) rootView.findViewById(ViewIds.helpGif);
        imgHelpBackground = (ImageView) rootView.findViewById(ViewIds.helpBGGif);

        if (!backWhite) {
            imgHelpBackground.setVisibility(View.GONE);
            imgHelpGif.setVisibility(View.VISIBLE);
        }

        mainImageViewTouch.setImageBitmap(outOrginal);
        mainImageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        // The instance is retained, so the starting drip asset is fetched only on the first view
        // creation, not after a rotation.
        if (firstShow) {
            // Touches on the activity window stay blocked until drawBitmap or the failure callback
            // clears the loading state.
            setLoading(true);

            Glide.with(context).asBitmap()
                    .load(AssetNames.getUrl("/ContentDrip/ContentDrip_2J6qyS4ZHVpu.png"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // If the layout setup has already run, this draws with the new drip
                            // shape and a reset drip matrix (xPosition -1); if not, drawBitmap
                            // only clears the loading state and the shape appears on a later draw.
                            sourceImage = resource;
                            drawBitmap(0, 0, false, -1.0F, -4, bitmapCopyW, mask2);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Without this, a failed download would leave the window blocked for
                            // touches.
                            setLoading(false);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });

            firstShow = false;
        }

        //for brush
        FilterSelectAdapter filterAllAdapter = new FilterSelectAdapter(this, (itemView, bitmap, position) -> {
            // The callback covers three cases: an item view with no bitmap (download missing,
            // shown as a toast), no view and no bitmap (background removed), and a bitmap
            // (background chosen).
            opt1 = position;
            imgHelpBackground.setVisibility(View.GONE);
            imgHelpGif.setVisibility(View.GONE);
            toolsMode = false;

            if (itemView != null && bitmap == null) {
                Toast toastStart = Toast.makeText(context, getText(StringIds.text_toast_no_internet), Toast.LENGTH_LONG);
                toastStart.setGravity(Gravity.CENTER, 0, 0);
                toastStart.show();

            } else if (itemView == null && bitmap == null) {

                // Clearing the background image and redrawing with the stored arguments restores
                // the preview without it.
                BUpdated = null;
                drawBitmap(lastX, lastY, drag, xPosition, yAxis, backImage, maskImage);

            } else {
                // A chosen image becomes the background layer, and the base is retinted to white
                // to match the locked drip color.
                BUpdated = bitmap;
                bordercolor = getResources().getColor(android.R.color.white);
                bitmapCopyW = ImageUtils.tintBitmap(bitmapWhite, bordercolor);
                drawBitmap(lastX, lastY, drag, xPosition, yAxis, bitmapCopyW, maskImage);
            }
        }, context);

        recyclerViewAll.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewAll.setAdapter(filterAllAdapter);

        //for drip styles
        filterAdapter = new FilterListAdapter((itemView, str, position) -> {
            // str is an asset path, or "none" for the empty style.
            Log.d(logTag, "onCreateView: str " + str);
            SingleAll = position;
            imgHelpBackground.setVisibility(View.GONE);
            imgHelpGif.setVisibility(View.GONE);
            setLoading(true);
            // A real style shows the loading state and hands the download to DripStyleTarget;
            // "none" clears the loading state at once.
            if (!"none".equals(str)) {
                Glide.with(context).asBitmap()
                        .load(AssetNames.getUrl(str))
                        .into(new DripStyleTarget(this));
            } else {
                setLoading(false);
            }

            // The old drip is dropped right away. yAxis -3 makes drawBitmap skip the drip layer,
            // and xPosition -1 resets the drip matrix to scale 1.
            sourceImage = null;
            drawBitmap(0, 0, false, -1.0F, -3, bitmapCopyW, mask2);
        }, context);

        recyclerViewStyles.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewStyles.setAdapter(filterAdapter);

        initColorMenu();

        // mainImage needs a measured width before getCrossFactor can compute the scale, so the
        // setup waits for the first global layout.
        mainImageViewTouch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                setLoading(true);

                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener removes itself on the first call, and savedValue also guards
                    // the body.
                    mainImageViewTouch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mainImageViewTouch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                if (savedValue == 0) {
                    // The white base has the cut-out's exact size, so the mask and the base share
                    // one pixel grid in drawBitmap.
                    bitmapWhite = Bitmap.createScaledBitmap(ImageUtils.loadAssetBitmap(context, "white.png"),
                            outOrginal.getWidth(), outOrginal.getHeight(), true);
                    if (bitmapWhite == null) {
                        Log.e("statusWhite", "null");
                    } else {
                        Log.e("statusWhite", "not null");
                    }

                    bitmapCopyW = bitmapWhite;

                    // autoScale is the view width divided by the source width. For example, a 1080
                    // px view and a 2160 px source give 0.5, and a 2880 px source height becomes
                    // 1440.
                    float autoScale = getCrossFactor(context, sourceBitmap.getWidth());
                    int finalHeight = (int) (sourceBitmap.getHeight() * autoScale);
                    resizeImage(mainImage.getWidth(), finalHeight);
                    mainImage.setImageBitmap(bitmapCopyW);

                    // Brush mode moves the cut-out; otherwise the drip tab moves the drip and the
                    // background tab moves the background image. Every event is consumed.
                    mainImage.setOnTouchListener((v, event) -> {
                        if (!brush) {
                            if (promode == 0) {
                                onImageTouch(v, event);
                                return true;
                            }
                            onMaskTouch(v, event);
                        } else {
                            onBrushTouch(v, event);
                        }
                        return true;
                    });

                    // mainImage is sized to the picture at autoScale (resizeImage above), so the
                    // picture fills it under that scale alone; the overlays and the touch mapping
                    // share this matrix.
                    mBrus = new Matrix();
                    mBrus.setScale(autoScale, autoScale);
                    savedValue++;

                    mainImage.setImageMatrix(mBrus);

                    Glide.with(context).load(DefaultImageIds.zoom_help)
                            .into(imgHelpGif);

                    Glide.with(context).load(DefaultImageIds.bg3)
                            .into(imgHelpBackground);
                    imgHelpGif.setImageMatrix(mBrus);
                    imgHelpBackground.setImageMatrix(mBrus);
                    // A drip matrix kept from an earlier view creation is not replaced.
                    if (matrix == null) {
                        matrix = mBrus;
                    }
                    if (matrixBrush == null) {
                        matrixBrush = new Matrix();
                    }
                    if (matrixMask == null) {
                        matrixMask = new Matrix();
                    }
                    drawStatus = true;

                    // The adapter's current style is loaded from a local asset named after it, so
                    // the first full draw can include it without a download.
                    String destUrl = filterAdapter.getSelectedItem();

                    Bitmap filter = ImageUtils.loadAssetBitmap(context, destUrl + ".png");
                    Color.parseColor("#FFFFFF");
                    if (!"none".equals(destUrl)) {
                        sourceImage = filter;
                    }

                    // The first full draw uses yAxis -3, so it shows the base, background and
                    // cut-out without the drip layer.
                    drawBitmap(0, 0, false, -1.0F, -3, bitmapCopyW, mask2);
                }
            }
        });

        // Premium status is read once per view creation; drawBitmap and the save button use this
        // copy.
        premiumUser = PremiumUtils.isPremium();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog fill the screen on a black background; this is done in onStart
            // because the window exists by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks InterstitialAdManager for an interstitial, passing 3 as its every-N count.
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
    }

    public void setLoading(boolean isLoading) {
        // Before onCreateView has run there is no loading view, so nothing changes.
        if (viewFrameLoading == null) {
            return;
        }

        try {
            if (isLoading) {
                // While loading, the whole activity window ignores touches, so no gesture can
                // start during a render or download.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                viewFrameLoading.setVisibility(View.VISIBLE);
                return;
            }
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            viewFrameLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves and scales the person cut-out while the people check is on.
     */
    public boolean onBrushTouch(View view, MotionEvent event) {
        // Touching the cut-out counts as having seen both helps, so drawBitmap stops storing the
        // help flags and hides the overlays.
        backWhite = true;
        toolsMode = true;
        Matrix aTOM = new Matrix();
        float aTacr = getCrossFactor(context, sourceBitmap.getWidth());
        int orignalH = (int) (sourceBitmap.getHeight() * aTacr);
        resizeImage(mainImage.getWidth(), orignalH);
        // Inverting the display matrix maps a touch from view pixels to bitmap pixels. At scale
        // 0.5, a touch at (100, 40) maps to (200, 80).
        mainImage.getImageMatrix().invert(aTOM);
        float[] touchCoordinates = {event.getX(), event.getY()};
        aTOM.mapPoints(touchCoordinates);
        int aTOffsetX = (int) touchCoordinates[0];
        int aTOffsetY = (int) touchCoordinates[1];
        Log.d("hhhhhhhhhhh3=", "" + ((ImageView) view).getHeight());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Saves the matrix and both the view-space and bitmap-space start points, so each
                // move computes a delta from the last event.
                savedMaskMatrix.set(matrixMask);
                savedStartMask.set(event.getX(), event.getY());
                maskBeforeChange.set(aTOffsetX, aTOffsetY);
                maskTouchState = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (maskTouchState == 1) {
                    matrixMask.set(savedMaskMatrix);
                    matrixMask.postTranslate(event.getX() - savedStartMask.x, event.getY() - savedStartMask.y);
                    float touchX = aTOffsetX;
                    float touchY = aTOffsetY;
                    // bx5 and by5 are the bitmap-pixel movement since the previous event;
                    // drawBitmap adds them to x__main and y__main because brush is on.
                    bx5 = (int) (touchX - maskBeforeChange.x);
                    by5 = (int) (touchY - maskBeforeChange.y);
                    drawBitmap(lastX, lastY, drag, maskScale, yAxis, backImage, maskImage);
                    // Moving the baseline to this event keeps the next delta incremental instead
                    // of cumulative.
                    savedStartMask.set(event.getX(), event.getY());
                    maskBeforeChange.set(touchX, touchY);
                } else if (maskTouchState == 2) {
                    float newDist = spacing(event);
                    matrixMask.set(savedMaskMatrix);
                    // The scale is measured against the distance when the pinch began. For
                    // example, 200 px growing to 300 px gives 1.5, applied around the midpoint
                    // between the fingers.
                    float scaleFactor = newDist / pinchStartDist;
                    maskScale = scaleFactor;
                    pivot_before = maskMid.x;
                    pivot_befor_Y = maskMid.y;
                    matrixMask.postScale(scaleFactor, scaleFactor, pivot_before, pivot_befor_Y);
                    hasMoved = true;
                    // rg is passed as xPosition; because brush is on, drawBitmap stores it back
                    // into rg and leaves the drip state alone.
                    drawBitmap(lastX, lastY, drag, rg, yAxis, backImage, maskImage);
                    event.getX(0);
                    event.getX(1);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Second finger down: records the start distance, freezes the matrix and switches
                // to pinch.
                pinchStartDist = spacing(event);
                event.getX(0);
                event.getX(1);
                savedMaskMatrix.set(matrixMask);
                midPoint(maskMid, event);
                maskTouchState = 2;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; a new drag starts only with a fresh
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                maskTouchState = 0;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRewarded(boolean enabled) {
        // Either ad path reports through rewardListener, which sets the unlock used by the next
        // save.
        if (enabled) {
            RewardAdManager.getInstance().showInterstitialAd(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showRewardedAd(getActivity(), rewardListener);
        }
    }

    /**
     * Stores both bitmaps and the context in static fields before show(), so the fragment's
     * lifecycle methods can find them. portraitBitmap is used only for sizing; portraitBitmap2 is
     * the cut-out that is drawn.
     */
    public static DripEffectDialog newInstance(AppCompatActivity activity, Bitmap portraitBitmap, Bitmap portraitBitmap2, Context appContext, ResultCallback resultCallback) {
        DripEffectDialog newFragment = new DripEffectDialog();
        context = appContext;
        sourceBitmap = portraitBitmap;
        inputBitmap = portraitBitmap2;
        newFragment.setResultCallback(resultCallback);
        newFragment.show(activity.getSupportFragmentManager(), logTag);
        return newFragment;
    }

    /**
     * Moves and scales the background brush image.
     */
    public boolean onMaskTouch(View view, MotionEvent event) {
        // Same touch-to-bitmap mapping as onBrushTouch, but this drives the background image: its
        // deltas go to brushTouchDX/DY and its scale to matrixBrush.
        backWhite = true;
        toolsMode = true;
        Matrix aTOM = new Matrix();
        float aTacr = getCrossFactor(context, sourceBitmap.getWidth());
        int orignalH = (int) (sourceBitmap.getHeight() * aTacr);
        resizeImage(mainImage.getWidth(), orignalH);
        mainImage.getImageMatrix().invert(aTOM);
        float[] touchCoordinates = {event.getX(), event.getY()};
        aTOM.mapPoints(touchCoordinates);
        int aTOffsetX = (int) touchCoordinates[0];
        int aTOffsetY = (int) touchCoordinates[1];

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedBrushMatrix.set(matrixBrush);
                savedStartBrush.set(event.getX(), event.getY());
                brushBeforeChange.set(aTOffsetX, aTOffsetY);
                brushTouchState = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (brushTouchState == 1) {
                    matrixBrush.set(savedBrushMatrix);
                    matrixBrush.postTranslate(event.getX() - savedStartBrush.x, event.getY() - savedStartBrush.y);
                    float touchX = aTOffsetX;
                    float touchY = aTOffsetY;
                    // drawBitmap adds these deltas to the background offsets only while up_all is
                    // false (background tab) and brush is off.
                    brushTouchDX = (int) (touchX - brushBeforeChange.x);
                    brushTouchDY = (int) (touchY - brushBeforeChange.y);
                    drawBitmap(lastX, lastY, drag, xPosition, yAxis, backImage, maskImage);
                    savedStartBrush.set(event.getX(), event.getY());
                    brushBeforeChange.set(touchX, touchY);
                } else if (brushTouchState == 2) {
                    float newDist = spacing(event);
                    matrixBrush.set(savedBrushMatrix);
                    // Relative to the distance at pinch start; the midpoint becomes pivot2_X/Y,
                    // and drawBitmap scales the background image around it.
                    float scaleFactor = newDist / pinchStartDist;
                    brushScale = scaleFactor;
                    pivot2_X = brushMid.x;
                    pivot2_Y = brushMid.y;
                    matrixBrush.postScale(scaleFactor, scaleFactor, pivot2_X, pivot2_Y);
                    hasMoved = true;
                    drawBitmap(lastX, lastY, drag, xPosition, yAxis, backImage, maskImage);
                    event.getX(0);
                    event.getX(1);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchStartDist = spacing(event);
                event.getX(0);
                event.getX(1);
                savedBrushMatrix.set(matrixBrush);
                midPoint(brushMid, event);
                brushTouchState = 2;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                brushTouchState = 0;
                break;
            default:
                break;
        }
        return true;
    }

    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Renders the background, brush, person mask and drip into one preview bitmap.
     */
    @SuppressLint("WrongConstant")
    public final void drawBitmap(int lastX, int lastY, boolean drag, float xPosition, int yAxis, Bitmap backImage, Bitmap mask) {
        // The save icon follows the save button's rules: a check mark when saving is allowed, a
        // crown when a reward is needed.
        if (!premiumUser && !PremiumUtils.isRewardUnlocked()) {
            if (SingleAll <= 9 && opt1 <= 9) {
                imgSave.setImageResource(ImageIds.yes);
            } else if (isRewarded) {
                imgSave.setImageResource(ImageIds.yes);
            } else {
                imgSave.setImageResource(ImageIds.ic_crown_row);
            }
        } else {
            imgSave.setImageResource(ImageIds.yes);
        }
        if (!drawStatus) {
            setLoading(false);
            return;
        }
        try {
            this.lastX = lastX;
            this.lastY = lastY;
            this.drag = drag;
            // With brush on, xPosition goes to rg so that cut-out gestures never trigger the drip
            // reset check below.
            if (!brush) {
                this.xPosition = xPosition;
            } else {
                rg = xPosition;
            }
            this.yAxis = yAxis;
            this.backImage = backImage;
            this.maskImage = mask;
            // Drawing on a mutable copy keeps backImage unchanged for later redraws.
            Bitmap drawOnScreen = backImage.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(drawOnScreen);
            int canvasH = drawOnScreen.getHeight();
            int maskH = mask.getHeight();
            int canvasW = drawOnScreen.getWidth();
            // Centers the mask horizontally and aligns it to the bottom. A 1000x1500 canvas and an
            // 800x1200 mask give (100, 300).
            int match_x = (canvasW - mask.getWidth()) / 2;
            int match_y = canvasH - maskH;
            Matrix brushPlacement = new Matrix();
            Matrix maskPlacement = new Matrix();

            if (BUpdated != null) {
                // The first background draw stores the background-help flag; after a touch has set
                // backWhite, the overlay is hidden instead.
                if (!backWhite) {
                    CacheFlags cacheFlags = ImageUtils.getCacheFlags(context);
                    if (cacheFlags == null) {
                        cacheFlags = new CacheFlags();
                    }
                    cacheFlags.backgroundHelpShown = true;
                    ImageUtils.saveCacheFlags(cacheFlags, context);
                } else {
                    imgHelpBackground.setVisibility(View.GONE);
                }
                // The first placement uses x 0 and match_y minus defaultOffset; later ones add the
                // drag deltas only on the background tab with brush off.
                if (FirstBrush) {
                    brushOffsetX = 0;
                    brushOffsetY = match_y - defaultOffset;
                    FirstBrush = false;
                } else if (!up_all && !brush) {
                    brushOffsetX = brushOffsetX + brushTouchDX;
                    brushOffsetY = brushOffsetY + brushTouchDY;
                }
                float saveVMask;
                // The background image's scale comes from matrixBrush only after a pinch; before
                // that it is 1.
                if (hasMoved) {
                    float[] value = new float[9];
                    matrixBrush.getValues(value);
                    saveVMask = value[Matrix.MSCALE_X];
                } else {
                    saveVMask = 1.0F;
                }
                // Translates to the offset, then scales around the pinch midpoint; with no pinch,
                // the scale is 1 and the pivot does not matter.
                brushPlacement.setTranslate(brushOffsetX, brushOffsetY);
                brushPlacement.postScale(saveVMask, saveVMask, pivot2_X, pivot2_Y);
                Log.e("brushXX", saveVMask + "        " + brushOffsetX + "                    " + brushOffsetY);
                canvas.drawBitmap(BUpdated, brushPlacement, null);
            }

            //scale of mask
            if (!brush && pivot_befor_Y == -1.0F && x__main == 0) {
                canvas.drawBitmap(mask, match_x, match_y, null);
            } else {
                if (brush) {
                    // Drags made in brush mode accumulate into the cut-out position.
                    x__main = x__main + bx5;
                    y__main = y__main + by5;
                }
                float save_Mask;
                if (hasMoved) {
                    float[] value2 = new float[9];
                    matrixMask.getValues(value2);
                    save_Mask = value2[Matrix.MSCALE_X];
                } else {
                    save_Mask = 1.0F;
                }
                maskPlacement.setTranslate(x__main, y__main);
                maskPlacement.postScale(save_Mask, save_Mask, pivot_before, pivot_befor_Y);
                Log.e("brushXX", save_Mask + "        " + pivot_before + "                    " + pivot_befor_Y + "ss");
                canvas.drawBitmap(mask, maskPlacement, null);
            }
            if (bordercolor == -1) {
                bordercolor = Color.parseColor("#FFFFFF");
            }
            Paint paint = new Paint();
            // SRC_IN paints every opaque pixel of the drip shape in bordercolor while keeping its
            // alpha outline.
            paint.setColorFilter(new PorterDuffColorFilter(bordercolor, PorterDuff.Mode.SRC_IN));
            float[] value = new float[9];
            // The drip scale comes only from the matrix's X scale entry.
            matrix.getValues(value);
            float currentScale = value[Matrix.MSCALE_X];

            float[] currentAngle = new float[9];
            matrix.getValues(currentAngle);
            Math.round(Math.atan2(currentAngle[Matrix.MSKEW_X], currentAngle[Matrix.MSCALE_X]) * 57.29577951308232);

            // xPosition -1 resets the drip to an identity matrix at scale 1.
            if (xPosition == -1.0F) {
                matrix = new Matrix();
                currentScale = 1.0F;
            }

            Bitmap scaleCopyImg5Spared = null;
            if (sourceImage != null) {
                // The drip is as wide as the canvas times the scale and 0.3 times the mask height
                // tall. For example, a 1000 px canvas, a 1200 px mask and scale 1 give 1000x360.
                // It is skipped if either side is 10dp or less.
                float newWidth = canvasW * currentScale;

                if (newWidth > ImageUtils.dpToPx(10)) {
                    double heightRatioNew = maskH * 0.3 * currentScale;
                    if (heightRatioNew > ImageUtils.dpToPx(10)) {
                        scaleCopyImg5Spared = Bitmap.createScaledBitmap(sourceImage,
                                (int) newWidth,
                                (int) heightRatioNew,
                                true);
                    }
                }
            }

            // A non-drag draw puts the drip on the left edge and, at scale 1, puts its top at the
            // canvas height minus 0.3 of the mask height (1500 − 360 = 1140). It also clears the
            // drag totals.
            if (!drag) {
                dripX = 0.0F;
                if (currentScale == 1.0F) {
                    dripY = canvasH - (int) (maskH * 0.3);
                }
                totalDy = 0;
                totalDx = 0;
            } else {
                // Drag deltas accumulate into the drip position and the totals.
                dripX += (float) lastX;
                dripY += (float) lastY;
                totalDx += lastX;
                totalDy += lastY;
                Log.d("dxx==", "" + lastX);
                // A vertical drag with no drip to draw returns here, before the preview is
                // replaced.
                if (Math.abs(totalDy) != 0 && scaleCopyImg5Spared == null) {
                    setLoading(false);
                    return;
                }
            }

            // yAxis -3 is passed whenever the drip should be left out of this draw.
            if (scaleCopyImg5Spared != null && yAxis != -3) {
                // The first drip draw stores the drip-help flag; after a touch has set toolsMode,
                // the overlay is hidden instead.
                if (!toolsMode) {
                    CacheFlags cacheFlags = ImageUtils.getCacheFlags(context);
                    if (cacheFlags == null) {
                        cacheFlags = new CacheFlags();
                    }
                    cacheFlags.dripHelpShown = true;
                    ImageUtils.saveCacheFlags(cacheFlags, context);
                } else {
                    imgHelpGif.setVisibility(View.GONE);
                }
                Log.d("wwwwwwwidth", "=" + scaleCopyImg5Spared.getWidth());
                scaleCopyImg5Spared.getWidth();
                Log.d("wwwwwwwidth2scale2", "=" + currentScale);

                // area below the drip
                Path bottomPath = new Path();
                bottomPath.reset();
                Bitmap dripLayer = Bitmap.createBitmap(backImage.getWidth(), backImage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas dripCanvas = new Canvas(dripLayer);
                dripCanvas.drawBitmap(scaleCopyImg5Spared, dripX, dripY, paint);
                float dripHeight = scaleCopyImg5Spared.getHeight();
                backImage.getWidth();
                bottomPath.moveTo(dripX, dripY + dripHeight);
                bottomPath.lineTo(backImage.getWidth(), dripY + dripHeight);
                bottomPath.lineTo(backImage.getWidth(), backImage.getHeight());
                bottomPath.lineTo(dripX, backImage.getHeight());
                bottomPath.lineTo(dripX, dripY + dripHeight);
                Matrix bottomMatrix = new Matrix();
                new RectF();
                bottomMatrix.setScale(currentScale, currentScale, pivot_X1, pivot_Y1);

                // area left of the drip
                Path leftPath = new Path();
                leftPath.reset();
                leftPath.moveTo(0.0F, dripY);
                leftPath.lineTo(dripX, dripY);
                leftPath.lineTo(dripX, backImage.getHeight());
                leftPath.lineTo(0.0F, backImage.getHeight());
                leftPath.lineTo(0.0F, dripY);
                Matrix leftMatrix = new Matrix();
                new RectF();
                leftMatrix.setScale(currentScale, currentScale, pivot_X1, pivot_Y1);

                // area right of the drip
                Path rightPath = new Path();
                rightPath.reset();
                rightPath.moveTo(dripX + scaleCopyImg5Spared.getWidth(), dripY);
                rightPath.lineTo(backImage.getWidth() + Math.abs(totalDx), dripY);
                rightPath.lineTo(backImage.getWidth() + Math.abs(totalDx), backImage.getHeight());
                rightPath.lineTo(dripX + scaleCopyImg5Spared.getWidth(), backImage.getHeight());
                rightPath.lineTo(dripX + scaleCopyImg5Spared.getWidth(), dripY);
                Matrix rightMatrix = new Matrix();
                new RectF();
                rightMatrix.setScale(currentScale, currentScale, pivot_X1, pivot_Y1);

                Paint fillPaint = new Paint();
                fillPaint.setColor(bordercolor);
                fillPaint.setStyle(Paint.Style.FILL);
                // The three areas share the drip color, so the drip and its surroundings form one
                // colored region.
                dripCanvas.drawPath(bottomPath, fillPaint);
                dripCanvas.drawPath(leftPath, fillPaint);
                dripCanvas.drawPath(rightPath, fillPaint);

                Paint atopPaint = new Paint();
                // SRC_ATOP draws the background image only where the drip layer already has
                // pixels, so the image shows through the colored region.
                atopPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                Bitmap resultLayer = Bitmap.createBitmap(backImage.getWidth(), backImage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas resultCanvas = new Canvas(resultLayer);
                resultCanvas.drawBitmap(dripLayer, 0.0F, 0.0F, new Paint());
                if (BUpdated != null) {
                    resultCanvas.drawBitmap(BUpdated, brushPlacement, atopPaint);
                }
                // The drip layer goes on last, above the cut-out; the order is base, background
                // image, cut-out, drip.
                canvas.drawBitmap(resultLayer, 0.0F, 0.0F, null);
            }

            previewBitmap = drawOnScreen;

            // Recomputes the display size on each draw, so the view keeps the source's aspect
            // ratio at the current width.
            float autoScale = getCrossFactor(context, sourceBitmap.getWidth());
            int finalHeight = (int) (sourceBitmap.getHeight() * autoScale);
            resizeImage(mainImage.getWidth(), finalHeight);
            mainImage.setImageBitmap(previewBitmap);

            setLoading(false);
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            // do nothing
        }
    }

    /**
     * Sets mainImage to the given size, centered. centerImage computes its margins from
     * mainImage's current size and sets its own params, which setLayoutParams(n) then replaces.
     */
    public void resizeImage(int width, int height) {
        FrameLayout.LayoutParams n = new FrameLayout.LayoutParams(mainImage.getLayoutParams());
        n.height = height;
        n.width = width;
        n.gravity = Gravity.CENTER;
        centerImage(width, height);

        mainImage.setLayoutParams(n);

        mainImage.invalidate();
    }

    public final float spacing(MotionEvent event) {
        // Straight-line distance between the first two pointers; (0,0) and (30,40) give 50. It is
        // called only while two fingers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Margins equal half the free space on each axis, from centerOffset.
     */
    public void centerImage(int w, int h) {
        FrameLayout.LayoutParams mP = new FrameLayout.LayoutParams(mainImage.getLayoutParams());

        int topPadding = centerOffset(mainImage.getHeight(), h);
        int leftRightPadding = centerOffset(mainImage.getWidth(), w);

        mP.setMargins(leftRightPadding, topPadding, leftRightPadding, topPadding);
        mP.gravity = Gravity.CENTER;
        mainImage.setLayoutParams(mP);

        mainImage.invalidate();
    }

    /**
     * Moves, scales and rotates the drip while the drip tab is selected.
     */
    public boolean onImageTouch(View view, MotionEvent event) {
        // Until the layout setup finishes, there is no drip matrix or base to act on, so touches
        // are consumed and ignored.
        if (!drawStatus) {
            return true;
        }
        toolsMode = true;
        Matrix aTOM = new Matrix();
        float aTacr = getCrossFactor(context, sourceBitmap.getWidth());
        int orignalH = (int) (sourceBitmap.getHeight() * aTacr);
        resizeImage(mainImage.getWidth(), orignalH);
        // Maps the touch into bitmap pixels, so drag deltas match the bitmap that drawBitmap
        // paints.
        mainImage.getImageMatrix().invert(aTOM);
        float[] touchCoordinates = {event.getX(), event.getY()};
        aTOM.mapPoints(touchCoordinates);
        int aTOffsetX = (int) touchCoordinates[0];
        int aTOffsetY = (int) touchCoordinates[1];
        ImageView imageView = (ImageView) view;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                beforeChange.set(aTOffsetX, aTOffsetY);
                mode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    float touchX = aTOffsetX;
                    float touchY = aTOffsetY;
                    // Sends only the bitmap-pixel delta since the last event. Passing scale keeps
                    // the drip matrix unless scale is -1, and yAxis -4 lets the drip layer be
                    // drawn.
                    drawBitmap((int) (touchX - beforeChange.x), (int) (touchY - beforeChange.y), true, scale, -4, bitmapCopyW, mask2);
                    start.set(event.getX(), event.getY());
                    beforeChange.set(touchX, touchY);
                } else if (mode == 2) {
                    float newDist = spacing(event);
                    // Distances of 10 px or less are ignored, which avoids huge scale factors when
                    // the fingers nearly touch.
                    if (newDist > 10.0F) {
                        matrix.set(savedMatrix);
                        float scaleFactor = newDist / oldDist;
                        scale = scaleFactor;
                        pivot_X1 = mid.x;
                        pivot_Y1 = mid.y;
                        matrix.postScale(scaleFactor, scaleFactor, pivot_X1, pivot_Y1);
                        if (touchPoints != null) {
                            rotate = getRotation(event);
                            rotateAngle = rotate - startAngle;
                            // The rotation is the change in the finger line's angle since the
                            // pinch began, applied around the view center.
                            matrix.postRotate(rotateAngle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                        }
                        event.getX(0);
                        event.getX(1);
                        drawBitmap(0, 0, true, scale, -4, bitmapCopyW, mask2);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                event.getX(0);
                event.getX(1);
                savedMatrix.set(matrix);
                midPoint(mid, event);
                mode = 2;
                // Stores both pointer positions and the starting angle, which turns on rotation
                // for later pinch moves.
                touchPoints = new float[4];
                touchPoints[0] = event.getX(0);
                touchPoints[1] = event.getX(1);
                touchPoints[2] = event.getY(0);
                touchPoints[3] = event.getY(1);
                startAngle = getRotation(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                // Passes -scale: with no pinch, scale is 1, so -1 resets the drip matrix; after a
                // pinch to 1.5, the value -1.5 keeps it.
                drawBitmap(0, 0, true, -scale, -5, bitmapCopyW, mask2);
                break;
            default:
                break;
        }
        return true;
    }

    //rotated
    public final float getRotation(MotionEvent event) {
        // Angle in degrees of the line from the second pointer to the first; for example, a first
        // pointer 100 px left of the second on the same height gives 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /**
     * Calculate the center point of the two fingers
     */
    public final void midPoint(PointF point, MotionEvent event) {
        // Stores the average of the two pointer positions in view coordinates.
        point.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
    }

    /**
     * Draws the view at its measured size into a new ARGB bitmap. A null view or a failure returns
     * null, which is what the save callback then receives.
     */
    public final Bitmap captureView(View view) {//for screen capture
        Bitmap image = null;
        if (view != null) {
            try {
                //Create bitmap
                image = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
                //Draw the image to the canvas
                view.draw(new Canvas(image));
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return image;
    }

    public float getCrossFactor(Context context, int dim) {
        // Ratio of mainImage's width to dim; the result is 0 before mainImage has been laid out.
        return (float) mainImage.getWidth() / dim;
    }

    public int centerOffset(int phoneHeight, int copyImgHeight) {
        // The integer difference is halved with integer division before the float conversion and
        // clamped at 0. For example, 1501 and 1440 give 30, and a smaller view gives 0.
        float offset = (phoneHeight - copyImgHeight) / 2;
        return (int) (offset < 0.0F ? 0.0F : offset);
    }

    /**
     * Parameter interface
     */
    public interface ResultCallback {

        /**
         * Receives the captured preview when the user saves.
         */
        void onResult2(Bitmap outputBitmap);

    }
}
