/*
 * Drives a thirteen-seat bus seat map. It paints each seat's status from the bus details, lets the
 * user toggle seats up to the number of passengers, and on continue writes the chosen seats into
 * the trip model and opens the next screen. The fragment-view entry point binds the views and
 * fares first. It then applies the available, booked, excluded and distanced lists in that order,
 * so a seat named in several lists keeps the last status set. Taps reach onClick, which sends
 * every seat to determineSeatAvailability, and that calls selectSeatUX or unSelectSeatUX to keep
 * the per-seat flags, the SeatsView statuses, the seat_selected counter and the selectedSeatsUX
 * queue in step. proceed rebuilds the seat list from the flags alone, so the flags decide what
 * reaches the trip model.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.thirteenSeatsLoaders;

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
 * Every seat image and the continue button registered by this class report back to this instance's
 * onClick, so its fields hold the single live state of one seat selection. The seat fields, the
 * cap and the views must be set by an operateSeatAvailability call before the first tap.
 */
public class ThirteenSeatsLoaders implements View.OnClickListener{
    private AppCompatActivity activity;
    private static final String TAG = "ThirteenSeatsLoaders";
    /**
     * One SeatsView wrapper per seat image; the word in each name is the seat number used both as
     * the string "1" to "13" in the select paths and as the int in the status switches.
     * prepareTheViews replaces all thirteen, so any status set on the earlier wrappers no longer
     * applies to what the switches touch.
     */
    private SeatsView seatOne,seatTwo,seatThree,seatFour,seatFive,
            seatSix,seatSeven,  seatEight,  seatNine,  seatTen,  seatEleven,
            seatTwelve,seatThirteen;
    /**
     * Per-seat selection flags. selectSeatUX sets them, unSelectSeatUX and unSelectSeatUX2 clear
     * them, and proceed reads only these flags, in seat-number order, to build the list handed to
     * the trip model.
     */
    private boolean isSeatSelected_1 = false,isSeatSelected_2 = false,isSeatSelected_3 =false,
            isSeatSelected_4 = false,isSeatSelected_5 = false,isSeatSelected_6 = false,isSeatSelected_7 = false,
            isSeatSelected_8 = false,isSeatSelected_9 = false,
            isSeatSelected_10 = false,isSeatSelected_11 = false,isSeatSelected_12 = false,
            isSeatSelected_13 = false;
    /**
     * seat_selected is the number of select calls minus unselect calls. total_seats_selected is
     * the cap on seats held at once and is 0 until an operateSeatAvailability call sets it from
     * the passenger count, so that call must come before any seat tap.
     */
    private int seat_selected = 0,total_seats_selected;
    private PreferenceHelper preferenceHelper;
    /**
     * Output list for proceed. It is cleared at the start of each proceed call, so tapping
     * continue twice does not add the same seats twice, and the same list object is then set on
     * the trip model.
     */
    private List<Integer> selectedSeats = new ArrayList<>();
    private View fragmentView;
    private BusDetailsModel busDetailsModel;
    private MobilityTripModel mobilityTripModel;
    private AppCompatTextView departureDateTextView, departureTimeTextView, vehicleNameTextView,
            destinationTextView,seatsAvailableTextView, noOfTravelerTextView, adultFareTextView,
            childFareTextView, totalPayableTextView,childFareText,departureText;
    private AppCompatImageView image1,image2,image3,image4,image5,image6,image7,image8,
            image9,image10,image11,image12,image13;
    private AppCompatButton continueButton;
    /**
     * adultFare and childFare are per-head fare times head count, and totalFare is their sum, all
     * worked out in prepareTheViews. childFare is only assigned when there is at least one child,
     * so with no children it keeps its earlier value, which is 0 on the first call.
     */
    double adultFare,childFare, totalFare = 0;
    private UtilityLoaders utilityLoaders;
    /**
     * Set by the fragment-view entry point; together with the trip type it picks which of the
     * three routes proceed takes.
     */
    private boolean isArrival;
    private Bundle bundle;
    private BaseFragment baseFragment;
    /**
     * Stores only the activity. The fragment-view overload of operateSeatAvailability must run
     * next, since it sets the models, the views, the seat wrappers, the helpers and the cap.
     */
    public ThirteenSeatsLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }
    private ColorStateList  seatAvailableTint;
    private ArrayList<String> arrayList;
    /**
     * Wraps each of the thirteen images in a SeatsView with NO_STATUS and fetches the
     * PreferenceHelper. That helper is what the image-based operateSeatAvailability overload reads
     * the passenger count from, so that overload depends on this constructor having run.
     */
    public ThirteenSeatsLoaders(AppCompatActivity activity, AppCompatImageView seatOne, AppCompatImageView seatTwo, AppCompatImageView seatThree,
                               AppCompatImageView seatFour, AppCompatImageView seatFive, AppCompatImageView seatSix, AppCompatImageView seatSeven,
                               AppCompatImageView seatEight, AppCompatImageView seatNine, AppCompatImageView seatTen, AppCompatImageView seatEleven,
                               AppCompatImageView seatTwelve,AppCompatImageView seatThirteen, AppCompatButton continueButton,
                               ArrayList<String> arrayList) {
        this.activity = activity;
        this.seatOne = new SeatsView(activity, seatOne, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatTwo = new SeatsView(activity,seatTwo,SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatThree = new SeatsView(activity,seatThree, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatFour = new SeatsView(activity,seatFour, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatFive = new SeatsView(activity,seatFive, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatSix = new SeatsView(activity,seatSix, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatSeven  = new SeatsView(activity,seatSeven, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatEight= new SeatsView(activity,seatEight, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatNine = new SeatsView(activity,seatNine, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatTen = new SeatsView(activity,seatTen,SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatEleven = new SeatsView(activity,seatEleven,SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatTwelve = new SeatsView(activity,seatTwelve, SeatsView.SEAT_STATUS.NO_STATUS);
        this.seatThirteen = new SeatsView(activity,seatThirteen, SeatsView.SEAT_STATUS.NO_STATUS);
        this.arrayList = arrayList;
        preferenceHelper = PreferenceHelper.getInstance(activity);


    }

    /**
     * Stores the models and views but builds no seat wrappers and no PreferenceHelper; a later
     * call to the fragment-view operateSeatAvailability overload creates both.
     */
    public ThirteenSeatsLoaders(AppCompatActivity activity, MobilityTripModel mobilityTripModel, View fragmentView,
                               AppCompatButton continueButton, BusDetailsModel busDetailsModel) {
        this.activity = activity;
        this.mobilityTripModel = mobilityTripModel;
        this.continueButton = continueButton;
        this.busDetailsModel = busDetailsModel;
        this.fragmentView = fragmentView;
    }

    /**
     * Selected seat numbers in tap order, each kept as a one-entry map under the key
     * "selectedSeatsUX". Slot 0 holds the oldest pick, which is the one dropped when a new seat is
     * chosen while the queue is full.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();

    /**
     * Selects one seat. The counter is raised first, then the matching flag and status are set,
     * then the queue is updated. For example, with a cap of 1 and seat 2 held, tapping 4 takes the
     * counter from 1 to 2 and sets flag 4. unSelectSeatUX2("2") then takes the counter back to 1
     * and clears flag 2, and the queue ends as [4]. After either branch the counter again equals
     * the queue size.
     */
    private void selectSeatUX(String seatNo, SeatsView seatsView) {
        seat_selected++;
        AppCompatImageView v = seatsView.getImageView();
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        // seatNo is matched as text; onClick passes the literals "1" to "13", so each branch lines
        // up with one seat wrapper and one flag.
        if (seatNo.equalsIgnoreCase("1")){
            isSeatSelected_1 = true;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if (seatNo.equalsIgnoreCase("2")){
            isSeatSelected_2 = true;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNo.equalsIgnoreCase("3")){
            isSeatSelected_3 = true;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }  else if (seatNo.equalsIgnoreCase("4")){
            isSeatSelected_4 = true;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }   else if (seatNo.equalsIgnoreCase("5")) {
            isSeatSelected_5 = true;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }
        else if (seatNo.equalsIgnoreCase("6")) {
            isSeatSelected_6 = true;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }   else if (seatNo.equalsIgnoreCase("7")){
            isSeatSelected_7 = true;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNo.equalsIgnoreCase("8")) {
            isSeatSelected_8 = true;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNo.equalsIgnoreCase("9")) {
            isSeatSelected_9 = true;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }    else if (seatNo.equalsIgnoreCase("10")){
            isSeatSelected_10 = true;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNo.equalsIgnoreCase("11")) {
            isSeatSelected_11 = true;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNo.equalsIgnoreCase("12")) {
            isSeatSelected_12 = true;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }  else if (seatNo.equalsIgnoreCase("13")) {
            isSeatSelected_13 = true;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if (seatNo.equalsIgnoreCase("14")) {
            isSeatSelected_13 = true;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }

        // selectedSeatsUX is capped at total_seats_selected. Below the cap the new seat is
        // appended. At the cap the seat in slot 0 is released and removed, and the new seat is
        // appended. For example, with 2 passengers and seats 3 and 5 chosen, tapping 7 frees seat
        // 3 and leaves the list as [5, 7].
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> d = new HashMap<>();
            d.put("selectedSeatsUX", seatNo);
            selectedSeatsUX.add(d);
        } else if (selectedSeatsUX.size() == total_seats_selected) {

            // unSelectSeatUX2 is used here instead of unSelectSeatUX because it only clears the
            // flag, the view status and the counter and leaves selectedSeatsUX alone. Slot 0 is
            // then removed and the new seat appended.
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"), seatsView);
            HashMap<String, String> d = new HashMap<>();
            d.put("selectedSeatsUX", seatNo);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(d);

            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }

    /**
     * Releases one seat the user tapped again. It lowers the counter, clears that seat's flag,
     * sets its status to UN_SELECTED, and then removes the seat from the queue. This keeps the
     * counter, the flags and the queue the same size for the next selectSeatUX cap check.
     */
    private void unSelectSeatUX(String seatNo, SeatsView seatsView) {
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        AppCompatImageView v = seatsView.getImageView();
        if (seatNo.equalsIgnoreCase("1")){
            isSeatSelected_1 = false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if (seatNo.equalsIgnoreCase("2")){
            isSeatSelected_2 = false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNo.equalsIgnoreCase("3")){
            isSeatSelected_3 = false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }  else if (seatNo.equalsIgnoreCase("4")){
            isSeatSelected_4 = false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }   else if (seatNo.equalsIgnoreCase("5")) {
            isSeatSelected_5 = false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNo.equalsIgnoreCase("6")) {
            isSeatSelected_6 = false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }   else if (seatNo.equalsIgnoreCase("7")){
            isSeatSelected_7 = false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNo.equalsIgnoreCase("8")) {
            isSeatSelected_8 = false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        } else if (seatNo.equalsIgnoreCase("9")) {
            isSeatSelected_9 = false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }    else if (seatNo.equalsIgnoreCase("10")){
            isSeatSelected_10 = false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        } else if (seatNo.equalsIgnoreCase("11")) {
            isSeatSelected_11 = false;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        } else if (seatNo.equalsIgnoreCase("12")) {
            isSeatSelected_12 = false;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }  else if (seatNo.equalsIgnoreCase("13")) {
            isSeatSelected_13 = false;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }   else if (seatNo.equalsIgnoreCase("14")) {
            isSeatSelected_13 = false;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }

        // Queue entries are trimmed before they are compared with seatNo. For example, a queue of
        // [5, 7] with seat 5 released becomes [7], so the next pick is appended below the cap and
        // nothing is evicted.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seat.equalsIgnoreCase(seatNo)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seat);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }

    }

    /**
     * Releases the seat being evicted from slot 0 by selectSeatUX. It clears the flag, the view
     * status and the counter but leaves the queue for the caller to update.
     */
    private void unSelectSeatUX2(String seatNo, SeatsView seatsView) {
        // This decrement balances the increment selectSeatUX made at its start. At a cap of 2 the
        // counter goes 2 to 3 and back to 2, matching the queue size once the caller has swapped
        // the entry in slot 0.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        AppCompatImageView v = seatsView.getImageView();
        if (seatNo.equalsIgnoreCase("1")){
            isSeatSelected_1 = false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if (seatNo.equalsIgnoreCase("2")){
            isSeatSelected_2 = false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNo.equalsIgnoreCase("3")){
            isSeatSelected_3 = false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }  else if (seatNo.equalsIgnoreCase("4")){
            isSeatSelected_4 = false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }   else if (seatNo.equalsIgnoreCase("5")) {
            isSeatSelected_5 = false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNo.equalsIgnoreCase("6")) {
            isSeatSelected_6 = false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }   else if (seatNo.equalsIgnoreCase("7")){
            isSeatSelected_7 = false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if (seatNo.equalsIgnoreCase("8")) {
            isSeatSelected_8 = false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        } else if (seatNo.equalsIgnoreCase("9")) {
            isSeatSelected_9 = false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }    else if (seatNo.equalsIgnoreCase("10")){
            isSeatSelected_10 = false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        } else if (seatNo.equalsIgnoreCase("11")) {
            isSeatSelected_11 = false;
            seatEleven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        } else if (seatNo.equalsIgnoreCase("12")) {
            isSeatSelected_12 = false;
            seatTwelve.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }  else if (seatNo.equalsIgnoreCase("13")) {
            isSeatSelected_13 = false;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }  else if (seatNo.equalsIgnoreCase("14")) {
            isSeatSelected_13 = false;
            seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);

        }

    }

    /**
     * Main entry point for a fragment layout. prepareTheViews must run first because it creates
     * the SeatsView wrappers that every status switch writes to. Availability is painted next,
     * then booked and excluded seats are both marked BOOKED, and distanced seats are marked last,
     * so each later list overrides the earlier ones for any seat it names. The cap is taken from
     * the trip model's passenger total.
     */
    public void operateSeatAvailability(AppCompatActivity activity, View fragmentView, MobilityTripModel mobilityTripModel, BusDetailsModel busDetailsModel, boolean isArrival) {
        this.activity = activity;
        this.mobilityTripModel = mobilityTripModel;
        this.busDetailsModel = busDetailsModel;
        this.fragmentView = fragmentView;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        utilityLoaders = new UtilityLoaders(activity);
        this.isArrival = isArrival;
        prepareTheViews();
        int availableNumberOfSeats = busDetailsModel.getAvailableNumberOfSeats();
        List<Integer> availableSeats = busDetailsModel.getAvailableSeats();
        List<Integer> bookedSeats = busDetailsModel.getBookedSeats();
        // Two lists from the bus details are used here: getActualExcludedSeats feeds the DISTANCED
        // status and getExcludedSeats is painted the same as booked seats.
        List<Integer> distancedSeats  = busDetailsModel.getActualExcludedSeats();
        List<Integer> excludedSeats  = busDetailsModel.getExcludedSeats();
        // Available seats are only painted when the count is between 1 and 13; see
        // checkAvailableSeats for the other counts.
        checkAvailableSeats(availableNumberOfSeats, availableSeats);
        loopBookedSeats(bookedSeats);
        loopBookedSeats(excludedSeats);
        loopDistancedSeats(distancedSeats);
        total_seats_selected = mobilityTripModel.getTotalPassengers();
        System.out.println(TAG+" total_seats_selected: "+total_seats_selected);
    }

    /**
     * Looks up every view by id inside fragmentView, fills the trip text fields and the fare
     * lines, and registers this instance as the click listener of the continue button and all
     * thirteen seat images. For example, an adult fare of 50 with 2 adults gives 100, a child fare
     * of 30 with 1 child gives 30, and 130 is shown as payable and stored with setAmount.
     */
    private void prepareTheViews() {
        continueButton = fragmentView.findViewById(R.id.thirteen_continue_button);
        continueButton.setOnClickListener(this);

        //hook up text views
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
        noOfTravelerTextView = fragmentView.findViewById(R.id.mobility_select_payment_passengers_text);
        noOfTravelerTextView.setText(UtilityLoaders.setUpTravellers(mobilityTripModel.getTotalPassengers()));
        childFareText = fragmentView.findViewById(R.id.thirteen_child_fare);
        childFareTextView = fragmentView.findViewById(R.id.thirteen_child_fare_text);
        String currency = mobilityTripModel.getCurrency();
        // With no children, the child fare views are made INVISIBLE rather than GONE, so they
        // still take their place in the layout.
        if (mobilityTripModel.getTotalChildren() >= 1) {
            childFare = mobilityTripModel.getChildFare() * mobilityTripModel.getTotalChildren();
            childFareTextView.setVisibility(View.VISIBLE);
            childFareText.setVisibility(View.VISIBLE);
            childFareTextView.setText(UtilityLoaders.getFormattedAmt(childFare, currency));
        } else {
            childFareTextView.setVisibility(View.INVISIBLE);
            childFareText.setVisibility(View.INVISIBLE);
        }
        adultFare = mobilityTripModel.getAdultFare() * mobilityTripModel.getTotalAdults();
        adultFareTextView = fragmentView.findViewById(R.id.thirteen_adult_fare_text);
        adultFareTextView.setText(UtilityLoaders.getFormattedAmt(adultFare, currency));
        //add fares and pull out text view
        totalFare = adultFare + childFare;
        mobilityTripModel.setAmount(totalFare);
        totalPayableTextView = fragmentView.findViewById(R.id.thirteen_total_fare_payable_text);
        totalPayableTextView.setText(UtilityLoaders.getFormattedAmt(totalFare, currency));

        //hook up image views
        image1 = fragmentView.findViewById(R.id.mobility_thirteen_seats_one);
        image1.setOnClickListener(this);
        image2 = fragmentView.findViewById(R.id.mobility_thirteen_seats_two);
        image2.setOnClickListener(this);
        image3 = fragmentView.findViewById(R.id.mobility_thirteen_seats_three);
        image3.setOnClickListener(this);
        image4 = fragmentView.findViewById(R.id.mobility_thirteen_seats_four);
        image4.setOnClickListener(this);
        image5 = fragmentView.findViewById(R.id.mobility_thirteen_seats_five);
        image5.setOnClickListener(this);
        image6 = fragmentView.findViewById(R.id.mobility_thirteen_seats_six);
        image6.setOnClickListener(this);
        image7 = fragmentView.findViewById(R.id.mobility_thirteen_seats_seven);
        image7.setOnClickListener(this);
        image8 = fragmentView.findViewById(R.id.mobility_thirteen_seats_eight);
        image8.setOnClickListener(this);
        image9 = fragmentView.findViewById(R.id.mobility_thirteen_seats_nine);
        image9.setOnClickListener(this);
        image10 = fragmentView.findViewById(R.id.mobility_thirteen_seats_ten);
        image10.setOnClickListener(this);
        image11 = fragmentView.findViewById(R.id.mobility_thirteen_seats_eleven);
        image11.setOnClickListener(this);
        image12 = fragmentView.findViewById(R.id.mobility_thirteen_seats_twelve);
        image12.setOnClickListener(this);
        image13 = fragmentView.findViewById(R.id.mobility_thirteen_seats_thirteen);
        image13.setOnClickListener(this);
        // The wrappers are built only after the images are found, and all start as NO_STATUS, a
        // status determineSeatAvailability treats as free to select until a status list changes
        // it.
        seatOne = new SeatsView(activity, image1, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTwo = new SeatsView(activity,image2,SeatsView.SEAT_STATUS.NO_STATUS);
        seatThree = new SeatsView(activity,image3, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFour = new SeatsView(activity,image4, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFive = new SeatsView(activity,image5, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSix = new SeatsView(activity,image6, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSeven  = new SeatsView(activity,image7, SeatsView.SEAT_STATUS.NO_STATUS);
        seatEight= new SeatsView(activity,image8, SeatsView.SEAT_STATUS.NO_STATUS);
        seatNine = new SeatsView(activity,image9, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTen = new SeatsView(activity,image10, SeatsView.SEAT_STATUS.NO_STATUS);
        seatEleven = new SeatsView(activity,image11, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTwelve = new SeatsView(activity,image12, SeatsView.SEAT_STATUS.NO_STATUS);
        seatThirteen = new SeatsView(activity,image13, SeatsView.SEAT_STATUS.NO_STATUS);
    }

    /**
     * Overload for callers that pass the seat images directly. It applies the available, booked
     * and distanced lists but not getExcludedSeats. It writes to the seat wrappers built by the
     * image constructor and reads the cap from preferences, so it relies on that constructor.
     * onClick dispatches by view id, so each image must carry its mobility_thirteen_seats id for
     * its taps to be handled.
     */
    public void operateSeatAvailability(AppCompatActivity activity, AppCompatImageView seatOne, AppCompatImageView seatTwo, AppCompatImageView seatThree,
                                        AppCompatImageView seatFour, AppCompatImageView seatFive, AppCompatImageView seatSix, AppCompatImageView seatSeven,
                                        AppCompatImageView seatEight, AppCompatImageView seatNine, AppCompatImageView seatTen, AppCompatImageView seatEleven,
                                        AppCompatImageView seatTwelve,AppCompatImageView seatThirteen, MobilityTripModel mobilityTripModel,
                                        BusDetailsModel busDetailsModel, AppCompatButton continueButton) {
        this.mobilityTripModel = mobilityTripModel;
        int availableNumberOfSeats = busDetailsModel.getAvailableNumberOfSeats();
        List<Integer> availableSeats = busDetailsModel.getAvailableSeats();
        List<Integer> bookedSeats = busDetailsModel.getBookedSeats();
        List<Integer> distancedSeats  = busDetailsModel.getActualExcludedSeats();
        checkAvailableSeats(availableNumberOfSeats, availableSeats);
        loopBookedSeats(bookedSeats);
        loopDistancedSeats(distancedSeats);
        seatOne.setOnClickListener(this);
        seatTwo.setOnClickListener(this);
        seatThree.setOnClickListener(this);
        seatFour.setOnClickListener(this);
        seatFive.setOnClickListener(this);
        seatSix.setOnClickListener(this);
        seatSeven.setOnClickListener(this);
        seatEight.setOnClickListener(this);
        seatNine.setOnClickListener(this);
        seatTen.setOnClickListener(this);
        seatEleven.setOnClickListener(this);
        seatTwelve.setOnClickListener(this);
        seatThirteen.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        this.activity = activity;
        // Integer.parseInt throws NumberFormatException when the stored count is not a plain
        // integer string, and then the cap is never set.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        System.out.println(TAG+" total_seats_selected: "+total_seats_selected);
    }

    /**
     * Marks each listed seat DISTANCED. A null list throws in the for-each loop, while an empty
     * list changes nothing.
     */
    private void loopDistancedSeats(List<Integer> distancedSeats) {
        for (int seats : distancedSeats){
            switchDistancedSeats(seats);
        }

    }

    /**
     * Maps a seat number to its wrapper; any number outside 1 to 13 matches no case and is skipped
     * without error.
     */
    private void switchDistancedSeats(int seats) {
        switch (seats) {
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
        }
    }

    /**
     * Used for both booked and excluded lists; each listed seat is logged and then marked BOOKED
     * through switchBookedSeats.
     */
    private void loopBookedSeats(List<Integer> bookedSeats) {
        for (int i : bookedSeats) {
            Log.i(TAG, "INTEGER: " + i);
            switchBookedSeats(i);
        }
    }

    /**
     * Seat numbers outside 1 to 13 fall through the switch and leave every seat unchanged.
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
            case 13:
                seatThirteen.setSeat_status(SeatsView.SEAT_STATUS.BOOKED);
                break;
        }
    }

    /**
     * Marks each listed seat AVAILABLE; only checkAvailableSeats calls this, and only for counts
     * from 1 to 13.
     */
    private void loopAvailableSeats(List<Integer> availableSeats) {
        for (int i : availableSeats) {
            Log.i(TAG, "INTEGER: " + i);
            switchAvailableSeats(i);
        }
    }

    /**
     * Unknown seat numbers match no case, so the wrapper statuses stay as they were.
     */
    private void switchAvailableSeats(int availableSeat) {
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
        }
    }

    /**
     * The count picks both the toast text and whether the list is painted. At 0 only the fully
     * booked toast shows and no seat is marked. For 1 to 13 the list is painted and a matching
     * toast shows; for example, a count of 3 with the list [2, 5, 9] marks those three seats
     * AVAILABLE. Any other count matches no case, so no seat is painted as available and no toast
     * appears.
     */
    private void checkAvailableSeats(int availableSeats, List<Integer> availableSeatsList) {
        Log.i(TAG, "AVAILABLE SEATS: " + availableSeats);
        switch (availableSeats) {
            case 0:
                Toast.makeText(activity, "This bus is fully booked", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There is only one seat left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only two seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only three seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only four seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only five seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only six seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only seven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only eight seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 9:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only nine seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only ten seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only eleven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only 12 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 13:
                loopAvailableSeats(availableSeatsList);
                Toast.makeText(activity, "There are only 13 seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Handles one tap. seat_status is the requested action and default_seat_status is the seat's
     * current status read from its wrapper. The result depends on both. The tints are resolved
     * from colour resources on each call.
     */
    private void determineSeatAvailability(String seatNumber, SeatsView.SEAT_STATUS seat_status, SeatsView seatsView) {
        Log.i(TAG, "SEAT NUMBER: " + seatNumber + " SEAT STATUS: " + seat_status.toString());
        AppCompatImageView v = 	seatsView.getImageView() ;
        ColorStateList seatAvailableTint =  AppCompatResources.getColorStateList(activity, R.color.material_green_500);
        ColorStateList seatBookedTint =  AppCompatResources.getColorStateList(activity, R.color.material_red_500);
        Log.e(TAG, "seat_selected: " + seat_selected);
        Log.e(TAG, "total_seats_selected: " + total_seats_selected);
        // This check only logs; it does not block the tap, since the cap is kept by the eviction
        // in selectSeatUX.
        if (seat_selected != total_seats_selected) {
            Log.e(TAG, "Is selected");
        }
        SeatsView.SEAT_STATUS default_seat_status = seatsView.getSeat_status();
        switch (seat_status) {
            case AVAILABLE:

                break;
            // BOOKED and UN_AVAILABLE disable the image so it stops taking taps, show a toast and
            // apply the red tint. onClick never passes these statuses, so only another caller
            // would reach this branch.
            case BOOKED:
            case UN_AVAILABLE:
                	v.setEnabled(false);
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                ImageViewCompat.setImageTintList(v, seatBookedTint);
                break;
            case SELECTED:
                // onClick always passes SELECTED, so this branch works as a toggle. A seat whose
                // current status is SELECTED goes through unSelectSeatUX, a seat that is AVAILABLE,
                // UN_SELECTED or NO_STATUS is selected, and any other seat is left as it is.
                if (default_seat_status == SeatsView.SEAT_STATUS.SELECTED) {
                    unSelectSeatUX(seatNumber, seatsView);
                } else if (default_seat_status == SeatsView.SEAT_STATUS.AVAILABLE || default_seat_status == SeatsView.SEAT_STATUS.UN_SELECTED || default_seat_status == SeatsView.SEAT_STATUS.NO_STATUS) {
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " + seatNumber + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                        Log.i(TAG, "SEAT SELECTED BOOLEAN: " + seatNumber + "SEAT SELECTED NUMBER: " + seat_selected);
                        selectSeatUX(seatNumber, seatsView);
                }
                break;
            // Releases the seat whatever its current status, going through unSelectSeatUX so the
            // counter, the flag and the queue stay in step.
            case UN_SELECTED:
                unSelectSeatUX(seatNumber, seatsView);
                break;
            // The mirror of the SELECTED branch's test: a seat whose current status is AVAILABLE,
            // UN_SELECTED or NO_STATUS is selected, and any other status, including SELECTED,
            // BOOKED or DISTANCED, goes through unSelectSeatUX.
            case NO_STATUS:
                Log.e(TAG, "NO_STATUS TWO: " + default_seat_status.toString());
                if (default_seat_status != SeatsView.SEAT_STATUS.AVAILABLE && default_seat_status != SeatsView.SEAT_STATUS.UN_SELECTED && default_seat_status != SeatsView.SEAT_STATUS.NO_STATUS) {
                    unSelectSeatUX(seatNumber, seatsView);
                } else {
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " + seatNumber + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: " + seatNumber + "SEAT SELECTED NUMBER: " + seat_selected);
                    selectSeatUX(seatNumber, seatsView);
                }
                break;
            // Shows the distanced toast and disables the image so later taps on it are not
            // delivered.
            case DISTANCED:
                Toast.makeText(activity, "Sorry, social distanced seat", Toast.LENGTH_LONG).show();
                	v.setEnabled(false);
                break;
        }
    }

    /**
     * Builds the final seat list from the flags in seat-number order, whatever the tap order; for
     * example, tapping 9 and then 3 gives [3, 9]. With fewer seats than the cap it only shows a
     * toast and stays on this screen. Otherwise it takes one of three routes: the second leg of
     * trip type 1 stores return seats and opens passenger information, the first leg of trip type
     * 1 stores seats and opens bus selection again with isArrival true, and any other trip stores
     * seats and opens passenger information.
     */
    private void proceed() {
        selectedSeats.clear();

        if (isSeatSelected_1)
            selectedSeats.add(1);
        if (isSeatSelected_2)
            selectedSeats.add(2);
        if (isSeatSelected_3)
            selectedSeats.add(3);
        if (isSeatSelected_4)
            selectedSeats.add(4);
        if (isSeatSelected_5)
            selectedSeats.add(5);
        if (isSeatSelected_6)
            selectedSeats.add(6);
        if (isSeatSelected_7)
            selectedSeats.add(7);
        if (isSeatSelected_8)
            selectedSeats.add(8);
        if (isSeatSelected_9)
            selectedSeats.add(9);
        if (isSeatSelected_10)
            selectedSeats.add(10);
        if (isSeatSelected_11)
            selectedSeats.add(11);
        if (isSeatSelected_12)
            selectedSeats.add(12);
        if (isSeatSelected_13)
            selectedSeats.add(13);
        Log.e(TAG, "selectedSeats.size(): " + selectedSeats.size());



        // Only a shortfall blocks the booking; a list size equal to the cap or larger continues.
        if (selectedSeats.size() < total_seats_selected) {
            AppUtils.showToast("Please choose " + total_seats_selected + " seats, to proceed with your booking", activity);
        } else {
            bundle = new Bundle();
            Log.e(TAG, "mobilityTripModel.getTripType(): " + mobilityTripModel.getTripType());
            Log.e(TAG, "isArrival: " + isArrival);
            // This route runs when this map was opened with isArrival set for a trip of type 1, so
            // the seats go into the return fields and the outbound fields set earlier are kept.
            if (isArrival && mobilityTripModel.getTripType() == 1) {
                Log.e(TAG, "isArrival && mobilityTripModel.getTripType() == 1 is true");
                mobilityTripModel.setReturnSelectedSeats(selectedSeats);
                mobilityTripModel.setReturnSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, bundle, R.id.content_frame);
            } else {
                mobilityTripModel.setSelectedSeats(selectedSeats);
                mobilityTripModel.setSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                if (mobilityTripModel.getTripType() == 1) {
                    Log.e(TAG, "set isArrival to true");
                    // The bundle carries isArrival true so the next bus list and seat map treat
                    // the next pick as the return leg.
                    bundle.putBoolean("isArrival", true);
                    baseFragment = new AvailableBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, AvailableBusesFragment.class, bundle, R.id.content_frame);
                } else {
                    Log.e(TAG, "set isArrival to false, straight to Passenger details");
                    baseFragment = new PassengerInformationFragment();
                    baseFragment.setArguments(bundle);
                    // The arguments were already set on the fragment, so this call uses the
                    // toFragment overload without a bundle.
                    utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, R.id.content_frame);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
// Every seat tap is sent as the SELECTED action; determineSeatAvailability then chooses between
// select, release and no change from the seat's current status.
SeatsView.SEAT_STATUS  seat_status = SeatsView.SEAT_STATUS.SELECTED;
        // Views are told apart by resource id, so a view whose id is not listed here is ignored.
        switch (v.getId()) {
            case R.id.mobility_thirteen_seats_one:
                determineSeatAvailability("1", seat_status, seatOne);
                break;
            case R.id.mobility_thirteen_seats_two:
                determineSeatAvailability("2", seat_status, seatTwo);
                break;
            case R.id.mobility_thirteen_seats_three:
                determineSeatAvailability("3", seat_status, seatThree);
                break;
            case R.id.mobility_thirteen_seats_four:
                determineSeatAvailability("4", seat_status, seatFour);
                break;
            case R.id.mobility_thirteen_seats_five:
                determineSeatAvailability("5", seat_status, seatFive);
                break;
            case R.id.mobility_thirteen_seats_six:
                determineSeatAvailability("6", seat_status, seatSix);
                break;
            case R.id.mobility_thirteen_seats_seven:
                determineSeatAvailability("7", seat_status, seatSeven);
                break;
            case R.id.mobility_thirteen_seats_eight:
                determineSeatAvailability("8", seat_status, seatEight);
                break;
            case R.id.mobility_thirteen_seats_nine:
                determineSeatAvailability("9", seat_status, seatNine);
                break;
            case R.id.mobility_thirteen_seats_ten:
                determineSeatAvailability("10", seat_status, seatTen);
                break;
            case R.id.mobility_thirteen_seats_eleven:
                determineSeatAvailability("11", seat_status, seatEleven);
                break;
            case R.id.mobility_thirteen_seats_twelve:
                determineSeatAvailability("12", seat_status, seatTwelve);
                break;case R.id.mobility_thirteen_seats_thirteen:
                determineSeatAvailability("13", seat_status, seatThirteen);
                break;
            // Continue goes through proceed, which checks the seat count against the cap before it
            // builds anything or navigates.
            case R.id.thirteen_continue_button:
                proceed();
                break;
        }
    }

}
