/*
 * Drives a hire-a-bus booking form by opening Google Places autocomplete (restricted to Nigeria
 * and Ghana) for pick-up and drop-off, showing date and time pickers, and copying the chosen
 * values into the MobilityHireTripModel, PreferenceHelper and the form's view binding. A nested
 * Builder gathers the activity, binding, trip model and hosting fragment, and the methods reach
 * all of them through the single builder field, so these must be supplied before the loader is
 * used. Autocomplete results come back to the fragment's activity-result handling, which has to
 * pass the Intent to setDeparturePointInfo or setDestinationPointInfo according to the request
 * code. The pick-up name saved in preferences gates the destination search, and the service type
 * "0" or "1" separates one-way from return trips.
 */
package com.cyrorio.corporate.methodLoaders.hireServiceLoaders.hireMobilityLoader;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilityHireABusRequestBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.models.tripModel.hireTripModel.MobilityHireTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.cyrorio.corporate.utils.materialpicker.time.RadialPickerLayout;
import com.cyrorio.corporate.utils.materialpicker.time.TimePickerDialog;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Acts as the listener for its own pickers, so every time picker opened here reports to onTimeSet
 * and the date picker reports to onDateSet below.
 */
public class HireMobilityLoader implements
        TimePickerDialog.OnTimeSetListener,
        com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog.OnDateSetListener {
    private static final String TAG = HireMobilityLoader.class.getSimpleName();

    /**
     * Nothing here null-checks the builder's contents, so a loader built without withHireBinding,
     * withMobilityHireTripModel or withFragment throws on the first method that touches the
     * missing part.
     */
    private Builder builder;

    public HireMobilityLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request code is MOBILITY_HIRE_DEPARTURE_POINT_REQUEST, so the fragment handles this
     * result as a departure pick. Unlike openAutoCompleteIntentBuilder, this does not initialise
     * Places and relies on the Builder constructor having done it.
     */
    private void openAutoCompleteFragment() {
        List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fieldList
        ).setCountries(Arrays.asList("NG", "GH"))
                .build(builder.appCompatActivity);

        builder.baseFragment.startActivityForResult(intent, Builder.MOBILITY_HIRE_DEPARTURE_POINT_REQUEST);
    }

    /**
     * Initialises Places lazily because the SDK must be set up before Autocomplete can run; the
     * Builder constructor has usually done it already, so this acts as a guard. The requested ID,
     * name, address and coordinate fields are the ones the set...Info methods read back.
     */
    private void openAutoCompleteIntentBuilder(int requestCode) {
        if (!Places.isInitialized()) {
            Places.initialize(builder.appCompatActivity.getApplicationContext(),
                    builder.appCompatActivity.getString(R.string.map_api_key));
        }

        List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                Place.Field.LAT_LNG);

        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fieldList
        ).setCountries(Arrays.asList("NG", "GH"))
                .build(builder.appCompatActivity);

        // The search is started from the fragment rather than the activity, so the result is
        // delivered to that fragment under this request code.
        builder.baseFragment.startActivityForResult(intent, requestCode);

    }

    public void chooseFromDeparturePoint() {
        // The destination row stays disabled until setDeparturePointInfo re-enables it after a
        // pick-up has been chosen.
        builder.binding.mobilityHireBookASeatLlTo.setEnabled(false);
        openAutoCompleteIntentBuilder(Builder.MOBILITY_HIRE_DEPARTURE_POINT_REQUEST);
    }

    public void chooseToDestinationPoint() {
        // The gate reads the pick-up name that setDeparturePointInfo stored in preferences, not
        // the value held in the model.
        String oneWayDepartureAddress = builder.preferenceHelper.getHire_Pick_Up_Address_Name();
        Log.e(TAG, "hiredServiceType: " + builder.mobilityHireTripModel.getHiredServiceType());
        Log.e(TAG, "oneWayDepartureAddress: " + oneWayDepartureAddress);

        // A null or empty name means no pick-up has been chosen yet, so the search is not opened
        // and a red toast asks for one; otherwise the name is copied into the model before the
        // destination search starts.
        if (oneWayDepartureAddress != null && !oneWayDepartureAddress.isEmpty()) {
            builder.mobilityHireTripModel.setOneWayPickUpLocation(oneWayDepartureAddress);
            openAutoCompleteIntentBuilder(Builder.MOBILITY_HIRE_DESTINATION_POINT_REQUEST);
        } else {
            ToastUtils.showToast("Choose a Pick up Location", builder.appCompatActivity, R.color.mobility_red_color);

        }


    }

    /**
     * Fills the return-leg arrival labels. When the model holds a non-empty return pick-up name
     * and address, those are shown; otherwise the one-way pick-up name and address are shown, so
     * by default the return trip ends where the outbound trip began. For example, a null return
     * pick-up gives the one-way pick-up values.
     */
    public void setReturnDestinationInfo() {
        String returnDepartureLocation = builder.mobilityHireTripModel.getReturnPickupLocation();
        String returnDepartureLocationAddress = builder.mobilityHireTripModel.getReturnPickUpLocationAddress();

        String oneWayDestinationLocation = builder.mobilityHireTripModel.getOneWayPickUpLocation();
        String oneWayDestinationLocationAddress = builder.mobilityHireTripModel.getOneWayPickUpLocationAddress();
        Log.e(TAG, "returnDepartureLocation: " + returnDepartureLocation);
        Log.e(TAG, "returnDepartureLocationAddress: " + returnDepartureLocationAddress);
        Log.e(TAG, "oneWayDestinationLocation: " + oneWayDestinationLocation);
        Log.e(TAG, "oneWayDestinationLocationAddress: " + oneWayDestinationLocationAddress);

        if (returnDepartureLocation != null && (!returnDepartureLocation.isEmpty() ||
                returnDepartureLocationAddress != null) && !returnDepartureLocationAddress.isEmpty()
        ) {
            builder.binding.mobilityHireReturnArrivalAddressText.setText(returnDepartureLocation);
            builder.binding.mobilityHireMobilityHireReturnArrivalAddressLocationText.setText(returnDepartureLocationAddress);
        } else {
            builder.binding.mobilityHireReturnArrivalAddressText.setText(oneWayDestinationLocation);
            builder.binding.mobilityHireMobilityHireReturnArrivalAddressLocationText.setText(oneWayDestinationLocationAddress);
        }
    }

    /**
     * Same fallback for the return-leg departure labels: a non-empty return drop-off name and
     * address win; otherwise the one-way drop-off values are shown, so the return trip starts at
     * the outbound destination.
     */
    public void setReturnDeparturePointInfo() {
        String returnDestinationLocation = builder.mobilityHireTripModel.getReturnDropOffLocation();
        String returnDestinationLocationAddress = builder.mobilityHireTripModel.getReturnDropOffLocationAddress();

        String oneWayDepartureLocation = builder.mobilityHireTripModel.getOneWayDropOffLocation();
        String oneWayDepartureLocationAddress = builder.mobilityHireTripModel.getOneWayDropOffLocationAddress();
        Log.e(TAG, "returnDestinationLocation: " + returnDestinationLocation);
        Log.e(TAG, "returnDestinationLocationAddress: " + returnDestinationLocationAddress);
        Log.e(TAG, "oneWayDepartureLocation: " + oneWayDepartureLocation);
        Log.e(TAG, "oneWayDepartureLocationAddress: " + oneWayDepartureLocationAddress);

        if (returnDestinationLocation != null && (!returnDestinationLocation.isEmpty() ||
                returnDestinationLocationAddress != null) && !returnDestinationLocationAddress.isEmpty()
        ) {
            builder.binding.mobilityHireReturnDepartureAddressText.setText(returnDestinationLocation);
            builder.binding.mobilityHireReturnDepartureAddressLocationText.setText(returnDestinationLocationAddress);
        } else {
            builder.binding.mobilityHireReturnDepartureAddressText.setText(oneWayDepartureLocation);
            builder.binding.mobilityHireReturnDepartureAddressLocationText.setText(oneWayDepartureLocationAddress);
        }

    }


    public void chooseReturnDeparturePoint() {

    }

    public void chooseReturnDestinationPoint() {
    }

    public void setReturnDeparturePointInfo(Intent data) {
    }

    public void setReturnDestinationInfo(Intent data) {

    }

    /**
     * Handles the autocomplete result for the pick-up request. The place name goes to the model
     * and to the pick-up-name preference that chooseToDestinationPoint checks, the full address
     * goes to the model and to a separate preference, and the coordinates go to the model.
     */
    public void setDeparturePointInfo(Intent data) {
        Place place = Autocomplete.getPlaceFromIntent(data);
        Log.e("TAG", "Place: " + place.getName());
        Log.e("TAG", "Place 2: " + place.getAddress());
        Log.e("TAG", "Place 3: " + place.getLatLng());
        Log.e("TAG", "Place 4: " + place.getId());

        LatLng latLng = place.getLatLng();
        String selected_address = place.getName();
        String hiddenAddress = place.getAddress();
        place.getAddress();
        builder.preferenceHelper.putHire_Pick_Up_Address_Name(selected_address);
        builder.mobilityHireTripModel.setOneWayPickUpLocation(selected_address);

        builder.mobilityHireTripModel.setOneWayPickUpLocationAddress(hiddenAddress);
        builder.preferenceHelper.putHire_Pick_Up_Address(hiddenAddress);

        Log.e(TAG, "setOneWayPickUpLocation(selected_address): " + builder.mobilityHireTripModel.getOneWayPickUpLocation());

        builder.mobilityHireTripModel.setOneWayDepartureLatitude(latLng.latitude);
        builder.mobilityHireTripModel.setOneWayDepartureLongitude(latLng.longitude);

        builder.binding.mobilityHireBookASeatTvFrom.setText(selected_address);
        builder.binding.mobilityHireBookASeatTvLocationText.setText(hiddenAddress);

        builder.binding.mobilityHireBookASeatTvLocationText.setVisibility(View.VISIBLE);

        // Unlocks the destination row that chooseFromDeparturePoint disabled.
        builder.binding.mobilityHireBookASeatLlTo.setEnabled(true);

        // A new pick-up resets the return arrival label to its placeholder string, replacing any
        // text that setReturnDestinationInfo showed earlier.
        builder.binding.mobilityHireReturnArrivalAddressText.setEnabled(true);

        builder.binding.mobilityHireReturnArrivalAddressText.setText(
                builder.appCompatActivity.getString(R.string.hire_bus_arrival_address));

    }

    /**
     * Mirrors setDeparturePointInfo for the destination request, writing the one-way drop-off
     * name, address and arrival coordinates.
     */
    public void setDestinationPointInfo(Intent data) {
        Place place = Autocomplete.getPlaceFromIntent(data);
        Log.e("TAG", "Place: " + place.getName());
        Log.e("TAG", "Place 2: " + place.getAddress());
        Log.e("TAG", "Place 3: " + place.getLatLng());
        Log.e("TAG", "Place 4: " + place.getId());

        LatLng latLng = place.getLatLng();
        String selected_address = place.getName();
        String hiddenAddress = place.getAddress();
        place.getAddress();
        // Both writes use the same preference setter, so the formatted address from the second
        // call is what remains stored.
        builder.preferenceHelper.putHire_Destination_Address(selected_address);
        builder.mobilityHireTripModel.setOneWayDropOffLocation(selected_address);

        builder.mobilityHireTripModel.setOneWayDropOffLocationAddress(hiddenAddress);
        builder.preferenceHelper.putHire_Destination_Address(hiddenAddress);

        builder.mobilityHireTripModel.setOneWayArrivalLatitude(latLng.latitude);
        builder.mobilityHireTripModel.setOneWayArrivalLongitude(latLng.longitude);

        builder.binding.mobilityHireBookASeatTvTo.setText(selected_address);
        builder.binding.mobilityHireBookASeatToTvLocationText.setText(hiddenAddress);

        builder.binding.mobilityHireBookASeatToTvLocationText.setVisibility(View.VISIBLE);

    }

    /**
     * Shifts today by valuePlus days, rolling the month and year over as needed. Calendar months
     * are zero-based, so 1 is added: for month index 2, the model gets day-theMonth(3)-year and
     * the text view gets year-3-day.
     */
    public void prepareDefaultDepartureDate(int valuePlus, AppCompatTextView departureDateText) {

        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DAY_OF_YEAR, valuePlus);

        int pickupDateYear = cal.get(Calendar.YEAR);
        int pickupDateMonth = (cal.get(Calendar.MONTH) + 1); // Add 1 from Calender because January is zero
        int pickupDateDay = cal.get(Calendar.DAY_OF_MONTH);

        String pickupDateMonthName = DateTimeLoaders.theMonth(pickupDateMonth);
        String pickupDate = pickupDateDay + "-" + pickupDateMonthName + "-" + pickupDateYear;
        builder.mobilityHireTripModel.setOneWayPickupDate(pickupDate);
        departureDateText.setText(pickupDateYear + "-" + pickupDateMonth + "-" + pickupDateDay); // Display to users with increamented month since January is zero
    }

    /**
     * Opens a time picker preset to the current hour and minute through the activity's platform
     * fragment manager. A choice reaches onTimeSet, while a cancel only logs.
     */
    public void prepareDefaultDepartureTime() {
        Calendar cal = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                false);
        tpd.setOnCancelListener(dialog -> {
            Log.d("TimePicker", "Dialog was cancelled");
        });
        tpd.show(builder.appCompatActivity.getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Shows the return-date picker. It starts on tomorrow, its earliest selectable day is
     * tomorrow, and its latest is today plus N days.
     */
    public void prepareDefaultArrivalDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);

        // Lower bound of the picker: one day from now.
        GregorianCalendar previousMonday = new GregorianCalendar();
        previousMonday.add(Calendar.DAY_OF_MONTH, 1);

        // Upper bound of the picker, counted from today rather than from tomorrow.
        GregorianCalendar nextMonday = new GregorianCalendar();
        // N comes from the return-specific max booking setting when the use-return flag is "yes"
        // and that value is present and not the text "null". Failing that, N comes from the
        // general max booking setting under the same checks, and otherwise N is 7. For example,
        // flag "yes" with "14" gives a limit 14 days ahead, while "abc" fails parsing and falls
        // back to 7.
        if (builder.preferenceHelper.getAppSettingsUseReturnMaxBookingDate() != null && !TextUtils.isEmpty(builder.preferenceHelper.getAppSettingsUseReturnMaxBookingDate()) && builder.preferenceHelper.getAppSettingsUseReturnMaxBookingDate().equalsIgnoreCase("yes") && builder.preferenceHelper.getAppSettingsReturnMaxBookingDate() != null && !TextUtils.isEmpty(builder.preferenceHelper.getAppSettingsReturnMaxBookingDate()) && !builder.preferenceHelper.getAppSettingsReturnMaxBookingDate().equalsIgnoreCase("null")) {
            try {
                int appReturnDate = Integer.parseInt(builder.preferenceHelper.getAppSettingsReturnMaxBookingDate());
                nextMonday.add(Calendar.DAY_OF_MONTH, appReturnDate);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                nextMonday.add(Calendar.DAY_OF_MONTH, 7);
            }
        } else {
            if (builder.preferenceHelper.getAppSettingsMaxBookingDate() != null && !TextUtils.isEmpty(builder.preferenceHelper.getAppSettingsMaxBookingDate()) && !builder.preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null")) {
                try {
                    nextMonday.add(Calendar.DAY_OF_MONTH, Integer.parseInt(builder.preferenceHelper.getAppSettingsMaxBookingDate()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    nextMonday.add(Calendar.DAY_OF_MONTH, 7);
                }
            } else {
                nextMonday.add(Calendar.DAY_OF_MONTH, 7);
            }
        }
        // The initial selection is tomorrow's year, zero-based month and day taken from cal.
        com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog dpd = com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog.newInstance(this,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                1);
        dpd.setMinDate(previousMonday);
        dpd.setMaxDate(nextMonday);
        dpd.show(builder.appCompatActivity.getFragmentManager(), "Datepickerdialog");
    }


    /**
     * Opens the same kind of time picker as prepareDefaultDepartureTime with this as listener, so
     * its choice lands in the same onTimeSet.
     */
    public void prepareDefaultArrivalTime() {
        Calendar cal = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                false);
        tpd.setOnCancelListener(dialog -> {
            Log.d("TimePicker", "Dialog was cancelled");
        });
        tpd.show(builder.appCompatActivity.getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Stores the full time with its am/pm marker in preferences but displays only hours and
     * minutes. For example, "09", "30" and "PM" store "09 : 30 PM" and display "09 : 30". Both
     * time pickers opened above arrive here and update these same departure fields.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second, int millisecond, String hourString, String minuteString, String am_pm) {
        String fullTime = hourString + " : " + minuteString + " " + am_pm;
        String departureTime = hourString + " : " + minuteString;
        builder.preferenceHelper.putHire_Pick_Up_Time(fullTime);
        builder.binding.mobilityHireDepartureTimeText.setText(departureTime);
    }


    /**
     * monthOfYear arrives zero-based and is made one-based for display. A pickerSender of 0 marks
     * the departure date, and any other value marks the return date.
     */
    @Override
    public void onDateSet(com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog dpd, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd, int pickerSender) {

        monthOfYear = monthOfYear + 1;

        // This comparison is equivalent to pickerSender == 0. The departure branch updates the
        // view and the last-booking-date preferences, but it does not touch the model's one-way
        // pickup date that prepareDefaultDepartureDate set.
        if (String.valueOf(pickerSender).equalsIgnoreCase("0")) {
            DateTimeLoaders.theMonth(monthOfYear);
            String currentDate = year + "-" + monthOfYear + "-" + dayOfMonth;
            builder.binding.mobilityHireDepartureDateText.setText(currentDate);

            builder.preferenceHelper.putLastBookingDateYear(year);
            // Subtracting 1 stores the month back in Calendar's zero-based form, alongside the
            // year and day.
            builder.preferenceHelper.putLastBookingDateMonth(monthOfYear - 1);
            builder.preferenceHelper.putLastBookingDateDay(dayOfMonth);

        } else {
            DateTimeLoaders.theMonth(monthOfYear);

            String arrivalDate = year + "-" + monthOfYear + "-" + dayOfMonth;

            // The return date goes to the model and to the arrival view as year-month-day with the
            // one-based month.
            builder.mobilityHireTripModel.setReturnPickupDate(arrivalDate);
            builder.binding.mobilityHireArrivalDateText.setText(arrivalDate);
        }
    }


    /**
     * Service type "0" marks a one-way trip. Moving the highlight to the one-way tab and hiding
     * the four return-only sections leaves only the outbound fields.
     */
    public void setOneWayTrip() {
        builder.mobilityHireTripModel.setHiredServiceType("0");
        builder.binding.mobilityHireABusBookASeatLlTabRoundTrip.setBackgroundResource(0);
        builder.binding.mobilityHireBookASeatLlTabOneWay.setBackgroundResource(R.drawable.rounded_border_book_bus);
        builder.binding.mobilityHireRetainBusOvernightLayout.setVisibility(View.GONE);
        builder.binding.mobilityHireReturnDepartureAddress.setVisibility(View.GONE);
        builder.binding.mobilityHireReturnArrivalAddress.setVisibility(View.GONE);
        builder.binding.mobilityHireArrivalDateLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the return sections and marks the type "1", then fills the return labels from the
     * model so they default to the reversed outbound route when no return points have been chosen.
     */
    public void setReturnTrip() {
        builder.binding.mobilityHireReturnArrivalAddress.setVisibility(View.VISIBLE);
        builder.binding.mobilityHireArrivalDateLayout.setVisibility(View.VISIBLE);
        builder.binding.mobilityHireRetainBusOvernightLayout.setVisibility(View.VISIBLE);
        builder.binding.mobilityHireReturnDepartureAddress.setVisibility(View.VISIBLE);

        builder.binding.mobilityHireABusBookASeatLlTabRoundTrip.setBackgroundResource(R.drawable.rounded_border_book_bus);
        builder.binding.mobilityHireBookASeatLlTabOneWay.setBackgroundResource(0);
        builder.mobilityHireTripModel.setHiredServiceType("1");
        setReturnDestinationInfo();
        setReturnDeparturePointInfo();
    }

    /**
     * Sets the initial form state: one-way type, departure date tomorrow, empty time and hidden
     * return sections. This matches setOneWayTrip except that the tab backgrounds are left as they
     * are.
     */
    public void prepareDefaultData() {
        builder.mobilityHireTripModel.setHiredServiceType("0");
        prepareDefaultDepartureDate(
                1, builder.binding.mobilityHireDepartureDateText);
        builder.binding.mobilityHireDepartureTimeText.setText("");
        builder.binding.mobilityHireRetainBusOvernightLayout.setVisibility(View.GONE);
        builder.binding.mobilityHireReturnDepartureAddress.setVisibility(View.GONE);
        builder.binding.mobilityHireReturnArrivalAddress.setVisibility(View.GONE);
        builder.binding.mobilityHireArrivalDateLayout.setVisibility(View.GONE);
    }


    /**
     * Collects the collaborators the loader needs. The constructor sets up Places and preferences
     * from the activity, and the with... calls must supply the binding, trip model and fragment,
     * since build does not check them.
     */
    public static class Builder {
        /**
         * These codes let the fragment's result handling tell which autocomplete search returned,
         * so they must stay distinct from each other.
         */
        public static final int MOBILITY_HIRE_DEPARTURE_POINT_REQUEST = 10;
        public static final int MOBILITY_HIRE_DESTINATION_POINT_REQUEST = 20;
        public static final int MOBILITY_HIRE_RETURN_DEPARTURE_POINT_REQUEST = 30;
        public static final int MOBILITY_HIRE_RETURN_ARRIVAL_POINT_REQUEST = 40;

        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AppCompatActivity appCompatActivity;
        private MobilityHireABusRequestBinding binding;
        private MobilityHireTripModel mobilityHireTripModel;
        private PreferenceHelper preferenceHelper;
        private PlacesClient placesClient;
        private BaseFragment baseFragment;

        /**
         * Initialises Places with the map_api_key string only if it is not already initialised in
         * the process, then creates a Places client and obtains the PreferenceHelper through
         * getInstance.
         */
        public Builder(AppCompatActivity activity) {

            this.appCompatActivity = activity;

            if (!Places.isInitialized()) {
                Places.initialize(activity.getApplicationContext(), activity.getString(R.string.map_api_key));
            }
            placesClient = Places.createClient(activity);

            preferenceHelper = PreferenceHelper.getInstance(activity);
        }

        public Builder withHireBinding(MobilityHireABusRequestBinding binding) {
            this.binding = binding;
            return this;
        }

        public Builder withMobilityHireTripModel(MobilityHireTripModel model) {
            this.mobilityHireTripModel = model;
            return this;
        }

        /**
         * Hands this Builder object itself to the loader, so later with... calls on the same
         * Builder still change what the built loader sees.
         */
        public HireMobilityLoader build() {
            return new HireMobilityLoader(this);
        }

        public Builder withFragment(BaseFragment baseFragment) {
            this.baseFragment = baseFragment;
            return this;
        }
    }

}
