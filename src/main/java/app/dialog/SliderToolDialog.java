package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import photo.travel.editor.traveldiscovery.R;

/**
 * A picture tool with one slider, 0 to 100: the tool opens with the photo rendered at 0, and
 * letting go of the slider renders it at that strength; the preview and the result follow.
 */
public abstract class SliderToolDialog extends PictureToolDialog {
    public ImageView preview;
    public SeekBar slider;

    public interface OnRelease {
        void onRelease(int progress);
    }

    /** Runs the action with the slider's value each time the slider is let go. */
    public static void onRelease(SeekBar slider, OnRelease action) {
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                action.onRelease(seekBar.getProgress());
            }
        });
    }

    protected SliderToolDialog() {
    }

    protected SliderToolDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    /** The photo at the given strength, a new picture; the photo itself stays as it is. */
    protected abstract Bitmap render(int strength);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tool_picture_slider, container, false);
        preview = view.findViewById(R.id.img_tool_preview);
        slider = view.findViewById(R.id.sb_tool);
        result = render(slider.getProgress());
        preview.setImageBitmap(result);
        onRelease(slider, strength -> {
            result = render(strength);
            preview.setImageBitmap(result);
        });
        bindButtons(view, R.id.img_close_tool, R.id.img_save_tool);
        return view;
    }
}
