/*
 * Binds frame thumbnails into a RecyclerView. Glide loads each row's image from
 * AssetNames.FRAME_THUMB_PATH joined with the frame's name, and rows from index 10 on carry a
 * premium badge. A tap passes the row index to the OnFrameClickListener. SelectFrameImageDialog
 * uses that index to build the full-size path, so the thumbnail and the chosen frame share one
 * name under different prefixes.
 */
package app.frame.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.photo.editor.common.asset.AssetNames;
import app.photo.editor.frame.LayoutIds;
import app.photo.editor.frame.ViewIds;
import app.photo.editor.frame.model.FrameItem;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public OnFrameClickListener listener;
    /**
     * Shared by reference with the owner; SelectFrameImageDialog fills this list in loadFrames
     * before it creates the adapter.
     */
    public ArrayList<FrameItem> frames;

    public interface OnFrameClickListener {
        void onFrameClick(int i);
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView frameImage;
        public ImageView premiumBadge;

        public FrameViewHolder(View itemView) {
            super(itemView);
            this.frameImage = (ImageView) itemView.findViewById(ViewIds.img_frame);
            this.premiumBadge = (ImageView) itemView.findViewById(ViewIds.premium_img);
        }

        public void bind(FrameItem frame) {
            Log.e("linkFramesss", AssetNames.FRAME_THUMB_PATH + frame.getName()+"                        s");
            // The path is a plain concatenation of prefix and name. Unlike the background rows, no
            // placeholder or error drawable is set here.
            Glide.with(FrameAdapter.this.context).load(AssetNames.FRAME_THUMB_PATH + frame.getName()).into(this.frameImage);
        }
    }

    public FrameAdapter(Context context, ArrayList<FrameItem> frames) {
        this.frames = frames;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }

    public void setOnFrameClickListener(OnFrameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(this.inflater.inflate(LayoutIds.item_frames_type, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, final int position) {
        holder.bind((FrameItem) this.frames.get(position));
        // Premium badge on every item after the first ten
        if (position > 9) {
            holder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            // Reset for recycled holders, so a badge from a row at index 10 or later does not stay
            // on an early row.
            holder.premiumBadge.setVisibility(View.GONE);
        }
        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    FrameAdapter.this.listener.onFrameClick(position);
                }
            });
        }
    }
}
