package app.modules.blend.engine;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.NameAdapter;
import app.dialog.PictureToolDialog;
import photo.travel.editor.traveldiscovery.R;

/**
 * Blend: the cut-out person laid back over the photo under a blend mode picked from the row. The
 * tick hands the blended photo to the listener; either way out tells it the tool closed.
 */
public class BlendEngine extends PictureToolDialog {
    public interface ResultListener {
        void onBlendSaved(Bitmap bitmap);

        void onBlendDismissed();
    }

    public static final String[] MODES = {"Normal", "Multiply", "Screen", "Overlay", "Darken", "Lighten", "Add"};
    public static final PorterDuff.Mode[] PORTER_DUFF = {PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN,
            PorterDuff.Mode.OVERLAY, PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN, PorterDuff.Mode.ADD};

    public final Bitmap person;
    public ResultListener resultListener;
    public int chosen = 0;
    public ImageView preview;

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

    /** The person drawn over the photo with the mode, both at the photo's size. */
    public static Bitmap blend(Bitmap photo, Bitmap person, PorterDuff.Mode mode) {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        new Canvas(result).drawBitmap(Bitmap.createScaledBitmap(person, photo.getWidth(), photo.getHeight(), true), 0, 0, paint);
        return result;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tool_picture_list, container, false);
        preview = view.findViewById(R.id.img_tool_preview);
        result = blend(bitmap, person, PORTER_DUFF[chosen]);
        preview.setImageBitmap(result);
        RecyclerView list = view.findViewById(R.id.rv_tool);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new NameAdapter() {
            @Override
            protected String nameAt(int position) {
                return MODES[position];
            }

            @Override
            protected boolean isMarked(int position) {
                return position == chosen;
            }

            @Override
            protected void onChosen(View itemView, int position) {
                chosen = position;
                result = blend(bitmap, person, PORTER_DUFF[position]);
                preview.setImageBitmap(result);
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return MODES.length;
            }
        });
        bindButtons(view, R.id.img_close_tool, R.id.img_save_tool);
        return view;
    }
}
