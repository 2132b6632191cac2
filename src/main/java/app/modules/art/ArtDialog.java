/*
 * Composes a picked art picture behind a person mask, over the dialog's base picture taken from
 * ArtCache. The pick option reports PICK_ART to the listener. The caller returns the chosen
 * picture through setImage, which recomposes, refreshes the preview and reports the result with
 * onPreview. Apply and cancel from the parent dialog are forwarded to onApply and onClose.
 */
package app.modules.art;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.PictureToolDialog;
import photo.kit.art.ArtCache;
import photo.travel.editor.traveldiscovery.R;

/**
 * Art: a picture picked from the gallery becomes the photo's background at the given strength,
 * while the person (the mask) stays as taken. Its option asks the screen for the picker; the
 * picked picture comes back through setImage.
 */
public class ArtDialog extends PictureToolDialog {
    public interface ArtDialogListener {
        void onPreview(Bitmap bitmap);

        void onApply(Bitmap bitmap);

        void onClose();

        void onOptionSelected(int index);
    }

    /** The picker type the option asks for: the picked picture returns as selectImageLocalArtImage. */
    public static final int PICK_ART = 145;
    /**
     * Opacity of the art layer out of 255, about 78 percent, so about 22 percent of the base
     * picture shows through.
     */
    public static final int ART_ALPHA = 200;

    public final Bitmap mask;
    public ArtDialogListener artListener;
    public ImageView preview;

    /**
     * Leaves the mask null, so setImage composes the art alone, and wires no forwarding listener.
     */
    public ArtDialog() {
        this.mask = null;
    }

    public ArtDialog(Activity activity, android.content.Context context, Bitmap mask) {
        super(context, activity, ArtCache.getBitmap());
        this.mask = mask;
        // The parent's listener is set here once; setListener below only swaps the
        // ArtDialogListener these calls forward to, so it has to run before apply or cancel
        // arrive.
        super.setListener(new Listener() {
            @Override
            public void onApply(Bitmap bitmap) {
                artListener.onApply(bitmap);
            }

            @Override
            public void onCancel() {
                artListener.onClose();
            }
        });
    }

    public void setListener(ArtDialogListener listener) {
        artListener = listener;
    }

    /** The art over the photo, then the person over the art. */
    public static Bitmap compose(Bitmap photo, Bitmap art, Bitmap person) {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(ART_ALPHA);
        // The art is stretched to the photo's size without keeping its aspect, so a 500 by 500
        // picture on a 1080 by 1440 photo is scaled unevenly.
        canvas.drawBitmap(Bitmap.createScaledBitmap(art, photo.getWidth(), photo.getHeight(), true), 0, 0, paint);
        if (person != null) {
            Paint over = new Paint(Paint.FILTER_BITMAP_FLAG);
            over.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // The person is drawn fully opaque; where its pixels are transparent, the art-covered
            // photo stays visible.
            canvas.drawBitmap(Bitmap.createScaledBitmap(person, photo.getWidth(), photo.getHeight(), true), 0, 0, over);
        }
        return result;
    }

    public void setImage(Bitmap art) {
        // Always composes from the base picture, so picking a second art replaces the first
        // instead of stacking on it.
        result = compose(bitmap, art, mask);
        if (preview != null) preview.setImageBitmap(result);
        artListener.onPreview(result);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tool_picture_slider, container, false);
        preview = view.findViewById(R.id.img_tool_preview);
        preview.setImageBitmap(result);
        // The strength is fixed at ART_ALPHA, so the slider is hidden and the pick text is shown
        // instead.
        view.findViewById(R.id.sb_tool).setVisibility(View.GONE);
        TextView pick = view.findViewById(R.id.tv_pick_tool);
        pick.setVisibility(View.VISIBLE);
        pick.setOnClickListener(v -> artListener.onOptionSelected(PICK_ART));
        bindButtons(view, R.id.img_close_tool, R.id.img_save_tool);
        return view;
    }
}
