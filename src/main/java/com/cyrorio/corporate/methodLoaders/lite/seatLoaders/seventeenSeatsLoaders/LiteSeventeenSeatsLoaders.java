/*
 * Drives a seventeen-seat picker screen. It paints each seat from server-supplied available and
 * booked lists, toggles seat selection on taps up to a fixed limit (replacing the oldest pick once
 * the limit is reached), and on the proceed button gathers the chosen seats into the trip model
 * before opening the next fragment. operateSeatAvailability is the entry point: it stores the seat
 * views and trip data, marks available seats, registers this object as the click listener for
 * every seat and the button, and finally marks booked seats. onClick then routes each tap either
 * to determineSeatAvailability or to proceed. The per-seat isSeatAvailable_N and isSeatSelected_N
 * flags, the ordered selectedSeatsUX list and the seat_selected counter are shared by all these
 * paths. operateSeatAvailability must run before any click, because it creates the selectedSeats
 * list and the UtilityLoaders that proceed relies on.
 */
package com.cyrorio.corporate.methodLoaders.lite.seatLoaders.seventeenSeatsLoaders;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Acts as the single View.OnClickListener for all seventeen seat image views and the proceed
 * button. Taps are told apart only by view id, so the views handed in must carry the
 * R.id.lite_seat_* and R.id.lite_button_proceed ids that onClick switches on.
 */
public class LiteSeventeenSeatsLoaders implements View.OnClickListener {

    /**
     * Simple class name, used as the tag for the android Log calls and as the prefix of the
     * System.out line printed after proceeding.
     */
    private static final String TAG = LiteSeventeenSeatsLoaders.class.getSimpleName();
    /**
     * Seats in the order they were picked. Each entry is a one-key map under "selectedSeatsUX"
     * holding the seat number as a string. selectSeatUX keeps its size at or below
     * total_seats_selected, and index 0 is always the oldest pick, which is the one released when
     * a new pick would exceed the limit.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    /**
     * Image view for seat N. Its drawable shows one of three states set by this class:
     * ic_lite_available_seat, ic_lite_seat_not_available or ic_lite_selected_seat.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5,
            bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11,
            bus_image_12, bus_image_13, bus_image_14, bus_image_15, bus_image_16, bus_image_17;

    /**
     * True once seat N appears in the available list; only markSeatAvailable sets these, and
     * nothing in this class turns them back to false. Marking a seat booked changes only its
     * image, so these flags alone decide whether a tap selects or shows the booked toast.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false,
            isSeatAvailable_3 = false, isSeatAvailable_4 = false, isSeatAvailable_5 = false, isSeatAvailable_6 = false,
            isSeatAvailable_7 = false, isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false,
            isSeatAvailable_11 = false, isSeatAvailable_12 = false, isSeatAvailable_13 = false,
            isSeatAvailable_14 = false, isSeatAvailable_15 = false, isSeatAvailable_16 = false, isSeatAvailable_17 = false;

    /**
     * True while seat N is chosen. proceed builds the final seat list from these flags rather than
     * from selectedSeatsUX, so every select and unselect path must update the flag together with
     * the list and the image.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false,
            isSeatSelected_3 = false, isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false,
            isSeatSelected_7 = false, isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false,
            isSeatSelected_11 = false, isSeatSelected_12 = false, isSeatSelected_13 = false,
            isSeatSelected_14 = false, isSeatSelected_15 = false, isSeatSelected_16 = false, isSeatSelected_17 = false;

    /**
     * seat_selected goes up by one on every selection and down by one on every release, including
     * the automatic release of the oldest pick; it is only written to the log.
     * total_seats_selected is both the cap enforced in selectSeatUX and the minimum proceed
     * requires before navigating.
     */
    private int seat_selected = 0, total_seats_selected;
    /**
     * Proceed button; its click reaches proceed through the R.id.lite_button_proceed case in
     * onClick.
     */
    private AppCompatButton button;

    private AppCompatActivity activity;
    /**
     * Created empty in operateSeatAvailability and rebuilt from the isSeatSelected flags on every
     * proceed, in ascending seat order, before being handed to the trip model.
     */
    private List<Integer> selectedSeats;
    private ArrayList<String> arrayList;
    private BaseFragment baseFragment;
    private UtilityLoaders utilityLoaders;
    /**
     * Obtained only by the large constructor; the other constructors leave it null.
     */
    private PreferenceHelper preferenceHelper;
    /**
     * Trip being booked, supplied by operateSeatAvailability; proceed reads its trip type and
     * writes the chosen seats into it.
     */
    private LiteTripModel liteTripModel;
    /**
     * Rebuilt on every successful proceed to carry the trip model, plus the isArrival flag when a
     * return leg still has to be searched.
     */
    private Bundle bundle;
    /**
     * Starts as the value passed to operateSeatAvailability. proceed overwrites it with each
     * selected seat in ascending order, so afterwards it holds the highest-numbered selected seat.
     * The string-based helpers near the end of the class read it and throw NullPointerException if
     * it is null.
     */
    private String selectedSeat;
    /**
     * Together with trip type 1, tells proceed whether this pick is for the return leg (true) or
     * the outbound leg (false).
     */
    private boolean isArrival;

    /**
     * Leaves every view, the activity and the helpers null; operateSeatAvailability must supply
     * the views before any listener fires, and the toasts then have no activity.
     */
    public LiteSeventeenSeatsLoaders() {
    }

    /**
     * Sets only the activity, which is the context every toast in this class uses; the seat views
     * come later through operateSeatAvailability.
     */
    public LiteSeventeenSeatsLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the activity, the seventeen seat views, the proceed button and the string list, and
     * fetches the PreferenceHelper for the activity. It registers no listeners and creates neither
     * selectedSeats nor utilityLoaders, so operateSeatAvailability is still required before seats
     * can be tapped or proceed can run.
     */
    public LiteSeventeenSeatsLoaders(AppCompatActivity activity, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3,
                                     ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8,
                                     ImageView bus_image_9, ImageView bus_image_10, ImageView bus_image_11, ImageView bus_image_12,
                                     ImageView bus_image_13, ImageView bus_image_14, ImageView bus_image_15, ImageView bus_image_16,
                                     ImageView bus_image_17, LinearLayout available_select_all_ll, LinearLayout available_select_one_ll,
                                     LinearLayout available_select_two_ll, LinearLayout available_select_three_ll, LinearLayout available_select_four_ll,
                                     LinearLayout available_select_five_ll, LinearLayout available_select_six_ll, LinearLayout available_select_seven_ll,
                                     LinearLayout available_select_eight_ll, LinearLayout available_select_nine_ll, LinearLayout available_select_ten_ll,
                                     LinearLayout available_select_eleven_ll, LinearLayout available_select_eleventwelve_ll,
                                     LinearLayout available_select_twelve_ll, LinearLayout available_select_thirteen_ll,
                                     LinearLayout available_select_fourteen_ll, LinearLayout available_select_fifteen_ll,
                                     AppCompatButton button, ArrayList<HashMap<String, String>> seat_key_value_pair, ArrayList<String> arrayList) {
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
        this.bus_image_11 = bus_image_11;
        this.bus_image_12 = bus_image_12;
        this.bus_image_13 = bus_image_13;
        this.bus_image_14 = bus_image_14;
        this.bus_image_15 = bus_image_15;
        this.bus_image_16 = bus_image_16;
        this.bus_image_17 = bus_image_17;
        this.button = button;
        this.arrayList = arrayList;
        this.preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    /**
     * Main entry point. It creates a fresh selectedSeats list and UtilityLoaders, stores the
     * views, trip model, preselected seat, leg flag and seat limit, then paints the seat map. It
     * does not reset selectedSeatsUX, seat_selected or the per-seat flags, so calling it again on
     * the same instance keeps earlier selections. The activity argument is used only to build
     * UtilityLoaders; the toasts use the activity field set by a constructor.
     */
    public void operateSeatAvailability(AppCompatActivity activity, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3,
                                        ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8,
                                        ImageView bus_image_9, ImageView bus_image_10, ImageView bus_image_11, ImageView bus_image_12,
                                        ImageView bus_image_13, ImageView bus_image_14, ImageView bus_image_15, ImageView bus_image_16,
                                        ImageView bus_image_17, int available_seats_value, List<Integer> available_seat_numbers,
                                        AppCompatButton button, int total_seats_to_be_selected, String selectedSeat, int booked_seats_value,
                                        List<Integer> booked_seat_numbers, LiteTripModel liteTripModel, boolean isArrival) {
        // Needed by proceed for fragment navigation; without this call proceed would fail on a
        // null helper.
        utilityLoaders = new UtilityLoaders(activity);
        selectedSeats = new ArrayList<>();
        this.liteTripModel = liteTripModel;
        this.selectedSeat = selectedSeat;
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
        this.bus_image_14 = bus_image_14;
        this.bus_image_15 = bus_image_15;
        this.bus_image_16 = bus_image_16;
        this.bus_image_17 = bus_image_17;
        this.button = button;
        // Sets the cap on simultaneous picks and the count proceed demands. It must be at least 1:
        // with 0, the first pick reaches the replacement branch in selectSeatUX with an empty
        // list, and get(0) throws IndexOutOfBoundsException.
        this.total_seats_selected = total_seats_to_be_selected;

        // Availability is painted before booked seats. A seat that appears in both lists therefore
        // ends with the not-available image, but its availability flag stays true, so a tap on it
        // is still handled as a tap on an available seat.
        dispatchAvailableSeats(available_seats_value, available_seat_numbers);

        // Registering this object on every seat view and the button lets onClick tell them apart
        // by view id alone.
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
        bus_image_14.setOnClickListener(this);
        bus_image_15.setOnClickListener(this);
        bus_image_16.setOnClickListener(this);
        bus_image_17.setOnClickListener(this);
        button.setOnClickListener(this);

        // Runs last so that the booked images overwrite anything painted before.
        applyBusSeatStatus(booked_seats_value, booked_seat_numbers);
    }

    /**
     * Paints each listed seat as not available through setSeatNotAvailableImage, leaving the
     * availability flags untouched. Numbers outside 1–17 match no case and are ignored, and a null
     * list throws NullPointerException in the for-each.
     */
    private void markUnavailableSeats(List<Integer> seat_numbers_list) {
        for (Integer value : seat_numbers_list) {
            setSeatNotAvailableImage(value);
        }
    }

    /**
     * Marks every listed seat available in list order, logging each number. Duplicates only repeat
     * the same flag and image update.
     */
    private void markAvailableSeats(List<Integer> seat_numbers_list) {
        for (Integer seatInteger : seat_numbers_list) {
            // Unboxing here throws NullPointerException if the list holds a null element.
            int seatNumber = seatInteger;
            Log.e(TAG, "INTEGERS: " + seatNumber);
            markSeatAvailable(seatNumber);
        }
    }

    /**
     * Sets the availability flag and the available drawable for one seat. Numbers outside 1–17 hit
     * no case and change nothing.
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
            case 14:
                isSeatAvailable_14 = true;
                bus_image_14.setImageResource(R.drawable.ic_lite_available_seat);
                break;
            case 15:
                isSeatAvailable_15 = true;
                bus_image_15.setImageResource(R.drawable.ic_lite_available_seat);
                break;
            case 16:
                isSeatAvailable_16 = true;
                bus_image_16.setImageResource(R.drawable.ic_lite_available_seat);
                break;
            case 17:
                isSeatAvailable_17 = true;
                bus_image_17.setImageResource(R.drawable.ic_lite_available_seat);
                break;
        }
    }

    /**
     * The count only gates the work: any value from 1 to 17 marks every seat in the list, whatever
     * its length. For example, a count of 3 with the list [2, 5] marks seats 2 and 5. A count of
     * 0, or any other value, marks nothing, so every flag stays false and each seat tap then shows
     * the booked toast.
     */
    private void dispatchAvailableSeats(int value, List<Integer> value2) {
        switch (value) {
            case 1:
                markAvailableSeats(value2);
                break;
            case 2:
                markAvailableSeats(value2);
                break;
            case 3:
                markAvailableSeats(value2);
                break;
            case 4:
                markAvailableSeats(value2);
                break;
            case 5:
                markAvailableSeats(value2);
                break;
            case 6:
                markAvailableSeats(value2);
                break;
            case 7:
                markAvailableSeats(value2);
                break;
            case 8:
                markAvailableSeats(value2);
                break;
            case 9:
                markAvailableSeats(value2);
                break;
            case 10:
                markAvailableSeats(value2);
                break;
            case 11:
                markAvailableSeats(value2);
                break;
            case 12:
                markAvailableSeats(value2);
                break;
            case 13:
                markAvailableSeats(value2);
                break;
            case 14:
                markAvailableSeats(value2);
                break;
            case 15:
                markAvailableSeats(value2);
                break;
            case 16:
                markAvailableSeats(value2);
                break;
            case 17:
                markAvailableSeats(value2);
                break;
        }
    }

    /**
     * The booked count only decides whether any work is done. A count of 1–17 marks every listed
     * seat, whatever the list length. A count of 0 shows the "not booked" toast and changes no
     * images. Any other count does nothing. Marking booked seats changes images only, never the
     * isSeatAvailable flags.
     */
    private void applyBusSeatStatus(int value, List<Integer> value2) {
        switch (value) {
            case 0:
                // Uses the activity field set by a constructor rather than the activity passed to
                // operateSeatAvailability.
                Toast.makeText(activity, "This bus is not booked", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                markUnavailableSeats(value2);
                break;
            case 2:
                markUnavailableSeats(value2);
                break;
            case 3:
                markUnavailableSeats(value2);
                break;
            case 4:
                markUnavailableSeats(value2);
                break;
            case 5:
                markUnavailableSeats(value2);
                break;
            case 6:
                markUnavailableSeats(value2);
                break;
            case 7:
                markUnavailableSeats(value2);
                break;
            case 8:
                markUnavailableSeats(value2);
                break;
            case 9:
                markUnavailableSeats(value2);
                break;
            case 10:
                markUnavailableSeats(value2);
                break;
            case 11:
                markUnavailableSeats(value2);
                break;
            case 12:
                markUnavailableSeats(value2);
                break;
            case 13:
                markUnavailableSeats(value2);
                break;
            case 14:
                markUnavailableSeats(value2);
                break;
            case 15:
                markUnavailableSeats(value2);
                break;
            case 16:
                markUnavailableSeats(value2);
                break;
            case 17:
                markUnavailableSeats(value2);
                break;
        }
    }

    /**
     * Changes only the image of one seat; its availability and selection flags are left alone.
     * Numbers outside 1–17 are ignored.
     */
    private void setSeatNotAvailableImage(int seatNumber) {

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
            case 14:
                bus_image_14.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;
            case 15:
                bus_image_15.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;
            case 16:
                bus_image_16.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;
            case 17:
                bus_image_17.setImageResource(R.drawable.ic_lite_seat_not_available);
                break;
        }
    }

    /**
     * method to select seat
     *
     * @param seatNumber number of seat
     */
    private void selectSeatUX(String seatNumber, ImageView seatImageView) {
        // A fresh single-entry map is built on each call under the key "selectedSeatsUX", which is
        // the key unSelectSeatUX and the replacement branch read back.
        HashMap<String, String> hashMap = new HashMap<>();
        // Incremented before the limit check. On a replacement it rises here and falls again in
        // unSelectSeatUX2, netting zero: with a limit of 2 and two seats picked, it goes 2 to 3 to
        // 2.
        seat_selected++;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // Only the branch that matches seatNumber sets the selected drawable on the given view and
        // raises that seat's flag. A string outside "1" to "17" changes neither, yet it still
        // reaches the list update below.
        if (seatNumber.equalsIgnoreCase("1")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_1 = true;
        }
        else if (seatNumber.equalsIgnoreCase("2")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_2 = true;
        }
        else if (seatNumber.equalsIgnoreCase("3")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_3 = true;
        }
        else if (seatNumber.equalsIgnoreCase("4")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_4 = true;
        }
        else if (seatNumber.equalsIgnoreCase("5")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_5 = true;
        }
        else if (seatNumber.equalsIgnoreCase("6")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_6 = true;
        }
        else if (seatNumber.equalsIgnoreCase("7")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_7 = true;
        }
        else if (seatNumber.equalsIgnoreCase("8")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_8 = true;
        }
        else if (seatNumber.equalsIgnoreCase("9")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_9 = true;
        }
        else if (seatNumber.equalsIgnoreCase("10")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_10 = true;
        }
        else if (seatNumber.equalsIgnoreCase("11")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_11 = true;
        }
        else if (seatNumber.equalsIgnoreCase("12")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_12 = true;
        }
        else if (seatNumber.equalsIgnoreCase("13")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_13 = true;
        }
        else if (seatNumber.equalsIgnoreCase("14")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_14 = true;
        }
        else if (seatNumber.equalsIgnoreCase("15")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_15 = true;
        }
        else if (seatNumber.equalsIgnoreCase("16")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_16 = true;
        }
        else if (seatNumber.equalsIgnoreCase("17")) {
            seatImageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_17 = true;
        }

        // Below the limit the new seat is simply appended; for example, with a limit of 3 and the
        // list [4], the list becomes [4, new]. Only equality with the limit triggers replacement.
        if (selectedSeatsUX.size() < total_seats_selected) {
            hashMap.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(hashMap);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // limit reached: the first selected seat is released and replaced by the new one
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"), bus_image_1, bus_image_2, bus_image_3, bus_image_4,
                    bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10,
                    bus_image_11, bus_image_12, bus_image_13, bus_image_14, bus_image_15, bus_image_16,
                    bus_image_17);
            // Slot 0 is dropped and the new seat appended, so slot 0 always holds the oldest pick.
            // unSelectSeatUX2 clears the released seat's image, flag and counter but leaves
            // selectedSeatsUX alone, which is why the slot is removed here. With a limit of 2:
            // picking 3 then 5 gives [3, 5]; picking 7 releases 3 and gives [5, 7]; picking 9
            // then releases 5 and gives [7, 9].
            hashMap.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hashMap);

            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }

    /**
     * method to unSelect seat
     *
     * @param seatNumber number of seat
     */
    private void unSelectSeatUX(String seatNumber, ImageView seatImageView) {
        // Decremented for every release, so it mirrors the selections made through selectSeatUX.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        // Restores the available drawable on the passed view and clears the matching flag; an
        // unknown seat string changes neither.
        if (seatNumber.equalsIgnoreCase("1")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        }
        else if (seatNumber.equalsIgnoreCase("2")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        }
        else if (seatNumber.equalsIgnoreCase("3")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        }
        else if (seatNumber.equalsIgnoreCase("4")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        }
        else if (seatNumber.equalsIgnoreCase("5")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        }
        else if (seatNumber.equalsIgnoreCase("6")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        }
        else if (seatNumber.equalsIgnoreCase("7")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;
        }
        else if (seatNumber.equalsIgnoreCase("8")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;
        }
        else if (seatNumber.equalsIgnoreCase("9")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;
        }
        else if (seatNumber.equalsIgnoreCase("10")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;
        }
        else if (seatNumber.equalsIgnoreCase("11")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;
        }
        else if (seatNumber.equalsIgnoreCase("12")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;
        }
        else if (seatNumber.equalsIgnoreCase("13")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_13 = false;
        }
        else if (seatNumber.equalsIgnoreCase("14")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_14 = false;
        }
        else if (seatNumber.equalsIgnoreCase("15")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_15 = false;
        }
        else if (seatNumber.equalsIgnoreCase("16")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_16 = false;
        }
        else if (seatNumber.equalsIgnoreCase("17")) {
            seatImageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_17 = false;
        }

        // Removes the released seat's entry from the pick list, comparing after trimming the
        // stored value. The remaining entries keep their order, so the oldest pick stays at index
        // 0: releasing 5 from [3, 5, 7] leaves [3, 7], and 3 is still the next to be replaced.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seatUX = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seatUX.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seatUX);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * method to unSelect seat
     *
     * @param seatNumber number of seat to deselect
     * @param seatImage_1 seat image 1
     * @param seatImage_2 seat image 2
     * @param seatImage_3 seat image 3
     * @param seatImage_4 seat image 4
     * @param seatImage_5 seat image 5
     * @param seatImage_6 seat image 6
     * @param seatImage_7 seat image 7
     * @param seatImage_8 seat image 8
     * @param seatImage_9 seat image 9
     * @param seatImage_10 seat image 10
     * @param seatImage_11 seat image 11
     * @param seatImage_12 seat image 12
     * @param seatImage_13 seat image 13
     * @param seatImage_14 seat image 14
     * @param seatImage_15 seat image 15
     * @param seatImage_16 seat image 16
     * @param seatImage_17 seat image 17
     */
    private void unSelectSeatUX2(String seatNumber, ImageView seatImage_1,
                                 ImageView seatImage_2, ImageView seatImage_3, ImageView seatImage_4,
                                 ImageView seatImage_5, ImageView seatImage_6, ImageView seatImage_7, ImageView seatImage_8,
                                 ImageView seatImage_9, ImageView seatImage_10, ImageView seatImage_11, ImageView seatImage_12,
                                 ImageView seatImage_13, ImageView seatImage_14, ImageView seatImage_15, ImageView seatImage_16, ImageView seatImage_17) {
        // Unlike unSelectSeatUX, this is not handed the view of the tapped seat. It chooses the
        // view among its seventeen arguments by seat number, because a replacement releases an
        // older seat rather than the one just tapped. It touches neither selectedSeatsUX nor
        // availability, which selectSeatUX handles around the call.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seatNumber.equalsIgnoreCase("1")) {
            seatImage_1.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;
        }
        else if (seatNumber.equalsIgnoreCase("2")) {
            seatImage_2.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;
        }
        else if (seatNumber.equalsIgnoreCase("3")) {
            seatImage_3.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;
        }
        else if (seatNumber.equalsIgnoreCase("4")) {
            seatImage_4.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;
        }
        else if (seatNumber.equalsIgnoreCase("5")) {
            seatImage_5.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;
        }
        else if (seatNumber.equalsIgnoreCase("6")) {
            seatImage_6.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;
        }
        else if (seatNumber.equalsIgnoreCase("7")) {
            seatImage_7.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;
        }
        else if (seatNumber.equalsIgnoreCase("8")) {
            seatImage_8.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;
        }
        else if (seatNumber.equalsIgnoreCase("9")) {
            seatImage_9.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;
        }
        else if (seatNumber.equalsIgnoreCase("10")) {
            seatImage_10.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;
        }
        else if (seatNumber.equalsIgnoreCase("11")) {
            seatImage_11.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;
        }
        else if (seatNumber.equalsIgnoreCase("12")) {
            seatImage_12.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;
        }
        else if (seatNumber.equalsIgnoreCase("13")) {
            seatImage_13.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_13 = false;
        }
        else if (seatNumber.equalsIgnoreCase("14")) {
            seatImage_14.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_14 = false;
        }
        else if (seatNumber.equalsIgnoreCase("15")) {
            seatImage_15.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_15 = false;
        }
        else if (seatNumber.equalsIgnoreCase("16")) {
            seatImage_16.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_16 = false;
        }
        else if (seatNumber.equalsIgnoreCase("17")) {
            seatImage_17.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_17 = false;
        }
    }

    /**
     * The two booleans are copies of the seat's flags, read by onClick at tap time. An available,
     * unselected seat is selected; an available, selected seat is released; an unavailable seat
     * only shows a toast. For example, a first tap on seat 4 with isSeatAvailable_4 true and
     * isSeatSelected_4 false selects it, and a second tap releases it.
     */
    private void determineSeatAvailability(String seatNumber, boolean isSeatAvailable, boolean isSeatSelected, ImageView seatImageView) {
        Log.i(TAG, "SEAT NUMBER: " + seatNumber + " SEAT AVAILABLE: " + isSeatAvailable + " SEAT SELECTED: " + isSeatSelected);
        if (isSeatAvailable) {
            // seat is available
            if (!isSeatSelected) {
                // select the seat
                selectSeatUX(seatNumber, seatImageView);
            } else {
                // deselect the selected seat
                unSelectSeatUX(seatNumber, seatImageView);
            }
        } else {
            // Booked or never-available seats end here without any state change.
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {

        // Maps each view id to its seat number string, the seat's current flags and its image
        // view; the proceed button id triggers proceed, and any other id is ignored.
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
            case R.id.lite_seat_fourteen:
                determineSeatAvailability("14", isSeatAvailable_14, isSeatSelected_14, bus_image_14);
                break;
            case R.id.lite_seat_fifteen:
                determineSeatAvailability("15", isSeatAvailable_15, isSeatSelected_15, bus_image_15);
                break;
            case R.id.lite_seat_sixteen:
                determineSeatAvailability("16", isSeatAvailable_16, isSeatSelected_16, bus_image_16);
                break;
            case R.id.lite_seat_seventeen:
                determineSeatAvailability("17", isSeatAvailable_17, isSeatSelected_17, bus_image_17);
                break;
            case R.id.lite_button_proceed:
                proceed();
                break;
            default:
                break;
        }
    }

    /**
     * Converts "1" to "17" into zero-based positions 0 to 16. Any other string also returns 0, so
     * "1" and an unknown value give the same result, and a null argument throws
     * NullPointerException in the string switch.
     */
    private int seatNumberToIndex(String seatNumber) {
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
            case "15":
                return 14;
            case "16":
                return 15;
            case "17":
                return 16;
            default:
                return 0;
        }
    }

    /**
     * Returns the position of selectedSeat in selectedSeats, comparing the number as a string. For
     * example, with [2, 6, 9] and "6" it returns 1. When there is no match it also returns 0, the
     * same as a match at the first position.
     */
    private int findSelectedSeatIndex() {
        Log.e(TAG, "SELECTED SEAT AT LOOP: " + selectedSeat);
        for (int i = 0; i < selectedSeats.size(); i++) {
            String seat = String.valueOf(selectedSeats.get(i));
            if (selectedSeat.equalsIgnoreCase(seat)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Passes a fixed available=true and selected=false instead of the seat's own flags, so
     * selectSeatUX always runs for the seat in selectedSeat, whether or not that seat is booked or
     * already picked. Values outside "1" to "17" do nothing.
     */
    private void handleSpinnerSeatSelection() {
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
            case "14":
                determineSeatAvailability("14", true, false, bus_image_14);
                break;
            case "15":
                determineSeatAvailability("15", true, false, bus_image_15);
                break;
            case "16":
                determineSeatAvailability("16", true, false, bus_image_16);
                break;
            case "17":
                determineSeatAvailability("17", true, false, bus_image_17);
                break;
        }

    }

    /**
     * Selects the seat named by selectedSeat on its matching view through selectSeatUX, so the
     * same cap and oldest-first replacement apply. No availability or selection flag is checked
     * first.
     */
    void reselectCurrentSeat() {
        if (selectedSeat.equalsIgnoreCase("1")) {
            selectSeatUX(selectedSeat, bus_image_1);
        }
        else if (selectedSeat.equalsIgnoreCase("2")) {
            selectSeatUX(selectedSeat, bus_image_2);
        }
        else if (selectedSeat.equalsIgnoreCase("3")) {
            selectSeatUX(selectedSeat, bus_image_3);
        }
        else if (selectedSeat.equalsIgnoreCase("4")) {
            selectSeatUX(selectedSeat, bus_image_4);
        }
        else if (selectedSeat.equalsIgnoreCase("5")) {
            selectSeatUX(selectedSeat, bus_image_5);
        }
        else if (selectedSeat.equalsIgnoreCase("6")) {
            selectSeatUX(selectedSeat, bus_image_6);
        }
        else if (selectedSeat.equalsIgnoreCase("7")) {
            selectSeatUX(selectedSeat, bus_image_7);
        }
        else if (selectedSeat.equalsIgnoreCase("8")) {
            selectSeatUX(selectedSeat, bus_image_8);
        }
        else if (selectedSeat.equalsIgnoreCase("9")) {
            selectSeatUX(selectedSeat, bus_image_9);
        }
        else if (selectedSeat.equalsIgnoreCase("10")) {
            selectSeatUX(selectedSeat, bus_image_10);
        }
        else if (selectedSeat.equalsIgnoreCase("11")) {
            selectSeatUX(selectedSeat, bus_image_11);
        }
        else if (selectedSeat.equalsIgnoreCase("12")) {
            selectSeatUX(selectedSeat, bus_image_12);
        }
        else if (selectedSeat.equalsIgnoreCase("13")) {
            selectSeatUX(selectedSeat, bus_image_13);
        }
        else if (selectedSeat.equalsIgnoreCase("14")) {
            selectSeatUX(selectedSeat, bus_image_14);
        }
        else if (selectedSeat.equalsIgnoreCase("15")) {
            selectSeatUX(selectedSeat, bus_image_15);
        }
        else if (selectedSeat.equalsIgnoreCase("16")) {
            selectSeatUX(selectedSeat, bus_image_16);
        }
        else if (selectedSeat.equalsIgnoreCase("17")) {
            selectSeatUX(selectedSeat, bus_image_17);
        }
    }

    /**
     * Collects the chosen seats by scanning the selection flags from 1 to 17, so the final list is
     * in numeric order rather than pick order. For example, picking 12, then 3, then 7 gives [3,
     * 7, 12], and selectedSeat ends as "12". The available_seats map keeps only the last seat
     * written, since each put replaces the same key.
     */
    private void proceed() {
        // Cleared first so that repeated presses of the button rebuild the list instead of
        // appending to the earlier one.
        selectedSeats.clear();
        HashMap<String, String> available_seats = new HashMap<>();
        if (isSeatSelected_1) {
            selectedSeat = "1";
            available_seats.put("availableSeatNumber", "1");
            selectedSeats.add(1);
        }
        if (isSeatSelected_2) {
            selectedSeat = "2";
            available_seats.put("availableSeatNumber", "2");
            selectedSeats.add(2);
        }
        if (isSeatSelected_3) {
            selectedSeat = "3";
            available_seats.put("availableSeatNumber", "3");
            selectedSeats.add(3);
        }
        if (isSeatSelected_4) {
            selectedSeat = "4";
            available_seats.put("availableSeatNumber", "4");
            selectedSeats.add(4);
        }
        if (isSeatSelected_5) {
            selectedSeat = "5";
            available_seats.put("availableSeatNumber", "5");
            selectedSeats.add(5);
        }
        if (isSeatSelected_6) {
            selectedSeat = "6";
            available_seats.put("availableSeatNumber", "6");
            selectedSeats.add(6);
        }
        if (isSeatSelected_7) {
            selectedSeat = "7";
            available_seats.put("availableSeatNumber", "7");
            selectedSeats.add(7);
        }
        if (isSeatSelected_8) {
            selectedSeat = "8";
            available_seats.put("availableSeatNumber", "8");
            selectedSeats.add(8);
        }
        if (isSeatSelected_9) {
            selectedSeat = "9";
            available_seats.put("availableSeatNumber", "9");
            selectedSeats.add(9);
        }
        if (isSeatSelected_10) {
            selectedSeat = "10";
            available_seats.put("availableSeatNumber", "10");
            selectedSeats.add(10);
        }
        if (isSeatSelected_11) {
            selectedSeat = "11";
            available_seats.put("availableSeatNumber", "11");
            selectedSeats.add(11);
        }
        if (isSeatSelected_12) {
            selectedSeat = "12";
            available_seats.put("availableSeatNumber", "12");
            selectedSeats.add(12);
        }
        if (isSeatSelected_13) {
            selectedSeat = "13";
            available_seats.put("availableSeatNumber", "13");
            selectedSeats.add(13);
        }
        if (isSeatSelected_14) {
            selectedSeat = "14";
            available_seats.put("availableSeatNumber", "14");
            selectedSeats.add(14);
        }
        if (isSeatSelected_15) {
            selectedSeat = "15";
            available_seats.put("availableSeatNumber", "15");
            selectedSeats.add(15);
        }
        if (isSeatSelected_16) {
            selectedSeat = "16";
            available_seats.put("availableSeatNumber", "16");
            selectedSeats.add(16);
        }
        if (isSeatSelected_17) {
            selectedSeat = "17";
            available_seats.put("availableSeatNumber", "17");
            selectedSeats.add(17);
        }

        // Fewer selected seats than the limit keeps the user on this screen with a prompt;
        // reaching the limit lets navigation go ahead.
        if (selectedSeats.size() < total_seats_selected) {
            AppUtils.showToast("Please choose " + total_seats_selected + " seats, to proceed with your booking", activity);
        } else {
            bundle = new Bundle();
            // Routing depends on trip type and leg. Trip type 1 with isArrival stores the seats as
            // return seats and opens passenger details. Otherwise the seats are stored as outbound
            // seats: trip type 1 then reopens bus search with isArrival set for the return leg,
            // and any other trip type opens passenger details. For trip type 1 the first pass
            // therefore goes to search, and the second pass goes to passenger details.
            if (isArrival && liteTripModel.getTripType() == 1) {
                liteTripModel.setReturnSelectedSeats(selectedSeats);
                liteTripModel.setReturnSelectedSeatsString(prepareSelectedSeatsString());
                // The whole trip model travels to the next fragment as a Serializable argument
                // under "liteTripModel".
                bundle.putSerializable("liteTripModel", liteTripModel);
                baseFragment = new LitePassengerDetailsFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity, baseFragment, LitePassengerDetailsFragment.class);
            } else {
                liteTripModel.setSelectedSeats(selectedSeats);
                liteTripModel.setSelectedSeatsString(prepareSelectedSeatsString());
                bundle.putSerializable("liteTripModel", liteTripModel);
                if (liteTripModel.getTripType() == 1) {
                    // Lets the next instance of this picker, created from the search results,
                    // treat its selection as the return leg.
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
            System.out.println(TAG + " The Seats i selected:  " + prepareSelectedSeatsString());
        }
    }

    /**
     * Joins selectedSeats with commas and no spaces, so [3, 7, 12] becomes "3,7,12". A null or
     * empty list yields the empty string.
     */
    private String prepareSelectedSeatsString() {
        StringBuilder stringBuilder = new StringBuilder();
        String prepend = "";
        if (selectedSeats != null && selectedSeats.size() > 0) {
            for (int i = 0; i < selectedSeats.size(); i++) {
                stringBuilder.append(prepend).append(selectedSeats.get(i));
                prepend = ",";
            }
            return stringBuilder.toString();
        } else return stringBuilder.toString();
    }

    /**
     * Restores the available image for the seat in selectedSeat, changing only the image and
     * leaving its flags and the pick list as they were. An empty value shows a toast instead, and
     * a null value throws NullPointerException on the equalsIgnoreCase call.
     */
    private void resetSelectedSeatImage() {
        Log.e(TAG, "SELECTED SEAT FOR TERMINALBOOKBUS: " + selectedSeat);
        if (!selectedSeat.equalsIgnoreCase("")) {
            setSeatAvailableImage(selectedSeat);
        } else {
            Toast.makeText(activity, "NO SEAT SELECTED", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches on the seat string and resets only that seat's image to the available drawable.
     * Strings outside "1" to "17" change nothing, and a null argument throws NullPointerException.
     */
    private void setSeatAvailableImage(String seatNumber) {

        switch (seatNumber) {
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
            case "14":
                bus_image_14.setImageResource(R.drawable.ic_lite_available_seat);
                break;
            case "15":
                bus_image_15.setImageResource(R.drawable.ic_lite_available_seat);
                break;
            case "16":
                bus_image_16.setImageResource(R.drawable.ic_lite_available_seat);
                break;
            case "17":
                bus_image_17.setImageResource(R.drawable.ic_lite_available_seat);
                break;
        }
    }

}
