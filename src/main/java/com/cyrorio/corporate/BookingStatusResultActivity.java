/*
 * Lists the bookings held in a JSON string that the caller places in the static jsonResponse field
 * before starting this activity. onCreate picks the day or night theme before inflating, binds the
 * views, and finishes at once when no JSON was supplied. setBookings parses the "Object" array
 * into the static allBookings list, gives it to ListAdapter, and sets the header from the first
 * booking's status. ListAdapter reads allBookings directly and builds each row, formatting dates,
 * the gender icon, the travel flag and the two ends of the route.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingStatusResultActivity extends AppCompatActivity {

    Context activity;
    /**
     * It must be set before launch; when it is null, onCreate calls finish and nothing is parsed.
     */
    public static String jsonResponse;
    private Toolbar toolbar;
    public static HashMap bookingData;
    AVLoadingIndicatorView avloadingIndicatorView;
    private ListView mListView;
    public static ArrayList<HashMap<String, String>> allBeneficiaries = new ArrayList<>();
    /**
     * Shared across instances and refilled by setBookings, which clears it first; ListAdapter
     * reads it directly, so its size is the row count.
     */
    public static ArrayList<HashMap<String, String>> allBookings = new ArrayList<>();
    private TextView trip_history_status;
    private ListAdapter adapter;
    private RobotoRegularTextView tvSeatStatus, tvDepartureDate, tvBookingStatus,tvRoute,tvAmount, tvName,
            tvPhone,tvNumberTicket,tvTicketUsed,tvSex,tvRefCode,tvDateOfBooking,tvSeatNumber;
    private AppCompatButton button_back, button_check_status;
    private RelativeLayout relativeLayout_full;
    private PreferenceHelper preferenceHelper;
    private String gender_ = "";
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it; isNightMode keeps the choice for setDayNightMode.
        if(AppCompatDelegate.getDefaultNightMode()==AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode= false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_status_result_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.booking_status_result);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = BookingStatusResultActivity.this;
        avloadingIndicatorView = (AVLoadingIndicatorView)findViewById(R.id.avloadingIndicatorView);
        relativeLayout_full = findViewById(R.id.relativeLayout_full);
        mListView = findViewById(R.id.list_view);
        trip_history_status = findViewById(R.id.trip_history_status);
        // finish does not return early, so setDayNightMode below still runs on the bound views.
        if (jsonResponse != null) {
            setBookings();
        } else {
            finish();
        }

        setDayNightMode();
    }

    private void setDayNightMode() {
        // Night mode changes only the background; day mode also sets the back arrow icon and a
        // black title colour.
        if (isNightMode) {
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
        }
    }

    private void setBookings() {
        if (jsonResponse != null) {
            try {
                // Clearing first stops rows from an earlier parse appearing twice when the
                // activity is created again.
                allBookings.clear();
                JSONObject responseObj = new JSONObject(jsonResponse);
                // A missing or non-array "Object" leaves the list empty, so no adapter is set and
                // the header keeps its layout text.
                JSONArray messageArray = responseObj.optJSONArray("Object");
                if (messageArray != null) {
                    if (messageArray.length() > 0) {
                        for (int i = 0; i < messageArray.length(); i++) {
                            // getJSONObject throws if an element is not an object; the catch below
                            // then blanks the header and shows a toast.
                            JSONObject messageObj = messageArray.getJSONObject(i);
                            HashMap<String, String> bookingsMap = new HashMap<>();
                            // optString stores "" for absent keys, so the adapter's
                            // get(...).toString() calls on these keys see non-null strings.
                            bookingsMap.put("BookingType", messageObj.optString("BookingType"));
                            bookingsMap.put("BookingStatus", messageObj.optString("BookingStatus"));
                            bookingsMap.put("RouteName", messageObj.optString("RouteName"));
                            bookingsMap.put("Amount", messageObj.optString("Amount"));
                            bookingsMap.put("NoOfTicket", messageObj.optString("NoOfTicket"));
                            bookingsMap.put("DateCreated", messageObj.optString("DateCreated"));
                            bookingsMap.put("PhoneNumber", messageObj.optString("PhoneNumber"));
                            bookingsMap.put("FullName", messageObj.optString("FullName"));
                            bookingsMap.put("Gender", messageObj.optString("Gender"));
                            bookingsMap.put("SeatNumber", messageObj.optString("SeatNumber"));
                            bookingsMap.put("DepartureDate", messageObj.optString("DepartureDate"));
                            bookingsMap.put("BookingReferenceCode", messageObj.optString("BookingReferenceCode"));
                            bookingsMap.put("TravelStatus", messageObj.optString("TravelStatus"));
                            bookingsMap.put("HasReturn", messageObj.optString("HasReturn"));
                            bookingsMap.put("IsReturn", messageObj.optString("IsReturn"));
                            bookingsMap.put("DepartureTime",messageObj.optString("DepartureTime"));
                            allBookings.add(bookingsMap);
                        }
                    }
                }

                // The header reflects only the first booking: a trimmed "0" reads Pending, "1"
                // reads Approved, and anything else leaves it blank.
                if(allBookings!=null && allBookings.size() > 0){
                    adapter = new ListAdapter();
                    mListView.setAdapter(adapter);
                    if(allBookings.get(0).get("BookingStatus").trim().equalsIgnoreCase("0")){
                        trip_history_status.setText("Pending");
                    }else if(allBookings.get(0).get("BookingStatus").trim().equalsIgnoreCase("1")){
                        trip_history_status.setText("Approved");
                    } else{
                        trip_history_status.setText("");
                    }
                }
            } catch (Exception e) {
                // Any parse failure is printed, the header is cleared and a long toast reports
                // that the details could not be read.
                e.printStackTrace();
                trip_history_status.setText("");
                Toast.makeText(activity, "Unable to read booking details", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow acts like back; the item is then also passed to the
            // superclass.
            case android.R.id.home:{
                super.onBackPressed();
            }
            break;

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
     * Each run of digits is replaced with its default-locale number format, so "12345 seats"
     * becomes "12,345 seats" where the locale groups with commas; text between runs is kept by
     * appendTail.
     */
    public String formatNumbers(String inputString){
        String RegEx = "\\d+";
        Pattern pattern = Pattern.compile(RegEx);
        Matcher matcher = pattern.matcher(inputString);
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        while (matcher.find())
        {
            matcher.appendReplacement(sb, formatter.format(Double.parseDouble(matcher.group())));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Converts a Calendar.MONTH index to a name: 0 is JAN and 11 is DEC; an index outside that
     * range throws.
     */
    public static String theMonth(int month) {
        String[] monthNames = { "JAN", "FEB", "MAR", "APR", "MAY",
                "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
        return monthNames[month];
    }

    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count follows the static list at call time.
            return allBookings.size();
        }

        @Override
        public Object getItem(int position) {
            return allBookings.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change if the list is reordered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View myView = getLayoutInflater().inflate(R.layout.single_view_booking_status, parent, false);
            TextView trip_hist_fold_ref_code = (TextView) myView.findViewById(R.id.trip_history_folded_refCode);
            TextView trip_hist_fold_seat = (TextView) myView.findViewById(R.id.trip_history_folded_seat);
            TextView trip_hist_fold_price = (TextView) myView.findViewById(R.id.trip_history_folded_price);
            TextView trip_hist_fold_phone = (TextView) myView.findViewById(R.id.tv_trip_history_fold_phone);
            TextView content_name = (TextView) myView.findViewById(R.id.content_name_view);
            TextView content_from_address = (TextView) myView.findViewById(R.id.content_from_address_1);
            TextView content_to_address = (TextView) myView.findViewById(R.id.content_to_address_1);
            TextView content_booking_date = (TextView) myView.findViewById(R.id.content_booking_date);
            TextView trip_hist_fold_used = (TextView) myView.findViewById(R.id.trip_history_folded_used);
            TextView content_departure_date = (TextView) myView.findViewById(R.id.content_departure_date);
            TextView content_departure_time = (TextView) myView.findViewById(R.id.content_departure_time);
            ImageView content_avatar = (ImageView) myView.findViewById(R.id.content_avatar);

            // The departure and creation dates use the fragment's layout: parsed with the same
            // pattern and shown as day-MON-year, or as raw text if parsing fails.
            String departure_date = allBookings.get(position).get("DepartureDate").toString().trim();
            AppLog.Log("TAG","departure Date: "+departure_date);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = new Date();
            Date dateObj = new Date();
            try {
                dateObj = formatter.parse(departure_date);
                Calendar ca = Calendar.getInstance();
                ca.setTime(dateObj);
                int month = ca.get(Calendar.MONTH);
                int day = ca.get(Calendar.DAY_OF_MONTH);
                int year = ca.get(Calendar.YEAR);
                content_departure_date.setText(day + "-" + theMonth(month)+"-"+ year);
            }catch (ParseException e) {
                e.printStackTrace();
                content_departure_date.setText(""+allBookings.get(position).get("DepartureDate").toString().trim());
            }

            String date_created = allBookings.get(position).get("DateCreated").toString().trim();
            try {
                Date dateTwo = formatter.parse(date_created);
                Calendar ca = Calendar.getInstance();
                ca.setTime(dateTwo);
                int month = ca.get(Calendar.MONTH);
                int day = ca.get(Calendar.DAY_OF_MONTH);
                int year = ca.get(Calendar.YEAR);
                content_booking_date.setText(day + "-" + theMonth(month)+"-"+ year);
            }catch (ParseException e) {
                e.printStackTrace();
                content_booking_date.setText(""+allBookings.get(position).get("DateCreated").toString().trim());
            }

            trip_hist_fold_ref_code.setText(allBookings.get(position).get("BookingReferenceCode").toString());
            content_name.setText(allBookings.get(position).get("FullName").toString());
            trip_hist_fold_phone.setText(allBookings.get(position).get("PhoneNumber").toString());
            trip_hist_fold_seat.setText(""+allBookings.get(position).get("SeatNumber").toString());
            // Departure time is shown exactly as received, with no formatting.
            content_departure_time.setText(""+allBookings.get(position).get("DepartureTime").toString());
            // "0" selects the male icon; any other value, including empty, selects the female one.
            if (allBookings.get(position).get("Gender").toString().equalsIgnoreCase("0")) {
                content_avatar.setImageResource(R.mipmap.male_icon);
            } else {
                content_avatar.setImageResource(R.mipmap.female_icon);
            }

            // Here only "1" shows Yes, so an empty or unknown travel status shows No.
            if (allBookings.get(position).get("TravelStatus").toString().equalsIgnoreCase("1")) {
                trip_hist_fold_used.setText("Yes");
            } else {
                trip_hist_fold_used.setText("No");
            }

            // Route names look like "From => To": split around the separator
            String route = allBookings.get(position).get("RouteName").trim();
            String arr[] = new String[2];
            arr[0] = "";
            arr[1] = "";
            // The separator is taken as '=' followed by two more characters. For "X => Y", '=' is
            // at index 2, so the start is "X " trimmed to "X" and the end is substring(5), which
            // is "Y". The route needs at least two characters after '='.
            int strlength = route.indexOf("=");
            if (strlength != -1) {
                arr[0] = route.substring(0, strlength);
                arr[1] = route.substring(strlength+3);
                content_from_address.setText("" + arr[0].trim());
                content_to_address.setText("" + arr[1].trim());
            } else {
                // Without '=' the whole route is shown as the start, and the end view is hidden
                // with INVISIBLE, so it still takes its layout space.
                arr[0] = route;
                content_from_address.setText("" + arr[0].trim());
                content_to_address.setVisibility(View.INVISIBLE);
            }
            return myView;
        }
    }
}
