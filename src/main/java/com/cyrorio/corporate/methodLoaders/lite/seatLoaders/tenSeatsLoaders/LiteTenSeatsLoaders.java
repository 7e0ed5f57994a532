package com.cyrorio.corporate.methodLoaders.lite.seatLoaders.tenSeatsLoaders;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.liteFragments.passengerDetailsFragment.LitePassengerDetailsFragment;
import com.cyrorio.corporate.fragment.liteFragments.searchBusesFragment.LiteSearchBusesFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Click handler for a ten-seat layout. Each seat's state is kept in two parallel boolean fields,
 * one for availability and one for selection. The seat images and the proceed button all share
 * this one listener.
 */
public class LiteTenSeatsLoaders implements View.OnClickListener {

    private static final String TAG = "LiteTenSeatsLoaders";

    private AppCompatActivity activity;
    private ArrayList<String> arrayList;
    private PreferenceHelper preferenceHelper;
    private UtilityLoaders utilityLoaders;
    private BaseFragment baseFragment;
    /**
     * This is raised on every select, and lowered on every unselect and on every forced release.
     * In this class it is only written to the log; no decision reads it.
     */
    private int seat_selected = 0;
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8,
            bus_image_9, bus_image_10;
    private AppCompatButton button;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * This holds the seats in the order the user picked them, one map per seat under the key
     * "selectedSeatsUX". It never grows past total_seats_selected, because selectSeatUX drops
     * index 0 once it is full.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    /**
     * This is the number of seats the user must pick. It caps selectedSeatsUX and is the minimum
     * proceed() requires.
     */
    private int total_seats_selected;
    private Bundle bundle;
    /**
     * This is the input seat number from operateSeatAvailability. proceed() overwrites it with the
     * highest-numbered selected seat.
     */
    private String selectedSeat;
    private LiteTripModel liteTripModel;
    private boolean isArrival;

    //set default To False
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false,
            isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7 = false, isSeatAvailable_8 = false,
            isSeatAvailable_9 = false, isSeatAvailable_10 = false;

    //set default To False
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false,
            isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false, isSeatSelected_8 = false,
            isSeatSelected_9 = false, isSeatSelected_10 = false;

    /**
     * This is created in operateSeatAvailability and rebuilt from the isSeatSelected flags by
     * proceed(). It is the list handed to the trip model.
     */
    private List<Integer> selectedSeats;

    /**
     * These constructors leave the seat images, selectedSeats and utilityLoaders null.
     * operateSeatAvailability must run before any click is handled.
     */
    public LiteTenSeatsLoaders() {
    }

    public LiteTenSeatsLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    public LiteTenSeatsLoaders(AppCompatActivity activity, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4,
                               ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8, ImageView bus_image_9,
                               ImageView bus_image_10, AppCompatButton button, ArrayList<String> arrayList) {
        this.activity = activity;
        this.bus_image_1 = bus_image_1;
        this.bus_image_2 = bus_image_2;
        this.bus_image_3 = bus_image_3;
        this.bus_image_4 = bus_image_4;
        this.bus_image_5 = bus_image_5;
        this.bus_image_6 = bus_image_6;
        this.bus_image_7 = bus_image_7;
        this.bus_image_8 = bus_image_8;
        this.bus_image_9 = bus_image_9;
        this.bus_image_10 = bus_image_10;
        this.button = button;
        this.arrayList = arrayList;
        preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    //select a seat
    private void selectSeatUX(String seatNumber, ImageView seatImage) {
        //set seat selected +1
        seat_selected++;
        // Adding a seat never goes past the limit. If the list is already full, the seat at index
        // 0 is released to make room.
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        //check which seat was clicked on and Select
        if (seatNumber.equalsIgnoreCase("1")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_1 = true;

        } else if (seatNumber.equalsIgnoreCase("2")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_2 = true;

        } else if (seatNumber.equalsIgnoreCase("3")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_3 = true;

        } else if (seatNumber.equalsIgnoreCase("4")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_4 = true;

        } else if (seatNumber.equalsIgnoreCase("5")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_5 = true;

        } else if (seatNumber.equalsIgnoreCase("6")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_6 = true;

        } else if (seatNumber.equalsIgnoreCase("7")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_7 = true;

        } else if (seatNumber.equalsIgnoreCase("8")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_8 = true;

        } else if (seatNumber.equalsIgnoreCase("9")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_9 = true;

        } else if (seatNumber.equalsIgnoreCase("10")) {

            //seat was selected swap image to selected
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_10 = true;

        }

        // While the list is below the limit, the new seat is appended. With total 2 and nothing
        // picked, tapping 3 and then 5 gives [3, 5].
        if (selectedSeatsUX.size() < total_seats_selected) {
            //if selected size is less than total seats selected
            HashMap<String, String> selectedSeatsHashMap = new HashMap<>();
            selectedSeatsHashMap.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(selectedSeatsHashMap);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            //if selected size is equal to total available seats
            //unselect the first seat thats selected so as to insert the new seat
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"), bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5,
                    bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10);

            //add the new values
            HashMap<String, String> selectedSeatsHashMap = new HashMap<>();
            selectedSeatsHashMap.put("selectedSeatsUX", seatNumber);
            // The released seat's entry at index 0 is removed and the new seat is appended, so the
            // list size stays equal to the limit and keeps pick order. With total 2, [3, 5] plus a
            // tap on 7 frees seat 3 and gives [5, 7]. A further tap then frees 5, the oldest pick.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(selectedSeatsHashMap);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }

    //unselect a seat
    private void unSelectSeatUX(String seatNumber, ImageView seatImage) {
        //remove from counter
        seat_selected--;
        // This reverses selectSeatUX for a seat the user tapped again. It resets the image and the
        // flag, then drops the seat's entry from selectedSeatsUX.
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        //check which seat was clicked on and UnSelect
        if (seatNumber.equalsIgnoreCase("1")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;

        } else if (seatNumber.equalsIgnoreCase("2")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;

        } else if (seatNumber.equalsIgnoreCase("3")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;

        } else if (seatNumber.equalsIgnoreCase("4")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;

        } else if (seatNumber.equalsIgnoreCase("5")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;

        } else if (seatNumber.equalsIgnoreCase("6")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;

        } else if (seatNumber.equalsIgnoreCase("7")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;

        } else if (seatNumber.equalsIgnoreCase("8")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;

        } else if (seatNumber.equalsIgnoreCase("9")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;

        } else if (seatNumber.equalsIgnoreCase("10")) {

            //seat was selected swap image to un-selected
            seatImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;

        }

        //loop through all selected seats and remove the selected seat
        for (int i = 0; i < selectedSeatsUX.size(); i++) {

            //store the seat
            String selected = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            //check if matches
            if (selected.equalsIgnoreCase(seatNumber)) {
                //if true remove from list
                selectedSeatsUX.remove(i);
                // Entries are compared after trimming and ignoring case, so " 4" matches "4".
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + selected);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());

            }
        }


    }

    //unselect a seat without touching the selection list
    private void unSelectSeatUX2(String seatNumber, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4,
                                 ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8, ImageView bus_image_9,
                                 ImageView bus_image_10) {
        //remove from counter
        seat_selected--;
        // This resets only the image and the flag. It leaves selectedSeatsUX alone because the
        // caller removes that entry right after. The caller has no ImageView for the
        // released seat, so the image is looked up here from the seat number.
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        //check which seat was clicked on and UnSelect
        if (seatNumber.equalsIgnoreCase("1")) {

            //seat was selected swap image to un-selected
            bus_image_1.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;

        } else if (seatNumber.equalsIgnoreCase("2")) {

            //seat was selected swap image to un-selected
            bus_image_2.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;

        } else if (seatNumber.equalsIgnoreCase("3")) {

            //seat was selected swap image to un-selected
            bus_image_3.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;

        } else if (seatNumber.equalsIgnoreCase("4")) {

            //seat was selected swap image to un-selected
            bus_image_4.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;

        } else if (seatNumber.equalsIgnoreCase("5")) {

            //seat was selected swap image to un-selected
            bus_image_5.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;

        } else if (seatNumber.equalsIgnoreCase("6")) {

            //seat was selected swap image to un-selected
            bus_image_6.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;

        } else if (seatNumber.equalsIgnoreCase("7")) {

            //seat was selected swap image to un-selected
            bus_image_7.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;

        } else if (seatNumber.equalsIgnoreCase("8")) {

            //seat was selected swap image to un-selected
            bus_image_8.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;

        } else if (seatNumber.equalsIgnoreCase("9")) {

            //seat was selected swap image to un-selected
            bus_image_9.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;

        } else if (seatNumber.equalsIgnoreCase("10")) {

            //seat was selected swap image to un-selected
            bus_image_10.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;

        }


    }

    /**
     * The flags arrive as values copied at click time. Only selectSeatUX and unSelectSeatUX change
     * the real fields. A seat that is not available only shows a toast, whatever its selected flag
     * says.
     */
    private void determineSeatAvailability(String seatNumber, boolean seatAvailable, boolean seatSelected, ImageView seatImage) {
        Log.i(TAG, "SEAT NUMBER: " + seatNumber + " SEAT AVAILABLE: " + seatAvailable + " SEAT SELECTED: " + seatSelected);

        //seat is available
        if (seatAvailable) {
            if (!seatSelected) {
                //seat not selected
                selectSeatUX(seatNumber, seatImage);
            } else {
                //this seat has been clicked on, unselect the seat
                unSelectSeatUX(seatNumber, seatImage);
            }
        } else {
            //seat is occupied, you cant click on it, a toast should appear saying seat is occupied
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The view id decides which seat's number, flags and image are used. Any id not listed is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        //switch statement to handle button selection events
        switch (v.getId()) {
            case R.id.lite_seat_one:
                determineSeatAvailability("1", isSeatAvailable_1, isSeatSelected_1, bus_image_1);
                break;

            case R.id.lite_seat_two:
                determineSeatAvailability("2", isSeatAvailable_2, isSeatSelected_2, bus_image_2);
                break;

            case R.id.lite_seat_three:
                determineSeatAvailability("3", isSeatAvailable_3, isSeatSelected_3, bus_image_3);
                break;

            case R.id.lite_seat_four:
                determineSeatAvailability("4", isSeatAvailable_4, isSeatSelected_4, bus_image_4);
                break;

            case R.id.lite_seat_five:
                determineSeatAvailability("5", isSeatAvailable_5, isSeatSelected_5, bus_image_5);
                break;

            case R.id.lite_seat_six:
                determineSeatAvailability("6", isSeatAvailable_6, isSeatSelected_6, bus_image_6);
                break;

            case R.id.lite_seat_seven:
                determineSeatAvailability("7", isSeatAvailable_7, isSeatSelected_7, bus_image_7);
                break;

            case R.id.lite_seat_eight:
                determineSeatAvailability("8", isSeatAvailable_8, isSeatSelected_8, bus_image_8);
                break;

            case R.id.lite_seat_nine:
                determineSeatAvailability("9", isSeatAvailable_9, isSeatSelected_9, bus_image_9);
                break;

            case R.id.lite_seat_ten:
                determineSeatAvailability("10", isSeatAvailable_10, isSeatSelected_10, bus_image_10);
                break;

            case R.id.lite_button_proceed:
                //proceed with the selected seats
                proceed();
                break;



        }


    }

    /**
     * This is the setup entry point. It stores the views and the limit, marks the available seats,
     * attaches click listeners, and then greys out the unavailable ones.
     */
    public void operateSeatAvailability(AppCompatActivity activity, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4,
                                        ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8, ImageView bus_image_9,
                                        ImageView bus_image_10, int availableSeatsSize, List<Integer> availableSeatsList, AppCompatButton button,
                                        int totalSeatsSelected, String selectedSeat, int unAvailableSeatsSize, List<Integer> unAvailableSeatsList,
                                        LiteTripModel liteTripModel, boolean isArrival) {

        utilityLoaders = new UtilityLoaders(activity);
        selectedSeats = new ArrayList<>();
        this.selectedSeat = selectedSeat;
        this.liteTripModel = liteTripModel;
        this.isArrival = isArrival;

        //update seat availability
        this.bus_image_1 = bus_image_1;
        // The image fields must be set before applyAvailableSeatsForCount runs, because
        // markSeatAvailable reads them.
        this.bus_image_2 = bus_image_2;
        this.bus_image_3 = bus_image_3;
        this.bus_image_4 = bus_image_4;
        this.bus_image_5 = bus_image_5;
        this.bus_image_6 = bus_image_6;
        this.bus_image_7 = bus_image_7;
        this.bus_image_8 = bus_image_8;
        this.bus_image_9 = bus_image_9;
        this.bus_image_10 = bus_image_10;

        this.button = button;

        this.total_seats_selected = totalSeatsSelected;
        // The limit is set before any seat is marked. Seats not in availableSeatsList keep their
        // availability flag false, and tapping them shows "Sorry, seat booked".
        applyAvailableSeatsForCount(availableSeatsSize, availableSeatsList);

        //setup onClick listeners for the bus
        bus_image_1.setOnClickListener(this);
        bus_image_2.setOnClickListener(this);
        bus_image_3.setOnClickListener(this);
        bus_image_4.setOnClickListener(this);
        bus_image_5.setOnClickListener(this);
        bus_image_6.setOnClickListener(this);
        bus_image_7.setOnClickListener(this);
        bus_image_8.setOnClickListener(this);
        bus_image_9.setOnClickListener(this);
        bus_image_10.setOnClickListener(this);

        button.setOnClickListener(this);

        // This runs after the available seats are marked. A seat in both lists ends with the
        // not-available image but keeps its availability flag true, so it can still be tapped.
        applyUnavailableSeatsForCount(unAvailableSeatsSize, unAvailableSeatsList);

    }

    /**
     * This changes only the images. Availability flags are left as they are.
     */
    private void setUnavailableSeats(List<Integer> unAvailableSeatsList) {
        for (int seatNumber : unAvailableSeatsList) {
            setSeatNotAvailable(seatNumber);
        }
    }

    /**
     * This marks every number in the list as available. Numbers outside 1 to 10 are skipped by
     * markSeatAvailable.
     */
    private void setAvailableSeats(List<Integer> availableSeatsList) {
        for (int seatNumber : availableSeatsList) {
            Log.e(TAG, "INTEGERS: " + seatNumber);
            markSeatAvailable(seatNumber);
        }
    }

    /**
     * This sets both the availability flag and the available image for one seat. Any other number
     * does nothing.
     */
    private void markSeatAvailable(int seatNumber) {
        switch (seatNumber) {
            case 1:
                isSeatAvailable_1 = true;
                //add icon to this specific bus seat
                bus_image_1.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 2:
                isSeatAvailable_2 = true;
                bus_image_2.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 3:
                isSeatAvailable_3 = true;
                bus_image_3.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 4:
                isSeatAvailable_4 = true;
                bus_image_4.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 5:
                isSeatAvailable_5 = true;
                bus_image_5.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 6:
                isSeatAvailable_6 = true;
                bus_image_6.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 7:
                isSeatAvailable_7 = true;
                bus_image_7.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 8:
                isSeatAvailable_8 = true;
                bus_image_8.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 9:
                isSeatAvailable_9 = true;
                bus_image_9.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 10:
                isSeatAvailable_10 = true;
                bus_image_10.setImageResource(R.drawable.ic_lite_available_seat);
                break;

        }
    }

    /**
     * The list is walked only when the passed count is 1 to 10. A count of 0 or above 10 marks
     * nothing, even if the list has entries. The count is not checked against the list's real
     * size.
     */
    private void applyAvailableSeatsForCount(int availableSeatsSize, List<Integer> availableSeatsList) {
        switch (availableSeatsSize) {
            case 1:
                setAvailableSeats(availableSeatsList);
                break;

            case 2:
                setAvailableSeats(availableSeatsList);
                break;

            case 3:
                setAvailableSeats(availableSeatsList);
                break;

            case 4:
                setAvailableSeats(availableSeatsList);
                break;

            case 5:
                setAvailableSeats(availableSeatsList);
                break;

            case 6:
                setAvailableSeats(availableSeatsList);
                break;

            case 7:
                setAvailableSeats(availableSeatsList);
                break;

            case 8:
                setAvailableSeats(availableSeatsList);
                break;

            case 9:
                setAvailableSeats(availableSeatsList);
                break;

            case 10:
                setAvailableSeats(availableSeatsList);
                break;

        }
    }

    /**
     * A count of 0 shows the "not booked" toast and greys out nothing. Counts above 10 do
     * nothing at all.
     */
    private void applyUnavailableSeatsForCount(int unavailableSeatsSize, List<Integer> unAvailableSeatsList) {
        switch (unavailableSeatsSize) {
            case 0:
                Toast.makeText(activity, "This bus is not booked", Toast.LENGTH_SHORT).show();
                break;

            case 1:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 2:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 3:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 4:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 5:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 6:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 7:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 8:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 9:
                setUnavailableSeats(unAvailableSeatsList);
                break;

            case 10:
                setUnavailableSeats(unAvailableSeatsList);
                break;

        }
    }

    /**
     * This sets the image only. isSeatAvailable for the seat is not cleared here.
     */
    private void setSeatNotAvailable(int seatNumber) {
        switch (seatNumber) {
            case 1:
                //set seat to not available (seat 1)
                bus_image_1.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 2:
                //set seat to not available (seat 2)
                bus_image_2.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 3:
                //set seat to not available (seat 3)
                bus_image_3.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 4:
                //set seat to not available (seat 4)
                bus_image_4.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 5:
                //set seat to not available (seat 5)
                bus_image_5.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 6:
                //set seat to not available (seat 6)
                bus_image_6.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 7:
                //set seat to not available (seat 7)
                bus_image_7.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 8:
                //set seat to not available (seat 8)
                bus_image_8.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 9:
                //set seat to not available (seat 9)
                bus_image_9.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 10:
                //set seat to not available (seat 10)
                bus_image_10.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

        }
    }

    /**
     * Seats "1" to "10" map to indexes 0 to 9. Any other string, including "1", also gives 0.
     */
    private int seatToSpinnerIndex(String seatNumber) {
        Log.e(TAG, "SEAT NUMBER FOR SPINNER: " + seatNumber);
        switch (seatNumber) {
            case "1":
            default:
                return 0;

            case "2":
                return 1;

            case "3":
                return 2;

            case "4":
                return 3;

            case "5":
                return 4;

            case "6":
                return 5;

            case "7":
                return 6;

            case "8":
                return 7;

            case "9":
                return 8;

            case "10":
                return 9;

        }
    }

    /**
     * This returns the position of selectedSeat in selectedSeats, or 0 if it is not there. With
     * [2, 5, 9] and selectedSeat "5" the result is 1.
     */
    private int findSelectedSeatIndex() {
        Log.e(TAG, "SELECTED SEAT AT LOOP: " + selectedSeat);
        for (int i = 0; i < selectedSeats.size(); i++) {
            String selectSeat = String.valueOf(selectedSeats.get(i));
            if (selectedSeat.equalsIgnoreCase(selectSeat)) {
                return i;
            }
        }
        // 0 is returned both for a match at the first position and for no match at all.
        return 0;
    }

    /**
     * This bypasses the stored flags by passing available = true and selected = false, so the seat
     * is always selected, never toggled off or refused. An unknown selectedSeat does nothing.
     */
    private void onSeatSpinnerSelected() {
        Log.e(TAG, "SELECTED SEAT AT SPINNER SELECTION: " + selectedSeat);
        switch (selectedSeat) {
            case "1":
                determineSeatAvailability("1", true, false, bus_image_1);
                break;

            case "2":
                determineSeatAvailability("2", true, false, bus_image_2);
                break;

            case "3":
                determineSeatAvailability("3", true, false, bus_image_3);
                break;

            case "4":
                determineSeatAvailability("4", true, false, bus_image_4);
                break;

            case "5":
                determineSeatAvailability("5", true, false, bus_image_5);
                break;

            case "6":
                determineSeatAvailability("6", true, false, bus_image_6);
                break;

            case "7":
                determineSeatAvailability("7", true, false, bus_image_7);
                break;

            case "8":
                determineSeatAvailability("8", true, false, bus_image_8);
                break;

            case "9":
                determineSeatAvailability("9", true, false, bus_image_9);
                break;

            case "10":
                determineSeatAvailability("10", true, false, bus_image_10);
                break;
        }
    }

    /**
     * This calls selectSeatUX directly, without checking availability or the current flag. A seat
     * that is already selected is therefore added to selectedSeatsUX again.
     */
    void reselectCurrentSeat() {
        if (selectedSeat.equalsIgnoreCase("1")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_1);
        } else if (selectedSeat.equalsIgnoreCase("2")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_2);
        } else if (selectedSeat.equalsIgnoreCase("3")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_3);
        } else if (selectedSeat.equalsIgnoreCase("4")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_4);
        } else if (selectedSeat.equalsIgnoreCase("5")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_5);
        } else if (selectedSeat.equalsIgnoreCase("6")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_6);
        } else if (selectedSeat.equalsIgnoreCase("7")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_7);
        } else if (selectedSeat.equalsIgnoreCase("8")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_8);
        } else if (selectedSeat.equalsIgnoreCase("9")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_9);
        } else if (selectedSeat.equalsIgnoreCase("10")) {
            //seat was selected swap image to selected
            selectSeatUX(selectedSeat, bus_image_10);
        }
    }

    /**
     * selectedSeats is rebuilt from the flags in ascending seat order, not in the order of the
     * taps. selectedSeat ends up as the highest selected seat, or keeps its old value if none is
     * selected.
     */
    private void proceed() {
        selectedSeats.clear();
        if (isSeatSelected_1) {
            selectedSeat = "1";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "1");
            selectedSeats.add(1);
        }

        if (isSeatSelected_2) {
            selectedSeat = "2";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "2");
            selectedSeats.add(2);
        }

        if (isSeatSelected_3) {
            selectedSeat = "3";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "3");
            selectedSeats.add(3);
        }

        if (isSeatSelected_4) {
            selectedSeat = "4";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "4");
            selectedSeats.add(4);
        }

        if (isSeatSelected_5) {
            selectedSeat = "5";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "5");
            selectedSeats.add(5);
        }

        if (isSeatSelected_6) {
            selectedSeat = "6";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "6");
            selectedSeats.add(6);
        }

        if (isSeatSelected_7) {
            selectedSeat = "7";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "7");
            selectedSeats.add(7);
        }

        if (isSeatSelected_8) {
            selectedSeat = "8";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "8");
            selectedSeats.add(8);
        }

        if (isSeatSelected_9) {
            selectedSeat = "9";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "9");
            selectedSeats.add(9);
        }

        if (isSeatSelected_10) {
            selectedSeat = "10";
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("availableSeatNumber", "10");
            selectedSeats.add(10);
        }

        //validate selection
        if (selectedSeats.size() < total_seats_selected) {
            // Only too few seats are refused. The equal-or-more case proceeds.
            AppUtils.showToast("Please choose " + total_seats_selected + " seats, to proceed with your booking", activity);
        } else {
            // The seats are written to the model before the model is put into the bundle, so the
            // next screen receives them. Trip type 1 is treated as a round trip in both branches
            // below.
            bundle = new Bundle();
            //update the trip model with selected seats
            //check if this is return trip, then add the selected seats to the return seats
            if (isArrival && liteTripModel.getTripType() == 1) {
                //this is return trip, update the return list
                liteTripModel.setReturnSelectedSeats(selectedSeats);
                // On the return leg of a round trip, the seats go to the return fields and the
                // flow goes straight to passenger details.
                liteTripModel.setReturnSelectedSeatsString(prepareSelectedSeatsString());
                bundle.putSerializable("liteTripModel", liteTripModel);
                baseFragment = new LitePassengerDetailsFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
            } else {
                //this is oneway or forward journey
                liteTripModel.setSelectedSeats(selectedSeats);
                // On a one-way trip or the outbound leg, the seats go to the main fields. A return
                // leg would otherwise overwrite them.
                liteTripModel.setSelectedSeatsString(prepareSelectedSeatsString());
                bundle.putSerializable("liteTripModel", liteTripModel);

                //check if this is round trip, then open search buses else passenger details
                if (liteTripModel.getTripType() == 1) {
                    //enable the arrival, then move to search buses for arrival
                    bundle.putBoolean("isArrival", true);
                    // The outbound leg of a round trip goes back to bus search with isArrival
                    // true. The next seat choice then lands in the return fields.
                    baseFragment = new LiteSearchBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, LiteSearchBusesFragment.class);
                } else {
                    //passenger details
                    baseFragment = new LitePassengerDetailsFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
                }
            }


        }
    }

    /**
     * This joins the seats with commas and no spaces. [2, 5, 9] gives "2,5,9", and a null or empty
     * list gives "".
     */
    private String prepareSelectedSeatsString() {
        StringBuilder stringBuilder = new StringBuilder();
        String selectedSeatsDisplay = "", separator = "";

        //loop through the selected seats and build the string list
        if (selectedSeats != null && selectedSeats.size() > 0) {
            for (int i = 0; i < selectedSeats.size(); i++) {
                stringBuilder.append(separator).append(selectedSeats.get(i));
                separator = ",";
            }
            selectedSeatsDisplay = stringBuilder.toString();
            return selectedSeatsDisplay;
        }

        // No trailing comma is possible, because the separator is written before each item except
        // the first.
        return "";
    }

    /**
     * An empty selectedSeat shows the "NO SEAT SELECTED" toast. Otherwise only the seat's image is
     * reset.
     */
    private void releaseSelectedSeat() {
        Log.e(TAG, "SELECTED SEAT FOR TERMINALBOOKBUS: " + selectedSeat);

        if (!selectedSeat.equalsIgnoreCase("")) {

            releaseSeatImage(selectedSeat);

        } else {
            //No seat was selected
            Toast.makeText(activity, "NO SEAT SELECTED", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This resets the image only. isSeatSelected and selectedSeatsUX stay unchanged, so proceed()
     * still counts the seat. Unknown numbers are ignored.
     */
    private void releaseSeatImage(String selectedSeat) {
        switch (selectedSeat) {
            case "1":
                bus_image_1.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "2":
                bus_image_2.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "3":
                bus_image_3.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "4":
                bus_image_4.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "5":
                bus_image_5.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "6":
                bus_image_6.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "7":
                bus_image_7.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "8":
                bus_image_8.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "9":
                bus_image_9.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "10":
                bus_image_10.setImageResource(R.drawable.ic_lite_available_seat);
                break;

        }
    }
}
