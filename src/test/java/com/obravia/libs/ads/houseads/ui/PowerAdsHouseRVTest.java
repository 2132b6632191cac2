/*
 * Checks the house-ad list view. A new list starts hidden, then turns visible with three items
 * once the main looper runs. A tap on an item starts a store intent for that app. A second list
 * built after the load is visible with the same three items at once, as the loaded items stay in
 * the static HouseAdsCache. tearDown empties that cache so the next test loads again.
 */
package com.obravia.libs.ads.houseads.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.modules.ads.house.core.loader.HouseAdsCache;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class PowerAdsHouseRVTest {

    @After
    public void tearDown() {
        HouseAdsCache.items.clear();
    }

    @Test
    public void showsTheHouseAdsOnceLoadedAndATapOpensTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        PowerAdsHouseRV list = new PowerAdsHouseRV(app);
        assertEquals(View.GONE, list.getVisibility());

        // The load completes on the main looper, so nothing shows before this 100 ms advance.
        AppStart.advance(100);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        // A RecyclerView creates view holders only after measure and layout, so the list is sized
        // by hand before a holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Collage Maker", ((TextView) first.findViewById(R.id.tv_house_ad_title)).getText().toString());
        first.performClick();
        // The view was built on the application context, so the shadow application records the
        // started intent.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=photo.collage.maker.example", store.getDataString());

        PowerAdsHouseRV second = new PowerAdsHouseRV(app);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(3, second.getAdapter().getItemCount());
    }
}
