package com.obravia.photoeditor.collage.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;

import photo.travel.editor.traveldiscovery.R;

/** Shows a picture an editor saved (extra "path") and offers to share it. */
public class SaveAndShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);
        String path = getIntent().getStringExtra("path");
        ImageView picture = findViewById(R.id.img_saved_picture);
        Glide.with(this).load(new File(path)).into(picture);
        findViewById(R.id.btn_share_picture).setOnClickListener(v -> share(path));
        findViewById(R.id.btn_saved_back).setOnClickListener(v -> finish());
    }

    private void share(String path) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(path.endsWith(".png") ? "image/png" : "image/jpeg");
        // The picture leaves the app as a content uri of the app's file provider, readable by the receiver.
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.share_picture)));
    }
}
