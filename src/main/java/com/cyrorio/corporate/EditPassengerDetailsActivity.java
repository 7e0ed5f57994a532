/*
 * An Android screen for editing one passenger's full name and gender, plus a travel document type
 * and number when the trip is international and the passenger is not the main booker. The starting
 * values come from the static editRow map, which must be filled before the activity starts;
 * otherwise the activity finishes. Document types arrive either as intent extras or from a GET to
 * the travel document endpoint, and they fill a spinner. Picking a type looks up that document's
 * fee and shows it. Saving validates the form and hands the edits back through setResult.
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

/**
 * Listens to its own document-type spinner, so every selection goes through onItemSelected below.
 */
public class EditPassengerDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = EditPassengerDetailsActivity.class.getSimpleName();
    private String gender_ = "";
    private Toolbar toolbar;
    private boolean isNightMode = false;
    private EditText namesField;
    private MaterialDesignIconsTextView gender_checkbox_male;
    private MaterialDesignIconsTextView gender_checkbox_female;
    private AppCompatButton button_add;
    Context activity;
    private PreferenceHelper preferenceHelper;
    private RobotoTextView markUpTextView;
    /**
     * Spinner labels, kept index-aligned with allTravelDocumentType so a spinner position can pick
     * the matching id map.
     */
    private ArrayList<String> TravelDocumentType = new ArrayList<>();
    private AppCompatSpinner spinner_document_types;
    private String selectedTravelDocumentType = "";
    private MyFontEdittextView etTravelDocumentNumber;
    private LinearLayout LL_TravelDocumentNumber;
    /**
     * markUpAmount is the fee for the currently selected document; olderMarkUpAmount is the fee
     * passed in by the caller. Comparing the two on save decides which fee extras are returned.
     */
    private double markUpAmount, olderMarkUpAmount;
    private boolean isHasTransit = false, isInternational = false, isMainBooker = false;
    /**
     * Static, so it is shared with whatever code fills it before launch and keeps its value across
     * instances.
     */
    public static HashMap<String, String> editRow;
    /**
     * Static list of id maps, parallel to TravelDocumentType; index 0 is the prompt entry when
     * built by the network call.
     */
    public static ArrayList<HashMap<String, String>> allTravelDocumentType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated by
        // setContentView.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_passenger_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.edit);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        markUpAmount = 0;
        olderMarkUpAmount = 0;
        // The static list may still hold a previous instance's entries, so it is emptied first and
        // then replaced by the intent extra if one is present.
        allTravelDocumentType.clear();
        TravelDocumentType.clear();

        getIntent().getExtras();
        Intent intent = getIntent();

        if (intent.hasExtra("isHasTransit")) {
            isHasTransit = intent.getBooleanExtra("isHasTransit", false);
        }
        if (intent.hasExtra("isInternational")) {
            isInternational = intent.getBooleanExtra("isInternational", false);
        }
        if (intent.hasExtra("isMainBooker")) {
            isMainBooker = intent.getBooleanExtra("isMainBooker", false);
        }

        if (intent.hasExtra("allTravelDocumentType")) {
            allTravelDocumentType = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("allTravelDocumentType");
        }
        if (intent.hasExtra("TravelDocumentType")) {
            TravelDocumentType = (ArrayList<String>) intent.getSerializableExtra("TravelDocumentType");
        }
        // Only international trips carry a prior fee; it arrives as a string extra and is parsed
        // into a double.
        if (isInternational) {
            String oldMarkUpAmount = intent.getStringExtra("MarkUpAmount");
            olderMarkUpAmount = (Double.parseDouble(oldMarkUpAmount));
            Log.e(TAG, "olderMarkUpAmount: " + olderMarkUpAmount);
        }
        namesField = (EditText) findViewById(R.id.namesField);
        markUpTextView = (RobotoTextView) findViewById(R.id.travel_document_fee_text_view);

        gender_checkbox_male = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_male);
        gender_checkbox_female = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_female);

        // finish() only schedules closing, so the rest of onCreate still runs after it.
        if (editRow != null && editRow.get("full_name") != null) {
            namesField.setText(editRow.get("full_name"));
        } else {
            finish();
        }

        // A gender value other than Male or Female, compared without case, leaves both boxes as
        // laid out and gender_ empty, so saving asks for a gender.
        if (editRow != null) {
            if (editRow.get("gender") != null) {
                String data_ = editRow.get("gender").trim();
                if (data_.equalsIgnoreCase("Male")) {
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender_ = "Male";
                } else if (data_.equalsIgnoreCase("Female")) {
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender_ = "Female";
                }
            } else {
                finish();
            }
        } else {
            finish();
        }

        // Works as half of a radio pair: tapping an unchecked Male box selects Male, and tapping a
        // checked one switches to Female, so exactly one option is set after any tap.
        gender_checkbox_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Mirror of the Male handler: tapping a checked Female box moves the selection to Male.
        gender_checkbox_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // Document fields and fees are returned only in the international,
                    // non-main-booker case, the same condition under which validation checks them.
                    if (isInternational && !isMainBooker) {
                        intent.putExtra("IdentificationType", selectedTravelDocumentType);
                        intent.putExtra("IdentificationNumber", etTravelDocumentNumber.getText().toString());

                        // An unchanged fee returns zero for both extras, for example old 50 and
                        // new 50 give 0.0 and 0.0. A change returns both values, for example old
                        // 50 and new 80 give MarkUpAmount 80 and DeductMarkUp 50.
                        if (olderMarkUpAmount == markUpAmount) {
                            intent.putExtra("MarkUpAmount", 0.0);
                            intent.putExtra("DeductMarkUp", 0.0);
                        } else {
                            intent.putExtra("MarkUpAmount", markUpAmount);
                            intent.putExtra("DeductMarkUp", olderMarkUpAmount);
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        etTravelDocumentNumber = (MyFontEdittextView) findViewById(R.id.etTravelDocumentNumber);
        LL_TravelDocumentNumber = (LinearLayout) findViewById(R.id.LL_TravelDocumentNumber);

        spinner_document_types = (AppCompatSpinner) findViewById(R.id.spinner_document_types);
        spinner_document_types.setOnItemSelectedListener(this);
        if (isInternational) {
            if (!isMainBooker) {
                if (editRow != null && editRow.get("IdentificationNumber") != null) {
                    etTravelDocumentNumber.setText(editRow.get("IdentificationNumber"));
                }
                LL_TravelDocumentNumber.setVisibility(View.VISIBLE);

                // Uses the lists from the intent when both are non-empty; otherwise it fetches
                // them. Spinner positions index into allTravelDocumentType, so the two lists must
                // line up.
                if (allTravelDocumentType != null && allTravelDocumentType.size() > 0 && TravelDocumentType != null && TravelDocumentType.size() > 0) {
                    ArrayAdapter<String> dataAdapter_ = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, TravelDocumentType);
                    dataAdapter_.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_document_types.setAdapter(dataAdapter_);
                } else {
                    try {
                        getTravelDocumentTypes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            LL_TravelDocumentNumber.setVisibility(View.GONE);
        }

        // Set the Toolbar
        setDayNightMode();

    }

    /**
     * Only day mode changes the toolbar, giving it the back-arrow icon and a black title; night
     * mode keeps the theme defaults.
     */
    private void setDayNightMode() {
        if (!isNightMode) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
        }
    }

    /**
     * Shows at most one toast. Later checks overwrite result, so document errors take priority: an
     * empty name together with an empty document number shows only the document-ID message. A
     * selection still on the "Select document type" prompt counts as no type.
     */
    protected boolean isValidate() {
        String result = null;
        if (TextUtils.isEmpty(namesField.getText().toString())) {
            result = "Please enter your full name";
        } else if (TextUtils.isEmpty(gender_)) {
            result = "Please select gender";
        }

        if (isInternational && !isMainBooker) {
            if (TextUtils.isEmpty(etTravelDocumentNumber.getText().toString())) {
                etTravelDocumentNumber.requestFocus();
                result = "Please enter your travel document ID";
            } else if (selectedTravelDocumentType == null || TextUtils.isEmpty(selectedTravelDocumentType) || selectedTravelDocumentType.equalsIgnoreCase("Select document type")) {
                result = "Please select document type";
            }
        }
        if (result != null) {
            Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Treats the toolbar up arrow as the back button, so leaving this way returns no RESULT_OK
     * data.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Position 0 of a fetched list maps to an empty entry, so its TravelDocumentId is null and the
     * fee and label keep their previous values.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedTravelDocumentType = allTravelDocumentType.get(position).get("TravelDocumentId");
        if (selectedTravelDocumentType != null) {
            // The fee is looked up from the numeric document id together with the app's country
            // ids. For example, with payment unit "$" and a fee of 25.0 on Passport, the label
            // reads "Amount to pay for Passport: $25.0".
            markUpAmount = PassengerLoaders.getTravelDocumentFee(Integer.parseInt(selectedTravelDocumentType), AppUtils.countryIds());
            Log.e(TAG, "MarkUP Edit Amount: " + markUpAmount);
            markUpTextView.setText(String.format("Amount to pay for %s: %s", spinner_document_types.getSelectedItem(), preferenceHelper.getPaymentUnit() + markUpAmount));
        }
        if (parent.getId() == R.id.spinner_document_types) {
            spinner_document_types.setSelection(position);
            selectedTravelDocumentType = allTravelDocumentType.get(position).get("TravelDocumentId");
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Fetches the document types, rebuilds both parallel lists and sets a fresh adapter on the
     * spinner. The OkHttp callbacks run off the main thread, so every UI change is posted with
     * runOnUiThread.
     */
    private void getTravelDocumentTypes() throws IOException {

        // The connectivity check decides whether to show the loader; offline, nothing is
        // requested.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When called from the main thread, as onCreate does, runOnUiThread runs this
                // right away, so the dialog or loader appears before the request is built.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showDialogWindow(getResources().getString(R.string.no_internet), activity);
                    return;
                }
                startAnimLoading();
            }
        });
        // Repeats the connectivity check on the calling thread, so no request is sent while
        // offline.
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }

        // Connect, write and read timeouts are each 60 seconds.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // The bearer token and base URL come from app utilities; the path is appended to the base
        // URL.
        final Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/traveldocument")
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Closes the loader and shows the connection-failure dialog on the main thread.
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showDialogWindow(getResources().getString(R.string.network_connection_failure), activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read on the callback thread before the UI work is posted; a read
                    // failure falls to the outer catch.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            try {
                                JSONObject responseJson_ = new JSONObject(myResponse);
                                AppLog.Log("TAG", "Get getTravelDocumentTypes Response :" + responseJson_);
                                // A missing Object or an empty Items array leaves the existing
                                // lists and spinner unchanged; the loader has already been
                                // stopped.
                                JSONObject objectOfResponseJson_ = responseJson_.optJSONObject("Object");
                                if (objectOfResponseJson_ != null) {
                                    JSONArray TravelDocuments = objectOfResponseJson_.optJSONArray("Items");
                                    if (TravelDocuments != null && TravelDocuments.length() > 0) {
                                        allTravelDocumentType.clear();
                                        TravelDocumentType.clear();
                                        if (TravelDocuments != null && TravelDocuments.length() > 0) {
                                            // First entry is the "Select document type" prompt and carries no id
                                            HashMap<String, String> dt = new HashMap<String, String>();
                                            // The empty map at index 0 keeps both lists aligned.
                                            // For example, Items Passport with id 3 and Visa with
                                            // id 5 produce labels [Select document type, Passport,
                                            // Visa] and maps [{}, {3}, {5}], so spinner position 2
                                            // yields id "5".
                                            allTravelDocumentType.add(dt);
                                            TravelDocumentType.add("Select document type");
                                            for (int i = 0; i < TravelDocuments.length(); i++) {
                                                JSONObject jsonObject = TravelDocuments.getJSONObject(i);
                                                HashMap<String, String> dt_ = new HashMap<String, String>();
                                                // getString throws if either field is missing, so
                                                // one bad item aborts the whole rebuild and goes to
                                                // the catch below, after the lists were cleared.
                                                dt_.put("TravelDocumentId", jsonObject.getString("TravelDocumentId").trim());
                                                dt_.put("DocumentType", jsonObject.getString("DocumentType").trim());
                                                allTravelDocumentType.add(dt_);
                                                TravelDocumentType.add(jsonObject.getString("DocumentType").trim());
                                            }
                                            ArrayAdapter<String> dataAdapter_ = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, TravelDocumentType);
                                            dataAdapter_.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spinner_document_types.setAdapter(dataAdapter_);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                stopAnimLoading();
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showDialogWindow(getResources().getString(R.string.no_internet), activity);
                                    return;
                                }
                                AppUtils.showDialogWindow(getResources().getString(R.string.network_connection_failure), activity);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when reading the response body fails; it closes the loader and
                    // reports a connection failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            AppUtils.showDialogWindow(getResources().getString(R.string.network_connection_failure), activity);
                        }
                    });
                }
            }
        });
    }


    /**
     * Opens the app's progress dialog without a cancel option; each path of getTravelDocumentTypes
     * that opens it later calls stopAnimLoading.
     */
    void startAnimLoading() {
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    /**
     * Removes the dialog opened by startAnimLoading; it is called on success, on a parse error and
     * on a network failure.
     */
    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }
}
