/*
 * Runs the seat picker for a seventeen-seat vehicle. operateSeatAvailability binds the trip's
 * route, fares and seat images from the given layout, paints each seat from the bus's available,
 * booked and distanced lists, and takes the passenger count as the number of seats to pick. Each
 * tap goes from onClick to determineSeatAvailability, which routes it to selectSeatUX or
 * unSelectSeatUX. Those keep three pieces of state in step: the per-seat boolean flags, each
 * SeatsView's status, and the pick-ordered selectedSeatsUX list, which is capped at the passenger
 * count. The continue button runs proceed, which rebuilds the seat list from the flags, rejects a
 * short list, stores the seats on the trip model and opens the next screen.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.seventeenSeatsLoaders;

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
 * Listens for clicks on the continue button and all seventeen seat images, all registered in
 * prepareTheViews. The selection made on one screen lives only in this instance's fields. The
 * flags and selectedSeatsUX change only through the select and unselect paths, so nothing here
 * resets them between uses of the same instance.
 */
public class SeventeenSeatsLoader implements View.OnClickListener {
    private static final String TAG = "SeventeenSeatsLoader";

    /**
     * Bound in prepareTheViews. The route, date and time fields are filled once there from
     * mobilityTripModel, and the fare fields from the fare arithmetic done in the same method.
     */
    private AppCompatTextView adultFareTextView,
            childFareTextView,
            seatsAvailableTextView,
            totalPayableTextView,
            vehicleNameTextView,
            destinationTextView,
            departureTimeTextView,
            departureDateTextView,
            departureText,
            noOfTravelerTextView,
            childFareText;

    /**
     * Pressing it runs proceed, which either rejects the selection with a toast or moves to the
     * next screen.
     */
    private AppCompatButton continueButton;
    /**
     * Layout passed to operateSeatAvailability. Every findViewById lookup runs against it, so it
     * must contain all the seventeen_* and mobility_select_payment_* ids used below.
     */
    private View fragmentView;

    /**
     * imageN is the tappable image for seat N. Its view id is the case label onClick uses to map a
     * tap back to seat number N.
     */
    private AppCompatImageView image1,
            image2,
            image3,
            image4,
            image5,
            image6,
            image7,
            image8,
            image9,
            image10,
            image11,
            image12,
            image13,
            image14,
            image15,
            image16,
            image17;

    /**
     * seatN wraps imageN and holds seat N's current status. determineSeatAvailability reads this
     * status to decide between selecting and unselecting, so the wrappers drive the tap path,
     * while the isSeatSelected flags drive proceed.
     */
    private SeatsView
            seatOne,
            seatTwo,
            seatThree,
            seatFour,
            seatFive,
            seatSix,
            seatSeven,
            seatEight,
            seatNine,
            seatTen,
            seatEleven,
            seatTwelve,
            seatThirteen,
            seatFourteen,
            seatFifteen,
            seatSixteen,
            seatSeventeen;

    /**
     * Used for toasts, colour lookups, PreferenceHelper, UtilityLoaders and each SeatsView, so it
     * must be set before any of those run.
     */
    private AppCompatActivity activity;
    /**
     * Holds the last fragment built by proceed. It is reassigned on every successful continue.
     */
    private BaseFragment baseFragment;
    private PreferenceHelper preferenceHelper;
    /**
     * Created fresh in proceed, just before the trip model is put in it and handed to the next
     * fragment.
     */
    private Bundle bundle;
    private UtilityLoaders utilityLoaders;

    /**
     * Read for route text, fares and passenger counts. prepareTheViews writes the total amount
     * into it, and proceed writes the chosen seats.
     */
    private MobilityTripModel mobilityTripModel;

    /**
     * Cap on picks and the count proceed demands. It is taken from getTotalPassengers at the end
     * of operateSeatAvailability and stays 0 until then.
     */
    private int total_seats_selected;

    private ArrayList<String> arrayList;

    /**
     * Running pick count: +1 per selectSeatUX and -1 per unselect call. It is read only by log
     * lines and by a comparison whose sole effect is another log line.
     */
    private int seat_selected = 0;

    /**
     * Rebuilt by proceed from the flags in ascending seat order, then stored on the trip model as
     * the outbound or return seats.
     */
    private List<Integer> selectedSeats = new ArrayList<>();

    /**
     * Sum of adultFare and childFare, computed once in prepareTheViews. It does not change as
     * seats are tapped.
     */
    double totalFare = 0.0D;
    double adultFare;
    /**
     * Set only when the trip has children. Otherwise it keeps its earlier value, which is 0.0 on
     * the first run, so the total then equals the adult fare.
     */
    double childFare;

    /**
     * Source of the seat lists and the available-seat count used to paint the seats in
     * operateSeatAvailability.
     */
    private BusDetailsModel busDetailsModel;

    // this will determine if the seat is selected at business logic level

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
    private boolean isSeatSelected_13 = false;
    private boolean isSeatSelected_14 = false;
    private boolean isSeatSelected_15 = false;
    private boolean isSeatSelected_16 = false;
    private boolean isSeatSelected_17 = false;

    /**
     * True when this screen is picking seats for the return leg. Together with trip type 1, it
     * makes proceed store the picks as return seats.
     */
    private boolean isArrival = false;

    // this will determine if the seats have been selected at the UI level
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();

    /**
     * Marks seatNumber as selected and records it in selectedSeatsUX, which never grows past
     * total_seats_selected. The flag and view are set before the cap check, so the newly tapped
     * seat always ends up selected. The cap is kept by dropping another seat instead. A number outside
     * "1" to "17" changes no flag or view, but it is still counted and recorded.
     */
    private void selectSeatUX(String seatNumber, SeatsView seatsView) {

        // Counted before the seat is matched or the cap is checked, so a replacement pick raises
        // the count here and lowers it again inside unSelectSeatUX2.
        seat_selected++;
        AppCompatImageView seatImageView = seatsView.getImageView();

        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // On strings of digits, equalsIgnoreCase behaves as plain equality. onClick passes "1" to
        // "17", so exactly one branch matches each tap from the UI.
        if(seatNumber.equalsIgnoreCase("1")) {
            isSeatSelected_1 = true;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("2")) {
            isSeatSelected_2 = true;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("3")) {
            isSeatSelected_3 = true;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("4")) {
            isSeatSelected_4 = true;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("5")) {
            isSeatSelected_5 = true;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("6")) {
            isSeatSelected_6 = true;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("7")) {
            isSeatSelected_7 = true;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("8")) {
            isSeatSelected_8 = true;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("9")) {
            isSeatSelected_9 = true;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("10")) {
            isSeatSelected_10 = true;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("11")) {
            isSeatSelected_11 = true;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("12")) {
            isSeatSelected_12 = true;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("13")) {
            isSeatSelected_13 = true;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("14")) {
            isSeatSelected_14 = true;
            seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("15")) {
            isSeatSelected_15 = true;
            seatFifteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("16")) {
            isSeatSelected_16 = true;
            seatSixteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNumber.equalsIgnoreCase("17")) {
            isSeatSelected_17 = true;
            seatSeventeen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }

        // add new value if number of seats is less than total_seats_selected
        if(selectedSeatsUX.size() < total_seats_selected) {
            // Each entry is a one-key map under "selectedSeatsUX". unSelectSeatUX and the
            // replacement branch below read that same key, so the key string must match in all
            // three places.
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(hashMap);
        } else if (selectedSeatsUX.size() == total_seats_selected) {

            // remove the previously selected seat
            String previouslySelectedSeat = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // When the cap is reached, the seat in slot 0 is unselected and removed, and the new
            // seat is appended. With a cap of 2 and picks 3, 5, 9, the list goes [3], then [3, 5],
            // then [5, 9]. A further pick of 11 gives [9, 11], so the oldest pick is released.
            unSelectSeatUX2(previouslySelectedSeat, seatsView);

            // The new entry is built before slot 0 is removed. The removal and append below then
            // swap the oldest pick for this one.
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("selectedSeatsUX", seatNumber);

            // Removing slot 0 before appending keeps the list size equal to total_seats_selected
            // and the list in pick order.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hashMap);

            // These log lines run only after a replacement. A pick that merely fills a free slot
            // logs nothing here.
            AppLog.Log("TAG", "selectedSeatsUX size :"+selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :"+total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : "+seat_selected);
        }
    }

    /**
     * Reverses selectSeatUX for seatNumber: clears its flag, sets its view to UN_SELECTED and drops it
     * from selectedSeatsUX. seat_selected is decremented on every call, even when seatNumber was not in the
     * list.
     */
    private void unSelectSeatUX(String seatNumber, SeatsView seatsView) {

        // Unlike selectSeatUX, this path never checks the cap. It only lowers the count and frees
        // a list slot.
        seat_selected--;

        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        AppCompatImageView seatImageView = seatsView.getImageView();



        // Clears seat N's flag, so proceed no longer reports it, and its view, so a later tap on
        // it takes the select path again.
        if(seatNumber.equalsIgnoreCase("1")) {
            isSeatSelected_1 = false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("2")) {
            isSeatSelected_2 = false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("3")) {
            isSeatSelected_3 = false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("4")) {
            isSeatSelected_4 = false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("5")) {
            isSeatSelected_5 = false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("6")) {
            isSeatSelected_6 = false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("7")) {
            isSeatSelected_7 = false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("8")) {
            isSeatSelected_8 = false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("9")) {
            isSeatSelected_9 = false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("10")) {
            isSeatSelected_10 = false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("11")) {
            isSeatSelected_11 = false;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("12")) {
            isSeatSelected_12 = false;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("13")) {
            isSeatSelected_13 = false;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("14")) {
            isSeatSelected_14 = false;
            seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("15")) {
            isSeatSelected_15 = false;
            seatFifteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("16")) {
            isSeatSelected_16 = false;
            seatSixteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("17")) {
            isSeatSelected_17 = false;
            seatSeventeen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }

        // Entries are compared after trimming, so a stored value with surrounding spaces still
        // matches seatNumber.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {

            // Reads the same map key that selectSeatUX writes. An entry without that key would
            // give null, and trim would then throw.
            String strVal = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if(strVal.equalsIgnoreCase(seatNumber)) {
                // Removing the matching entry frees one slot under the cap, so the next pick
                // appends instead of replacing the oldest.
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :"+strVal);
                AppLog.Log("TAG", "selectedSeatsUX size New :"+selectedSeatsUX.size());

            }
        }
    }

    /**
     * Unselects seatNumber in its flag and its SeatsView but leaves selectedSeatsUX alone, because
     * selectSeatUX removes the slot itself right after. The seatsView argument is the newly
     * tapped seat, not seatNumber. Only seatNumber's own SeatsView field is changed. Together with the
     * increment in selectSeatUX, a replacement leaves seat_selected at its old value.
     */
    private void unSelectSeatUX2(String seatNumber, SeatsView seatsView) {

        // Lowered here so that, together with the increment at the top of selectSeatUX, a
        // replacement leaves the count where it was.
        seat_selected--;

        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        AppCompatImageView seatImageView = seatsView.getImageView();



        // seatNumber comes from slot 0 of selectedSeatsUX, which holds the oldest pick. The branch
        // taken is therefore the released seat's, not the tapped seat's, which selectSeatUX has
        // already marked.
        if(seatNumber.equalsIgnoreCase("1")) {
            isSeatSelected_1 = false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("2")) {
            isSeatSelected_2 = false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("3")) {
            isSeatSelected_3 = false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("4")) {
            isSeatSelected_4 = false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("5")) {
            isSeatSelected_5 = false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("6")) {
            isSeatSelected_6 = false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("7")) {
            isSeatSelected_7 = false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("8")) {
            isSeatSelected_8 = false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("9")) {
            isSeatSelected_9 = false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("10")) {
            isSeatSelected_10 = false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("11")) {
            isSeatSelected_11 = false;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("12")) {
            isSeatSelected_12 = false;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("13")) {
            isSeatSelected_13 = false;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("14")) {
            isSeatSelected_14 = false;
            seatFourteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("15")) {
            isSeatSelected_15 = false;
            seatFifteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("16")) {
            isSeatSelected_16 = false;
            seatSixteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNumber.equalsIgnoreCase("17")) {
            isSeatSelected_17 = false;
            seatSeventeen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
    }

    /**
     * Entry point, and it must run before any tap is handled. It stores the models and activity,
     * builds the views and seat wrappers, paints the seats and finally sets the pick cap. Every
     * SeatsView field it creates is used by every later click path, so onClick before this call
     * would find null seat fields.
     */
    public void operateSeatAvailability(AppCompatActivity activity,
                                        View itemView,
                                        MobilityTripModel mobilityTripModel,
                                        BusDetailsModel busDetailsModel,
                                        boolean isArrival) {

        this.mobilityTripModel = mobilityTripModel;
        this.busDetailsModel = busDetailsModel;
        this.fragmentView = itemView;
        this.activity = activity;
        // Not read again in this class after it is set.
        this.preferenceHelper = PreferenceHelper.getInstance(activity);
        this.isArrival = isArrival;

        // Bound to the activity so proceed can call its toFragment to switch screens.
        utilityLoaders = new UtilityLoaders(this.activity);

        // Must come before the painting calls below, because they call setSeat_status on the
        // SeatsView fields this method creates.
        prepareTheViews();

        int availableSeats = busDetailsModel.getAvailableNumberOfSeats();
        List<Integer> seats = busDetailsModel.getAvailableSeats();
        List<Integer> bookedSeats = busDetailsModel.getBookedSeats();
        List<Integer> distancedSeats = busDetailsModel.getActualExcludedSeats();
        // getExcludedSeats feeds bookedSeatPairs, and those seats are painted BOOKED just like
        // bookedSeats. getActualExcludedSeats feeds distancedSeats, which are painted DISTANCED.
        List<Integer> bookedSeatPairs = busDetailsModel.getExcludedSeats();


        // The order matters: available first, then both booked lists, then distanced. A seat that
        // appears in several lists ends with the status of the last list that names it. For
        // example, seat 4 in both seats and distancedSeats shows as DISTANCED.
        showAvailabilityMessage(availableSeats, seats);
        loopBookedSeats(bookedSeatPairs);
        loopBookedSeats(bookedSeats);
        loopDistancedSeats(distancedSeats);

        // Set last. From here on, selectSeatUX keeps at most this many picks, and proceed refuses
        // fewer than this many.
        total_seats_selected = mobilityTripModel.getTotalPassengers();

        System.out.println(TAG+" total_seats_selected: "+total_seats_selected);
    }

    /**
     * Binds every view from fragmentView, fills the route text, computes and shows the fares, and
     * creates one SeatsView per image. Each wrapper starts at NO_STATUS, which
     * determineSeatAvailability treats as selectable, so a seat named by none of the bus lists can
     * still be picked.
     */
    private void prepareTheViews() {

        continueButton = fragmentView.findViewById(R.id.seventeen_continue_button);
        // The continue button and all seventeen images share this listener. onClick tells them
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

        // The seats-available text comes from the trip model, while the availability toast and
        // painting use busDetailsModel's count. The two can differ if the models disagree.
        String selectedSeatText = UtilityLoaders.setUpSeatsAvailable(mobilityTripModel.getAvailableNumberOfSeats());

        seatsAvailableTextView.setText(selectedSeatText);

        adultFareTextView = fragmentView.findViewById(R.id.seventeen_adult_fare_text);
        childFareText = fragmentView.findViewById(R.id.seventeen_child_fare);
        childFareTextView = fragmentView.findViewById(R.id.seventeen_child_fare_text);

        totalPayableTextView = fragmentView.findViewById(R.id.seventeen_total_fare_payable_text);

        noOfTravelerTextView = fragmentView.findViewById(R.id.mobility_select_payment_passengers_text);

        // Shows the passenger total from the trip model, the same number that later becomes
        // total_seats_selected.
        noOfTravelerTextView.setText(UtilityLoaders.setUpTravellers(mobilityTripModel.getTotalPassengers()));

        // Adult line equals the per-seat adult fare times the number of adults. For example, a
        // fare of 5000 with 2 adults gives 10000.
        adultFare = mobilityTripModel.getAdultFare() * mobilityTripModel.getTotalAdults();

        Log.e(TAG, "mobilityTripModel.getAdultFare(): "+mobilityTripModel.getAdultFare());
        Log.e(TAG, "mobilityTripModel.getTotalAdults(): "+mobilityTripModel.getTotalAdults());
        Log.e(TAG, "adultFare: "+adultFare);

        String currency = mobilityTripModel.getCurrency();

        // Children's cost is added only when at least one child travels. With zero children,
        // childFare is left as it was.
        if (mobilityTripModel.getTotalChildren() >= 1) {
            // For example, a child fare of 3000 with 1 child gives 3000, shown in the child fare
            // field made visible below.
            childFare = mobilityTripModel.getChildFare() * mobilityTripModel.getTotalChildren();
            childFareTextView.setVisibility(View.VISIBLE);
            childFareText.setVisibility(View.VISIBLE);

            String formattedAmount = UtilityLoaders.getFormattedAmt(childFare, currency);

            childFareTextView.setText(formattedAmount);

        } else {
            // INVISIBLE hides both child views but keeps their space in the layout, so the
            // surrounding rows do not shift.
            childFareTextView.setVisibility(View.INVISIBLE);
            childFareText.setVisibility(View.INVISIBLE);
        }

        // With the example numbers, the total is 10000 + 3000 = 13000. It is written to the trip
        // model as its amount, then formatted with the trip currency for the payable field.
        totalFare = adultFare + childFare;
        mobilityTripModel.setAmount(totalFare);

        String adultFareText = UtilityLoaders.getFormattedAmt(adultFare, currency);

        adultFareTextView.setText(adultFareText);

        String totalfareText = UtilityLoaders.getFormattedAmt(totalFare, currency);

        totalPayableTextView.setText(totalfareText);

        // Each image gets this class as its click listener. onClick maps the view id back to a
        // seat number.
        image1 = fragmentView.findViewById(R.id.seventeen_seats_one);
        image1.setOnClickListener(this);
        image2 = fragmentView.findViewById(R.id.seventeen_seats_two);
        image2.setOnClickListener(this);
        image3 = fragmentView.findViewById(R.id.seventeen_seats_three);
        image3.setOnClickListener(this);
        image4 = fragmentView.findViewById(R.id.seventeen_seats_four);
        image4.setOnClickListener(this);
        image5 = fragmentView.findViewById(R.id.seventeen_seats_five);
        image5.setOnClickListener(this);
        image6 = fragmentView.findViewById(R.id.seventeen_seats_six);
        image6.setOnClickListener(this);
        image7 = fragmentView.findViewById(R.id.seventeen_seats_seven);
        image7.setOnClickListener(this);
        image8 = fragmentView.findViewById(R.id.seventeen_seats_eight);
        image8.setOnClickListener(this);
        image9 = fragmentView.findViewById(R.id.seventeen_seats_nine);
        image9.setOnClickListener(this);
        image10 = fragmentView.findViewById(R.id.seventeen_seats_ten);
        image10.setOnClickListener(this);
        image11 = fragmentView.findViewById(R.id.seventeen_seats_eleven);
        image11.setOnClickListener(this);
        image12 = fragmentView.findViewById(R.id.seventeen_seats_twelve);
        image12.setOnClickListener(this);
        image13 = fragmentView.findViewById(R.id.seventeen_seats_thirteen);
        image13.setOnClickListener(this);
        image14 = fragmentView.findViewById(R.id.seventeen_seats_fourteen);
        image14.setOnClickListener(this);
        image15 = fragmentView.findViewById(R.id.seventeen_seats_fifteen);
        image15.setOnClickListener(this);
        image16 = fragmentView.findViewById(R.id.seventeen_seats_sixteen);
        image16.setOnClickListener(this);
        image17 = fragmentView.findViewById(R.id.seventeen_seats_seventeen);
        image17.setOnClickListener(this);


        // Each wrapper starts at NO_STATUS. The painting calls in operateSeatAvailability then
        // move listed seats to AVAILABLE, BOOKED or DISTANCED.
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
        seatFifteen = new SeatsView(activity, image15, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSixteen = new SeatsView(activity, image16, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSeventeen = new SeatsView(activity, image17, SeatsView.SEAT_STATUS.NO_STATUS);
    }

    /**
     * Runs last in operateSeatAvailability, so DISTANCED overrides any AVAILABLE or BOOKED status
     * set earlier on the same seat.
     */
    private void loopDistancedSeats(List<Integer> distancedSeats) {

        // The enhanced for loop throws on a null list, and switching on a null Integer throws when
        // it is unboxed, so the list and its entries must be non-null.
        for (Integer integer : distancedSeats) {
            switchDistancedSeats(integer);
        }
    }

    /**
     * Numbers outside 1 to 17 match no case and are ignored, so stray ids from the bus data leave
     * the seats unchanged.
     */
    private void switchDistancedSeats(Integer integer) {
        switch(integer) {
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
            case 15:
                seatFifteen.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 16:
                seatSixteen.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
            case 17:
                seatSeventeen.setSeat_status(SeatsView.SEAT_STATUS.DISTANCED);
                break;
        }
    }

    /**
     * Called twice in operateSeatAvailability, once with the excluded pairs and once with the
     * booked list, and both mark seats BOOKED.
     */
    private void loopBookedSeats(List<Integer> bookedSeats) {

        for(Integer integer : bookedSeats) {
            Log.i(TAG, "INTEGER: "+integer);
            switchBookedSeats(integer);
        }
    }

    /**
     * A number outside 1 to 17 falls through every case and changes nothing. A seat already
     * DISTANCED is not affected here, because distanced seats are painted after this.
     */
    private void switchBookedSeats(Integer integer) {
        switch(integer) {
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
            case 15:
                seatFifteen.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 16:
                seatSixteen.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
            case 17:
                seatSeventeen.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
        }

    }

    /**
     * Called only from showAvailabilityMessage, and only when the available count is between 1 and
     * 17.
     */
    private void loopAvailableSeats(List<Integer> seats) {
        for(Integer integer : seats) {
            Log.i(TAG, "INTEGER: "+integer);
            switchAvailableSeats(integer);
        }
    }

    /**
     * Marks seat N AVAILABLE. The booked and distanced painting that follows in
     * operateSeatAvailability can still override it.
     */
    private void switchAvailableSeats(Integer integer) {
        switch(integer) {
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
            case 15:
                seatFifteen.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 16:
                seatSixteen.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
            case 17:
                seatSeventeen.setSeat_status(SeatsView.SEAT_STATUS.AVAILABLE);
                break;
        }
    }

    /**
     * Paints the available seats and shows a toast naming how many remain. When availableSeats is
     * 0, only the fully booked toast appears and no seat is painted AVAILABLE. Any count above 17,
     * or below 0, matches no case, so no toast appears and no seat is painted AVAILABLE. Those
     * seats keep NO_STATUS unless a later list names them.
     */
    private void showAvailabilityMessage(int availableSeats, List<Integer> seats) {

        Log.i(TAG, "AVAILABLE SEATS: "+availableSeats);
        switch (availableSeats) {
            // A full bus shows the toast but leaves the seats at their NO_STATUS start, and they
            // remain tappable.
            case 0 : {
                Toast.makeText(activity, "This bus is fully booked", Toast.LENGTH_SHORT).show();
                break;
            }
            // From here up to 17, every case paints the listed seats AVAILABLE before the toast,
            // whatever the list holds. The count picks only the message.
            case 1 : {

                loopAvailableSeats(seats);
                Toast.makeText(activity, "There is only one seat left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only two seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only three seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only four seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only five seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only six seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only seven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only eight seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 9: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only nine seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only ten seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 11: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only eleven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 12: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only 12 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 13: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only 13 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 14: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only 14 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 15: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only 15 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 16: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only 16 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }
            case 17: {
                loopAvailableSeats(seats);
                Toast.makeText(activity, "There are only 17 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            }

        }
    }

    /**
     * Handles a tap on seatNumber. SEAT_STATUS is the requested action, and onClick always passes
     * SELECTED. What actually happens depends on the seat's current status, read from seatsView.
     */
    private void determineSeatAvailability(String seatNumber, SeatsView.SEAT_STATUS SEAT_STATUS, final SeatsView seatsView) {

        // Handles a seat tap and decides between select and unselect. The seatsView passed in must
        // be the wrapper for seatNumber, because the select and unselect helpers update the field
        // matched by number, and the status is read from this wrapper.
        String seatInt = seatNumber;

        Log.i(TAG, "SEAT NUMBER: "+seatInt+" SEAT STATUS: "+SEAT_STATUS.toString());

        // The image of the tapped seat. It is disabled and tinted in the BOOKED case and disabled
        // in the DISTANCED case below.
        final AppCompatImageView seat2 = seatsView.getImageView();

        final ColorStateList success = AppCompatResources.getColorStateList(activity, R.color.material_green_500);
        // The red list tints a seat refused as BOOKED or UN_AVAILABLE.
        final ColorStateList failure = AppCompatResources.getColorStateList(activity, R.color.material_red_500);

        Log.e(TAG, "seat_selected: "+seat_selected);
        Log.e(TAG, "total_seats_selected: "+total_seats_selected);
        // This check affects only logging. Selection is capped in selectSeatUX, not here.
        if(seat_selected != total_seats_selected) {
            Log.e(TAG, "Is selected");
        }

        // Read before any change, so the branch taken reflects the seat's state before this tap.
        final SeatsView.SEAT_STATUS seatStatus = seatsView.getSeat_status();


        // Switches on the requested action, not on the current status. Of these cases, only
        // SELECTED is reached from onClick. The others take effect only if a caller passes a
        // different action.
        switch (SEAT_STATUS) {
            // Unlike SELECTED, this case sends every status outside the three selectable ones,
            // including BOOKED and DISTANCED, to unSelectSeatUX.
            case NO_STATUS: {

                Log.e(TAG, "NO_STATUS TWO: "+seatStatus.toString());
                if(seatStatus == SeatsView.SEAT_STATUS.AVAILABLE || seatStatus == SeatsView.SEAT_STATUS.UN_SELECTED || seatStatus == SeatsView.SEAT_STATUS.NO_STATUS) {
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: "+seatInt+" SEAT HAS BEEN SELECTED NUMBER: "+seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: "+seatInt+"SEAT SELECTED NUMBER: "+seat_selected);

                    selectSeatUX(seatInt, seatsView);
                } else {

                    unSelectSeatUX(seatInt,seatsView);
                }
                break;
            }

            case SELECTED: {

                // AVAILABLE, UN_SELECTED and NO_STATUS seats are selected. A SELECTED seat takes
                // the unselect path, and any other current status is left as it is.
                if(seatStatus == SeatsView.SEAT_STATUS.AVAILABLE || seatStatus == SeatsView.SEAT_STATUS.UN_SELECTED || seatStatus == SeatsView.SEAT_STATUS.NO_STATUS) {
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: "+seatInt+" SEAT HAS BEEN SELECTED NUMBER: "+seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: "+seatInt+"SEAT SELECTED NUMBER: "+seat_selected);

                    // For example, with a cap of 1, tapping seat 3 and then seat 8 gives these
                    // calls: the first fills the slot, the second releases seat 3 through the
                    // replacement branch.
                    selectSeatUX(seatInt, seatsView);
                } else if (seatStatus == SeatsView.SEAT_STATUS.SELECTED) {

                    // A second tap on a selected seat unselects it and frees its slot under the
                    // cap.
                    unSelectSeatUX(seatInt,seatsView);
                }
                break;
            }

            // Unselects regardless of the seat's current status. The count is lowered even when
            // the seat was not picked.
            case UN_SELECTED: {

                unSelectSeatUX(seatInt, seatsView);

                break;
            }
            // Disables the image, so later taps on it are not delivered as clicks, then shows a
            // toast and tints the image red.
            case UN_AVAILABLE:
            case BOOKED: {
                seat2.setEnabled(false);
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                ImageViewCompat.setImageTintList(seat2, failure);
                break;
            }
            // Disables the image like the booked case, but does not change its tint.
            case DISTANCED: {
                Toast.makeText(activity, "Sorry, social distanced seat", Toast.LENGTH_LONG).show();
                seat2.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Builds the seat list from the isSeatSelected flags, not from selectedSeatsUX, so the result
     * is in seat-number order. For example, picks made in the order 9, 3, 5 give [3, 5, 9].
     */
    private void proceed() {
        // Cleared first, so pressing continue again rebuilds the list instead of adding to the
        // previous one.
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

        if (isSeatSelected_15) {
            selectedSeats.add(15);
        }

        if (isSeatSelected_16) {
            selectedSeats.add(16);
        }

        if (isSeatSelected_17) {
            selectedSeats.add(17);
        }


        Log.e(TAG,"selectedSeats.size(): "+selectedSeats.size());
        // Only a short list is rejected. For example, with 2 passengers and one flagged seat, the
        // toast asks for 2 seats and the screen stays put. The cap in selectSeatUX keeps the
        // flagged count from going above the passenger count when all taps come from onClick.
        if (selectedSeats.size() < total_seats_selected) {
            AppUtils.showToast("Please choose "+total_seats_selected+" seats, to proceed with your booking", this.activity);
            return;
        }

        bundle = new Bundle();

        Log.e(TAG,"mobilityTripModel.getTripType(): "+mobilityTripModel.getTripType());

        // Return leg of a round trip, meaning trip type 1 while isArrival is set. The picks become
        // the return seats, and the flow moves to passenger information.
        if(isArrival && mobilityTripModel.getTripType() == 1) {
            mobilityTripModel.setReturnSelectedSeats(selectedSeats);
            // The string form comes from SeatLoaders.prepareSelectedSeatsString over the same
            // ascending list.
            mobilityTripModel.setReturnSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
            bundle.putParcelable("mobilityTripModel", mobilityTripModel);
            baseFragment = new PassengerInformationFragment();
            baseFragment.setArguments(bundle);
            utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, bundle, R.id.content_frame);
        } else {
            // Covers the outbound leg of a round trip and any trip type other than 1. The picks
            // are stored as the outbound seats.
            mobilityTripModel.setSelectedSeats(selectedSeats);

            mobilityTripModel.setSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
            bundle.putParcelable("mobilityTripModel", mobilityTripModel);

            // Outbound leg of a round trip. The bundle carries isArrival true along with the trip
            // model, and the flow goes to AvailableBusesFragment instead of passenger information.
            if(mobilityTripModel.getTripType() == 1) {
                bundle.putBoolean("isArrival", true);
                baseFragment = new AvailableBusesFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, AvailableBusesFragment.class, bundle, R.id.content_frame);
            } else {
                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);

                // Unlike the other two branches, this call passes no bundle argument. The trip
                // model reaches the fragment through the setArguments call above.
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, R.id.content_frame);
            }
        }


    }

    /**
     * Receives taps from the continue button and all seventeen images. Any other view id matches
     * no case and is ignored.
     */
    @Override
    public void onClick(View v) {

        // Each seat case passes its number as a string together with its own SeatsView. The
        // helpers match on the string and read the status from the wrapper, so both must refer to
        // the same seat.
        switch (v.getId()) {

            // Runs proceed, which validates the count before any navigation.
            case R.id.seventeen_continue_button: {
                proceed();
                break;
            }

            case R.id.seventeen_seats_one: {
                determineSeatAvailability("1", SeatsView.SEAT_STATUS.SELECTED, seatOne);
                break;
            }

            case R.id.seventeen_seats_two: {
                determineSeatAvailability("2", SeatsView.SEAT_STATUS.SELECTED, seatTwo);
                break;
            }

            case R.id.seventeen_seats_three: {
                determineSeatAvailability("3", SeatsView.SEAT_STATUS.SELECTED, seatThree);
                break;
            }

            case R.id.seventeen_seats_four:
                determineSeatAvailability("4", SeatsView.SEAT_STATUS.SELECTED, seatFour);
                break;

            case R.id.seventeen_seats_five:
                determineSeatAvailability("5", SeatsView.SEAT_STATUS.SELECTED, seatFive);
                break;

            // The cases for seats six and seven are listed out of order. A switch matches by id,
            // so the order does not matter.
            case R.id.seventeen_seats_seven:
                determineSeatAvailability("7", SeatsView.SEAT_STATUS.SELECTED, seatSeven);
                break;

            case R.id.seventeen_seats_six:
                determineSeatAvailability("6", SeatsView.SEAT_STATUS.SELECTED, seatSix);
                break;

            case R.id.seventeen_seats_eight:
                determineSeatAvailability("8", SeatsView.SEAT_STATUS.SELECTED, seatEight);
                break;

            case R.id.seventeen_seats_nine:
                determineSeatAvailability("9", SeatsView.SEAT_STATUS.SELECTED, seatNine);
                break;

            case R.id.seventeen_seats_ten:
                determineSeatAvailability("10", SeatsView.SEAT_STATUS.SELECTED, seatTen);
                break;

            case R.id.seventeen_seats_eleven:
                determineSeatAvailability("11", SeatsView.SEAT_STATUS.SELECTED, seatEleven);
                break;

            case R.id.seventeen_seats_twelve:
                determineSeatAvailability("12", SeatsView.SEAT_STATUS.SELECTED, seatTwelve);
                break;

            case R.id.seventeen_seats_thirteen:
                determineSeatAvailability("13", SeatsView.SEAT_STATUS.SELECTED, seatThirteen);
                break;

            case R.id.seventeen_seats_fourteen:
                determineSeatAvailability("14", SeatsView.SEAT_STATUS.SELECTED, seatFourteen);
                break;

            case R.id.seventeen_seats_fifteen:
                determineSeatAvailability("15", SeatsView.SEAT_STATUS.SELECTED, seatFifteen);
                break;

            case R.id.seventeen_seats_sixteen:
                determineSeatAvailability("16", SeatsView.SEAT_STATUS.SELECTED, seatSixteen);
                break;

            case R.id.seventeen_seats_seventeen:
                determineSeatAvailability("17", SeatsView.SEAT_STATUS.SELECTED, seatSeventeen);
                break;

        }
    }
}
