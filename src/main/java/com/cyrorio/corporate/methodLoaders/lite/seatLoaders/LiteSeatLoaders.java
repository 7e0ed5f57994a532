/*
 * Builds the seat-selection view for one trip leg. prepareSeatsView inflates a seat layout chosen
 * from the bus type string and binds up to seventeen seat images and the proceed button into
 * fields. configureSeatsOperators then fetches booking data for the leg through LiteBusLoaders,
 * derives the free seat numbers for the bus capacity and hands views, counts and lists to the
 * matching per-capacity loader built in the constructor. The same bus type string drives both the
 * layout switch and the capacity switch, so their case lists must stay in step. Every field is
 * shared state that each prepareSeatsView call overwrites.
 */
package com.cyrorio.corporate.methodLoaders.lite.seatLoaders;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.methodLoaders.lite.bus.LiteBusLoaders;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.fourteenSeatsLoaders.LiteFourteenSeatsLoaders;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.seventeenSeatsLoaders.LiteSeventeenSeatsLoaders;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.sixSeatsLoaders.LiteSixSeatsLoaders;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.tenSeatsLoaders.LiteTenSeatsLoaders;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.thirteenSeatsLoaders.LiteThirteenSeatsLoaders;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.twelveSeatsLoaders.LiteTwelveSeatsLoaders;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitArrivalsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitDepartureModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LiteSeatLoaders {

    /**
     * Log tag used by the Log.e tracing calls in configureSeatsOperators.
     */
    private static final String TAG = "LiteSeatLoaders";

    /**
     * Bound in prepareSeatsView and handed unchanged to whichever per-capacity loader runs.
     */
    private AppCompatButton button_proceed;

    private ArrayList<HashMap<String, String>> selectedSeats;
    /**
     * Free seat numbers, 1-based, for the current leg; the capacity switch rebuilds it, and the
     * catch block sets it to an empty list.
     */
    private List<Integer> availableSeatIntegers;
    /**
     * Booked seat numbers as produced by LiteBusLoaders.reprocessBookedSeats; set only by the
     * departure and arrival branches.
     */
    private List<Integer> bookedSeatsIntegers;


    private LiteDepartureModel departureModel;
    private LiteTransitDepartureModel transitDepartureModel;

    private LiteArrivalModel arrivalModel;
    private LiteTransitArrivalsModel transitArrivalsModel;

    /**
     * Seat slots 1 to 17, bound by id on each prepareSeatsView call; an id absent from the
     * inflated layout leaves its field null, and only the first N slots for the bus capacity are
     * passed to a loader.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10,
            bus_image_11, bus_image_12, bus_image_13, bus_image_14, bus_image_15, bus_image_16, bus_image_17;

    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10,
            bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, bus_ll_15, bus_ll_16, bus_ll_17;

    /**
     * Passenger count from the caller, stored and forwarded to the loader without change.
     */
    private int adult_child_count;

    /**
     * Booked count as reported by the booking model, not the size of bookedSeatsIntegers; each
     * capacity case subtracts it from the seat total.
     */
    private int bookedSeatsSize;
    /**
     * Capacity minus bookedSeatsSize after the switch runs, or 0 after a caught exception.
     */
    private int availableSeatsSize;


    /**
     * The leg flags are tested in a fixed order (departure, then arrival, then transit departure,
     * then transit arrival), so the first true one wins.
     */
    private boolean isDeparture;

    private boolean isArrival;

    private boolean isTransitDeparture;

    /**
     * The explicit false matches Java's default for the other boolean fields.
     */
    private boolean isTransitArrival = false;

    private PreferenceHelper preferenceHelper;

    private AppCompatActivity activity;


    /**
     * One loader per supported capacity, each created once with the activity and reused across
     * prepareSeatsView calls.
     */
    private LiteFourteenSeatsLoaders fourteenSeatsLoaders;
    private LiteThirteenSeatsLoaders thirteenSeatsLoaders;
    private LiteSeventeenSeatsLoaders seventeenSeatsLoaders;
    private LiteTwelveSeatsLoaders twelveSeatsLoaders;
    private LiteSixSeatsLoaders sixSeatsLoaders;
    private LiteTenSeatsLoaders tenSeatsLoaders;


    /**
     * The activity serves as the inflation context for the loaders, the PreferenceHelper lookup
     * and the toast shown when no leg flag matches.
     */
    public LiteSeatLoaders(AppCompatActivity activity) {

        this.activity = activity;

        preferenceHelper = PreferenceHelper.getInstance(activity);

        fourteenSeatsLoaders = new LiteFourteenSeatsLoaders(activity);
        thirteenSeatsLoaders = new LiteThirteenSeatsLoaders(activity);
        seventeenSeatsLoaders = new LiteSeventeenSeatsLoaders(activity);
        twelveSeatsLoaders = new LiteTwelveSeatsLoaders(activity);
        sixSeatsLoaders = new LiteSixSeatsLoaders(activity);
        tenSeatsLoaders = new LiteTenSeatsLoaders(activity);
    }


    /**
     * Maps a bus type label or capacity string to one of six seat layouts; any string with no case
     * falls back to the fourteen-seat layout. It inflates with attachToRoot false, so the caller
     * must add the returned view to a parent.
     */
    private View determineSeatViews(String busType, LayoutInflater inflater, ViewGroup container_vg, ArrayList<HashMap<String, String>> selectedSeats, String ticket_type, boolean return_ticket) {
        View view;
        // The labels here must match those in the capacity switch in configureSeatsOperators; if
        // one is listed only in this switch, its layout and its loader can disagree on seat count.
        switch (busType) {
            case "Toyota (Hiace X) ":
            case "Hiace X":
            case "12": {
                view = inflater.inflate(R.layout.lite_select_twelve_seats, container_vg, false);
                break;
            }
            case "Toyota (Hiace) ":
            case "Hiace":
            case "Nissan Urvan":
            case "Toyota (Hiace)":
            case "Sprinter":
            case "Mercedes Sprinter":
            case "Mercedes (Sprinter)":
            case "14": {
                view = inflater.inflate(R.layout.lite_select_fourteen_seat, container_vg, false);
                break;
            }
            case "Toyota (Sienna) ":
            case "Toyota (Sienna)":
            case "Sienna":
            case "6": {
                view = inflater.inflate(R.layout.lite_select_six_seats, container_vg, false);
                break;
            }
            case "Jet Prime XL":
            case "Prime XL":
            case "17": {
                view = inflater.inflate(R.layout.lite_select_seventeen_seats, container_vg, false);
                break;
            }
            case "Jet Prime":
            case "Foton":
            case "10": {
                view = inflater.inflate(R.layout.lite_select_ten_seats, container_vg, false);
                break;
            }
            case "JET (Jet Mover)":
            case "Jet Mover":
            case "Mover":
            case "13": {
                view = inflater.inflate(R.layout.lite_select_thirteen_seats, container_vg, false);
                break;
            }
            // Unknown types get the fourteen-seat layout, matching the default case of the
            // capacity switch.
            default: {
                view = inflater.inflate(R.layout.lite_select_fourteen_seat, container_vg, false);
                break;
            }
        }

        return view;
    }


    /**
     * Entry point: it stores the leg flags and passenger count, inflates and binds the seat
     * layout, then configures seats before returning the detached view. The model must be non-null
     * when isArrival is true, because the return trip IDs are read from it.
     */
    public View prepareSeatsView(String busType, LayoutInflater inflater, ViewGroup container_vg, String tripID, String VehicleTripRegistrationID, String ticket_type,
                                 boolean isDeparture, boolean isArrival, int adult_child_count, final LiteTripModel model) {

        this.isDeparture = isDeparture;
        this.isArrival = isArrival;

        this.adult_child_count = adult_child_count;



        // Inflation must come before the findViewById calls below; isArrival is forwarded as the
        // return_ticket argument.
        View view = determineSeatViews(busType, inflater, container_vg, selectedSeats, ticket_type, isArrival);

        // findViewById searches only the freshly inflated view, so seat slots from an earlier call
        // are replaced, not reused.
        bus_image_1 = view.findViewById(R.id.lite_seat_one);
        bus_image_2 = view.findViewById(R.id.lite_seat_two);
        bus_image_3 = view.findViewById(R.id.lite_seat_three);
        bus_image_4 = view.findViewById(R.id.lite_seat_four);
        bus_image_5 = view.findViewById(R.id.lite_seat_five);
        bus_image_6 = view.findViewById(R.id.lite_seat_six);

        bus_image_7 = view.findViewById(R.id.lite_seat_seven);
        bus_image_8 = view.findViewById(R.id.lite_seat_eight);
        bus_image_9 = view.findViewById(R.id.lite_seat_nine);
        bus_image_10 = view.findViewById(R.id.lite_seat_ten);
        bus_image_11 = view.findViewById(R.id.lite_seat_eleven);
        bus_image_12 = view.findViewById(R.id.lite_seat_twelve);

        bus_image_13 = view.findViewById(R.id.lite_seat_thirteen);
        bus_image_14 = view.findViewById(R.id.lite_seat_fourteen);
        bus_image_15 = view.findViewById(R.id.lite_seat_fifteen);
        bus_image_16 = view.findViewById(R.id.lite_seat_sixteen);
        bus_image_17 = view.findViewById(R.id.lite_seat_seventeen);


        button_proceed = view.findViewById(R.id.lite_button_proceed);


        // Runs last because every loader call reads the seat and button fields bound just above.
        configureSeatsOperators(busType, tripID, VehicleTripRegistrationID, ticket_type, model, isArrival);

        return view;
    }




    /**
     * arrivalTicket is the isArrival value from prepareSeatsView and picks the arrival branch when
     * isDeparture is false. The whole body sits in one try, so a failure in fetching or in a
     * loader is recorded rather than thrown to the caller.
     */
    private void configureSeatsOperators(final String busType, final String tripID, final String VehicleTripRegistrationID, final String ticket_type,
                                         final LiteTripModel model, final boolean arrivalTicket) {

        try {

            if (isDeparture) {

                Log.e(TAG, "WE ARE SUPPOSED TO BE HERE");

                // The departure leg looks up booking data with the caller's trip and registration
                // IDs.
                departureModel = LiteBusLoaders.departureModel(tripID, VehicleTripRegistrationID);

                bookedSeatsSize = departureModel.getNoOfBookedSeats();//there may be booked seats

                // Converts the model's booked-seat data into plain seat numbers that
                // availableSeatsArray can subtract.
                bookedSeatsIntegers = LiteBusLoaders.reprocessBookedSeats(departureModel.getBookedSeatsModel());



                Log.e(TAG, "WE ARE SUPPOSED TO BE HERE: BOOKED SEATS ARRAYS: " + bookedSeatsIntegers.toString() + " BOOKED SEATS SIZE: " + bookedSeatsSize);



            }  else if (arrivalTicket) {



                // Reads the model, so a null model here throws and lands in the catch block.
                Log.e(TAG, "Arrival model info: " + model.getReturnDepartureDate() + " " + model.getReturnRouteName() + " " + model.getReturnRouteID());

                // The arrival leg ignores the tripID arguments and uses the return trip IDs held
                // in the model.
                arrivalModel = LiteBusLoaders.arrivalModel(model.getReturnTripID(), model.getReturnVehicleTripRegistrationID());

                bookedSeatsSize = arrivalModel.getNoOfBookedSeats();//there may be booked seats

                bookedSeatsIntegers = LiteBusLoaders.reprocessBookedSeats(arrivalModel.getBookedSeatsModel());



            } else if (isTransitDeparture) {

                // Transit legs read free seats and total seats straight from their model instead
                // of from booked-seat data.
                transitDepartureModel = LiteBusLoaders.transitDepartureModel(tripID, VehicleTripRegistrationID);

                // The capacity switch below also assigns availableSeatIntegers and
                // availableSeatsSize, so these values are replaced once it runs.
                availableSeatIntegers = transitDepartureModel.getAvailableSeats();
                availableSeatsSize = transitDepartureModel.getTotalNumberOfSeats();


            } else if (isTransitArrival) {

                transitArrivalsModel = LiteBusLoaders.transitArrivalsModel(tripID, VehicleTripRegistrationID);

                availableSeatIntegers = transitArrivalsModel.getAvailableSeats();
                availableSeatsSize = transitArrivalsModel.getTotalNumberOfSeats();


            } else {

                // Only a toast is shown, and the switch below is skipped.
                AppUtils.showToast("The bus you are looking for is not available", activity);
                return;

            }


            // Picks the seat capacity from the same bus type string used for the layout; each case
            // computes free seats for that capacity, then calls the loader that takes exactly that
            // many seat images.
            switch (busType) {

                case "Toyota (Hiace X) ":
                case "Hiace X":
                case "12":{


                    // Example: with 3 booked seats reported, a twelve-seat bus gives 12 - 3 = 9
                    // free.
                    availableSeatsSize = 12-bookedSeatsSize;

                    // Example: booked [4, 7] on 12 seats gives [1, 2, 3, 5, 6, 8, 9, 10, 11, 12].
                    availableSeatIntegers = availableSeatsArray(bookedSeatsIntegers, 12);


                    twelveSeatsLoaders.operateSeatAvailability(activity, bus_image_1, bus_image_2, bus_image_3,
                            bus_image_4, bus_image_5, bus_image_6,
                            bus_image_7, bus_image_8, bus_image_9, bus_image_10,
                            bus_image_11, bus_image_12, availableSeatsSize,
                            availableSeatIntegers, button_proceed, adult_child_count, ticket_type, bookedSeatsSize, bookedSeatsIntegers, model, arrivalTicket);



                    break;

                }
                case "Hiace":
                case "Nissan Urvan":
                case "Toyota (Hiace)":
                case "Sprinter":
                case "Mercedes Sprinter":
                case "Mercedes (Sprinter)":
                case "Toyota (Hiace) ":
                case "14":{



                    // Fourteen-seat buses: the count and list follow the same steps as the
                    // twelve-seat case with 14 as the total.
                    availableSeatsSize = 14-bookedSeatsSize;

                    availableSeatIntegers = availableSeatsArray(bookedSeatsIntegers, 14);

                    fourteenSeatsLoaders.operateSeatAvailability(activity, bus_image_1, bus_image_2, bus_image_3,
                            bus_image_4, bus_image_5, bus_image_6,
                            bus_image_7, bus_image_8, bus_image_9, bus_image_10,
                            bus_image_11, bus_image_12, bus_image_13, bus_image_14,
                            availableSeatsSize, availableSeatIntegers, button_proceed, adult_child_count, ticket_type, bookedSeatsSize, bookedSeatsIntegers, model, arrivalTicket);

                    break;

                }
                case "Toyota (Sienna) ":
                case "Toyota (Sienna)":
                case "Sienna":
                case "6":{

                    // Six-seat case: only slots 1 to 6 go to the loader, so slots 7 to 17 are
                    // unused here.
                    availableSeatsSize = 6-bookedSeatsSize;

                    availableSeatIntegers = availableSeatsArray(bookedSeatsIntegers, 6);

                    sixSeatsLoaders.operateSeatAvailability(activity, bus_image_1, bus_image_2, bus_image_3,
                            bus_image_4, bus_image_5, bus_image_6, availableSeatsSize,
                            availableSeatIntegers, button_proceed, adult_child_count, ticket_type, bookedSeatsSize, bookedSeatsIntegers, model, arrivalTicket);

                    break;

                }
                case "Jet Prime XL":
                case "Prime XL":
                case "17":{

                    // Seventeen seats is the largest capacity and the only case that passes all
                    // bound slots.
                    availableSeatsSize = 17-bookedSeatsSize;

                    availableSeatIntegers = availableSeatsArray(bookedSeatsIntegers, 17);

                    seventeenSeatsLoaders.operateSeatAvailability(activity, bus_image_1, bus_image_2, bus_image_3,
                            bus_image_4, bus_image_5, bus_image_6,
                            bus_image_7, bus_image_8, bus_image_9,
                            bus_image_10, bus_image_11, bus_image_12,
                            bus_image_13, bus_image_14, bus_image_15,
                            bus_image_16, bus_image_17, availableSeatsSize,
                            availableSeatIntegers, button_proceed, adult_child_count, ticket_type, bookedSeatsSize, bookedSeatsIntegers, model, arrivalTicket);

                    break;

                }
                case "Jet Prime":
                case "Foton":
                case "10":{

                    // Ten-seat case: slots 1 to 10 are forwarded.
                    availableSeatsSize = 10-bookedSeatsSize;

                    availableSeatIntegers = availableSeatsArray(bookedSeatsIntegers, 10);

                    tenSeatsLoaders.operateSeatAvailability(activity, bus_image_1, bus_image_2,
                            bus_image_3, bus_image_4, bus_image_5,
                            bus_image_6, bus_image_7, bus_image_8,
                            bus_image_9, bus_image_10, availableSeatsSize,
                            availableSeatIntegers, button_proceed, adult_child_count, ticket_type, bookedSeatsSize, bookedSeatsIntegers, model, arrivalTicket);

                    break;

                }
                case "JET (Jet Mover)":
                case "Jet Mover":
                case "Mover":
                case "13":{

                    // Thirteen-seat case: slots 1 to 13 are forwarded.
                    availableSeatsSize = 13-bookedSeatsSize;

                    availableSeatIntegers = availableSeatsArray(bookedSeatsIntegers, 13);

                    thirteenSeatsLoaders.operateSeatAvailability(activity, bus_image_1, bus_image_2, bus_image_3, bus_image_4,
                            bus_image_5, bus_image_6, bus_image_7, bus_image_8,
                            bus_image_9, bus_image_10, bus_image_11,
                            bus_image_12, bus_image_13, availableSeatsSize,
                            availableSeatIntegers, button_proceed, adult_child_count, ticket_type, bookedSeatsSize, bookedSeatsIntegers, model, arrivalTicket);

                    break;

                }
                // Unmatched bus types are handled as fourteen-seat buses, in step with the default
                // layout in determineSeatViews.
                default:{


                    availableSeatsSize = 14-bookedSeatsSize;

                    availableSeatIntegers = availableSeatsArray(bookedSeatsIntegers, 14);

                    fourteenSeatsLoaders.operateSeatAvailability(activity, bus_image_1, bus_image_2, bus_image_3,
                            bus_image_4, bus_image_5, bus_image_6,
                            bus_image_7, bus_image_8, bus_image_9, bus_image_10,
                            bus_image_11, bus_image_12, bus_image_13, bus_image_14,
                            availableSeatsSize, availableSeatIntegers, button_proceed, adult_child_count, ticket_type, bookedSeatsSize, bookedSeatsIntegers, model, arrivalTicket);

                    break;

                }
            }


        } catch (Exception e) {
            // Any exception thrown in the try, including from a null model or list, is printed and
            // sent to Crashlytics instead of propagating to the caller.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);


            // Collections.emptyList is immutable, so code that later tries to add to or remove
            // from this list will throw UnsupportedOperationException; the booked fields keep
            // whatever they held before the failure.
            availableSeatIntegers = Collections.emptyList();

            availableSeatsSize = 0;
        }
    }


    /*REMOVE ALL BOOKED SEATS FROM LIST OF ALL POSSIBLE SEATS*/
    private List<Integer> availableSeatsArray(List<Integer> bookedSeatList, int noOfSeats){

        List<Integer> allSeats = allSeatNumbers(noOfSeats);

       // A null bookedSeatList, or a null element in it, throws here because each element is
       // unboxed to int.
       for(int booked : bookedSeatList) {
           // Removing through the iterator avoids the ConcurrentModificationException that
           // List.remove inside a for-each loop would raise; a new iterator is taken for each
           // booked number, so the cost is booked count times seat count.
           Iterator<Integer> allSeatsIterator = allSeats.iterator();
           while (allSeatsIterator.hasNext()){
               int available = allSeatsIterator.next();
               if(booked == available){
                   allSeatsIterator.remove();
               }
           }
       }

        return allSeats;

    }


    /*BRING OUT ALL SEAT NUMBERS IN THIS COLLECTION*/
    private List<Integer> allSeatNumbers(int noOfSeats){

        List<Integer> allSeats = new ArrayList<>();

        // The bound noOfSeats + 1 makes the range inclusive, so 6 gives [1, 2, 3, 4, 5, 6]; zero
        // or a negative count gives an empty list.
        for(int i = 1; i < noOfSeats+1; i++){
            allSeats.add(i);
        }

        return allSeats;

    }

}
