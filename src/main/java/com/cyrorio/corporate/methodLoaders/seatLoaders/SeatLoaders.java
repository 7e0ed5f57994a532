/*
 * Sends a chosen bus into seat selection. Depending on the call, it copies the bus's trip, fare
 * and seating data into a MobilityTripModel and PreferenceHelper. It then opens
 * SelectSeatsFragment, for a regular booking with a trip model, or starts one of the
 * seat-selection activities picked by total seat count, for pick-me-up bookings or calls without a
 * trip model. It also reads buses for a route from the local database, blocking on an executor,
 * and builds a generic seat view that FourteenSeatsLoader fills. A reusable "no bus" dialog
 * re-enters aBus with the same arguments when its retry button is tapped.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SelectSeatsActivity;
import com.cyrorio.corporate.SelectSeatsPickMeUpActivity;
import com.cyrorio.corporate.SelectSeatsSeventeenActivity;
import com.cyrorio.corporate.SelectSeatsSeventeenPickMeUpActivity;
import com.cyrorio.corporate.SelectSeatsSixActivity;
import com.cyrorio.corporate.SelectSeatsSixPickMeUpActivity;
import com.cyrorio.corporate.SelectSeatsTwelveActivity;
import com.cyrorio.corporate.SelectSeatsTwelvePickMeUpActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.selectSeats.SelectSeatsFragment;
import com.cyrorio.corporate.methodLoaders.seatLoaders.fourteenSeatsLoaders.FourteenSeatsLoader;
import com.cyrorio.corporate.methodLoaders.seatLoaders.seventeenSeatsLoaders.SeventeenSeatsLoader;
import com.cyrorio.corporate.methodLoaders.seatLoaders.sixSeatsLoaders.SixSeatsLoader;
import com.cyrorio.corporate.methodLoaders.seatLoaders.tenSeatsLoaders.TenSeatsLoader;
import com.cyrorio.corporate.methodLoaders.seatLoaders.thirteenSeatsLoaders.ThirteenSeatsLoaders;
import com.cyrorio.corporate.methodLoaders.seatLoaders.twelveSeatsLoader.TwelveSeatsLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each instance is bound to one activity, which hosts the dialog, launches the seat screens and
 * receives the fragment.
 */
public class SeatLoaders {
    private static final String TAG = "SeatLoaders";
    /**
     * Used as the context for the dialog, intents, fragment transactions, analytics and transition
     * animations.
     */
    private AppCompatActivity activity;
    /**
     * Created lazily on the first show call and reused by later calls, so repeated failures
     * refresh a single dialog.
     */
    private Dialog mDialog;
    private RobotoRegularTextView mTryAgainButton;
    private TenSeatsLoader tenSeatsLoader;
    private TwelveSeatsLoader twelveSeatsLoader;
    private FourteenSeatsLoader fourteenSeatsLoader;
    private ThirteenSeatsLoaders thirteenSeatsLoaders;
    private SeventeenSeatsLoader seventeenSeatsLoader;
    private SixSeatsLoader sixSeatsLoader;
    private PreferenceHelper preferenceHelper;
    private UtilityLoaders utilityLoaders;
    private boolean isLite;
    /**
     * Backs every database query made here. It starts as a cached pool and is only replaced, by a
     * single-thread pool, once it is null, shut down or terminated.
     */
    private ExecutorService dbExec = Executors.newCachedThreadPool();

    /**
     * Reads the lite flag from preferences once, so a later change to that preference is not seen
     * by this instance.
     */
    public SeatLoaders(AppCompatActivity activity) {
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        isLite = preferenceHelper.getIsLite();
    }

    /**
     * Gives the queries a live executor and never hands out a pool that would reject new tasks.
     */
    private ExecutorService dbExec() {
        if (dbExec == null || dbExec.isShutdown() || dbExec.isTerminated())
            dbExec = Executors.newFixedThreadPool(1);
        return dbExec;
    }

    /**
     * Runs the route query on the database executor and blocks the calling thread until the stream
     * completes, returning the last list it emitted. RxJava's blockingLast with no default throws
     * if the stream completes without emitting.
     */
    public List<BusDetailsModel> returnBusList(String routeId) {
        return GIGMCustomerDatabase
                .withRx(AppUtils.getContexts())
                .subscribeOn(Schedulers.from(dbExec()))
                .observeOn(Schedulers.from(dbExec()))
                .map(db -> db.busesDao().loadBusesForARoute(routeId))
                .blockingLast();
    }

    /**
     * Works like returnBusList but maps each database emission to one bus's details. Each
     * subscribeOn/observeOn pair wraps the same executor, so all work stays on that pool while the
     * caller blocks.
     */
    public BusDetailsModel returnBusDetails(String routeId) {
        return GIGMCustomerDatabase
                .withRx(AppUtils.getContexts())
                .subscribeOn(Schedulers.from(dbExec()))
                .observeOn(Schedulers.from(dbExec()))
                .map(db -> db.busesDao().loadBusDetails(routeId))
                .subscribeOn(Schedulers.from(dbExec()))
                .observeOn(Schedulers.from(dbExec()))
                .blockingLast();
    }

    /**
     * Builds the seat view and hands it to a new FourteenSeatsLoader, which marks seat
     * availability on it. Capacity only chooses the BusLayout, because the inflated layout is the
     * same generic one for every bus size.
     */
    public View determineSeatsView(int capacity,
                                   LayoutInflater inflater,
                                   ViewGroup viewGroup,
                                   BusDetailsModel busDetailsModel,
                                   MobilityTripModel mobilityTripModel,
                                   boolean isPickMeUp) {
        // The view is inflated first because operateSeatAvailability works on this view and the
        // same view is returned to the caller.
        View mView = prepareSeatsView(capacity, inflater, viewGroup);
        Log.e(TAG, "seatCapacity: " + capacity);
        FourteenSeatsLoader.BusLayout busLayout = FourteenSeatsLoader.BusLayout.getLayout(capacity);
        // A new loader is made on every call and kept in the field, replacing any earlier one.
        fourteenSeatsLoader = new FourteenSeatsLoader();
        fourteenSeatsLoader.operateSeatAvailability(activity, mView, mobilityTripModel, busDetailsModel, busLayout, isPickMeUp);
        return mView;
    }

    private View prepareSeatsView(int capacity,
                                  LayoutInflater inflater,
                                  ViewGroup viewGroup) {
        // Passing false for attachToRoot lets the caller attach the view; the parent only supplies
        // layout params.
        return inflater.inflate(R.layout.generic_seat_layout, viewGroup, false);
    }

    /**
     * Maps total seat count to a regular seat-selection activity and sets two preference flags
     * that tell apart the capacities sharing SelectSeatsActivity. For example, 13 stores the
     * thirteen-seat flag as true and the ten-seat flag as false, while 10 stores the reverse. 14
     * and any unlisted count such as 18 store both as false.
     */
    private void determineSeats(int seatCapacity, BusDetailsModel model) {
        switch (seatCapacity) {
            case 6:
                //For 6 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                // Each branch writes the thirteen-seat flag before launching, so a value left from
                // an earlier bus is always overwritten.
                startActivity(model, SelectSeatsSixActivity.class, false);
                break;
            case 10:
                //For 10 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsActivity.class, true);
                break;
            case 12:
                //For 12 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsTwelveActivity.class, false);
                break;
            case 13:
                //For 13 seater buses
                preferenceHelper.putThirteenSeatsBus(true);
                startActivity(model, SelectSeatsActivity.class, false);
                break;
            case 14:
                //For 14 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsActivity.class, false);
                break;
            case 17:
                //For 17 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsSeventeenActivity.class, false);
                break;
            default:
                //For any other seat capacity
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsActivity.class, false);
                break;
        }
    }

    @Deprecated
    private void determineSeats(String vehicleType, BusDetailsModel model) {
        Log.i(TAG, "SEAT CAPACITY: " + vehicleType);
        if (vehicleType.contains("Sienna")) {
            //For Sienna buses
            startActivity(model, SelectSeatsSixActivity.class, false);
        } else if (vehicleType.contains("Sprinter")) {
            //For Sprinter buses
            startActivity(model, SelectSeatsActivity.class, false);
        } else if (vehicleType.contains("Prime")) {
            //For Prime buses
            startActivity(model, SelectSeatsActivity.class, true);
        } else if (vehicleType.contains("Hiace")) {
            //For Hiace buses
            startActivity(model, SelectSeatsActivity.class, false);
        } else if (vehicleType.contains("X")) {
            //For Hiace X buses
            startActivity(model, SelectSeatsTwelveActivity.class, false);
        } else if (vehicleType.equalsIgnoreCase("Toyota (Hiace X)")) {
            //For TOYOTA (HIACE X) buses
            startActivity(model, SelectSeatsTwelveActivity.class, false);
        } else if (vehicleType.contains("Jet Mover")) {
            //For Jet Mover buses
            startActivity(model, SelectSeatsActivity.class, false);
        } else if (vehicleType.contains("Jet Prime XL")) {
            //For Jet Prime XL buses
            startActivity(model, SelectSeatsSeventeenActivity.class, false);
        } else if (vehicleType.contains("Jet Prime")) {
            //For Jet Prime buses
            startActivity(model, SelectSeatsActivity.class, false);
        } else if (vehicleType.contains("Nissan Urvan")) {
            //For Nissan Urvan buses
            startActivity(model, SelectSeatsActivity.class, false);
        }
    }

    /**
     * Shows the no-bus dialog for the trip-model flow. Any exception, including a null message, is
     * caught, printed and sent to Crashlytics instead of reaching the caller.
     */
    public void show(String msg,
                     BusDetailsModel model,
                     boolean isPickMeUp,
                     MobilityTripModel mobilityTripModel,
                     boolean isArrival) {
        try {
            if (mDialog == null) {
                mDialog = new Dialog(activity, R.style.CustomDialogTheme);
            }
            // Setting the content on every call replaces the views of the reused dialog, so the
            // lookups below always find the current layout's views.
            mDialog.setContentView(R.layout.dialog_no_bus);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // Show is skipped while the activity is finishing, but the texts and listener below
            // are still applied to the dialog.
            if (!activity.isFinishing()) {
                mDialog.show();
            }
            // An empty message leaves the layout's default title and text in place.
            if (!msg.isEmpty()) {
                RobotoRegularTextView error_header = mDialog
                        .findViewById(R.id.dialog_no_bus_title);
                error_header.setText("Dear Guest");
                RobotoRegularTextView message_text_view = mDialog.findViewById(R.id.message_text_view);
                message_text_view.setText(msg);
            }

            mTryAgainButton = mDialog
                    .findViewById(R.id.dialog_connectivity_failure_try_again);
            // The retry listener captures this call's arguments, so tapping it repeats the same
            // booking attempt with the same bus and trip model.
            mTryAgainButton.setOnClickListener((v) -> {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                aBus(model, isPickMeUp, mobilityTripModel, isArrival);
            });
        } catch (Exception eF) {
            eF.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(eF);
        }
    }

    /**
     * Same dialog as the five-argument version, but its retry goes through the preference-only
     * aBus path.
     */
    public void show(String msg, BusDetailsModel model, boolean isPickMeUp) {
        try {
            if (mDialog == null) {
                mDialog = new Dialog(activity, R.style.CustomDialogTheme);
            }
            mDialog.setContentView(R.layout.dialog_no_bus);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            if (!activity.isFinishing()) {
                mDialog.show();
            }
            if (!msg.isEmpty()) {
                RobotoRegularTextView error_header = mDialog
                        .findViewById(R.id.dialog_no_bus_title);
                error_header.setText("Dear Guest");
                RobotoRegularTextView message_text_view = mDialog.findViewById(R.id.message_text_view);
                message_text_view.setText(msg);
            }

            mTryAgainButton = mDialog
                    .findViewById(R.id.dialog_connectivity_failure_try_again);
            mTryAgainButton.setOnClickListener((v) -> {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                aBus(model, isPickMeUp);
            });
        } catch (Exception eF) {
            eF.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(eF);
        }
    }

    /**
     * Copies the bus into the departure fields of the trip model and into preferences. The fares
     * depend on whether a login mobile is stored.
     */
    private void setOneWayTrip(BusDetailsModel model, boolean isPickMeUp, MobilityTripModel mobilityTripModel) {
        mobilityTripModel.setVehicleTripRegistrationID(model.getVehicleTripRegistrationId());
        mobilityTripModel.setAvailableNumberOfSeats(model.getAvailableNumberOfSeats());
        mobilityTripModel.setDepartureTime(model.getDepartureTime());
        mobilityTripModel.setAvailableSeatsIntegers(model.getAvailableSeats());
        mobilityTripModel.setBookedSeatsIntegers(model.getBookedSeats());
        mobilityTripModel.setDistancedIntegers(model.getActualExcludedSeats());
        mobilityTripModel.setHasPickUp(model.isHasPickup());
        mobilityTripModel.setHasTransit(model.isHasTransit());
        //Logged-in users get the app fare, guests the regular fare price
        if (preferenceHelper.getLoginMobile() != null &&
                !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) &&
                !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            mobilityTripModel.setLoggedIn(true);
            mobilityTripModel.setAdultFare(model.getAppFare());
            mobilityTripModel.setChildFare(model.getChildFare());
            mobilityTripModel.setFarePrice(model.getFarePrice());
            mobilityTripModel.setAppFare(model.getAppFare());
        } else {
            mobilityTripModel.setLoggedIn(false);
            mobilityTripModel.setAdultFare(model.getFarePrice());
            mobilityTripModel.setChildFare(model.getFarePrice());
            mobilityTripModel.setFarePrice(model.getFarePrice());
            mobilityTripModel.setAppFare(model.getFarePrice());
        }
        preferenceHelper.putAvailableSeatID(model.getVehicleTripRegistrationId());
        preferenceHelper.putOnlineVehicleId(model.getVehicleTripRegistrationId());
        preferenceHelper.putBookingType(model.getVehicleName());
        mobilityTripModel.setVehicleName(model.getVehicleName());
        preferenceHelper.putDepartureTime(model.getDepartureTime());
        mobilityTripModel.setDepartureTime(model.getDepartureTime());
        preferenceHelper.putTripId(model.getTripId());
        mobilityTripModel.setTripID(model.getTripId());
        preferenceHelper.putRouteId(String.valueOf(model.getRouteId()));
        preferenceHelper.putisSub(String.valueOf(model.isIsSub()));
        mobilityTripModel.setRouteID(model.getRouteId());
        mobilityTripModel.setSub(model.isIsSub());
        // Seat capacity comes from the bus's total seat count, the same value the launchers use to
        // pick a screen.
        mobilityTripModel.setVehicleSeatCapacity(model.getTotalNumberOfSeats());
        preferenceHelper.putRouteName(model.getRouteName());
        mobilityTripModel.setRouteName(model.getRouteName());
    }

    /**
     * Fills the return-leg fields from the bus picked for the arrival leg. Arrival fares are
     * copied as they are, with no logged-in or guest split. Of the preferences, only the return
     * route name and return trip id are written, so the departure-leg preferences stay intact.
     */
    private void setReturnTrips(BusDetailsModel model, boolean isPickMeUp, MobilityTripModel mobilityTripModel) {
        mobilityTripModel.setReturnTripID(model.getTripId());
        mobilityTripModel.setReturnRouteID(model.getRouteId());
        mobilityTripModel.setReturnAvailableNoOfSeats(model.getAvailableNumberOfSeats());
        mobilityTripModel.setReturnDepartureDate(model.getDepartureDate());
        mobilityTripModel.setReturnDepartureTime(model.getDepartureTime());

        mobilityTripModel.setArrivalFarePrice(model.getFarePrice());
        mobilityTripModel.setArrivalAdultFare(model.getAdultFare());
        mobilityTripModel.setArrivalAppFare(model.getAppFare());
        mobilityTripModel.setArrivalAppReturnFare(model.getAppReturnFare());
        mobilityTripModel.setArrivalChildFare(model.getChildFare());
        mobilityTripModel.setArrivalMemberFare(model.getMemberFare());

        mobilityTripModel.setReturnVehicleTripRegistrationID(model.getVehicleTripRegistrationId());
        mobilityTripModel.setReturnVehicleName(model.getVehicleName());

        //Set PickUp && Drop off - ARRIVAL
        mobilityTripModel.setHasReturnTransit(model.isHasTransit());
        mobilityTripModel.setHasReturnPickUp(model.isHasPickup());

        //Set Seating Layout - ARRIVAL
        mobilityTripModel.setReturnAvailableSeatsIntegers(model.getAvailableSeats());
        mobilityTripModel.setReturnBookedSeatsIntegers(model.getBookedSeats());
        mobilityTripModel.setReturnDistancedIntegers(model.getActualExcludedSeats());

        // The return route name is the return-leg bus model's own route name.
        String returnRouteName = model.getRouteName();
        preferenceHelper.putReturnRouteName(returnRouteName);
        mobilityTripModel.setReturnRouteName(returnRouteName);

        mobilityTripModel.setReturnAvailableNoOfSeats(model.getAvailableNumberOfSeats());
        mobilityTripModel.setHasReturnTransit(model.isHasTransit());
        mobilityTripModel.setHasReturnPickUp(model.isHasPickup());
        preferenceHelper.putReturnTripId(model.getTripId());
        mobilityTripModel.setReturnTripID(model.getTripId());
    }

    /**
     * Main booking entry. A null trip model falls back to the two-argument overload, which skips
     * the analytics event at the end. Trip type 0 fills the one-way fields. Type 1 fills the
     * return fields only when isArrival is true, otherwise the outbound fields. Any other type
     * copies nothing but still navigates.
     */
    public void aBus(BusDetailsModel model, boolean isPickMeUp, MobilityTripModel mobilityTripModel, boolean isArrival) {
        if (mobilityTripModel == null) { aBus(model, isPickMeUp); return; }
        int tripType = mobilityTripModel.getTripType();
        Log.e(TAG, "isArrival: " + isArrival);
        switch (tripType) {
            case 0:
                //One way Trip
                setOneWayTrip(model, isPickMeUp, mobilityTripModel);
                break;
            case 1:
                //Return Trip
                if (isArrival) {
                    setReturnTrips(model, isPickMeUp, mobilityTripModel);
                } else {
                    setOneWayTrip(model, isPickMeUp, mobilityTripModel);
                }
                break;
            default:
                break;
        }
        // Pick-me-up bookings open an activity chosen by seat count. Regular bookings stay in this
        // activity and swap SelectSeatsFragment into content_frame.
        if (isPickMeUp) {
            determinePickMeUpSeats(model.getTotalNumberOfSeats(), model);
            //Booking Seat - Transfer
        } else {
            //Booking Seat - Regular
            utilityLoaders = new UtilityLoaders(activity);
            Bundle args = new Bundle();
            // The fragment gets the filled trip model, the bus and the leg flag under these bundle
            // keys, so renaming a key must be matched where the fragment reads it.
            args.putParcelable("mobilityTripModel", mobilityTripModel);
            args.putParcelable("busDetailsModel", model);
            args.putBoolean("isArrival", isArrival);
            utilityLoaders.toFragment(activity,
                    new SelectSeatsFragment(), SelectSeatsFragment.class, args, R.id.content_frame);
        }

        Bundle params = new Bundle();
        // The event records the trip type stored on the bus model, not the one on the trip model
        // used for the switch above.
        params.putInt("tripType", model.getTripType());
        FirebaseAnalytics.getInstance(activity).logEvent("book_bus_selection", params);
    }

    /**
     * Preference-only path. It stores the bus's identifiers, departure time, trip, route and sub
     * flag, and then launches the seat screen by total seat count.
     */
    public void aBus(BusDetailsModel model, boolean isPickMeUp) {
        preferenceHelper.putAvailableSeatID(model.getVehicleTripRegistrationId());
        preferenceHelper.putOnlineVehicleId(model.getVehicleTripRegistrationId());
        preferenceHelper.putBookingType(model.getVehicleName());
        preferenceHelper.putDepartureTime(model.getDepartureTime());
        preferenceHelper.putTripId(model.getTripId());
        preferenceHelper.putRouteId(String.valueOf(model.getRouteId()));
        preferenceHelper.putisSub(String.valueOf(model.isIsSub()));

        int totalNumberOfSeats = model.getTotalNumberOfSeats();
        preferenceHelper.putRouteName(model.getRouteName());
        // The stored trip type is compared as text. A stored "1" also records a return route name
        // derived from this bus's route name.
        if (preferenceHelper.getTripType().equalsIgnoreCase("1")) {
            String returnRouteName = UtilityLoaders.switchBetweenNames(model.getRouteName());
            preferenceHelper.putReturnRouteName(returnRouteName);
        }
        if (isPickMeUp) {
            determinePickMeUpSeats(totalNumberOfSeats, model);
            //Booking Seat - Transfer
        } else {
            //Booking Seat - Regular
            determineSeats(totalNumberOfSeats, model);
        }
    }

    /**
     * Pick-me-up counterpart of determineSeats with the same capacity cases and flag values, but
     * each case opens the matching pick-me-up activity. For example, 17 opens
     * SelectSeatsSeventeenPickMeUpActivity and any unlisted count opens
     * SelectSeatsPickMeUpActivity.
     */
    private void determinePickMeUpSeats(int seatCapacity, BusDetailsModel model) {
        switch (seatCapacity) {
            case 6:
                //For 6 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsSixPickMeUpActivity.class, false);
                break;
            case 10:
                //For 10 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsPickMeUpActivity.class, true);
                break;
            case 12:
                //For 12 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsTwelvePickMeUpActivity.class, false);
                break;
            case 13:
                //For 13 seater buses
                preferenceHelper.putThirteenSeatsBus(true);
                startActivity(model, SelectSeatsPickMeUpActivity.class, false);
                break;
            case 14:
                //For 14 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsPickMeUpActivity.class, false);
                break;
            case 17:
                //For 17 seater buses
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsSeventeenPickMeUpActivity.class, false);
                break;
            default:
                //For any other seat capacity
                preferenceHelper.putThirteenSeatsBus(false);
                startActivity(model, SelectSeatsPickMeUpActivity.class, false);
                break;
        }
    }

    /**
     * Every seat-screen launch goes through here. The ten-seat flag is written before the intent
     * fires, and only the transit and international flags travel as extras.
     */
    private void startActivity(BusDetailsModel model, Class<?> cls, boolean isTenSeater) {
        preferenceHelper.putTen_Seats_Bus(isTenSeater);
        Log.e(TAG, "isInternational: " + model.isInternational());
        Intent intent = new Intent(activity, cls);
        intent.putExtra("isHasTransit", model.isHasTransit());
        intent.putExtra("isInternational", model.isInternational());
        activity.startActivity(intent);
        // Android applies the custom transition only when overridePendingTransition follows
        // startActivity directly, so this order must be kept.
        activity.overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_in_left);
    }

    /**
     * Joins seat numbers with commas and no spaces, for example [3, 7, 12] gives "3,7,12". A null
     * or empty list gives an empty string.
     */
    public static String prepareSelectedSeatsString(List<Integer> valuesList) {
        String glued = ""; // Initially empty
        final String DELIMITER = ",";
        StringBuilder builder = new StringBuilder();
        if (valuesList != null && valuesList.size() > 0) {
            for (int i = 0; i < valuesList.size(); i++) {
                builder.append(glued).append(valuesList.get(i));
                // The separator is set only after the first number is appended, so the result
                // never starts with a comma.
                glued = DELIMITER;
            }
        }
        return builder.toString();
    }
}
