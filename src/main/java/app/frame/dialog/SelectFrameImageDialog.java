/*
 * A full-screen dialog fragment that lists one category's frames in a three-column grid and hands
 * the chosen frame's asset path back to its owner. The category string picks a name array from
 * AssetNames, and loadFrames turns that array into FrameItem entries. bindViews shows the entries
 * through a FrameAdapter, and onFrameClick joins AssetNames.FRAME_PATH with the tapped name. The
 * owner creates the dialog with the three-argument constructor, sets an OnFrameSelectedListener,
 * then shows it. Without a listener, a tap neither reports nor closes the dialog.
 */
package app.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.common.asset.AssetNames;
import app.photo.editor.frame.LayoutIds;
import app.photo.editor.frame.ViewIds;
import app.photo.editor.frame.model.FrameItem;
import app.frame.adapter.FrameAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class SelectFrameImageDialog extends DialogFragment implements FrameAdapter.OnFrameClickListener, View.OnClickListener {
    public AppCompatActivity activity;
    public OnFrameSelectedListener listener;
    /**
     * A key such as "FrameBaby2". It selects the asset array and, with "Frame" removed, becomes
     * the title.
     */
    public String category;
    /**
     * Filled by loadFrames and passed by reference to the adapter, so it must hold data before
     * bindViews runs.
     */
    public ArrayList<FrameItem> frames;
    public RecyclerView recyclerView;
    public FrameAdapter adapter;
    public TextView categoryTitle;
    public ImageView closeButton;
    public Context context;
    /**
     * Kept across onCreateView calls so the layout is inflated only once per instance.
     */
    public View rootView;

    public interface OnFrameSelectedListener {
        /**
         * framePath is FRAME_PATH plus the frame's name; position is the tapped index in the grid.
         */
        void onFrameSelected(String framePath, int position);
    }

    /**
     * Lets the framework recreate the fragment. In that case context, category and frames stay
     * null, and onCreate then dismisses.
     */
    public SelectFrameImageDialog() {
    }

    public SelectFrameImageDialog(Context context, AppCompatActivity activity, String category) {
        this.frames = new ArrayList<>();
        this.category = "";
        this.context = context;
        this.category = category;
        this.activity = activity;
    }

    public void setListener(OnFrameSelectedListener listener) {
        this.listener = listener;
    }

    public final void loadFrames() {
        // Clearing first keeps repeated onCreateView calls from adding the same frames twice.
        // Every item gets 0 as its first argument and the asset name as its second.
        this.frames.clear();
        String[] assets = getFramesByCategory(this.category);
        for (int i = 0; i < assets.length; i++) {
            this.frames.add(new FrameItem(0, assets[i]));
        }
    }

    /**
     * A case-sensitive comparison over fixed keys. Any unmatched key, including a different case
     * such as "frameart", falls back to frameAnimal. A null category throws NullPointerException
     * at the first equals.
     */
    public final String[] getFramesByCategory(String category) {
        Log.d("SelectFrameImageDialog", "getDataFrameByCategory: " + category);
        if (category.equals("FrameAnimal")) {
            return AssetNames.frameAnimal;
        }
        if (category.equals("FrameArt")) {
            return AssetNames.frameArt;
        }
        if (category.equals("FrameAutumn")) {
            return AssetNames.frameAutumn;
        }
        if (category.equals("FrameBaby")) {
            return AssetNames.frameBaby;
        }
        if (category.equals("FrameBaby2")) {
            return AssetNames.frameBaby2;
        }
        if (category.equals("FrameBirthday")) {
            return AssetNames.frameBirthday;
        }
        if (category.equals("FrameBirthday2")) {
            return AssetNames.frameBirthday2;
        }
        if (category.equals("FrameBook")) {
            return AssetNames.frameBook;
        }
        if (category.equals("FrameFashion")) {
            return AssetNames.frameFashion;
        }
        if (category.equals("FrameFilm")) {
            return AssetNames.frameFilm;
        }
        if (category.equals("FrameFlower")) {
            return AssetNames.frameFlower;
        }
        if (category.equals("FrameFood")) {
            return AssetNames.frameFood;
        }
        if (category.equals("FrameHaloween")) {
            return AssetNames.frameHaloween;
        }
        if (category.equals("FrameHeart")) {
            return AssetNames.frameHeart;
        }
        if (category.equals("FrameJournal")) {
            return AssetNames.frameJournal;
        }
        if (category.equals("FrameLove")) {
            return AssetNames.frameLove;
        }
        if (category.equals("FrameMagazine")) {
            return AssetNames.frameMagazine;
        }
        if (category.equals("FrameMyStyle")) {
            return AssetNames.frameMyStyle;
        }
        if (category.equals("FrameNature")) {
            return AssetNames.frameNature;
        }
        if (category.equals("FrameNews")) {
            return AssetNames.frameNews;
        }
        if (category.equals("FrameNoel")) {
            return AssetNames.frameNoel;
        }
        if (category.equals("FrameOther")) {
            return AssetNames.frameOther;
        }
        if (category.equals("FrameSpace")) {
            return AssetNames.frameSpace;
        }
        if (category.equals("FrameValentine")) {
            return AssetNames.frameValentine;
        }
        if (category.equals("FrameWedding")) {
            return AssetNames.frameWedding;
        }
        if (category.equals("FrameWings")) {
            return AssetNames.frameWings;
        }
        if (category.equals("FrameBeach")) {
            return AssetNames.frameBeach;
        }
        if (category.equals("FrameFunny")) {
            return AssetNames.frameFunny;
        }
        if (category.equals("FrameHoarding")) {
            return AssetNames.frameHoarding;
        }
        if (category.equals("FrameLuxury")) {
            return AssetNames.frameLuxury;
        }
        if (category.equals("FrameRose")) {
            return AssetNames.frameRose;
        }
        if (category.equals("FrameSchool")) {
            return AssetNames.frameSchool;
        }
        if (category.equals("FrameTravel")) {
            return AssetNames.frameTravel;
        }
        if (category.equals("FrameFcMen")) {
            return AssetNames.frameFcMen;
        }
        if (category.equals("FrameMenSuit")) {
            return AssetNames.frameMenSuit;
        }
        return AssetNames.frameAnimal;
    }

    @Override
    public void onFrameClick(int position) {
        // The full-size path uses FRAME_PATH, while the grid's thumbnails use FRAME_THUMB_PATH
        // with the same name.
        String assetsFrames = AssetNames.FRAME_PATH + this.frames.get(position).getName();
        if (this.listener != null) {
            Log.e("linkImageFrames", assetsFrames+"                      s");
            this.listener.onFrameSelected(assetsFrames, position);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this handler (in bindViews), so any other id is
        // ignored.
        if (v.getId() == ViewIds.img_back) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (context == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title bar, full screen
        Objects.requireNonNull(Boolean.valueOf(getDialog().getWindow().requestFeature(1)));
        getDialog().getWindow().setFlags(1024, 1024);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(LayoutIds.select_frame_image, container, false);
        }
        // Runs on every view creation, so the list is rebuilt from the category before a new
        // adapter is made.
        loadFrames();
        bindViews(this.rootView);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // -1 for both sides means MATCH_PARENT, so the window fills the screen.
            d.getWindow().setLayout(-1, -1);
            // MEASURED_STATE_MASK is 0xFF000000, which as a colour is opaque black.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(ViewCompat.MEASURED_STATE_MASK));
        }
    }

    public final void bindViews(View view) {
        this.categoryTitle = (TextView) view.findViewById(ViewIds.tv_category_frames);
        // Removes every occurrence of "Frame"; for example, "FrameBaby2" shows as "Baby2".
        this.categoryTitle.setText("" + this.category.replace("Frame", ""));
        this.closeButton = (ImageView) view.findViewById(ViewIds.img_back);
        this.closeButton.setOnClickListener(this);
        this.recyclerView = (RecyclerView) view.findViewById(ViewIds.lv_frame);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        // A new adapter is made each time the views are bound, always over the same frames list.
        this.adapter = new FrameAdapter(this.context, this.frames);
        this.adapter.setOnFrameClickListener(this);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }
}
