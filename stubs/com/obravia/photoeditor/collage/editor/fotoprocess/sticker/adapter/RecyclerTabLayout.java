/*
 * Stand-in for com.nshmura:recyclertablayout, which no registry here serves, under the name the
 * photo editor imports it by: the travel editor's stand-in of the same library.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.obravia.libtravel.adapter.RecyclerTravelTabLayout;

public class RecyclerTabLayout extends RecyclerTravelTabLayout {
    public RecyclerTabLayout(Context context) {
        super(context);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
