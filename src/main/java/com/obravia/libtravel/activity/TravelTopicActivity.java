/*
 * Shows a horizontal strip of topic tags above a ViewPager with one fragment per topic, and keeps
 * the two in step. The selection lives in each Theme's selected flag, shared by the tag adapter
 * and this activity. onTagClick, onPageSelected and the start-position extra each keep exactly one
 * flag set. A tag click moves the pager, and a page change scrolls the strip and redraws the tags.
 * In onCreate, the tag adapter must exist before loadTopics, which notifies it. The topics must be
 * loaded before createFragments, which builds one page per topic.
 */
package com.obravia.libtravel.activity;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.modules.travel.R;
import app.travel.adapter.ThemeAdapter;
import app.travel.adapter.ThemeTagAdapter;
import app.travel.adapter.TopicPagerAdapter;
import app.travel.page.ThemePageFragment;
import app.travel.keys.PositionKeys;
import app.travel.model.Theme;

import java.util.ArrayList;

public class TravelTopicActivity extends AppCompatActivity implements ThemeTagAdapter.OnTagClickListener, ThemeAdapter.OnPosterClickListener {
    public ArrayList<Theme> topics = new ArrayList<>();
    public ImageView backButton;
    public RecyclerView frameList;
    public ThemeTagAdapter adapter;
    public RelativeLayout editLayout;
    public TopicPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ProgressBar loadingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_topic);
        // Asks for external-storage write permission with request code 141; the screen continues
        // building without waiting for the answer.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 141);
        String downloadedFonts = this.getFilesDir().toString() + "/PhotoEditorSN/MultiTravel/";
        editLayout = findViewById(R.id.layout_edit);
        editLayout.setBackgroundResource(R.drawable.bg_main);
        loadingBar = findViewById(R.id.loading_theme);
        frameList = findViewById(R.id.lv_tag_frame_slot);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        frameList.setLayoutManager(layoutManager);
        // The adapter is given this same topics list, so edits made here in place show up after a
        // notify call.
        adapter = new ThemeTagAdapter(topics, this);
        adapter.setListener(this);
        frameList.setAdapter(adapter);

        viewPager = findViewById(R.id.vpg_main);

        // Placed after the adapter is created because loadTopics notifies it, and before
        // createFragments because that builds one page per loaded topic.
        loadTopics();

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(view -> finish());

        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);

        if (getIntent().getExtras() != null) {
            // With no position extra the group defaults to 0. A group outside 0..20 matches no
            // index, so the loop clears every flag.
            int group = getIntent().getIntExtra(PositionKeys.positionGroup, 0);

            // The page listener is attached only further down, so this jump does not reach
            // onPageSelected and the flags are set here by hand.
            for (int i = 0; i < topics.size(); i++) {
                if (i == group) {
                    topics.get(i).setSelected(true);
                } else {
                    topics.get(i).setSelected(false);
                }
            }

            frameList.scrollToPosition(group);
            viewPager.setCurrentItem(group, true);
            // Removing the extra means a later onCreate with this same intent, such as after
            // rotation, does not jump back to the start position.
            getIntent().removeExtra(PositionKeys.positionGroup);
        }


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("sdfasdfasdfeww", position + "                        2");

                frameList.scrollToPosition(position);
                for (int i = 0; i < topics.size(); i++) {
                    if (i == position) {
                        topics.get(i).setSelected(true);
                    } else {
                        topics.get(i).setSelected(false);
                    }
                }
                // A full refresh redraws both the tag that lost selection and the one that gained
                // it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < topics.size(); i++) {
            // Each page receives the item list for its topic name and its index, which matches the
            // tag's position in the strip.
            fragments.add(new ThemePageFragment(createTopicItems(topics.get(i).getName()), i));
        }
        return fragments;
    }

    public final ArrayList<Theme> createTopicItems(String topic) {
        ArrayList<Theme> themes = new ArrayList<>();

        return themes;
    }

    public final void loadTopics() {
        topics.clear();
        // Only the first topic starts selected, matching the pager's initial page 0.
        topics.add(new Theme("Animal", true));
        topics.add(new Theme("BigCar", false));
        topics.add(new Theme("BigMan", false));
        topics.add(new Theme("Bling", false));
        topics.add(new Theme("Cartoon", false));
        topics.add(new Theme("Christmas", false));
        topics.add(new Theme("Double", false));
        topics.add(new Theme("Drip", false));
        topics.add(new Theme("FashionFrame", false));
        topics.add(new Theme("Halloween", false));
        topics.add(new Theme("Lightning", false));
        topics.add(new Theme("Magic", false));
        topics.add(new Theme("NewYear", false));
        topics.add(new Theme("OneStock", false));
        topics.add(new Theme("Plastic", false));
        topics.add(new Theme("ScienceFiction", false));
        topics.add(new Theme("Spiral", false));
        topics.add(new Theme("Steam", false));
        topics.add(new Theme("TheFire", false));
        topics.add(new Theme("TrueLove", false));
        topics.add(new Theme("UpsideDown", false));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTagClick(int pos) {
        for (int i = 0; i < topics.size(); i++) {
            if (i == pos) {
                topics.get(i).setSelected(true);
            } else {
                topics.get(i).setSelected(false);
            }
        }
        // When the page actually changes, the pager also calls onPageSelected, which sets the same
        // flags again and scrolls the strip to the tag.
        viewPager.setCurrentItem(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPosterClick(int pos) {

    }

}
