/*
 * Lets the user pick a terminal for a lite booking from a filterable list. After the view is
 * created, determineTerminal reads the arguments, builds the adapter over the shared
 * searchedTerminals list and starts one of two loads: routes from the stored pickup terminal when
 * isDepartureTerminal is true, otherwise the full terminal list. Text typed into the search field
 * goes to the adapter's filter, swipe-to-refresh repeats the whole load, and the close icon pops
 * the back stack.
 */
package com.cyrorio.corporate.fragment.liteFragments.searchTerminalFragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter.LiteSearchTerminalAdapter;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.interfaces.lite.TerminalRouteSelectedListener;
import com.cyrorio.corporate.methodLoaders.lite.routes.LiteRouteLoaders;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class LiteSearchTerminalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, TextWatcher,
        TerminalRouteSelectedListener {

    private static final String TAG = LiteSearchTerminalFragment.class.getSimpleName();
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Host activity cast from getActivity(); both loaders and the back stack pop in onClick go
     * through it.
     */
    private AppCompatActivity liteGIGMActivity;
    private EditText lite_search_field;
    private MaterialDesignIconsTextView lite_search_x, lite_search_image;
    private TerminalRouteLoaders terminalRouteLoaders;
    private RobotoTextView lite_error_text;
    private LiteSearchTerminalAdapter adapter;
    private RecyclerView recyclerView;
    private PreferenceHelper preferenceHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isDepartureTerminal;
    private LiteRouteLoaders liteRouteLoaders;
    private String departureTerminalID;

    /**
     * Shared with the adapter and the loaders built in determineTerminal.
     */
    public ArrayList<TerminalsModel> searchedTerminals = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lite_activity_search_terminal_book_bus, container, false);
        liteGIGMActivity = (AppCompatActivity) getActivity();
        terminalRouteLoaders = new TerminalRouteLoaders(liteGIGMActivity);
        liteRouteLoaders = new LiteRouteLoaders(liteGIGMActivity);
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);
        // A fresh list on each view creation keeps entries from an earlier view from carrying
        // over.
        searchedTerminals = new ArrayList<>();
        searchedTerminals.clear();
        swipeRefreshLayout = view.findViewById(R.id.lite_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lite_official_color));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.lite_recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(liteGIGMActivity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        lite_search_field = view.findViewById(R.id.lite_search_field);
        lite_search_field.addTextChangedListener(this);
        lite_error_text = view.findViewById(R.id.lite_error_text);
        lite_search_x = view.findViewById(R.id.lite_search_x);
        lite_search_x.setOnClickListener(this);
        lite_search_image = view.findViewById(R.id.lite_search_image);
        lite_search_image.setOnClickListener(this);
        avloadingIndicatorView = view.findViewById(R.id.lite_avloadingIndicatorView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView so the search field, list and error text found
        // there already exist.
        determineTerminal();
    }

    /**
     * Needs an arguments bundle; without one getBoolean throws NullPointerException.
     * departureTerminalID ends up holding the stored pickup terminal ID from PreferenceHelper, and
     * Integer.parseInt throws NumberFormatException if that value is null or not numeric. The
     * "type" argument becomes the search field's hint.
     */
    private void determineTerminal() {
        Bundle args = getArguments();
        isDepartureTerminal = args.getBoolean("isDepartureTerminal");
        departureTerminalID = args.getString("departureTerminalID");
        String term = args.getString("type");
        departureTerminalID = preferenceHelper.getPick_up_terminal_id();
        // A new adapter is made on every call, so a refresh replaces it and the text watcher then
        // filters through the new one.
        adapter = new LiteSearchTerminalAdapter(searchedTerminals, isDepartureTerminal, liteGIGMActivity, this, lite_error_text);
        adapter.notifyDataSetChanged();
        lite_search_field.setHint(term);
        if (isDepartureTerminal) {
            // Departure case: loads the routes available from the pickup terminal into
            // searchedTerminals via LiteRouteLoaders.
            liteRouteLoaders.recyclerView(recyclerView).allTerminals(searchedTerminals).errorText(lite_error_text).
                    allTerminalsAdapter(adapter).avLoadingIndicatorView(avloadingIndicatorView).determineLiteOnlineRoutes(Integer.parseInt(departureTerminalID));
        } else {
            // Otherwise the full terminal list is loaded through TerminalRouteLoaders into the
            // same list and adapter.
            terminalRouteLoaders.recyclerView(recyclerView).errorText(lite_error_text).allTerminals(searchedTerminals).
                    liteSearchAdapter(adapter).avLoadingIndicatorView(avloadingIndicatorView).prepareAllTerminals();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Refresh rebuilds the adapter and restarts the load; the swipe spinner is cleared right
        // after the load is started.
        determineTerminal();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lite_search_x:
                // Only the close icon has a case; the search icon is registered as a listener too
                // but falls through with no action.
                liteGIGMActivity.getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Filters on every change with the whole current text; afterTextChanged below then filters
        // again with the same final text.
        adapter.getFilter().filter(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        adapter.getFilter().filter(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    protected String getTitle() {
        return "";
    }

    /**
     * The fragment is passed to the adapter as its selection listener, but both callbacks have
     * empty bodies.
     */
    @Override
    public void onTerminalSelected(int terminalPosition, String terminalType) {

    }

    @Override
    public void onRouteSelected(int terminalPosition, int fullAddressPosition, String terminalType) {

    }
}
