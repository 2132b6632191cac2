package modules.editor.photo.studio.ui.tools.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.NameAdapter;
import app.dialog.PictureToolDialog;
import photo.travel.editor.traveldiscovery.R;

/**
 * Crop: a row of aspect ratios; a tap cuts the largest centred part of the photo in that ratio,
 * and "Free" gives the whole photo back.
 */
public class CropDialog extends PictureToolDialog {
    public interface OnCropListener {
        void onCropSaved(Bitmap bitmap);
    }

    public static final String[] RATIOS = {"Free", "1:1", "4:5", "3:4", "4:3", "9:16", "16:9"};

    public int chosen = 0;
    public ImageView preview;

    public CropDialog(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    public static void show(AppCompatActivity activity, OnCropListener listener, Bitmap bitmap) {
        CropDialog dialog = new CropDialog(activity, activity, bitmap);
        dialog.setOnApplyListener(listener::onCropSaved);
        dialog.show(activity.getSupportFragmentManager(), "CROP");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tool_picture_list, container, false);
        preview = view.findViewById(R.id.img_tool_preview);
        preview.setImageBitmap(bitmap);
        RecyclerView list = view.findViewById(R.id.rv_tool);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new NameAdapter() {
            @Override
            protected String nameAt(int position) {
                return RATIOS[position];
            }

            @Override
            protected boolean isMarked(int position) {
                return position == chosen;
            }

            @Override
            protected void onChosen(View itemView, int position) {
                chosen = position;
                result = position == 0 ? bitmap : crop(bitmap, RATIOS[position]);
                preview.setImageBitmap(result);
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return RATIOS.length;
            }
        });
        bindButtons(view, R.id.img_close_tool, R.id.img_save_tool);
        return view;
    }

    /** The largest centred part of the photo whose width to height is the ratio "w:h". */
    public static Bitmap crop(Bitmap photo, String ratio) {
        String[] parts = ratio.split(":");
        float wanted = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
        int width = photo.getWidth(), height = photo.getHeight();
        if (width > height * wanted) width = Math.round(height * wanted);
        else height = Math.round(width / wanted);
        return Bitmap.createBitmap(photo, (photo.getWidth() - width) / 2, (photo.getHeight() - height) / 2, width, height);
    }
}
