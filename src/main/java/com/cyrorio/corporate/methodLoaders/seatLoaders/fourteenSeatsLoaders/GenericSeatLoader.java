/*
 * Runs a fourteen-seat picker screen. operateSeatAvailability binds the layout, shows trip details
 * and fares, and marks each seat from the bus details as available, booked or distanced. A tap on
 * a seat image reaches onClick, which goes through determineSeatAvailability to selectSeatUX or
 * unSelectSeatUX. Those methods keep three records in step: the fourteen isSeatSelected flags, the
 * tap-ordered selectedSeatsUX list and the seat_selected counter. Once the passenger count is
 * reached, a new pick releases the oldest one. The continue button runs proceed, which rebuilds
 * the seat list from the flags, checks it against the passenger count, stores it on the trip model
 * and opens the next fragment.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.fourteenSeatsLoaders;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.availableBuses.AvailableBusesFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.passengerInformation.PassengerInformationFragment;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.methodLoaders.seatLoaders.seatsView.SeatsView;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance is the single click listener for the continue button and all fourteen seat images,
 * and it keeps all screen state in instance fields, so operateSeatAvailability must run on it
 * before any tap is handled.
 */
public class GenericSeatLoader implements View.OnClickListener {

    /**
     * The log tag is the simple name of FourteenSeatsLoader, not of this class, so log lines from
     * here appear under that name.
     */
    private static final String TAG = FourteenSeatsLoader.class.getSimpleName();
    /**
     * Declare a variable that'll hold the total number of selected seats
     * We'll initially set it to zero
     */
    private int seat_selected = 0;

    /**
     * Declare a List that'll hold the selected seats
     */
    private List<Integer> selectedSeats = new ArrayList<>();
    /**
     * Used as the context for toasts, colour lookups and SeatsView construction, and as the host
     * for fragment navigation in proceed.
     */
    private AppCompatActivity activity;
    /**
     * Read only inside operateSeatAvailability, for the free-seat count and the available, booked
     * and excluded seat lists.
     */
    private BusDetailsModel busDetailsModel;
    /**
     * Shared trip state: it supplies passenger counts, fares and summary texts, and it receives
     * the total amount and the chosen seats.
     */
    private MobilityTripModel mobilityTripModel;
    /**
     * Holds the next screen created in proceed, either passenger information or the available
     * buses list.
     */
    private BaseFragment baseFragment;
    private View fragmentView;
    /**
     * Bound and filled once in prepareTheViews; the child fare pair is hidden when the trip has no
     * children.
     */
    private AppCompatTextView departureText, departureDateTextView, destinationTextView, vehicleNameTextView,
            departureTimeTextView, seatsAvailableTextView, childFareText, noOfTravelerTextView, adultFareTextView, childFareTextView,
            totalPayableTextView;
    /**
     * Raw seat images from the layout, each wired to this listener; the SeatsView wrappers below
     * hold them together with a status.
     */
    private AppCompatImageView image1, image2, image3, image4, image5, image6, image7, image8, image9, image10,
            image11, image12, image13, image14;
    /**
     * Each wrapper pairs one seat image with its status, and the switch methods reach them by seat
     * number 1 to 14.
     */
    private SeatsView seatOne, seatTwo, seatThree, seatFour, seatFive, seatSix, seatSeven, seatEight, seatNine,
            seatTen, seatEleven, seatTwelve, seatThirteen, seatFourteen;
    private AppCompatButton continueButton;
    /**
     * Replaced with a new Bundle on each successful press of continue, so nothing from an earlier
     * press carries over.
     */
    private Bundle bundle;
    private PreferenceHelper preferenceHelper;
    /**
     * Created in operateSeatAvailability and used by proceed to replace the content frame with the
     * next fragment.
     */
    private UtilityLoaders utilityLoaders;
    /**
     * Adult fare plus child fare, worked out in prepareTheViews and also written to the trip model
     * as its amount.
     */
    double totalFare = 0;
    /**
     * Set by the caller; proceed uses it with the trip type to decide whether the chosen seats are
     * onward or return seats.
     */
    private boolean isArrival;
    double adultFare, childFare;

    /**
     * Declare a variable that'll hold the total number of seats to be selected
     * It is taken from the trip model's total number of passengers
     */
    private int total_seats_selected;


    /**
     * Declare booleans that'll hold the selected and unselected seats on the UI
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false,
            isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false,
            isSeatSelected_7 = false, isSeatSelected_8 = false, isSeatSelected_9 = false,
            isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false,
            isSeatSelected_13 = false, isSeatSelected_14 = false;

    /**
     * Declare an Array list that'll hold the selected seats on the UI
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();


    /**
     * This method helps us select the seats on the UI
     *
     * @param selectedSeat The seat we chose
     */
    private void selectSeatUX(String selectedSeat, SeatsView seatsView) {
        // The counter goes up on every selection, including one that will push out the oldest
        // seat, and unSelectSeatUX2 then lowers it again, so at the cap the counter stays level.
        seat_selected++;
        AppCompatImageView appCompatImageView = seatsView.getImageView();
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        // onClick passes the strings "1" to "14" together with the matching SeatsView field, so
        // the field set here is the same object as seatsView. A string outside that range matches
        // no branch, but it still changes the counter and the list below.
        if (selectedSeat.equalsIgnoreCase("1"))
        {
            isSeatSelected_1 = true;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("2"))
        {
            isSeatSelected_2 = true;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("3"))
        {
            isSeatSelected_3 = true;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("4"))
        {
            isSeatSelected_4 = true;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("5"))
        {
            isSeatSelected_5 = true;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("6"))
        {
            isSeatSelected_6 = true;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("7"))
        {
            isSeatSelected_7 = true;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("8"))
        {
            isSeatSelected_8 = true;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("9"))
        {
            isSeatSelected_9 = true;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("10"))
        {
            isSeatSelected_10 = true;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("11"))
        {
            isSeatSelected_11 = true;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("12"))
        {
            isSeatSelected_12 = true;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("13"))
        {
            isSeatSelected_13 = true;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (selectedSeat.equalsIgnoreCase("14"))
        {
            isSeatSelected_14 = true;
            seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }

        // Selections are capped at the passenger count. Below the cap the seat is appended. At the
        // cap, the seat held in slot 0 is released and removed and the new seat is appended, so
        // the list never grows past total_seats_selected. Example with 2 passengers: picking 4, 7,
        // then 9 gives [7, 9] and seat 4 goes back to UN_SELECTED. Picking 11 next gives [9, 11]
        // and releases 7.
        if (selectedSeatsUX.size() < total_seats_selected) {
            // Each entry is a one-key map under "selectedSeatsUX", and the cap branch and
            // unSelectSeatUX read the seat number back by that key.
            HashMap<String, String> nameGithubUsername = new HashMap<>();
            nameGithubUsername.put("selectedSeatsUX", selectedSeat);
            selectedSeatsUX.add(nameGithubUsername);
        }
        else if (selectedSeatsUX.size() == total_seats_selected) {
            // Needs total_seats_selected of at least 1: with 0 passengers the list is empty, this
            // branch runs, and get(0) throws IndexOutOfBoundsException. The released seat's flag
            // and view are cleared before its entry is dropped.
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"), seatsView);
            HashMap<String, String> nameGithubUsername = new HashMap<>();
            nameGithubUsername.put("selectedSeatsUX", selectedSeat);
            // remove(0) shifts the rest down, so slot 0 always holds the oldest pick that is still
            // kept.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(nameGithubUsername);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }


    /**
     * This method helps us unselect the seats on the UI
     *
     * @param unSelectedSeat The seat we chose
     */
    private void unSelectSeatUX(String unSelectedSeat, SeatsView seatsView) {
        // This clears the flag, the counter and the list entry. A SeatsView that is SELECTED goes
        // back to UN_SELECTED; any other status is kept as it was.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        AppCompatImageView appCompatImageView = seatsView.getImageView();
        if (seatsView.getSeat_status() == SeatsView.SEAT_STATUS.SELECTED) {
            seatsView.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        // Clearing the flag is what removes the seat from the list that proceed builds. A number
        // outside "1" to "14" clears nothing here but still lowered the counter above.
        if (unSelectedSeat.equalsIgnoreCase("1")) {
            isSeatSelected_1 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("2")) {
            isSeatSelected_2 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("3")) {
            isSeatSelected_3 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("4")) {
            isSeatSelected_4 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("5")) {
            isSeatSelected_5 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("6")) {
            isSeatSelected_6 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("7")) {
            isSeatSelected_7 = false;
        }  else if (unSelectedSeat.equalsIgnoreCase("8")) {
            isSeatSelected_8 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("9")) {
            isSeatSelected_9 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("10")) {
            isSeatSelected_10 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("11")) {
            isSeatSelected_11 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("12")) {
            isSeatSelected_12 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("13")) {
            isSeatSelected_13 = false;
        } else if (unSelectedSeat.equalsIgnoreCase("14")) {
            isSeatSelected_14 = false;
        }

        // Matches on the trimmed stored value and removes that entry, leaving the rest in tap
        // order so that later evictions still start with the oldest.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seat.equalsIgnoreCase(unSelectedSeat)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seat);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Used when the cap is reached, to release the seat held in slot 0 of selectedSeatsUX. Unlike
     * unSelectSeatUX, it also sets that seat's view to UN_SELECTED. It leaves the list itself to
     * the caller, which removes slot 0 right after.
     */
    private void unSelectSeatUX2(String unSelectedSeat, SeatsView seatsView) {
        // Offsets the increment that selectSeatUX has just made for the new seat, so after an
        // eviction the counter equals the passenger count.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        AppCompatImageView appCompatImageView = seatsView.getImageView();

        // The seatsView argument is the newly tapped seat, not the one being released, so the
        // released seat is reached through the field that matches its number.
        if (unSelectedSeat.equalsIgnoreCase("1"))
        {
            isSeatSelected_1 = false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("2"))
        {
            isSeatSelected_2 = false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("3"))
        {
            isSeatSelected_3 = false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("4"))
        {
            isSeatSelected_4 = false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("5"))
        {
            isSeatSelected_5 = false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("6"))
        {
            isSeatSelected_6 = false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("7"))
        {
            isSeatSelected_7 = false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("8"))
        {
            isSeatSelected_8 = false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("9"))
        {
            isSeatSelected_9 = false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("10"))
        {
            isSeatSelected_10 = false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("11"))
        {
            isSeatSelected_11 = false;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("12"))
        {
            isSeatSelected_12 = false;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("13"))
        {
            isSeatSelected_13 = false;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
        else if (unSelectedSeat.equalsIgnoreCase("14"))
        {
            isSeatSelected_14 = false;
            seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
    }

    /**
     * Entry point, called once the fourteen-seat layout is inflated. view must contain every id
     * that prepareTheViews looks up, because each lookup result is used at once; a missing id
     * gives a NullPointerException.
     */
    public void operateSeatAvailability(AppCompatActivity appCompatActivity, View view,
                                        MobilityTripModel mobilityTripModel, BusDetailsModel busDetailsModel, boolean isArrival) {
        this.mobilityTripModel = mobilityTripModel;
        this.busDetailsModel = busDetailsModel;
        fragmentView = view;
        activity = appCompatActivity;
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        this.isArrival = isArrival;

        utilityLoaders = new UtilityLoaders(appCompatActivity);
        // Must come before the marking calls below, because it creates the SeatsView fields that
        // they all write to.
        prepareTheViews();

        // The free-seat count comes from its own getter and decides the toast and whether any seat
        // is marked available; the seat-number list is not checked against it.
        int availableSeats = busDetailsModel.getAvailableNumberOfSeats();
        List<Integer> mySeats = busDetailsModel.getAvailableSeats();
        List<Integer> myBookedSeats = busDetailsModel.getBookedSeats();
        List<Integer> myDistancedSeats = busDetailsModel.getActualExcludedSeats();
        List<Integer> myObfuscatedSeats = busDetailsModel.getExcludedSeats();
        // The markings run in this order and each one overwrites the seat's status, so a seat
        // named in several lists ends with the last one: available, then booked from the excluded
        // and booked lists, then distanced.
        showAvailabilityMessage(availableSeats, mySeats);
        loopBookedSeats(myObfuscatedSeats);
        loopBookedSeats(myBookedSeats);
        loopDistancedSeats(myDistancedSeats);

        /**
         * Let's take the total number of selected seats
         * from the object
         */
        total_seats_selected = mobilityTripModel.getTotalPassengers();

        // The passenger count is set only in this method, so the cap in selectSeatUX and the check
        // in proceed both rely on this call having run.
        System.out.println(TAG + " total_seats_selected: " + total_seats_selected);
    }

    /**
     * Binds every view from fragmentView, fills the trip summary, works out the fares and wraps
     * each seat image in a SeatsView that starts at NO_STATUS.
     */
    private void prepareTheViews() {
        continueButton = fragmentView.findViewById(R.id.fourteen_continue_button);
        // The button and all seat images share this object as listener, and onClick tells them
        // apart by view id.
        continueButton.setOnClickListener(this);

        departureDateTextView = fragmentView.findViewById(R.id.date_of_departure_text);
        departureDateTextView.setText(mobilityTripModel.getDepartureDate());

        departureText = fragmentView.findViewById(R.id.departure_terminal_text);
        departureText.setText(mobilityTripModel.getDepartureTerminalName());

        departureTimeTextView = fragmentView.findViewById(R.id.time_of_departure_text);
        departureTimeTextView.setText(mobilityTripModel.getDepartureTime());

        vehicleNameTextView = fragmentView.findViewById(R.id.vehicle_name_text);
        vehicleNameTextView.setText(mobilityTripModel.getVehicleName());

        destinationTextView = fragmentView.findViewById(R.id.destination_terminal_text);
        destinationTextView.setText(mobilityTripModel.getDestinationTerminalName());

        seatsAvailableTextView = fragmentView.findViewById(R.id.mobility_select_payment_selected_seats_text);
        // The seat count shown here comes from the trip model, while the seat marking in
        // operateSeatAvailability reads busDetailsModel.
        seatsAvailableTextView.setText(UtilityLoaders.setUpSeatsAvailable(mobilityTripModel.getAvailableNumberOfSeats()));

        adultFareTextView = fragmentView.findViewById(R.id.fourteen_adult_fare_text);
        childFareText = fragmentView.findViewById(R.id.fourteen_child_fare);
        childFareTextView = fragmentView.findViewById(R.id.fourteen_child_fare_text);
        totalPayableTextView = fragmentView.findViewById(R.id.fourteen_total_fare_payable_text);

        noOfTravelerTextView = fragmentView.findViewById(R.id.mobility_select_payment_passengers_text);
        noOfTravelerTextView.setText(UtilityLoaders.setUpTravellers(mobilityTripModel.getTotalPassengers()));

        // Example: an app fare of 5000 with 2 adults gives adultFare 10000; adding 1 child at a
        // child fare of 2500 gives childFare 2500 and totalFare 12500.
        adultFare = mobilityTripModel.getAppFare() * mobilityTripModel.getTotalAdults();
        String currency = mobilityTripModel.getCurrency();
        // With no children childFare is not recomputed and keeps its current value, which is 0.0
        // on a new instance. INVISIBLE hides the child rows but keeps their space in the layout.
        if (mobilityTripModel.getTotalChildren() >= 1) {
            childFare = mobilityTripModel.getChildFare() * mobilityTripModel.getTotalChildren();
            childFareTextView.setVisibility(View.VISIBLE);
            childFareText.setVisibility(View.VISIBLE);
            childFareTextView.setText(UtilityLoaders.getFormattedAmt(childFare, currency));
        } else {
            childFareTextView.setVisibility(View.INVISIBLE);
            childFareText.setVisibility(View.INVISIBLE);
        }

        totalFare = adultFare + childFare;
        // Stores the total on the shared trip model, which proceed later puts into the bundle for
        // the next screen.
        mobilityTripModel.setAmount(totalFare);
        adultFareTextView.setText(UtilityLoaders.getFormattedAmt(adultFare, currency));
        totalPayableTextView.setText(UtilityLoaders.getFormattedAmt(totalFare, currency));

        /**
         * Populate the seats
         * */
        image1 = fragmentView.findViewById(R.id.fourteen_seats_one);
        image1.setOnClickListener(this);
        image2 = fragmentView.findViewById(R.id.fourteen_seats_two);
        image2.setOnClickListener(this);
        image3 = fragmentView.findViewById(R.id.fourteen_seats_three);
        image3.setOnClickListener(this);
        image4 = fragmentView.findViewById(R.id.fourteen_seats_four);
        image4.setOnClickListener(this);
        image5 = fragmentView.findViewById(R.id.fourteen_seats_five);
        image5.setOnClickListener(this);
        image6 = fragmentView.findViewById(R.id.fourteen_seats_six);
        image6.setOnClickListener(this);
        image7 = fragmentView.findViewById(R.id.fourteen_seats_seven);
        image7.setOnClickListener(this);
        image8 = fragmentView.findViewById(R.id.fourteen_seats_eight);
        image8.setOnClickListener(this);
        image9 = fragmentView.findViewById(R.id.fourteen_seats_nine);
        image9.setOnClickListener(this);
        image10 = fragmentView.findViewById(R.id.fourteen_seats_ten);
        image10.setOnClickListener(this);
        image11 = fragmentView.findViewById(R.id.fourteen_seats_eleven);
        image11.setOnClickListener(this);
        image12 = fragmentView.findViewById(R.id.fourteen_seats_twelve);
        image12.setOnClickListener(this);
        image13 = fragmentView.findViewById(R.id.fourteen_seats_thirteen);
        image13.setOnClickListener(this);
        image14 = fragmentView.findViewById(R.id.fourteen_seats_fourteen);
        image14.setOnClickListener(this);

        // Every seat starts at NO_STATUS before operateSeatAvailability applies the bus details. A
        // seat left at NO_STATUS can still be selected, because determineSeatAvailability treats
        // it like AVAILABLE.
        seatOne = new SeatsView(activity, image1, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTwo = new SeatsView(activity, image2, SeatsView.SEAT_STATUS.NO_STATUS);
        seatThree = new SeatsView(activity, image3, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFour = new SeatsView(activity, image4, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFive = new SeatsView(activity, image5, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSix = new SeatsView(activity, image6, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSeven = new SeatsView(activity, image7, SeatsView.SEAT_STATUS.NO_STATUS);
        seatEight = new SeatsView(activity, image8, SeatsView.SEAT_STATUS.NO_STATUS);
        seatNine = new SeatsView(activity, image9, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTen = new SeatsView(activity, image10, SeatsView.SEAT_STATUS.NO_STATUS);
        seatEleven = new SeatsView(activity, image11, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTwelve = new SeatsView(activity, image12, SeatsView.SEAT_STATUS.NO_STATUS);
        seatThirteen = new SeatsView(activity, image13, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFourteen = new SeatsView(activity, image14, SeatsView.SEAT_STATUS.NO_STATUS);
    }

    /**
     * This method helps loop through the list of distanced seats
     *
     * @param distancedSeats List of distanced seats
     */
    private void loopDistancedSeats(List<Integer> distancedSeats) {
        // Each element is unboxed when passed as int, so a null element or a null list throws
        // NullPointerException.
        for (Integer integer : distancedSeats) {
            switchDistancedSeats(integer);
        }
    }

    /**
     * This method helps display all distanced seats
     *
     * @param distancedSeats Seat to be marked as distanced
     */
    private void switchDistancedSeats(int distancedSeats) {
        // Numbers outside 1 to 14 reach default and are ignored, with no error.
        switch (distancedSeats) {
            case 1:
                seatOne.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 2:
                seatTwo.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 3:
                seatThree.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 4:
                seatFour.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 5:
                seatFive.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 6:
                seatSix.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 7:
                seatSeven.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 8:
                seatEight.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 9:
                seatNine.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 10:
                seatTen.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 11:
                seatEleven.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 12:
                seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 13:
                seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 14:
                seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;

            default:
                break;
        }
    }

    /**
     * This method helps loop through the list of booked seats
     *
     * @param bookedSeats List of booked seats
     */
    private void loopBookedSeats(List<Integer> bookedSeats) {
        // Runs twice from operateSeatAvailability, once for the excluded seats and once for the
        // booked seats, and both are shown as BOOKED.
        for (Integer integer : bookedSeats) {
            int i = integer;
            Log.i(TAG, "INTEGER: " + i);
            switchBookedSeats(i);
        }
    }

    /**
     * This method helps display all booked seats
     *
     * @param bookedSeat Seat to be booked
     */
    private void switchBookedSeats(int bookedSeat) {
        // A booked seat still receives taps unless its image was disabled. Because BOOKED is not
        // one of the selectable statuses, determineSeatAvailability sends such a tap to
        // unSelectSeatUX.
        switch (bookedSeat) {
            case 1:
                seatOne.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 2:
                seatTwo.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 3:
                seatThree.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 4:
                seatFour.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 5:
                seatFive.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 6:
                seatSix.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 7:
                seatSeven.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 8:
                seatEight.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 9:
                seatNine.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 10:
                seatTen.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 11:
                seatEleven.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 12:
                seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 13:
                seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 14:
                seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;

            default:
                break;
        }
    }


    /**
     * This method helps loop through the list of available seats
     *
     * @param availableSeats List of available seats
     */
    private void markSeatsAvailable(List<Integer> availableSeats) {
        // Called only from showAvailabilityMessage, and only when the free-seat count is between 1
        // and 14.
        for (Integer integer : availableSeats) {
            int integerElement = integer;
            Log.i(TAG, "INTEGER: " + integerElement);
            markSeatAvailable(integerElement);
        }
    }


    /**
     * This method helps display all available seats
     *
     * @param availableSeat Seat to be marked as available
     */
    private void markSeatAvailable(int availableSeat) {
        // AVAILABLE is one of the three current statuses that let a tap select the seat.
        switch (availableSeat) {
            case 1:
                seatOne.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 2:
                seatTwo.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 3:
                seatThree.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 4:
                seatFour.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 5:
                seatFive.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 6:
                seatSix.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 7:
                seatSeven.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 8:
                seatEight.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 9:
                seatNine.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 10:
                seatTen.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 11:
                seatEleven.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 12:
                seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 13:
                seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 14:
                seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;

            default:
                break;
        }
    }

    /**
     * Let's show a toast telling how many seats are left on the bus
     * and mark the available seats
     *
     * @param availableSeatNumber The number of available seats
     * @param listOfAvailableSeats The available seats
     */
    private void showAvailabilityMessage(int availableSeatNumber, List<Integer> listOfAvailableSeats) {
        Log.i(TAG, "AVAILABLE SEATS: " + availableSeatNumber);
        // Counts 1 to 14 mark the listed seats available and show a toast. A count of 0 shows only
        // the fully booked toast. Any other count, such as 15 or a negative value, shows nothing
        // and marks nothing available, so those seats stay at NO_STATUS.
        switch (availableSeatNumber) {
            /**
             * First let's handle the scenario where the bus is fully booked
             */

            case 0:
                // No seat is marked available in this case, even if the list passed in is not
                // empty.
                Toast.makeText(activity, "This bus is fully booked", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only one seat left on the bus
             */
            case 1:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There is only one seat left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only two seats left on the bus
             */
            case 2:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only two seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only three seats left on the bus
             */
            case 3:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only three seats left on this bus", Toast.LENGTH_SHORT).show();
                break;


            /**
             * let's handle the scenario where there are only four seats left on the bus
             */
            case 4:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only four seats left on this bus", Toast.LENGTH_SHORT).show();
                break;


            /**
             * let's handle the scenario where there are only five seats left on the bus
             */
            case 5:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only five seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only six seats left on the bus
             */
            case 6:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only six seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only seven seats left on the bus
             */
            case 7:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only seven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only eight seats left on the bus
             */
            case 8:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only eight seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only nine seats left on the bus
             */
            case 9:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only nine seats left on this bus", Toast.LENGTH_SHORT).show();
                break;


            /**
             * let's handle the scenario where there are only ten seats left on the bus
             */
            case 10:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only ten seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only eleven seats left on the bus
             */
            case 11:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only eleven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;


            /**
             * let's handle the scenario where there are only twelve seats left on the bus
             */
            case 12:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only 12 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            /**
             * let's handle the scenario where there are only thirteen seats left on the bus
             */
            case 13:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only 13 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;


            /**
             * let's handle the scenario where there are fourteen seats left on the bus
             */
            case 14:
                markSeatsAvailable(listOfAvailableSeats);
                Toast.makeText(activity, "There are only 14 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }

    /**
     * Decides what a tap does from the requested status my_status and the seat's current status.
     * onClick always passes SELECTED, so a tap on an AVAILABLE, UN_SELECTED or NO_STATUS seat
     * selects it, and a tap on a seat with any other status goes to unSelectSeatUX.
     */
    private void determineSeatAvailability(String myNumber, SeatsView.SEAT_STATUS my_status, SeatsView seatsView) {
        Log.i(TAG, "SEAT NUMBER: " + myNumber + " SEAT STATUS: " + my_status.toString());
        AppCompatImageView seatsTaken = seatsView.getImageView();
        ColorStateList green = AppCompatResources.getColorStateList(activity, R.color.material_green_500);
        ColorStateList red = AppCompatResources.getColorStateList(activity, R.color.material_red_500);
        Log.e(TAG, "seat_selected: " + seat_selected);
        Log.e(TAG, "total_seats_selected: " + total_seats_selected);

        // The counter comparison only writes a log line. It does not block a selection, because
        // the passenger cap is enforced in selectSeatUX.
        if (seat_selected != total_seats_selected) {
            Log.e(TAG, "Is selected");
        }

        SeatsView.SEAT_STATUS current_seat_status = seatsView.getSeat_status();

        switch (my_status) {
            case UN_AVAILABLE:
            case BOOKED:
                // A disabled image no longer passes taps to onClick, and the red tint marks the
                // seat as taken.
                seatsTaken.setEnabled(false);
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                ImageViewCompat.setImageTintList(seatsTaken, red);
                break;

            case SELECTED:
                // Example with 2 passengers: tapping seat 3 while it is AVAILABLE selects it;
                // tapping seat 3 again finds SELECTED and unselects it.
                if (current_seat_status == SeatsView.SEAT_STATUS.AVAILABLE ||
                        current_seat_status == SeatsView.SEAT_STATUS.UN_SELECTED || current_seat_status == SeatsView.SEAT_STATUS.NO_STATUS) {
                    //is the seat selected for this particular bus as per the users choice
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " +
                            myNumber + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: " +
                            myNumber + "SEAT SELECTED NUMBER: " + seat_selected);
                    selectSeatUX(myNumber, seatsView);

                } else {
                    // Any other current status comes here: SELECTED from a second tap, but also
                    // BOOKED or DISTANCED, for which unSelectSeatUX still lowers seat_selected and
                    // leaves the status unchanged.
                    unSelectSeatUX(myNumber, seatsView);
                }
                break;

            case UN_SELECTED:
                // Clears the seat whatever its current status is, going through the same flag,
                // counter and list steps as a second tap.
                unSelectSeatUX(myNumber, seatsView);
                break;


            case DISTANCED:
                Toast.makeText(activity, "Sorry, social distanced seat", Toast.LENGTH_LONG).show();
                // Disabling the image stops later taps on this seat from reaching onClick.
                seatsTaken.setEnabled(false);
                break;


            case NO_STATUS:
                // Requesting NO_STATUS behaves exactly like requesting SELECTED: it selects or
                // unselects depending on the current status.
                Log.e(TAG, "NO_STATUS TWO: " + current_seat_status.toString());
                if (current_seat_status == SeatsView.SEAT_STATUS.AVAILABLE ||
                        current_seat_status == SeatsView.SEAT_STATUS.UN_SELECTED || current_seat_status == SeatsView.SEAT_STATUS.NO_STATUS) {
                    //is the seat selected for this particular bus as per the users choice
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " +
                            myNumber + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: " +
                            myNumber + "SEAT SELECTED NUMBER: " + seat_selected);
                    selectSeatUX(myNumber, seatsView);

                } else {
                    unSelectSeatUX(myNumber, seatsView);
                }
                break;


            default:
                break;
        }
    }

    /**
     * This method helps us select and show the selected seats in the List
     * It'll also help us validate the selected seats
     */
    private void proceed() {
        // The list is rebuilt from the flags on every press, so it comes out in ascending seat
        // order, not tap order: tapping 9 and then 4 gives [4, 9].
        selectedSeats.clear();
        if (isSeatSelected_1) {
            selectedSeats.add(1);
        }
        if (isSeatSelected_2) {
            selectedSeats.add(2);
        }
        if (isSeatSelected_3) {
            selectedSeats.add(3);
        }
        if (isSeatSelected_4) {
            selectedSeats.add(4);
        }
        if (isSeatSelected_5) {
            selectedSeats.add(5);
        }
        if (isSeatSelected_6) {
            selectedSeats.add(6);
        }
        if (isSeatSelected_7) {
            selectedSeats.add(7);
        }
        if (isSeatSelected_8) {
            selectedSeats.add(8);
        }
        if (isSeatSelected_9) {
            selectedSeats.add(9);
        }
        if (isSeatSelected_10) {
            selectedSeats.add(10);
        }
        if (isSeatSelected_11) {
            selectedSeats.add(11);
        }
        if (isSeatSelected_12) {
            selectedSeats.add(12);
        }
        if (isSeatSelected_13) {
            selectedSeats.add(13);
        }
        if (isSeatSelected_14) {
            selectedSeats.add(14);
        }
        Log.e(TAG, "selectedSeats.size(): " + selectedSeats.size());

        /**
         * Let's confirm if the number of selected seats tallies with the number of passengers
         */
        if (selectedSeats.size() < total_seats_selected) {
            // With fewer seats than passengers the screen stays open and shows this toast; any
            // count at or above the passenger count goes on.
            String seatsYouMustChoose = "Please choose " + total_seats_selected + " seats, to proceed with your booking";
            AppUtils.showToast(seatsYouMustChoose, activity);
        } else {
            // A new Bundle on each press carries the updated trip model to the next fragment.
            bundle = new Bundle();
            Log.e(TAG, "mobilityTripModel.getTripType(): " + mobilityTripModel.getTripType());
            // Second pass of a return trip (trip type 1): the seats just chosen are stored as
            // return seats, with their string form, and the flow moves on to passenger details.
            if (isArrival && mobilityTripModel.getTripType() == 1) {
                mobilityTripModel.setReturnSelectedSeats(selectedSeats);
                mobilityTripModel.setReturnSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);
                Log.e(TAG, "It went to the PassengerInformationFragment, since its isArrival");
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, bundle, R.id.content_frame);
            } else {
                // In every other case the seats are stored as onward seats, whether or not the
                // trip has a return leg.
                mobilityTripModel.setSelectedSeats(selectedSeats);
                mobilityTripModel.setSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);

                /**
                 *  For a return trip, the onward seats are chosen first,
                 *  so we go back to the available buses to pick the return bus
                 */
                if (mobilityTripModel.getTripType() == 1) {
                    // Both the bundle and the model are marked as arrival before going back to the
                    // bus list. When this loader later runs with isArrival true, proceed takes the
                    // return-seat branch above.
                    bundle.putBoolean("isArrival", true);
                    mobilityTripModel.setArrival(true);
                    baseFragment = new AvailableBusesFragment();
                    baseFragment.setArguments(bundle);
                    Log.e(TAG, "It went to the AvailableBusesFragment, since its not yet isArrival");
                    utilityLoaders.toFragment(activity, baseFragment, AvailableBusesFragment.class, bundle, R.id.content_frame);
                } else {
                    baseFragment = new PassengerInformationFragment();
                    baseFragment.setArguments(bundle);
                    Log.e(TAG, "It went to the PassengerInformationFragment, since its isArrival == true and the return trips is validated");
                    // This call uses the toFragment overload without the bundle, but the bundle
                    // still reaches the fragment through setArguments above.
                    utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, R.id.content_frame);
                }
            }


        }
    }

    @Override
    public void onClick(View view) {
        // Each seat id passes its number as a string, its own SeatsView and SELECTED as the
        // requested status. These strings must match the "1" to "14" branches in selectSeatUX and
        // the unselect methods.
        switch (view.getId()) {
            case R.id.fourteen_continue_button:
                // The continue button never changes any selection; it only reads the flags in
                // proceed.
                proceed();
                break;
            case R.id.fourteen_seats_one:
                determineSeatAvailability("1", SeatsView.SEAT_STATUS.SELECTED, seatOne);
                break;
            case R.id.fourteen_seats_two:
                determineSeatAvailability("2", SeatsView.SEAT_STATUS.SELECTED, seatTwo);
                break;
            case R.id.fourteen_seats_three:
                determineSeatAvailability("3", SeatsView.SEAT_STATUS.SELECTED, seatThree);
                break;
            case R.id.fourteen_seats_four:
                determineSeatAvailability("4", SeatsView.SEAT_STATUS.SELECTED, seatFour);
                break;
            case R.id.fourteen_seats_five:
                determineSeatAvailability("5", SeatsView.SEAT_STATUS.SELECTED, seatFive);
                break;
            case R.id.fourteen_seats_six:
                determineSeatAvailability("6", SeatsView.SEAT_STATUS.SELECTED, seatSix);
                break;
            case R.id.fourteen_seats_seven:
                determineSeatAvailability("7", SeatsView.SEAT_STATUS.SELECTED, seatSeven);
                break;
            case R.id.fourteen_seats_eight:
                determineSeatAvailability("8", SeatsView.SEAT_STATUS.SELECTED, seatEight);
                break;
            case R.id.fourteen_seats_nine:
                determineSeatAvailability("9", SeatsView.SEAT_STATUS.SELECTED, seatNine);
                break;
            case R.id.fourteen_seats_ten:
                determineSeatAvailability("10", SeatsView.SEAT_STATUS.SELECTED, seatTen);
                break;
            case R.id.fourteen_seats_eleven:
                determineSeatAvailability("11", SeatsView.SEAT_STATUS.SELECTED, seatEleven);
                break;
            case R.id.fourteen_seats_twelve:
                determineSeatAvailability("12", SeatsView.SEAT_STATUS.SELECTED, seatTwelve);
                break;
            case R.id.fourteen_seats_thirteen:
                determineSeatAvailability("13", SeatsView.SEAT_STATUS.SELECTED, seatThirteen);
                break;
            case R.id.fourteen_seats_fourteen:
                determineSeatAvailability("14", SeatsView.SEAT_STATUS.SELECTED, seatFourteen);
                break;

            // Views whose ids are not listed here do nothing when tapped.
            default:
                break;
        }
    }
}
