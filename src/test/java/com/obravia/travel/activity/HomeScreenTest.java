/*
 * Drives the home screen under Robolectric and checks several flows: the topic tags and pager, the
 * poster grid that starts the editor, the drawer toggle and back press, each drawer menu entry,
 * the splash policy link and the rating dialog. Each test gets its activity from AppStart, and
 * most read what was launched from the activity shadow's queue of started intents. The tests share
 * no fields, and tearDown calls AppStart.reset after every test. The helpers settle, pick and
 * findRatingBar cover drawer motion, menu selection and finding the rating bar in the dialog.
 */
package com.obravia.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.travel.keys.PositionKeys;
import app.travel.model.Theme;
import app.travel.topic.TravelTopicFragment;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        AppStart.reset();
    }

    @Test
    public void topicsSelectByTagOrSwipeAndAPosterOpensTheTravelEditor() throws Exception {
        // openHome returns a plain Activity, hence the cast, and the fragment found under id q6
        // must be the topic fragment.
        MainActivity home = (MainActivity) AppStart.openHome();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.q6);
        assertTrue(fragment instanceof TravelTopicFragment);
        TravelTopicFragment topics = (TravelTopicFragment) fragment;
        RecyclerView tags = fragment.requireView().findViewById(app.travel.R.id.lv_tag_frame_slot);
        ViewPager pager = fragment.requireView().findViewById(app.travel.R.id.vpg_main);
        // The tag strip and the pager must hold the same 39 entries, one tag per page, which is
        // what lets tag index 5 map to page 5 below.
        assertEquals(39, tags.getAdapter().getItemCount());
        assertEquals(39, pager.getAdapter().getCount());

        // Tapping tag 5 moves the pager to page 5 and sets theme 5's selected flag.
        topics.onTagClick(5);
        assertEquals(5, pager.getCurrentItem());
        assertTrue(topics.themes.get(5).isSelected());

        // The other direction: a direct page change to 7, followed by 500 ms of advance, must set
        // theme 7's flag and clear theme 5's.
        pager.setCurrentItem(7);
        AppStart.advance(500);
        assertTrue(topics.themes.get(7).isSelected());
        assertFalse(topics.themes.get(5).isSelected());

        // The page fragment's root is the poster RecyclerView, and no draw pass lays it out here.
        // It is measured and laid out by hand at 720x1280 so that view holders exist; otherwise
        // findViewHolderForAdapterPosition(2) returns null.
        RecyclerView posters = (RecyclerView) topics.pagerAdapter.getItem(7).requireView();
        posters.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        posters.layout(0, 0, 720, 1280);
        assertEquals(13, posters.getAdapter().getItemCount());
        // Clicking poster 2 on page 7 must start the editor with positionTitle 7 (the page) and
        // positionContent 2 (the poster); the default of -1 would show a missing extra.
        posters.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals("com.obravia.libtravel.activity.EditTravelMainActivity", editor.getComponent().getClassName());
        assertEquals(7, editor.getIntExtra(PositionKeys.positionTitle, -1));
        assertEquals(2, editor.getIntExtra(PositionKeys.positionContent, -1));
    }

    @Test
    public void drawerOpensFromTheMenuButtonAndBackClosesIt() throws Exception {
        MainActivity home = (MainActivity) AppStart.openHome();
        // The view gf toggles the drawer: the first click opens it and the second closes it.
        home.findViewById(R.id.gf).performClick();
        settle(home);
        assertTrue(home.getDrawerLayout().isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.gf).performClick();
        settle(home);
        assertFalse(home.getDrawerLayout().isDrawerOpen(GravityCompat.START));

        home.findViewById(R.id.gf).performClick();
        settle(home);
        // With the drawer open, back closes the drawer instead of finishing the activity, so
        // isFinishing stays false.
        home.onBackPressed();
        settle(home);
        assertFalse(home.getDrawerLayout().isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
    }

    /** The drawer slides on draw passes, which the test host does not run: drive them here. */
    private static void settle(MainActivity home) {
        // Each step calls computeScroll, which carries the drawer's slide forward, and then moves
        // time on 20 ms; 60 steps cover 1200 ms.
        for (int i = 0; i < 60; i++) {
            home.getDrawerLayout().computeScroll();
            AppStart.advance(20);
        }
    }

    /**
     * Selects a drawer entry by id as if it were tapped and returns the intent that selection
     * started. Robolectric gives null if nothing was started.
     */
    private static Intent pick(MainActivity home, int item) {
        NavigationView navigation = home.findViewById(R.id.a4a);
        navigation.getMenu().performIdentifierAction(item, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenAboutFeedbackPagesAndShare() throws Exception {
        MainActivity home = (MainActivity) AppStart.openHome();

        // About opens AboutActivity, and its view c1 finishes that screen.
        Intent about = pick(home, R.id.a44);
        Activity aboutScreen = AppStart.follow(about).get();
        assertTrue(aboutScreen instanceof AboutActivity);
        aboutScreen.findViewById(R.id.c1).performClick();
        assertTrue(aboutScreen.isFinishing());

        // Feedback is a send intent of type message/rfc822 whose first EMAIL recipient is the
        // string op.
        Intent mail = pick(home, R.id.a45);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(home.getString(R.string.op), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The two web entries share one check. a46 is the policy page (title a7s, pol.html) and
        // a4_ the terms page (title a8t, tos.html); am1 closes each.
        for (int item : new int[]{R.id.a46, R.id.a4_}) {
            Intent page = pick(home, item);
            WebViewActivity web = (WebViewActivity) AppStart.follow(page).get();
            boolean policy = item == R.id.a46;
            assertEquals(home.getString(policy ? R.string.a7s : R.string.a8t), web.titleView.getText().toString());
            assertEquals(policy ? "file:///android_asset/pol.html" : "file:///android_asset/tos.html",
                    shadowOf(web.webView).getLastLoadedUrl());
            web.findViewById(R.id.am1).performClick();
            assertTrue(web.isFinishing());
        }

        // Share wraps its text intent in a chooser, and the text is the string bu directly
        // followed by the package name.
        Intent share = pick(home, R.id.a48);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.bu) + home.getPackageName(), text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void splashPolicyLinkOpensTheWebPage() throws Exception {
        // On the splash screen the policy text is a Spanned with at least one ClickableSpan. Its
        // first span is clicked with a null widget, so the handler must work without one.
        Activity splash = AppStart.launch().get();
        android.text.Spanned text = (android.text.Spanned) ((android.widget.TextView) splash.findViewById(R.id.chipads_text_policy)).getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(null);
        Activity page = AppStart.follow(shadowOf(splash).getNextStartedActivity()).get();
        assertTrue(page instanceof WebViewActivity);
        // The splash link opens the terms page, tos.html.
        assertEquals("file:///android_asset/tos.html", shadowOf(((WebViewActivity) page).webView).getLastLoadedUrl());
    }

    @Test
    public void rateWithFourStarsOpensTheStoreAndFewerThanks() throws Exception {
        MainActivity home = (MainActivity) AppStart.openHome();
        // Runs the rating flow twice on the same activity: 4 stars must lead to the store and 2
        // stars to a thanks toast.
        for (int stars : new int[]{4, 2}) {
            NavigationView navigation = home.findViewById(R.id.a4a);
            navigation.getMenu().performIdentifierAction(R.id.a47, 0);
            // getLatestDialog gives the most recently shown dialog, so each pass reads the one it
            // just opened.
            android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            android.widget.RatingBar bar = findRatingBar(dialog.getWindow().getDecorView());
            bar.setRating(stars);
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.advance(100);
            if (stars == 4) {
                Intent store = shadowOf(home).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // The store link is a market URI whose id is the app's package name.
                assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
            } else {
                assertEquals("Thanks for your rating", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /**
     * Depth-first search: it returns the view itself if it is a RatingBar, otherwise the first
     * match among the children in child order, and null if the tree holds none.
     */
    private static android.widget.RatingBar findRatingBar(View view) {
        if (view instanceof android.widget.RatingBar) return (android.widget.RatingBar) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.RatingBar found = findRatingBar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
