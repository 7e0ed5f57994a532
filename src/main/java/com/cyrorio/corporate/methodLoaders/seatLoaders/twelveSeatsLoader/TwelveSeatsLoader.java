/*
 * Drives a seat picker for a twelve-seat bus. operateSeatAvailability binds the trip details and
 * fares into the layout, wraps each of the twelve seat images in a SeatsView, and paints each
 * seat's starting status from the bus details. Every seat tap then goes through onClick into
 * determineSeatAvailability, which either holds the seat with selectSeatUX or releases it with
 * unSelectSeatUX. Held seats are tracked three ways at once: a boolean flag per seat, the
 * seat_selected counter, and the tap-ordered selectedSeatsUX list that caps picks at the passenger
 * count. When continue is pressed, proceed turns the flags into a sorted seat list, stores it on
 * the trip model and opens the next screen; operateSeatAvailability must run before any tap, since
 * every other method reads the views and models it sets.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.twelveSeatsLoader;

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
 * Registers itself as the click listener for the continue button and for all twelve seat images,
 * so onClick is the single entry point for user input after setup.
 */
public class TwelveSeatsLoader implements View.OnClickListener {
    private static final String TAG = "TwelveSeatsLoader";

    /**
     * Holds the next screen that proceed builds; it is replaced on each continue press that has
     * enough seats.
     */
    private BaseFragment baseFragment;
    private UtilityLoaders utilityLoaders;
    private AppCompatActivity activity;
    /**
     * Red tint list that determineSeatAvailability resolves again on every tap and applies to a
     * seat image whose tapped status is booked.
     */
    private ColorStateList seatBookedTint;
    private View fragmentView;
    private AppCompatButton continueButton;
    private AppCompatTextView departureDateTextView, departureText, departureTimeTextView, vehicleNameTextView,
            destinationTextView, seatsAvailableTextView, totalPayableTextView, noOfTravelerTextView,
            adultFareTextView, childFareTextView, childFareText;
    /**
     * Trip being booked; its fares, passenger counts and trip type are read here, and the total
     * amount and the chosen seats are written back into it before it is passed on.
     */
    private MobilityTripModel mobilityTripModel;
    private BusDetailsModel busDetailsModel;
    /**
     * Seat image views, one per seat, found by id in prepareTheViews.
     */
    private AppCompatImageView image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12;
    /**
     * Status wrappers around the matching image views; setSeat_status on these changes a seat's
     * look, and getSeat_status is how determineSeatAvailability reads the seat's current state.
     */
    private SeatsView seatOne, seatTwo, seatThree, seatFour, seatFive, seatSix, seatSeven, seatEight, seatNine, seatTen,
            seatEleven, seatTwelve;
    private PreferenceHelper preferenceHelper;

    /**
     * Count of seats held right now: selectSeatUX adds one and both release methods take one away,
     * so after an eviction it stays equal to the quota. It is only logged and decides nothing
     * itself.
     */
    private int seat_selected = 0;


    /**
     * Seat numbers handed on by proceed, rebuilt from the per-seat flags on each press, so they
     * come out in ascending seat order rather than tap order.
     */
    private List<Integer> selectedSeats = new ArrayList<>();
    private Bundle bundle;
    /**
     * Fares in the trip currency: adultFare and childFare are line totals (fare per head times
     * head count) and totalFare is their sum; childFare keeps its default of zero when the trip
     * has no children.
     */
    double adultFare, childFare, totalFare = 0;
    /**
     * Quota of seats to pick, equal to the trip's total passengers. It must be at least one before
     * a seat is tapped, because the full-quota branch of selectSeatUX reads the oldest pick at
     * index 0.
     */
    private int total_seats_selected;

    /**
     * One flag per seat, true while that seat is held; proceed reads only these flags, so they
     * decide the final seat list.
     */
    private boolean isSeatSelected_1 = false;
    private boolean isSeatSelected_2 = false;
    private boolean isSeatSelected_3 = false;
    private boolean isSeatSelected_4 = false;
    private boolean isSeatSelected_5 = false;
    private boolean isSeatSelected_6 = false;
    private boolean isSeatSelected_7 = false;
    private boolean isSeatSelected_8 = false;
    private boolean isSeatSelected_9 = false;
    private boolean isSeatSelected_10 = false;
    private boolean isSeatSelected_11 = false;
    private boolean isSeatSelected_12 = false;

    /**
     * True when this screen is picking seats for the return leg; proceed then stores the picks as
     * return seats instead of outbound ones.
     */
    private boolean isArrival;

    /**
     * Held seats in the order they were tapped, each wrapped in a one-entry map under the key
     * selectedSeatsUX; its size is kept at or below the quota, and index 0 is always the oldest
     * pick.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();

    /**
     * Marks the seat as held (flag true, SeatsView SELECTED) and appends it to the tap-order
     * queue. The number is matched as text against 1 to 12; any other text still raises the
     * counter and is queued, but no flag or view changes.
     */
    private void selectSeatUX(String selectedSeatNumber, SeatsView seatsView) {
        seat_selected++;

        seatsView.getImageView();
        AppLog.Log("TAG","seat_selected size A:"+seat_selected);

        // The number must be the exact digit text, so a value with padding such as " 3" would
        // match no seat here.
        if (selectedSeatNumber.equalsIgnoreCase("1")) { //seat1
            isSeatSelected_1 = true;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("2")) { //seat2
            isSeatSelected_2 = true;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("3")) { //seat3
            isSeatSelected_3 = true;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("4")) { //seat4
            isSeatSelected_4 = true;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("5")) { //seat5
            isSeatSelected_5 = true;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("6")) { //seat6
            isSeatSelected_6 = true;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("7")) { //seat7
            isSeatSelected_7 = true;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("8")) { //seat8
            isSeatSelected_8 = true;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("9")) { //seat9
            isSeatSelected_9 = true;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("10")) { //seat10
            isSeatSelected_10 = true;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("11")) { //seat11
            isSeatSelected_11 = true;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (selectedSeatNumber.equalsIgnoreCase("12")) { //seat12
            isSeatSelected_12 = true;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }

        // Below the quota the pick is simply queued. Example with three passengers: taps on 2 and
        // 6 leave the queue as [2,6] with one slot free.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> selectedSeat = new HashMap<>();
            selectedSeat.put("selectedSeatsUX", selectedSeatNumber);
            selectedSeatsUX.add(selectedSeat);
        } else if ( selectedSeatsUX.size() == total_seats_selected) {

            // Once the quota is full, a new pick releases and removes the seat stored at index 0,
            // and the new seat is appended. With two passengers, picking 3, 5, 7 and then 9 gives
            // [3,5], then [5,7], then [7,9], so the oldest pick is always the one released.
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"),seatsView);

            HashMap<String, String> selectedSeat = new HashMap<>();
            selectedSeat.put("selectedSeatsUX", selectedSeatNumber);
            // Removing index 0 has to come after the release call, which still reads that entry to
            // learn which seat to free.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(selectedSeat);

            AppLog.Log("TAG","selectedSeatsUX size :"+selectedSeatsUX.size());
            AppLog.Log("TAG","total_seats_selected size :"+total_seats_selected);
            AppLog.Log("TAG","seat_selected size : "+seat_selected);
        }
    }

    //Releases a seat without touching selectedSeatsUX; the caller replaces the entry itself
    private void unSelectSeatUX2(String unSelectSeatNumber, SeatsView seatsView) {
        // This decrement offsets the increment that selectSeatUX made for the new pick, so a full
        // queue keeps seat_selected equal to the quota.
        seat_selected--;

        AppLog.Log("TAG","seat_selected size B:"+ seat_selected);

        seatsView.getImageView();

        if (unSelectSeatNumber.equalsIgnoreCase("1")) { //seat1
            isSeatSelected_1 = false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("2")) { //seat2
            isSeatSelected_2 = false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("3")) { //seat3
            isSeatSelected_3 = false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("4")) { //seat4
            isSeatSelected_4 = false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("5")) { //seat5
            isSeatSelected_5 = false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("6")) { //seat6
            isSeatSelected_6 = false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("7")) { //seat7
            isSeatSelected_7 = false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("8")) { //seat8
            isSeatSelected_8 = false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("9")) { //seat9
            isSeatSelected_9 = false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("10")) { //seat10
            isSeatSelected_10 = false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("11")) { //seat11
            isSeatSelected_11 = false;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("12")) { //seat12
            isSeatSelected_12 = false;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
    }



    /**
     * Full release, used when a held seat is tapped again: it clears the seat's flag, shows the
     * seat as UN_SELECTED and deletes its entry from the tap-order queue. That frees a slot, so
     * the next pick is appended without evicting anything.
     */
    private void unSelectSeatUX(String unSelectSeatNumber, SeatsView seatsView) {
        seat_selected--;

        AppLog.Log("TAG","seat_selected size B:"+ seat_selected);

        seatsView.getImageView();

        if (unSelectSeatNumber.equalsIgnoreCase("1")) { //seat1
            isSeatSelected_1 = false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("2")) { //seat2
            isSeatSelected_2 = false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("3")) { //seat3
            isSeatSelected_3 = false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("4")) { //seat4
            isSeatSelected_4 = false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("5")) { //seat5
            isSeatSelected_5 = false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("6")) { //seat6
            isSeatSelected_6 = false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("7")) { //seat7
            isSeatSelected_7 = false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("8")) { //seat8
            isSeatSelected_8 = false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("9")) { //seat9
            isSeatSelected_9 = false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("10")) { //seat10
            isSeatSelected_10 = false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("11")) { //seat11
            isSeatSelected_11 = false;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (unSelectSeatNumber.equalsIgnoreCase("12")) { //seat12
            isSeatSelected_12 = false;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }

        // Stored numbers are trimmed before the comparison, and the match is removed by index
        // while the list is walked. Example: queue [4,9,11] with 9 released becomes [4,11].
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String storedUnSelectedSeats = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();

            if (storedUnSelectedSeats.equalsIgnoreCase(unSelectSeatNumber)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG","selectedSeatsUX size removed :"+storedUnSelectedSeats);
                AppLog.Log("TAG","selectedSeatsUX size New :"+selectedSeatsUX.size());
            }
        }
    }

    /**
     * Entry point, called with the layout and the bus data. The shared fields are set first
     * because prepareTheViews reads the activity, the view and the trip model. Seat statuses are
     * then painted in a fixed order in which a later step overwrites an earlier one for the same
     * seat: available, then booked, then excluded, then distanced. A seat listed as both available
     * and distanced therefore ends up DISTANCED.
     */
    public void operateSeatAvailability(AppCompatActivity context, View view, MobilityTripModel tripModel, BusDetailsModel detailsModel, boolean isArrival) {
        mobilityTripModel = tripModel;
        busDetailsModel = detailsModel;
        this.isArrival = isArrival;
        fragmentView = view;
        activity = context;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        utilityLoaders = new UtilityLoaders(activity);

        prepareTheViews();

        // The count and the list are read separately: the count alone picks the toast and decides
        // whether the list is painted at all.
        int totalAvailableSeats = detailsModel.getAvailableNumberOfSeats();
        List<Integer> availableSeats = detailsModel.getAvailableSeats();

        List<Integer> bookedSeats = detailsModel.getBookedSeats();
        List<Integer> distancedSeats = detailsModel.getActualExcludedSeats();
        List<Integer> excludedSeats = detailsModel.getExcludedSeats();

        loopAvailableSeats(totalAvailableSeats, availableSeats);
        loopBookedSeats(bookedSeats);
        // Excluded seats use the booked painting, so the user sees them exactly like booked ones.
        loopBookedSeats(excludedSeats);

        //loop for social distanced seats
        loopDistancedSeats(distancedSeats);

        // The quota comes from the trip model, not from the bus details. The seat listeners are
        // already registered at this point, and they depend on this value once taps arrive.
        total_seats_selected = tripModel.getTotalPassengers();

        System.out.println(TAG+" total_seats_selected: "+total_seats_selected);
    }

    /**
     * Looks up every view by id from fragmentView, fills in the trip header, computes and shows
     * the fares, and wires up the seat images. Worked fares: an adult fare of 2500 with 2 adults
     * gives 5000, and a child fare of 1500 with 1 child gives 1500, so 6500 is shown as the total
     * payable and stored with setAmount.
     */
    private void prepareTheViews() {
        continueButton = fragmentView.findViewById(R.id.twelve_continue_button);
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
        seatsAvailableTextView.setText(UtilityLoaders.setUpSeatsAvailable(mobilityTripModel.getAvailableNumberOfSeats()));

        adultFareTextView = fragmentView.findViewById(R.id.twelve_adult_fare_text);
        childFareTextView = fragmentView.findViewById(R.id.twelve_child_fare_text);
        childFareText = fragmentView.findViewById(R.id.twelve_child_fare);
        totalPayableTextView = fragmentView.findViewById(R.id.twelve_total_fare_payable_text);

        noOfTravelerTextView = fragmentView.findViewById(R.id.mobility_select_payment_passengers_text);
        noOfTravelerTextView.setText(UtilityLoaders.setUpTravellers(mobilityTripModel.getTotalPassengers()));

        //prepare the fares
        String currency = mobilityTripModel.getCurrency();
        adultFare = mobilityTripModel.getAdultFare() * mobilityTripModel.getTotalAdults();
        adultFareTextView.setText(UtilityLoaders.getFormattedAmt(adultFare, currency));

        // With no children the child fare rows are made INVISIBLE rather than GONE, so they still
        // take up their space in the layout.
        if (mobilityTripModel.getTotalChildren() >= 1) {
            childFare = mobilityTripModel.getChildFare() * mobilityTripModel.getTotalChildren();
            childFareTextView.setVisibility(View.VISIBLE);
            childFareText.setVisibility(View.VISIBLE);
            childFareTextView.setText(UtilityLoaders.getFormattedAmt(childFare, currency));
        } else {
            childFareTextView.setVisibility(View.INVISIBLE);
            childFareText.setVisibility(View.INVISIBLE);
        }

        //prepare the total payable
        totalFare = adultFare + childFare;

        //set the total fare to the tripModel
        mobilityTripModel.setAmount(totalFare);
        // The total is stored on the trip model before any seat is picked, so it depends only on
        // the passenger counts and never on which seats are chosen.
        totalPayableTextView.setText(UtilityLoaders.getFormattedAmt(totalFare, currency));

        // Each seat image gets this class as its listener; onClick maps the image's id back to the
        // seat number.
        image1 = fragmentView.findViewById(R.id.mobility_twelve_seats_one);
        image1.setOnClickListener(this);

        image2 = fragmentView.findViewById(R.id.mobility_twelve_seats_two);
        image2.setOnClickListener(this);

        image3 = fragmentView.findViewById(R.id.mobility_twelve_seats_three);
        image3.setOnClickListener(this);

        image4 = fragmentView.findViewById(R.id.mobility_twelve_seats_four);
        image4.setOnClickListener(this);

        image5 = fragmentView.findViewById(R.id.mobility_twelve_seats_five);
        image5.setOnClickListener(this);

        image6 = fragmentView.findViewById(R.id.mobility_twelve_seats_six);
        image6.setOnClickListener(this);

        image7 = fragmentView.findViewById(R.id.mobility_twelve_seats_seven);
        image7.setOnClickListener(this);

        image8 = fragmentView.findViewById(R.id.mobility_twelve_seats_eight);
        image8.setOnClickListener(this);

        image9 = fragmentView.findViewById(R.id.mobility_twelve_seats_nine);
        image9.setOnClickListener(this);

        image10 = fragmentView.findViewById(R.id.mobility_twelve_seats_ten);
        image10.setOnClickListener(this);

        image11 = fragmentView.findViewById(R.id.mobility_twelve_seats_eleven);
        image11.setOnClickListener(this);

        image12 = fragmentView.findViewById(R.id.mobility_twelve_seats_twelve);
        image12.setOnClickListener(this);

        // Every seat starts as NO_STATUS; the loops in operateSeatAvailability then overwrite the
        // seats that the bus details mention, and any seat they skip stays NO_STATUS.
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

    }

    /**
     * Paints each listed seat as DISTANCED; it runs last during setup, so this status wins over
     * any other for the same seat.
     */
    private void loopDistancedSeats(List<Integer> distancedSeats) {
        for (int i : distancedSeats) {
            switchDistancedSeats(i);
        }
    }

    /**
     * Numbers outside 1 to 12 fall to default and are ignored, so only the numbers 1 to 12 in the
     * list have any effect.
     */
    private void switchDistancedSeats(int distancedSeat) {
        switch (distancedSeat) {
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
            default:
                break;
        }
    }

    /**
     * Shared by the booked and the excluded lists; each number is logged and then painted BOOKED.
     */
    private void loopBookedSeats(List<Integer> bookedSeats) {
        for (Integer i : bookedSeats) {
            Log.i(TAG, "INTEGER: " + i);
            switchBookedSeats(i);
        }
    }

    /**
     * Numbers outside 1 to 12 are ignored by the default branch.
     */
    private void switchBookedSeats(int bookedSeat) {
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
            default:
                break;
        }
    }

    /**
     * Called only from loopAvailableSeats, and only when the available count is between 1 and 12.
     */
    private void markSeatsAvailable(List<Integer> availableSeats) {
        for (Integer i : availableSeats) {
            Log.i(TAG, "INTEGER: " + i);
            markSeatAvailable(i);
        }
    }

    /**
     * Numbers outside 1 to 12 are skipped by the default branch, and their seats keep whatever
     * status they had.
     */
    private void markSeatAvailable(int availableSeat) {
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
            default:
                break;
        }
    }

    /**
     * The count chooses both the toast text and whether the list is painted. A count of 0 shows a
     * fully-booked toast and paints nothing. A count of 1 to 12 paints the list and announces the
     * count; for example, 3 with the list [2,7,9] marks those seats AVAILABLE and says three seats
     * are left. Any other count, such as 13, does neither, so the seats keep NO_STATUS.
     */
    private void loopAvailableSeats(int totalAvailableSeats, List<Integer> availableSeats) {
        Log.i(TAG, "AVAILABLE SEATS: " + totalAvailableSeats);
        switch (totalAvailableSeats) {
            case 0:
                Toast.makeText(activity, "This bus is fully booked", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There is only one seat left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only two seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only three seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only four seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only five seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only six seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only seven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only eight seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 9:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only nine seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only ten seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only eleven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                markSeatsAvailable(availableSeats);
                Toast.makeText(activity, "There are only 12 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Decides what a tap does from two statuses: the requested one, passed in by the caller, and
     * the seat's current one, read from its SeatsView before anything changes.
     */
    private void determineSeatAvailability(String number, SeatsView.SEAT_STATUS status, SeatsView seatsView) {
        Log.i(TAG, "SEAT NUMBER: " + number + " SEAT STATUS: " + status.toString());
        AppCompatImageView imageView = seatsView.getImageView();
        // The red tint is resolved on every call and kept in a field, although only the booked
        // branch uses it.
        seatBookedTint = AppCompatResources.getColorStateList(activity, R.color.material_red_500);

        Log.e(TAG, "seat_selected: " + seat_selected);
        Log.e(TAG, "total_seats_selected: " + total_seats_selected);

        // This check only logs; the quota is enforced by the queue in selectSeatUX, not here.
        if (seat_selected != total_seats_selected) {
            Log.e(TAG, "Is selected");
        }

        // The current status must be read before a select or a release changes it, because the
        // branch below is chosen from this earlier value.
        SeatsView.SEAT_STATUS no_status = seatsView.getSeat_status();
        Log.e(TAG, "NO_STATUS: " + no_status.toString());
        Log.e(TAG, "NEW STATUS: " + status.toString());


        switch (status) {
            case AVAILABLE:
                break;
            case UN_SELECTED:
                unSelectSeatUX(number, seatsView);
                break;
            case SELECTED:
                // A seat left out of every list from the bus details keeps NO_STATUS, and it can
                // be chosen just like an AVAILABLE one. Only a SELECTED seat takes the release
                // path. That is how a second tap on a held seat deselects it. Other statuses are
                // left as they are.
                if ((no_status == SeatsView.SEAT_STATUS.AVAILABLE) || (no_status == SeatsView.SEAT_STATUS.UN_SELECTED) || (no_status == SeatsView.SEAT_STATUS.NO_STATUS)) {
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " + number + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: " + number + "SEAT SELECTED NUMBER: " + seat_selected);

                    selectSeatUX(number, seatsView);

                } else if (no_status == SeatsView.SEAT_STATUS.SELECTED) {
                    unSelectSeatUX(number, seatsView);
                }
                break;
            // UN_AVAILABLE and BOOKED share one branch: the image is disabled so it stops taking
            // clicks, a toast gives the reason, and the red tint marks the seat.
            case UN_AVAILABLE:
            case BOOKED:
                imageView.setEnabled(false);
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                ImageViewCompat.setImageTintList(imageView, seatBookedTint);
                break;
            // A distanced seat is disabled and the reason is given in a toast, but its tint is
            // left as SeatsView set it.
            case DISTANCED:
                Toast.makeText(activity, "Sorry, social distanced seat", Toast.LENGTH_LONG).show();
                imageView.setEnabled(false);
                break;
        }
    }

    /**
     * Runs when continue is pressed. It rebuilds selectedSeats from the twelve flags, so the seats
     * come out in ascending order (taps on 9, 2 and 5 give [2,5,9]), and it moves on only once at
     * least the quota is held.
     */
    private void proceed() {
        // The list is a field reused across presses; clearing it keeps a second press from adding
        // the same seats again.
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

        Log.e(TAG, "selectedSeats.size(): " + selectedSeats.size());

        // If fewer seats than the quota are held, the user is asked for the full count and stays
        // on this screen; for example, 1 held seat with 2 passengers shows "Please choose 2
        // seats".
        if (selectedSeats.size() < total_seats_selected) {
            AppUtils.showToast("Please choose " + total_seats_selected + " seats, to proceed with your booking", activity);
        } else {
            bundle = new Bundle();

            Log.e(TAG, "mobilityTripModel.getTripType(): " + mobilityTripModel.getTripType());
            // There are three routes, chosen by leg and by trip type 1. Return-leg picks go to
            // passenger details. First-leg picks on type 1 go back to the bus list with isArrival
            // set. Any other trip type goes straight to passenger details.
            if ((isArrival) && (mobilityTripModel.getTripType() == 1)) {

                // Return-leg seats go into their own fields, so the first-leg seats stored on an
                // earlier pass are left untouched.
                mobilityTripModel.setReturnSelectedSeats(selectedSeats);
                mobilityTripModel.setReturnSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));

                bundle.putSerializable("mobilityTripModel", mobilityTripModel);

                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, bundle, R.id.content_frame);
            } else {
                // First-leg seats are stored both as a list and as the display string built by
                // SeatLoaders.
                mobilityTripModel.setSelectedSeats(selectedSeats);
                mobilityTripModel.setSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
                bundle.putSerializable("mobilityTripModel", mobilityTripModel);

                //round trips pick the return bus next
                if (mobilityTripModel.getTripType() == 1) {
                    //for round-trips
                    bundle.putBoolean("isArrival", true);
                    // The bus list receives the updated trip model, with isArrival set to true, in
                    // the same bundle.
                    baseFragment = new AvailableBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, AvailableBusesFragment.class, bundle, R.id.content_frame);
                } else {
                    baseFragment = new PassengerInformationFragment();
                    baseFragment.setArguments(bundle);
                    // This toFragment overload is called without the bundle; the fragment still
                    // gets the bundle through the setArguments call just above.
                    utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, R.id.content_frame);
                }
            }
        }
    }


    /**
     * Maps each seat image id to its seat number as text and to its SeatsView, and always requests
     * SELECTED; determineSeatAvailability then turns that into a select or a release based on the
     * seat's current status. The continue button goes to proceed, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobility_twelve_seats_eight: {
                determineSeatAvailability("8", SeatsView.SEAT_STATUS.SELECTED, seatEight);
                break;
            }
            case R.id.mobility_twelve_seats_eleven: {
                determineSeatAvailability("11", SeatsView.SEAT_STATUS.SELECTED, seatEleven);
                break;
            }
            case R.id.mobility_twelve_seats_five: {
                determineSeatAvailability("5", SeatsView.SEAT_STATUS.SELECTED, seatFive);
                break;
            }
            case R.id.mobility_twelve_seats_four: {
                determineSeatAvailability("4", SeatsView.SEAT_STATUS.SELECTED, seatFour);
                break;
            }
            case R.id.mobility_twelve_seats_nine: {
                determineSeatAvailability("9", SeatsView.SEAT_STATUS.SELECTED, seatNine);
                break;
            }
            case R.id.mobility_twelve_seats_one: {
                determineSeatAvailability("1", SeatsView.SEAT_STATUS.SELECTED, seatOne);
                break;
            }
            case R.id.mobility_twelve_seats_seven: {
                determineSeatAvailability("7", SeatsView.SEAT_STATUS.SELECTED, seatSeven);
                break;
            }
            case R.id.mobility_twelve_seats_six: {
                determineSeatAvailability("6", SeatsView.SEAT_STATUS.SELECTED, seatSix);
                break;
            }
            case R.id.mobility_twelve_seats_ten: {
                determineSeatAvailability("10", SeatsView.SEAT_STATUS.SELECTED, seatTen);
                break;
            }
            case R.id.mobility_twelve_seats_three: {
                determineSeatAvailability("3", SeatsView.SEAT_STATUS.SELECTED, seatThree);
                break;
            }
            case R.id.mobility_twelve_seats_twelve: {
                determineSeatAvailability("12", SeatsView.SEAT_STATUS.SELECTED, seatTwelve);
                break;
            }
            case R.id.mobility_twelve_seats_two: {
                determineSeatAvailability("2", SeatsView.SEAT_STATUS.SELECTED, seatTwo);
                break;
            }
            case R.id.twelve_continue_button: {
                proceed();
                break;
            }
        }
    }
}
