/*
 * Drives the seat picker for a six-seat vehicle. operateSeatAvailability binds the trip summary
 * and fare views, wraps six seat images in SeatsView objects and paints them from the bus's
 * available, booked, excluded and distanced seat lists. Seat taps arrive in onClick, which routes
 * each one through determineSeatAvailability, and the seat's current status decides whether
 * selectSeatUX or unSelectSeatUX runs. Those methods keep three things in step: one boolean per
 * seat, the seat's SeatsView status and the pick-order list selectedSeatsUX, which is capped at
 * the passenger count. The continue button calls proceed, which turns the flags into a seat list
 * on the trip model and opens the next fragment.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.sixSeatsLoaders;

import static com.cyrorio.corporate.methodLoaders.seatLoaders.seatsView.SeatsView.SEAT_STATUS.AVAILABLE;
import static com.cyrorio.corporate.methodLoaders.seatLoaders.seatsView.SeatsView.SEAT_STATUS.BOOKED;
import static com.cyrorio.corporate.methodLoaders.seatLoaders.seatsView.SeatsView.SEAT_STATUS.DISTANCED;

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
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The constructor sets nothing, so the views, models and loaders stay null and the passenger cap
 * stays 0 until operateSeatAvailability has run; it must be called before any tap or continue
 * press is handled.
 */
public class SixSeatsLoader implements View.OnClickListener {

    private static final String TAG = SixSeatsLoader.class.getSimpleName();
    private BaseFragment baseFragment;
    private AppCompatActivity activity;
    private Bundle bundle;
    private AppCompatButton continueButton;
    private AppCompatTextView
            departureDateTextView, departureText,
            departureTimeTextView, destinationTextView,
            adultFareTextView, childFareTextView,
            childFareText,
            totalPayableTextView, noOfTravelerTextView,
            seatsAvailableTextView, vehicleNameTextView;

    private AppCompatImageView
            image1,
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

    private MobilityTripModel mobilityTripModel;
    private BusDetailsModel busDetailsModel;
    private View fragmentView;
    private PreferenceHelper preferenceHelper;
    private UtilityLoaders utilityLoaders;
    private boolean isArrival;
    /**
     * total_seats_selected is the passenger count and caps how many seats can be held at once.
     * seat_selected is a running counter that is only logged and checked in a log-only branch, so
     * it takes no part in deciding which seats end up selected.
     */
    private int total_seats_selected, seat_selected = 0;
    private SeatsView seatOne, seatTwo, seatThree, seatFour, seatFive, seatSix;
    private ColorStateList seatBookedTint;
    /**
     * Rebuilt from the six flags on every proceed call, so it lists seats in ascending number
     * order, not in the order they were picked.
     */
    private List<Integer> selectedSeats = new ArrayList<>();
    private ArrayList<String> arrayList;
    /**
     * adultFare and childFare hold the per-person fare multiplied by the head count, not a single
     * ticket price; childFare is left at 0.00 on a fresh instance when there are no children.
     */
    double adultFare, childFare, totalFare = 0.00;
    /**
     * One flag per seat, set by selectSeatUX and cleared by both unselect methods; proceed reads
     * only these flags when it builds the booking, not selectedSeatsUX or the seat views.
     */
    private boolean
            isSeatSelected_1 = false,
            isSeatSelected_2 = false,
            isSeatSelected_3 = false,
            isSeatSelected_4 = false,
            isSeatSelected_5 = false,
            isSeatSelected_6 = false;

    /**
     * Each entry is a one-key map from "selectedSeatsUX" to a seat number string, kept in pick
     * order so the oldest pick is always at index 0.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();

    /**
     * Marks a seat as chosen by setting its flag and its SELECTED status, then records it in
     * selectedSeatsUX, displacing the oldest pick when the cap is already reached.
     */
    private void selectSeatUX(String seatNumber, SeatsView seatsView) {

        // The counter stops rising once it equals the passenger count; it is lowered again by
        // either unselect method.
        if (total_seats_selected != seat_selected) {
            seat_selected = seat_selected + 1;
        }
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // Only "1" to "6" change a flag and a seat view; any other string changes neither but is
        // still appended to selectedSeatsUX below.
        if (seatNumber.equalsIgnoreCase("1")) {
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
        }

        // selectedSeatsUX holds at most total_seats_selected entries. Once it is full, a new pick
        // displaces whatever sits at index 0 and is appended. For example, with two passengers,
        // picking seats 1, 2 and then 3 unselects seat 1 and leaves [2, 3]. A fourth pick would
        // then displace 2, the oldest.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(hashMap);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // seatsView here is the newly tapped seat, but unSelectSeatUX2 picks the seat to clear
            // from the number alone, so the oldest pick, not the new one, is turned back to
            // UN_SELECTED.
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"), seatsView);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hashMap);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }

    /**
     * Reverses a selection: lowers the counter, clears the seat's flag, sets its status to
     * UN_SELECTED and drops its entry from selectedSeatsUX.
     */
    private void unSelectSeatUX(String seatNumber, SeatsView seatsView) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        AppCompatImageView seatImageView = seatsView.getImageView();

        // As in selectSeatUX, only "1" to "6" reach a flag and a view; any other value changes
        // only the counter and the list scan below.
        if (seatNumber.equalsIgnoreCase("1")) {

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
        }


        // On the onClick path a seat is in the list at most once, because tapping a SELECTED seat
        // unselects it instead of adding it again, so this scan removes one entry at most.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String selectedSeat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (selectedSeat.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + selectedSeat);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());

            }
        }


    }

    /**
     * This unselects only the flag and the seat view, and leaves selectedSeatsUX untouched. The
     * caller in selectSeatUX removes that entry itself.
     */
    private void unSelectSeatUX2(String seatNumber, SeatsView seatsView) {
        // Lowers seat_selected by one as unSelectSeatUX does; the seat to clear comes only from
        // seatNumber, never from the seatsView argument.
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        AppCompatImageView seatImageView = seatsView.getImageView();


        if (seatNumber.equalsIgnoreCase("1")) {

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
        }


    }

    public SixSeatsLoader() {
    }

    /**
     * Entry point for the screen, run once before any tap. The busDetailsModel lists are iterated
     * directly, so a null list makes the for-each loops below throw NullPointerException.
     */
    public void operateSeatAvailability(final AppCompatActivity activity,
                                        View fragmentView, final MobilityTripModel mobilityTripModel,
                                        BusDetailsModel busDetailsModel, boolean isArrival) {

        this.mobilityTripModel = mobilityTripModel;
        this.busDetailsModel = busDetailsModel;
        this.fragmentView = fragmentView;
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        this.isArrival = isArrival;
        // proceed uses this loader for every fragment switch, so continue presses depend on this
        // method having run first.
        utilityLoaders = new UtilityLoaders(activity);


        // The views and SeatsView wrappers must exist before the marking calls below, since those
        // calls update them.
        prepareTheViews();

        //Get the available seats
        final int availableSeats = busDetailsModel.getAvailableNumberOfSeats();
        // The marking calls below run in a fixed order: available marks come first, excluded and
        // booked seats then overwrite them with BOOKED, and distanced seats are painted last, so a
        // seat listed as both booked and distanced ends up DISTANCED.
        final List<Integer> seatsAvailable = busDetailsModel.getAvailableSeats();
        final List<Integer> bookedSeats = busDetailsModel.getBookedSeats();
        // As the calls below show, getActualExcludedSeats feeds the DISTANCED marks while
        // getExcludedSeats is marked BOOKED like the booked list.
        final List<Integer> distantSeats = busDetailsModel.getActualExcludedSeats();
        final List<Integer> excludedSeats = busDetailsModel.getExcludedSeats();

        //Show Seat Availability Message
        showAvailableSeatsMessage(availableSeats, seatsAvailable);

        //Mark booked seats
        loopBookedSeats(excludedSeats);

        //Mark booked seats
        loopBookedSeats(bookedSeats);

        // Mark social distanced seats...
        loopDistancedSeats(distantSeats);

        // Set after the marks; it caps selectedSeatsUX and is the count proceed requires, so with
        // three passengers three seats must be held before continuing.
        total_seats_selected = mobilityTripModel.getTotalPassengers();
        System.out.println(TAG + " total_seats_selected: " + total_seats_selected);

    }

    /**
     * Binds the summary texts, computes the fare totals, registers click listeners and wraps each
     * of the six seat images in a SeatsView that starts at NO_STATUS.
     */
    private void prepareTheViews() {
        continueButton = fragmentView.findViewById(R.id.six_continue_button);
        // This object is the listener for the continue button and every seat image, so all taps
        // funnel into onClick.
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
        // This label takes the seat count from the trip model, while the toast in
        // showAvailableSeatsMessage uses the count from busDetailsModel.
        seatsAvailableTextView.setText(UtilityLoaders.setUpSeatsAvailable(mobilityTripModel.getAvailableNumberOfSeats()));

        // Example: an adult fare of 5000 with two adults gives 10000; a child fare of 2500 with
        // one child gives 2500, and the total shown is 12500.
        adultFare = mobilityTripModel.getAdultFare() * mobilityTripModel.getTotalAdults();
        String currency = mobilityTripModel.getCurrency();
        adultFareTextView = fragmentView.findViewById(R.id.six_adult_fare_text);
        adultFareTextView.setText(UtilityLoaders.getFormattedAmt(adultFare, currency));

        childFareText = fragmentView.findViewById(R.id.six_child_fare);
        childFareTextView = fragmentView.findViewById(R.id.six_child_fare_text);

        // With no children the child rows keep their layout visibility and childFare is not
        // assigned, so the total is the adult amount alone on a fresh instance.
        if (mobilityTripModel.getTotalChildren() >= 1) {
            childFare = mobilityTripModel.getChildFare() * mobilityTripModel.getTotalChildren();
            childFareTextView.setVisibility(View.VISIBLE);
            childFareText.setVisibility(View.VISIBLE);
            childFareTextView.setText(UtilityLoaders.getFormattedAmt(childFare, currency));
        }

        totalFare = adultFare + childFare;
        totalPayableTextView = fragmentView.findViewById(R.id.six_total_fare_payable_text);
        totalPayableTextView.setText(UtilityLoaders.getFormattedAmt(totalFare, currency));


        noOfTravelerTextView = fragmentView.findViewById(R.id.mobility_select_payment_passengers_text);
        // This is the same passenger count that later becomes total_seats_selected.
        noOfTravelerTextView.setText(UtilityLoaders.setUpTravellers(mobilityTripModel.getTotalPassengers()));


        image1 = fragmentView.findViewById(R.id.six_seats_one);
        image1.setOnClickListener(this);

        image2 = fragmentView.findViewById(R.id.six_seats_two);
        image2.setOnClickListener(this);

        image3 = fragmentView.findViewById(R.id.six_seats_three);
        image3.setOnClickListener(this);

        image4 = fragmentView.findViewById(R.id.six_seats_four);
        image4.setOnClickListener(this);

        image5 = fragmentView.findViewById(R.id.six_seats_five);
        image5.setOnClickListener(this);

        image6 = fragmentView.findViewById(R.id.six_seats_six);
        image6.setOnClickListener(this);

        // Every seat starts at NO_STATUS, which determineSeatAvailability treats as selectable;
        // only the marks applied afterwards make a seat AVAILABLE, BOOKED or DISTANCED.
        seatOne = new SeatsView(activity, image1, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTwo = new SeatsView(activity, image2, SeatsView.SEAT_STATUS.NO_STATUS);
        seatThree = new SeatsView(activity, image3, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFour = new SeatsView(activity, image4, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFive = new SeatsView(activity, image5, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSix = new SeatsView(activity, image6, SeatsView.SEAT_STATUS.NO_STATUS);
    }

    /**
     * Paints each listed seat DISTANCED; numbers outside 1 to 6 fall to the empty default and are
     * ignored.
     */
    private void loopDistancedSeats(List<Integer> distantSeats) {
        for (int seat : distantSeats) {
            switchDistancedSeats(seat);
        }
    }

    private void switchDistancedSeats(int seats) {
        switch (seats) {
            case 1:
                seatOne.setSeat_status(DISTANCED);
                break;
            case 2:
                seatTwo.setSeat_status(DISTANCED);
                break;
            case 3:
                seatThree.setSeat_status(DISTANCED);
                break;
            case 4:
                seatFour.setSeat_status(DISTANCED);
                break;
            case 5:
                seatFive.setSeat_status(DISTANCED);
                break;
            case 6:
                seatSix.setSeat_status(DISTANCED);
                break;
            default:
        }
    }

    /**
     * Paints each listed seat BOOKED through switchBookedSeats; numbers outside 1 to 6 are ignored
     * there.
     */
    private void loopBookedSeats(List<Integer> bookedSeats) {

        for (int seat : bookedSeats) {
            Log.i(TAG, "INTEGER: " + seat);
            switchBookedSeats(seat);
        }
    }

    private void switchBookedSeats(int seats) {
        switch (seats) {
            case 1:
                seatOne.setSeat_status(BOOKED);
                break;
            case 2:
                seatTwo.setSeat_status(BOOKED);
                break;
            case 3:
                seatThree.setSeat_status(BOOKED);
                break;
            case 4:
                seatFour.setSeat_status(BOOKED);
                break;
            case 5:
                seatFive.setSeat_status(BOOKED);
                break;
            case 6:
                seatSix.setSeat_status(BOOKED);
                break;
            default:
        }
    }


    /**
     * Paints each listed seat AVAILABLE; numbers outside 1 to 6 are ignored by markSeatAvailable.
     */
    private void markSeatsAvailable(List<Integer> seatsAvailable) {
        for (int seatCount : seatsAvailable) {
            Log.i(TAG, "INTEGER: " + seatCount);
            markSeatAvailable(seatCount);
        }
    }

    private void markSeatAvailable(int seats) {
        switch (seats) {
            case 1:
                seatOne.setSeat_status(AVAILABLE);
                break;
            case 2:
                seatTwo.setSeat_status(AVAILABLE);
                break;
            case 3:
                seatThree.setSeat_status(AVAILABLE);
                break;
            case 4:
                seatFour.setSeat_status(AVAILABLE);
                break;
            case 5:
                seatFive.setSeat_status(AVAILABLE);
                break;
            case 6:
                seatSix.setSeat_status(AVAILABLE);
                break;
            default:
        }
    }

    // Show Seat Availability Message
    private void showAvailableSeatsMessage(int availableSeats, List<Integer> seatsAvailable) {

        Log.i(TAG, "AVAILABLE SEATS: " + availableSeats);

        // Seats are marked AVAILABLE only for a count of 1 to 6. A count of 0 shows the fully
        // booked toast and marks nothing, and a count above 6 or below 0 does neither, so in those
        // cases seats not marked later stay at NO_STATUS and remain tappable.
        switch (availableSeats) {
            case 0:
                Toast.makeText(activity, "This bus is fully booked", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 1:
                markSeatsAvailable(seatsAvailable);
                Toast.makeText(activity, "There is only one seat left on this bus", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                markSeatsAvailable(seatsAvailable);
                Toast.makeText(activity, "There are only two seats left on this bus", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 3:
                markSeatsAvailable(seatsAvailable);
                Toast.makeText(activity, "There are only three seats left on this bus", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 4:
                markSeatsAvailable(seatsAvailable);
                Toast.makeText(activity, "There are only four seats left on this bus", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 5:
                markSeatsAvailable(seatsAvailable);
                Toast.makeText(activity, "There are only five seats left on this bus", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 6:
                markSeatsAvailable(seatsAvailable);
                Toast.makeText(activity, "There are only six seats left on this bus", Toast.LENGTH_SHORT)
                        .show();
                break;
            default:

        }
    }

    /**
     * Turns the six flags into selectedSeats and, once enough seats are held, stores them on the
     * trip model and opens the next screen.
     */
    private void proceed() {
        // Clearing first keeps a second press of continue from appending the same seats twice.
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

        Log.e(TAG, "selectedSeats.size(): " + selectedSeats.size());

        // The flag count cannot exceed the passenger count because selectSeatUX displaces the
        // oldest pick, so this passes only when exactly that many seats are held; with two
        // passengers and one seat picked, the red toast asks for 2 seats.
        if (selectedSeats.size() < total_seats_selected) {
            String message = "Please choose " + total_seats_selected +
                    " seats, to proceed with your booking";

            ToastUtils.showToast(message, activity, R.color.mobility_red_color);

        } else {
            // A new Bundle is made on each press; the trip model travels in it under the key
            // "mobilityTripModel".
            bundle = new Bundle();
            // Update trip object
            Log.e(TAG, "mobilityTripModel.getTripType(): " + mobilityTripModel.getTripType());
            // The outbound pass of a trip type 1 journey sends isArrival true to
            // AvailableBusesFragment; a screen that runs with isArrival true and trip type 1
            // stores its seats in the return fields and goes straight to passenger information.
            if (isArrival && mobilityTripModel.getTripType() == 1) {
                mobilityTripModel.setReturnSelectedSeats(selectedSeats);

                String seats = SeatLoaders.prepareSelectedSeatsString(selectedSeats);
                mobilityTripModel.setReturnSelectedSeatsString(seats);

                bundle.putSerializable("mobilityTripModel", mobilityTripModel);

                // PROCEED TO PASSENGER INFORMATION PAGE...
                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class,
                        bundle, R.id.content_frame);

            } else {

                mobilityTripModel.setSelectedSeats(selectedSeats);

                String seats = SeatLoaders.prepareSelectedSeatsString(selectedSeats);
                mobilityTripModel.setSelectedSeatsString(seats);

                bundle.putSerializable("mobilityTripModel", mobilityTripModel);

                // Trip type 1 goes on to pick another bus with isArrival true in the bundle; the
                // return keeps this method from also opening the passenger screen.
                if (mobilityTripModel.getTripType() == 1) {
                    bundle.putBoolean("isArrival", true);
                    // PROCEED TO GO AVAILABLE BUS...
                    baseFragment = new AvailableBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, AvailableBusesFragment.class,
                            bundle, R.id.content_frame);

                    return;
                }
                // PROCEED TO PASSENGER INFORMATION PAGE...
                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);
                // This overload takes no bundle argument; the fragment still receives the trip
                // model through setArguments above.
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class,
                        R.id.content_frame);

            }

        }
    }

    /**
     * Decides what a tap does from the requested status and the seat's current status, read before
     * any change is made.
     */
    private void determineSeatAvailability(String seatNumber, SeatsView.SEAT_STATUS seat_status,
                                           SeatsView seats) {
        Log.i(TAG, "SEAT NUMBER: " + seatNumber + " SEAT STATUS: " + seat_status.toString());
        AppCompatImageView seatImageView = seats.getImageView();
        // The red tint list is loaded on every call but applied only in the BOOKED and
        // UN_AVAILABLE branch.
        seatBookedTint = AppCompatResources.getColorStateList(activity, R.color.material_red_500);

        Log.e(TAG, "seat_selected: " + seat_selected);
        Log.e(TAG, "total_seats_selected: " + total_seats_selected);

        // This check only logs; seat_selected has no effect on the decision below.
        if (seat_selected != total_seats_selected) {
            Log.e(TAG, "Is selected");
        }

        // ballyValue is the seat's status before this tap, and the branches below depend on it
        // rather than on the status passed in alone.
        SeatsView.SEAT_STATUS ballyValue = seats.getSeat_status();
        Log.e(TAG, "NO_STATUS: " + ballyValue.toString());

        Log.e(TAG, "NEW STATUS: " + seat_status.toString());
        switch (seat_status) {
            case AVAILABLE:
                break;
            case BOOKED:
            case UN_AVAILABLE:
                // Disabling the image stops later taps on it from reaching onClick, and the red
                // tint shows it as taken.
                seatImageView.setEnabled(false);
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                ImageViewCompat.setImageTintList(seatImageView, seatBookedTint);
                break;

            case UN_SELECTED:
                // Unselects the seat whatever its current status is, with no check.
                unSelectSeatUX(seatNumber, seats);

                break;

            case SELECTED:
                // onClick always passes SELECTED, so this branch handles every seat tap. The
                // seat's current status decides the action: AVAILABLE, UN_SELECTED or NO_STATUS
                // selects it, a SELECTED seat takes the unselect path, and any other current
                // status is left as it is.
                if (ballyValue == SeatsView.SEAT_STATUS.AVAILABLE
                        || ballyValue == SeatsView.SEAT_STATUS.UN_SELECTED
                        || ballyValue == SeatsView.SEAT_STATUS.NO_STATUS) {

                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " + seatNumber + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: " + seatNumber + "SEAT SELECTED NUMBER: " + seat_selected);
                    selectSeatUX(seatNumber, seats);
                } else if (ballyValue == SeatsView.SEAT_STATUS.SELECTED) {
                    unSelectSeatUX(seatNumber, seats);
                }

                break;
            case NO_STATUS:
                Log.e(TAG, "NO_STATUS TWO: " + ballyValue.toString());
                // Unlike the SELECTED branch, any other current status here, BOOKED and DISTANCED
                // included, goes to unSelectSeatUX.
                if (ballyValue == SeatsView.SEAT_STATUS.AVAILABLE
                        || ballyValue == SeatsView.SEAT_STATUS.UN_SELECTED
                        || ballyValue == SeatsView.SEAT_STATUS.NO_STATUS) {

                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " + seatNumber + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: " + seatNumber + "SEAT SELECTED NUMBER: " + seat_selected);
                    selectSeatUX(seatNumber, seats);
                } else {
                    unSelectSeatUX(seatNumber, seats);
                }


                break;

            case DISTANCED:
                // Social distancing UI here.....
                Toast.makeText(activity, "Sorry, social distanced seat", Toast.LENGTH_LONG).show();
                // Disables the seat so later taps are not delivered, without changing its tint.
                seatImageView.setEnabled(false);
                break;
        }
    }

    /**
     * Each seat image id maps to its number string and its SeatsView, always with SELECTED as the
     * requested status; ids not listed match no case and nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.six_seats_five:
                determineSeatAvailability("5",
                        SeatsView.SEAT_STATUS.SELECTED, seatFive);
                break;
            case R.id.six_seats_four:
                determineSeatAvailability("4",
                        SeatsView.SEAT_STATUS.SELECTED, seatFour);
                break;
            case R.id.six_seats_one:
                determineSeatAvailability("1",
                        SeatsView.SEAT_STATUS.SELECTED, seatOne);

                break;
            case R.id.six_seats_six:
                determineSeatAvailability("6",
                        SeatsView.SEAT_STATUS.SELECTED, seatSix);
                break;
            case R.id.six_seats_three:
                determineSeatAvailability("3",
                        SeatsView.SEAT_STATUS.SELECTED, seatThree);
                break;
            case R.id.six_seats_two:
                determineSeatAvailability("2",
                        SeatsView.SEAT_STATUS.SELECTED, seatTwo);
                break;
            // The continue button lands here too, since prepareTheViews registers this object as
            // its listener.
            case R.id.six_continue_button:
                proceed();
                break;
        }
    }

}
