/*
 * Drives a ten-seat bus seat map: it fills in trip and fare details, paints each seat's starting
 * status, lets the user pick as many seats as there are passengers, and then moves on to the next
 * screen. operateSeatAvailability must run first, because it stores the activity, view and models
 * that every other method reads, and it creates the ten SeatsView wrappers. Taps arrive through
 * onClick, which passes through determineSeatAvailability into selectSeatUX or unSelectSeatUX.
 * Those keep three records in step: the ten boolean flags, each seat's SeatsView status, and the
 * tap-ordered selectedSeatsUX list. On continue, proceed rebuilds the seat numbers from the flags
 * and sends the trip model onward in a Bundle.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.tenSeatsLoaders;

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
 * One object serves as the click listener for all ten seat images and the continue button, so its
 * selection state lives for as long as that view does.
 */
public class TenSeatsLoader implements View.OnClickListener{
    private static final String TAG = TenSeatsLoader.class.getSimpleName();

    /**
     * Each flag records whether seat N is currently selected. They are set and cleared in step
     * with the SELECTED and UN_SELECTED statuses, and proceed reads them alone to build the final
     * seat list.
     */
    private boolean isSeatSelected_1= false;
    private boolean isSeatSelected_2= false;
    private boolean isSeatSelected_3= false;
    private boolean isSeatSelected_4= false;
    private boolean isSeatSelected_5= false;
    private boolean isSeatSelected_6= false;
    private boolean isSeatSelected_7= false;
    private boolean isSeatSelected_8= false;
    private boolean isSeatSelected_9= false;
    private boolean isSeatSelected_10= false;

    private AppCompatButton continueButton;

    private BaseFragment baseFragment;
    private Bundle bundle;

    private AppCompatTextView departureDateTextView;
    private AppCompatTextView departureText, seatsAvailableTextView;
    private AppCompatTextView departureTimeTextView;
    private AppCompatTextView vehicleNameTextView;
    private AppCompatTextView destinationTextView;
    private AppCompatTextView adultFareTextView;
    private AppCompatTextView childFareTextView;
    private AppCompatTextView childFareText;
    private AppCompatTextView totalPayableTextView;
    private AppCompatTextView noOfTravelerTextView;
    private boolean isArrival;

    private MobilityTripModel mobilityTripModel;
    private BusDetailsModel busDetailsModel;

    private PreferenceHelper preferenceHelper;

    private AppCompatImageView image1,image2,image3,image4,image5,image6,image7,image8,image9,image10,image11,image12,image13,image14,image15,image16,image17;
    /**
     * These wrap the ten seat images and hold each seat's current status.
     * determineSeatAvailability reads that status to decide whether a tap selects the seat,
     * unselects it, or is ignored.
     */
    private SeatsView seatOne, seatTwo, seatThree, seatFour, seatFive, seatSix, seatSeven, seatEight, seatNine, seatTen;


    private AppCompatActivity activity;
    private View fragmentView;
    /**
     * Running count, raised by one for each select and lowered by one for each unselect. Replacing
     * the oldest pick in selectSeatUX raises it once and lowers it once, so the net change is
     * zero. It is only logged and decides nothing.
     */
    private int seat_selected = 0;
    /**
     * Number of seats the user must pick, copied from the trip's passenger count. It caps
     * selectedSeatsUX and is the minimum that proceed checks before moving on.
     */
    private int total_seats_selected;
    /**
     * Rebuilt from the flags on each proceed, in ascending seat number. It is then handed to the
     * trip model as either the outbound or the return seat list.
     */
    private List<Integer> selectedSeats = new ArrayList<>();
    private UtilityLoaders utilityLoaders;
    private ArrayList<String> arrayList;
    /**
     * Selected seats in tap order, each stored as a one-entry map under the key "selectedSeatsUX"
     * with the seat number as a string. Index 0 is always the oldest pick, which is the one
     * replaced once the list reaches total_seats_selected.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();

    /**
     * The fare fields hold totals for all passengers of each kind, not per-person prices. They are
     * worked out once in prepareTheViews.
     */
    double adultFare;
    double childFare;
    double totalFare = 0.0;

    public TenSeatsLoader() {
    }

    /**
     * Entry point, which must be called before any tap is handled. The fields are stored before
     * prepareTheViews runs because that method reads mobilityTripModel, fragmentView and activity.
     * The status painting below only works after prepareTheViews has created the SeatsView
     * objects.
     */
    public void operateSeatAvailability(AppCompatActivity activity,
                                        View fragmentView, MobilityTripModel mobilityTripModel,
                                        BusDetailsModel busDetailsModel,
                                        boolean isArrival){
        this.mobilityTripModel = mobilityTripModel;
        this.busDetailsModel = busDetailsModel;
        this.fragmentView = fragmentView;
        this.activity = activity;
        this.preferenceHelper = PreferenceHelper.getInstance(activity);
        this.isArrival = isArrival;
        utilityLoaders = new UtilityLoaders(activity);
        prepareTheViews();
        // This count decides the toast and whether available seats get marked. The "seats
        // available" header text comes from mobilityTripModel's count instead.
        int availableSeats = busDetailsModel.getAvailableNumberOfSeats();

        List<Integer> seatsAvailable = busDetailsModel.getAvailableSeats();
        List<Integer> seatsBooked = busDetailsModel.getBookedSeats();
        List<Integer> seatsDistanced = busDetailsModel.getActualExcludedSeats();
        List<Integer> seatsExcluded = busDetailsModel.getExcludedSeats();

        // Marks the listed seats AVAILABLE only when the count is between 1 and 10. Seats that are
        // never marked keep NO_STATUS, which a tap still treats as selectable.
        showAvailableSeatsMessage(availableSeats, seatsAvailable);

        // Later calls overwrite earlier ones for the same seat, so the order sets priority. A seat
        // that appears in the available list and also in the booked or excluded list ends up
        // BOOKED, and one that is also in the distanced list ends up DISTANCED. Excluded seats are
        // painted with the BOOKED status, not a status of their own.
        loopBookedSeats(seatsBooked);
        loopBookedSeats(seatsExcluded);
        loopDistancedSeats(seatsDistanced);

        // Assigned last. It is first read on a tap, in selectSeatUX, and again in proceed.
        total_seats_selected = mobilityTripModel.getTotalPassengers();
        System.out.println(TAG +" total_seats_selected: " +total_seats_selected);

    }

    /**
     * Selects the seat named by position, which is "1" to "10". The SeatsView field to update is
     * chosen from the position string, not from subSeatsView. That lets the same code also work on
     * a seat other than the one passed in. Any other string changes no flag or status, but it is
     * still counted and added to the list.
     */
    private void selectSeatUX(String position, SeatsView subSeatsView){
        seat_selected++;
        subSeatsView.getImageView();
        AppLog.Log("TAG","seat_selected size A:"+ seat_selected);

        if(position.equalsIgnoreCase("1")){
            isSeatSelected_1= true;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if(position.equalsIgnoreCase("2")){
            isSeatSelected_2= true;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if(position.equalsIgnoreCase("3")){
            isSeatSelected_3= true;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        } else if(position.equalsIgnoreCase("4")){
            isSeatSelected_4= true;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if(position.equalsIgnoreCase("5")){
            isSeatSelected_5= true;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if(position.equalsIgnoreCase("6")){
            isSeatSelected_6= true;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if(position.equalsIgnoreCase("7")){
            isSeatSelected_7= true;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if(position.equalsIgnoreCase("8")){
            isSeatSelected_8= true;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if(position.equalsIgnoreCase("9")){
            isSeatSelected_9= true;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }else if(position.equalsIgnoreCase("10")){
            isSeatSelected_10= true;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.SELECTED);
        }

        // Below the cap, the pick is simply appended. For example, with 3 passengers and picks [2]
        // so far, tapping 6 gives [2, 6].
        if(selectedSeatsUX.size() < total_seats_selected){
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("selectedSeatsUX",position);
            selectedSeatsUX.add(hashMap);
        }else if(selectedSeatsUX.size() == total_seats_selected){
            // When the selection is already full, the entry at index 0 is freed and removed, and
            // the new seat is appended. Example: 2 passengers, list [3, 5], tap seat 7, so seat 3
            // is unselected and the list becomes [5, 7]. A further tap on seat 8 then frees seat
            // 5, the oldest pick, now at index 0.
            unSelectSeatUX2((selectedSeatsUX.get(0).get("selectedSeatsUX")), subSeatsView);

            // A fresh map holds the new pick. The old index-0 entry is removed only after
            // unSelectSeatUX2 has already read its position.
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("selectedSeatsUX",position);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hashMap2);


            AppLog.Log("TAG","selectedSeatsUX size :"+ selectedSeatsUX.size());
            AppLog.Log("TAG","total_seats_selected size :"+ total_seats_selected);
            AppLog.Log("TAG","seat_selected size : "+ seat_selected);
        }

    }

    /**
     * Reverses selectSeatUX for one seat: it clears the flag, sets UN_SELECTED and drops the
     * matching entry from selectedSeatsUX. Seat matching uses the position string, so "3" clears
     * seat three whichever SeatsView is passed.
     */
    private void unSelectSeatUX(String position, SeatsView subSeatsView){
        seat_selected--;
        AppLog.Log("TAG","seat_selected size B:"+ seat_selected);
        subSeatsView.getImageView();

        if(position.equalsIgnoreCase("1")){
            isSeatSelected_1= false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("2")){
            isSeatSelected_2= false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if(position.equalsIgnoreCase("3")){
            isSeatSelected_3= false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if(position.equalsIgnoreCase("4")){
            isSeatSelected_4= false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("5")){
            isSeatSelected_5= false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("6")){
            isSeatSelected_6= false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("7")){
            isSeatSelected_7= false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("8")){
            isSeatSelected_8= false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("9")){
            isSeatSelected_9= false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("10")){
            isSeatSelected_10= false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }

        // Entries are compared by their trimmed string, ignoring case. After the removal the loop
        // keeps going, and each remaining entry is still checked against position.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if(seat.equalsIgnoreCase(position)){
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG","selectedSeatsUX size removed :"+ seat);
                AppLog.Log("TAG","selectedSeatsUX size New :"+ selectedSeatsUX.size());
            }

        }
    }

    /**
     * Same flag and status reset as unSelectSeatUX, but it leaves selectedSeatsUX alone, because
     * selectSeatUX removes index 0 itself right after this call.
     */
    private void unSelectSeatUX2(String position, SeatsView subSeatsView){
        seat_selected--;
        AppLog.Log("TAG","seat_selected size B:"+ seat_selected);
        subSeatsView.getImageView();

        if(position.equalsIgnoreCase("1")){
            isSeatSelected_1= false;
            seatOne.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("2")){
            isSeatSelected_2= false;
            seatTwo.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if(position.equalsIgnoreCase("3")){
            isSeatSelected_3= false;
            seatThree.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        } else if(position.equalsIgnoreCase("4")){
            isSeatSelected_4= false;
            seatFour.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("5")){
            isSeatSelected_5= false;
            seatFive.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("6")){
            isSeatSelected_6= false;
            seatSix.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("7")){
            isSeatSelected_7= false;
            seatSeven.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("8")){
            isSeatSelected_8= false;
            seatEight.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("9")){
            isSeatSelected_9= false;
            seatNine.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }else if(position.equalsIgnoreCase("10")){
            isSeatSelected_10= false;
            seatTen.setSeat_status(SeatsView.SEAT_STATUS.UN_SELECTED);
        }
    }

    /**
     * Binds the summary text views, computes the fares, wires the click listener on the continue
     * button and the ten seat images, and wraps each image in a SeatsView. All seats start as
     * NO_STATUS, which makes them selectable until operateSeatAvailability paints a different
     * status.
     */
    private void prepareTheViews() {
        continueButton = fragmentView.findViewById(R.id.ten_continue_button);
        continueButton.setOnClickListener(this);

        departureDateTextView = (AppCompatTextView) fragmentView.findViewById(R.id.date_of_departure_text);
        departureDateTextView.setText(mobilityTripModel.getDepartureDate());
        departureText = (AppCompatTextView) fragmentView.findViewById(R.id.departure_terminal_text);
        departureText.setText(mobilityTripModel.getDepartureTerminalName());
        departureTimeTextView = (AppCompatTextView) fragmentView.findViewById(R.id.time_of_departure_text);
        departureTimeTextView.setText(mobilityTripModel.getDepartureTime());
        vehicleNameTextView = (AppCompatTextView) fragmentView.findViewById(R.id.vehicle_name_text);
        vehicleNameTextView.setText(mobilityTripModel.getVehicleName());
        destinationTextView = (AppCompatTextView) fragmentView.findViewById(R.id.destination_terminal_text);
        destinationTextView.setText(mobilityTripModel.getDestinationTerminalName());
        seatsAvailableTextView = (AppCompatTextView) fragmentView.findViewById(R.id.mobility_select_payment_selected_seats_text);
        seatsAvailableTextView.setText(UtilityLoaders.setUpSeatsAvailable(mobilityTripModel.getAvailableNumberOfSeats()));
        adultFareTextView = (AppCompatTextView) fragmentView.findViewById(R.id.ten_adult_fare_text);
        childFareText = (AppCompatTextView) fragmentView.findViewById(R.id.ten_child_fare);
        childFareTextView = (AppCompatTextView) fragmentView.findViewById(R.id.ten_child_fare_text);
        totalPayableTextView = (AppCompatTextView) fragmentView.findViewById(R.id.ten_total_fare_payable_text);
        noOfTravelerTextView = (AppCompatTextView) fragmentView.findViewById(R.id.mobility_select_payment_passengers_text);
        noOfTravelerTextView.setText(UtilityLoaders.setUpTravellers(mobilityTripModel.getTotalPassengers()));

        // The same currency string formats all three amounts, so the adult, child and total
        // figures always show the same unit.
        String currency = mobilityTripModel.getCurrency();
        //Fare Details
        //Compute Adult Fare
        adultFare = mobilityTripModel.getAdultFare() * mobilityTripModel.getTotalAdults();

        adultFareTextView.setText(UtilityLoaders.getFormattedAmt(adultFare, currency));
        //Compute Child Fare
        if(mobilityTripModel.getTotalChildren() >=1){
            childFare = mobilityTripModel.getChildFare() *mobilityTripModel.getTotalChildren();
            childFareTextView.setVisibility(View.VISIBLE);
            childFareText.setVisibility(View.VISIBLE);
            childFareTextView.setText(UtilityLoaders.getFormattedAmt(childFare, currency));
        }else{
            // INVISIBLE hides both child-fare views but keeps their space in the layout, so the
            // rows around them do not shift.
            childFareTextView.setVisibility(View.INVISIBLE);
            childFareText.setVisibility(View.INVISIBLE);
        }


        // Example: 2 adults at 5000 and 1 child at 2500 give 10000 + 2500 = 12500. That sum is
        // stored on the trip model as its amount, and it is what travels in the Bundle from
        // proceed.
        totalFare = adultFare + childFare;
        mobilityTripModel.setAmount(totalFare);
        totalPayableTextView.setText(UtilityLoaders.getFormattedAmt(totalFare, currency));


        image1 = fragmentView.findViewById(R.id.mobility_ten_seats_one);
        image1.setOnClickListener(this);
        image2 = fragmentView.findViewById(R.id.mobility_ten_seats_two);
        image2.setOnClickListener(this);
        image3 = fragmentView.findViewById(R.id.mobility_ten_seats_three);
        image3.setOnClickListener(this);
        image4 = fragmentView.findViewById(R.id.mobility_ten_seats_four);
        image4.setOnClickListener(this);
        image5 = fragmentView.findViewById(R.id.mobility_ten_seats_five);
        image5.setOnClickListener(this);
        image6 = fragmentView.findViewById(R.id.mobility_ten_seats_six);
        image6.setOnClickListener(this);
        image7 = fragmentView.findViewById(R.id.mobility_ten_seats_seven);
        image7.setOnClickListener(this);
        image8 = fragmentView.findViewById(R.id.mobility_ten_seats_eight);
        image8.setOnClickListener(this);
        image9 = fragmentView.findViewById(R.id.mobility_ten_seats_nine);
        image9.setOnClickListener(this);
        image10= fragmentView.findViewById(R.id.mobility_ten_seats_ten);
        image10.setOnClickListener(this);


        // Each SeatsView pairs a seat image with its status. Every other method in this class
        // changes a seat's look only through setSeat_status on these objects.
        seatOne = new SeatsView(activity, image1, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTwo = new SeatsView(activity, image2, SeatsView.SEAT_STATUS.NO_STATUS);
        seatThree = new SeatsView(activity, image3, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFour= new SeatsView(activity, image4, SeatsView.SEAT_STATUS.NO_STATUS);
        seatFive = new SeatsView(activity, image5, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSix = new SeatsView(activity, image6, SeatsView.SEAT_STATUS.NO_STATUS);
        seatSeven = new SeatsView(activity, image7, SeatsView.SEAT_STATUS.NO_STATUS);
        seatEight = new SeatsView(activity, image8, SeatsView.SEAT_STATUS.NO_STATUS);
        seatNine = new SeatsView(activity, image9, SeatsView.SEAT_STATUS.NO_STATUS);
        seatTen = new SeatsView(activity, image10, SeatsView.SEAT_STATUS.NO_STATUS);

    }

    /**
     * Marks each listed seat number DISTANCED. Because it runs after the booked loops, this status
     * wins over BOOKED for the same seat.
     */
    private void loopDistancedSeats(List<Integer> seatsDistanced) {
        for( int distancedSeats: seatsDistanced){
            switchDistancedSeats(distancedSeats);
        }
    }

    /**
     * Seat numbers outside 1 to 10 match no case and are skipped without error.
     */
    private void switchDistancedSeats(int distancedSeat){
        switch (distancedSeat){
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
        }
    }

    /**
     * Used for both booked and excluded lists, so both kinds of seat share the BOOKED status. The
     * log line prints each seat number as it is handled.
     */
    private void loopBookedSeats(List<Integer> seatsBooked) {
        for(int i: seatsBooked){
            Log.i(TAG, "INTEGER: "+i);
            switchBookedSeats(i);
        }
    }

    /**
     * Same mapping from number to SeatsView as the other switch methods; numbers outside 1 to 10
     * are ignored.
     */
    private void switchBookedSeats(int bookedSeat){
        switch (bookedSeat){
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
        }
    }

    /**
     * Called only from showAvailableSeatsMessage, so seats are marked AVAILABLE only when the
     * bus-level count is between 1 and 10.
     */
    private void markAvailableSeats(List<Integer> seatsAvailable) {
        for(int i: seatsAvailable){
            Log.i(TAG, "INTEGER: "+i);
            markSeatAvailable(i);
        }
    }

    /**
     * Sets AVAILABLE on seats 1 to 10. It runs before the booked and distanced loops, so either of
     * those can still override it.
     */
    private void markSeatAvailable(int availableSeat){
        switch (availableSeat){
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
        }
    }

    /**
     * Pairs a notice with the marking of available seats. Example: a count of 3 marks the three
     * listed seats AVAILABLE and shows "only three seats left". A count of 0 shows the
     * fully-booked notice and marks nothing. Any count above 10 or below 0 matches no case, so
     * there is no notice and no marking.
     */
    private void showAvailableSeatsMessage(int availableSeats, List<Integer> seatsAvailable) {
        Log.i(TAG, "AVAILABLE SEATS: "+availableSeats);
        switch (availableSeats){
            case 0:
                Toast.makeText(activity, "This bus is fully booked", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There is only one seat left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only two seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only three seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only four seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only five seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only six seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only seven seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only eight seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 9:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only nine seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                markAvailableSeats(seatsAvailable);
                Toast.makeText(activity, "There are only ten seats left on this bus", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Handles a tap given the status it requests and the seat's current status. In the SELECTED
     * case the current status decides the outcome, so the same call either selects or unselects
     * the seat.
     */
    private void determineSeatAvailability(String position, SeatsView.SEAT_STATUS seat_status, SeatsView subSeatsView){
        Log.i(TAG, "SEAT NUMBER: "+position+" SEAT STATUS: "+ seat_status.toString());
        // The red tint is fetched on every call, but it is applied only in the BOOKED and
        // UN_AVAILABLE branch.
        ColorStateList csl = AppCompatResources.getColorStateList(activity, R.color.material_red_500);
        AppCompatImageView imageView = subSeatsView.getImageView();
        // The current status is read before any change is made, so the branch below reflects the
        // seat as it was before the tap.
        SeatsView.SEAT_STATUS status = subSeatsView.getSeat_status();
        Log.e(TAG, "NO_STATUS: "+ status.toString());
        Log.e(TAG, "NEW STATUS: "+ seat_status.toString());

        switch (seat_status){
            case AVAILABLE:

                break;
            // A requested UN_SELECTED unselects the seat right away, with no check of its current
            // status.
            case UN_SELECTED:
                unSelectSeatUX(position, subSeatsView);
                break;
            case SELECTED:
                // onClick always asks for SELECTED, so a tap toggles. A seat whose current status
                // is AVAILABLE, UN_SELECTED or NO_STATUS gets selected. A SELECTED seat goes to
                // the unselect path, and any other current status is left as it is.
                if(status == SeatsView.SEAT_STATUS.AVAILABLE ||
                        status == SeatsView.SEAT_STATUS.UN_SELECTED ||
                        status == SeatsView.SEAT_STATUS.NO_STATUS) {
                    Log.i(TAG, "SEAT HAS BEEN SELECTED BOOLEAN: " + position + " SEAT HAS BEEN SELECTED NUMBER: " + seat_selected);
                    Log.i(TAG, "SEAT SELECTED BOOLEAN: " + position + "SEAT SELECTED NUMBER: " + seat_selected);
                    selectSeatUX(position, subSeatsView);
                }else if(status == SeatsView.SEAT_STATUS.SELECTED){
                    unSelectSeatUX(position, subSeatsView);
                }
                break;
            // A requested BOOKED or UN_AVAILABLE disables the image so it takes no further clicks,
            // shows a notice and tints the seat red. The seat's stored status is not changed.
            case BOOKED:
            case UN_AVAILABLE:
                imageView.setEnabled(false);
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                ImageViewCompat.setImageTintList(imageView, csl);
                break;
            // A requested DISTANCED shows a notice and disables the image. Unlike the booked case,
            // it applies no tint.
            case DISTANCED:
                Toast.makeText(activity, "Sorry, social distanced seat", Toast.LENGTH_LONG).show();
                imageView.setEnabled(false);
                break;
        }
    }




    /**
     * Runs when the continue button is tapped. It checks that enough seats are chosen, saves them
     * on the trip model and picks the next screen. Nothing is saved or moved when the check fails,
     * so the user can keep adjusting the picks.
     */
    private void proceed() {

        /*Collect the selected seats*/
        selectedSeats.clear();

        // The list is built in seat order, not tap order. For example, picking 7 then 3 yields [3,
        // 7].
        if( isSeatSelected_1){
            selectedSeats.add(1);
        }
        if(isSeatSelected_2){
            selectedSeats.add(2);
        }
        if(isSeatSelected_3){
            selectedSeats.add(3);
        }
        if(isSeatSelected_4){
            selectedSeats.add(4);
        }
        if(isSeatSelected_5){
            selectedSeats.add(5);
        }
        if(isSeatSelected_6){
            selectedSeats.add(6);
        }
        if(isSeatSelected_7){
            selectedSeats.add(7);
        }
        if(isSeatSelected_8){
            selectedSeats.add(8);
        }
        if(isSeatSelected_9){
            selectedSeats.add(9);
        }
        if(isSeatSelected_10){
            selectedSeats.add(10);
        }


        Log.e(TAG, "selectedSeats.size(): "+selectedSeats.size());
        // Fewer picks than passengers only shows a toast. selectSeatUX caps the picks at the
        // passenger count, so this check is about too few seats.
        if(selectedSeats.size() < total_seats_selected){
            AppUtils.showToast("Please choose "+total_seats_selected+" seats, to proceed with your booking", activity);
        }else{
            // A new Bundle is created on each successful proceed, so no extra from an earlier call
            // is carried over.
            bundle = new Bundle();
            Log.e(TAG, "mobilityTripModel.getTripType(): "+mobilityTripModel.getTripType());
            // On the arrival pass of a trip whose type is 1, the seats are stored as the return
            // selection and the user goes to passenger information.
            if(isArrival && mobilityTripModel.getTripType() == 1) {
                mobilityTripModel.setReturnSelectedSeats(selectedSeats);
                mobilityTripModel.setReturnSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
                bundle.putSerializable("mobilityTripModel", mobilityTripModel);
                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, bundle, R.id.content_frame);
            }else{
                // In every other case the seats are stored as the main selection, including the
                // first pass of a type-1 trip.
                mobilityTripModel.setSelectedSeats(selectedSeats);
                mobilityTripModel.setSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(selectedSeats));
                bundle.putSerializable("mobilityTripModel", mobilityTripModel);

                // A type-1 trip that is not yet on its arrival pass goes to the bus list. The
                // bundle carries isArrival=true, and the trip model already holds the seats chosen
                // here.
                if(mobilityTripModel.getTripType() == 1){
                    bundle.putBoolean("isArrival", true);
                    baseFragment = new AvailableBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, AvailableBusesFragment.class, bundle, R.id.content_frame);
                }else {
                    // Trips of any other type skip the bus list and go straight to passenger
                    // information. This call uses the toFragment form that takes no bundle
                    // argument, though the fragment already has the bundle set as its arguments.
                    baseFragment = new PassengerInformationFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, R.id.content_frame);
                }

            }
        }

    }

    /**
     * Sends each seat image to determineSeatAvailability with its position string and its matching
     * SeatsView. Every seat tap requests SELECTED, and the seat's current status decides whether
     * that means select, unselect or nothing.
     */
    @Override
    public void onClick(View v) {
        // Cases match by view id, so their order does not matter. A click from a view id not
        // listed here does nothing.
        switch (v.getId()){
            case R.id.mobility_ten_seats_eight:
                determineSeatAvailability("8", SeatsView.SEAT_STATUS.SELECTED, seatEight);
                break;
            case R.id.mobility_ten_seats_five:
                determineSeatAvailability("5", SeatsView.SEAT_STATUS.SELECTED, seatFive);
                break;
            case R.id.mobility_ten_seats_four:
                determineSeatAvailability("4", SeatsView.SEAT_STATUS.SELECTED, seatFour);
                break;
            case R.id.mobility_ten_seats_nine:
                determineSeatAvailability("9", SeatsView.SEAT_STATUS.SELECTED, seatNine);
                break;
            case R.id.mobility_ten_seats_one:
                determineSeatAvailability("1", SeatsView.SEAT_STATUS.SELECTED, seatOne);
                break;
            case R.id.mobility_ten_seats_seven:
                determineSeatAvailability("7", SeatsView.SEAT_STATUS.SELECTED, seatSeven);
                break;
            case R.id.mobility_ten_seats_six:
                determineSeatAvailability("6", SeatsView.SEAT_STATUS.SELECTED, seatSix);
                break;
            case R.id.mobility_ten_seats_ten:
                determineSeatAvailability("10", SeatsView.SEAT_STATUS.SELECTED, seatTen);
                break;
            case R.id.mobility_ten_seats_three:
                determineSeatAvailability("3", SeatsView.SEAT_STATUS.SELECTED, seatThree);
                break;
            case R.id.mobility_ten_seats_two:
                determineSeatAvailability("2", SeatsView.SEAT_STATUS.SELECTED, seatTwo);
                break;
            // Continue is the only path to proceed, so seat picks are never saved to the trip
            // model until this button is tapped.
            case R.id.ten_continue_button:
                proceed();
                break;
        }
    }
}
