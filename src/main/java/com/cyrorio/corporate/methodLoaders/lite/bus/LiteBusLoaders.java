/*
 * Static helpers that read bus data from the local database synchronously. Each query method opens
 * the database through GIGMCustomerDatabase.withRx, maps it to one DAO call and blocks the calling
 * thread until the last emitted value, so callers get a plain value instead of a stream.
 * reprocessBookedSeats is separate from the database: it turns booked-seat records into a list of
 * seat numbers.
 */
package com.cyrorio.corporate.methodLoaders.lite.bus;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitArrivalsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitDepartureModel;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class LiteBusLoaders {

    private static final String TAG = LiteBusLoaders.class.getSimpleName();

    /**
     * Counts buses for the given passenger count on the chosen day. A midnight time suffix is
     * appended to selectedDate before the query, so selectedDate is expected to hold only the date
     * part. blockingLast(0) returns 0 if the stream ends with no value.
     */
    public static int countArrivalBuses(int numberOfPassengers, String destination, String selectedDate) {
        int arrivalBusCount = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(liteBusesDatabase -> liteBusesDatabase.liteBusesDao().
                        countArrivalBuses(numberOfPassengers, selectedDate + "T00:00:00")).blockingLast(0);
        return arrivalBusCount;
    }

    /**
     * Uses the same date suffix as countArrivalBuses but asks the DAO for departure counts by
     * passenger number, and returns 0 on an empty stream.
     */
    public static int countDepartureBuses(int numberOfPassengers, String selectedDate) {
        int departureBusCount = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(liteBusesDatabase -> liteBusesDatabase.liteBusesDao().
                        countDepartureBuses(numberOfPassengers, selectedDate + "T00:00:00")).blockingLast(0);
        return departureBusCount;
    }

    /**
     * This overload filters departures by destination instead of passenger count. The date suffix
     * and the 0 default work as in the other counters.
     */
    public static int countDepartureBuses(String destination, String selectedDate) {
        int departureBusCount = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(liteBusesDatabase -> liteBusesDatabase.liteBusesDao().
                        countDepartureBuses(destination, selectedDate + "T00:00:00")).blockingLast(0);
        return departureBusCount;
    }

    /**
     * Loads one departure record for a terminal and vehicle. Unlike the counters, blockingLast()
     * has no default here, so an empty stream throws NoSuchElementException instead of returning a
     * value.
     */
    public static LiteDepartureModel departureModel(String destinatiomTerminal, String vehicle) {
        LiteDepartureModel liteDepartureModel = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(liteBusesDatabase -> liteBusesDatabase.liteBusesDao().
                        loadDepartureBus(destinatiomTerminal, vehicle)).blockingLast();
        return liteDepartureModel;
    }

    /**
     * Same blocking lookup as departureModel, run against the arrival query.
     */
    public static LiteArrivalModel arrivalModel(String destinatiomTerminal, String vehicle) {
        LiteArrivalModel liteArrivalModel = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(liteBusesDatabase -> liteBusesDatabase.liteBusesDao().
                        loadArrivalBus(destinatiomTerminal, vehicle)).blockingLast();
        return liteArrivalModel;
    }

    /**
     * Same blocking lookup as departureModel, run against the transit departure query.
     */
    public static LiteTransitDepartureModel transitDepartureModel(String destinatiomTerminal, String vehicle) {
        LiteTransitDepartureModel liteDepartureModel = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(liteBusesDatabase -> liteBusesDatabase.liteBusesDao().
                        loadTransitDepartureBus(destinatiomTerminal, vehicle)).blockingLast();
        return liteDepartureModel;
    }

    /**
     * Same blocking lookup as departureModel, run against the transit arrival query.
     */
    public static LiteTransitArrivalsModel transitArrivalsModel(String destinatiomTerminal, String vehicle) {
        LiteTransitArrivalsModel liteDepartureModel = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(liteBusesDatabase -> liteBusesDatabase.liteBusesDao().
                        loadTransitArrivalBus(destinatiomTerminal, vehicle)).blockingLast();
        return liteDepartureModel;
    }

    /**
     * Maps each booked-seat record to its seat number cast to int and keeps the list order, so
     * records with seats 3 and 7 give [3, 7]. The pipeline runs on the single scheduler, but
     * blockingGet makes the caller wait for it. A null input returns an empty immutable list
     * rather than null.
     */
    public static List<Integer> reprocessBookedSeats(List<BookedSeatsModel> origiList) {

        if (origiList != null) {

            List<Integer> filteredModel = Observable.just(origiList).
                    subscribeOn(Schedulers.single()).
                    observeOn(Schedulers.single()).flatMapIterable(list -> list).
                    map(bookedSeatsModel -> (int) bookedSeatsModel.getSeatNumber()).toList().blockingGet();

            return filteredModel;
        }
        return Collections.emptyList();

    }

}
