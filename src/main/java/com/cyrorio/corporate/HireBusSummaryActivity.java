/*
 * Shows a bus hire summary: route, date, distance, trip type and total read from PreferenceHelper,
 * plus per-vehicle price rows loaded from DatabaseHandler. onCreate wires the views and starts
 * GetRequestedForums, which reads the breakdown off the UI thread; its onPostExecute then calls
 * setData, which fills the texts and, when rows exist, binds them to a RecyclerView through
 * HireBusSummaryAdapter. The Continue button copies the static obj_api to
 * SelectPaymentOptionHireActivity and forwards the parcelable trip model from the launching
 * intent. formatNumbers adds grouping separators to price strings, and theMonth turns a 1-based
 * month into a three-letter abbreviation.
 */
package com.cyrorio.corporate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrorio.corporate.adapter.HireBusSummaryAdapter;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.tripModel.hireTripModel.MobilityHireTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.DatabaseHandler;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HireBusSummaryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    Context activity;
    private PreferenceHelper preferenceHelper;
    private DatabaseHandler dbhelper;
    private RequestQueue requestQueue;
    /**
     * Static and not assigned in this class; whatever it holds when Continue is tapped is handed
     * to SelectPaymentOptionHireActivity.
     */
    public static JSONObject obj_api;
    public static String jsonResponse;
    private ArrayList<HashMap<String, String>> checkBreakdownExist;
    /**
     * Null until GetRequestedForums finishes; filled on the background thread and read by setData
     * and ListAdapter on the UI thread.
     */
    private ArrayList<HashMap<String, String>> checkBreakdownSelected;
    AVLoadingIndicatorView avloadingIndicatorView;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private ListAdapter adapter;
    private RecyclerView recyclerView;
    private RobotoTextView total_selected_price_tv;
    private HireBusSummaryAdapter mAdapter;
    private RobotoTextView tv_total_price;
    private RobotoTextView tv_hire_type;
    private AppCompatButton button_search;
    private TextView tvDateMonthDay;
    private RobotoTextView tvDateNumber;
    private TextView tvFrom;
    private TextView tvTo;
    private AppCompatButton btnContinue;
    private String gender_ = "";
    private LinearLayout ll_total;
    private String travel_date = "";
    private String travel_date_api = "";
    private RobotoTextView tv_out_of_state;
    private RobotoTextView tv_within_state;
    private RobotoTextView tvDistanceNumber, tvDistanceUnit;
    private int quatity_count_all = 1;
    private Double total_selected_price = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hire_bus_summary);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.hire_a_bus_summary);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created per activity and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);

        activity = HireBusSummaryActivity.this;
        dbhelper = new DatabaseHandler(this);
        preferenceHelper = PreferenceHelper.getInstance(activity);

        avloadingIndicatorView =  findViewById(R.id.avloadingIndicatorView);

        tvFrom = findViewById(R.id.tvFrom);
        tvTo = findViewById(R.id.tvTo);
        tvDateMonthDay = findViewById(R.id.tvDateMonthDay);
        tvDateNumber = findViewById(R.id.tvDateNumber);
        tv_hire_type = findViewById(R.id.tv_hire_type);
        tv_total_price = findViewById(R.id.tv_total_price);
        tvDistanceNumber = findViewById(R.id.tvDistanceNumber);
        tvDistanceUnit = findViewById(R.id.tvDistanceUnit);
        recyclerView = findViewById(R.id.recycler_view);

        ll_total =  findViewById(R.id.ll_total);
        total_selected_price_tv = findViewById(R.id.total_selected_price_tv);
        btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(view->{
            SelectPaymentOptionHireActivity.obj_api = obj_api;
            Intent i = new Intent(activity, SelectPaymentOptionHireActivity.class);
            // Requires the launching intent to carry extras with a "mobilityHireTripModel"
            // parcelable; with no extras at all getExtras() returns null and this line throws.
            MobilityHireTripModel mobilityHireTripModel = (MobilityHireTripModel) getIntent().getExtras().getParcelable("mobilityHireTripModel");
            Bundle bundle = new Bundle();
            bundle.putSerializable("mobilityHireTripModel", mobilityHireTripModel);
            // Both puts use the same key, and a Bundle keeps one value per key, so the parcelable
            // put replaces the serializable one.
            bundle.putParcelable("mobilityHireTripModel", mobilityHireTripModel);
            i.putExtras(bundle);
           startActivity(i);
        });

        // setData is not called here; it runs only after the database read in the task completes.
        new GetRequestedForums("").execute();
    }

    private void setData() {
        tvDistanceNumber.setText("" + preferenceHelper.getHire_Distance_Km());
        String hire_Trip_Type = "" + preferenceHelper.getHire_Trip_Type();
        // Concatenating with "" turns a null preference into the text "null", which the third test
        // catches; the type label is then hidden.
        if (hire_Trip_Type == null || TextUtils.isEmpty(hire_Trip_Type) || hire_Trip_Type.equalsIgnoreCase("null")){
            tv_hire_type.setVisibility(View.GONE);
        }else{
            // "0" shows "One-way"; any other non-empty value shows "Roundtrip".
            if (hire_Trip_Type.equalsIgnoreCase("0")){
                tv_hire_type.setText("One-way");
            }else{
                tv_hire_type.setText("Roundtrip");
            }
        }
        tvFrom.setText("" + preferenceHelper.getHire_Pick_Up_Address_Name());
        tvTo.setText("" + preferenceHelper.getHire_Destination_Address_Name());
        // The total is the payment unit followed by the grouped amount; "15000" becomes "15,000"
        // where the default locale groups with commas.
        tv_total_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), formatNumbers(preferenceHelper.getLastHireCostPaystack())));
        tvDateNumber.setText("" + preferenceHelper.getLastBookingDateDay());
        // The stored month is 0-based, so 1 is added before theMonth; a stored 0 shows "JAN".
        tvDateMonthDay.setText(theMonth(preferenceHelper.getLastBookingDateMonth()+1)+" "+preferenceHelper.getLastBookingDateYear());

        // With an empty or null breakdown the RecyclerView is left without a layout manager or
        // adapter and shows nothing.
        if (checkBreakdownSelected != null && checkBreakdownSelected.size() > 0){
            mAdapter = new HireBusSummaryAdapter(checkBreakdownSelected, activity);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Returns true when travel_date is non-empty; otherwise shows a long toast and returns false.
     */
    protected boolean isValidate() {
        String error_meg = null;
        if (TextUtils.isEmpty(travel_date)) {
            error_meg = "Please select Travel Date";
        }
        if (error_meg == null) {
            return true;
        }
        Toast.makeText(activity, error_meg, Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts exactly like the system back action.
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

    @SuppressLint("StaticFieldLeak")
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {

        private String student_id;
        private String course_id;

        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Runs on the background thread; a thrown exception makes the task return null, so
                // onPostExecute skips setData and the screen keeps its layout defaults.
                checkBreakdownSelected = dbhelper.getBreakdown();
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A non-null result means the read succeeded; exceptions from logging or setData are
            // caught and printed.
            if (s != null) {
                try {
                    AppLog.Log("TAG", "All Breakdow Count BK " + checkBreakdownSelected.size());
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes months 1 to 12; 0 or 13 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month){
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL",
                "AUG", "SEP", "OCT", "NOV", "DEC"
        };
        return monthNames[month-1];
    }
    // inserts grouping separators into every run of digits not after a decimal point
    public String formatNumbers(String priceAmount){
        // Each run of digits not after a decimal point is formatted on its own, so "1500.50" becomes "1,500.50" where the
        // default locale groups with commas. Leading zeros of a run are dropped, so "007" becomes
        // "7", and very long runs pass through a double.
        Pattern COMPILE = Pattern.compile("(?<![.\\d])\\d+");
        // A null priceAmount throws here, since the matcher needs a string.
        Matcher matcher = COMPILE.matcher(priceAmount);
        // Uses the default locale, so the separator character depends on the device settings.
        NumberFormat instance = NumberFormat.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()){
            // The lookbehind also rejects a start right after a digit, so each run is matched once
            // from its first digit; "12.345" formats only "12" and leaves "345" as is.
            matcher.appendReplacement(stringBuffer, instance.format(Double.parseDouble(matcher.group())));
        }
        // Copies whatever follows the last match, such as a currency sign or decimal tail,
        // unchanged.
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second, int millisecond) {

    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers before the activity goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * BaseAdapter over checkBreakdownSelected; setData binds HireBusSummaryAdapter to the
     * RecyclerView, not this class.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Throws when checkBreakdownSelected is still null, before the task has finished.
            return checkBreakdownSelected.size();
        }

        @Override
        public Object getItem(int position) {
            return checkBreakdownSelected.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflates a fresh row on every call and does not reuse convertView.
            convertView = inflater.inflate(R.layout.single_view_summary_hire_new, parent, false);
            RobotoTextView bus_name = (RobotoTextView) convertView.findViewById(R.id.bus_name);
            RobotoTextView bus_price = (RobotoTextView) convertView.findViewById(R.id.bus_price);
            RobotoTextView bus_quantity = (RobotoTextView) convertView.findViewById(R.id.bus_quantity);
            RobotoTextView bus_base_price = (RobotoTextView) convertView.findViewById(R.id.bus_base_price);
            RobotoTextView bus_return_price = (RobotoTextView) convertView.findViewById(R.id.bus_return_price);
            RobotoTextView bus_sleepover_price = (RobotoTextView) convertView.findViewById(R.id.bus_sleepover_price);
            LinearLayout bus_return_ll = (LinearLayout) convertView.findViewById(R.id.bus_return_ll);
            LinearLayout bus_sleepover_ll = (LinearLayout) convertView.findViewById(R.id.bus_sleepover_ll);
            ImageView bus_image = (ImageView) convertView.findViewById(R.id.bus_image);
            // Each row map must contain subcategoryQuantity, subcategoryPriceTotal,
            // subcategorySleepOver, subcategoryPrice, subcategoryQuantityPrice and
            // subcategoryName; a missing key yields null and trim() throws.
            bus_quantity.setText("Quantity: " + checkBreakdownSelected.get(position).get("subcategoryQuantity").trim());
            bus_price.setText(String.format("Total: %s %s", preferenceHelper.getPaymentUnit(), formatNumbers(checkBreakdownSelected.get(position).get("subcategoryPriceTotal").trim())));
            bus_sleepover_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), formatNumbers(checkBreakdownSelected.get(position).get("subcategorySleepOver").trim())));
            bus_base_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), formatNumbers(checkBreakdownSelected.get(position).get("subcategoryPrice").trim())));
            bus_return_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), formatNumbers(checkBreakdownSelected.get(position).get("subcategoryQuantityPrice").trim())));

            String hire_Trip_Type = ""+preferenceHelper.getHire_Trip_Type() ;
            // Trip type "0" hides both the return and sleepover rows; any other value shows the
            // return row and shows the sleepover row only when the sleepover preference is true.
            // An empty or "null" type leaves both as the layout sets them.
            if (hire_Trip_Type != null && !TextUtils.isEmpty(hire_Trip_Type) && !hire_Trip_Type.equalsIgnoreCase("null")){
                if (hire_Trip_Type.equalsIgnoreCase("0")) {
                    bus_return_ll.setVisibility(View.GONE);
                    bus_sleepover_ll.setVisibility(View.GONE);
                }else {
                    bus_return_ll.setVisibility(View.VISIBLE);
                    if (preferenceHelper.getHire_Sleep_Over()) {
                        bus_sleepover_ll.setVisibility(View.VISIBLE);
                    }else{
                        bus_sleepover_ll.setVisibility(View.GONE);
                    }
                }
            }

            String bus_name_text = checkBreakdownSelected.get(position).get("subcategoryName").trim();
            bus_name.setText(""+bus_name_text.trim());
            // The vehicle picture is picked from the trimmed subcategory name.
            bus_image.setImageResource(UtilityLoaders.getVehicleImage(bus_name_text));
            return convertView;
        }
    }
}
