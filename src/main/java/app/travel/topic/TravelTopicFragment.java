/*
 * Builds a country browser: a horizontal tag strip over a ViewPager with one ThemePageFragment per
 * country. The themes field is the shared model: addDefaultThemes fills it with 39 country
 * entries, the tag adapter renders it, createPageFragments turns each entry into a page, and its
 * selection flags are kept in step by onTagClick and the pager's onPageSelected. Each page's
 * content comes from getThemesForCountry, which maps a country name to a ThemeAssets name array
 * and expands it through loadThemes. The order inside onCreateView matters: the tag adapter must
 * exist before the list is filled, and the list must be filled before the pages are built.
 */
package app.travel.topic;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.assets.theme.AssetNames;
import app.common.assets.theme.ThemeAssets;
import app.travel.R;
import app.travel.adapter.ThemeAdapter;
import app.travel.adapter.ThemeTagAdapter;
import app.travel.adapter.TopicPagerAdapter;
import app.travel.model.Theme;
import app.travel.page.ThemePageFragment;

import java.util.ArrayList;

public class TravelTopicFragment extends Fragment implements ThemeTagAdapter.OnTagClickListener, ThemeAdapter.OnPosterClickListener {

    @Override
    public void onPosterClick(int position) {

    }

    public TopicPagerAdapter pagerAdapter;

    public ThemeTagAdapter topicAdapter;

    /**
     * Shared with topicAdapter by reference; entry i is both tag i and page i, since pages are
     * created by walking this list in order.
     */
    public ArrayList<Theme> themes = new ArrayList<>();

    public ViewPager viewPager;

    public RecyclerView recyclerView;

    public RelativeLayout topRelativeLayout;

    public ProgressBar progressBar;

    public TravelTopicFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_travel_topic, container, false);
        // Asks for external storage write permission each time the view is created; 141 is the
        // request code the activity sees in its permission result.
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 141);
        progressBar = view.findViewById(R.id.loading_theme);
        recyclerView = view.findViewById(R.id.lv_tag_frame_slot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal layout makes the tags one scrollable row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the still-empty themes list; addDefaultThemes fills that same list
        // later and notifies it.
        topicAdapter = new ThemeTagAdapter(themes, getContext());
        topicAdapter.setListener(this);
        recyclerView.setAdapter(topicAdapter);
        viewPager = (ViewPager) view.findViewById(R.id.vpg_main);
        // Must run after topicAdapter is assigned, since it calls notifyDataSetChanged on it, and
        // before createPageFragments, which needs the filled list to build one page per country.
        addDefaultThemes();
        topRelativeLayout = view.findViewById(R.id.rl_top);
        topRelativeLayout.setVisibility(View.GONE);
        // Pages are attached through this fragment's child manager, so they share its lifecycle.
        pagerAdapter = new TopicPagerAdapter(getChildFragmentManager(),
                createPageFragments());
        viewPager.setAdapter(pagerAdapter);

        // Keeps the tag strip in step with swipes: the strip scrolls to the new page's tag, only
        // that theme is marked selected, and every tag is rebound so the old highlight is cleared.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("sdfasdfasdfeww", position + " 2");
                recyclerView.scrollToPosition(position);
                // Every flag is rewritten rather than only the old and new ones, so no second
                // selected tag can survive.
                for (int i = 0; i < themes.size(); i++) {
                    if (i == position) {
                        themes.get(i).setSelected(true);
                    } else {
                        themes.get(i).setSelected(false);
                    }
                }
                // Rebinding all rows is what restyles them, since ThemeTagAdapter reads isSelected
                // at bind time.
                topicAdapter.notifyDataSetChanged();
            }

        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Turns a name array into Theme entries, each path built by AssetNames.themePath with the
     * given title and download flag. The array must hold at least 13 names, because the first loop
     * reads index 12 unconditionally; a shorter array throws ArrayIndexOutOfBoundsException. For a
     * 15-name array n0..n14 the result is n12, n11, …, n0, n13, n14.
     */
    public final ArrayList<Theme> loadThemes(String[] array, String title, boolean needDownload) {

        // the first 13 entries are added in reverse order, the rest as they come
        ArrayList<Theme> arrThemeNew = new ArrayList<>();
        for (int i = 12; i >= 0; i-- ){
            arrThemeNew.add(new Theme(AssetNames.themePath(array[i]), title, needDownload));
        }
        // With exactly 13 names this branch is skipped and the result is just the reversed list.
        if(array.length > 13){
            for (int i = 13; i < array.length; i++) {
                arrThemeNew.add(new Theme(AssetNames.themePath(array[i]), title, needDownload));
            }
        }

        // Input and output counts are equal whenever the array has 13 or more names.
        Log.d("TravelTopicFragment", "getDataTheme 2: array " + array.length);
        Log.d("TravelTopicFragment", "getDataTheme 2: arrThemeNew " + arrThemeNew.size());

        return arrThemeNew;
    }

    /**
     * Applies the same selection as onPageSelected, then moves the pager; setCurrentItem also
     * fires onPageSelected when the page actually changes, which repeats the flag update and
     * scrolls the strip to the tag.
     */
    @Override
    public void onTagClick(int position) {
        for (int i = 0; i < themes.size(); i++) {
            if (i == position) {
                themes.get(i).setSelected(true);
            } else {
                themes.get(i).setSelected(false);
            }
        }
        viewPager.setCurrentItem(position);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Builds every page up front, one per theme in list order, passing that country's theme list
     * and its index, so every country's name array is expanded when the view is created, not when
     * its page is first shown.
     */
    public final ArrayList<Fragment> createPageFragments() {
        ArrayList<Fragment> arr = new ArrayList<>();
        for (int i = 0; i < themes.size(); i++) {
            arr.add(new ThemePageFragment(getThemesForCountry(themes.get(i).getName()), i));
        }
        return arr;
    }

    /**
     * Chooses the ThemeAssets array by exact, case-sensitive name match, so the tag name
     * "ThaiLand" finds thaiLand but "Thailand" would not. A name with no case returns an empty
     * list, giving that page no themes. Every branch passes the country name as the title and
     * false for needDownload.
     */
    public final ArrayList<Theme> getThemesForCountry(String country) {
        ArrayList<Theme> arr =  new ArrayList<>();
        switch (country) {
            case "Argentina":
                arr.addAll(loadThemes(ThemeAssets.argentina, "Argentina", false));
                break;
            case "Australia":
                arr.addAll(loadThemes(ThemeAssets.australia, "Australia", false));
                break;
            case "Austria":
                arr.addAll(loadThemes(ThemeAssets.austria, "Austria", false));
                break;
            case "Bagan":
                arr.addAll(loadThemes(ThemeAssets.bagan, "Bagan", false));
                break;
            case "Belgium":
                arr.addAll(loadThemes(ThemeAssets.belgium, "Belgium", false));
                break;
            case "BoraBora":
                arr.addAll(loadThemes(ThemeAssets.boraBora, "BoraBora", false));
                break;
            case "Cappadocia":
                arr.addAll(loadThemes(ThemeAssets.cappadocia, "Cappadocia", false));
                break;
            case "Chile":
                arr.addAll(loadThemes(ThemeAssets.chile, "Chile", false));
                break;
            case "China":
                arr.addAll(loadThemes(ThemeAssets.china, "China", false));
                break;
            case "Colombia":
                arr.addAll(loadThemes(ThemeAssets.colombia, "Colombia", false));
                break;
            case "Dubai":
                arr.addAll(loadThemes(ThemeAssets.dubai, "Dubai", false));
                break;
            case "Egypt":
                arr.addAll(loadThemes(ThemeAssets.egypt, "Egypt", false));
                break;
            case "England":
                arr.addAll(loadThemes(ThemeAssets.england, "England", false));
                break;
            case "France":
                arr.addAll(loadThemes(ThemeAssets.france, "France", false));
                break;
            case "Germany":
                arr.addAll(loadThemes(ThemeAssets.germany, "Germany", false));
                break;
            case "Greece":
                arr.addAll(loadThemes(ThemeAssets.greece, "Greece", false));
                break;
            case "Holland":
                arr.addAll(loadThemes(ThemeAssets.holland, "Holland", false));
                break;
            case "Hungary":
                arr.addAll(loadThemes(ThemeAssets.hungary, "Hungary", false));
                break;
            case "India":
                arr.addAll(loadThemes(ThemeAssets.india, "India", false));
                break;
            case "Iran":
                arr.addAll(loadThemes(ThemeAssets.iran, "Iran", false));
                break;
            case "Israel":
                arr.addAll(loadThemes(ThemeAssets.israel, "Israel", false));
                break;
            case "Italy":
                arr.addAll(loadThemes(ThemeAssets.italy, "Italy", false));
                break;
            case "Japan":
                arr.addAll(loadThemes(ThemeAssets.japan, "Japan", false));
                break;
            case "Korea":
                arr.addAll(loadThemes(ThemeAssets.korea, "Korea", false));
                break;
            case "Laos":
                arr.addAll(loadThemes(ThemeAssets.laos, "Laos", false));
                break;
            case "Luxembourg":
                arr.addAll(loadThemes(ThemeAssets.luxembourg, "Luxembourg", false));
                break;
            case "Malaysia":
                arr.addAll(loadThemes(ThemeAssets.malaysia, "Malaysia", false));
                break;
            case "Mauritius":
                arr.addAll(loadThemes(ThemeAssets.mauritius, "Mauritius", false));
                break;
            case "Mexico":
                arr.addAll(loadThemes(ThemeAssets.mexico, "Mexico", false));
                break;
            case "Namib":
                arr.addAll(loadThemes(ThemeAssets.namib, "Namib", false));
                break;
            case "Panama":
                arr.addAll(loadThemes(ThemeAssets.panama, "Panama", false));
                break;
            case "Russia":
                arr.addAll(loadThemes(ThemeAssets.russia, "Russia", false));
                break;
            case "Singapore":
                arr.addAll(loadThemes(ThemeAssets.singapore, "Singapore", false));
                break;
            case "Spain":
                arr.addAll(loadThemes(ThemeAssets.spain, "Spain", false));
                break;
            case "Sweden":
                arr.addAll(loadThemes(ThemeAssets.sweden, "Sweden", false));
                break;
            case "ThaiLand":
                arr.addAll(loadThemes(ThemeAssets.thaiLand, "ThaiLand", false));
                break;
            case "Tunisia":
                arr.addAll(loadThemes(ThemeAssets.tunisia, "Tunisia", false));
                break;
            case "USA":
                arr.addAll(loadThemes(ThemeAssets.usa, "USA", false));
                break;
            case "VietNam":
                arr.addAll(loadThemes(ThemeAssets.vietNam, "VietNam", false));
                break;
        }
        return arr;
    }

    /**
     * Resets the list before adding, so calling this again, as happens when the view is recreated
     * while the fragment and its themes field live on, does not duplicate tags or pages.
     */
    public final void addDefaultThemes() {

        themes.clear();

        // Only the first entry is built with true; the order of these 39 names sets both the tag
        // order and the page order.
        themes.add(new Theme("Argentina", true));
        themes.add(new Theme("Australia", false));
        themes.add(new Theme("Austria", false));
        themes.add(new Theme("Bagan", false));
        themes.add(new Theme("Belgium", false));
        themes.add(new Theme("BoraBora", false));
        themes.add(new Theme("Cappadocia", false));
        themes.add(new Theme("Chile", false));
        themes.add(new Theme("China", false));
        themes.add(new Theme("Colombia", false));
        themes.add(new Theme("Dubai", false));
        themes.add(new Theme("Egypt", false));
        themes.add(new Theme("England", false));
        themes.add(new Theme("France", false));
        themes.add(new Theme("Germany", false));
        themes.add(new Theme("Greece", false));
        themes.add(new Theme("Holland", false));
        themes.add(new Theme("Hungary", false));
        themes.add(new Theme("India", false));
        themes.add(new Theme("Iran", false));
        themes.add(new Theme("Israel", false));
        themes.add(new Theme("Italy", false));
        themes.add(new Theme("Japan", false));
        themes.add(new Theme("Korea", false));
        themes.add(new Theme("Laos", false));
        themes.add(new Theme("Luxembourg", false));
        themes.add(new Theme("Malaysia", false));
        themes.add(new Theme("Mauritius", false));
        themes.add(new Theme("Mexico", false));
        themes.add(new Theme("Namib", false));
        themes.add(new Theme("Panama", false));
        themes.add(new Theme("Russia", false));
        themes.add(new Theme("Singapore", false));
        themes.add(new Theme("Spain", false));
        themes.add(new Theme("Sweden", false));
        themes.add(new Theme("ThaiLand", false));
        themes.add(new Theme("Tunisia", false));
        themes.add(new Theme("USA", false));
        themes.add(new Theme("VietNam", false));

        // Needed because the adapter was already attached to the RecyclerView while the list was
        // empty.
        topicAdapter.notifyDataSetChanged();
    }

}
