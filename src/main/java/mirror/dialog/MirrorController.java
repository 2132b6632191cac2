/*
 * Builds the ratio labels and frame thumbnails when constructed, and holds the overlay and frame
 * last kept with OK. Every change to what is drawn goes through show, which writes the dialog's
 * overlayBitmap and mirrorView.frameBitmap and asks the view to redraw, so those dialog fields are
 * state shared with the dialog. onButtonClick takes a view id: the effect list's id recolours
 * baseBitmap with the selected matrix, OK copies the shown pair into the kept pair, and Cancel
 * shows the kept pair again.
 */
package mirror.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

import app.photo.editor.common.asset.AssetNames;
import photo.editor.mirror.R;

/**
 * The mirror dialog's ratio bar (flipper child 2) and its effect and frame panel (child 3): panel 0
 * lists the colour effects, panel 1 the frames. OK keeps what is shown, Cancel puts back what was
 * kept before, reset clears both.
 */
public class MirrorController {
    /**
     * A label's index in this array is what onRatioSelected receives, so reordering it changes
     * which ratio each index stands for.
     */
    public static final String[] RATIOS = {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7", "16:9", "9:16"};

    private final MirrorImageDialog dialog;
    private final View effectPanel, framePanel;
    /**
     * Stays -1 until showPanel is first called.
     */
    private int selectedIndex = -1;
    /**
     * Set only by OK; null at the start and after reset, so Cancel then clears both overlay and
     * frame.
     */
    private Bitmap keptOverlay, keptFrame;

    public MirrorController(MirrorImageDialog dialog, View root) {
        this.dialog = dialog;
        effectPanel = root.findViewById(R.id.recycler_view_mirror_effect);
        framePanel = root.findViewById(R.id.mirror_frame_panel);
        root.findViewById(R.id.buttonOk).setOnClickListener(dialog);
        root.findViewById(R.id.buttonCancel).setOnClickListener(dialog);
        LinearLayout ratioList = root.findViewById(R.id.mirror_ratio_list);
        for (int i = 0; i < RATIOS.length; i++) {
            TextView label = new TextView(root.getContext());
            label.setText(RATIOS[i]);
            label.setPadding(24, 24, 24, 24);
            // Copied into an effectively final local so each lambda captures its own index.
            int type = i;
            label.setOnClickListener(view -> dialog.onRatioSelected(type));
            ratioList.addView(label);
        }
        LinearLayout frameList = root.findViewById(R.id.mirror_frame_list);
        for (String name : AssetNames.FRAMES) {
            ImageView thumb = new ImageView(root.getContext());
            thumb.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
            // The same name keys the thumbnail here and the full-size frame setFrame loads from
            // "frames/full/".
            Glide.with(root.getContext()).load(AssetNames.FRAME_THUMB_PATH + name).into(thumb);
            thumb.setOnClickListener(view -> setFrame(name));
            frameList.addView(thumb);
        }
    }

    /** Shows panel 0 (effects) or 1 (frames). */
    public void showPanel(int panel) {
        selectedIndex = panel;
        // Any value other than 0 or 1 hides both panels.
        effectPanel.setVisibility(panel == 0 ? View.VISIBLE : View.GONE);
        framePanel.setVisibility(panel == 1 ? View.VISIBLE : View.GONE);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void reset() {
        keptOverlay = keptFrame = null;
        show(null, null);
    }

    public void onButtonClick(int id) {
        if (id == R.id.recycler_view_mirror_effect) {
            // The current frame is kept; a null matrix gives a null overlay, which removes it.
            show(applyEffect(dialog.effectAdapter.getSelectedMatrix()), dialog.mirrorView.frameBitmap);
        } else if (id == R.id.buttonOk) {
            // Stores references to the shown bitmaps; show later replaces the dialog fields, not
            // these.
            keptOverlay = dialog.overlayBitmap;
            keptFrame = dialog.mirrorView.frameBitmap;
        } else if (id == R.id.buttonCancel) {
            show(keptOverlay, keptFrame);
        }
    }

    private Bitmap applyEffect(ColorMatrix matrix) {
        if (matrix == null) return null;
        Bitmap source = dialog.baseBitmap;
        // Drawn into a new bitmap of baseBitmap's size, so baseBitmap stays unchanged and each
        // effect starts from it, not from the previous effect.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    private void setFrame(String name) {
        // The asset stream is closed after decoding; a missing asset is printed and nothing shown
        // changes.
        try (InputStream in = dialog.requireContext().getAssets().open("frames/full/" + name)) {
            // The current overlay stays; only the frame is replaced.
            show(dialog.overlayBitmap, BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void show(Bitmap overlay, Bitmap frame) {
        dialog.overlayBitmap = overlay;
        dialog.mirrorView.frameBitmap = frame;
        // postInvalidate requests a redraw and may be called off the UI thread.
        dialog.mirrorView.postInvalidate();
    }
}
