/*
 * Drives the seat picker for a six-seat bus: it paints each seat image as available, not available
 * or selected, toggles selections on taps, and hands the chosen seats to the next screen.
 * operateSeatAvailability must run first. It stores the trip, the seat cap and the six images,
 * marks the available seats, attaches this object as click listener to the images and the proceed
 * button, then repaints the booked seats. Taps reach onClick, which passes the current per-seat
 * flags to determineSeatAvailability; that shows a toast or calls selectSeatUX or unSelectSeatUX,
 * which keep the flags, the seat_selected counter and the tap-ordered selectedSeatsUX list in
 * step. The proceed button rebuilds the final seat list from the flags, writes it into the trip
 * model and opens either passenger details or, when tripType is 1 and isArrival is false, the bus
 * search again.
 */
package com.cyrorio.corporate.methodLoaders.lite.seatLoaders.sixSeatsLoaders;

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
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves one seat layout as the click listener for all six seat images and the
 * proceed button. State is kept in per-seat fields rather than arrays, so every method has one
 * branch per seat number 1 to 6.
 */
public class LiteSixSeatsLoaders implements View.OnClickListener {

    private static final String TAG = "LiteSixSeatsLoaders";

    private AppCompatActivity activity;
    private AlertDialog dialog;
    private AppDbManager dataManager;
    private String selectedSeat;
    private AppCompatButton button;
    private LiteTripModel liteTripModel;
    private ImageView bus_image_1;
    private ImageView bus_image_2;
    private ImageView bus_image_3;
    private ImageView bus_image_4;
    private ImageView bus_image_5;
    private ImageView bus_image_6;
    private Spinner spinner;
    private UtilityLoaders utilityLoaders;
    private int availableSeats;
    /**
     * Integer seat numbers rebuilt by proceed from the selected flags in ascending order; null
     * until operateSeatAvailability creates it.
     */
    private List<Integer> selectedSeats;
    /**
     * Cap on how many seats may be selected at once, and the count proceed requires; set by
     * operateSeatAvailability.
     */
    private int total_seats_selected = 0;
    /**
     * Running count: selectSeatUX adds one and each unselect path subtracts one; it is only
     * logged, never used for a decision.
     */
    private int seat_selected = 0;
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Selections in tap order, each a one-entry map under the key selectedSeatsUX; its first entry
     * is the one released when the cap is reached. The third constructor replaces it with the
     * caller's list, so changes here are seen through that caller's reference.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    private ArrayList<String> arrayList;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private PreferenceHelper preferenceHelper;
    /**
     * Set true only by markSeatAvailable; a seat left false makes every tap on it show the booked
     * toast.
     */
    private boolean isSeatAvailable_1 = false;
    private boolean isSeatAvailable_2 = false;
    private boolean isSeatAvailable_3 = false;
    private boolean isSeatAvailable_4 = false;
    private boolean isSeatAvailable_5 = false;
    private boolean isSeatAvailable_6 = false;
    /**
     * True while the seat is picked; proceed reads these flags, not selectedSeatsUX, to build the
     * final list.
     */
    private boolean isSeatSelected_1 = false;
    private boolean isSeatSelected_2 = false;
    private boolean isSeatSelected_3 = false;
    private boolean isSeatSelected_4 = false;
    private boolean isSeatSelected_5 = false;
    private boolean isSeatSelected_6 = false;
    private Bundle bundle;
    /**
     * True when choosing seats for the return leg; decides in proceed whether seats go into the
     * return fields of the trip model.
     */
    private boolean isArrival;
    private BaseFragment baseFragment;

    public LiteSixSeatsLoaders() {
    }

    public LiteSixSeatsLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the views and the caller's selectedSeatsUX list by reference and creates the
     * preference helper; no listeners are attached here, so taps do nothing until
     * operateSeatAvailability runs.
     */
    public LiteSixSeatsLoaders(AppCompatActivity activity, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, AppCompatButton button, ArrayList<HashMap<String, String>> selectedSeatsUX, AlertDialog dialog, Spinner spinner, ArrayList<String> arrayList) {
        this.activity = activity;
        this.bus_image_1 = bus_image_1;
        this.bus_image_2 = bus_image_2;
        this.bus_image_3 = bus_image_3;
        this.bus_image_4 = bus_image_4;
        this.bus_image_5 = bus_image_5;
        this.bus_image_6 = bus_image_6;
        this.button = button;
        this.arrayList = arrayList;
        this.selectedSeatsUX = selectedSeatsUX;
        this.spinner = spinner;
        this.dialog = dialog;
        preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    /**
     * Marks a seat chosen: raises the counter, paints the selected drawable on the given image,
     * sets the matching flag and records the seat in tap order. A number outside 1 to 6 still
     * raises the counter and enters the list, but no image or flag changes.
     */
    private void selectSeatUX(String seatNumber, ImageView busImage) {
        seat_selected = seat_selected + 1;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            busImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_1 = true;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            busImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_2 = true;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            busImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_3 = true;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            busImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_4 = true;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            busImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_5 = true;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            busImage.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_6 = true;
        }

        // Selections are capped at total_seats_selected. Below the cap the seat is appended; at
        // the cap slot 0 is dropped and the new seat appended: with a cap of 2 and list [3,5],
        // tapping 1 gives [5,1], then tapping 2 releases 5 and gives [1,2].
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(selectedSeats);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // Limit reached: release the oldest selection and put the new seat in its place
            String prevSeat = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // All six images are passed because the released seat is not the one just tapped. This
            // call lowers seat_selected by one, so the count is unchanged after the swap. It
            // leaves selectedSeatsUX alone, and the slot is removed below.
            unSelectSeatUX2(prevSeat, bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6);
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(selectedSeats);

            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }

    /**
     * Reverses selectSeatUX for the tapped seat: lowers the counter, repaints the given image as
     * available, clears the flag and drops the seat's entry from selectedSeatsUX.
     */
    private void unSelectSeatUX(String seatNumber, ImageView busImage) {
        seat_selected -= 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            busImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            busImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            busImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            busImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            busImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            busImage.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        }

        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            // Stored values are trimmed before comparing, so an entry such as " 4" still matches
            // seat 4.
            String seat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seat.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(i);

                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seat);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Unselects a seat whose image the caller does not hold: the seat number picks one of the six
     * images passed in. Counter and flag change as in unSelectSeatUX.
     */
    private void unSelectSeatUX2(String seatNumber, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6) {
        seat_selected -= 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            image1.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            image2.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            image3.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            image4.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            image5.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            image6.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        }
    }

    /**
     * The two flags arrive by value from the caller's fields at tap time, so this decides on that
     * snapshot: available and not selected selects, available and selected unselects, not
     * available only shows the booked toast.
     */
    private void determineSeatAvailability(String seatNumber, boolean isSeatAvailable, boolean isSeatSelected, ImageView seat) {

        Log.i(TAG, "SEAT NUMBER: " + seatNumber + " SEAT AVAILABLE: " + isSeatAvailable + " SEAT SELECTED: " + isSeatSelected);

        if (isSeatAvailable) {
            if (!isSeatSelected) {
                selectSeatUX(seatNumber, seat);
            } else {
                unSelectSeatUX(seatNumber, seat);
            }
        } else {
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onClick(View v) {
        // Each seat id passes its number, its two flags and its image, so a tap on seat three with
        // isSeatAvailable_3 true and isSeatSelected_3 false ends in selectSeatUX("3",
        // bus_image_3). Any other view id matches no case and does nothing.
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
            case R.id.lite_button_proceed:
                proceed();
                break;
        }
    }

    /**
     * Must be called before any tap or proceed, as it creates selectedSeats and utilityLoaders.
     * Available seats are painted first, listeners attached, then booked seats painted last, so a
     * seat in both lists shows as not available while its available flag stays true.
     */
    public void operateSeatAvailability(AppCompatActivity activity,
                                        ImageView seat_1,
                                        ImageView seat_2,
                                        ImageView seat_3,
                                        ImageView seat_4,
                                        ImageView seat_5,
                                        ImageView seat_6,
                                        int trip_seats_remaining,
                                        List<Integer> available_seats,
                                        AppCompatButton button, int total_seats_selected, String selectedSeat, int available_seats_count, List<Integer> booked_seats, LiteTripModel liteTripModel, boolean isArrival) {
        // The activity parameter shadows the field, so utilityLoaders is built from this argument
        // while toasts and navigation use the field set by the constructor.
        utilityLoaders = new UtilityLoaders(activity);
        this.selectedSeats = new ArrayList<>();
        this.availableSeats = trip_seats_remaining;
        this.selectedSeat = selectedSeat;
        this.liteTripModel = liteTripModel;
        this.isArrival = isArrival;

        bus_image_1 = seat_1;
        bus_image_2 = seat_2;
        bus_image_3 = seat_3;
        bus_image_4 = seat_4;
        bus_image_5 = seat_5;
        bus_image_6 = seat_6;
        this.button = button;
        // The cap read by selectSeatUX and the minimum that proceed checks.
        this.total_seats_selected = total_seats_selected;

        applyAvailableSeats(trip_seats_remaining, available_seats);

        bus_image_1.setOnClickListener(this);
        bus_image_2.setOnClickListener(this);
        bus_image_3.setOnClickListener(this);
        bus_image_4.setOnClickListener(this);
        bus_image_5.setOnClickListener(this);
        bus_image_6.setOnClickListener(this);

        button.setOnClickListener(this);
        applyBookedSeats(available_seats_count, booked_seats);
    }

    /**
     * Only repaints images and leaves the flags as they are; numbers outside 1 to 6 are ignored by
     * showSeatUnavailable.
     */
    private void markSeatsUnavailable(List<Integer> booked_seats) {
        for (int bookedSeat : booked_seats) {
            showSeatUnavailable(bookedSeat);
        }
    }

    /**
     * Each number goes to markSeatAvailable, which ignores values outside 1 to 6; an empty list
     * marks nothing.
     */
    private void markSeatsAvailable(List<Integer> seatNumbers) {
        int seatNumber;
        for (int s : seatNumbers) {
            seatNumber = s;
            Log.e(TAG, "INTEGERS: " + seatNumber);
            markSeatAvailable(seatNumber);
        }
    }

    /**
     * The only place a seat becomes selectable: it sets the seat's available flag and draws the
     * available drawable.
     */
    private void markSeatAvailable(int seatNumber) {
        switch (seatNumber) {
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
        }
    }

    /**
     * Cases 1 to 6 all do the same, so the count acts only as a range check and is not compared
     * with the list: 1 with [2,4,6] still marks all three seats. With 0 or more than 6 nothing is
     * marked, every flag stays false and each tap shows the booked toast.
     */
    private void applyAvailableSeats(int seatsRemaining, List<Integer> seatNumbers) {
        switch (seatsRemaining) {
            case 1:
                markSeatsAvailable(seatNumbers);
                break;
            case 2:
                markSeatsAvailable(seatNumbers);
                break;
            case 3:
                markSeatsAvailable(seatNumbers);
                break;
            case 4:
                markSeatsAvailable(seatNumbers);
                break;
            case 5:
                markSeatsAvailable(seatNumbers);
                break;
            case 6:
                markSeatsAvailable(seatNumbers);
                break;

        }
    }

    /**
     * The list is not compared with the count: 1 with [3,5] repaints both seats, while 7 with
     * [3,5] repaints neither.
     */
    private void applyBookedSeats(int seatsBooked, List<Integer> bookedSeats) {
        // This is called with the booked-seat count, so 0 shows the not-booked toast and marks
        // nothing. Values 1 to 6 repaint the booked list, and any other value does nothing.
        switch (seatsBooked) {
            case 0:
                Toast.makeText(activity, "This bus is not booked", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                markSeatsUnavailable(bookedSeats);
                break;
            case 2:
                markSeatsUnavailable(bookedSeats);
                break;
            case 3:
                markSeatsUnavailable(bookedSeats);
                break;
            case 4:
                markSeatsUnavailable(bookedSeats);
                break;
            case 5:
                markSeatsUnavailable(bookedSeats);
                break;
            case 6:
                markSeatsUnavailable(bookedSeats);
                break;
        }
    }

    /**
     * Draws the not-available drawable only; the seat's flags are left as they are.
     */
    private void showSeatUnavailable(int seatNumber) {
        switch (seatNumber) {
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
        }
    }

    /**
     * Maps seats "1" to "6" onto spinner positions 0 to 5; any other string also gives 0, the same
     * as seat 1, and a null argument throws from the string switch.
     */
    private int seatToSpinnerIndex(String seatNumber) {
        Log.e(TAG, "SEAT NUMBER FOR SPINNER: " + seatNumber);
        switch (seatNumber) {
            case "1":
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
            default:
                return 0;
        }
    }

    /**
     * Returns the position of selectedSeat in selectedSeats by comparing string forms: with [2,5]
     * and "5" it returns 1. A seat not in the list also returns 0, the same result as a match at
     * position 0.
     */
    private int findSelectedSeatIndex() {
        Log.e(TAG, "SELECTED SEAT AT LOOP: " + selectedSeat);
        for (int j = 0; j < selectedSeats.size(); j++) {
            String seat = String.valueOf(selectedSeats.get(j));
            if (selectedSeat.equalsIgnoreCase(seat)) {
                return j;
            }
        }
        return 0;
    }

    /**
     * Passes fixed flags (available, not selected), so the booked toast and the unselect path
     * never run and the named seat is selected whatever its current flags. Strings other than "1"
     * to "6" do nothing.
     */
    private void selectSeatFromSpinner() {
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
        }
    }

    /**
     * Selects the seat named by selectedSeat through selectSeatUX directly, ignoring its flags;
     * the comparison ignores case and strings other than "1" to "6" do nothing.
     */
    void selectCurrentSeat(){
        if (selectedSeat.equalsIgnoreCase("1")) {
            selectSeatUX(selectedSeat, bus_image_1);
        } else if (selectedSeat.equalsIgnoreCase("2")) {
            selectSeatUX(selectedSeat, bus_image_2);
        } else if (selectedSeat.equalsIgnoreCase("3")) {
            selectSeatUX(selectedSeat, bus_image_3);
        } else if (selectedSeat.equalsIgnoreCase("4")) {
            selectSeatUX(selectedSeat, bus_image_4);
        } else if (selectedSeat.equalsIgnoreCase("5")) {
            selectSeatUX(selectedSeat, bus_image_5);
        } else if (selectedSeat.equalsIgnoreCase("6")) {
            selectSeatUX(selectedSeat, bus_image_6);
        }
    }

    /**
     * Runs on the proceed button. The final list is rebuilt from the six flags, so seats come out
     * in ascending order, not tap order: tapping 5 then 2 gives [2,5]. selectedSeat is left
     * holding the highest selected seat.
     */
    private void proceed() {
        selectedSeats.clear();

        if (isSeatSelected_1) {
            selectedSeat = "1";
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("availableSeatNumber", selectedSeat);
            this.selectedSeats.add(Integer.valueOf(selectedSeat));
        }
        if (isSeatSelected_2) {
            selectedSeat = "2";
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("availableSeatNumber", selectedSeat);
            this.selectedSeats.add(Integer.valueOf(selectedSeat));
        }
        if (isSeatSelected_3) {
            selectedSeat = "3";
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("availableSeatNumber", selectedSeat);
            this.selectedSeats.add(Integer.valueOf(selectedSeat));
        }
        if (isSeatSelected_4) {
            selectedSeat = "4";
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("availableSeatNumber", selectedSeat);
            this.selectedSeats.add(Integer.valueOf(selectedSeat));
        }
        if (isSeatSelected_5) {
            selectedSeat = "5";
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("availableSeatNumber", selectedSeat);
            this.selectedSeats.add(Integer.valueOf(selectedSeat));
        }
        if (isSeatSelected_6) {
            selectedSeat = "6";
            HashMap<String, String> selectedSeats = new HashMap<>();
            selectedSeats.put("availableSeatNumber", selectedSeat);
            this.selectedSeats.add(Integer.valueOf(selectedSeat));
        }

        // Fewer seats than the cap only shows a toast: with a cap of 2 and only seat 4 flagged,
        // the message asks for 2 seats and nothing is saved or opened.
        if (selectedSeats.size() < (total_seats_selected)) {
            AppUtils.showToast("Please choose " + (total_seats_selected) + " seats, to proceed with your booking", activity);

        } else {
            bundle = new Bundle();

            // Return leg of a round trip: seats go into the return fields and the flow moves on to
            // passenger details.
            if (isArrival && liteTripModel.getTripType() == 1) {
                liteTripModel.setReturnSelectedSeats(selectedSeats);
                liteTripModel.setReturnSelectedSeatsString(prepareSelectedSeatsString());
                bundle.putSerializable("liteTripModel", liteTripModel);
                baseFragment = new LitePassengerDetailsFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
            } else {
                // Outward leg or a trip of another type: seats go into the main fields of the
                // model.
                liteTripModel.setSelectedSeats(selectedSeats);
                liteTripModel.setSelectedSeatsString(prepareSelectedSeatsString());
                bundle.putSerializable("liteTripModel", liteTripModel);
                if (liteTripModel.getTripType() == 1) { // round trip
                    // The bundle carries isArrival true to the bus search screen, together with
                    // the model that already holds the outward seats.
                    bundle.putBoolean("isArrival", true);
                    baseFragment = new LiteSearchBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, LiteSearchBusesFragment.class);
                } else {
                    // Any tripType other than 1 goes straight to passenger details.
                    baseFragment = new LitePassengerDetailsFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
                }

            }
        }
    }


    /**
     * Joins selectedSeats with commas and no spaces, in list order: [1,4,6] gives "1,4,6". A null
     * or empty list gives the empty string.
     */
    private String prepareSelectedSeatsString() {
        StringBuilder stringBuilder = new StringBuilder();
        String separator = "";
        if (selectedSeats != null && selectedSeats.size() > 0) {
            for (int i = 0; i < selectedSeats.size(); i++) {
                stringBuilder.append(separator);
                stringBuilder.append(String.valueOf(selectedSeats.get(i)));
                separator = ",";
            }
            return stringBuilder.toString();
        } else return "";
    }

    /**
     * Repaints the seat named by selectedSeat as available when it is non-empty; only the image
     * changes, so taps still follow the existing flags. An empty string shows a toast instead.
     */
    private void bookTerminalSeat() {
        Log.e(TAG, "SELECTED SEAT FOR TERMINALBOOKBUS: " + selectedSeat);
        if (!selectedSeat.equalsIgnoreCase("")) {
            showSeatAvailable(selectedSeat);
        } else Toast.makeText(activity, "NO SEAT SELECTED", Toast.LENGTH_SHORT).show();
    }

    /**
     * Strings other than "1" to "6" match no case and change nothing.
     */
    private void showSeatAvailable(String selectedSeat) {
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
        }
    }
}
