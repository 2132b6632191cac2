/*
 * Image view that takes a finished bitmap through BitmapTask's ready callback and shows it. It
 * sets the bitmap, lets the view bounds follow the bitmap's aspect ratio, and scales it to fit,
 * centered.
 */
package com.obravia.sketchpencil.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import imaging.filter.core.task.BitmapTask;

public class CustomImageView extends AppCompatImageView  implements BitmapTask.OnBitmapReadyListener {
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void onBitmapReady(Bitmap bitmap) {
        setImageBitmap(bitmap);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
