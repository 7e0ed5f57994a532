/*
 * Collects a child passenger's full name and gender, plus a travel document type and number on
 * international trips, and hands them back to the launching screen as a result Intent. onCreate
 * reads flags and document lists from the launching Intent and wires the gender toggles, the add
 * button and the document spinner. It then either reuses the passed document lists or fetches them
 * from the server. The spinner labels in TravelDocumentType and the maps in the static
 * allTravelDocumentType are kept index for index, so a spinner position picks the matching
 * TravelDocumentId. Validation, the fee lookup on selection and the result Intent all read the
 * same instance fields.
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
import android.widget.ListView;
import android.widget.TextView;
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
 * Registers itself as the document spinner's selection listener, so onItemSelected below keeps
 * selectedTravelDocumentType and the fee text in step with the spinner.
 */
public class AddChildPassengerDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = AddChildPassengerDetailsActivity.class.getSimpleName();
    /**
     * Holds this activity itself, set in onCreate, and serves as the Context for dialogs, toasts,
     * adapters and the token lookup.
     */
    Context activity;
    private AppCompatButton button_add;
    private MyFontEdittextView etTravelDocumentNumber;
    private MaterialDesignIconsTextView gender_checkbox_female;
    private MaterialDesignIconsTextView gender_checkbox_male;
    private ListView mListView;
    private View mMicrofon;
    private TextView mXMark;
    private EditText namesField;
    private PreferenceHelper preferenceHelper;
    private AppCompatSpinner spinner_document_types;
    private Toolbar toolbar;
    /**
     * Stays empty until one of the gender boxes is clicked, which is what isValidate checks; after
     * the first click it is always "Male" or "Female".
     */
    private String gender_ = "";
    private boolean isNightMode = false;
    public static ArrayList<HashMap<String, String>> searchedTerminals;
    public static ArrayList<HashMap<String, String>> allTerminals;
    /**
     * Spinner labels; entry i must describe the same document as entry i of allTravelDocumentType.
     */
    private ArrayList<String> TravelDocumentType = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen and outlives a single launch;
     * onCreate clears it before filling it again.
     */
    public static ArrayList<HashMap<String, String>> allTravelDocumentType = new ArrayList<>();
    /**
     * Despite the name, holds the chosen document's TravelDocumentId value, not its label, and
     * that id is what goes out as "IdentificationType".
     */
    private String selectedTravelDocumentType = "";
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    private boolean isMainBooker = false;
    private LinearLayout LL_TravelDocumentNumber = null;
    /**
     * Fee for the chosen document; stays 0.0 until a document with an id is selected, and that 0.0
     * is returned if none was.
     */
    private double markUpAmount = 0.0d;
    private RobotoTextView markUpTextView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is read before super.onCreate and later
        // decides whether the light-mode toolbar styling is applied.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            this.isNightMode = true;
        } else {
            this.isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passenger_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.add_child);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.activity = this;
        this.preferenceHelper = PreferenceHelper.getInstance(this);
        // Clears both lists first, so entries left in the shared static list by an earlier launch
        // cannot mix with this launch's data.
        allTravelDocumentType.clear();
        this.TravelDocumentType.clear();
        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("isHasTransit")) {
                // Each of these extras must be a Boolean when present; a flag that is absent keeps
                // its false default.
                this.isHasTransit = ((Boolean) intent.getSerializableExtra("isHasTransit")).booleanValue();
            }
            if (intent.hasExtra("isInternational")) {
                this.isInternational = ((Boolean) intent.getSerializableExtra("isInternational")).booleanValue();
            }
            if (intent.hasExtra("isMainBooker")) {
                this.isMainBooker = ((Boolean) intent.getSerializableExtra("isMainBooker")).booleanValue();
            }
            if (intent.hasExtra("allTravelDocumentType")) {
                // Replaces the static list reference with the caller's list, which must line up
                // index for index with the "TravelDocumentType" labels read next.
                allTravelDocumentType = (ArrayList) intent.getSerializableExtra("allTravelDocumentType");
            }
            if (intent.hasExtra("TravelDocumentType")) {
                this.TravelDocumentType = (ArrayList) intent.getSerializableExtra("TravelDocumentType");
            }
        }
        this.namesField = (EditText) findViewById(R.id.namesField);
        this.gender_checkbox_male = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_male);
        this.gender_checkbox_female = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_female);
        this.markUpTextView = (RobotoTextView) findViewById(R.id.travel_document_fee_text_view);
        this.gender_checkbox_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box text doubles as its state: the empty-check icon means unchecked.
                // Clicking male while it is unchecked checks it and clears female; clicking it
                // when already checked flips the choice to female. After the first click exactly
                // one box is checked. Example: clicking male twice leaves gender_ as "Female".
                if (TextUtils.equals(AddChildPassengerDetailsActivity.this.gender_checkbox_male.getText(), AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_check_empty))) {
                    AddChildPassengerDetailsActivity.this.gender_checkbox_male.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_checked_full));
                    AddChildPassengerDetailsActivity.this.gender_checkbox_female.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_check_empty));
                    AddChildPassengerDetailsActivity.this.gender_ = "Male";
                    return;
                }
                AddChildPassengerDetailsActivity.this.gender_checkbox_male.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_check_empty));
                AddChildPassengerDetailsActivity.this.gender_checkbox_female.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_checked_full));
                AddChildPassengerDetailsActivity.this.gender_ = "Female";
            }
        });
        this.gender_checkbox_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the male handler: an unchecked female box becomes checked, and clicking
                // an already checked female box switches the selection to male.
                if (TextUtils.equals(AddChildPassengerDetailsActivity.this.gender_checkbox_female.getText(), AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_check_empty))) {
                    AddChildPassengerDetailsActivity.this.gender_checkbox_female.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_checked_full));
                    AddChildPassengerDetailsActivity.this.gender_checkbox_male.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_check_empty));
                    AddChildPassengerDetailsActivity.this.gender_ = "Female";
                    return;
                }
                AddChildPassengerDetailsActivity.this.gender_checkbox_female.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_check_empty));
                AddChildPassengerDetailsActivity.this.gender_checkbox_male.setText(AddChildPassengerDetailsActivity.this.getString(R.string.material_icon_checked_full));
                AddChildPassengerDetailsActivity.this.gender_ = "Male";
            }
        });
        this.button_add = (AppCompatButton) findViewById(R.id.button_add);
        this.button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned and the screen stays open while isValidate fails; it has
                // already shown the reason as a toast.
                if (AddChildPassengerDetailsActivity.this.isValidate()) {
                    Intent intent = new Intent();
                    intent.putExtra("full_name", AddChildPassengerDetailsActivity.this.namesField.getText().toString());
                    intent.putExtra("gender", AddChildPassengerDetailsActivity.this.gender_);
                    if (AddChildPassengerDetailsActivity.this.isInternational) {
                        intent.putExtra("IdentificationType", AddChildPassengerDetailsActivity.this.selectedTravelDocumentType);
                        intent.putExtra("IdentificationNumber", AddChildPassengerDetailsActivity.this.etTravelDocumentNumber.getText().toString());
                        // Carries whatever the last spinner selection set, or 0.0 if no selection
                        // produced an id.
                        intent.putExtra("MarkUpAmount", AddChildPassengerDetailsActivity.this.markUpAmount);
                    }
                    // The caller reads the extras "full_name" and
                    // "gender", and for international trips also "IdentificationType",
                    // "IdentificationNumber" and "MarkUpAmount".
                    AddChildPassengerDetailsActivity.this.setResult(RESULT_OK, intent);
                    AddChildPassengerDetailsActivity.this.finish();
                }
            }
        });
        this.etTravelDocumentNumber = (MyFontEdittextView) findViewById(R.id.etTravelDocumentNumber);
        this.LL_TravelDocumentNumber = (LinearLayout) findViewById(R.id.LL_TravelDocumentNumber);
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) findViewById(R.id.spinner_document_types);
        this.spinner_document_types = appCompatSpinner;
        appCompatSpinner.setOnItemSelectedListener(this);
        this.markUpTextView = (RobotoTextView) findViewById(R.id.travel_document_fee_text_view);
        if (this.isInternational) {
            // The document number section is shown only for international trips.
            this.LL_TravelDocumentNumber.setVisibility(View.VISIBLE);
            // Reuse the document types passed in; otherwise load them from the server
            if (allTravelDocumentType != null && allTravelDocumentType.size() > 0 && this.TravelDocumentType != null && this.TravelDocumentType.size() > 0) {
                // Both lists arrived through the Intent, so no request is made; the adapter shows
                // the labels, and spinner positions index into allTravelDocumentType.
                ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.TravelDocumentType);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.spinner_document_types.setAdapter(arrayAdapter);
            } else {
                try {
                    // Only reached for international trips whose document lists were missing or
                    // empty in the Intent.
                    getTravelDocumentTypes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.LL_TravelDocumentNumber.setVisibility(View.GONE);
        }
        // Runs after setSupportActionBar, so the toolbar it restyles is the one already installed.
        setDayNightMode();
    }

    private void setDayNightMode() {
        // In night mode the toolbar keeps its themed icon and title color; only light mode swaps
        // in the back arrow and the black title.
        if (!this.isNightMode) {
            this.toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            this.toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
        }
    }

    /**
     * Checks run in order, and a later failure overwrites an earlier message, so only one toast
     * appears and the international checks win. Example: an international trip with an empty name
     * and an empty document number shows "Please enter your travel document ID", not the name
     * message.
     */
    protected boolean isValidate() {
        String message;
        if (TextUtils.isEmpty(this.namesField.getText().toString())) {
            message = "Please enter your full name";
        } else if (TextUtils.isEmpty(this.gender_)) {
            message = "Please select gender";
        } else {
            message = null;
        }
        if (this.isInternational) {
            if (TextUtils.isEmpty(this.etTravelDocumentNumber.getText().toString())) {
                // Focus moves to the number field only in this case; the other failures just show
                // the toast.
                this.etTravelDocumentNumber.requestFocus();
                message = "Please enter your travel document ID";
            } else if (this.selectedTravelDocumentType == null || TextUtils.isEmpty(this.selectedTravelDocumentType) || this.selectedTravelDocumentType.equalsIgnoreCase("Select document type")) {
                message = "Please select document type";
            }
        }
        if (message == null) {
            return true;
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            // Leaves through the normal back path; no setResult is called here, so the caller gets
            // the default cancelled result and no passenger.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i must exist in allTravelDocumentType. The placeholder row added by the server
        // load is an empty map, so it yields a null id and the fee lookup below is skipped.
        this.selectedTravelDocumentType = allTravelDocumentType.get(i).get("TravelDocumentId");
        if (this.selectedTravelDocumentType != null) {
            // The id must parse as a decimal integer. The fee comes from PassengerLoaders using
            // that id and AppUtils.countryIds().
            this.markUpAmount = PassengerLoaders.getTravelDocumentFee(Integer.parseInt(this.selectedTravelDocumentType), AppUtils.countryIds());
            Log.e(TAG, "MarkUP Add Child Amount: " + this.markUpAmount);
            // Builds the label from the selected spinner text, the payment unit and the raw
            // double. Example: label "Passport", unit "$" and fee 25.0 give "Amount to pay for
            // Passport: $25.0".
            this.markUpTextView.setText(String.format("Amount to pay for %s: %s", this.spinner_document_types.getSelectedItem(), this.preferenceHelper.getPaymentUnit() + this.markUpAmount));
        }
        int id = adapterView.getId();
        // Only the document spinner is acted on; it re-selects the same position and re-reads the
        // same id, leaving the value set above unchanged.
        if (id == R.id.spinner_document_types) {
            this.spinner_document_types.setSelection(i);
            this.selectedTravelDocumentType = allTravelDocumentType.get(i).get("TravelDocumentId");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The network check and the loading dialog run on the UI thread. Offline, nothing is requested;
     * otherwise the request is then queued asynchronously with 60-second connect, write and read
     * timeouts.
     */
    private void getTravelDocumentTypes() throws IOException {
        // Because onCreate calls this on the UI thread, runOnUiThread executes the runnable at
        // once, before the second network check below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(AddChildPassengerDetailsActivity.this.activity)) {
                    AppUtils.showDialogWindow(AddChildPassengerDetailsActivity.this.getResources().getString(R.string.no_internet), AddChildPassengerDetailsActivity.this.activity);
                } else {
                    AddChildPassengerDetailsActivity.this.startAnimLoading();
                }
            }
        });
        // Checked again on the calling thread so the request is skipped when offline; the dialog
        // was already shown above.
        if (!AppUtils.isNetworkAvailable(this.activity)) {
            return;
        }
        // The GET carries the bearer token from AppUtils.getToken_2 and goes to the base URL plus
        // "api/traveldocument". enqueue hands it to OkHttp and returns immediately, so the
        // callbacks below arrive later on a background thread.
        new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build().newCall(new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "api/traveldocument").get().addHeader("authorization", "Bearer " + AppUtils.getToken_2(this.activity)).addHeader("content-type", "application/json").addHeader("cache-control", "no-cache").addHeader("AcceptLanguage", "en-gb").build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancels the call, then switches to the UI thread, because dismissing the loader
                // and showing a dialog touch views.
                call.cancel();
                AddChildPassengerDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AddChildPassengerDetailsActivity.this.stopAnimLoading();
                        AppUtils.showDialogWindow(AddChildPassengerDetailsActivity.this.getResources().getString(R.string.network_connection_failure), AddChildPassengerDetailsActivity.this.activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Reads the whole body here on the background thread; a failure while reading
                    // falls to the outer catch, which hides the loader and shows the failure
                    // dialog.
                    final String myResponse = response.body().string();
                    AddChildPassengerDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loader is dismissed before parsing, so it disappears whether
                            // parsing succeeds, fails or finds no items.
                            AddChildPassengerDetailsActivity.this.stopAnimLoading();
                            try {
                                JSONObject mainObj = new JSONObject(myResponse);
                                AppLog.Log("TAG", "Get getTravelDocumentTypes Response :" + mainObj);
                                // Expects a shape like {"Object": {"Items": [{"TravelDocumentId":
                                // "1", "DocumentType": "Passport"}]}}. A missing Object or an
                                // empty Items array leaves the spinner without an adapter and
                                // shows no message.
                                JSONObject mainObjObject = mainObj.optJSONObject("Object");
                                if (mainObjObject != null) {
                                    JSONArray itemsArray = mainObjObject.optJSONArray("Items");
                                    if (itemsArray != null && itemsArray.length() > 0) {
                                        AddChildPassengerDetailsActivity.allTravelDocumentType.clear();
                                        AddChildPassengerDetailsActivity.this.TravelDocumentType.clear();
                                        if (itemsArray != null && itemsArray.length() > 0) {
                                            // Index 0 is a placeholder: an empty map paired with
                                            // the "Select document type" label. A server list of
                                            // two documents therefore fills three rows, and
                                            // spinner position k picks document k-1 of Items.
                                            HashMap<String, String> empty = new HashMap<>();
                                            AddChildPassengerDetailsActivity.allTravelDocumentType.add(empty);
                                            AddChildPassengerDetailsActivity.this.TravelDocumentType.add("Select document type");
                                            for (int i = 0; i < itemsArray.length(); i++) {
                                                JSONObject jsonObject = itemsArray.getJSONObject(i);
                                                HashMap<String, String> allTravelDocumentTypeHash = new HashMap<>();
                                                // Both values are trimmed; a missing key throws
                                                // JSONException, which the catch below handles.
                                                allTravelDocumentTypeHash.put("TravelDocumentId", jsonObject.getString("TravelDocumentId").trim());
                                                allTravelDocumentTypeHash.put("DocumentType", jsonObject.getString("DocumentType").trim());
                                                AddChildPassengerDetailsActivity.allTravelDocumentType.add(allTravelDocumentTypeHash);
                                                AddChildPassengerDetailsActivity.this.TravelDocumentType.add(jsonObject.getString("DocumentType").trim());
                                            }
                                            ArrayAdapter arrayAdapter = new ArrayAdapter(AddChildPassengerDetailsActivity.this.activity, android.R.layout.simple_spinner_item, AddChildPassengerDetailsActivity.this.TravelDocumentType);
                                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            AddChildPassengerDetailsActivity.this.spinner_document_types.setAdapter(arrayAdapter);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse error ends here; the network is checked again to
                                // choose between the no-internet and the connection-failure
                                // message.
                                e.printStackTrace();
                                AddChildPassengerDetailsActivity.this.stopAnimLoading();
                                if (!AppUtils.isNetworkAvailable(AddChildPassengerDetailsActivity.this.activity)) {
                                    AppUtils.showDialogWindow(AddChildPassengerDetailsActivity.this.getResources().getString(R.string.no_internet), AddChildPassengerDetailsActivity.this.activity);
                                } else {
                                    AppUtils.showDialogWindow(AddChildPassengerDetailsActivity.this.getResources().getString(R.string.network_connection_failure), AddChildPassengerDetailsActivity.this.activity);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AddChildPassengerDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AddChildPassengerDetailsActivity.this.stopAnimLoading();
                            AppUtils.showDialogWindow(AddChildPassengerDetailsActivity.this.getResources().getString(R.string.network_connection_failure), AddChildPassengerDetailsActivity.this.activity);
                        }
                    });
                }
            }
        });
    }

    void startAnimLoading() {
        // Shows the shared progress dialog with an empty title and message; stopAnimLoading
        // removes it again through AppUtils.
        AppUtils.showCustomProgressDialogNew(this.activity, "", "", false);
    }

    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }
}
