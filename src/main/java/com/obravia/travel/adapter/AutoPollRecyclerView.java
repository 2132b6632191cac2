/*
 * Keeps a Runnable reposting itself on the view every PERIOD_MILLIS while running is true. Each
 * run either scrolls STEP_PIXELS on both axes or, once neither axis can scroll forward, jumps back
 * to position 0. start and stop set the flag and add or remove the posting, and detaching from the
 * window calls stop.
 */
package com.obravia.travel.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself: after start() it moves a few pixels every frame period, and back to
 * the first item once it reaches the end.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * At 16 ms a step, about 60 steps a second, 2 pixels each, the list moves about 125 pixels a
     * second.
     */
    public static final long PERIOD_MILLIS = 16;
    public static final int STEP_PIXELS = 2;

    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Checking both axes lets the same loop serve horizontal and vertical lists.
            if (!canScrollHorizontally(1) && !canScrollVertically(1)) {
                scrollToPosition(0);
            } else {
                scrollBy(STEP_PIXELS, STEP_PIXELS);
            }
            postDelayed(this, PERIOD_MILLIS);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // The guard stops a second chain of posts from starting, which would double the speed.
        if (running) return;
        running = true;
        postDelayed(poll, PERIOD_MILLIS);
    }

    public void stop() {
        running = false;
        // removeCallbacks drops the pending post, and the cleared flag ends a run already under
        // way.
        removeCallbacks(poll);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the loop from posting to a view that has left its window.
        stop();
        super.onDetachedFromWindow();
    }
}
