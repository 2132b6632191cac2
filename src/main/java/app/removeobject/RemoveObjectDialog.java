/*
 * Shows a full-screen dialog where the user paints strokes over a bitmap in a GraffitiView. On the
 * go button, those strokes become a mask that is passed to GoNetworkIO on a background task,
 * together with the current bitmap and a chosen removal type, and the bitmap it returns becomes
 * the new current image. Every result is copied into a linear history list: historyIndex points at
 * the entry being shown, undo and redo move it and swap a fresh copy into the view, and a new
 * result discards any entries after it. The host supplies the source bitmap through the
 * three-argument constructor and receives the final bitmap through RemoveCallback when the user
 * saves.
 */
package app.removeobject;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obravia.superai.image.process.GoNetworkIO;
import com.imagevideostudio.photoeditor.view.graffiti.GraffitiView;

import ads.manager.InterstitialAdManager;

import app.editor.common.utils.ColorUtils;
import app.photoeditor.R;

import java.util.ArrayList;

/**
 * Dialog for painting over objects in a bitmap and removing them.
 */
public class RemoveObjectDialog extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    // Views
    public RelativeLayout loadingLayout;
    public LinearLayout paintLayout, backPaintLayout, eraseLayout;
    public ImageView undoButton, redoButton, paintIcon, eraseIcon, backPaintIcon, cancelButton, saveButton;
    public GraffitiView graffitiView;
    public FrameLayout graffitiContainer;
    public SeekBar sizeSeekBar;
    public RadioGroup removeTypeGroup;
    public FloatingActionButton goButton;

    public View rootView;
    public AppCompatActivity activity;
    public Context context;

    // Bitmap value
    public int historyIndex = -1;
    /**
     * Removal mode passed to each new RemoveTask: 1, 2 or 3, set from the radio group, and 1 until
     * the user picks another option.
     */
    public int removeType = 1;
    /**
     * currentBitmap is what the view shows and what the next removal starts from; originalBitmap
     * is the source bitmap, shown while the back-paint button is held.
     */
    public Bitmap currentBitmap, originalBitmap;
    /**
     * Snapshots of currentBitmap, one per accepted state; each entry is its own copy, so recycling
     * the shown bitmap leaves the stored entries intact.
     */
    public ArrayList<Bitmap> history = new ArrayList<>();

    // Save remove image callback
    public RemoveCallback callback;

    public void setCallback(RemoveCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives currentBitmap itself, not a copy, when the save button is pressed, just before the
     * dialog closes.
     */
    public interface RemoveCallback {
        void onBitmapReady(Bitmap resultBitmap);
    }

    /**
     * Needed by the framework to recreate the fragment; it leaves originalBitmap null, which
     * onCreate checks.
     */
    public RemoveObjectDialog() {
    }

    public RemoveObjectDialog(Bitmap originalBitmap, AppCompatActivity activity, Context context) {
        this.originalBitmap = originalBitmap;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (originalBitmap == null) dismiss();
    }

    /**
     * The inflated root is kept in rootView and reused when the view is created again, but
     * initViews still runs each time, rebinding listeners and adding a new GraffitiView to the
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Load layout
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_remove_object_new, container, false);

        }
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InterstitialAdManager.getInstance().showInterstitialEveryN(getActivity(), 3);
    }

    /**
     * Makes the dialog window fill the screen on a black background; done in onStart because the
     * dialog and its window exist by then.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
    }

    /**
     * Binds the controls, creates the GraffitiView over originalBitmap and records the first
     * history entry, so originalBitmap and context must be set before this runs.
     */
    public final void initViews(View view) {
        testImage1 = view.findViewById(R.id.img_test_1);
        testImage2 = view.findViewById(R.id.img_test_2);
        // Remove type tab
        removeTypeGroup = view.findViewById(R.id.rbtn_remove);
        removeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked option to removeType: normal 1, medium 2, smart 3; the value is
                // read only when the go button starts a task.
                if (i == R.id.rbtn_normal) {
                    Log.e("statusTypeRemove", "normal");
                    removeType = 1;
                } else if (i == R.id.rbtn_medium) {
                    Log.e("statusTypeRemove", "medium");
                    removeType = 2;

                } else if (i == R.id.rbtn_smart) {
                    Log.e("statusTypeRemove", "smart");
                    removeType = 3;
                }
            }
        });

        // Others
        loadingLayout = view.findViewById(R.id.loadingView);
        loadingLayout.setVisibility(View.GONE);
        sizeSeekBar = view.findViewById(R.id.sb_size_paint);

        paintIcon = view.findViewById(R.id.img_paint);
        eraseIcon = view.findViewById(R.id.img_erase);
        backPaintIcon = view.findViewById(R.id.img_back_paint);

        redoButton = view.findViewById(R.id.img_redo);
        redoButton.setOnClickListener(this);
        undoButton = view.findViewById(R.id.img_undo);
        undoButton.setOnClickListener(this);
        paintLayout = view.findViewById(R.id.ll_paint);
        paintLayout.setOnClickListener(this);
        backPaintLayout = view.findViewById(R.id.ll_back_paint);
        backPaintLayout.setOnTouchListener(this);
        backPaintLayout.setOnClickListener(this);
        eraseLayout = view.findViewById(R.id.ll_erase);
        eraseLayout.setOnClickListener(this);
        goButton = view.findViewById(R.id.fl_go);
        goButton.setOnClickListener(this);

        cancelButton = view.findViewById(R.id.img_cancel_remove_project);
        cancelButton.setOnClickListener(this);
        saveButton = view.findViewById(R.id.img_save_project);
        saveButton.setOnClickListener(this);

        // Graffiti View
        graffitiView = new GraffitiView(context, originalBitmap, null, false);
        graffitiView.setIsDrawableOutside(false);
        graffitiContainer = (FrameLayout) view.findViewById(R.id.graffiti_container);
        graffitiContainer.addView(graffitiView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Brush size
        sizeSeekBar = view.findViewById(R.id.sb_size_paint);
        // The seek bar starts at the view's current brush size and applies a new size only when
        // the user releases the thumb, not while dragging.
        sizeSeekBar.setProgress(graffitiView.getPaintSize());
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                graffitiView.setPaintSize(seekBar.getProgress());
            }
        });
        // currentBitmap starts as the same object as the original. The first history entry is a
        // copy of it; with nothing before or after it, undo and redo start disabled.
        currentBitmap = originalBitmap;
        pushHistory(1);
        graffitiView.refreshDrawableState();
    }

    /**
     * Holding the back-paint button shows originalBitmap for comparison and releasing it restores
     * currentBitmap; only ACTION_DOWN and ACTION_UP act, and returning true consumes every event
     * on that view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (R.id.ll_back_paint == view.getId()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                graffitiView.setBmp(originalBitmap);
                graffitiView.refresh();
                backPaintIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);

            } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                graffitiView.setBmp(currentBitmap);
                graffitiView.refresh();
                backPaintIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            }
        }
        return true;
    }

    public ImageView testImage1, testImage2;

    @Override
    public void onClick(View view) {
        // The task starts only if the path stack holds at least one stroke; otherwise a toast
        // reports that there is nothing to remove.
        if (R.id.fl_go == view.getId()) {
            if (graffitiView.getPathStack().size() == 0) {
                Toast.makeText(context, R.string.nothing_detect, Toast.LENGTH_LONG).show();
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
                new RemoveTask(removeType).execute();
            }
        } else if (R.id.img_undo == view.getId()) {
            undo();
        } else if (R.id.img_redo == view.getId()) {
            redo();
        } else if (R.id.ll_paint == view.getId()) {
            // Pen and eraser are exclusive: the chosen icon gets the selected color and the other
            // two are reset to the normal color.
            graffitiView.setPen(GraffitiView.Pen.HAND);
            paintIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
            eraseIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            backPaintIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);

        } else if (R.id.ll_erase == view.getId()) {
            graffitiView.setPen(GraffitiView.Pen.ERASER);
            eraseIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
            paintIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            backPaintIcon.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);

        } else if (R.id.img_save_project == view.getId()) {
            // The callback is optional; the dialog closes whether or not one was set.
            if (callback != null)
                callback.onBitmapReady(currentBitmap);
            dismiss();
        } else if (R.id.img_cancel_remove_project == view.getId()) {
            dismiss();
        }
    }

    static {
        // Loads the native gonetwork library when the class is first loaded; any Exception or
        // Error is only printed, so the class still loads if the library cannot be found.
        try {
            System.loadLibrary("gonetwork");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one removal: onPreExecute shows the loading view on the UI thread, doInBackground
     * builds the mask and replaces currentBitmap with the value GoNetworkIO.a returns, and
     * onPostExecute records it in history and shows it.
     */
    public class RemoveTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Copied from the dialog at construction, so changing the radio group while a task runs
         * does not affect it; it shadows the dialog's field of the same name.
         */
        public int removeType = 1;

        public RemoveTask(int type_remove) {
            this.removeType = type_remove;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            GoNetworkIO.init(getActivity());
            // The mask is built here, off the UI thread, from the strokes in the view at this
            // moment.
            currentBitmap = GoNetworkIO.a(removeType, currentBitmap, getMaskBitmap());

            return currentBitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Bitmap resutl) {
            // Runs on the UI thread after doInBackground; the new currentBitmap becomes a history
            // entry, dropping any redo entries, before it is shown.
            pushHistory(1);
            graffitiView.setBmp(currentBitmap);
            graffitiView.refresh();
            loadingLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Undo needs an entry before historyIndex and redo one after it. Example: with three entries,
     * index 0 enables only redo, index 1 enables both, and index 2 enables only undo.
     */
    public final void updateButtons() {
        if (historyIndex > 0) {
            undoButton.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMainSelected));
            undoButton.setEnabled(true);
        } else {
            undoButton.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMain));
            undoButton.setEnabled(false);
        }

        if ((historyIndex + 1) < history.size()) {
            redoButton.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMainSelected));
            redoButton.setEnabled(true);
        } else {
            redoButton.setColorFilter(ColorUtils.getAttrColor(getContext(), R.attr.colorMain));
            redoButton.setEnabled(false);
        }
    }

    /**
     * Advances historyIndex, drops every entry from that index on, and appends a copy of
     * currentBitmap. Example: with three entries and index 0 after two undos, the push sets index
     * 1, recycles entries 1 and 2 and adds the new copy, leaving two entries. Only edit_status 1
     * refreshes the buttons.
     */
    public final void pushHistory(int edit_status) {
        try {
            trimHistory(++historyIndex);
            history.add(currentBitmap.copy(currentBitmap.getConfig(), true));
        } catch (OutOfMemoryError err) {
            // Out of memory: nothing was stored, so step the index back to the last entry.
            historyIndex--;
            if (history.size() > 1) {
                // Free the entry at position 1 to make room, then retry with the current bitmap.
                history.get(1).recycle();
                history.remove(1);
                history.add(currentBitmap.copy(currentBitmap.getConfig(), true));
            }
        }

        if (edit_status == 1)
            updateButtons();
    }

    /**
     * Recycles the shown bitmap before replacing it with a fresh copy from history, so the shown
     * bitmap and the stored entry never share pixels.
     */
    public final void undo() {
        // recycle current
        if (currentBitmap != null && !currentBitmap.isRecycled())
            currentBitmap.recycle();
        currentBitmap = getUndoBitmap();
        graffitiView.setBmp(currentBitmap);
        graffitiView.refresh();
        updateButtons();
    }

    /**
     * Same swap as undo, moving forward; getRedoBitmap holds the index at the last entry when
     * there is nothing after it.
     */
    public final void redo() {
        // recycle current
        if (currentBitmap != null && !currentBitmap.isRecycled())
            currentBitmap.recycle();
        currentBitmap = getRedoBitmap();
        graffitiView.setBmp(currentBitmap);
        graffitiView.refresh();
        updateButtons();
    }

    /**
     * Removes at the same index on each pass because the list shifts left after every removal;
     * with index at or past the end, nothing happens.
     */
    public final void trimHistory(int index) {
        while (index < history.size()) {
            history.get(index).recycle();
            history.remove(index);
        }
    }

    /**
     * Steps historyIndex back by one and returns a copy of that entry. When the index is already
     * 0, it stays 0 and originalBitmap itself is returned instead of a copy.
     */
    public final Bitmap getUndoBitmap() {
        Bitmap result = null;

        if ((historyIndex - 1) >= 0) {
            historyIndex--;
            if (history != null && historyIndex >= 0 && historyIndex < history.size()) {
                if (history.get(historyIndex) != null) {
                    result = history.get(historyIndex).copy(history.get(historyIndex).getConfig(), true);
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } else {
            historyIndex = 0;
            result = originalBitmap;
        }

        return result;
    }

    /**
     * Steps historyIndex forward when an entry exists after it, otherwise sets it to the last
     * entry, then returns a copy of that entry.
     */
    public final Bitmap getRedoBitmap() {
        Bitmap result = null;

        if ((historyIndex + 1) < history.size()) {
            historyIndex++;
        } else {
            historyIndex = (history.size() - 1);
        }

        if (history != null && history.get(historyIndex) != null)
            result = history.get(historyIndex).copy(history.get(historyIndex).getConfig(), true);

        return result;
    }

    /**
     * Builds a bitmap the size of currentBitmap filled with the white color resource, then keeps
     * it only where the GraffitiView's stroke layer has alpha, giving white strokes on
     * transparency.
     */
    public final Bitmap getMaskBitmap() {
        Bitmap maskBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), currentBitmap.getConfig());
        new Canvas(maskBitmap).drawColor(getActivity().getResources().getColor(R.color.white));
        maskBitmap = mergeBitmaps(maskBitmap, graffitiView.getmGraffitiBitmap());

        return maskBitmap;
    }

    /**
     * Draws overlay onto a new ARGB_8888 bitmap, then draws bitmap2 over it with DST_IN, which
     * scales each pixel by bitmap2's alpha. Where bitmap2 is transparent the result becomes
     * transparent, and where it is opaque the overlay is kept unchanged. Both are drawn at the
     * origin, and the result always has overlay's size.
     */
    public final Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap2) {
        Paint paint = new Paint();
        Bitmap bmOverlay = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(overlay, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap2, 0, 0, paint);

        return bmOverlay;
    }
}
