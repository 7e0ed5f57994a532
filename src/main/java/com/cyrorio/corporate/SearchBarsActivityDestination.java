/*
 * Lets the user pick a destination terminal for the pick-up terminal held in the static
 * pick_up_terminal_id and returns it as an activity result. onCreate, when that id is set, asks
 * TerminalRouteLoaders for destination routes, handing it the shared static allTerminals list, the
 * views and a ListAdapter. Typing filters allTerminals by name into searchedTerminals and swaps
 * the list view between full, filtered and no-result adapters. A tap returns the chosen row's name
 * and id with RESULT_OK and finishes.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.cyrorio.corporate.adapter.terminalsAdapter.ListAdapter;
import com.cyrorio.corporate.adapter.terminalsAdapter.ListAdapterSearch;
import com.cyrorio.corporate.adapter.terminalsAdapter.ListAdapterSearchNoResult;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchBarsActivityDestination extends AppCompatActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {

    Context activity;

    private EditText mSearchField;
    private TextView mXMark;


    private PreferenceHelper preferenceHelper;
    AVLoadingIndicatorView avloadingIndicatorView;
    private RobotoTextView errorText;
    private RobotoRegularTextView mTryAgainButton;
    private Dialog mDialog;
    private ListView mListView;

    /**
     * True while the placeholder row is shown; onItemClick then returns nothing.
     */
    private boolean isSearchedTerminalsNoResult = false;
    private boolean isTerminalsLoaded = false;
    private String noResultText = "";
    /**
     * Static, so shared by every instance; allTerminals is not cleared in this class and keeps its
     * entries across instances.
     */
    public static ArrayList<TerminalsModel> allTerminals = new ArrayList<>();
    public static ArrayList<TerminalsModel> searchedTerminals = new ArrayList<>();
    public static ArrayList<TerminalsModel> searchedTerminalsNoResult = new ArrayList<>();
    private ListAdapter adapter;
    private TerminalRouteLoaders terminalRouteLoaders;

    /**
     * Must be set by the caller before this activity starts; when it is null or empty, onCreate
     * starts no load.
     */
    public static String pick_up_terminal_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so AppCompat builds the window with it.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);//apply the theme matching the night mode
        } else {
            setTheme(R.style.daytheme);
        }
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_terminal_destination_book_bus);
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        // Built first because getDestinationRoutes, called later in onCreate, uses it.
        terminalRouteLoaders = new TerminalRouteLoaders(this);

        mSearchField = (EditText) findViewById(R.id.search_field);
        mXMark = (TextView) findViewById(R.id.search_x);

        mListView = (ListView) findViewById(R.id.list_view);
        errorText = findViewById(R.id.error_text);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        // The static lists are emptied so an earlier instance's matches do not show; allTerminals
        // is left as it is.
        searchedTerminals.clear();
        searchedTerminalsNoResult.clear();
        HashMap<String, String> noResult =  new HashMap<String, String>();
        noResult.put("no_result", "No matching result found");
        // The one row ListAdapterSearchNoResult shows.
        searchedTerminalsNoResult.add(new TerminalsModel());   // the one row ListAdapterSearchNoResult shows

        // The load runs once per creation, not on resume; TextUtils.isEmpty alone would also
        // reject null.
        if(pick_up_terminal_id != null && !TextUtils.isEmpty(pick_up_terminal_id)) {
            getDestinationRoutes(pick_up_terminal_id);
        }

        mListView.setOnItemClickListener(this);

        // setOnClickListener
        mXMark.setOnClickListener(this);
        mSearchField.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_x:
                // clear text field
                if (mSearchField.getText().toString().equals(null) || mSearchField.getText().toString().isEmpty()) {
                    // An empty field makes the X close the screen with no result set.
                    finish();
                } else {
                    // Clearing fires afterTextChanged with an empty query, which brings the full
                    // list back.
                    mSearchField.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s is the text before the edit and after is the number of characters being inserted, so
        // filtering starts once the field holds or receives text and terminals are loaded.
        if(s.length() > 0 || after > 0){
            // Only a non-empty allTerminals is needed here, because afterTextChanged in this class
            // builds its own adapters and never uses adapter.
            if (allTerminals != null && allTerminals.size() > 0) {
                isTerminalsLoaded = true;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(isTerminalsLoaded) {

            // Query and names are both lowercased and names trimmed, so " MAIN " becomes "main"
            // and matches a name such as "Main Park".
            String str_INPUT_query = s.toString().trim();
            ArrayList<TerminalsModel> terminalTRMlist = new ArrayList<>();
            // Emptied first so matches from the previous keystroke do not pile up.
            searchedTerminals.clear();
            for (int i = 0; i < allTerminals.size(); i++) {
                if(allTerminals.get(i).getTerminalName().trim().toLowerCase().contains( str_INPUT_query.toLowerCase())){
                    HashMap<String, String> item = new HashMap<String, String>();
                    // Matches are copied into new models holding route id, terminal id and name;
                    // onItemClick returns the name and id from these.
                    TerminalsModel terminal = new TerminalsModel();
                    item.put("route_id", String.valueOf(allTerminals.get(i).getRouteId())); terminal.setRouteId(allTerminals.get(i).getRouteId());
                    item.put("destination_terminal_id", String.valueOf(allTerminals.get(i).getTerminalId())); terminal.setTerminalId(allTerminals.get(i).getTerminalId());
                    item.put("destination_terminal_name", allTerminals.get(i).getTerminalName().trim()); terminal.setTerminalName(allTerminals.get(i).getTerminalName());

                    searchedTerminals.add(terminal);
                }

            }


            // An empty query shows every terminal; a query with matches shows the filtered
            // adapter; one with none goes to the no-result branch below.
            if (str_INPUT_query.isEmpty()) { //Check if search text is empty
                isSearchedTerminalsNoResult = false;
                if (allTerminals != null && allTerminals.size() > 0) {
                    ListAdapter listAdapter = new ListAdapter(allTerminals, this);
                    listAdapter.notifyDataSetChanged();
                    mListView.setAdapter(listAdapter);
                }
            } else if (searchedTerminals != null && searchedTerminals.size() > 0) {
                isSearchedTerminalsNoResult = false;
                ListAdapterSearch listAdapterTerminal = new ListAdapterSearch(searchedTerminals, this);
                listAdapterTerminal.notifyDataSetChanged();
                mListView.setAdapter(listAdapterTerminal);
                mXMark.setText(R.string.fontello_x_mark_masked);
            }

            // No matches means the placeholder adapter is shown and taps are ignored.
            if (searchedTerminals != null && searchedTerminals.size() > 0) {
                isSearchedTerminalsNoResult = false;
            } else{
                isSearchedTerminalsNoResult = true;
                if(searchedTerminalsNoResult != null && searchedTerminalsNoResult.size() >0 ){
                    noResultText = str_INPUT_query;
                    ListAdapterSearchNoResult listAdapterTerminal = new ListAdapterSearchNoResult(searchedTerminalsNoResult, this);
                    listAdapterTerminal.notifyDataSetChanged();
                    mListView.setAdapter(listAdapterTerminal);
                }
            }
        }

    }


    /**
     * runOnUiThread runs the block at once on the main thread, where onCreate calls it. The loader
     * below starts whether or not the network check failed.
     */
    private void getDestinationRoutes(String pick_up_terminal_id) {
        runOnUiThread(() -> {
            boolean isNottworkConnected = AppUtils.isNetworkAvailable(activity);

            // check for internet connection
            if (!isNottworkConnected) {
                AppUtils.showToast(getResources().getString(R.string.no_internet), activity);

                showDialogConnectivityFailure();
            } else {
                startAnimLoading();
            }
        });

        // A new adapter over the shared static list for each load; in this class it goes only to
        // the loader.
        adapter = new ListAdapter(allTerminals, this);
        adapter.notifyDataSetChanged();

        // isTerminalsLoaded is passed by value, so the loader cannot change this activity's flag.
        terminalRouteLoaders
                .errorText(errorText)
                .allTerminals(allTerminals)
                .avLoadingIndicatorView(avloadingIndicatorView)
                .isTerminalsLoaded(isTerminalsLoaded)
                .mListView(mListView)
                .adapter(adapter)
                .getDestinationRoutes(pick_up_terminal_id);
    }



    @Override
    protected void onDestroy() {
        // Dismissed only while showing, and before super.onDestroy, so the dialog window does not
        // outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }


    /**
     * One Dialog is kept and reused; its content view is set again on each call.
     */
    public void showDialogConnectivityFailure() {
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        // Skipped for a finishing activity, whose window can no longer host a dialog.
        if(!((Activity)activity).isFinishing())
        {
            //show dialog
            mDialog.show();
        }
        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(v -> {
            if (mDialog != null)
                mDialog.dismiss();
            // The retry reads the static pick_up_terminal_id field, so it loads routes for
            // whatever pick-up id is stored at the time of the tap.
            getDestinationRoutes(pick_up_terminal_id);
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!isSearchedTerminalsNoResult) {

            // position indexes searchedTerminals when it has entries, else allTerminals. An empty
            // query matches every name, because any string contains "", so after clearing the
            // field searchedTerminals holds all terminals in the same order and positions still
            // line up.
            if (searchedTerminals != null && !searchedTerminals.isEmpty()) {

                Intent intent = new Intent();
                intent.putExtra("destination_terminal_name", searchedTerminals.get(position).getTerminalName());
                intent.putExtra("destination_terminal_id", searchedTerminals.get(position).getTerminalId());
                setResult(RESULT_OK, intent);
                // Static, so emptied before finishing to keep these matches out of the next
                // instance.
                searchedTerminals.clear();
                finish();
            } else if (allTerminals != null && !allTerminals.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("destination_terminal_name", allTerminals.get(position).getTerminalName());
                intent.putExtra("destination_terminal_id", allTerminals.get(position).getTerminalId());
                setResult(RESULT_OK, intent);
                finish();
            }
        }else{
            // A tap on the placeholder row returns no result and leaves the activity open.
            searchedTerminals.clear();
        }

    }
}
