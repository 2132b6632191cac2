/*
 * Supplies a fixed, prebuilt list of fragments to a ViewPager, one per page index; the count and
 * each page come straight from that list, so it must not shrink while the pager uses it.
 */
package app.travel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TopicPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    public TopicPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
