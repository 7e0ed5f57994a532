/*
 * Shows a date picker for a trip's outbound and return dates, then writes the picked date to
 * on-screen text views, to preference storage and, in one case, to a caller's map. A caller wires
 * an activity, text views and an optional map or trip model through chainable setters. It then
 * calls prepareDate or prepareDateReturnTrip, which work out the lowest and highest selectable
 * days from booking-limit settings and show the dialog with this object as its listener. onDateSet
 * gets the result and routes it by the calendar flag each prepare method passed: 0 for the start
 * date, 1 for the return date. prepareDefaultDates fills in tomorrow and the day after, and
 * validateReturnTripDate compares the two stored API dates. preferenceHelper is set only by the
 * one-argument constructor or activity(), so one of them must run before any method that uses it.
 */
package com.cyrorio.corporate.methodLoaders.dateTimeLoaders;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Each dialog it shows calls back onDateSet on this same instance, so the date strings set there
 * stay in these fields between calls.
 */
public class DateTimeLoaders implements DatePickerDialog.OnDateSetListener{

    private static final String TAG = "DateTimeLoaders";
    private TextView tvDateNumber;
    private TextView tvDateMonthDay;
    private TextView tvDateNumberReturnTrip;
    private TextView tvDateMonthDayReturnTrip;
    private AppCompatActivity appCompatActivity;
    private PreferenceHelper preferenceHelper;
    /**
     * The plain fields hold a display form such as "5 MAR"; the _api fields hold year, month and
     * day joined by dashes, parsed later as yyyy-MM-dd.
     */
    private String travel_date;
    private String travel_date_api;
    private String travel_return_date_api;
    private String travel_return_date;
    /**
     * Written only by onDateSet's last branch; nullifyObjects clears it and drops the reference.
     */
    private HashMap<String, String> stringHashMap;
    private MobilityTripModel mobilityTripModel;

    /**
     * Leaves preferenceHelper null; call activity() before any prepare method, onDateSet or
     * validateReturnTripDate.
     */
    public DateTimeLoaders() {
    }

    public DateTimeLoaders(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
    }

    public DateTimeLoaders activity(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        return this;
    }

    public DateTimeLoaders tvDateNumber(TextView tvDateNumber) {
        this.tvDateNumber = tvDateNumber;
        return this;
    }

    /**
     * Also seeds the four date strings, so onDateSet's map branch can copy an existing outbound
     * date without a start pick on this instance.
     */
    public DateTimeLoaders tvDateNumber(TextView tvDateNumber, String travel_date, String travel_date_api, String travel_return_date_api, String travel_return_date) {
        this.tvDateNumber = tvDateNumber;
        this.travel_date = travel_date;
        this.travel_date_api = travel_date_api;
        this.travel_return_date = travel_return_date;
        this.travel_return_date_api = travel_return_date_api;
        return this;
    }

    public DateTimeLoaders tvDateMonthDay(TextView tvDateMonthDay) {
        this.tvDateMonthDay = tvDateMonthDay;
        return this;
    }

    /**
     * The map belongs to the caller; onDateSet's last branch writes four keys into it.
     */
    public DateTimeLoaders tvDateMonthDay(TextView tvDateMonthDay, HashMap<String, String> stringHashMap) {
        this.tvDateMonthDay = tvDateMonthDay;
        this.stringHashMap = stringHashMap;
        return this;
    }

    public DateTimeLoaders tvDateNumberReturnTrip(TextView tvDateNumberReturnTrip) {
        this.tvDateNumberReturnTrip = tvDateNumberReturnTrip;
        return this;
    }

    public DateTimeLoaders tvDateMonthDayReturnTrip(TextView tvDateMonthDayReturnTrip) {
        this.tvDateMonthDayReturnTrip = tvDateMonthDayReturnTrip;
        return this;
    }

    /**Used for selecting return trip date*/
    public void prepareDateReturnTrip(android.app.Activity activity){

        Calendar calendar = Calendar.getInstance();

        // The dialog opens with the day after tomorrow selected.
        calendar.add(Calendar.DAY_OF_YEAR, 2);

        GregorianCalendar calendarMinDate = new GregorianCalendar();
        // Today and tomorrow cannot be picked as a return date.
        calendarMinDate.add(Calendar.DATE, 2);

        // Starts at now; one of the branches below adds the day limit.
        GregorianCalendar calendarMaxDate = new GregorianCalendar();

        // The return-only limit applies only when its flag is "yes" and its value is neither empty
        // nor the literal text "null"; otherwise the general booking limit is tried.
        if(preferenceHelper.getAppSettingsUseReturnMaxBookingDate() != null &&
                !TextUtils.isEmpty(preferenceHelper.getAppSettingsUseReturnMaxBookingDate()) &&
                preferenceHelper.getAppSettingsUseReturnMaxBookingDate().equalsIgnoreCase("yes") &&
                preferenceHelper.getAppSettingsReturnMaxBookingDate() != null &&
                !TextUtils.isEmpty(preferenceHelper.getAppSettingsReturnMaxBookingDate()) &&
                !preferenceHelper.getAppSettingsReturnMaxBookingDate().equalsIgnoreCase("null")
        ){
            //the aims are limiting the number of your booking
            // up to a certain number of days and ofcourse the return_date
            // won't be less than +2 day from today
            try{
                // Example: a setting of "30" allows return dates up to 30 days from today.
                calendarMaxDate.add(Calendar.DATE, Integer.parseInt(preferenceHelper.getAppSettingsReturnMaxBookingDate()));
            }catch (NumberFormatException ex){
                ex.printStackTrace();
                // A non-numeric setting falls back to a seven-day window.
                calendarMaxDate.add(Calendar.DATE, 7);
            }
        }else if(preferenceHelper.getAppSettingsMaxBookingDate() != null &&
                !TextUtils.isEmpty(preferenceHelper.getAppSettingsMaxBookingDate()) &&
                !preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null")){
            // The general booking limit is used when the return-specific one is off or blank.
            try{
                calendarMaxDate.add(Calendar.DATE, Integer.parseInt(preferenceHelper.getAppSettingsMaxBookingDate()));
            }catch (NumberFormatException ex){
                ex.printStackTrace();
                calendarMaxDate.add(Calendar.DATE, 7);
            }
        }else {
            // With no usable setting the window ends seven days from today.
            calendarMaxDate.add(Calendar.DATE, 7);
        }

        // The final 1 tags this dialog as the return calendar, which sends its result to
        // onDateSet's second branch.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 1);
        datePickerDialog.setMinDate(calendarMinDate);
        datePickerDialog.setMaxDate(calendarMaxDate);
        // Uses the activity argument, not the stored appCompatActivity.
        datePickerDialog.show(activity.getFragmentManager(), "Datepickerdialog");

    }


    /**Activated for selecting start date*/
    public void prepareDate(boolean isStartDate, String autoStartDate, android.app.Activity activity){
        Calendar calendar;

        calendar = Calendar.getInstance();

        // Only the start-date path anchors on autoStartDate; otherwise the calendar stays at now.
        if(isStartDate) {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            try{
                // autoStartDate must match yyyy-MM-dd; any failure, including a null string, is
                // only printed and the calendar keeps the current date.
                date = dateFormat.parse(autoStartDate);
                calendar.setTime(date);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Calendar.MONTH is zero-based, matching GregorianCalendar's month argument below.
        int mon = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int yr = calendar.get(Calendar.YEAR);

        AppLog.Log(TAG, "Start Date Year: "+yr+" Start Date Month: "+mon+" Start Date Day: "+day);

        calendar.add(Calendar.DAY_OF_YEAR, 0);

        // Built from year, month and day only, so the lowest selectable day is the anchor day
        // itself.
        GregorianCalendar calendarMinDate = new GregorianCalendar(yr, mon, day);
        if(isStartDate){
            calendarMinDate.add(Calendar.DATE, 0);
        }else {
            calendarMinDate.add(Calendar.DATE, 0);
        }


        // Anchored on the same day as the minimum, so a later autoStartDate moves the whole window
        // forward with it.
        GregorianCalendar calendarMaxDate = new GregorianCalendar(yr, mon, day);
        if(preferenceHelper.getAppSettingsMaxBookingDate() != null &&
                !TextUtils.isEmpty(preferenceHelper.getAppSettingsMaxBookingDate()) &&
                !preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null")){
            try{
                // Example: an anchor on day 10 with a setting of "30" lets the user pick up to 30
                // days after that anchor.
                calendarMaxDate.add(Calendar.DATE, Integer.parseInt(preferenceHelper.getAppSettingsMaxBookingDate()));
            }catch (NumberFormatException ex){
                ex.printStackTrace();
                calendarMaxDate.add(Calendar.DATE, 7);
            }
        }else {
            calendarMaxDate.add(Calendar.DATE, 7);
        }

        // The final 0 tags this dialog as the start calendar for onDateSet.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0);
        datePickerDialog.setMinDate(calendarMinDate);
        datePickerDialog.setMaxDate(calendarMaxDate);
        datePickerDialog.show(activity.getFragmentManager(), "Datepickerdialog");


    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd, int whichCalendar) {
        // Shifted to 1-based for theMonth and stringifyDate; the stored month subtracts 1 again to
        // stay zero-based, as Calendar.MONTH is.
        monthOfYear = monthOfYear + 1;
        String what_calendar = whichCalendar+"";
        Log.e(TAG, "SELECTED CALENDAR: "+whichCalendar);
        // Comparing the text form against "0" is the same as whichCalendar == 0.
        if(what_calendar.equalsIgnoreCase("0")) {
            // Example: 5 March gives monthOfYear 2, shifted to 3, so this becomes "5 MAR".
            travel_date = dayOfMonth + " " + theMonth(monthOfYear);
            travel_date_api = year + "-" + UtilityLoaders.stringifyDate(monthOfYear) + "-" + UtilityLoaders.stringifyDate(dayOfMonth);
            // tvDateNumber and tvDateMonthDay must have been set, or this throws.
            tvDateNumber.setText(dayOfMonth + "");
            tvDateMonthDay.setText(theMonth(monthOfYear) + " " + year);
            preferenceHelper.putLastBookingDateYear(year);
            preferenceHelper.putLastBookingDateMonth(monthOfYear - 1);
            preferenceHelper.putLastBookingDateDay(dayOfMonth);
            // Stored so validateReturnTripDate can later read the outbound date.
            preferenceHelper.putTravel_Date(travel_date);
            preferenceHelper.putTravel_Date_API(travel_date_api);

            System.out.println(TAG+" TRAVEL DATE: "+travel_date+" TRAVEL DATE API: "+travel_date_api);
        }else {
            // 1 is the flag prepareDateReturnTrip passes.
            if(whichCalendar == 1){
                travel_return_date = dayOfMonth + " " + theMonth(monthOfYear);
                travel_return_date_api = year + "-" + UtilityLoaders.stringifyDate(monthOfYear) + "-" + UtilityLoaders.stringifyDate(dayOfMonth);
                tvDateNumberReturnTrip.setText(dayOfMonth + "");
                tvDateMonthDayReturnTrip.setText(theMonth(monthOfYear) + " " + year);
                // validateReturnTripDate reads this value back.
                preferenceHelper.putTravel_Return_Date_API(travel_return_date_api);
                Log.e(TAG, "travel_return_date_api RETURN: "+travel_return_date_api+" && "+travel_return_date+" && "+preferenceHelper.getTravel_Return_Date_API());
                preferenceHelper.putTravel_Return_Date(travel_return_date);
            }else {
                // Any flag other than 0 or 1 lands here and also copies all four strings into the
                // map.
                travel_return_date = dayOfMonth + " " + theMonth(monthOfYear);
                travel_return_date_api = year + "-" + UtilityLoaders.stringifyDate(monthOfYear) + "-" + UtilityLoaders.stringifyDate(dayOfMonth);
                tvDateNumberReturnTrip.setText(dayOfMonth + "");
                tvDateMonthDayReturnTrip.setText(theMonth(monthOfYear) + " " + year);
                // The map must be non-null; after nullifyObjects this throws. travel_date fields
                // stay null unless seeded by the overload, prepareDefaultDates or a start pick.
                stringHashMap.put("travel_date", travel_date);
                stringHashMap.put("travel_date_api", travel_date_api);
                stringHashMap.put("travel_return_date", travel_return_date);
                stringHashMap.put("travel_return_date_api", travel_return_date_api);
                preferenceHelper.putTravel_Return_Date(travel_return_date);
                preferenceHelper.putTravel_Return_Date_API(travel_return_date_api);
            }
        }
    }

    /**
     * method to return the names of months
     * @param monthOfYear zero-based number of month
     * @return the name of a month
     */
    public static String theMonths(int monthOfYear){
        String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return months[monthOfYear];
    }

    /**
     * One-based lookup: 1 gives JAN and 12 gives DEC; 0 throws.
     */
    public static String theMonth(int monthOfYear){
        String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return months[monthOfYear - 1];
    }

    public DateTimeLoaders mobilityTripModel(MobilityTripModel mobilityTripModel) {
        this.mobilityTripModel = mobilityTripModel;
        return this;
    }

    /**
     * Needs all four text views and preferenceHelper set before it is called.
     */
    public void prepareDefaultDates(){

        /**for start date*/
        Calendar calendar = Calendar.getInstance();
        // The default start date is tomorrow.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tvDateNumber.setText("" + day);
        travel_date = day + " " +theMonth(month);
        tvDateMonthDay.setText(theMonth(month)+" "+year);
        travel_date_api = year+"-"+ UtilityLoaders.stringifyDate(month)+"-"+UtilityLoaders.stringifyDate(day);
        preferenceHelper.putLastBookingDateYear(year);
        // Saved zero-based, the same convention onDateSet uses.
        preferenceHelper.putLastBookingDateMonth(month - 1);
        preferenceHelper.putLastBookingDateDay(day);

        /**for return trip*/
        Calendar calendarReturn = Calendar.getInstance();
        // The return date sits one day after the default start, so validateReturnTripDate accepts
        // the defaults.
        calendarReturn.add(Calendar.DAY_OF_YEAR, 2);//adding two days for return date
        int yearReturn = calendarReturn.get(Calendar.YEAR);
        int monthReturn = (calendarReturn.get(Calendar.MONTH)) + 1;
        int dayReturn = calendarReturn.get(Calendar.DAY_OF_MONTH);
        tvDateNumberReturnTrip.setText("" + dayReturn);
        travel_return_date = dayReturn + " " +theMonth(monthReturn);
        tvDateMonthDayReturnTrip.setText(theMonth(monthReturn)+" "+yearReturn);
        travel_return_date_api = yearReturn+"-"+UtilityLoaders.stringifyDate(monthReturn)+"-"+UtilityLoaders.stringifyDate(dayReturn);
        System.out.println(TAG+" travel_return_date_api: "+travel_return_date_api+" travel_date_api: "+travel_date_api);
        // Both pairs are persisted here so validateReturnTripDate sees the defaults without any
        // dialog pick.
        preferenceHelper.putTravel_Date(travel_date);
        preferenceHelper.putTravel_Date_API(travel_date_api);
        preferenceHelper.putTravel_Return_Date(travel_return_date);
        preferenceHelper.putTravel_Return_Date_API(travel_return_date_api);

        // The trip model is optional; when set it gets both API dates.
        if(mobilityTripModel != null) {
            mobilityTripModel.setDepartureDate(travel_date_api);
            mobilityTripModel.setReturnDate(travel_return_date_api);
        }

    }

    /**
     * Returns null when the stored return date falls strictly after the stored travel date,
     * otherwise an error message.
     */
    public String validateReturnTripDate(){
        String errorMessage = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date_one = new Date();
        Date date_two = new Date();
        try{
            // Both stored values must be non-null; a malformed string is caught below and yields
            // the second message.
            date_one = dateFormat.parse(preferenceHelper.getTravel_Date_API());

            date_two = dateFormat.parse(preferenceHelper.getTravel_Return_Date_API());

            // the return date must be strictly after the travel date
            if( date_two.compareTo(date_one) <= 0 ) {
                System.out.println("Date1 is before Date2");
                // A return on the same day as the outbound date compares as 0 and is rejected too.
                errorMessage = "Please select a valid Return Date";
            } else {
                errorMessage = null;
            }

        }catch (ParseException ex){
            ex.printStackTrace();
            errorMessage = "Please select a valid Returned date";
        }

        return errorMessage;
    }

    /**
     * Clears the caller's own map, since the reference is shared, then drops it; throws if no map
     * was ever given.
     */
    public void nullifyObjects() {
        this.stringHashMap.clear();
        this.stringHashMap = null;
    }
}
