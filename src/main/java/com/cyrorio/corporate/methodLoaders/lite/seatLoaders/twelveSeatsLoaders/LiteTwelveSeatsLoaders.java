/*
 * Runs a twelve-seat picker on the views a screen supplies. operateSeatAvailability must run
 * first: it stores the twelve seat views, the proceed button, the trip model and the number of
 * seats to pick, marks the listed seats available, paints booked ones and registers this object as
 * the click listener for all thirteen views. Each seat tap goes through onClick and
 * determineSeatAvailability, which toggle the seat between selected and available, while
 * selectSeatUX keeps at most total_seats_selected picks by releasing the oldest. State lives in
 * twenty-four per-seat flags plus the selectedSeatsUX list, which the select and unselect methods
 * keep in step. The proceed button collects the flagged seats, checks the count, writes them into
 * the trip model and opens the next fragment according to trip type and arrival.
 */
package com.cyrorio.corporate.methodLoaders.lite.seatLoaders.twelveSeatsLoaders;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

public class LiteTwelveSeatsLoaders implements View.OnClickListener {
    //region ================ Variables and Declarations =================
    private static final String TAG = LiteTwelveSeatsLoaders.class.getSimpleName();
    /**
     * Static, so one list is shared by every instance of this class and outlives any single
     * loader.
     */
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private AppCompatActivity activity;

    private BaseFragment baseFragment;
    private Bundle bundle;
    private UtilityLoaders utilityLoaders;
    /**
     * selectedSeatsUX holds seats in the order they were picked, oldest at index 0, each entry a
     * one-key map under "selectedSeatsUX" with the seat number as text. The long constructor
     * replaces it with the caller's own list object, so the caller sees every addition and removal
     * made here.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>(), selectedSeatsUX = new ArrayList<>();
    private PreferenceHelper preferenceHelper;
    private LiteTripModel liteTripModel;
    /**
     * True when these seats are for the return leg; proceed combines it with trip type 1 to store
     * them as return seats.
     */
    private boolean isArrival;
    /**
     * Created in operateSeatAvailability and rebuilt by proceed from the isSeatSelected flags in
     * ascending seat order; it is null until operateSeatAvailability runs.
     */
    private List<Integer> selectedSeats;
    /**
     * Seat number as text, first taken from the caller, then overwritten by proceed with the
     * highest-numbered selected seat.
     */
    private String selectedSeat;

    /**
     * total_seats_selected is how many seats must be picked, set only by operateSeatAvailability
     * and 0 before that. seat_selected is a running count read only by log statements, raised by
     * selectSeatUX and lowered by both unselect methods.
     */
    private int total_seats_selected, seat_selected =  0;
    /**
     * Set true only by setSeatAvailable, for seats named in the available list; while a flag is
     * false, a tap on that seat shows the booked message instead of toggling it.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false,
            isSeatAvailable_4 = false, isSeatAvailable_5 = false, isSeatAvailable_6 = false,
            isSeatAvailable_7 = false, isSeatAvailable_8 = false, isSeatAvailable_9 = false,
            isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false;
    /**
     * The user's current picks. onClick passes them by value to choose between selecting and
     * releasing, and proceed reads them from seat 1 to 12 to build selectedSeats.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false,
            isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false,
            isSeatSelected_7 = false, isSeatSelected_8 = false, isSeatSelected_9 = false,
            isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false;

    private Spinner spinner;
    private AppCompatButton button;
    private ArrayList<String> arrayList ;
    /**
     * bus_image_N is seat N throughout this class, and all twelve must be non-null before any seat
     * method runs, since each branch calls setImageResource on them.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7,
            bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12;
    private AlertDialog dialog ;
    //endregion

    //region ============= Constructors ================
    public LiteTwelveSeatsLoaders(){}
    /**
     * Stores only the activity; the views, the list and the pick limit stay unset until
     * operateSeatAvailability.
     */
    public LiteTwelveSeatsLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }
    /**
     * Keeps the caller's selectedSeatsUX list object and fetches the PreferenceHelper instance;
     * the views stored here are replaced again by operateSeatAvailability.
     */
    public LiteTwelveSeatsLoaders(AppCompatActivity activity, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8, ImageView bus_image_9, ImageView bus_image_10, ImageView bus_image_11, ImageView bus_image_12,
                                  AppCompatButton button, ArrayList<HashMap<String, String>> selectedSeatsUX){
        this.activity = activity;
        this.selectedSeatsUX = selectedSeatsUX;
        this.bus_image_1 = bus_image_1; this.bus_image_2 = bus_image_2; this.bus_image_3 = bus_image_3; this.bus_image_4 = bus_image_4;
        this.bus_image_5 = bus_image_5; this.bus_image_6 = bus_image_6; this.bus_image_7 = bus_image_7; this.bus_image_8 = bus_image_8;
        this.bus_image_9 = bus_image_9; this.bus_image_10 = bus_image_10; this.bus_image_11 = bus_image_11; this.bus_image_12 = bus_image_12;
        this.button = button;

        preferenceHelper = PreferenceHelper.getInstance(this.activity);
    }

    /**
     * Marks one available seat as picked and records it in selectedSeatsUX. seatImage is the
     * tapped view, while a seat released for lack of room is found by number through the bus_image
     * fields. seat_selected rises by one here and falls by one in unSelectSeatUX2, so an eviction
     * leaves it unchanged: with a limit of 1, picking 4 makes it 1, then picking 6 raises it to 2
     * and releasing 4 brings it back to 1.
     */
    private void selectSeatUX(String seatNumber, ImageView seatImage){
        seat_selected += 1;
        AppLog.Log("TAG","seat_selected size A:"+ seat_selected);
        // A seatNumber outside 1 to 12 changes no image or flag here, but the list step below
        // still records it.
        if (seatNumber.equalsIgnoreCase("1")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_1 = true;
        }
        else if (seatNumber.equalsIgnoreCase("2")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_2 = true;
        }
        else if (seatNumber.equalsIgnoreCase("3")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_3 = true;
        }
        else if (seatNumber.equalsIgnoreCase("4")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_4 = true;
        }
        else if (seatNumber.equalsIgnoreCase("5")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_5 = true;
        }
        else if (seatNumber.equalsIgnoreCase("6")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_6 = true;
        }
        else if (seatNumber.equalsIgnoreCase("7")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_7 = true;
        }
        else if (seatNumber.equalsIgnoreCase("8")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_8 = true;
        }
        else if (seatNumber.equalsIgnoreCase("9")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_9 = true;
        }
        else if (seatNumber.equalsIgnoreCase("10")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_10 = true;
        }
        else if (seatNumber.equalsIgnoreCase("11")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_11 = true;
        }
        else if (seatNumber.equalsIgnoreCase("12")){
            seatImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_12 = true;
        }

        // While there is room the seat is appended at the end, so the oldest pick stays at index
        // 0. If the list is already longer than total_seats_selected, neither branch runs and the
        // seat is flagged without being recorded.
        if (selectedSeatsUX.size() < total_seats_selected){
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX",seatNumber);
            selectedSeatsUX.add(map);
        }else if (selectedSeatsUX.size() == total_seats_selected){
            // The list is full, so the oldest recorded seat at index 0 is deselected first. It
            // must be read before remove(0) drops it. Example: with total_seats_selected 2,
            // picking 3 then 5 gives [3,5]; picking 7 frees 3 and gives [5,7]; picking 9 then
            // frees 5, because the new seat is appended and index 0 holds the oldest.
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"),
                    bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12);

            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX",seatNumber);
            // Removing index 0 before the add keeps the list at exactly total_seats_selected
            // entries.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);

            AppLog.Log("TAG","selectedSeatsUX size :"+ selectedSeatsUX.size());
            AppLog.Log("TAG","total_seats_selected size :"+ total_seats_selected);
            AppLog.Log("TAG","seat_selected size : "+ seat_selected);
        }
    }

    /**
     * Reverses selectSeatUX for a seat the user taps again: restores the available image, clears
     * the flag and drops every selectedSeatsUX entry whose trimmed value matches seatNumber.
     */
    private void unSelectSeatUX(String seatNumber, ImageView view){
        // Lowered once per call, even when seatNumber matches none of the branches below.
        seat_selected -= 1;
        AppLog.Log("TAG","seat_selected size B:"+ seat_selected);
        if (seatNumber.equalsIgnoreCase("1")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        }
        else if (seatNumber.equalsIgnoreCase("2")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        }
        else if (seatNumber.equalsIgnoreCase("3")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        }
        else if (seatNumber.equalsIgnoreCase("4")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        }
        else if (seatNumber.equalsIgnoreCase("5")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        }
        else if (seatNumber.equalsIgnoreCase("6")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        }
        else if (seatNumber.equalsIgnoreCase("7")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;
        }
        else if (seatNumber.equalsIgnoreCase("8")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;
        }
        else if (seatNumber.equalsIgnoreCase("9")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;
        }
        else if (seatNumber.equalsIgnoreCase("10")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;
        }
        else if (seatNumber.equalsIgnoreCase("11")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;
        }
        else if (seatNumber.equalsIgnoreCase("12")){
            view.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;
        }

        // Entries are compared trimmed and case-insensitively against seatNumber.
        for (int i=0; i<selectedSeatsUX.size(); i++){
            String seat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seat.equalsIgnoreCase(seatNumber)){
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG","selectedSeatsUX size removed :"+ seat);
                AppLog.Log("TAG","selectedSeatsUX size New :"+ selectedSeatsUX.size());
            }
        }
    }

    /**
     * Clears the selected image and flag for seatNumber, choosing its view by number from bus_image_N.
     * Unlike unSelectSeatUX, it leaves selectedSeatsUX untouched, so the caller must replace or
     * remove the entry itself.
     */
    private void unSelectSeatUX2(String seatNumber, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7,
                                 ImageView bus_image_8, ImageView bus_image_9, ImageView bus_image_10, ImageView bus_image_11, ImageView bus_image_12){
        // The parameter views shadow the fields of the same names; selectSeatUX passes the fields
        // themselves, so the view reset for seat N is the field bus_image_N.
        seat_selected -= 1;
        AppLog.Log("TAG","seat_selected size B:"+ seat_selected);
        if (seatNumber.equalsIgnoreCase("1")){
            bus_image_1.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        }
        else if (seatNumber.equalsIgnoreCase("2")){
            bus_image_2.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        }
        else if (seatNumber.equalsIgnoreCase("3")){
            bus_image_3.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        }
        else if (seatNumber.equalsIgnoreCase("4")){
            bus_image_4.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        }
        else if (seatNumber.equalsIgnoreCase("5")){
            bus_image_5.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        }
        else if (seatNumber.equalsIgnoreCase("6")){
            bus_image_6.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        }
        else if (seatNumber.equalsIgnoreCase("7")){
            bus_image_7.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;
        }
        else if (seatNumber.equalsIgnoreCase("8")){
            bus_image_8.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;
        }
        else if (seatNumber.equalsIgnoreCase("9")){
            bus_image_9.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;
        }
        else if (seatNumber.equalsIgnoreCase("10")){
            bus_image_10.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;
        }
        else if (seatNumber.equalsIgnoreCase("11")){
            bus_image_11.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;
        }
        else if (seatNumber.equalsIgnoreCase("12")){
            bus_image_12.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;
        }
    }
    //endregion

    private void determineSeatAvailability(String SEAT_NUMBER, boolean IS_SEAT_AVAILABLE, boolean IS_SEAT_SELECTED, ImageView BUS_IMAGE_VIEW) {
        // The flags arrive as copies taken in onClick, so the choice reflects the state at the
        // moment of the tap, and the select and unselect methods then update the fields
        // themselves. A seat never flagged available only shows the booked message, whatever image
        // it currently shows.
        Log.i(TAG, "SEAT NUMBER: " + SEAT_NUMBER + " SEAT AVAILABLE: " + IS_SEAT_AVAILABLE + " SEAT SELECTED: " + IS_SEAT_SELECTED);
        if (IS_SEAT_AVAILABLE) {
            if (!IS_SEAT_SELECTED) {
                selectSeatUX(SEAT_NUMBER, BUS_IMAGE_VIEW);
            } else {
                unSelectSeatUX(SEAT_NUMBER, BUS_IMAGE_VIEW);
            }
        } else {
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each seat view id maps to its seat number, its two flags and its view; the proceed button id
     * runs proceed, and any other id is ignored. For example, tapping seat 3 while it is available
     * and unselected reaches selectSeatUX("3", bus_image_3).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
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

            case R.id.lite_seat_eleven:
                determineSeatAvailability("11", isSeatAvailable_11, isSeatSelected_11, bus_image_11);
                break;

            case R.id.lite_seat_twelve:
                determineSeatAvailability("12", isSeatAvailable_12, isSeatSelected_12, bus_image_12);
                break;

            case R.id.lite_button_proceed:
                proceed();
                break;
        }
    }

    /**
     * Must run before any tap: it creates selectedSeats and utilityLoaders, which proceed needs,
     * and stores the views and counts. The activity argument goes only to UtilityLoaders; toasts
     * and navigation use the activity field set by a constructor. Availability is applied before
     * the listeners and booked seats after, so a seat number in both lists ends with the
     * not-available image while keeping its available flag.
     */
    public void operateSeatAvailability(AppCompatActivity activity,
                                        ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6, ImageView img7,
                                        ImageView img8, ImageView img9, ImageView img10, ImageView img11, ImageView img12,
                                        int ModelCapacity, List<Integer> intAvailableSeatNumber, AppCompatButton button, int total_seats_selected,
                                        String selectedSeat, int busStatus, List<Integer> intSeatNumber, LiteTripModel liteTripModel,
                                        boolean isArrival) {
        utilityLoaders = new UtilityLoaders(activity);
        selectedSeats = new ArrayList<>();
        this.selectedSeat = selectedSeat;
        this.liteTripModel = liteTripModel;
        this.isArrival = isArrival;
        this.bus_image_1 = img1;
        this.bus_image_2 = img2;
        this.bus_image_3 = img3;
        this.bus_image_4 = img4;
        this.bus_image_5 = img5;
        this.bus_image_6 = img6;
        this.bus_image_7 = img7;
        this.bus_image_8 = img8;
        this.bus_image_9 = img9;
        this.bus_image_10 = img10;
        this.bus_image_11 = img11;
        this.bus_image_12 = img12;
        this.button = button;
        // This limit drives the oldest-first release in selectSeatUX and the count check in
        // proceed.
        this.total_seats_selected = total_seats_selected;
        showAvailableSeats(ModelCapacity, intAvailableSeatNumber);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);
        img9.setOnClickListener(this);
        img10.setOnClickListener(this);
        img11.setOnClickListener(this);
        img12.setOnClickListener(this);
        button.setOnClickListener(this);
        applyBusSeatStatus(busStatus, intSeatNumber);
    }

    /**
     * Changes images only; the isSeatAvailable flags stay as showAvailableSeats set them. Numbers
     * outside 1 to 12 match no case in setSeatNotAvailable and have no effect.
     */
    private void markSeatsNotAvailable(List<Integer> intSeatNumber) {
        for (int intSeat : intSeatNumber) {
            setSeatNotAvailable(intSeat);
        }
    }

    /**
     * Each listed number from 1 to 12 gets its flag set and the available image. Other numbers
     * match no case in setSeatAvailable, and duplicates only repeat the same assignment.
     */
    private void markSeatsAvailable(List<Integer> intAvailableSeatNumber) {
        for(int intAvailableSeat : intAvailableSeatNumber){
            Log.e(TAG, "INTEGERS: " + intAvailableSeat);
            setSeatAvailable(intAvailableSeat);
        }
    }

    private void setSeatAvailable(int intAvailableSeat) {
        switch(intAvailableSeat){
            case 1:
                isSeatAvailable_1 = true;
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

            case 11:
                isSeatAvailable_11 = true;
                bus_image_11.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case 12:
                isSeatAvailable_12 = true;
                bus_image_12.setImageResource(R.drawable.ic_lite_available_seat);
                break;
        }
    }

    /**
     * Every capacity from 1 to 12 takes the same path, so the capacity only decides whether
     * anything is marked. A value outside that range leaves all twelve seats unflagged, and every
     * tap then shows the booked message. Within range the list alone decides which seats open:
     * capacity 4 with the list [2, 9] still opens seat 9.
     */
    private void showAvailableSeats(int ModelCapacity, List<Integer> intAvailableSeatNumber) {
        switch(ModelCapacity){
            case 1:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 2:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 3:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 4:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 5:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 6:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 7:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 8:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 9:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 10:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 11:
                markSeatsAvailable(intAvailableSeatNumber);
                break;

            case 12:
                markSeatsAvailable(intAvailableSeatNumber);
                break;
        }
    }

    /**
     * Statuses 0 to 12 all paint the listed seats as not available, and status 0 also shows a
     * short toast first; any other status leaves the images as they were.
     */
    private void applyBusSeatStatus(int busStatus, List<Integer> intSeatNumber) {
        switch(busStatus){
            case 0:
                Toast.makeText(activity, "This bus is not booked", Toast.LENGTH_SHORT).show();
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 1:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 2:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 3:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 4:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 5:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 6:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 7:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 8:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 9:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 10:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 11:
                markSeatsNotAvailable(intSeatNumber);
                break;

            case 12:
                markSeatsNotAvailable(intSeatNumber);
                break;
        }
    }

    private void setSeatNotAvailable(int intSeat) {
        switch (intSeat){
            case 1:
                bus_image_1.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 2:
                bus_image_2.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 3:
                bus_image_3.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 4:
                bus_image_4.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 5:
                bus_image_5.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 6:
                bus_image_6.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 7:
                bus_image_7.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 8:
                bus_image_8.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 9:
                bus_image_9.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 10:
                bus_image_10.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 11:
                bus_image_11.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;

            case 12:
                bus_image_12.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;
        }
    }

    /**
     * Returns the zero-based position for a seat label, one less than the seat number: "7" gives
     * 6. "1" and any unmatched text, such as "13" or " 7", give 0, so a miss cannot be told apart
     * from seat 1.
     */
    private int getSpinnerPosition(String SEAT_NUMBER) {
        Log.e(TAG, "SEAT NUMBER FOR SPINNER: " + SEAT_NUMBER);

        switch (SEAT_NUMBER) {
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
            case "11":
                return 10;
            case "12":
                return 11;
            case "1":
            default:
                return 0;
        }
    }

    /**
     * Scans selectedSeats for the first entry whose decimal text equals selectedSeat and returns
     * its index. With no match the result is 0, the same as a match in the first slot. For
     * selectedSeats [3, 8] and selectedSeat "8" it returns 1. selectedSeats must already exist, so
     * operateSeatAvailability has to run first.
     */
    private int findSelectedSeatIndex() {
        int position = 0 ;
        Log.e(TAG, "SELECTED SEAT AT LOOP: " + selectedSeat);
        for(int i=0; i<selectedSeats.size(); i++){
            String seat = String.valueOf(selectedSeats.get(i));
            if(selectedSeat.equalsIgnoreCase(seat)){
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Pre-selects the seat named by selectedSeat through selectSeatUX, so it counts toward the
     * limit and may release the oldest pick. It does not check isSeatAvailable, and text other
     * than "1" to "12" does nothing.
     */
    void highlightSelectedSeat(){
        if(selectedSeat.equalsIgnoreCase("1")){
            selectSeatUX(selectedSeat, bus_image_1);
        }
        else if(selectedSeat.equalsIgnoreCase("2")){
            selectSeatUX(selectedSeat, bus_image_2);
        }
        else if(selectedSeat.equalsIgnoreCase("3")){
            selectSeatUX(selectedSeat, bus_image_3);
        }
        else if(selectedSeat.equalsIgnoreCase("4")){
            selectSeatUX(selectedSeat, bus_image_4);
        }
        else if(selectedSeat.equalsIgnoreCase("5")){
            selectSeatUX(selectedSeat, bus_image_5);
        }
        else if(selectedSeat.equalsIgnoreCase("6")){
            selectSeatUX(selectedSeat, bus_image_6);
        }
        else if(selectedSeat.equalsIgnoreCase("7")){
            selectSeatUX(selectedSeat, bus_image_7);
        }
        else if(selectedSeat.equalsIgnoreCase("8")){
            selectSeatUX(selectedSeat, bus_image_8);
        }
        else if(selectedSeat.equalsIgnoreCase("9")){
            selectSeatUX(selectedSeat, bus_image_9);
        }
        else if(selectedSeat.equalsIgnoreCase("10")){
            selectSeatUX(selectedSeat, bus_image_10);
        }
        else if(selectedSeat.equalsIgnoreCase("11")){
            selectSeatUX(selectedSeat, bus_image_11);
        }
        else if(selectedSeat.equalsIgnoreCase("12")){
            selectSeatUX(selectedSeat, bus_image_12);
        }
    }

    /**
     * Rebuilds the picks from the flags rather than from selectedSeatsUX, so selectedSeats is in
     * ascending seat order, and if any seat is flagged, selectedSeat ends as the highest one.
     * Example: with seats 9 and 4 flagged, selectedSeats becomes [4, 9], selectedSeat becomes "9"
     * and the seat string is "4,9".
     */
    private void proceed(){
        // Clearing first stops repeated taps on proceed from piling up seats.
        selectedSeats.clear();

        if(isSeatSelected_1){
            selectedSeat = "1";
            selectedSeats.add(1);
        }

        if(isSeatSelected_2){
            selectedSeat = "2";
            selectedSeats.add(2);
        }

        if(isSeatSelected_3){
            selectedSeat = "3";
            selectedSeats.add(3);
        }

        if(isSeatSelected_4){
            selectedSeat = "4";
            selectedSeats.add(4);
        }

        if(isSeatSelected_5){
            selectedSeat = "5";
            selectedSeats.add(5);
        }

        if(isSeatSelected_6){
            selectedSeat = "6";
            selectedSeats.add(6);
        }

        if(isSeatSelected_7){
            selectedSeat = "7";
            selectedSeats.add(7);
        }

        if(isSeatSelected_8){
            selectedSeat = "8";
            selectedSeats.add(8);
        }

        if(isSeatSelected_9){
            selectedSeat = "9";
            selectedSeats.add(9);
        }

        if(isSeatSelected_10){
            selectedSeat = "10";
            selectedSeats.add(10);
        }

        if(isSeatSelected_11){
            selectedSeat = "11";
            selectedSeats.add(11);
        }

        if(isSeatSelected_12){
            selectedSeat = "12";
            selectedSeats.add(12);
        }

        // Fewer picks than total_seats_selected shows a message and stays on this screen; an equal
        // or larger count moves on. With a limit of 3 and two seats flagged, the message asks for
        // 3 seats.
        if(selectedSeats.size() < total_seats_selected){
            AppUtils.showToast("Please choose "+ total_seats_selected +" seats, to proceed with your booking", activity);
        }else{
            bundle = new Bundle();

            // liteTripModel must be set, since getTripType is called on it. The return-seat branch
            // needs both isArrival and trip type 1; an arrival flag with any other trip type falls
            // to the else branch and overwrites the outbound seats.
            if (isArrival && liteTripModel.getTripType() == 1) {
                // Proceed to passenger details fragment (Arrival selected seats)
                liteTripModel.setReturnSelectedSeats(selectedSeats);
                // The string is built from the selectedSeats just stored, so the list and its text
                // form agree for this call.
                liteTripModel.setReturnSelectedSeatsString(prepareSelectedSeatsString());

                // The whole model is passed to the next fragment as a Serializable under the key
                // "liteTripModel".
                bundle.putSerializable("liteTripModel", liteTripModel);

                baseFragment = new LitePassengerDetailsFragment();
                baseFragment.setArguments(bundle);

                utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);

            } else {
                // Proceed to search buses fragment if user chose round trip or passenger details if one way
                liteTripModel.setSelectedSeats(selectedSeats);
                String selectedSeatsString = prepareSelectedSeatsString();
                Log.e(TAG, "prepareSelectedSeatsString(): " + selectedSeatsString +" seats integer: "+selectedSeats);
                liteTripModel.setSelectedSeatsString(selectedSeatsString);

                bundle.putSerializable("liteTripModel", liteTripModel);

                if (liteTripModel.getTripType() == 1) {
                    // Proceed to search buses if round trip
                    bundle.putBoolean("isArrival", true);
                    baseFragment = new LiteSearchBusesFragment();
                    baseFragment.setArguments(bundle);

                    utilityLoaders.toFragment(activity, baseFragment, LiteSearchBusesFragment.class);
                } else {
                    // Proceed to passenger details if one way
                    baseFragment = new LitePassengerDetailsFragment();
                    baseFragment.setArguments(bundle);

                    utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
                }
            }
        }
    }

    /**
     * Joins selectedSeats with commas and no spaces: [2, 7, 11] gives "2,7,11". The separator
     * starts empty and becomes a comma after the first seat, so there is no leading or trailing
     * comma. A null or empty list gives an empty string.
     */
    private String prepareSelectedSeatsString() {
        StringBuilder stringBufferSelectedSeats = new StringBuilder();

        String separator = "";

        if (selectedSeats != null && selectedSeats.size() > 0) {
            for (int i = 0; i < selectedSeats.size(); i++) {
                stringBufferSelectedSeats.append(separator);

                stringBufferSelectedSeats.append(selectedSeats.get(i));
                separator = ",";
            }

            return stringBufferSelectedSeats.toString();
        } else {
            return "";
        }
    }

    /**
     * Resets the image of the seat named by selectedSeat to available without touching its flags
     * or selectedSeatsUX; an empty selectedSeat shows a toast instead. selectedSeat must be
     * non-null before this runs.
     */
    private void bookSelectedSeat(){
        Log.e(TAG, "SELECTED SEAT FOR TERMINALBOOKBUS: " + selectedSeat);
        if(!selectedSeat.equalsIgnoreCase("")){
            setSeatImageAvailable(selectedSeat);
        }else{
            Toast.makeText(activity, "NO SEAT SELECTED", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches the exact text "1" to "12"; anything else, including padded text, leaves every image
     * unchanged.
     */
    private void setSeatImageAvailable(String selectedSeat) {
        switch(selectedSeat){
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

            case "11":
                bus_image_11.setImageResource(R.drawable.ic_lite_available_seat);
                break;

            case "12":
                bus_image_12.setImageResource(R.drawable.ic_lite_available_seat);
                break;
        }
    }
}
