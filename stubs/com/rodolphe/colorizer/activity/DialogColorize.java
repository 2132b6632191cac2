/*
 * Stand-in for the colorizer library's dialog (com.rodolphe.colorizer), which no registry here
 * serves. It has no colorization model: it shows the photo as it is, and a tap closes it.
 */
package com.rodolphe.colorizer.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

public class DialogColorize extends DialogFragment {
    /** The library's listener; the editor hands it an empty one. */
    public interface a {
    }

    /** The library's colorize listener, as ColorizeHandler names it. */
    public interface ColorizeListener {
    }

    private final Context context;
    private final Bitmap bitmap;
    private a listener;

    public DialogColorize(Context context, Bitmap bitmap, Context host) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void setListener(a listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.BLACK);
        view.setImageBitmap(bitmap);
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
