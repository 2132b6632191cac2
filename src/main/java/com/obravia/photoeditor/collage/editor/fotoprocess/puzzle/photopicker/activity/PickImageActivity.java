package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.travel.editor.traveldiscovery.R;

/**
 * Lists the device's images, newest first, and lets the user pick between KEY_LIMIT_MIN_IMAGE and
 * KEY_LIMIT_MAX_IMAGE of them. With one photo to pick, a tap picks it. The picked paths go where
 * KEY_TYPE says: from the home screen on to the photo editor (SELECTED_PHOTOS); otherwise back to
 * the caller, for a collage (KEY_DATA_RESULT), the travel editor (SELECTED_PHOTOS_TRAVEL) or an
 * editor tool (under the extra that tool's reader reads, see resultKey).
 */
public class PickImageActivity extends AppCompatActivity {
    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";
    public static final String KEY_TYPE = "KEY_PICK_TYPE";
    public static final String KEY_DATA_RESULT = "KEY_DATA_RESULT";
    public static final int TYPE_EDITOR = 0;
    public static final int TYPE_EFFECTS = 30;
    public static final int TYPE_TRAVEL = 38;
    public static final String PHOTO_EDITOR = "com.obravia.photoeditor.collage.main.activity.EditImageActivity";

    private int maxCount;
    private int minCount;
    private final ArrayList<String> picked = new ArrayList<>();
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image);
        maxCount = getIntent().getIntExtra(KEY_LIMIT_MAX_IMAGE, 9);
        minCount = getIntent().getIntExtra(KEY_LIMIT_MIN_IMAGE, 1);
        countView = findViewById(R.id.tv_pick_count);
        List<String> images = loadImages(this);
        findViewById(R.id.tv_no_image).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView grid = findViewById(R.id.rv_images);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new ImageAdapter(this, images, picked, this::onImageTap));
        Button done = findViewById(R.id.btn_pick_done);
        done.setVisibility(maxCount > 1 ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> {
            if (picked.size() < minCount) {
                Toast.makeText(this, getString(R.string.pick_at_least, minCount), Toast.LENGTH_SHORT).show();
            } else {
                deliver();
            }
        });
        updateCount();
    }

    /** The paths of the images in the device's media store, newest first. */
    public static List<String> loadImages(Context context) {
        List<String> paths = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            }
        }
        return paths;
    }

    private void onImageTap(String path, RecyclerView.Adapter<?> adapter, int position) {
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() < maxCount) {
            picked.add(path);
        } else {
            Toast.makeText(this, getString(R.string.pick_at_most, maxCount), Toast.LENGTH_SHORT).show();
        }
        adapter.notifyItemChanged(position);
        updateCount();
        if (maxCount == 1 && picked.size() == 1) deliver();
    }

    private void updateCount() {
        countView.setText(getString(R.string.pick_count, picked.size(), maxCount));
    }

    private void deliver() {
        int type = getIntent().getIntExtra(KEY_TYPE, TYPE_EDITOR);
        Intent data = new Intent();
        if (maxCount > 1) {
            data.putStringArrayListExtra(KEY_DATA_RESULT, new ArrayList<>(picked));
            setResult(RESULT_OK, data);
        } else if (type == TYPE_TRAVEL) {
            data.putExtra("SELECTED_PHOTOS_TRAVEL", picked.get(0));
            setResult(RESULT_OK, data);
        } else if (type != TYPE_EDITOR && type != TYPE_EFFECTS) {
            data.putExtra(resultKey(type), picked.get(0));
            setResult(RESULT_OK, data);
        } else {
            // The home screen does not wait for a result: the photo goes straight to the editor.
            data.setClassName(this, PHOTO_EDITOR);
            data.putExtra("SELECTED_PHOTOS", picked.get(0));
            // The effects entry opens the photo straight in its tool (30 is the sketch).
            if (type == TYPE_EFFECTS) data.putExtra("TYPE_SELECT_SKY", type);
            startActivity(data);
        }
        finish();
    }

    /**
     * The extra the photo editor reads for a tool's pick: the sky (142), the colour background
     * (143), the double exposure's second photo (144), the art picture (145), add people (999),
     * add image (99) and the cut-out's photo (888); any other tool reads selectImage.
     */
    static String resultKey(int type) {
        switch (type) {
            case 142:
                return "selectImageSky";
            case 143:
                return "selectImageColor";
            case 144:
                return "selectImageLocalDouble";
            case 145:
                return "selectImageLocalArtImage";
            case 999:
                return "selectImageAddPeople";
            case 99:
                return "selectAddImage";
            case 888:
                return "selectImageCutout";
            default:
                return "selectImage";
        }
    }

    public interface OnImageTapListener {
        void onImageTap(String path, RecyclerView.Adapter<?> adapter, int position);
    }

    /** A grid of image files; the picked ones show a check mark. */
    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
        private final Context context;
        private final List<String> paths;
        private final List<String> picked;
        private final OnImageTapListener listener;

        public ImageAdapter(Context context, List<String> paths, List<String> picked, OnImageTapListener listener) {
            this.context = context;
            this.paths = paths;
            this.picked = picked;
            this.listener = listener;
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_pick_image, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            String path = paths.get(position);
            Glide.with(context).load(new File(path)).placeholder(R.drawable.default_load_image)
                    .error(R.drawable.default_load_error).into(holder.image);
            holder.check.setVisibility(picked.contains(path) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onImageTap(path, this, holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        static class ImageHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final View check;

            ImageHolder(View view) {
                super(view);
                image = view.findViewById(R.id.img_pick);
                check = view.findViewById(R.id.img_pick_check);
            }
        }
    }
}
