/*
 * Lets the user choose a destination terminal from a list that can be filtered by typing, and
 * returns the choice to the caller. Each onResume starts a load through TerminalRouteLoaders,
 * which receives the static allTerminals list along with the list view, the spinner and the error
 * text. A text edit first enables filtering in beforeTextChanged, then afterTextChanged rebuilds
 * searchedTerminals and swaps in the full, filtered or no-result adapter. A row click reads from
 * the list that matches what is shown and returns its name, id, IsNew flag and start date with
 * RESULT_OK. The three lists are static, so they outlive the activity and are shared with any
 * other instance.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchBarsPickMeUpActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher,
        AdapterView.OnItemClickListener {

    private static final String TAG = "SearchBarsPickMeUpActivity";


    Context activity;
    /**
     * This list is static and is not cleared in onCreate, so its contents carry over between
     * visits; only the search and no-result lists are reset there.
     */
    public static ArrayList<TerminalsModel> allTerminals = new ArrayList<>();
    public static ArrayList<TerminalsModel> searchedTerminals = new ArrayList<>();
    public static ArrayList<TerminalsModel> searchedTerminalsNoResult = new ArrayList<>();


    public ListView mListView;
    private ListAdapter adapter;
    private EditText mSearchField;
    private TextView mXMark;
    /**
     * True while the single no-result row is on screen; row clicks are ignored then.
     */
    private boolean isSearchedTerminalsNoResult = false;
    /**
     * Gates filtering in afterTextChanged; it is set only in beforeTextChanged and is never reset
     * to false in this class.
     */
    private boolean isTerminalsLoaded = false;
    private Dialog mDialog;
    private RobotoRegularTextView mTryAgainButton;
    private String noResultText = "";
    private PreferenceHelper preferenceHelper;
    private RobotoTextView errorText;
    private TerminalRouteLoaders terminalRouteLoaders;
    AVLoadingIndicatorView avloadingIndicatorView;
    private View mMicrofon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so that the inflated views take the day or
        // night styles.
        if(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES){
            setTheme(R.style.darktheme);
        }else{
            setTheme(R.style.daytheme);
        }
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_terminal_destination_book_bus);
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        terminalRouteLoaders = new TerminalRouteLoaders(this);

        mSearchField = (EditText) findViewById(R.id.search_field);
        mXMark = (TextView) findViewById(R.id.search_x);
        mMicrofon = findViewById(R.id.search_microfon);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        errorText = (RobotoTextView) findViewById(R.id.error_text);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        // Both lists are reset because they are static, and an earlier visit may have left matches
        // or a placeholder row in them.
        searchedTerminals.clear();
        searchedTerminalsNoResult.clear();
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("no_result", "No matching result found");
        searchedTerminalsNoResult.add(new TerminalsModel());   // the one row ListAdapterSearchNoResult shows
        // The spinner is shown right away so the screen shows loading before onResume starts the
        // request.
        startAnimLoading();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While the no-result row is shown, the click is ignored. When the field is
                // cleared, afterTextChanged matches every name against the empty string, so
                // searchedTerminals becomes a copy of allTerminals in the same order, and the
                // position still lines up with the full-list adapter on screen.
                if (isSearchedTerminalsNoResult) {

                } else if (searchedTerminals != null && !searchedTerminals.isEmpty()) {

                    Intent intent = new Intent();

                    intent.putExtra("terminal_name", searchedTerminals.get(position).getTerminalName());
                    intent.putExtra("terminal_id", searchedTerminals.get(position).getTerminalId());
                    // This listener stores the chosen id in preferences as a string; for example,
                    // id 12 is saved as "12".
                    preferenceHelper.putDestination_terminal_id(String.valueOf(searchedTerminals.get(position)
                            .getTerminalId()));
                    intent.putExtra("IsNew", searchedTerminals.get(position).isNew());
                    intent.putExtra("TerminalStartDate", searchedTerminals.get(position).getTerminalStartDate());
                    setResult(RESULT_OK, intent);
                    // The list is emptied so the static field holds no stale matches on the next
                    // visit.
                    searchedTerminals.clear();
                    AppLog.Log("TAG", "Search TerminalsModel Here after Clear:");
                    finish();

                } else if (allTerminals != null && !allTerminals.isEmpty()) {

                    Intent intent = new Intent();
                    intent.putExtra("terminal_name", allTerminals.get(position).getTerminalName());
                    intent.putExtra("terminal_id", allTerminals.get(position).getTerminalId());
                    preferenceHelper.putDestination_terminal_id(String.valueOf(allTerminals.get(position)
                            .getTerminalId()));
                    Log.e(TAG, "terminal_id: " + allTerminals.get(position).getTerminalId());
                    intent.putExtra("IsNew", allTerminals.get(position).isNew());
                    intent.putExtra("TerminalStartDate", allTerminals.get(position).getTerminalStartDate());
                    setResult(RESULT_OK, intent);
                    AppLog.Log("TAG", "All TerminalsModel Here after notifyDataSeTchange:");
                    finish();


                }
            }
        });

        mXMark.setOnClickListener(this);
        mSearchField.addTextChangedListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from another screen reloads the terminals.
        getAllTerminalsbyCountryCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so its window is not left attached after the activity is
        // gone.
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_x:
                // Clearing the text fires afterTextChanged with an empty query, which restores the
                // full list. On an empty field the screen closes without setResult, so the caller
                // gets RESULT_CANCELED.
                if (mSearchField.getText().toString() != null && !mSearchField.getText().toString().isEmpty()) {
                    mSearchField.setText("");

                } else
                    finish();
                break;

        }
    }


    private void getAllTerminalsbyCountryCode() {
        // onResume and the try-again button call this on the main thread, where runOnUiThread runs
        // the check at once. The spinner or the dialog is therefore decided before the loader
        // starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    showDialogConnectivityFailure();
                } else {
                    startAnimLoading();
                }
            }
        });

        // A fresh adapter over the static allTerminals list is built on each call. The loader call
        // below runs whether or not the network check passed, and it gets isTerminalsLoaded by
        // value, so it cannot change this activity's flag.
        adapter = new ListAdapter(allTerminals, this, preferenceHelper, true);

        //Call TerminalRouteLoaders for all the terminals load
        terminalRouteLoaders.isTerminalsLoaded(isTerminalsLoaded)
                .adapter(adapter)
                .errorText(errorText)
                .avLoadingIndicatorView(avloadingIndicatorView)
                .mListView(mListView)
                .allTerminals(allTerminals)
                .prepareAllTerminals();

    }

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);

    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    public void showDialogConnectivityFailure() {
        // The dialog is built once and reused across failures; its content view is reset on each
        // call, so the try-again listener is attached to the newly set views.
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before reloading starts.
                if (mDialog != null)
                    mDialog.dismiss();
                // Retrying repeats the network check, so the same dialog comes back if the device
                // is still offline.
                getAllTerminalsbyCountryCode();
            }
        });

        // Android cannot show a dialog for an activity that is finishing, so the show is skipped
        // in that case.
        if (!((Activity) activity).isFinishing()) {

            mDialog.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence search_field, int start, int count, int after) {
        // search_field holds the text before the edit, so the length after the edit is worked
        // out from count and after. Typing the first character into an empty field enables
        // filtering. Example: "L" filters.
        if (search_field.length() - count + after > 0) {
            // Filtering is enabled only once allTerminals holds at least one terminal. If the
            // first key arrives before that, the flag stays false and afterTextChanged ignores the
            // edit until a later one.
            if (allTerminals != null && allTerminals.size() > 0 && adapter != null) {
                isTerminalsLoaded = true;

                adapter.notifyDataSetChanged();


            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (isTerminalsLoaded) {
            // The query is trimmed and compared case-insensitively as a substring. Example: with
            // the names Lagos and Abuja, typing " AB " becomes "ab", which only "abuja" contains,
            // so searchedTerminals gets one entry.
            String str_terminal_name = editable.toString().trim();
            ArrayList<HashMap<String, String>> searched = new ArrayList<>();
            searchedTerminals.clear();
            for (int i = 0; i < allTerminals.size(); i++) {
                // Every terminal must have a non-null name and start date, since both are trimmed
                // directly in this loop.
                if (allTerminals.get(i).getTerminalName().trim().toLowerCase().contains(str_terminal_name.toLowerCase())) {

                    HashMap<String, String> hashMap = new HashMap<>();
                    // Each match is copied into a new TerminalsModel holding the id, state id,
                    // name, IsNew flag and start date, keeping the untrimmed name and date.
                    TerminalsModel terminalsModel = new TerminalsModel();


                    hashMap.put("terminal_id", String.valueOf(allTerminals.get(i).getTerminalId()));
                    terminalsModel.setTerminalId(allTerminals.get(i).getTerminalId());

                    hashMap.put("state_id", String.valueOf(allTerminals.get(i).getStateId()));
                    terminalsModel.setStateId(allTerminals.get(i).getStateId());

                    hashMap.put("terminal_name", allTerminals.get(i).getTerminalName().trim());
                    terminalsModel.setTerminalName(allTerminals.get(i).getTerminalName());

                    hashMap.put("IsNew", String.valueOf(allTerminals.get(i).isNew()));
                    terminalsModel.setNew(allTerminals.get(i).isNew());

                    hashMap.put("TerminalStartDate", allTerminals.get(i).getTerminalStartDate().trim());
                    terminalsModel.setTerminalStartDate(allTerminals.get(i).getTerminalStartDate());

                    searchedTerminals.add(terminalsModel);
                }

            }

            // An empty query shows the full list again through the plain adapter.
            if (str_terminal_name.isEmpty()) {
                isSearchedTerminalsNoResult = false;
                if (allTerminals != null && allTerminals.size() > 0) {
                    ListAdapter adapterSearch = new ListAdapter(allTerminals, this);
                    adapterSearch.notifyDataSetChanged();
                    mListView.setAdapter(adapterSearch);


                }

            } else {
                // With matches, the search adapter shows searchedTerminals and the X glyph is
                // reset; with no matches, the check below takes over.
                if (searchedTerminals != null && searchedTerminals.size() > 0) {
                    isSearchedTerminalsNoResult = false;
                    ListAdapterSearch adapterSearch = new ListAdapterSearch(searchedTerminals, this);
                    adapterSearch.notifyDataSetChanged();
                    mListView.setAdapter(adapterSearch);
                    mXMark.setText(R.string.fontello_x_mark_masked);
                }
            }

            // This check runs for every query, so an empty field with no terminals loaded also
            // shows the no-result row. Example: typing "zz" against Lagos and Abuja matches
            // nothing, so the flag is set, the single placeholder row is shown, and noResultText
            // becomes "zz".
            if (searchedTerminals != null && searchedTerminals.size() > 0) {
                isSearchedTerminalsNoResult = false;
            } else {
                isSearchedTerminalsNoResult = true;
                if (searchedTerminalsNoResult != null && searchedTerminalsNoResult.size() > 0) {

                    noResultText = str_terminal_name;
                    ListAdapterSearchNoResult adapterSearchNoResult = new ListAdapterSearchNoResult(searchedTerminalsNoResult, this);
                    adapterSearchNoResult.notifyDataSetChanged();
                    mListView.setAdapter(adapterSearchNoResult);
                }
            }


        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same selection rules as the list's anonymous listener, except that this one
        // does not write the terminal id to preferences and logs it with Log.e.
        if (isSearchedTerminalsNoResult) {

        } else if (searchedTerminals != null && !searchedTerminals.isEmpty()) {

            Intent intent = new Intent();
            intent.putExtra("terminal_name", searchedTerminals.get(position).getTerminalName());
            intent.putExtra("terminal_id", searchedTerminals.get(position).getTerminalId());
            Log.e(TAG, "searchedTerminals.get(position).getTerminalId(): "
                    + searchedTerminals.get(position).getTerminalId());
            intent.putExtra("IsNew", searchedTerminals.get(position).isNew());
            intent.putExtra("TerminalStartDate", searchedTerminals.get(position).getTerminalStartDate());
            setResult(RESULT_OK, intent);
            searchedTerminals.clear();
            AppLog.Log("TAG", "Search TerminalsModel Here after Clear:");
            finish();

        } else if (allTerminals != null && !allTerminals.isEmpty()) {

            Intent intent = new Intent();
            intent.putExtra("terminal_name", allTerminals.get(position).getTerminalName());
            intent.putExtra("terminal_id", allTerminals.get(position).getTerminalId());
            Log.e(TAG, "allTerminals.get(position).getTerminalId(): "
                    + allTerminals.get(position).getTerminalId());
            intent.putExtra("IsNew", allTerminals.get(position).isNew());
            intent.putExtra("TerminalStartDate", allTerminals.get(position).getTerminalStartDate());
            setResult(RESULT_OK, intent);
            AppLog.Log("TAG", "All TerminalsModel Here after notifyDataSeTchange:");
            finish();

        }
    }
}
