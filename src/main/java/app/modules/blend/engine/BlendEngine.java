package app.modules.blend.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.dialog.NameListToolDialog;

/**
 * Blend: the cut-out person laid back over the photo under a blend mode picked from the row. The
 * tick hands the blended photo to the listener; either way out tells it the tool closed.
 */
public class BlendEngine extends NameListToolDialog {
    public interface ResultListener {
        void onBlendSaved(Bitmap bitmap);

        void onBlendDismissed();
    }

    public static final String[] MODES = {"Normal", "Multiply", "Screen", "Overlay", "Darken", "Lighten", "Add"};
    public static final PorterDuff.Mode[] PORTER_DUFF = {PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN,
            PorterDuff.Mode.OVERLAY, PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN, PorterDuff.Mode.ADD};

    public final Bitmap person;
    public ResultListener resultListener;

    public BlendEngine() {
        this.person = null;
    }

    public BlendEngine(Context context, Activity activity, Bitmap photo, Bitmap person) {
        super(context, activity, photo);
        this.person = person;
        super.setListener(new Listener() {
            @Override
            public void onApply(Bitmap bitmap) {
                resultListener.onBlendSaved(bitmap);
                resultListener.onBlendDismissed();
            }

            @Override
            public void onCancel() {
                resultListener.onBlendDismissed();
            }
        });
    }

    public void setListener(ResultListener listener) {
        resultListener = listener;
    }

    @Override
    protected String[] names() {
        return MODES;
    }

    @Override
    protected Bitmap render(int position) {
        return blend(bitmap, person, PORTER_DUFF[position]);
    }

    /**
     * The person drawn over the photo with the mode, both at the photo's size. The blend counts only
     * where the person is (by its alpha): elsewhere the photo stays, whatever the mode does there.
     */
    public static Bitmap blend(Bitmap photo, Bitmap person, PorterDuff.Mode mode) {
        Bitmap scaled = Bitmap.createScaledBitmap(person, photo.getWidth(), photo.getHeight(), true);
        Bitmap blended = photo.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        new Canvas(blended).drawBitmap(scaled, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(blended).drawBitmap(scaled, 0, 0, paint);
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(blended, 0, 0, null);
        return result;
    }

}
