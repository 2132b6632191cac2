package com.obravia.glitchimage.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dialog.PictureToolDialog;
import app.editor.render.filter.BaseFilter;
import app.effect.adapter.EffectAdapter;
import app.effect.listener.EffectSelectedListener;
import app.effect.util.EffectUtils;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import photo.travel.editor.traveldiscovery.R;

/**
 * The glitch tool: the photo over the row of glitch effects. A tap renders that effect on the
 * photo with GPUImage; the tick hands the shown picture to the listener, the cross hands nothing.
 */
public class PictureEffectActivity extends PictureToolDialog implements EffectSelectedListener {
    /** Row icons by effect group, as EffectUtils.effectOffsets starts the groups. */
    private static final int[] GROUP_ICONS = {R.drawable.ic_glitch_shift, R.drawable.ic_glitch_slice,
            R.drawable.ic_glitch_scan, R.drawable.ic_glitch_block};

    public ImageView preview;
    public EffectAdapter effectAdapter;
    public GPUImage gpuImage;

    public PictureEffectActivity() {
    }

    public PictureEffectActivity(Context context, Activity activity, Bitmap bitmap) {
        super(context, activity, bitmap);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tool_picture_list, container, false);
        preview = view.findViewById(R.id.img_tool_preview);
        preview.setImageBitmap(bitmap);
        List<String> names = EffectUtils.loadEffectNames();
        int[] icons = new int[names.size()];
        for (int i = 0, group = 0; i < icons.length; i++) {
            while (group + 1 < EffectUtils.effectOffsets.length && i >= EffectUtils.effectOffsets[group + 1]) group++;
            icons[i] = GROUP_ICONS[group];
        }
        effectAdapter = new EffectAdapter(context, names, icons);
        // No row is chosen until a tap, so the photo first shows as it is.
        effectAdapter.selectedIndex = -1;
        effectAdapter.setListener(this);
        RecyclerView list = view.findViewById(R.id.rv_tool);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(effectAdapter);
        bindButtons(view, R.id.img_close_tool, R.id.img_save_tool);
        return view;
    }

    @Override
    public void onEffectSelected(int index) {
        EffectUtils.applyEffect(index + 1, bitmap.getWidth(), bitmap.getHeight());
        BaseFilter filter = EffectUtils.createEffect(context, index + 1);
        if (gpuImage == null) {
            gpuImage = new GPUImage(activity);
            gpuImage.setImage(bitmap);
        }
        gpuImage.setFilter(filter);
        result = gpuImage.getBitmapWithFilterApplied();
        preview.setImageBitmap(result);
    }
}
