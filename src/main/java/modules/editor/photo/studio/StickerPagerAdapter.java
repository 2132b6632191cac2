/*
 * Builds one page per pack item: a Download button when the item needs a download and doesn't have
 * it yet, otherwise a four-column grid of its picture files. Tapping Download makes a
 * PackDownload, which runs a TaskHolder with a progress dialog to fetch the pack's zip, then calls
 * back into unpack. unpack extracts the zip into the pack folder and reports the item's name, page
 * position and resource type to the listener. Tapping a picture decodes it and passes it to the
 * listener with the adapter's sticker type.
 */
package modules.editor.photo.studio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.List;

import app.dialog.DownloadProgressDialog;
import app.download.task.TaskHolder;
import app.modules.editor.main.layer.LayerItem;
import lib.download.task.MethodCallback;
import lib.module.ui.base.ZipUtils;
import modules.photo.editor.main.ResourcePaths;

/**
 * The pages of a pack pager (stickers, tattoos or light rays), one per pack. A pack still on the
 * server shows a Download button; it is fetched from the pack server, unpacked into its folder,
 * and the listener told. A pack at hand shows its pictures; a tap hands the picture on.
 */
public class StickerPagerAdapter extends PagerAdapter {
    public interface StickerPagerListener {
        void addSticker(Bitmap bitmap, StickerSource.Type type);

        void onDownloadComplete(String key, int pos, ResourcePaths.ResourceType name);
    }

    /** One pack's download: when the zip is written, unpack runs (by name, as TaskHolder's next step). */
    public class PackDownload {
        public final LayerItem item;
        public final int position;
        public final File zip, folder;

        PackDownload(LayerItem item, int position) {
            this.item = item;
            this.position = position;
            // The pack folder is the files directory, then the type's folder, then the item name;
            // the zip sits beside it under the same path with .zip added, so a folder ending in
            // /hearts gets hearts.zip next to it.
            folder = new File(context.getFilesDir() + ResourcePaths.getFolder(resourceType()) + item.getName());
            zip = new File(folder.getPath() + ".zip");
        }

        public void start() {
            // Only the parent is created here, so the zip, written next to the pack folder, has a
            // directory to go into.
            folder.getParentFile().mkdirs();
            // The string "unpack" has to keep matching the method below; the task gets the pack
            // URL and the zip path as its two arguments.
            new TaskHolder(new MethodCallback(this, PackDownload.class, "unpack"),
                    new DownloadProgressDialog(context, item.getName()), context)
                    .execute(ResourcePaths.getPackUrl(context, item.getPack()), zip.getPath());
        }

        public void unpack() {
            try {
                ZipUtils.unzip(zip.getPath(), folder.getPath());
                // Once the zip is extracted it is deleted, so only the folder stays.
                zip.delete();
                if (listener != null) listener.onDownloadComplete(item.getName(), position, resourceType());
            } catch (java.io.IOException e) {
                android.util.Log.e("StickerPagerAdapter", item.getName(), e);
                zip.delete();
                // On failure the zip and any partly extracted folder are both removed, so no
                // half-unpacked pack is left on disk.
                deleteTree(folder);
                android.widget.Toast.makeText(context, "Could not unpack " + item.getName(), android.widget.Toast.LENGTH_LONG).show();
            }
        }

        private void deleteTree(File file) {
            // Children go first because File.delete fails on a non-empty directory; listFiles
            // gives null for a plain file, which ends the recursion.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) deleteTree(child);
            }
            file.delete();
        }
    }

    public final List<? extends LayerItem> items;
    public final Context context;
    public final StickerSource.Type type;
    public StickerPagerListener listener;

    public StickerPagerAdapter(List<? extends LayerItem> items, Context context, StickerPagerListener listener, StickerSource.Type type) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void setListener(StickerPagerListener listener) {
        this.listener = listener;
    }

    public ResourcePaths.ResourceType resourceType() {
        // Enum.valueOf needs an exact name match, so ResourceType must have a constant spelled
        // like each StickerSource.Type, or this throws IllegalArgumentException.
        return ResourcePaths.ResourceType.valueOf(type.name());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayerItem item = items.get(position);
        View page;
        // Only an item that needs a download and still lacks it gets the button; position is
        // captured so the listener learns which page finished.
        if (item.isNeedDownload() && !item.isDownloaded()) {
            Button download = new Button(context);
            download.setText("Download");
            download.setOnClickListener(v -> new PackDownload(item, position).start());
            page = download;
        } else {
            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutManager(new GridLayoutManager(context, 4));
            grid.setAdapter(new PicturesAdapter(item.getPaths()));
            page = grid;
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** A pack's pictures; a tap hands the picture to the listener. */
    public class PicturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<String> paths;

        PicturesAdapter(List<String> paths) {
            this.paths = paths;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(context);
            // Sized at 160 by 160 raw pixels, not density-scaled.
            image.setLayoutParams(new ViewGroup.LayoutParams(160, 160));
            return new RecyclerView.ViewHolder(image) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            String path = paths.get(position);
            // The thumbnail is the whole file, decoded anew on each bind.
            image.setImageBitmap(BitmapFactory.decodeFile(path));
            image.setOnClickListener(v -> {
                // The file is decoded again on tap, so the listener gets a bitmap separate from
                // the one shown; a file that fails to decode gives null, and then the tap does
                // nothing.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null && listener != null) listener.addSticker(bitmap, type);
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
