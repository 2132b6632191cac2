/*
 * Shows house ads in a horizontal strip that hides itself whenever the shared ad cache is empty.
 * Each constructor passes to setupList, which attaches a horizontal LinearLayoutManager and a
 * HouseAdsAdapter. It then either starts a load or goes straight to checkShowListAd. Both load
 * callbacks also end in checkShowListAd, which reads HouseAdsCache.items to set visibility and
 * hand the items to the adapter.
 */
package com.obravia.libs.ads.houseads.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.ads.house.core.adapter.HouseAdsAdapter;
import app.modules.ads.house.core.loader.HouseAdsCache;
import app.modules.ads.house.core.loader.LoadListener;
import app.modules.ads.house.core.util.HouseAdsUtils;

public class PowerAdsHouseRV extends RecyclerView {

    public Context context;
    public HouseAdsAdapter adapter;

    public PowerAdsHouseRV(Context context) {
        super(context);
        setupList(context);
    }

    public PowerAdsHouseRV(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupList(context);
    }

    public PowerAdsHouseRV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupList(context);
    }

    public void setupList(Context c) {
        this.context = c;

        LinearLayoutManager manager = new LinearLayoutManager(c);
        manager.setOrientation(RecyclerView.HORIZONTAL);

        setLayoutManager(manager);
        // The strip's size does not depend on how many ads the adapter holds, so content changes
        // skip a full relayout.
        setHasFixedSize(true);
        adapter = new HouseAdsAdapter(context);
        setAdapter(adapter);

        // When shouldLoad returns false, the shared cache already holds the ads and this list fills
        // from it.
        if (HouseAdsUtils.shouldLoad(context)) {
            // stay hidden until the house ads have been loaded
            setVisibility(GONE);
            HouseAdsUtils.loadAds(context, true, new LoadListener() {
                @Override
                public void onFailure() {
                    // A failed load still checks the cache, so ads cached earlier are shown and an
                    // empty cache keeps the strip hidden.
                    checkShowListAd();
                }

                @Override
                public void onSuccess() {
                    checkShowListAd();
                }
            });
        } else {
            checkShowListAd();
        }
    }


    public void checkShowListAd() {

        Log.w("TAG", "checkShowListAd: ");
        // An empty cache sets GONE rather than INVISIBLE, so the empty strip takes no space in the
        // layout.
        if (!HouseAdsCache.items.isEmpty()) {
            Log.w("TAG", "checkShowListAd: show");

            setVisibility(VISIBLE);
            adapter.setItems(HouseAdsCache.items);
        } else {
            Log.w("TAG", "checkShowListAd: hide");
            setVisibility(GONE);
        }
    }


}
