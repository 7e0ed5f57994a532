/*
 * Lets the user pick an address from place suggestions and hands it back to the calling activity.
 * Text typed in the search field feeds a PlacesAutoCompleteAdapter, and choosing a suggestion puts
 * it in the result intent as selected_address with RESULT_OK, then closes the screen. The X mark
 * clears the field, or closes the screen without a result when the field is already empty. The
 * static terminal lists are shared by every instance of the class, and the connectivity dialog is
 * built once and reused.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorio.corporate.adapter.PlacesAutoCompleteAdapter;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchBarsHireActivity extends Activity implements View.OnClickListener {

    /**
     * These lists belong to the class, so they live as long as the process and are shared with any
     * other instance; the inner ListAdapter reads allTerminals directly.
     */
    public static ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> searchedTerminals = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> searchedTerminalsNoResult = new ArrayList<>();


    public ListView mListView;
    private AutoCompleteTextView mSearchField;
    private TextView mXMark;
    private boolean isSearchedTerminalsNoResult = false;
    private Dialog mDialog;
    private RobotoRegularTextView mTryAgainButton;
    private String noResultText = "";
    private PreferenceHelper preferenceHelper;
    private Context activity;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private ListAdapter adapter;
    private PlacesAutoCompleteAdapter adapterAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_hire_bus);
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);

        mXMark = (TextView) findViewById(R.id.search_x);
        mListView = (ListView) findViewById(R.id.list_view);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        mSearchField = (AutoCompleteTextView) findViewById(R.id.search_field);

        //Set autoCompleteAdapter
        adapterAddress =
                new PlacesAutoCompleteAdapter(activity, R.layout.autocomplete_list_text);
        mSearchField.setAdapter(adapterAddress);

        // The suggestion drop-down is stretched to the full screen width in pixels instead of the
        // field's own width.
        mSearchField.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        mSearchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                // The position is the row in the drop-down, so it indexes the same adapter that
                // filled the suggestions.
                String selectedAddress = adapterAddress.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("selected_address", selectedAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // The list is cleared first because it is static; without this, each new instance would
        // append another placeholder row, leaving two rows after the screen is opened twice.
        searchedTerminalsNoResult.clear();
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("no_result", "No matching result found");
        searchedTerminalsNoResult.add(stringHashMap);
        mXMark.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_x:
                // A non-empty field is only cleared and the X glyph reset; finishing without a
                // setResult call leaves the caller with RESULT_CANCELED.
                if (mSearchField.getText().toString() != null && !mSearchField.getText().toString().isEmpty()) {
                    mSearchField.setText("");
                    mXMark.setText(R.string.fontello_x_mark_masked);

                } else
                    finish();
                break;

        }
    }


    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);

    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }


    public void showDialogConnectivityFailure() {

        // The dialog is created once per activity and then reused; its content view is set again
        // on each call, so the try-again button is looked up and given a listener every time.
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * Builds one freshly inflated row for each entry of the static allTerminals list, and the item
     * id is just the position.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allTerminals.size();

        }

        @Override
        public Object getItem(int position) {
            return allTerminals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View v = getLayoutInflater().inflate(R.layout.single_view_search_all_terminals, viewGroup, false);
            RobotoTextView text = (RobotoTextView) v.findViewById(R.id.terminal_name);
            // Each map must carry a terminal_name entry, because its value is trimmed directly;
            // the leading empty string leaves the trimmed name unchanged.
            text.setText("" + allTerminals.get(position).get("terminal_name").trim());
            return v;
        }
    }





}
