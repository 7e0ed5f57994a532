/*
 * Collects the passenger details for a vehicle hire booking and passes a finished request on to
 * the summary screen. onCreate reads the selected vehicle breakdown from DatabaseHandler. It then
 * prefills the form from the login profile or, when no login mobile is stored, from the last
 * booking kept in PreferenceHelper. The Continue button runs isValidate, saves the email, then
 * runs createBookingRefNew, which merges the form, the hire trip values in PreferenceHelper and
 * the breakdown rows into one JSONObject. That object reaches HireBusSummaryActivity through its
 * static obj_api field, alongside a serializable model built from it by
 * PaystackHireMobileMoneyLoader.
 */
package com.cyrorio.corporate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackHireMobileMoneyLoader.PaystackHireMobileMoneyLoader;
import com.cyrorio.corporate.models.tripModel.hireTripModel.MobilityHireTripModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.DatabaseHandler;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassengersDetailsHireActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    AVLoadingIndicatorView avloadingIndicatorView;
    Context activity;
    private PreferenceHelper preferenceHelper;
    private MyFontEdittextView etFullName, etEmail, etNumber, etAddress, etNextKinName, etNextKinNumber;
    private RobotoTextView  total_selected_price_tv;
    private MaterialDesignIconsTextView gender_checkbox_male, gender_checkbox_female, checkbox_terms_agreement;
    private RobotoTextView checkbox_terms_agreement_tv;
    private AppCompatButton btnContinue;
    /**
     * gender_ holds "male" or "female" once a gender box is tapped or prefilled. isValidate treats
     * it being empty as no gender chosen, and createBookingRefNew sends it as the Gender value.
     */
    private String travel_date = "", travel_date_api = "", gender_="";
    private int quatity_count_all = 1;
    private DatabaseHandler dbhelper;
    private Double total_selected_price = 0.0;
    private LinearLayout ll_total;


    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    public static String jsonResponse;
    private ArrayList<HashMap<String, String>> checkBreakdownExist;
    /**
     * Rows of the chosen vehicle breakdown, loaded once in onCreate. createBookingRefNew reads
     * subcategoryId, subcategoryQuantity, subcategoryPrice and subcategorySleepOver from each row
     * and parses them as numbers.
     */
    private ArrayList<HashMap<String, String>> checkBreakdownSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_passenger_details_hire_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.passengers_details_hire);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // activity is this same instance held as a Context; the validation toasts and the booking
        // intent use it.
        activity = PassengersDetailsHireActivity.this;
        dbhelper = new DatabaseHandler(PassengersDetailsHireActivity.this);
        preferenceHelper = PreferenceHelper.getInstance(activity);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);



        etFullName = findViewById(R.id.etFullName);
        etEmail = findViewById(R.id.etEmail);
        etNumber = findViewById(R.id.etNumber);
        etAddress = findViewById(R.id.etAddress);

        etNextKinName = findViewById(R.id.etNextKinName);
        etNextKinNumber = findViewById(R.id.etNextKinNumber);

        gender_checkbox_male = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_male);
        gender_checkbox_female = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_female);

        checkbox_terms_agreement = (MaterialDesignIconsTextView) findViewById(R.id.checkbox_terms_agreement);
        checkbox_terms_agreement_tv = (RobotoTextView) findViewById(R.id.checkbox_terms_agreement_tv);

        btnContinue = (AppCompatButton) findViewById(R.id.btnContinue);
        // Only a form that passes validation moves on. The email is stored first, so a later visit
        // without a login can prefill it from the last booking.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isValidate()) {
                    preferenceHelper.putLastBookingEmail(etEmail.getText().toString());
                    try {
                        createBookingRefNew();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        checkbox_terms_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box keeps no checked flag of its own: its state is the icon text. isValidate
                // compares against the same empty-box string resource, so the two must stay on the
                // same strings.
                if (TextUtils.equals(checkbox_terms_agreement.getText(), getString(R.string.material_icon_check_empty))) {
                    checkbox_terms_agreement.setText(getString(R.string.material_icon_checked_full));
                } else {
                    checkbox_terms_agreement.setText(getString(R.string.material_icon_check_empty));
                }
            }
        });

        checkbox_terms_agreement_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens only when a URL is stored that is neither empty nor the literal
                // text "null". Otherwise, or when no app can open it, the tap does nothing.
                if (preferenceHelper.getTermsAndConditionURL() == null
                        || TextUtils.isEmpty(preferenceHelper.getTermsAndConditionURL())
                        || preferenceHelper.getTermsAndConditionURL().equalsIgnoreCase("null")) {
                } else {
                    String loginEmailStr = preferenceHelper.getTermsAndConditionURL();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginEmailStr));
                    try {
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tapping either box always flips both, so after the first tap exactly one is checked.
        // Tapping the already-checked male box switches to female rather than clearing the choice,
        // and gender_ follows the checked box.
        gender_checkbox_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(gender_checkbox_male.getText(), getString(R.string.material_icon_check_empty))) {
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender_ = "male";
                } else {
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender_ = "female";
                }
            }
        });

        // Mirror of the male handler, keeping the two boxes and gender_ in step.
        gender_checkbox_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(gender_checkbox_female.getText(), getString(R.string.material_icon_check_empty))) {
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender_ = "female";
                } else {
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender_ = "male";
                }
            }
        });

        // Loaded before any prefill or tap, so createBookingRefNew sends the breakdown as it stood
        // when the screen was created.
        checkBreakdownSelected = dbhelper.getBreakdown();

        // A stored login mobile decides where the prefill comes from. If it is missing or empty,
        // last-booking details are used; otherwise the login profile is used. The literal text
        // "null" is not tested here, so it still selects useLoginDetails, which then skips that
        // mobile.
        if (preferenceHelper.getLoginMobile()==null || TextUtils.isEmpty(preferenceHelper.getLoginMobile())) {
            useStoredBookingDetails();
        } else {
            useLoginDetails();
        }

    }

    /**
     * Builds at most one error message and shows it as a toast, returning true only when the
     * message ends up null. errorString starts as the gender message, so that text stays when
     * name, email and next-of-kin name are filled but gender_ is empty. The phone checks below run
     * in every case and overwrite any earlier message, so the toast names the last failing check
     * and focus ends on the last field that requested it.
     */
    protected boolean isValidate() {
        String errorString = "Please select your gender";

        if (TextUtils.isEmpty(etFullName.getText().toString())) {
            errorString = "Please enter your Full name";
            etFullName.requestFocus();
        } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            errorString = "Please enter your Email address ";
            etEmail.requestFocus();
        } else if (TextUtils.isEmpty(etNextKinName.getText().toString())) {
            errorString = "Please enter your Next of Kin Name";
            etNextKinName.requestFocus();
        } else if (!TextUtils.isEmpty(gender_)) {
            if (TextUtils.isEmpty(etNextKinNumber.getText().toString())) {
                errorString = "Please enter your Next of Kin Number";
                etNextKinNumber.requestFocus();
            } else if (TextUtils.equals(checkbox_terms_agreement.getText(), getString(R.string.material_icon_check_empty))) {
                errorString = "Please agree to our Terms & Condition";
            } else if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                // AppUtils.eMailValidation decides the format, and only a pass clears the message.
                if (!AppUtils.eMailValidation(etEmail.getText().toString())) {
                    errorString = "Please enter a valid Email address";
                    etEmail.requestFocus();
                } else {
                    errorString = null;
                }
            } else if (gender_checkbox_male.getText() != getString(R.string.material_icon_check_empty) || gender_checkbox_female.getText() != getString(R.string.material_icon_check_empty)) {
                errorString = null;
            }
        }

        // Length is counted on the raw text, without trimming, and the characters are not checked
        // to be digits. For example, "08012345678" (11 characters) passes, while "+2348012345678"
        // (14 characters) fails. A failure here replaces any message from the checks above, even a
        // missing name.
        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            errorString = "Please enter your mobile number";
            etNumber.requestFocus();
        } else if (!(etNumber.getText().toString().length() >= 10) || !(etNumber.getText().toString().length() <= 11)) {
            errorString = "Please enter a valid mobile number";
            etNumber.requestFocus();
        }
        // The next-of-kin number follows the same 10-to-11 rule. Because this check comes last,
        // its message wins over every other one.
        if (TextUtils.isEmpty(etNextKinNumber.getText().toString())) {
            errorString = "Please enter your Next of Kin mobile number";
            etNextKinNumber.requestFocus();
        } else if (!(etNextKinNumber.getText().toString().length() >= 10) || !(etNextKinNumber.getText().toString().length() <= 11)) {
            errorString = "Please enter a valid Next of Kin mobile number";
            etNextKinNumber.requestFocus();
        }
        if (errorString == null) {
            return true;
        } else {
            Toast.makeText(activity, errorString, Toast.LENGTH_LONG).show();
        }
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as back, and the super call still runs afterwards for every
        // item.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }



    /**
     * Maps a month number from 1 to 12 to its three-letter name, so 3 gives "MAR". A value of 0 or
     * 13 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
                "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month - 1];
    }

    /**
     * Replaces every run of digits with the same value grouped by the device locale's
     * NumberFormat. For example, "Fare 250000" becomes "Fare 250,000" in an English locale, and
     * text with no digits comes back unchanged.
     */
    public String formatNumbers(String input) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(input);
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, formatter.format(Double.parseDouble(matcher.group())));
        }
        return matcher.appendTail(sb).toString();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second, int millisecond) {
    }

    /**
     * Stops with a toast when AppUtils reports no network. Otherwise it reads the trimmed form
     * values, adds the hire trip values from PreferenceHelper and builds the request. It then
     * opens HireBusSummaryActivity with that request.
     */
    private void createBookingRefNew() throws IOException {
        if (!AppUtils.isNetworkAvailable(PassengersDetailsHireActivity.this)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            return;
        }

        String email = etEmail.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String nextkinname = etNextKinName.getText().toString().trim();
        String nextkinnumber = etNextKinNumber.getText().toString().trim();
        String mainbookername = etFullName.getText().toString().trim();

        Map<String, String> paramsVolley = new HashMap<String, String>();
        paramsVolley.put("FullName", mainbookername);
        paramsVolley.put("Gender", "" + gender_);
        paramsVolley.put("Email", email);
        paramsVolley.put("PhoneNumber", number);
        paramsVolley.put("NextOfKinName", nextkinname);
        paramsVolley.put("NextOfKinPhoneNumber", nextkinnumber);
        paramsVolley.put("HiredServiceType", preferenceHelper.getHire_Trip_Type());
        paramsVolley.put("OnewayPickupLocation", preferenceHelper.getHire_Pick_Up_Address());
        paramsVolley.put("OneWayDropoffLocation", preferenceHelper.getHire_Destination_Address());
        // The return leg reverses the one-way leg: pickup and dropoff are swapped, and the same
        // distance is sent for both legs.
        paramsVolley.put("ReturnPickupLocation", preferenceHelper.getHire_Destination_Address());
        paramsVolley.put("ReturnDropoffLocation", preferenceHelper.getHire_Pick_Up_Address());
        paramsVolley.put("OnewayDistanceApart", preferenceHelper.getHire_Distance_Km());
        paramsVolley.put("ReturnDistanceApart", preferenceHelper.getHire_Distance_Km());
        // Dates and pickup time are sent exactly as PreferenceHelper holds them, with no
        // formatting or checking here.
        paramsVolley.put("OnewayPickupDate", preferenceHelper.getTravel_Date_API());
        paramsVolley.put("ReturnPickupDate", preferenceHelper.getTravel_Return_Date_API());
        paramsVolley.put("PickupTime", preferenceHelper.getHire_Pick_Up_Time());
        // Built from the map so far; the breakdown array and sleep-over flag are added next. A
        // JSONException while adding them is only logged, so the request goes ahead without
        // whatever was not yet put.
        JSONObject obj_api = new JSONObject(paramsVolley);
        JSONArray list_json_breakdown = new JSONArray();
        try {
            // HireVehicleDetail is added only when at least one breakdown row exists. A missing or
            // non-numeric row value throws NumberFormatException, which the JSONException catch
            // below does not handle.
            if (checkBreakdownSelected != null && checkBreakdownSelected.size() > 0) {
                for (int ii = 0; ii < checkBreakdownSelected.size(); ii++) {
                    JSONObject temp_json = new JSONObject();
                    // Worked case: a row with subcategoryId "4", subcategoryQuantity "2",
                    // subcategoryPrice "15000" and subcategorySleepOver "0" becomes VehicleModelId
                    // 4, NoOfBookedVehicle 2, FarePrice 15000.0 and SleepOverPrice 0.0.
                    temp_json.put("VehicleModelId", Integer.parseInt(checkBreakdownSelected.get(ii).get("subcategoryId")));
                    temp_json.put("NoOfBookedVehicle", Integer.parseInt(checkBreakdownSelected.get(ii).get("subcategoryQuantity")));
                    temp_json.put("FarePrice", Double.parseDouble(checkBreakdownSelected.get(ii).get("subcategoryPrice")));
                    temp_json.put("SleepOverPrice", Double.parseDouble(checkBreakdownSelected.get(ii).get("subcategorySleepOver")));
                    list_json_breakdown.put(temp_json);
                }
                obj_api.put("HireVehicleDetail", list_json_breakdown);
            }
            // Each branch puts IsSleepOver twice, and the second put replaces the first. The
            // request therefore carries the string "true" or "false", not a boolean.
            if (preferenceHelper.getHire_Sleep_Over()) {
                obj_api.put("IsSleepOver", true);
                obj_api.put("IsSleepOver", "true");
            } else {
                obj_api.put("IsSleepOver", false);
                obj_api.put("IsSleepOver", "false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The full request is handed over through this static field, which is set before the
        // activity starts; only the model travels inside the intent.
        HireBusSummaryActivity.obj_api = obj_api;
        // The model is derived from the finished request and the same breakdown rows, so it must
        // be built after every put above.
        MobilityHireTripModel mobilityHireTripModel = PaystackHireMobileMoneyLoader.prepareFromJSON(obj_api, checkBreakdownSelected);
        Intent bookings = new Intent(activity, HireBusSummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mobilityHireTripModel", mobilityHireTripModel);
        bookings.putExtras(bundle);
        startActivity(bookings);
    }

    /**
     * Fills each field from the login profile, leaving a field as it is when its value is missing,
     * empty or the text "null". Only the next-of-kin name and number fall back to the last
     * booking's values when the profile has none.
     */
    private void useLoginDetails() {
        // Looks up the same views that onCreate already bound; the gender boxes are set below when
        // a sex value is stored.
        gender_checkbox_male = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_male);
        gender_checkbox_female = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_female);

        if(preferenceHelper.getLoginName()==null || TextUtils.isEmpty(preferenceHelper.getLoginName()) || preferenceHelper.getLoginName().equalsIgnoreCase("null")){
        } else {
            String loginNameStr = preferenceHelper.getLoginName();
            etFullName.setText(loginNameStr);
        }

        if(preferenceHelper.getLoginSex()==null || TextUtils.isEmpty(preferenceHelper.getLoginSex()) || preferenceHelper.getLoginSex().equalsIgnoreCase("null")){
        } else {
            String loginGender = preferenceHelper.getLoginSex();
            // A stored sex of "0" checks male and "1" checks female. Any other value leaves both
            // boxes and gender_ unchanged, so isValidate will still ask for a gender.
            if (loginGender.equalsIgnoreCase("0")) {
                gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                gender_ = "male";
            } else if (loginGender.equalsIgnoreCase("1")) {
                gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                gender_ = "female";
            }
        }

        if(preferenceHelper.getLoginMobile()==null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")){
        } else {
            String loginMobileStr = preferenceHelper.getLoginMobile();
            etNumber.setText(loginMobileStr);
        }

        if(preferenceHelper.getLoginEmail()==null || TextUtils.isEmpty(preferenceHelper.getLoginEmail()) || preferenceHelper.getLoginEmail().equalsIgnoreCase("null")){
        } else {
            String loginEmailStr = preferenceHelper.getLoginEmail();
            etEmail.setText(loginEmailStr);
        }

        // The next-of-kin name prefers the profile value and otherwise uses the last booking's.
        // Both sources go through the same missing, empty or "null" test.
        if(preferenceHelper.getLoginNextOfKin()==null || TextUtils.isEmpty(preferenceHelper.getLoginNextOfKin()) || preferenceHelper.getLoginNextOfKin().equalsIgnoreCase("null")){
            if (preferenceHelper.getLastBookingNextKinName()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinName()) || preferenceHelper.getLastBookingNextKinName().equalsIgnoreCase("null")) {
            } else {
                String loginNextKinStr = preferenceHelper.getLastBookingNextKinName();
                etNextKinName.setText(loginNextKinStr);
            }
        } else {
            String loginNextKinStr = preferenceHelper.getLoginNextOfKin();
            etNextKinName.setText(loginNextKinStr);
        }

        // The next-of-kin number uses the same two-step fallback as the name above.
        if(preferenceHelper.getLoginNextOfKinMobile()==null || TextUtils.isEmpty(preferenceHelper.getLoginNextOfKinMobile()) || preferenceHelper.getLoginNextOfKinMobile().equalsIgnoreCase("null")){
            if (preferenceHelper.getLastBookingNextKinNumber()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinNumber()) || preferenceHelper.getLastBookingNextKinNumber().equalsIgnoreCase("null")) {
            } else {
                String loginNextKinStrMobile = preferenceHelper.getLastBookingNextKinNumber();
                etNextKinNumber.setText(loginNextKinStrMobile);
            }
        } else {
            String loginNextKinStrMobile = preferenceHelper.getLoginNextOfKinMobile();
            etNextKinNumber.setText(loginNextKinStrMobile);
        }

    }

    /**
     * Used when no login mobile is stored. It fills every field it can from the last booking,
     * skipping values that are missing, empty or "null", as useLoginDetails does.
     */
    private void useStoredBookingDetails() {
        gender_checkbox_male = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_male);
        gender_checkbox_female = (MaterialDesignIconsTextView) findViewById(R.id.gender_checkbox_female);

        if(preferenceHelper.getLastBookingMainBookerName()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingMainBookerName()) || preferenceHelper.getLastBookingMainBookerName().equalsIgnoreCase("null")){
        } else {
            String loginNameStr = preferenceHelper.getLastBookingMainBookerName();
                etFullName.setText(loginNameStr);
        }

        if(preferenceHelper.getLastBookingMainBookerGender()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingMainBookerGender()) || preferenceHelper.getLastBookingMainBookerGender().equalsIgnoreCase("null")){
        } else {
            String loginGender = preferenceHelper.getLastBookingMainBookerGender();
            // Same mapping as the login profile: "0" is male, "1" is female, and any other value
            // leaves gender unset.
            if (loginGender.equalsIgnoreCase("0")) {
                gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                gender_ = "male";
            } else if (loginGender.equalsIgnoreCase("1")) {
                gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                gender_ = "female";
            }
        }

        if(preferenceHelper.getLastBookingNumber()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingNumber()) || preferenceHelper.getLastBookingNumber().equalsIgnoreCase("null")){
        } else {
            String loginMobileStr = preferenceHelper.getLastBookingNumber();
            etNumber.setText(loginMobileStr);
        }

        if(preferenceHelper.getLastBookingEmail()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingEmail()) || preferenceHelper.getLastBookingEmail().equalsIgnoreCase("null")){
        } else {
            String loginEmailStr = preferenceHelper.getLastBookingEmail();
            etEmail.setText(loginEmailStr);
        }

        if(preferenceHelper.getLastBookingNextKinName()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinName()) || preferenceHelper.getLastBookingNextKinName().equalsIgnoreCase("null")){
        } else {
            String loginNextKinStr = preferenceHelper.getLastBookingNextKinName();
            etNextKinName.setText(loginNextKinStr);
        }

        if(preferenceHelper.getLastBookingNextKinNumber()==null || TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinNumber()) || preferenceHelper.getLastBookingNextKinNumber().equalsIgnoreCase("null")){
        } else {
            String loginNextKinStrMobile = preferenceHelper.getLastBookingNextKinNumber();
            etNextKinNumber.setText(loginNextKinStrMobile);
        }

    }

}
