/*
 * The album lists the pictures saved in the app's pictures folder, newest first, and shows them in
 * a three-column grid. It uses PickImageActivity's image adapter with no selection, and shows an
 * empty label when there are none. getAlbumDir is shared with whatever saves pictures, so saving
 * and listing use the same folder.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import photo.travel.editor.traveldiscovery.R;

/** The album: the pictures the editors saved, newest first. */
public class MakeBeautysAlbumActivity extends AppCompatActivity {

    /** Where the editors save their pictures: the app's own pictures folder. */
    public static File getAlbumDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable; the internal files
        // folder is used then.
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        // The result is ignored; a folder that already exists is fine.
        dir.mkdirs();
        return dir;
    }

    /** The saved pictures' paths, newest first. */
    public static List<String> loadSavedImages(Context context) {
        // Only plain files are listed, and subfolders are skipped. listFiles gives null on an I/O
        // error, which becomes an empty list.
        File[] files = getAlbumDir(context).listFiles(file -> file.isFile());
        List<File> sorted = new ArrayList<>(files == null ? Collections.emptyList() : Arrays.asList(files));
        // Descending by last-modified time; List.sort is stable, so files with equal times keep
        // their listing order.
        sorted.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File file : sorted) paths.add(file.getAbsolutePath());
        return paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        List<String> images = loadSavedImages(this);
        findViewById(R.id.tv_album_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView grid = findViewById(R.id.rv_album);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new PickImageActivity.ImageAdapter(this, images, Collections.emptyList(), null));
        findViewById(R.id.img_album_back).setOnClickListener(v -> finish());
    }
}
