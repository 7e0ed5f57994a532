/*
 * Collects a passenger's full name and gender and, for an international booking where the
 * passenger is not the main booker, a travel document type and number, then hands them back to the
 * calling activity as result extras. onCreate reads the booking flags and the document-type lists
 * from the intent; if either list is missing or empty it loads them from the api/traveldocument
 * endpoint with OkHttp and fills the spinner on the UI thread. The map list allTravelDocumentType
 * and the label list TravelDocumentType are read by the same spinner position, so onItemSelected
 * can turn a position into a document id and a fee. The add button runs isValidate and only then
 * sets RESULT_OK and finishes.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.passengerLoaders.PassengerLoaders;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddPassengerDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Static, so it outlives any one instance; onCreate clears it first. Each entry maps
     * "TravelDocumentId" and "DocumentType"; after a network load, entry 0 is an empty map that
     * matches the placeholder label.
     */
    public static ArrayList<HashMap<String, String>> allTravelDocumentType = new ArrayList<>();
    private static final String TAG = AddPassengerDetailsActivity.class.getSimpleName();
    Context activity;
    private EditText namesField;
    private MaterialDesignIconsTextView
            gender_checkbox_male, gender_checkbox_female;
    /**
     * Stays empty until one of the two gender checkboxes is tapped, and isValidate rejects it
     * while empty.
     */
    private String gender_ = "";
    private Toolbar toolbar;
    private boolean isNightMode = false;
    private AppCompatSpinner spinner_document_types;
    /**
     * Spinner labels, read by the same position as allTravelDocumentType, so both lists must keep
     * the same order and length.
     */
    private ArrayList<String> TravelDocumentType = new ArrayList<>();
    /**
     * Holds the TravelDocumentId of the current spinner choice; it becomes null when the
     * placeholder, whose map is empty, is selected.
     */
    private String selectedTravelDocumentType = "";
    private boolean isHasTransit = false, isInternational = false, isMainBooker = false;
    private LinearLayout LL_TravelDocumentNumber;
    private MyFontEdittextView etTravelDocumentNumber;
    private PreferenceHelper preferenceHelper;
    /**
     * Fee for the selected document type; it stays 0.0 until a real document type has been picked.
     */
    private double markUpAmount;

    private RobotoTextView markUpTextView;
    private AppCompatButton button_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // the day or night style.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passenger_details);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_adult);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = AddPassengerDetailsActivity.this;
        preferenceHelper = PreferenceHelper.getInstance(activity);

        // Clearing here drops lists left over from an earlier instance in the static field; the
        // intent extras below may then replace both lists.
        allTravelDocumentType.clear();
        TravelDocumentType.clear();

        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("isHasTransit")) {
                isHasTransit = (boolean) intent.getSerializableExtra("isHasTransit");
            }
            if (intent.hasExtra("isInternational")) {
                Log.e(TAG, "isInternational: " + isInternational);
                isInternational = (boolean) intent.getSerializableExtra("isInternational");
            }
            if (intent.hasExtra("isMainBooker")) {
                isMainBooker = (boolean) intent.getSerializableExtra("isMainBooker");
            }
            if (intent.hasExtra("allTravelDocumentType")) {
                allTravelDocumentType = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("allTravelDocumentType");
            }
            if (intent.hasExtra("TravelDocumentType")) {
                TravelDocumentType = (ArrayList<String>) intent.getSerializableExtra("TravelDocumentType");
            }
        }

        namesField = (EditText) findViewById(R.id.namesField);

        gender_checkbox_male = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_male);
        gender_checkbox_female = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_female);
        markUpTextView = (RobotoTextView) findViewById(R.id.travel_document_fee_text_view);

        gender_checkbox_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is read from the icon text. Tapping an empty box checks it and
                // clears the other; tapping a checked box moves the check to the other box, so
                // once chosen one gender always stays selected.
                if (TextUtils.equals(gender_checkbox_male.getText(), getString(R.string.material_icon_check_empty))) {


                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));

                    gender_ = "Male";

                } else {

                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender_ = "Female";
                }
            }
        });
        gender_checkbox_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the male handler, with the roles of the two boxes swapped.
                if (TextUtils.equals(gender_checkbox_female.getText(), getString(R.string.material_icon_check_empty))) {


                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));

                    gender_ = "Female";

                } else {

                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender_ = "Male";
                }
            }
        });

        button_add = (AppCompatButton) findViewById(R.id.button_add);
        button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {
                    Intent intent = new Intent();
                    intent.putExtra("full_name", namesField.getText().toString());
                    intent.putExtra("gender", gender_);
                    // Document extras are added only in the same case in which isValidate checks
                    // them: an international booking for someone other than the main booker.
                    if (isInternational) {
                        if (!isMainBooker) {
                            intent.putExtra("IdentificationType", selectedTravelDocumentType);
                            intent.putExtra("IdentificationNumber", etTravelDocumentNumber.getText().toString());
                            intent.putExtra("MarkUpAmount", markUpAmount);
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        etTravelDocumentNumber = findViewById(R.id.etTravelDocumentNumber);
        LL_TravelDocumentNumber = findViewById(R.id.LL_TravelDocumentNumber);
        spinner_document_types = (AppCompatSpinner) findViewById(R.id.spinner_document_types);
        // The listener is set before any adapter is attached, so the spinner's first reported
        // position, 0, also passes through onItemSelected.
        spinner_document_types.setOnItemSelectedListener(this);

        if (isInternational) {
            if (!isMainBooker) {
                LL_TravelDocumentNumber.setVisibility(View.VISIBLE);
                // Lists from the intent are used only when both are non-empty; otherwise they are
                // fetched. Lists from the intent are put in the spinner as given, with no
                // placeholder added.
                if (allTravelDocumentType != null && allTravelDocumentType.size() > 0 &&
                        TravelDocumentType != null && TravelDocumentType.size() > 0) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, TravelDocumentType);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_document_types.setAdapter(adapter);
                } else {
                    try {
                        getTravelDocumentTypes();
                    } catch (IOException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        } else {
            LL_TravelDocumentNumber.setVisibility(View.GONE);
        }
        setDayNightMode();
    }

    /**
     * Only the day theme needs the explicit back icon and black title; in night mode the theme's
     * defaults are kept.
     */
    private void setDayNightMode() {
        if (!isNightMode) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
        }
    }

    /**
     * Later checks overwrite err, so only one message is shown, and a document error wins over a
     * name or gender error. Example: international non-main booker with an empty name and an empty
     * document number gets "Please enter your travel document ID".
     */
    protected boolean isValidate() {
        String err = null;


        if (TextUtils.isEmpty(namesField.getText().toString()))
            err = "Please enter your full name";
        else if (TextUtils.isEmpty(gender_))
            err = "Please select gender";

        if (isInternational) {
            if (!isMainBooker) {
                // Focus moves to the number field so the user lands where the error is.
                if (TextUtils.isEmpty(etTravelDocumentNumber.getText().toString())) {
                    etTravelDocumentNumber.requestFocus();
                    err = "Please enter your travel document ID";
                } else if (selectedTravelDocumentType == null ||
                        TextUtils.isEmpty(selectedTravelDocumentType) ||
                        selectedTravelDocumentType.equalsIgnoreCase("Select document type"))
                    err = "Please select document type";
            }
        }


        if (err == null) {
            return true;
        } else {
            Toast.makeText(activity, err, Toast.LENGTH_LONG).show();
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow acts as back; no result is set, so the caller receives
            // RESULT_CANCELED.
            case android.R.id.home: {
                super.onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The spinner position indexes the map list directly. Position 0 after a network load is
        // the empty placeholder map, so the id is null and the fee block below is skipped.
        selectedTravelDocumentType = allTravelDocumentType.get(pos).get("TravelDocumentId");

        if (selectedTravelDocumentType != null) {
            // The id string must be numeric, because Integer.parseInt throws NumberFormatException
            // otherwise. The fee is looked up for that id together with the country ids from
            // AppUtils.
            markUpAmount = PassengerLoaders.getTravelDocumentFee(Integer.parseInt(selectedTravelDocumentType), AppUtils.countryIds());

            Log.e(TAG, "MarkUP Add Amount: " + markUpAmount);
            // The payment unit is joined straight to the double. Example: a unit string U and a
            // fee of 12.5 show as "U12.5" after the document name.
            markUpTextView.setText(String.format("Amount to pay for %s: %s", spinner_document_types.getSelectedItem(), preferenceHelper.getPaymentUnit() + markUpAmount));

        }

        switch (parent.getId()) {
            case R.id.spinner_document_types:

                spinner_document_types.setSelection(pos);

				selectedTravelDocumentType = allTravelDocumentType.get(pos).get("TravelDocumentId");
                break;

            default:
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Runs only when the intent lacked usable lists. When offline it shows a dialog and returns
     * before any request is made; otherwise it shows the loader and enqueues the call, and each
     * exit path of the callbacks hides the loader again.
     */
    private void getTravelDocumentTypes() throws IOException {

        if (!AppUtils.isNetworkAvailable(activity)) {
            runOnUiThread(() -> AppUtils.showDialogWindow(getResources().getString(
                    R.string.no_internet), activity));

            return;
        }
        runOnUiThread(() -> {
            startAnimLoading();
        });

        // A new client is built on each call, with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();

        // GET request carrying the bearer token from AppUtils.getToken_2 plus fixed JSON, no-cache
        // and language headers.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/traveldocument")
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();
        // enqueue returns at once; the callbacks run on an OkHttp worker thread, which is why all
        // view and dialog work below goes through runOnUiThread.
        client.newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed call hides the loader and shows the connection-failure dialog;
                        // the lists stay cleared and the spinner gets no adapter.
                        call.cancel();
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                stopAnimLoading();
                                AppUtils.showDialogWindow(getResources()
                                        .getString(
                                                R.string.network_connection_failure),
                                        activity);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        try {
                            // The body is read on the worker thread because string() does blocking
                            // I/O; only the finished text is passed to the UI thread.
                            final String myResponse = response.body().string();
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    stopAnimLoading();
                                    try {

                                        final JSONObject obj = new JSONObject(myResponse);
                                        AppLog.Log("TAG",
                                                "Get getTravelDocumentTypes Response :" + obj);
                                        // The expected shape is
                                        // {"Object":{"Items":[{"TravelDocumentId":..,"DocumentType":..}]}}.
                                        // If Object is missing or Items is empty, the lists are
                                        // left untouched and no adapter is set.
                                        JSONObject object = obj.optJSONObject("Object");
                                        if (object != null) {
                                            JSONArray bookingArray = object.optJSONArray("Items");
                                            if (bookingArray != null && bookingArray.length() > 0) {

												allTravelDocumentType.clear();
                                                TravelDocumentType.clear();

                                                if (bookingArray != null && bookingArray.length() > 0) {


                                                    // An empty map and the "Select document type" label
                                                    // go first in their lists, so position 0 stays the
                                                    // same entry in both and maps to a null id.
                                                    HashMap<String, String> empty = new HashMap<>();
                                                    allTravelDocumentType.add(empty);

                                                    TravelDocumentType.add("Select document type");
                                                    for (int i = 0; i < bookingArray.length(); i++) {
                                                        JSONObject jsonObject = bookingArray.getJSONObject(i);

                                                        HashMap<String, String> map = new HashMap<>();
                                                        // getString throws JSONException when a key is
                                                        // missing; that jumps to the catch below, leaving
                                                        // the lists partly filled and no adapter set. Both
                                                        // values are trimmed before they are stored.
                                                        map.put("TravelDocumentId", jsonObject.getString("TravelDocumentId").trim());
                                                        map.put("DocumentType", jsonObject.getString("DocumentType").trim());
                                                        allTravelDocumentType.add(map);

                                                        TravelDocumentType.add(jsonObject.getString("DocumentType").trim());

                                                    }

                                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, TravelDocumentType);
                                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    spinner_document_types.setAdapter(adapter);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // JSON errors end here. The dialog text depends on whether
                                        // the network is down at this moment, not on what the
                                        // error was.
                                        e.printStackTrace();
                                        stopAnimLoading();
                                        if (!AppUtils.isNetworkAvailable(activity)) {
                                            AppUtils.showDialogWindow(getResources().getString(
                                                    R.string.no_internet), activity);
                                        } else {
                                            AppUtils.showDialogWindow(getResources()
                                                            .getString(
                                                                    R.string.network_connection_failure),
                                                    activity);
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Reached when reading the body fails, for example when
                            // response.body() throws; the loader is hidden and the failure dialog
                            // shown on the UI thread.
                            e.printStackTrace();
                            runOnUiThread(() -> {
                                stopAnimLoading();
                                AppUtils.showDialogWindow(getResources()
                                        .getString(
                                                R.string.network_connection_failure),
                                        activity);
                            });
                        }
                    }
                });
    }

    /**
     * Paired with stopAnimLoading; getTravelDocumentTypes calls both through runOnUiThread because
     * the dialog is a view.
     */
    void startAnimLoading() {
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }
}
