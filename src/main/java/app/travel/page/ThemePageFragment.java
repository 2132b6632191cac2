/*
 * Builds one pager page as a two-column grid of poster themes fed by ThemeAdapter. The themes and
 * the page index travel in the fragment's arguments Bundle, so both survive when the system
 * recreates the fragment through the empty constructor. The fragment listens for poster taps
 * itself and turns each one into an explicit Intent for the editor activity, carrying the page
 * index and the tapped position.
 */
package app.travel.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.travel.adapter.ThemeAdapter;
import app.travel.keys.PositionKeys;
import app.travel.model.Theme;

/**
 * One country's page of the topic pager: its posters in a grid. A poster tap opens the travel
 * editor on this page's country (POSITION_TITLE) and that poster (POSITION_CONTENT).
 */
public class ThemePageFragment extends Fragment implements ThemeAdapter.OnPosterClickListener {
    /**
     * The editor activity is addressed by its class name string, so the Intent needs no
     * compile-time reference to that class.
     */
    public static final String TRAVEL_EDITOR = "com.obravia.libtravel.activity.EditTravelMainActivity";
    private static final String ARG_THEMES = "themes";
    private static final String ARG_INDEX = "index";

    public ThemePageFragment() {
    }

    /**
     * Stores the list and index as arguments rather than fields; a fragment rebuilt after process
     * death gets them back from the Bundle.
     */
    public ThemePageFragment(ArrayList<Theme> themes, int index) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_THEMES, themes);
        args.putInt(ARG_INDEX, index);
        setArguments(args);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Theme> getThemes() {
        // requireArguments throws if the fragment was made with the empty constructor and given no
        // arguments.
        return (ArrayList<Theme>) requireArguments().getSerializable(ARG_THEMES);
    }

    public int getIndex() {
        return requireArguments().getInt(ARG_INDEX);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page's whole view is a RecyclerView built in code, with no layout file.
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        ThemeAdapter adapter = new ThemeAdapter(getThemes(), requireContext());
        // Registers this fragment as the tap listener, so onPosterClick receives the adapter
        // position.
        adapter.setListener(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onPosterClick(int position) {
        Intent intent = new Intent();
        intent.setClassName(requireContext(), TRAVEL_EDITOR);
        // The page index tells the editor which country; the position passed below tells it which
        // poster on that page.
        intent.putExtra(PositionKeys.positionTitle, getIndex());
        intent.putExtra(PositionKeys.positionContent, position);
        startActivity(intent);
    }
}
