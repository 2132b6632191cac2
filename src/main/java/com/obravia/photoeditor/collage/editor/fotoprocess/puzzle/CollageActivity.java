/*
 * Builds one collage bitmap from the picked file paths with grid and shows it. Back closes the
 * screen. Save writes the collage with ImageSaver; when that returns no file, nothing else
 * happens, otherwise the saved picture's screen opens with the file path.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;

import java.io.File;
import java.util.List;

import app.editor.shared.util.image.ImageSaver;
import photo.travel.editor.traveldiscovery.R;

/**
 * The collage: the photos picked for it (KEY_DATA_RESULT) laid out in a grid, as many columns as
 * the square root of their count rounded up, each photo filling its square. Save writes it to the
 * album and opens the saved picture's screen.
 */
public class CollageActivity extends AppCompatActivity {
    public static final int WIDTH = 1080;

    public Bitmap collage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        // The paths come from the picker's result extra.
        collage = grid(getIntent().getStringArrayListExtra(PickImageActivity.KEY_DATA_RESULT));
        ((ImageView) findViewById(R.id.img_collage)).setImageBitmap(collage);
        findViewById(R.id.btn_collage_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_collage_save).setOnClickListener(v -> {
            File file = ImageSaver.save(collage, ImageSaver.TYPE_STANDARD);
            if (file == null) return;
            startActivity(new Intent(this, SaveAndShareActivity.class).putExtra("path", file.getAbsolutePath()));
        });
    }

    public static Bitmap grid(List<String> paths) {
        // With 5 photos, columns is ceil(2.236) = 3 and rows is (5 + 2) / 3 = 2.
        int columns = (int) Math.ceil(Math.sqrt(paths.size()));
        int rows = (paths.size() + columns - 1) / columns;
        // The cell side is truncated, so the collage can be slightly narrower than WIDTH. With 7
        // columns the cell is 154 and the width 1078.
        int cell = WIDTH / columns;
        Bitmap collage = Bitmap.createBitmap(cell * columns, cell * rows, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        // The background is white, so unfilled cells stay white. These are the spare cells of the
        // last row and any photo that fails to decode.
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < paths.size(); i++) {
            Bitmap photo = BitmapFactory.decodeFile(paths.get(i));
            if (photo == null) continue;
            // The photo's middle square fills the cell.
            int side = Math.min(photo.getWidth(), photo.getHeight());
            // A 4000 × 3000 photo gives side 3000, left 500 and top 0.
            int left = (photo.getWidth() - side) / 2, top = (photo.getHeight() - side) / 2;
            // Cells fill row by row: with 3 columns, photo 4 lands at x 360, y 360.
            int x = i % columns * cell, y = i / columns * cell;
            canvas.drawBitmap(photo, new Rect(left, top, left + side, top + side), new Rect(x, y, x + cell, y + cell), null);
        }
        return collage;
    }
}
