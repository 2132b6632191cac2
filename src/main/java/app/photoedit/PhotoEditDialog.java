/*
 * Full-screen dialog fragment in which the user edits a bitmap on a DrawView and hands the result
 * back through PhotoEditListener. The constructor stores the bitmaps in static fields.
 * onCreateView inflates the layout, and bindViews wires the tools, stroke bar, undo/redo and done
 * button, then loads the photo (mode 1) or the segmented bitmap (other modes) into drawView. Tool
 * buttons switch the draw mode between manual clear, auto clear and zoom, and only zoom turns pan
 * and zoom gestures on. Finishing copies drawView's drawing cache, passes it to the listener,
 * dismisses, then calls onClose.
 */
package app.photoedit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.eraser.DrawView;

import androidx.fragment.app.DialogFragment;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import ads.manager.InterstitialAdManager;
import app.dialog.PickerDialog;
import app.dialog.SaveDialog;
import app.editor.common.utils.ColorUtils;
import background.BackgroundDrawableFactory;

public class PhotoEditDialog extends DialogFragment implements View.OnClickListener, SaveDialog.SaveListener, PickerDialog.PickerListener {

    /**
     * Static, so the bitmaps outlive an instance rebuilt through the no-arg constructor. onCreate
     * closes the dialog when photoBitmap is null.
     */
    public static Bitmap segmentBitmap;
    public static Bitmap photoBitmap;

    /**
     * Set by the constructor, or by onAttach for an instance built without it. bindViews reads its
     * action bar.
     */
    public AppCompatActivity activity;

    /**
     * Only the constructor sets this, and the toast in onCreateView uses it.
     */
    public Context context;
    /**
     * With no listener, both save methods do nothing and the dialog stays open.
     */
    public PhotoEditListener listener;

    public FrameLayout loadingOverlay;
    public RelativeLayout loadingIndicator;

    public TextView magicLabel;
    public TextView zoomLabel;
    public TextView paintLabel;
    public TextView titleText;
    public LinearLayout magicButton;
    public LinearLayout zoomButton;
    public LinearLayout paintButton;
    /**
     * Stroke settings panel, shown only while the paint tool is active.
     */
    public LinearLayout manualClearSettings;
    public LinearLayout addImageButton;

    public ImageView paintIcon;
    public ImageView magicIcon;
    public ImageView zoomIcon;
    public ImageView cancelButton;

    public GestureFrameLayout gestureView;

    public DrawView drawView;


    public View rootView;

    // 1 edits the photo with the eraser; any other value removes the background of the segmented bitmap.
    public int mode = 1;


    public PhotoEditDialog() {
    }

    /**
     * Overwrites the static bitmaps left by any earlier dialog.
     */
    public PhotoEditDialog(Context context, AppCompatActivity activity, Bitmap photoBitmap, int mode, Bitmap segmentBitmap) {
        this.context = context;
        this.mode = mode;
        this.activity = activity;
        PhotoEditDialog.photoBitmap = photoBitmap;
        PhotoEditDialog.segmentBitmap = segmentBitmap;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before bindViews, because setupUndoRedo finds its views
        // through this field rather than through the parameter.
        rootView = inflater.inflate(R.layout.activity_photo_edit, container, false);
        bindViews(rootView);
        if (mode == 1) {
            titleText.setText(R.string.eraser);
        } else {
            // A missing segmented bitmap shows a toast and asks to dismiss, but the view is still
            // built, titled and returned.
            if (segmentBitmap == null) {
                Toast.makeText(context, "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
                dismiss();
            }
            titleText.setText(R.string.remove_background);
        }
        return rootView;
    }

    /**
     * Needs drawView found before setupUndoRedo runs, and it binds titleText, which onCreateView
     * titles afterwards.
     */
    public final void bindViews(View rootView) {

        RelativeLayout drawViewLayout = (RelativeLayout) rootView.findViewById(R.id.drawViewLayout);
        // setBackground exists only from API 16, so older versions use the deprecated setter.
        if (Build.VERSION.SDK_INT < 16) {
            drawViewLayout.setBackgroundDrawable(BackgroundDrawableFactory.create());
        } else {
            drawViewLayout.setBackground(BackgroundDrawableFactory.create());
        }

        // Sizes the drawing area to the display's full pixel size, for example 1080×2340, whatever
        // the size of the dialog window.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        drawViewLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        final SeekBar strokeBar = (SeekBar) rootView.findViewById(R.id.strokeBar);
        // The stroke range is 0–150, starting at 50; drawView receives that 50 below, before any
        // touch.
        strokeBar.setMax(150);
        strokeBar.setProgress(50);
        addImageButton = (LinearLayout) rootView.findViewById(R.id.ll_add_image);
        addImageButton.setOnClickListener(this);
        cancelButton = (ImageView) rootView.findViewById(R.id.img_cancel_frame);
        cancelButton.setOnClickListener(this);

        gestureView = (GestureFrameLayout) rootView.findViewById(R.id.gestureView);
        paintIcon = (ImageView) rootView.findViewById(R.id.img_paint);
        magicIcon = (ImageView) rootView.findViewById(R.id.img_magic);
        zoomIcon = (ImageView) rootView.findViewById(R.id.img_zoom);
        magicButton = (LinearLayout) rootView.findViewById(R.id.ll_magic);
        magicButton.setOnClickListener(this);
        zoomButton = (LinearLayout) rootView.findViewById(R.id.ll_zoom);
        zoomButton.setOnClickListener(this);
        paintButton = (LinearLayout) rootView.findViewById(R.id.ll_paint);
        paintButton.setOnClickListener(this);
        magicLabel = (TextView) rootView.findViewById(R.id.tv_magic);
        paintLabel = (TextView) rootView.findViewById(R.id.tv_paint);
        zoomLabel = (TextView) rootView.findViewById(R.id.tv_zoom);
        titleText = (TextView) rootView.findViewById(R.id.title_dialog);
        loadingIndicator = (RelativeLayout) rootView.findViewById(R.id.loadingViewThreeDot);
        loadingIndicator.setVisibility(View.GONE);

        drawView = (DrawView) rootView.findViewById(R.id.drawView);
        drawView.setDrawingCacheEnabled(true);
        drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        drawView.setStrokeWidth(strokeBar.getProgress());

        strokeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The width updates only when the user lets go of the thumb, not while dragging.
                getDrawView(PhotoEditDialog.this).setStrokeWidth(seekBar.getProgress());
            }
        });
        loadingOverlay = (FrameLayout) rootView.findViewById(R.id.loadingModal);
        loadingOverlay.setVisibility(View.INVISIBLE);
        // The overlay starts invisible; this class never shows it and only passes it to drawView.
        drawView.setLoadingModal(loadingOverlay);

        manualClearSettings = (LinearLayout) rootView.findViewById(R.id.manual_clear_settings_layout);


        setupUndoRedo();

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        RelativeLayout doneLayout = (RelativeLayout) rootView.findViewById(R.id.done);
        if (mode == 1) {
            // In mode 1 the done button goes through SaveDialog, whose onConfirmSave leads to
            // saveEditedBitmap. Other modes save the segmented result at once.
            doneLayout.setOnClickListener(v -> showSaveDialog());
        } else {
            doneLayout.setOnClickListener(v -> saveSegmentedBitmap());
        }

        // The starting state matches tapping the paint tool, except that icon and label colours
        // keep their layout defaults.
        drawView.setDrawMode(DrawView.DrawMode.MANUAL_CLEAR);
        manualClearSettings.setVisibility(View.VISIBLE);
        disableGestureEditing();
        if (mode == 1) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }

        // The bitmap is loaded last, after the draw mode and stroke width are set.
        if (mode == 1) {
            drawView.setBitmap(photoBitmap);
        } else {
            drawView.setBitmap(segmentBitmap);
        }

    }

    /**
     * Applied only when the zoom tool is picked. Max zoom 4 and overzoom factor 2 bound how far
     * the user can scale.
     */
    public final void configureGestureView() {
        Settings settings = gestureView.getController().getSettings();
        settings.setMaxZoom(4f);
        settings.setDoubleTapZoom(-1f);
        settings.setPanEnabled(true);
        settings.setZoomEnabled(true);
        settings.setDoubleTapEnabled(true);
        settings.setOverscrollDistance(0f, 0f);
        settings.setOverzoomFactor(2.0f);
    }


    public final void undo() {
        drawView.undo();
    }

    public final void showPickerDialog() {
        PickerDialog dialog = new PickerDialog(getContext());
        dialog.setListener(PhotoEditDialog.this);
        dialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    public final void redo() {
        drawView.redo();
    }

    public final void showSaveDialog() {
        SaveDialog saveDialog = new SaveDialog(getContext(), this);
        saveDialog.show(getActivity().getSupportFragmentManager(), "TAG_SAVE");
    }

    /**
     * Both buttons start disabled; this class only passes them to drawView and never enables them
     * itself.
     */
    public final void setupUndoRedo() {
        final ImageView undo = (ImageView) rootView.findViewById(R.id.undo);
        undo.setEnabled(false);
        undo.setOnClickListener(v -> undo());
        final ImageView redo = (ImageView) rootView.findViewById(R.id.redo);
        redo.setEnabled(false);
        redo.setOnClickListener(v -> redo());
        drawView.setUndoRedoButtons(undo, redo);
    }

    /**
     * Only switches pan, zoom and double tap off; the limits set by configureGestureView stay in
     * place for the next time zoom is picked.
     */
    public final void disableGestureEditing() {
        Settings mGestureSettings = gestureView.getController().getSettings();
        mGestureSettings.setPanEnabled(false);
        mGestureSettings.setZoomEnabled(false);
        mGestureSettings.setDoubleTapEnabled(false);
    }


    @Override
    public void onDismiss() {
    }

    public final void saveEditedBitmap() {
        // The result is a copy of the view as rendered (its drawing cache is recycled with the view).
        Bitmap bitmapToSave = drawView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        // Order of calls: the result first, then dismiss, then onClose.
        if (listener != null) {
            listener.onEraserResult(bitmapToSave);
            this.dismiss();
            listener.onClose();
        }
    }

    public final void saveSegmentedBitmap() {
        // Same flow as saveEditedBitmap, but it reports through onBackgroundRemoved. The done
        // button outside mode 1 and onSegmentConfirmed both reach it.
        Bitmap bmObj = drawView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        if (listener != null) {
            listener.onBackgroundRemoved(bmObj);
            this.dismiss();
            listener.onClose();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as mode and listener across configuration changes.
        setRetainInstance(true);
        // Restored by the system without what it was opened with: it closes.
        if (photoBitmap == null) dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Covers instances built with the no-arg constructor, whose activity would otherwise be
        // null when bindViews reads the action bar.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Home is consumed with no action, so the up arrow turned on in bindViews does nothing
        // here.
        if (i == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is embedded rather than shown as a dialog. Otherwise
        // the window is stretched to fill the screen on a black background.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void setListener(PhotoEditListener listener) {
        this.listener = listener;
    }

    /**
     * Needs onCreateView to have run, because drawView is bound there.
     */
    public void showBitmap(Bitmap bitmap) {
        drawView.setBitmap(bitmap);
    }

    /**
     * Lets the anonymous seek-bar listener reach drawView through the outer instance.
     */
    public static DrawView getDrawView(PhotoEditDialog fragment) {
        return fragment.drawView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, passing 3 to the ad manager as its interval.
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
    }

    @Override
    public void onSegmentConfirmed() {
        // Finishes with the segmented result whatever the mode.
        saveSegmentedBitmap();
    }

    @Override
    public void onConfirmSave() {
        // Reached after the user confirms in SaveDialog.
        saveEditedBitmap();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPickRequested() {
        // The picker reports back to this dialog, which is its PickerListener.
        showPickerDialog();
    }

    @Override
    public void onClick(View view) {
        // Each tool branch tints its own icon and label with colorMainSelected and the other two
        // with colorMain, then sets drawView's mode. INVISIBLE keeps the settings panel's space in
        // the layout.
        int id = view.getId();
        if (id == R.id.ll_magic) {
            magicIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
            zoomIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            paintIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            magicLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMainSelected));
            zoomLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMain));
            paintLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMain));
            drawView.setDrawMode(DrawView.DrawMode.AUTO_CLEAR);
            manualClearSettings.setVisibility(View.INVISIBLE);
            disableGestureEditing();
            return;
        }

        if (id == R.id.ll_paint) {
            paintIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
            zoomIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            magicIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            paintLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMainSelected));
            zoomLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMain));
            magicLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMain));
            drawView.setDrawMode(DrawView.DrawMode.MANUAL_CLEAR);
            manualClearSettings.setVisibility(View.VISIBLE);
            disableGestureEditing();
            return;
        }
        // The only branch that turns gestures on.
        if (id == R.id.ll_zoom) {
            zoomIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
            paintIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            magicIcon.setColorFilter(ColorUtils.getColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            zoomLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMainSelected));
            paintLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMain));
            magicLabel.setTextColor(ColorUtils.getColor(getContext(), R.attr.colorMain));
            drawView.setDrawMode(DrawView.DrawMode.ZOOM);
            manualClearSettings.setVisibility(View.INVISIBLE);
            configureGestureView();
            return;
        }
        // Cancel dismisses even with no listener and delivers no bitmap.
        if (id == R.id.img_cancel_frame) {
            this.dismiss();
            if (listener != null) {
                listener.onClose();
            }
            return;
        }

        // Only forwarded to the listener; this button is visible only in mode 1.
        if (id == R.id.ll_add_image) {
            if (listener != null) {
                listener.onAddImage();
            }
            return;
        }
    }

    /**
     * Implemented by the caller. onClose follows both result callbacks and the cancel button.
     */
    public interface PhotoEditListener {
        void onClose();

        /**
         * Receives saveEditedBitmap's immutable ARGB_8888 copy of the drawing cache.
         */
        void onEraserResult(Bitmap bitmap);

        void onAddImage();

        void onBackgroundRemoved(Bitmap bitmap);
    }
}
