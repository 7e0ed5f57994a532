/*
 * Lets the user pick a terminal from a searchable list and returns it to the caller as an activity
 * result. Each onResume starts a load through TerminalRouteLoaders, handing it the shared static
 * allTerminals list, the list view, error text, loading view and a ListAdapter. Typing then
 * filters allTerminals by name into searchedTerminals and swaps the list view's adapter between
 * full, filtered and no-result adapters. A tap reads the row from the list behind the current
 * adapter, puts its fields into an Intent, sets RESULT_OK and finishes.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.terminalsAdapter.ListAdapter;
import com.cyrorio.corporate.adapter.terminalsAdapter.ListAdapterSearch;
import com.cyrorio.corporate.adapter.terminalsAdapter.ListAdapterSearchNoResult;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchBarsActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

    private static final String TAG = "SearchBarsActivity";
    private Context activity;

    private View mMicrofon;
    private EditText mSearchField;
    private TextView mXMark;


    private PreferenceHelper preferenceHelper;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private RobotoTextView errorText;
    private RobotoRegularTextView mTryAgainButton;
    private Dialog mDialog;
    public ListView mListView;


    /**
     * True while the one-row no-result adapter is shown; onItemClick ignores taps then, because
     * that row holds an empty TerminalsModel.
     */
    private boolean isSearchedTerminalsNoResult = false;
    /**
     * Gate for afterTextChanged: filtering does nothing until this is true, and only
     * beforeTextChanged sets it here, never back to false.
     */
    private boolean isTerminalsLoaded = false;
    private String noResultText = "";
    /**
     * These lists are static, so every instance of this activity shares them; allTerminals is
     * never cleared in this class and keeps its entries across instances.
     */
    public static ArrayList<TerminalsModel> allTerminals = new ArrayList<>();
    public static ArrayList<TerminalsModel> searchedTerminals = new ArrayList<>();
    public static ArrayList<TerminalsModel> searchedTerminalsNoResult = new ArrayList<>();


    private RecyclerView recyclerView;

    /**
     * Rebuilt on every load over allTerminals; afterTextChanged notifies it, and it is never null
     * there because isTerminalsLoaded is only set while it is non-null.
     */
    private ListAdapter adapter;

    private TerminalRouteLoaders terminalRouteLoaders;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);//apply the theme matching the night mode
        } else {
            setTheme(R.style.daytheme);
        }
        // requestFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_terminal_book_bus);
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);

        mSearchField = (EditText) findViewById(R.id.search_field);
        mXMark = (TextView) findViewById(R.id.search_x);
        mMicrofon = findViewById(R.id.search_microfon);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        errorText = findViewById(R.id.error_text);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        // Static lists, so they are emptied here to drop entries left by an earlier instance.
        searchedTerminalsNoResult.clear();
        searchedTerminals.clear();
        HashMap<String, String> noResult =  new HashMap<String, String>();
        noResult.put("no_result", "No matching result found");
        searchedTerminalsNoResult.add(new TerminalsModel());   // the one row ListAdapterSearchNoResult shows
        // The indicator is already visible before onResume starts the first load.
        startAnimLoading();
        // Built here because onResume, which runs after onCreate, uses it at once.
        terminalRouteLoaders = new TerminalRouteLoaders(this);

        mXMark.setOnClickListener(this);
        // The watcher is attached only after the views exist, since its callbacks use mListView
        // and mXMark.
        mSearchField.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen starts a new load and builds a new
        // adapter.
        getAllTerminalsbyCountryCode();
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
                    // Clearing the text fires afterTextChanged with an empty query, which puts the
                    // full list back.
                    mSearchField.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader's disposables, and mDialog is dismissed so its window does not
        // outlive the activity.
        terminalRouteLoaders.clearDisposables();
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Taps on the no-result placeholder row do nothing and the activity stays open.
        if(!isSearchedTerminalsNoResult) {
            // The position indexes whichever list is non-empty, searchedTerminals first. An empty
            // query matches every name, because any string contains "", so after the field is
            // cleared searchedTerminals holds copies of all terminals in the same order, and
            // position 2 still means the third terminal.
            if (searchedTerminals != null && !searchedTerminals.isEmpty()) {

                Intent intent = new Intent();
                intent.putExtra("terminal_name", searchedTerminals.get(position).getTerminalName());
                intent.putExtra("terminal_id", searchedTerminals.get(position).getTerminalId());
                intent.putExtra("IsNew", searchedTerminals.get(position).isNew());
                intent.putExtra("TerminalStartDate", searchedTerminals.get(position).getTerminalStartDate());
                setResult(RESULT_OK, intent);
                // The list is static, so it is emptied before finishing; otherwise the next
                // instance would start with this search's matches.
                searchedTerminals.clear();
                AppLog.Log("TAG", "Search " + "TerminalsModel Here after Clear:");
                finish();
            } else if (allTerminals != null && !allTerminals.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("terminal_name", allTerminals.get(position).getTerminalName());
                intent.putExtra("terminal_id", allTerminals.get(position).getTerminalId());
                intent.putExtra("IsNew", allTerminals.get(position).isNew());
                intent.putExtra("TerminalStartDate", allTerminals.get(position).getTerminalStartDate());
                setResult(RESULT_OK, intent);
                AppLog.Log("TAG", "All " + "TerminalsModel Here after notifyDataSeTchange:");
                finish();
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The flag is set once both the terminals and the adapter exist. Until then
        // afterTextChanged does nothing.
        if(s != null){
            if (allTerminals != null && allTerminals.size() > 0  && adapter != null) {
                isTerminalsLoaded = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(isTerminalsLoaded) {
            // Both sides are lowercased and the names trimmed, so typing " LAG " gives "lag",
            // which matches a name such as "Lagos Central".
            String str_INPUT_query = s.toString().trim();
            ArrayList<TerminalsModel> terminalTRMlist = new ArrayList<>();
            // Emptied first so matches from the previous keystroke do not pile up.
            searchedTerminals.clear();
            for (int i = 0; i < allTerminals.size(); i++) {
                if(allTerminals.get(i).getTerminalName().trim().toLowerCase().contains( str_INPUT_query.toLowerCase())){
                    HashMap<String, String> item = new HashMap<String, String>();
                    // Each match is copied into a new TerminalsModel holding id, state id, name,
                    // new flag and start date; onItemClick reads the name, id, new flag and start
                    // date from these copies.
                    TerminalsModel terminal = new TerminalsModel();
                    item.put("terminal_id", String.valueOf(allTerminals.get(i).getTerminalId())); terminal.setTerminalId(allTerminals.get(i).getTerminalId());
                    item.put("state_id", String.valueOf(allTerminals.get(i).getStateId())); terminal.setStateId(allTerminals.get(i).getStateId());
                    item.put("terminal_name", allTerminals.get(i).getTerminalName().trim()); terminal.setTerminalName(allTerminals.get(i).getTerminalName());
                    item.put("IsNew", String.valueOf(allTerminals.get(i).isNew())); terminal.setNew(allTerminals.get(i).isNew());
                    item.put("TerminalStartDate", allTerminals.get(i).getTerminalStartDate().trim()); terminal.setTerminalStartDate(allTerminals.get(i).getTerminalStartDate());

                    searchedTerminals.add(terminal);
                }

            }


            // Three outcomes: an empty query shows all terminals, a query with matches shows the
            // filtered adapter, and a query with none falls through to the no-result branch below.
            if (str_INPUT_query.isEmpty()) { //Check if search text is empty
                isSearchedTerminalsNoResult = false;
                if(allTerminals != null && allTerminals.size() > 0){
                ListAdapter listAdapter = new ListAdapter(allTerminals, this);
                listAdapter.notifyDataSetChanged();
                mListView.setAdapter(listAdapter);
                }
            } else if (searchedTerminals != null && searchedTerminals.size() > 0) {
                isSearchedTerminalsNoResult = false;
                ListAdapterSearch listAdapterTerminal = new ListAdapterSearch(searchedTerminals, this);
                listAdapterTerminal.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                mListView.setAdapter(listAdapterTerminal);
                // With matches present, the X view shows the masked x-mark string resource.
                mXMark.setText(R.string.fontello_x_mark_masked);
            }

            // An empty searchedTerminals after a non-empty query switches to the one placeholder
            // row and marks the no-result state.
            if (searchedTerminals != null && searchedTerminals.size() > 0) {
                isSearchedTerminalsNoResult = false;
                adapter.notifyDataSetChanged();
            } else{
                isSearchedTerminalsNoResult = true;
                if(searchedTerminalsNoResult != null && searchedTerminalsNoResult.size() >0 ){

                    noResultText = str_INPUT_query;
                    ListAdapterSearchNoResult listAdapterTerminal = new ListAdapterSearchNoResult(searchedTerminalsNoResult, this);
                    listAdapterTerminal.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(listAdapterTerminal);
                }
            }
        }
    }


    /**
     * runOnUiThread runs the block at once when called on the main thread, as it is from onResume.
     * The loader below is configured and started whether or not the network check failed.
     */
    private void getAllTerminalsbyCountryCode(){
        runOnUiThread(() -> {
            boolean isNottworkConnected = AppUtils.isNetworkAvailable(activity);

            if (!isNottworkConnected) {
                AppUtils.showToast(getResources().getString(R.string.no_internet), activity);

                showDialogConnectivityFailure();
            } else {
                startAnimLoading();
            }
        });

        // A new adapter over the shared static list for each load; this is the one
        // afterTextChanged notifies.
        adapter = new ListAdapter(allTerminals, this);
        // The flag is a boolean and is passed by value, so the loader cannot change this
        // activity's field.
        terminalRouteLoaders.allTerminals(allTerminals)
                .mListView(mListView)
                .errorText(errorText)
                .avLoadingIndicatorView(avloadingIndicatorView)
                .adapter(adapter)
                .isTerminalsLoaded(isTerminalsLoaded)
                .prepareAllTerminals();
    }



    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }



    /**
     * One Dialog is kept and reused; its content view and try-again listener are set again on each
     * call.
     */
    public void showDialogConnectivityFailure() {
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        // Try again dismisses the dialog and reruns the load, which shows the dialog once more if
        // the network is still down.
        mTryAgainButton.setOnClickListener(v -> {
            if (mDialog != null)
                mDialog.dismiss();
            getAllTerminalsbyCountryCode();
        });

        // Showing a dialog for an activity that is finishing would attach a window the activity no
        // longer backs, so it is skipped then.
        if(!((Activity)activity).isFinishing())
        {
            //show dialog
            mDialog.show();
        }
    }



}
