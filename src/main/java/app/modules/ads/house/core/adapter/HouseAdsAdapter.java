/*
 * Binds house ads to rows inflated from item_house_ad. setItems copies the given list into the
 * adapter's own, so later changes to the source list, such as HouseAdsCache.items, show only after
 * setItems is called again. Each row loads its icon from the app's assets through Glide and, on a
 * tap, opens the store page for the ad's package.
 */
package app.modules.ads.house.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.modules.ads.house.core.loader.HouseAdsCache;
import photo.travel.editor.traveldiscovery.R;

/** Shows house ads, each as its icon over its name; a tap opens the app's store page. */
public class HouseAdsAdapter extends RecyclerView.Adapter<HouseAdsAdapter.AdHolder> {
    private final Context context;
    private final List<HouseAdsCache.HouseAd> items = new ArrayList<>();

    public HouseAdsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<HouseAdsCache.HouseAd> ads) {
        items.clear();
        items.addAll(ads);
        notifyDataSetChanged();
    }

    @Override
    public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdHolder(LayoutInflater.from(context).inflate(R.layout.item_house_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(AdHolder holder, int position) {
        HouseAdsCache.HouseAd ad = items.get(position);
        holder.title.setText(ad.title);
        // The icon field is a path inside the assets folder, reached through the android_asset
        // file URI.
        Glide.with(context).load("file:///android_asset/" + ad.icon).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ad.packageName));
            // NEW_TASK lets the store page open when the context is not an activity.
            store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(store);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the icon and title views once per holder rather than on every bind.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        AdHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_house_ad_icon);
            title = view.findViewById(R.id.tv_house_ad_title);
        }
    }
}
