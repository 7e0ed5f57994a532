/*
 * Drives the seat selection screen of a bus trip. operateSeatAvailability stores the trip, bus and
 * view, then prepareTheViews fills the header and fare texts, and prepareLayout builds the seat
 * grid from getBusSeats and getAvailableSeats and attaches a click listener. That listener keeps
 * the selectedSeats map and locks or unlocks the grid against the passenger count. When the
 * continue button is tapped, proceed checks that enough seats were chosen, writes them into the
 * shared MobilityTripModel and moves to the next fragment, chosen by trip type and whether the
 * return leg is being picked.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.fourteenSeatsLoaders;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.others.MobilitySeatLayoutAdapter;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.availableBuses.AvailableBusesFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.passengerInformation.PassengerInformationFragment;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.seatModel.Seat;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.SeatConfiguration;
import com.cyrorio.corporate.view.MobilitySeatLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FourteenSeatsLoader {


    private static final String TAG = FourteenSeatsLoader.class.getSimpleName();
    private BusDetailsModel busDetailsModel;
    private MobilityTripModel mobilityTripModel;
    private MobilitySeatLayout gridView;
    private AppCompatImageView
            image1, image2, image3, image4, image5, image6, image7,
            image8, image9, image10, image11, image12, image13, image14;

    /**
     * True when seats are being picked for the return leg of a round trip; proceed uses it to
     * store the seats as return seats.
     */
    private boolean isArrival;
    private AppCompatTextView
            departureText, destinationTextView,
            departureDateTextView, departureTimeTextView,
            seatsAvailableTextView, totalPayableTextView,
            vehicleNameTextView, noOfTravelerTextView,
            adultFareTextView, childFareTextView, childFareText;
    private RobotoTextView tripTypeText;
    private AppCompatButton continueButton;
    private UtilityLoaders utilityLoaders;
    private View fragmentView;
    /**
     * Number of seats the user must pick, equal to the trip's total passengers; proceed compares
     * the map size against it.
     */
    private int total_seats_selected;
    private PreferenceHelper preferenceHelper;
    private AppCompatActivity activity;
    private MobilitySeatLayoutAdapter adapter;
    private BaseFragment baseFragment;
    private Bundle bundle;
    private ArrayList<String> arrayList;
    /**
     * These hold totals for all travellers of a kind, not per-person prices, and totalFare is
     * their sum.
     */
    double adultFare;
    double childFare;
    double totalFare;
    private BusLayout busLayout;

    private int seat_selected = 0;

    /**
     * Keyed and valued by seat label, so tapping the same seat twice leaves one entry, and the
     * values become the chosen seat list.
     */
    private HashMap<Integer, Integer> selectedSeats = new HashMap<>();

    {
        totalFare = 0;
    }

    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();


    /**
     * Entry point that must run before any other method here, because every later step reads the
     * fields assigned first. The fields are set before prepareTheViews, which reads
     * mobilityTripModel and fragmentView, and before prepareLayout, which needs busLayout and
     * busDetailsModel.
     */
    public void operateSeatAvailability(AppCompatActivity activity, View fragmentView, MobilityTripModel mobilityTripModel, BusDetailsModel busDetailsModel, BusLayout busType, boolean isArrival) {
        this.mobilityTripModel = mobilityTripModel;
        this.busDetailsModel = busDetailsModel;
        this.busLayout = busType;

        this.fragmentView = fragmentView;
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(this.activity);
        this.isArrival = isArrival;
        utilityLoaders = new UtilityLoaders(this.activity);
        prepareTheViews();

        int availableNumSeats = busDetailsModel.getAvailableNumberOfSeats();

        List<Integer> availableSeats = busDetailsModel.getAvailableSeats();
        List<Integer> bookedSeats = busDetailsModel.getBookedSeats();
        List<Integer> excludedSeats = busDetailsModel.getActualExcludedSeats();

        List<Integer> distancedSeats = busDetailsModel.getExcludedSeats();


        prepareLayout();

        // Set after the layout is built; it is only read in proceed, which runs later on a button
        // tap.
        total_seats_selected = mobilityTripModel.getTotalPassengers();
        System.out.println(TAG + " total_seats_selected: " + total_seats_selected);
    }

    /**
     * Binds each text view by id, fills it from the trip model, computes the fares and stores the
     * total on the model with setAmount.
     */
    private void prepareTheViews() {
        continueButton = fragmentView.findViewById(R.id.generic_continue_button);
        continueButton.setOnClickListener(view -> proceed());
        tripTypeText = (RobotoTextView) fragmentView.findViewById(R.id.generic_seat_seats_available_text);
        tripTypeText.setText(determineTripType(mobilityTripModel.getTripType()));
        departureDateTextView = (AppCompatTextView) fragmentView.findViewById(R.id.date_of_departure_text);
        departureDateTextView.setText(mobilityTripModel.getDepartureDate());
        departureText = (AppCompatTextView) fragmentView.findViewById(R.id.generic_seat_departure_terminal_text);
        departureText.setText(mobilityTripModel.getDepartureTerminalName());
        departureTimeTextView = (AppCompatTextView) fragmentView.findViewById(R.id.generic_seat_time_of_departure_text);
        departureTimeTextView.setText(mobilityTripModel.getDepartureTime());
        vehicleNameTextView = (AppCompatTextView) fragmentView.findViewById(R.id.vehicle_name_text);
        vehicleNameTextView.setText(mobilityTripModel.getVehicleName());
        destinationTextView = (AppCompatTextView) fragmentView.findViewById(R.id.generic_seat_destination_terminal_text);
        destinationTextView.setText(mobilityTripModel.getDestinationTerminalName());
        seatsAvailableTextView = (AppCompatTextView) fragmentView.findViewById(R.id.mobility_select_payment_selected_seats_text);
        seatsAvailableTextView.setText(UtilityLoaders.setUpSeatsAvailable(mobilityTripModel.getAvailableNumberOfSeats()));
        adultFareTextView = (AppCompatTextView) fragmentView.findViewById(R.id.generic_adult_fare_text);
        childFareText = (AppCompatTextView) fragmentView.findViewById(R.id.generic_child_fare);
        childFareTextView = (AppCompatTextView) fragmentView.findViewById(R.id.generic_child_fare_text);
        totalPayableTextView = (AppCompatTextView) fragmentView.findViewById(R.id.generic_total_fare_payable_text);
        noOfTravelerTextView = (AppCompatTextView) fragmentView.findViewById(R.id.generic_seat_number_of_travelers_text);
        noOfTravelerTextView.setText(UtilityLoaders.setUpTravellers(mobilityTripModel.getTotalPassengers()));

        // Example: an app fare of 2000 for 2 adults gives 4000, and one child at 1000 gives
        // childFare 1000, so totalFare is 5000.
        adultFare = mobilityTripModel.getAppFare() * mobilityTripModel.getTotalAdults();
        String currency = mobilityTripModel.getCurrency();
        // With no children, childFare keeps its default of 0, so the total equals the adult fare;
        // INVISIBLE hides the child rows but keeps their space in the layout.
        if (mobilityTripModel.getTotalChildren() >= 1) {
            double childAppFare = mobilityTripModel.getChildFare() *
                    mobilityTripModel.getTotalChildren();
            childFare = childAppFare;
            childFareTextView.setVisibility(View.VISIBLE);
            childFareText.setVisibility(View.VISIBLE);
            childFareTextView.setText(UtilityLoaders.getFormattedAmt(childAppFare, currency));
        } else {
            childFareTextView.setVisibility(View.INVISIBLE);
            childFareText.setVisibility(View.INVISIBLE);
        }
        totalFare = adultFare + childFare;
        mobilityTripModel.setAmount(totalFare);
        adultFareTextView.setText(UtilityLoaders.getFormattedAmt(adultFare, currency));
        totalPayableTextView.setText(UtilityLoaders.getFormattedAmt(totalFare, currency));

        // On KitKat and later the bottom pane appears after 700 ms with an animated transition on
        // the parent layout; on older versions it is shown at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TransitionManager.beginDelayedTransition((ViewGroup) fragmentView.findViewById(R.id.parent));
                    fragmentView.findViewById(R.id.bottomPane).setVisibility(View.VISIBLE);
                }
            }, 700);
        } else {
            fragmentView.findViewById(R.id.bottomPane).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes onward once enough seats are chosen. On the return leg of a round trip, the seats are
     * saved as return seats and the user goes to passenger information. Otherwise they are saved
     * as outbound seats. A round trip then marks the model as arrival and goes back to the bus
     * list to pick the return bus, while a one-way trip goes straight to passenger information.
     */
    private void proceed() {
        Log.e(TAG, "selectedSeats.size(): " + selectedSeats.size());
        // The click listener never adds past the passenger count, so in practice this only catches
        // a selection that is still too small.
        if (selectedSeats.size() < total_seats_selected) {
            AppUtils.showToast("Please choose " + total_seats_selected + " seats, to proceed with your booking", activity);
        } else {
            bundle = new Bundle();
            Log.e(TAG, "mobilityTripModel.getTripType(): " + mobilityTripModel.getTripType());
            if (isArrival && mobilityTripModel.getTripType() == 1) {
                // The list follows HashMap iteration order over the labels, not the order in which
                // the seats were tapped.
                mobilityTripModel.setReturnSelectedSeats(new ArrayList<>(selectedSeats.values()));
                mobilityTripModel.setReturnSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(new ArrayList<>(selectedSeats.values())));
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                baseFragment = new PassengerInformationFragment();
                baseFragment.setArguments(bundle);
                Log.e(TAG, "It went to the PassengerInformationFragment, since its isArrival");
                utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, bundle, R.id.content_frame);
            } else {
                mobilityTripModel.setSelectedSeats(new ArrayList<>(selectedSeats.values()));
                mobilityTripModel.setSelectedSeatsString(SeatLoaders.prepareSelectedSeatsString(new ArrayList<>(selectedSeats.values())));
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                // Trip type 1 is a round trip, the same code that determineTripType labels "Round
                // Trip".
                if (mobilityTripModel.getTripType() == 1) {
                    bundle.putBoolean("isArrival", true);
                    mobilityTripModel.setArrival(true);
                    baseFragment = new AvailableBusesFragment();
                    baseFragment.setArguments(bundle);
                    Log.e(TAG, "It went to the AvailableBusesFragment, since its not yet isArrival");
                    utilityLoaders.toFragment(activity, baseFragment, AvailableBusesFragment.class, bundle, R.id.content_frame);
                } else {
                    baseFragment = new PassengerInformationFragment();
                    baseFragment.setArguments(bundle);
                    Log.e(TAG, "It went to the PassengerInformationFragment, since its isArrival == true and the return trips is validated");
                    utilityLoaders.toFragment(activity, baseFragment, PassengerInformationFragment.class, R.id.content_frame);
                }
            }
        }
    }


    /**
     * Builds the adapter from the marked seat grid; the listener keeps selectedSeats and the
     * adapter lock state in step.
     */
    private void prepareLayout() {
        gridView = (MobilitySeatLayout) fragmentView.findViewById(R.id.gridView);
        adapter = new MobilitySeatLayoutAdapter(
                gridView,
                activity,
                getAvailableSeats(),
                new MobilitySeatLayoutAdapter.OnItemClickListener() {
                    @Override
                    public void itemClicked(boolean wasSelected, Seat seatItem, CompoundButton select) {


                        // A single passenger switches seats instead of being blocked
                        if (mobilityTripModel.getTotalPassengers() == 1 && wasSelected) {
                            if (!selectedSeats.isEmpty()) {
                                selectedSeats.clear();
                                adapter.lockBus(false);
                                adapter.deselectAll();
                                adapter.select(seatItem);
                            }
                        }

                        if (wasSelected) {
                            // The size must be at most total minus one, leaving room for one more
                            // seat. Example: with 3 passengers and 2 seats chosen, 2 <= 2 adds the
                            // third; a fourth tap shows the toast. With one passenger the map was
                            // just cleared, so 0 <= 0 adds the seat and no toast is shown.
                            if (selectedSeats.size() <= mobilityTripModel.getTotalPassengers() - 1) {
                                selectedSeats.put(seatItem.getLabel(), seatItem.getLabel());
                            } else if (mobilityTripModel.getTotalPassengers() != 1) {
                                Toast.makeText(activity, "You can't select more than " + mobilityTripModel.getTotalPassengers() + "  seats", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Deselecting removes the seat by label; removing a label that is not
                            // present changes nothing.
                            selectedSeats.remove(seatItem.getLabel());
                        }

                        // Locking applies only with more than one passenger, so a single traveller
                        // can keep switching seats. Example: with 3 passengers the grid locks at 3
                        // chosen seats and unlocks when one is deselected back to 2.
                        if (selectedSeats.size() < mobilityTripModel.getTotalPassengers() && mobilityTripModel.getTotalPassengers() != 1) {
                            if (adapter.isBusLocked()) {
                                adapter.lockBus(false);
                            }
                        } else if (selectedSeats.size() == mobilityTripModel.getTotalPassengers() && mobilityTripModel.getTotalPassengers() != 1) {
                            if (!adapter.isBusLocked()) {
                                adapter.lockBus(true);
                            }
                        }
                    }

                    // Shows the same limit message as the listener above whenever the adapter
                    // calls this callback.
                    @Override
                    public void onViewLockedError() {
                        Toast.makeText(activity, "You can't select more than " + mobilityTripModel.getTotalPassengers() + "  seats", Toast.LENGTH_LONG).show();
                    }
                });
        gridView.setAdapter(adapter);
    }

    /**
     * Marks each visible seat. For a seat, the available labels are scanned: a match sets
     * AVAILABLE and stops the scan. A driver seat stops at the first mismatch and keeps its state.
     * Any other mismatch sets NOT_AVAILABLE, which a later match overwrites. Example: with
     * available labels [3, 5], seat 5 becomes NOT_AVAILABLE at 3, then AVAILABLE at 5. An empty
     * list leaves every seat with its configured status, and null or NOT_VISIBLE cells are
     * skipped.
     */
    private Seat[][] getAvailableSeats() {
        Seat[][] rolls = getBusSeats();
        int total = Seat.getTotal(rolls);
        for (int i = 0; i < total; i++) {
            Seat seat = Seat.getSeatAt(rolls, i);
            if (seat != null && seat.getStatus() != Seat.SeatState.NOT_VISIBLE) {
                for (int k : busDetailsModel.getAvailableSeats()) {
                    if (seat.getLabel() == k) {
                        seat.setStatus(Seat.SeatState.AVAILABLE);
                        break;
                    }
                    if (seat.getStatus() == Seat.SeatState.IS_DRIVER) {
                        break;
                    }
                    seat.setStatus(Seat.SeatState.NOT_AVAILABLE);
                }
            }
        }
        return rolls;
    }

    /**
     * Picks the seat configuration for the layout; NONE, or any unlisted value, yields an empty
     * grid with no rows.
     */
    private Seat[][] getBusSeats() {
        Seat[][] rolls;
        switch (busLayout) {

            case LAYOUT_6:
                rolls = SeatConfiguration.get6SeaterConfiguration().seats();
                break;
            case LAYOUT_12:
                rolls = SeatConfiguration.get12SeaterConfiguration().seats();
                break;
            case LAYOUT_14: {
                rolls = SeatConfiguration.get14SeaterConfiguration().seats();
                break;
            }
            case LAYOUT_17:
                rolls = SeatConfiguration.get17SeaterConfiguration().seats();
                break;
            case LAYOUT_10:
                rolls = SeatConfiguration.get10SeaterConfiguration().seats();
                break;
            case LAYOUT_13:
                rolls = SeatConfiguration.get13SeaterConfiguration().seats();
                break;
            default:
                rolls = new Seat[0][];
                break;
        }
        return rolls;
    }

    /**
     * Maps 0 to one-way and 1 to round trip; any other code gives an empty label.
     */
    private String determineTripType(int tripType) {
        switch (tripType) {
            case 0:
                return "One Way Trip";
            case 1:
                return "Round Trip";
        }
        return "";
    }

    /**
     * getLayout turns a bus seat count into a layout; counts other than 6, 10, 12, 13, 14 or 17
     * give NONE, which getBusSeats turns into an empty grid.
     */
    public enum BusLayout {
        NONE, LAYOUT_14, LAYOUT_12, LAYOUT_13, LAYOUT_10, LAYOUT_6, LAYOUT_17;

        public static BusLayout getLayout(int numberSeats) {
            switch (numberSeats) {
                case 14:
                    return LAYOUT_14;
                case 12:
                    return LAYOUT_12;
                case 13:
                    return LAYOUT_13;
                case 10:
                    return LAYOUT_10;
                case 6:
                    return LAYOUT_6;
                case 17:
                    return LAYOUT_17;
                default:
                    return NONE;
            }
        }
    }

}
