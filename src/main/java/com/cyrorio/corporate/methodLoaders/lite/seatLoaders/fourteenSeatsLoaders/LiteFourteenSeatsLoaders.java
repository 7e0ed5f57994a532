/*
 * Drives the seat map of a fourteen-seat bus. Fourteen ImageViews show each seat as available,
 * booked or selected, and a proceed button passes the chosen seats on to the next screen.
 * operateSeatAvailability must run first: it stores the views, trip model and seat limit, marks
 * the listed available seats, registers this object as click listener on every seat and the
 * button, and then redraws the booked seats. Each seat tap goes through onClick to
 * determineSeatAvailability, which toggles the seat with selectSeatUX or unSelectSeatUX using
 * per-seat availability and selection flags; an ordered list capped at the seat limit drops the
 * oldest choice when a new one would go over it. On proceed, the selection flags are gathered in
 * seat order and written into the trip model as a list and a comma string, and a fragment is
 * opened through UtilityLoaders.toFragment: passenger details, or bus search again when the map is
 * not for the arrival leg and the trip type is 1.
 */
package com.cyrorio.corporate.methodLoaders.lite.seatLoaders.fourteenSeatsLoaders;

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
 * Implements View.OnClickListener so one instance handles every seat and the proceed button, and
 * onClick dispatches on the view id. Seat state lives in separate per-seat fields rather than
 * arrays, so each seat number from 1 to 14 has a matching branch in every switch and if chain
 * below, and a seat number outside that range matches none of them.
 */
public class LiteFourteenSeatsLoaders implements View.OnClickListener{

    /**
     * Tag for the android.util.Log calls; the AppLog calls below pass the literal "TAG" instead.
     */
    private static final String TAG =LiteFourteenSeatsLoaders.class.getSimpleName();
    /**
     * Context for the Toasts and for proceed's navigation. It is set by the constructors only:
     * operateSeatAvailability passes its own activity argument to UtilityLoaders but does not
     * replace this field.
     */
    private AppCompatActivity activity;
    /**
     * Static, so one list is shared by every instance in the process.
     */
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Seats in the order the user chose them, each as a one-entry map whose key "selectedSeatsUX"
     * holds the seat number string. The full constructor stores the caller's list object itself,
     * so the caller sees every add and remove made here.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    private PreferenceHelper preferenceHelper;
    /**
     * Running count: plus one for each selectSeatUX call, minus one for each unSelectSeatUX or
     * unSelectSeatUX2 call. With a limit of 2, choosing 3, 5 and then 7 gives 1, 2, and then 3
     * minus 1 = 2, which matches the list size after the swap.
     */
    private int seat_selected = 0;

    //seats
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7,
            bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14;

    //seats available

    private boolean isSeatAvailable_1 = false;
    /**
     * Each isSeatAvailable_n flag, including _1 above, turns true only in markSeatAvailable, and
     * no line in this class sets one back to false. A tap is acted on only when the seat's flag is
     * true; otherwise the booked Toast is shown.
     */
    private boolean isSeatAvailable_2 = false;
    private boolean isSeatAvailable_3 = false;
    private boolean isSeatAvailable_4 = false;
    private boolean isSeatAvailable_5 = false;
    private boolean isSeatAvailable_6 = false;
    private boolean isSeatAvailable_7 = false;
    private boolean isSeatAvailable_8 = false;
    private boolean isSeatAvailable_9 = false;
    private boolean isSeatAvailable_10 = false;
    private boolean isSeatAvailable_11 = false;
    private boolean isSeatAvailable_12 = false;
    private boolean isSeatAvailable_13 = false;
    private boolean isSeatAvailable_14 = false;

    //seats selected

    private boolean isSeatSelected_1 = false;
    /**
     * Each isSeatSelected_n flag, including _1 above, is raised by selectSeatUX and cleared by
     * unSelectSeatUX or unSelectSeatUX2. onClick reads it to choose between select and unselect,
     * and proceed reads it to build the final seat list.
     */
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

    /**
     * Proceed button; its clicks reach onClick only after operateSeatAvailability registers this
     * object as its listener.
     */
    private AppCompatButton button;
    /**
     * Number of seats the user must pick. It caps selectedSeatsUX in selectSeatUX and is the
     * minimum count that proceed checks before moving on.
     */
    private int total_seats_selected;
    //This object is used when proceed button is clicked
    private LiteTripModel liteTripModel;
    /**
     * Set by operateSeatAvailability. When true and the trip type is 1, proceed stores the seats
     * in the return fields and opens passenger details.
     */
    private boolean isArrival;
    /**
     * Seat number as a string. operateSeatAvailability sets it from its argument, and
     * selectCurrentSeat, selectSpinnerSeat, findSelectedSeatIndex and resetCurrentSeat read it.
     * proceed overwrites it with the highest selected seat number, so those reads see a different
     * value after a proceed click.
     */
    private String selectedSeat;
    /**
     * Integer seat numbers that proceed rebuilds from the selection flags, ascending from 1 to 14;
     * findSelectedSeatIndex and prepareSelectedSeatsString read it. The full constructor and
     * operateSeatAvailability create it, and it stays null with the other two constructors until
     * operateSeatAvailability runs.
     */
    private List<Integer> selectedSeats;
    private Bundle bundle;
    private BaseFragment baseFragment;

    /**
     * Created in operateSeatAvailability and used by proceed to open the next fragment.
     */
    private UtilityLoaders utilityLoaders;

    /**
     * Leaves the activity, views, limit and lists in their default state. operateSeatAvailability
     * later supplies the views and limit, but the activity field stays null, and the Toasts and
     * proceed read it.
     */
    public LiteFourteenSeatsLoaders() {
    }

    /**
     * Stores only the activity. The views, limit, trip model and listeners all come from a later
     * operateSeatAvailability call.
     */
    public LiteFourteenSeatsLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the views, the button, the seat limit and the caller's selectedSeatsUX list, and gets
     * the PreferenceHelper instance. It registers no click listeners and marks no seat available
     * itself, so operateSeatAvailability is still needed before taps are handled.
     */
    public LiteFourteenSeatsLoaders(AppCompatActivity activity, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8, ImageView bus_image_9, ImageView bus_image_10, ImageView bus_image_11, ImageView bus_image_12, ImageView bus_image_13, ImageView bus_image_14, AppCompatButton button, ArrayList<HashMap<String, String>> selectedSeatsUX, int total_seats_selected) {
        // Created here so proceed can clear and refill it; operateSeatAvailability replaces it
        // with another new list.
        selectedSeats = new ArrayList<>();
        this.activity = activity;
        this.selectedSeatsUX=selectedSeatsUX;
        this.total_seats_selected=total_seats_selected;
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
        this.button = button;
        preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    /**
     * Marks a seat as chosen: draws the selected icon on the given view, raises that seat's flag,
     * then records the seat in selectedSeatsUX under the limit rule below. It checks neither
     * availability nor whether the seat is already selected. determineSeatAvailability does those
     * checks for taps, while selectCurrentSeat calls in directly.
     */
    private void selectSeatUX(String seat, ImageView imageView) {
        seat_selected++;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        // The given view is updated in every branch, and the seat string only decides which flag
        // is raised. A seat string outside "1" to "14" sets no flag and no image but still reaches
        // the list step below.
        if (seat.equalsIgnoreCase("1")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_1 = true;

        } else if (seat.equalsIgnoreCase("2")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_2 = true;

        } else if (seat.equalsIgnoreCase("3")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_3 = true;

        } else if (seat.equalsIgnoreCase("4")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_4 = true;

        } else if (seat.equalsIgnoreCase("5")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_5 = true;

        } else if (seat.equalsIgnoreCase("6")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_6 = true;

        } else if (seat.equalsIgnoreCase("7")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_7 = true;

        } else if (seat.equalsIgnoreCase("8")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_8 = true;

        } else if (seat.equalsIgnoreCase("9")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_9 = true;

        } else if (seat.equalsIgnoreCase("10")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_10 = true;


        } else if (seat.equalsIgnoreCase("11")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_11 = true;

        } else if (seat.equalsIgnoreCase("12")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_12 = true;

        } else if (seat.equalsIgnoreCase("13")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_13 = true;

        } else if (seat.equalsIgnoreCase("14")) {
            imageView.setImageResource(R.drawable.ic_lite_selected_seat);
            isSeatSelected_14 = true;
        }


        // If the list is already at the limit, the seat in slot 0 is dropped and the new seat is
        // added at the end. For example, with total_seats_selected 2 and the list holding seats "3" and
        // "5", choosing "7" frees seat 3 and leaves the list as "5", "7". If the caller passed in
        // a list that is already longer than the limit, neither branch runs: the seat is flagged
        // and drawn as selected but never added to the list.
        if (selectedSeatsUX.size() < total_seats_selected) {
            // Below the limit the seat is simply appended, so the list grows in click order.
            HashMap<String, String> selectedSeatHash = new HashMap<>();
            selectedSeatHash.put("selectedSeatsUX",seat);
            selectedSeatsUX.add(selectedSeatHash);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            //Limit reached: release the oldest selected seat
            String seatNumberToUnselect = selectedSeatsUX.get(0).get("selectedSeatsUX");

            // The seat to free is usually not the one just clicked, so all fourteen images are
            // passed in to find the right view. This call only clears the flag and the image. The
            // list entry is removed just below.
            unSelectSeatUX2(seatNumberToUnselect,bus_image_1, bus_image_2, bus_image_3, bus_image_4,
                    bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10,
                    bus_image_11, bus_image_12, bus_image_13, bus_image_14);

            //Add the new seat
            HashMap<String, String> selectedSeatHash = new HashMap<>();
            selectedSeatHash.put("selectedSeatsUX",seat);
            // Removing the oldest before adding keeps the list size equal to total_seats_selected
            // after the swap, and keeps the list in choice order.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(selectedSeatHash);

            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size : " + seat_selected);
        }
    }

    /**
     * Reverses selectSeatUX for a tapped seat: draws the available icon on the given view, clears
     * the seat's flag, and removes the seat's entry from selectedSeatsUX so that the next
     * selection finds a free slot instead of swapping. For example, with the list "5", "7" and
     * seat "5" unselected, the list becomes "7".
     */
    private void unSelectSeatUX(String seat, ImageView imageView) {
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seat.equalsIgnoreCase("1")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;

        } else if (seat.equalsIgnoreCase("2")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;

        } else if (seat.equalsIgnoreCase("3")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;

        } else if (seat.equalsIgnoreCase("4")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;

        } else if (seat.equalsIgnoreCase("5")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;

        } else if (seat.equalsIgnoreCase("6")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;

        } else if (seat.equalsIgnoreCase("7")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;

        } else if (seat.equalsIgnoreCase("8")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;

        } else if (seat.equalsIgnoreCase("9")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;

        } else if (seat.equalsIgnoreCase("10")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;

        } else if (seat.equalsIgnoreCase("11")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;

        } else if (seat.equalsIgnoreCase("12")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;


        } else if (seat.equalsIgnoreCase("13")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_13 = false;

        } else if (seat.equalsIgnoreCase("14")) {
            imageView.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_14 = false;
        }

        //To remove the seat from the seat map:
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            // Stored values are trimmed before the case-insensitive match, so an entry such as "
            // 5" still matches seat "5".
            String unselectedSeat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if(unselectedSeat.equalsIgnoreCase(seat)){
                // Removing at i shifts later entries down one place, and the loop then moves on to
                // i + 1, so the entry that moved into slot i is not compared in this pass.
                selectedSeatsUX.remove(i);

                AppLog.Log("TAG", "selectedSeatsUX size removed :" + unselectedSeat);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Frees a seat chosen by number rather than by view: the seat string picks which of the
     * fourteen views gets the available icon, and the matching flag is cleared. The parameters
     * shadow the fields of the same names, and selectSeatUX passes those fields in. Unlike
     * unSelectSeatUX it leaves selectedSeatsUX alone, because selectSeatUX removes the oldest
     * entry itself right after this call.
     */
    private void unSelectSeatUX2(String seat, ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8, ImageView bus_image_9, ImageView bus_image_10, ImageView bus_image_11, ImageView bus_image_12, ImageView bus_image_13, ImageView bus_image_14) {
        // Paired with the increment at the start of selectSeatUX, so a swap leaves seat_selected
        // unchanged.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seat.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_1 = false;

        } else if (seat.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_2 = false;

        } else if (seat.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_3 = false;

        } else if (seat.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_4 = false;

        } else if (seat.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_5 = false;

        } else if (seat.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_6 = false;

        } else if (seat.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_7 = false;

        } else if (seat.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_8 = false;

        } else if (seat.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_9 = false;

        } else if (seat.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_10 = false;

        } else if (seat.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_11 = false;

        } else if (seat.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_12 = false;


        } else if (seat.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_13 = false;

        } else if (seat.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.drawable.ic_lite_available_seat);
            isSeatSelected_14 = false;
        }

    }

    /**
     * Routes one seat tap. The two flags arrive as copies of the field values at call time, so
     * this method only decides from them, and selectSeatUX or unSelectSeatUX updates the real
     * fields. Example: seat 4 available and not selected leads to selectSeatUX("4", bus_image_4);
     * a second tap finds isSeatSelected_4 now true and unselects it.
     */
    private void determineSeatAvailability(String seatNumber, boolean isSeatAvailable, boolean isSeatSelected, ImageView seatImage) {
        Log.i(TAG, "SEAT NUMBER: "+ seatNumber+" SEAT AVAILABLE: "+isSeatAvailable+ " SEAT SELECTED: "+ isSeatSelected);
        if (isSeatAvailable) {
            if (!isSeatSelected) {

                selectSeatUX(seatNumber, seatImage);

            } else {

                unSelectSeatUX(seatNumber, seatImage);
            }
        } else {
            // Any seat whose availability flag is false ends here, whether it was drawn as booked
            // or was simply never in the available list, since the flags start false.
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Each seat id maps to its own number string, flags and view, so adding or moving a seat
        // means changing this switch, the flag fields and every seat switch below together.
        switch (v.getId()) {

            //seat clicks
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

            // The button runs proceed, which checks the seat count before leaving the screen.
            case R.id.lite_button_proceed:
                proceed();
                break;

            default:
                break;
        }

    }

    /*Sets up the seat map:
        * First, applyAvailableSeats() -> Available.
        * Then,  applyBookedSeats() -> Booked*/

    public void operateSeatAvailability(AppCompatActivity activity,ImageView bus_image_1, ImageView bus_image_2, ImageView bus_image_3, ImageView bus_image_4, ImageView bus_image_5, ImageView bus_image_6, ImageView bus_image_7, ImageView bus_image_8, ImageView bus_image_9, ImageView bus_image_10, ImageView bus_image_11, ImageView bus_image_12, ImageView bus_image_13, ImageView bus_image_14, int availableSeatCount, List<Integer> availableSeatNumberList, AppCompatButton button, int total_seats_selected, String selectedSeat, int bookedSeatCount, List<Integer> bookedSeatNumberList, LiteTripModel terminalBookBusModel, boolean isArrival) {
        // Setup runs in a fixed order: store the trip data, views and limit, mark the available
        // seats, register the listeners, and only then draw the booked seats, so a seat that is in
        // both lists ends with the booked image.
        utilityLoaders = new UtilityLoaders(activity);
        selectedSeats = new ArrayList<>();
        // The trip model is the object that proceed fills with the chosen seats and passes on in
        // the fragment Bundle.
        this.liteTripModel = terminalBookBusModel;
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
        this.button = button;
        // Replaces any limit given to the constructor. selectedSeatsUX is not reset here, so
        // entries it already holds still count toward the new limit.
        this.total_seats_selected = total_seats_selected;
        // Sets the availability flags that onClick reads. Until a seat is listed here, tapping it
        // only shows the booked Toast.
        applyAvailableSeats(availableSeatCount, availableSeatNumberList);
        //clicks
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

        // The same instance handles the button, and onClick tells it apart from the seats by its
        // id.
        button.setOnClickListener(this);
        // Drawn after the available pass, so the booked icon overrides the available one for any
        // seat in both lists.
        applyBookedSeats(bookedSeatCount, bookedSeatNumberList);
    }

    /**
     * Draws the booked icon for each listed number. Each element is unboxed to int, so the list
     * must hold no null. Numbers outside 1 to 14 match no case, and repeats only redraw the same
     * icon.
     */
    private void markSeatsUnavailable(List<Integer> bookedSeatNumberList){
        for (int seatNumber : bookedSeatNumberList) {
            markSeatUnavailable(seatNumber);
        }
    }

    /**
     * Marks each listed seat as tappable. Each element is unboxed to int, so the list must hold no
     * null, and numbers outside 1 to 14 are skipped by markSeatAvailable's switch.
     */
    private void markSeatsAvailable(List<Integer> bookedSeatNumberList){
        for (int seatNumber : bookedSeatNumberList) {
            Log.e(TAG, "INTEGERS: "+seatNumber);
            markSeatAvailable(seatNumber);
        }
    }

    //To show the available real seats
    private void markSeatAvailable(int seatNumber) {
        // Sets both the flag and the icon for one seat, so the seat responds to taps from then on.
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
        }
    }

    //To change the available seats to booked
    private void markSeatUnavailable(int seatNumber) {
        // Changes only the icon. The availability and selection flags keep their values, so the
        // flag, not this image, decides what a tap on the seat does.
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
        }
    }


    /**
     * Every count from 1 to 14 takes the same path, so the count only gates the call: 0, a
     * negative number or anything above 14 skips marking, whatever the list holds. Example: count
     * 3 with list [2, 5, 9] marks those three seats, while count 0 with the same list marks none.
     * The count is not compared with the list size.
     */
    private void applyAvailableSeats(int availableSeatCount, List<Integer> availableSeatNumberList) {
        switch (availableSeatCount) {
            case 1:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 2:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 3:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 4:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 5:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 6:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 7:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 8:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 9:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 10:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 11:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 12:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 13:
                markSeatsAvailable(availableSeatNumberList);
                break;
            case 14:
                markSeatsAvailable(availableSeatNumberList);
                break;
        }
    }

    /**
     * Uses the same gating as applyAvailableSeats, with one extra case: a count of 0 shows a short
     * Toast and draws nothing. Counts outside 0 to 14 do nothing, and the count is not compared
     * with the list size.
     */
    private void applyBookedSeats(int bookedSeatCount, List<Integer> bookedSeatNumberList) {
        switch (bookedSeatCount) {
            case 0:
                Toast.makeText(activity, "This bus is not booked", Toast.LENGTH_SHORT).show();
                break;
            case 1:
               markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 2:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 3:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 4:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 5:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 6:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 7:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 8:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 9:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 10:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 11:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 12:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 13:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
            case 14:
                markSeatsUnavailable(bookedSeatNumberList);
                break;
        }
    }


    /**
     * Maps a seat number string to a zero-based position by subtracting one: "5" gives 4 and "14"
     * gives 13. Seat "1" and any unmatched string, such as "15" or "", fall to the default 0, so a
     * result of 0 does not by itself show which seat was meant. A null argument throws
     * NullPointerException, because a switch on a String needs a value.
     */
    private int spinnerPositionForSeat(String selectedSeat) {
        Log.e(TAG, "SEAT NUMBER FOR SPINNER: "+selectedSeat);
        //because the position "2" will have a value of 1, etc
        switch (selectedSeat) {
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
     * Returns the position of selectedSeat in selectedSeats, comparing each Integer as text. With
     * selectedSeats [3, 7] and selectedSeat "7" it returns 1. With no match, including an empty
     * list, it returns 0, the same as a match in the first slot. selectedSeat must not be null,
     * since equalsIgnoreCase is called on it.
     */
    private int findSelectedSeatIndex() {
        Log.e(TAG, "SELECTED SEAT AT LOOP: "+selectedSeat);
        for (int index = 0; index < selectedSeats.size(); index++) {
            String seatNumber = String.valueOf(selectedSeats.get(index));
            if (selectedSeat.equalsIgnoreCase(seatNumber)) {
                return index;
            }
        }
        return 0;
    }


    /**
     * Selects the seat named by selectedSeat by calling determineSeatAvailability with available
     * true and selected false. It therefore always reaches selectSeatUX and does not consult the
     * seat's real flags. Strings outside "1" to "14" do nothing, and null throws
     * NullPointerException from the String switch.
     */
    private void selectSpinnerSeat() {
        Log.e(TAG, "SELECTED SEAT AT SPINNER SELECTION: "+selectedSeat);
        switch (selectedSeat){
            case "1":
                determineSeatAvailability("1",true,false, bus_image_1);
                break;
            case "2":
                determineSeatAvailability("2",true,false, bus_image_2);
                break;
            case "3":
                determineSeatAvailability("3",true,false, bus_image_3);
                break;
            case "4":
                determineSeatAvailability("4",true,false, bus_image_4);
                break;
            case "5":
                determineSeatAvailability("5",true,false, bus_image_5);
                break;
            case "6":
                determineSeatAvailability("6",true,false, bus_image_6);
                break;
            case "7":
                determineSeatAvailability("7",true,false, bus_image_7);
                break;
            case "8":
                determineSeatAvailability("8",true,false, bus_image_8);
                break;
            case "9":
                determineSeatAvailability("9",true,false, bus_image_9);
                break;
            case "10":
                determineSeatAvailability("10",true,false, bus_image_10);
                break;
            case "11":
                determineSeatAvailability("11",true,false, bus_image_11);
                break;
            case "12":
                determineSeatAvailability("12",true,false, bus_image_12);
                break;
            case "13":
                determineSeatAvailability("13",true,false, bus_image_13);
                break;
            case "14":
                determineSeatAvailability("14",true,false, bus_image_14);
                break;
        }

    }

    /*Marks the current seat as selected*/

    void selectCurrentSeat() {
        // Selects the view matching selectedSeat by calling selectSeatUX directly, so the
        // availability and selection checks made on taps are skipped. It is package-private, so
        // other classes in this package can call it. A null selectedSeat throws at the first
        // equalsIgnoreCase, and a value outside "1" to "14" matches no branch.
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

        } else if (selectedSeat.equalsIgnoreCase("14")) {
            selectSeatUX(selectedSeat, bus_image_14);
        }
    }

    /**
     * Collects the seats to book from the selection flags rather than from selectedSeatsUX, checks
     * the count, then writes the seats into liteTripModel and opens the next fragment. It depends
     * on operateSeatAvailability having run, because that call sets liteTripModel and
     * utilityLoaders.
     */
    private void proceed() {
        //clear selectedSeats here

        selectedSeats.clear();
        // The flags are checked in ascending seat order, so selectedSeats comes out sorted and
        // selectedSeat ends as the highest selected number. Example: choosing seats 9 and then 2
        // gives selectedSeats [2, 9] and selectedSeat "9".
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
        if (isSeatSelected_14) {
            selectedSeat = "14";
            selectedSeats.add(14);
        }

        // Only too few seats blocks the move. With a limit of 2 and one seat picked, the Toast
        // asks for 2 seats and the screen stays, while a count above the limit passes this check.
        if (selectedSeats.size() < total_seats_selected) {
            AppUtils.showToast("Please choose "+total_seats_selected+" seats, to proceed with your booking", activity);
        }
        else{
            // A new Bundle for each proceed, carrying the trip model under the key "liteTripModel"
            // to whichever fragment opens next.
            bundle = new Bundle();
            // On the arrival map of a trip whose type is 1, the seats go into the return fields
            // and passenger details opens next.
            if(isArrival && liteTripModel.getTripType()==1){
                liteTripModel.setReturnSelectedSeats(selectedSeats);
                liteTripModel.setReturnSelectedSeatsString(prepareSelectedSeatsString());

                bundle.putSerializable("liteTripModel", liteTripModel);
                baseFragment = new LitePassengerDetailsFragment();
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(activity,baseFragment, LitePassengerDetailsFragment.class);
            }
            else{
                // Every other case stores the seats in the main fields: isArrival false, or a trip
                // type other than 1.
                liteTripModel.setSelectedSeats(selectedSeats);
                String selectedSeatsString = prepareSelectedSeatsString();
                Log.e(TAG," prepareSelectedSeatsString(): "+selectedSeatsString);
                liteTripModel.setSelectedSeatsString(selectedSeatsString);
                bundle.putSerializable("liteTripModel", liteTripModel);

                // For trip type 1 bus search opens again with "isArrival" set to true in the
                // Bundle; for any other type passenger details opens directly.
                if(liteTripModel.getTripType()==1){
                    bundle.putBoolean("isArrival", true);
                    baseFragment = new LiteSearchBusesFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity,baseFragment, LiteSearchBusesFragment.class);
                }
                else{
                    baseFragment = new LitePassengerDetailsFragment();
                    baseFragment.setArguments(bundle);
                    utilityLoaders.toFragment(activity,baseFragment, LitePassengerDetailsFragment.class);
                }
            }
        }
    }

    /**
     * Joins selectedSeats with commas and no spaces, in list order: [2, 9] gives "2,9" and [4]
     * gives "4". The delimiter starts empty and becomes a comma after the first seat, so there is
     * no leading or trailing comma. A null or empty list gives an empty string.
     */
    private String prepareSelectedSeatsString() {
        StringBuilder builder = new StringBuilder();
        String commaDelimiter = "";
        if(selectedSeats!=null && selectedSeats.size()>0){
            for (int i = 0; i <  selectedSeats.size(); i++) {
                builder.append(commaDelimiter)
                        .append(selectedSeats.get(i));
                commaDelimiter=",";
            }
        }
        else {
            return "";
        }
        return builder.toString();
    }

    /*To reset just one seat selected, when there is no spinner selection*/
    private void resetCurrentSeat(){
        // Redraws the view for selectedSeat as available, or shows a Toast when selectedSeat is
        // empty. Only the icon changes: the seat's flags and selectedSeatsUX keep their values, so
        // a seat still flagged as selected is still counted by proceed. A null selectedSeat throws
        // at the equalsIgnoreCase call.
        Log.e(TAG,"SELECTED SEAT FOR TERMINALBOOKBUS: "+selectedSeat);
        if(!selectedSeat.equalsIgnoreCase("")){
            resetSeatImage(selectedSeat);
        }
        else{
            Toast.makeText(activity,"NO SEAT SELECTED",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the available icon on one seat's view, chosen by its number string, without changing
     * any flag or list. Unmatched strings do nothing, and null throws NullPointerException from
     * the String switch.
     */
    private void resetSeatImage(String seatNumber){
        switch(seatNumber){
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
        }
    }
}
