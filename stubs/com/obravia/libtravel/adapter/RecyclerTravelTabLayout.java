/*
 * Stand-in for com.nshmura:recyclertablayout, which no registry here serves: a horizontal list of
 * tabs bound to a ViewPager. Swiping the pager moves the current tab; the adapter reads it with
 * getCurrentPosition and selects pages through getViewPager.
 */
package com.obravia.libtravel.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTravelTabLayout extends RecyclerView {
    private float positionThreshold = 0.6f;

    public RecyclerTravelTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTravelTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** How far a swipe must go before the next tab becomes the current one. */
    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                int current = offset > positionThreshold ? position + 1 : position;
                if (current != adapter.getCurrentPosition()) select(adapter, current);
            }

            @Override
            public void onPageSelected(int position) {
                if (position != adapter.getCurrentPosition()) select(adapter, position);
            }
        });
        select(adapter, adapter.getViewPager().getCurrentItem());
    }

    private void select(Adapter<?> adapter, int position) {
        adapter.setCurrentPosition(position);
        scrollToPosition(position);
        adapter.notifyDataSetChanged();
    }

    public abstract static class Adapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
        private final ViewPager viewPager;
        private int currentPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int position) {
            currentPosition = position;
        }
    }
}
