/*
 * Plain ImageView registered as a BitmapTask ready listener; its callback takes the bitmap and
 * changes nothing.
 */
package com.obravia.sketchpencil.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import imaging.filter.core.task.BitmapTask;

public class ViewTarget extends ImageView implements BitmapTask.OnBitmapReadyListener {


    public ViewTarget(final Context context) {
        super(context);

    }


    @Override
    public void onBitmapReady(final Bitmap resource) {
    }

}
