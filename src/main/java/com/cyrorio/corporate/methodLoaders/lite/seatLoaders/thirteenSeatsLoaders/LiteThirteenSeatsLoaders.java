/*
 * Runs a 13-seat picker for one trip leg. operateSeatAvailability stores the seat ImageViews, trip
 * model and seat limit, paints open and booked seats, and then registers this object as click
 * listener on every seat and on the proceed button. onClick maps a view id to a seat number and
 * routes it through determineSeatAvailability to selectSeatUX or unSelectSeatUX, which swap the
 * image, flip that seat's flag and keep selectedSeatsUX within total_seats_selected. proceed
 * gathers the flagged seats, checks their count against the limit, writes them into the
 * LiteTripModel and opens the next fragment. operateSeatAvailability must run before any click,
 * because it creates selectedSeats and utilityLoaders.
 */
package com.cyrorio.corporate.methodLoaders.lite.seatLoaders.thirteenSeatsLoaders;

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
 * One instance holds the whole state of one seat map. Seat N is always tied to bus_image_N,
 * isSeatAvailable_N and isSeatSelected_N, and every switch and if-chain below depends on that
 * fixed numbering.
 */
public class LiteThirteenSeatsLoaders implements View.OnClickListener {

    private static final String TAG = LiteThirteenSeatsLoaders.class.getSimpleName();
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13;
    private AppCompatButton button;
    private AppCompatActivity activity;
    /**
     * total_seats_selected is the caller's required number of seats and defaults to 0 until
     * operateSeatAvailability sets it. seat_selected goes up on each select and down on each
     * deselect, and it is only written to the log.
     */
    private int total_seats_selected, seat_selected = 0;
    private UtilityLoaders utilityLoaders;
    private BaseFragment baseFragment;
    /**
     * This list is static, so every instance of this class shares one list.
     */
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Holds the picks in click order. Each map has a single entry under the key "selectedSeatsUX"
     * whose value is the seat number as a string, such as "7".
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    /**
     * An availability flag becomes true only in markSeatAvailable. While a seat's flag is false,
     * clicking that seat shows the booked toast and changes nothing.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false, isSeatAvailable_5 = false,
            isSeatAvailable_6 = false, isSeatAvailable_7 = false, isSeatAvailable_8 = false,
            isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false
            , isSeatAvailable_13 = false;
    /**
     * The selection flags are what proceed reads, so selectedSeatsUX only drives eviction order,
     * not the final result.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false, isSeatSelected_5 = false,
            isSeatSelected_6 = false, isSeatSelected_7 = false, isSeatSelected_8 = false,
            isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false
            , isSeatSelected_13 = false;
    private Bundle bundle;
    private AlertDialog dialog;
    /**
     * Set by operateSeatAvailability and overwritten by proceed with the highest selected seat
     * number. The spinner and clear helpers read it.
     */
    private String selectedSeat;
    private LiteTripModel liteTripModel;
    private Spinner spinner;
    private ArrayList<String> arrayList;
    /**
     * Null until operateSeatAvailability creates it. proceed and findSelectedSeatIndex need it to
     * exist.
     */
    private List<Integer> selectedSeats;
    private boolean isArrival;
    private PreferenceHelper preferenceHelper;
    private AppDbManager dataManager;

    /**
     * Leaves every field at its default. operateSeatAvailability takes a context but does not
     * assign activity, so the toasts and navigation use whatever activity a constructor stored.
     */
    public LiteThirteenSeatsLoaders() {
    }

    /**
     * Stores only the activity. The images, limit and trip data come later through
     * operateSeatAvailability.
     */
    public LiteThirteenSeatsLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Also keeps the dialog, spinner and string list and fetches the PreferenceHelper singleton
     * for the context. operateSeatAvailability reassigns the seat images and button when it runs.
     */
    public LiteThirteenSeatsLoaders(AppCompatActivity context,
                                    ImageView bus_image_1,
                                    ImageView bus_image_2,
                                    ImageView bus_image_3,
                                    ImageView bus_image_4,
                                    ImageView bus_image_5,
                                    ImageView bus_image_6,
                                    ImageView bus_image_7,
                                    ImageView bus_image_8,
                                    ImageView bus_image_9,
                                    ImageView bus_image_10,
                                    ImageView bus_image_11,
                                    ImageView bus_image_12,
                                    ImageView bus_image_13,
                                    AppCompatButton button,
                                    AlertDialog dialog,
                                    Spinner spinner,
                                    ArrayList<String> arrayList) {
        this.activity = context;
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
        this.bus_image_11 = bus_image_11;
        this.bus_image_12 = bus_image_12;
        this.bus_image_13 = bus_image_13;
        this.button = button;
        this.dialog = dialog;
        this.spinner = spinner;
        this.arrayList = arrayList;
        preferenceHelper = PreferenceHelper.getInstance(context);
    }

    /**
     * Marks one seat as chosen. It shows the selected drawable on the given image, sets that
     * seat's flag and records the pick in selectedSeatsUX, deselecting the oldest pick first when
     * the list is full. A seat_number outside "1" to "13" changes no image or flag but is still
     * counted and appended.
     */
    private void selectSeatUX(String seat_number, ImageView bus_image) {
        seat_selected++;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        // Every branch sets the same drawable on the passed image, and only the flag that is set
        // differs, so the caller must pass the image that matches seat_number.
        if (seat_number.equalsIgnoreCase("1")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_1 = true;
        } else if (seat_number.equalsIgnoreCase("2")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_2 = true;
        } else if (seat_number.equalsIgnoreCase("3")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_3 = true;
        } else if (seat_number.equalsIgnoreCase("4")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_4 = true;
        } else if (seat_number.equalsIgnoreCase("5")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_5 = true;
        } else if (seat_number.equalsIgnoreCase("6")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_6 = true;
        } else if (seat_number.equalsIgnoreCase("7")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_7 = true;
        } else if (seat_number.equalsIgnoreCase("8")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_8 = true;
        } else if (seat_number.equalsIgnoreCase("9")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_9 = true;
        } else if (seat_number.equalsIgnoreCase("10")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_10 = true;
        } else if (seat_number.equalsIgnoreCase("11")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_11 = true;
        } else if (seat_number.equalsIgnoreCase("12")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_12 = true;
        } else if (seat_number.equalsIgnoreCase("13")) {
            bus_image.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_13 = true;
        }
        // selectedSeatsUX works as a bounded list of at most total_seats_selected picks. While it
        // has room, the new seat is appended. Once it is full, the seat at index 0 is deselected
        // and removed and the new seat is appended, so the list never grows past the limit. For
        // example, with a limit of 2, picking 3 and then 5 gives [3, 5]. Picking 7 next resets
        // seat 3 to available and gives [5, 7].
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seat_number);
            selectedSeatsUX.add(map);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // Now we remove the 1st item in the list, selectedSeatsUX
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"), bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5,
                    bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13);

            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seat_number);
            // The evicted entry is removed before appending, so the size stays equal to
            // total_seats_selected and the pick order is kept.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }

    /**
     * Reverses selectSeatUX for a seat the user clicked again. It restores the available drawable,
     * clears the flag and drops the seat's entry from selectedSeatsUX, which frees a slot. For
     * example, with a limit of 2 and picks [3, 5], clicking seat 3 leaves [5], and the next pick
     * is appended without any eviction.
     */
    private void unSelectSeatUX(String seat_number, ImageView bus_image) {
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seat_number.equalsIgnoreCase("1")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        } else if (seat_number.equalsIgnoreCase("2")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        } else if (seat_number.equalsIgnoreCase("3")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        } else if (seat_number.equalsIgnoreCase("4")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        } else if (seat_number.equalsIgnoreCase("5")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        } else if (seat_number.equalsIgnoreCase("6")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        } else if (seat_number.equalsIgnoreCase("7")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;
        } else if (seat_number.equalsIgnoreCase("8")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;
        } else if (seat_number.equalsIgnoreCase("9")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;
        } else if (seat_number.equalsIgnoreCase("10")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;
        } else if (seat_number.equalsIgnoreCase("11")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;
        } else if (seat_number.equalsIgnoreCase("12")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;
        } else if (seat_number.equalsIgnoreCase("13")) {
            bus_image.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_13 = false;
        }
        // Stored values are trimmed and compared without regard to case, so an entry matches even
        // with stray spaces around the number.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seat_numbers = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seat_numbers.equalsIgnoreCase(seat_number)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seat_numbers);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }

    }

    /**
     * Deselects a seat that was not clicked. It chooses the ImageView from seat_number and clears
     * that seat's selection flag. Unlike unSelectSeatUX it leaves selectedSeatsUX alone, because
     * its only caller removes the evicted entry itself.
     */
    private void unSelectSeatUX2(String seat_number,
                                 ImageView bus_image_1,
                                 ImageView bus_image_2,
                                 ImageView bus_image_3,
                                 ImageView bus_image_4,
                                 ImageView bus_image_5,
                                 ImageView bus_image_6,
                                 ImageView bus_image_7,
                                 ImageView bus_image_8,
                                 ImageView bus_image_9,
                                 ImageView bus_image_10,
                                 ImageView bus_image_11,
                                 ImageView bus_image_12,
                                 ImageView bus_image_13) {
        // Decremented here as well, so the counter stays in step with selectSeatUX, which
        // incremented it for the evicted seat.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seat_number.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        } else if (seat_number.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        } else if (seat_number.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        } else if (seat_number.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        } else if (seat_number.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        } else if (seat_number.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        } else if (seat_number.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;
        } else if (seat_number.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;
        } else if (seat_number.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;
        } else if (seat_number.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;
        } else if (seat_number.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;
        } else if (seat_number.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;
        } else if (seat_number.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_13 = false;
        }
    }

    /**
     * The two booleans arrive as copies of the fields, so this method only reads them. The
     * selected flags are changed inside selectSeatUX and unSelectSeatUX, which write the fields
     * directly. The result is a toggle: a free seat that is not selected becomes selected, and a
     * selected one becomes deselected.
     */
    private void determineSeatAvailability(String seatNumber, boolean isSeatAvailable, boolean isSeatSelected, ImageView busImage) {
        Log.i(TAG, "SEAT NUMBER: " + seatNumber + " SEAT AVAILABLE: " + isSeatAvailable + " SEAT SELECTED: " + isSeatSelected);
        if (isSeatAvailable) {
            if (!isSeatSelected) {
                selectSeatUX(seatNumber, busImage);
            } else {
                unSelectSeatUX(seatNumber, busImage);
            }
        } else {
            // Reached for any seat whose availability flag is false, which includes seats that
            // were never in the available list and not only booked ones.
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Each seat view id maps to its seat number and ImageView, and the proceed button id runs
        // proceed. Clicks from any other view match no case and are ignored.
        switch (view.getId()) {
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
            case R.id.lite_seat_thirteen:
                determineSeatAvailability("13", isSeatAvailable_13, isSeatSelected_13, bus_image_13);
                break;
            case R.id.lite_button_proceed:
                proceed();
                break;
        }
    }

    /**
     * Entry point that prepares the map. available_seats and status_Code act only as gates for
     * applyAvailableSeats and applyBusSeatStatus. integers lists the seat numbers to open and
     * bookedSeats lists those to grey out. Every listener is set before the booked painting runs.
     */
    public void operateSeatAvailability(AppCompatActivity context,
                                        ImageView bus_image_1,
                                        ImageView bus_image_2,
                                        ImageView bus_image_3,
                                        ImageView bus_image_4,
                                        ImageView bus_image_5,
                                        ImageView bus_image_6,
                                        ImageView bus_image_7,
                                        ImageView bus_image_8,
                                        ImageView bus_image_9,
                                        ImageView bus_image_10,
                                        ImageView bus_image_11,
                                        ImageView bus_image_12,
                                        ImageView bus_image_13,
                                        int available_seats,
                                        List<Integer> integers,
                                        AppCompatButton button,
                                        int total_seats_selected,
                                        String selectedSeat,
                                        int status_Code,
                                        List<Integer> bookedSeats,
                                        LiteTripModel liteTripModel,
                                        boolean isArrival) {
        // Created here because proceed uses it to switch fragments. Without this call, pressing
        // proceed with enough seats would have no loader.
        utilityLoaders = new UtilityLoaders(context);
        // A new list on each call, so seat numbers from an earlier map setup do not carry over.
        selectedSeats = new ArrayList<>();
        this.selectedSeat = selectedSeat;
        this.liteTripModel = liteTripModel;
        this.isArrival = isArrival;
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
        this.bus_image_11 = bus_image_11;
        this.bus_image_12 = bus_image_12;
        this.bus_image_13 = bus_image_13;
        this.button = button;
        this.total_seats_selected = total_seats_selected;

        // Runs after the image fields are assigned, because markSeatAvailable paints through those
        // fields rather than through the parameters.
        applyAvailableSeats(available_seats, integers);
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
        bus_image_11.setOnClickListener(this);
        bus_image_12.setOnClickListener(this);
        bus_image_13.setOnClickListener(this);
        button.setOnClickListener(this);
        // Runs last, so for a seat present in both lists the not-available image drawn here
        // replaces the available image drawn earlier. That seat's availability flag stays as
        // applyAvailableSeats left it.
        applyBusSeatStatus(status_Code, bookedSeats);
    }

    /**
     * Numbers outside 1 to 13 match no case in markSeatNotAvailable and are skipped without error.
     */
    private void markSeatsUnavailable(List<Integer> integers) {
        for (int i : integers) {
            markSeatNotAvailable(i);
        }
    }

    /**
     * Each number is logged before it is applied. Values outside 1 to 13 fall through
     * markSeatAvailable's switch.
     */
    private void markSeatsAvailable(List<Integer> integers) {
        for (int i : integers) {
            Log.e(TAG, "INTEGERS: " + i);
            markSeatAvailable(i);
        }
    }

    /**
     * Sets both the availability flag and the open drawable for one seat, and it is the only place
     * an availability flag becomes true. Any number other than 1 to 13 is ignored.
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
            case 13:
                isSeatAvailable_13 = true;
                bus_image_13.setImageResource(R.drawable.ic_lite_available_seat);
                break;
        }
    }

    /**
     * available_seats acts only as a gate. Every value from 1 to 13 runs the same
     * markSeatsAvailable(integers), and the list decides which seats open. With 0, a negative
     * value or anything above 13, nothing is marked, so all flags stay false and every seat click
     * shows the booked toast. For example, available_seats 14 with integers [1, 2] opens no seat.
     */
    private void applyAvailableSeats(int available_seats, List<Integer> integers) {
        switch (available_seats) {
            case 1:
                markSeatsAvailable(integers);
                break;
            case 2:
                markSeatsAvailable(integers);
                break;
            case 3:
                markSeatsAvailable(integers);
                break;
            case 4:
                markSeatsAvailable(integers);
                break;
            case 5:
                markSeatsAvailable(integers);
                break;
            case 6:
                markSeatsAvailable(integers);
                break;
            case 7:
                markSeatsAvailable(integers);
                break;
            case 8:
                markSeatsAvailable(integers);
                break;
            case 9:
                markSeatsAvailable(integers);
                break;
            case 10:
                markSeatsAvailable(integers);
                break;
            case 11:
                markSeatsAvailable(integers);
                break;
            case 12:
                markSeatsAvailable(integers);
                break;
            case 13:
                markSeatsAvailable(integers);
                break;
        }

    }

    /**
     * status_Code 0 only shows the "not booked" toast and marks nothing. Values 1 to 13 mark every
     * seat in bookedSeats with the not-available image. Any other value does nothing.
     */
    private void applyBusSeatStatus(int status_Code, List<Integer> bookedSeats) {
        switch (status_Code) {
            case 0:
                // Shown through the stored activity. bookedSeats is ignored in this case.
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
            case 7:
                markSeatsUnavailable(bookedSeats);
                break;
            case 8:
                markSeatsUnavailable(bookedSeats);
                break;
            case 9:
                markSeatsUnavailable(bookedSeats);
                break;
            case 10:
                markSeatsUnavailable(bookedSeats);
                break;
            case 11:
                markSeatsUnavailable(bookedSeats);
                break;
            case 12:
                markSeatsUnavailable(bookedSeats);
                break;
            case 13:
                markSeatsUnavailable(bookedSeats);
                break;
        }
    }

    /**
     * Changes only the drawable and does not touch isSeatAvailable_N or isSeatSelected_N, so
     * clicks on the seat still follow those flags.
     */
    private void markSeatNotAvailable(int seatNumber) {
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
            case 13:
                bus_image_13.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;
        }
    }

    /**
     * Turns a seat number string into a zero-based position by subtracting one, so "7" gives 6 and
     * "14" gives 13. Any other text, including "0" or "abc", returns 0, the same as "1". A null
     * argument makes the string switch throw a NullPointerException.
     */
    private int spinnerSeatToIndex(String selectedSeat) {
        Log.e(TAG, "SEAT NUMBER FOR SPINNER: " + selectedSeat);
        switch (selectedSeat) {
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

            case "13":
                return 12;

            case "14":
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Returns the position of selectedSeat inside selectedSeats, comparing each Integer as text.
     * For example, with selectedSeats [2, 5, 9] and selectedSeat "5", the result is 1. A seat that
     * is not found also returns 0, which looks the same as a match at the first position.
     */
    private int findSelectedSeatIndex() {
        Log.e(TAG, "SELECTED SEAT AT LOOP: " + selectedSeat);
        for (int i = 0; i < selectedSeats.size(); i++) {
            String seatNumbers = String.valueOf(selectedSeats.get(i));
            if (selectedSeat.equalsIgnoreCase(seatNumbers)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Passes true for available and false for selected, so each known seat always takes the
     * selectSeatUX path whatever its real flags are. Values other than "1" to "13" do nothing.
     */
    private void selectSpinnerSeat() {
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
            case "11":
                determineSeatAvailability("11", true, false, bus_image_11);
                break;
            case "12":
                determineSeatAvailability("12", true, false, bus_image_12);
                break;
            case "13":
                determineSeatAvailability("13", true, false, bus_image_13);
                break;
        }

    }

    /**
     * Selects the seat held in selectedSeat by calling selectSeatUX directly. It skips the
     * availability check and the toggle, so each call counts as a new pick, and any value outside
     * "1" to "13" does nothing.
     */
    void selectCurrentSeat() {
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
        } else if (selectedSeat.equalsIgnoreCase("7")) {
            selectSeatUX(selectedSeat, bus_image_7);
        } else if (selectedSeat.equalsIgnoreCase("8")) {
            selectSeatUX(selectedSeat, bus_image_8);
        } else if (selectedSeat.equalsIgnoreCase("9")) {
            selectSeatUX(selectedSeat, bus_image_9);
        } else if (selectedSeat.equalsIgnoreCase("10")) {
            selectSeatUX(selectedSeat, bus_image_10);
        } else if (selectedSeat.equalsIgnoreCase("11")) {
            selectSeatUX(selectedSeat, bus_image_11);
        } else if (selectedSeat.equalsIgnoreCase("12")) {
            selectSeatUX(selectedSeat, bus_image_12);
        } else if (selectedSeat.equalsIgnoreCase("13")) {
            selectSeatUX(selectedSeat, bus_image_13);
        }
    }

    /**
     * Rebuilds the result from the selection flags, not from selectedSeatsUX. Seats are added in
     * ascending order, so after the scan selectedSeat holds the highest selected number.
     */
    private void proceed() {
        // Cleared first so that pressing proceed again, after a short-count toast, does not add
        // the same seats twice.
        selectedSeats.clear();
        if (isSeatSelected_1) {
            selectedSeat = "1";
            selectedSeats.add(1);
        }

        if (isSeatSelected_2) {
            selectedSeat = "2";
            selectedSeats.add(2);
        }

        if (isSeatSelected_3) {
            selectedSeat = "3";
            selectedSeats.add(3);
        }

        if (isSeatSelected_4) {
            selectedSeat = "4";
            selectedSeats.add(4);
        }

        if (isSeatSelected_5) {
            selectedSeat = "5";
            selectedSeats.add(5);
        }


        if (isSeatSelected_6) {
            selectedSeat = "6";
            selectedSeats.add(6);
        }


        if (isSeatSelected_7) {
            selectedSeat = "7";
            selectedSeats.add(7);
        }


        if (isSeatSelected_8) {
            selectedSeat = "8";
            selectedSeats.add(8);
        }


        if (isSeatSelected_9) {
            selectedSeat = "9";
            selectedSeats.add(9);
        }


        if (isSeatSelected_10) {
            selectedSeat = "10";
            selectedSeats.add(10);
        }


        if (isSeatSelected_11) {
            selectedSeat = "11";
            selectedSeats.add(11);
        }


        if (isSeatSelected_12) {
            selectedSeat = "12";
            selectedSeats.add(12);
        }


        if (isSeatSelected_13) {
            selectedSeat = "13";
            selectedSeats.add(13);
        }


        // Only a count below the limit blocks navigation. For example, with a limit of 3 and seats
        // 2 and 9 flagged, the toast reads "Please choose 3 seats, to proceed with your booking"
        // and the screen stays open.
        if (selectedSeats.size() < total_seats_selected) {
            AppUtils.showToast("Please choose " + total_seats_selected + " seats, to proceed with your booking", activity);

        } else {
            bundle = new Bundle();
            // Trip type 1 combined with isArrival marks the second leg. Its seats go into the
            // return fields, and the flow moves on to passenger details.
            if (isArrival && liteTripModel.getTripType() == 1) {
                liteTripModel.setReturnSelectedSeats(selectedSeats);
                liteTripModel.setReturnSelectedSeatsString(prepareSelectedSeatsString());
                bundle.putSerializable("liteTripModel", liteTripModel);
                baseFragment = new LitePassengerDetailsFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
            } else {
                // First-leg seats go into the main selected fields. For trip type 1 the bundle
                // also gets isArrival true and opens the bus search again for the second leg. Any
                // other trip type goes straight to passenger details.
                liteTripModel.setSelectedSeats(selectedSeats);
                liteTripModel.setSelectedSeatsString(prepareSelectedSeatsString());
                bundle.putSerializable("liteTripModel", liteTripModel);

                if (liteTripModel.getTripType() == 1) {
                    bundle.putBoolean("isArrival", true);
                    baseFragment = new LiteSearchBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, LiteSearchBusesFragment.class);
                } else {
                    baseFragment = new LitePassengerDetailsFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
                }
            }

        }
    }

    /**
     * Joins selectedSeats with commas and no spaces. sep is empty before the first item, so there
     * is no leading comma. For example, [2, 5, 9] gives "2,5,9". A null or empty list returns "".
     */
    private String prepareSelectedSeatsString() {
        String seats = "";
        StringBuilder sb = new StringBuilder();
        String sep = "";
        if (selectedSeats != null && selectedSeats.size() > 0) {
            for (int i = 0; i < selectedSeats.size(); i++) {
                sb.append(sep).append(selectedSeats.get(i));
                sep = ",";
            }
            seats = sb.toString();
        }
        return seats;
    }

    /**
     * Resets only the drawable of the seat named in selectedSeat and leaves its flags and
     * selectedSeatsUX as they are. When selectedSeat is empty, a toast is shown instead. A null
     * selectedSeat would throw at equalsIgnoreCase.
     */
    private void clearCurrentSeat() {
        Log.e(TAG, "SELECTED SEAT FOR TERMINALBOOKBUS: " + selectedSeat);
        if (!selectedSeat.equalsIgnoreCase("")) {
            setSeatImageAvailable(selectedSeat);
        } else {
            Toast.makeText(activity, "NO SEAT SELECTED", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Changes only the image, to the available drawable. Seat strings other than "1" to "13" match
     * no case and are ignored.
     */
    private void setSeatImageAvailable(String seat) {
        switch (seat) {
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
            case "13":
                bus_image_13.setImageResource(R.drawable.ic_lite_available_seat);
                break;
        }

    }

}
