/*
 * Runs a bus search and shows the results on a booking screen. getSearchBuses builds the request
 * from saved preferences and processResponseForSearchBuses handles the response. Each returned bus
 * is tagged with its leg (departure, arrival, transit arrival or transit departure) and the route
 * flags. The buses and their travel-document fee data go into the local database, and the
 * departures (or arrivals) are shown sorted by departure time in the RecyclerView. The
 * builder-style setters must supply the header text views, a mutable bus list and the RecyclerView
 * before results arrive, because the result handlers write to them. Network and database work runs
 * on executors that are rebuilt if they have been shut down. Every subscription goes into one
 * CompositeDisposable, which clearDisposables ends.
 */
package com.cyrorio.corporate.methodLoaders.bookingLoaders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.selectBusAdapter.SelectBusAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.pickMeUpLoaders.PickMeUpLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.searchedBuses.MainBusObjectModel;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel.TravelDocumentFeeModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only so it can handle the "try again" button inside the
 * connectivity-failure dialog.
 */
public class BookingLoaders implements View.OnClickListener {
    private static final String TAG = BookingLoaders.class.getSimpleName();
    /**
     * Holds every subscription started here. Once clearDisposables has disposed it, RxJava
     * disposes any later-added subscription at once, so this instance cannot run new work after
     * that.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AppCompatActivity activity;
    private PreferenceHelper preferenceHelper;
    /**
     * Shared with the caller. onNext clears and refills this same list and hands it to the
     * adapter, and setTransitData reads its first element, so it must be non-null and mutable.
     */
    private List<BusDetailsModel> allBusesNew;
    /**
     * Expanded header views. Both these and the compact ones below are written by setTransitData
     * and setData.
     */
    private RobotoTextView pickup_state_full;
    private RobotoTextView pickup_terminal_full;
    private RobotoTextView tvTravelDate_full;
    private RobotoTextView destination_state_full;
    private RobotoTextView destination_terminal_full;
    private RobotoTextView tvTravelerNumber_full;
    /**
     * Compact header views. The state views here show the state without a bracketed suffix when
     * the route name contains one.
     */
    private RobotoTextView pickup_state;
    private RobotoTextView tvTravelDate;
    private RobotoTextView destination_state;
    private RobotoTextView tvTravelerNumber;
    private SelectBusAdapter mAdapter;
    private MyItemDecoration itemDecoration;
    private RecyclerView recyclerView;
    /**
     * Last state and terminal parsed by setData. These keep their earlier values when a new
     * preference string has no separator.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    private String travel_date_trim = "";
    /**
     * Starts as a one-thread pool. If it is shut down, inHouseNetworkExec() replaces it with a
     * cached pool instead.
     */
    private ExecutorService inHouseNetworkExec = Executors.newFixedThreadPool(1);
    private ExecutorService travelDocsExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService busDetailsExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService countryInfoExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService travelDocsFeeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Stays null until dbExecutor() first creates it.
     */
    private ExecutorService dbExecutor;
    /**
     * When set, the search result copies its international and transit flags into this model and
     * passes it to the adapter. When null, arrivals are also saved to the database. isArrival
     * picks the arrival list on round trips.
     */
    private MobilityTripModel mobilityTripModel;
    private boolean isArrival;
    private Dialog mDialog;
    private RobotoRegularTextView mTryAgainButton;
    private AlertDialog internetDialog;
    private boolean isNetDialogShowing;

    public BookingLoaders(AppCompatActivity activity) {
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    /**
     * Must be called before any search whose route has transit. setTransitData and setData call
     * these views without null checks.
     */
    public BookingLoaders robotoTextViews(RobotoTextView pickup_state_full, RobotoTextView pickup_terminal_full, RobotoTextView tvTravelDate_full, RobotoTextView destination_state_full, RobotoTextView destination_terminal_full, RobotoTextView tvTravelerNumber_full, RobotoTextView pickup_state, RobotoTextView tvTravelDate, RobotoTextView destination_state, RobotoTextView tvTravelerNumber) {
        this.pickup_state_full = pickup_state_full;
        this.pickup_terminal_full = pickup_terminal_full;
        this.tvTravelDate_full = tvTravelDate_full;
        this.destination_state_full = destination_state_full;
        this.destination_terminal_full = destination_terminal_full;
        this.tvTravelerNumber_full = tvTravelerNumber_full;
        this.pickup_state = pickup_state;
        this.tvTravelDate = tvTravelDate;
        this.destination_state = destination_state;
        this.tvTravelerNumber = tvTravelerNumber;
        return this;
    }

    public BookingLoaders allBusesNew(List<BusDetailsModel> allBusesNew) {
        this.allBusesNew = allBusesNew;
        return this;
    }

    public BookingLoaders recyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    /**
     * Each executor getter follows the same rule: it returns the current executor unless that
     * executor is null, shut down or terminated, and otherwise stores and returns a fresh one.
     * Callers therefore always get one that accepts tasks.
     */
    private ExecutorService travelDocsExecutor() {
        if (travelDocsExecutor == null || travelDocsExecutor.isTerminated() || travelDocsExecutor.isShutdown()) {
            return travelDocsExecutor = Executors.newSingleThreadExecutor();
        } else {
            return travelDocsExecutor;
        }
    }

    private ExecutorService countryInfoExecutor() {
        if (countryInfoExecutor == null || countryInfoExecutor.isTerminated() || countryInfoExecutor.isShutdown()) {
            return countryInfoExecutor = Executors.newSingleThreadExecutor();
        } else {
            return countryInfoExecutor;
        }
    }

    private ExecutorService travelDocsFeeExecutor() {
        if (travelDocsFeeExecutor == null || travelDocsFeeExecutor.isTerminated() || travelDocsFeeExecutor.isShutdown()) {
            return travelDocsFeeExecutor = Executors.newSingleThreadExecutor();
        } else {
            return travelDocsFeeExecutor;
        }
    }

    /**
     * A cached pool, so concurrent database reads and the table wipe each get a thread instead of
     * queueing.
     */
    private ExecutorService dbExecutor() {
        if (dbExecutor == null || dbExecutor.isTerminated() || dbExecutor.isShutdown()) {
            return dbExecutor = Executors.newCachedThreadPool();
        } else {
            return dbExecutor;
        }
    }

    /**
     * The replacement is a cached pool, unlike the initial single-thread fixed pool, so after a
     * restart network steps may run in parallel.
     */
    private ExecutorService inHouseNetworkExec() {
        if (inHouseNetworkExec == null || inHouseNetworkExec.isShutdown() || inHouseNetworkExec.isTerminated()) {
            return inHouseNetworkExec = Executors.newCachedThreadPool();
        } else {
            return inHouseNetworkExec;
        }
    }

    /**
     * Declared as Executor because it is only wrapped with Schedulers.from. It is rebuilt under
     * the same conditions as the other executors.
     */
    private Executor busDetailsExecutor() {
        if (busDetailsExecutor == null || busDetailsExecutor.isShutdown() || busDetailsExecutor.isTerminated()) {
            return busDetailsExecutor = Executors.newSingleThreadExecutor();
        } else {
            return busDetailsExecutor;
        }
    }

    /**
     * Needed before getSearchBusesForPickUp, which reads the model without a null check.
     */
    public BookingLoaders mobilityTripModel(MobilityTripModel mobilityTripModel, boolean isArrival) {
        this.mobilityTripModel = mobilityTripModel;
        this.isArrival = isArrival;
        return this;
    }

    /**
     * Returns early for an empty list. Otherwise it writes the buses on busDetailsExecutor without
     * waiting, and the write is tracked only through compositeDisposable.
     */
    private void insertToDB(List<BusDetailsModel> list) {
        if (list.size() > 0) {
            Disposable disposable = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                    .subscribeOn(Schedulers.from(busDetailsExecutor()))
                    .observeOn(Schedulers.from(busDetailsExecutor()))
                    .flatMap(database -> {
                        database.busesDao().updateBuses(list);
                        return Observable.just(database);
                    }).subscribe();

            compositeDisposable.add(disposable);
        }
    }

    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(activity);
    }

    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * JSONObject.put can throw, which is why this method declares Exception. The response goes to
     * processResponseForSearchBuses, which clears the overlay shown here.
     */
    public void getSearchBuses() throws Exception {
        startAnimLoading();
        JSONObject object = new JSONObject();
        object.put("DepartureTerminalId", preferenceHelper.getPick_up_terminal_id());
        object.put("DestinationTerminalId", preferenceHelper.getDestination_terminal_id());
        object.put("DepartureDate", preferenceHelper.getTravel_Date_API());
        object.put("NumberOfAdults", preferenceHelper.getAdult_Count());
        object.put("NumberOfChildren", preferenceHelper.getChild_Count());
        // Only the stored value "0" counts as one-way. Any other value, for example "2", sends
        // TripType "1" together with a ReturnDate.
        if (preferenceHelper.getTripType().equalsIgnoreCase("0")) {
            object.put("TripType", "0");
        } else {
            object.put("TripType", "1");
            object.put("ReturnDate", preferenceHelper.getTravel_Return_Date_API());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        processResponseForSearchBuses(ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), activity).create(ApiInterface.class).searchBusesWithRouteInformation(body));
    }

    /**
     * Reads every field from mobilityTripModel, so mobilityTripModel(...) must be called first.
     */
    public void getSearchBusesForPickUp() throws Exception {
        startAnimLoading();
        JSONObject object = new JSONObject();
        object.put("DepartureTerminalId", mobilityTripModel.getDepartureTerminalID());
        object.put("DestinationTerminalId", mobilityTripModel.getDestinationTerminalID());
        object.put("DepartureDate", mobilityTripModel.getDepartureDate());
        object.put("NumberOfAdults", mobilityTripModel.getTotalAdults());
        object.put("NumberOfChildren", mobilityTripModel.getTotalChildren());
        object.put("TripType", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object + "");
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/trips/tripsbyterminalidpickuppointid")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // The lookup is done by PickMeUpLoaders, using the destination terminal id and the pick-up
        // point name. Its start and end callbacks show and clear the same overlay used here.
        new PickMeUpLoaders()
                .onStartTask(() -> MobilityDialog.Companion.showOverlay(activity))
                .onEndTask(MobilityDialog.Companion::clearIfOpen)
                .recyclerView(recyclerView)
                .mobilityTripModel(mobilityTripModel, isArrival)
                .getPickMeUpInformation(activity, mobilityTripModel.getDestinationTerminalID(), mobilityTripModel.getPickUpPointName(), preferenceHelper);
    }

    /**
     * Parses both times as 12-hour "hh:mm a" with English AM/PM markers. For example, "08:30 AM"
     * against "01:15 PM" returns a negative value. A new formatter is built on each call because
     * SimpleDateFormat instances must not be shared across threads, and this comparator runs on
     * pool threads.
     */
    private int compareDepartureTime(String time1, String time2) {
        Date one = parseDepartureTime(time1);
        Date two = parseDepartureTime(time2);
        // Both values are parsed from "hh:mm a" alone, so they fall on the same default day and
        // only the time of day decides the order.
        if (one != null && two != null) {
            return one.compareTo(two);
        }

        // unparsable times compare as greater
        return one == null ? (two == null ? 0 : 1) : -1;
    }

    /**
     * Returns null on any parse failure, including a null or badly formatted string. Each failure
     * is logged to Crashlytics, so one bad time can be reported once per comparison during a sort.
     */
    private Date parseDepartureTime(String time) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(time);
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
            return null;
        }
    }

    /**
     * Passes the two arguments to loadArrivalBuses in reverse order (second, then first).
     * blockingGet makes the caller wait for the query and the sort, and an empty result gives an
     * empty list.
     */
    public List<BusDetailsModel> returnArrivals(String first, String second) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .subscribeOn(Schedulers.from(dbExecutor()))
                .observeOn(Schedulers.from(dbExecutor()))
                .map(database -> database.busesDao().loadArrivalBuses(second, first))
                .flatMapIterable(buses -> buses)
                .toSortedList((busA, busB) -> compareDepartureTime(busA.getDepartureTime(), busB.getDepartureTime()))
                .blockingGet();
    }

    /**
     * Same as above, but filters arrivals by the transit flag. The result is sorted by departure
     * time, earliest first, with unparsable times last.
     */
    public List<BusDetailsModel> returnArrivals(boolean hasTransit) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .subscribeOn(Schedulers.from(dbExecutor()))
                .observeOn(Schedulers.from(dbExecutor()))
                .map(database -> database.busesDao().loadArrivalBuses(hasTransit))
                .flatMapIterable(buses -> buses)
                .toSortedList((busA, busB) -> compareDepartureTime(busA.getDepartureTime(), busB.getDepartureTime()))
                .blockingGet();
    }

    /**
     * Loads buses saved as transit arrivals and blocks until the sorted list is ready.
     */
    public List<BusDetailsModel> returnTransitArrivals(boolean hasTransit) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .subscribeOn(Schedulers.from(dbExecutor()))
                .observeOn(Schedulers.from(dbExecutor()))
                .map(database -> database.busesDao().loadTransitArrivalBuses(hasTransit))
                .flatMapIterable(buses -> buses)
                .toSortedList((busA, busB) -> compareDepartureTime(busA.getDepartureTime(), busB.getDepartureTime()))
                .blockingGet();
    }

    /**
     * Loads buses saved as transit departures and blocks until the sorted list is ready.
     */
    public List<BusDetailsModel> returnTransitDeparture(boolean hasTransit) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .subscribeOn(Schedulers.from(dbExecutor()))
                .observeOn(Schedulers.from(dbExecutor()))
                .map(database -> database.busesDao().loadTransitDepartureBuses(hasTransit))
                .flatMapIterable(buses -> buses)
                .toSortedList((busA, busB) -> compareDepartureTime(busA.getDepartureTime(), busB.getDepartureTime()))
                .blockingGet();
    }

    /**
     * Filters the response, tags and saves all four bus lists, and delivers the departure (or
     * round-trip arrival) list to the observer below on the main thread.
     */
    public void processResponseForSearchBuses(Observable<BaseResponseModel<MainBusObjectModel>> source) {
        source.subscribeOn(Schedulers.from(inHouseNetworkExec()))
                .observeOn(Schedulers.from(inHouseNetworkExec()))
                .takeWhile(response -> {
                    // Any code other than "200" shows the no-bus dialog. takeWhile then returns
                    // false and completes the stream without emitting, so onComplete still clears
                    // the overlay.
                    if (!response.getCode().equalsIgnoreCase("200")) {
                        activity.runOnUiThread(() -> {
                            showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        });
                    }
                    return response.getCode().equalsIgnoreCase("200");
                })
                .map(BaseResponseModel::getObject)
                .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                .observeOn(Schedulers.from(inHouseNetworkExec()))
                .flatMap(response -> {
                    if (mobilityTripModel != null) {
                        mobilityTripModel.setInternational(response.isIsInternational());
                        mobilityTripModel.setHasTransit(response.isHasTransit());
                    }
                    reprocessTransitArrivals(response);
                    reprocessTransitDepartures(response);
                    // The older SelectBusActivity (no trip model) reads the return buses from the database later.
                    if (mobilityTripModel == null) compositeDisposable.add(reprocessArrivalsBookingInfo(response).subscribe());
                    return reprocessDepartureBookingInfo(response);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<List<BusDetailsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BusDetailsModel> busDetailsModels) {
                        // Example: 4 buses replace the contents of allBusesNew and get a new
                        // adapter. 0 buses show the no-bus dialog instead.
                        if (busDetailsModels.size() > 0) {
                            allBusesNew.clear();
                            allBusesNew.addAll(busDetailsModels);
                            Log.e(TAG, "List<BusDetailsModel>: " + busDetailsModels.size());
                            mAdapter = new SelectBusAdapter(activity, allBusesNew, false, mobilityTripModel, isArrival);
                            stopAnimLoading();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            recyclerView.setLayoutManager(layoutManager);
                            // Removes the previous decoration first so a repeated search, such as
                            // one from "try again", does not add its 10-unit spacing twice.
                            if (itemDecoration != null) recyclerView.removeItemDecoration(itemDecoration);
                            itemDecoration = new MyItemDecoration(activity, 10);
                            recyclerView.addItemDecoration(itemDecoration);
                            recyclerView.setAdapter(mAdapter);
                            recyclerView.startLayoutAnimation();
                        } else {
                            stopAnimLoading();
                            showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain, such as a network error or a null field, ends
                        // in the same no-bus dialog, and the error is also recorded.
                        e.printStackTrace();
                        stopAnimLoading();
                        showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after a non-200 response, because takeWhile completes the
                        // stream with no items.
                        stopAnimLoading();
                    }
                });

    }

    /**
     * Does nothing when the list is null. Otherwise each item is marked as a transit arrival only
     * and gets the route's transit, international and trip-type values. Its fee models are stored,
     * and the whole list is saved if it is not empty. Nothing is returned to the caller.
     */
    public void reprocessTransitArrivals(MainBusObjectModel response) {
        if (response.getTransitArrivals() != null) {
            Disposable disposable = Observable.just(response.getTransitArrivals())
                    .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                    .observeOn(Schedulers.from(inHouseNetworkExec()))
                    .flatMapIterable(arrivals -> arrivals)
                    .flatMap(item -> {
                        item.setHasTransit(response.isHasTransit());
                        item.setInternational(response.isIsInternational());
                        item.setTripType(response.getTripType());
                        item.setArrival(false);
                        item.setDeparture(false);
                        item.setTransitArrival(true);
                        item.setTransitDeparture(false);
                        if (item.getTravelDocumentFeeModels() != null)
                            processTravelDocumentFeeInfo(item.getTravelDocumentFeeModels());
                        return Observable.just(item);
                    })
                    .toList()
                    .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                    .observeOn(Schedulers.from(inHouseNetworkExec()))
                    .toObservable()
                    .flatMap(buses -> {
                        // This database write gets no scheduler here and is tracked separately.
                        // The outer stream emits the list without waiting for it.
                        Disposable disposable1 = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                                .flatMap(database -> {
                                    if (buses.size() > 0) database.busesDao().updateBuses(buses);
                                    return Observable.just(database);
                                }).subscribe();

                        compositeDisposable.add(disposable1);
                        return Observable.just(buses);
                    }).subscribe();
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Mirrors reprocessTransitArrivals, but marks every item as a transit departure.
     */
    public void reprocessTransitDepartures(MainBusObjectModel response) {
        if (response.getTransitDepartures() != null) {
            Disposable disposable = Observable.just(response.getTransitDepartures())
                    .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                    .observeOn(Schedulers.from(inHouseNetworkExec()))
                    .flatMapIterable(arrivals -> arrivals)
                    .flatMap(item -> {
                        item.setHasTransit(response.isHasTransit());
                        item.setInternational(response.isIsInternational());
                        item.setTripType(response.getTripType());
                        item.setArrival(false);
                        item.setDeparture(false);
                        item.setTransitArrival(false);
                        item.setTransitDeparture(true);
                        if (item.getTravelDocumentFeeModels() != null)
                            processTravelDocumentFeeInfo(item.getTravelDocumentFeeModels());
                        return Observable.just(item);
                    })
                    .toList()
                    .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                    .observeOn(Schedulers.from(inHouseNetworkExec()))
                    .toObservable()
                    .flatMap(buses -> {
                        Disposable disposable1 = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                                .flatMap(database -> {
                                    if (buses.size() > 0) database.busesDao().updateBuses(buses);
                                    return Observable.just(database);
                                }).subscribe();
                        compositeDisposable.add(disposable1);
                        return Observable.just(buses);
                    }).subscribe();
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Returns a cold Observable, so the tagging and the database write happen only when it is
     * subscribed. A null arrivals list gives one empty list. Unlike the departure path, the
     * emitted list keeps the server's order.
     */
    public Observable<List<BusDetailsModel>> reprocessArrivalsBookingInfo(MainBusObjectModel response) {
        if (response.getArrivals() != null) {
            return Observable.just(response.getArrivals())
                    .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                    .observeOn(Schedulers.from(inHouseNetworkExec()))
                    .flatMapIterable(arrivals -> arrivals)
                    .map(item -> {
                        item.setHasTransit(response.isHasTransit());
                        item.setInternational(response.isIsInternational());
                        item.setTripType(response.getTripType());
                        item.setArrival(true);
                        item.setDeparture(false);
                        item.setTransitArrival(false);
                        item.setTransitDeparture(false);
                        if (item.getTravelDocumentFeeModels() != null)
                            processTravelDocumentFeeInfo(item.getTravelDocumentFeeModels());
                        return item;
                    })
                    .toList()
                    .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                    .observeOn(Schedulers.from(inHouseNetworkExec()))
                    .toObservable()
                    .flatMap(buses -> {
                        Disposable disposable = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                                .flatMap(database -> {
                                    if (buses.size() > 0) database.busesDao().updateBuses(buses);
                                    return Observable.just(database);
                                }).subscribe();
                        compositeDisposable.add(disposable);
                        return Observable.just(buses);
                    });
        }
        // Callers always receive an Observable, so onNext receives an empty list and shows the
        // no-bus dialog.
        return Observable.just(Collections.emptyList());
    }

    public Observable<List<BusDetailsModel>> reprocessDepartureBookingInfo(MainBusObjectModel response) {
        // Trip type 1 is a round trip: the arrival list is used when isArrival is set, and
        // otherwise the departures. The non-arrival branch returns, so it never falls through to
        // case 0.
        switch (response.getTripType()) {
            case 1:
                if (isArrival) return reprocessArrivalsBookingInfo(response);
                else {
                    return Observable.just(response.getDepartures())
                            .flatMapIterable(departures -> departures)
                            .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                            .observeOn(Schedulers.from(inHouseNetworkExec()))
                            .map(item -> {
                                Log.e(TAG, "isInternational: " + response.isIsInternational());
                                item.setHasTransit(response.isHasTransit());
                                item.setInternational(response.isIsInternational());
                                item.setTripType(response.getTripType());
                                item.setArrival(false);
                                item.setDeparture(true);
                                item.setTransitArrival(false);
                                item.setTransitDeparture(false);
                                // For a transit route this posts a header update to the main
                                // thread for each departure, so the header ends with the date of
                                // the last departure posted.
                                if (response.isHasTransit()) {
                                    activity.runOnUiThread(() -> setTransitData(item.getDepartureDate()));
                                }

                                if (item.getTravelDocumentFeeModels() != null)
                                    processTravelDocumentFeeInfo(item.getTravelDocumentFeeModels());
                                return item;
                            }).toList()
                            .toObservable()
                            .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                            .observeOn(Schedulers.from(inHouseNetworkExec()))
                            .map(buses -> {
                                // Saves the list in server order before sorting. Only the emitted
                                // copy is sorted by departure time.
                                insertToDB(buses);
                                return buses;
                            })
                            .flatMapIterable(buses -> buses)
                            .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                            .observeOn(Schedulers.from(inHouseNetworkExec()))
                            .toSortedList((busA, busB) -> compareDepartureTime(busA.getDepartureTime(), busB.getDepartureTime()))
                            .toObservable();
                }
            // Trip type 0 and any value other than 1 use the departure list.
            case 0:
            default: {
                return Observable.just(response.getDepartures())
                        .flatMapIterable(departures -> departures)
                        .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                        .observeOn(Schedulers.from(inHouseNetworkExec()))
                        .map(item -> {
                            Log.e(TAG, "isInternational: " + response.isIsInternational());
                            item.setHasTransit(response.isHasTransit());
                            item.setInternational(response.isIsInternational());
                            item.setTripType(response.getTripType());
                            item.setArrival(false);
                            item.setDeparture(true);
                            item.setTransitArrival(false);
                            item.setTransitDeparture(false);
                            if (response.isHasTransit()) {
                                activity.runOnUiThread(() -> setTransitData(item.getDepartureDate()));
                            }

                            if (item.getTravelDocumentFeeModels() != null)
                                processTravelDocumentFeeInfo(item.getTravelDocumentFeeModels());
                            return item;
                        }).toList()
                        .toObservable()
                        .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                        .observeOn(Schedulers.from(inHouseNetworkExec()))
                        .map(buses -> {
                            insertToDB(buses);
                            return buses;
                        })
                        .flatMapIterable(buses -> buses)
                        .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                        .observeOn(Schedulers.from(inHouseNetworkExec()))
                        .toSortedList((busA, busB) -> compareDepartureTime(busA.getDepartureTime(), busB.getDepartureTime()))
                        .toObservable();
            }
        }
    }

    /**
     * The flatMapIterable function runs once for the single emitted list, so the whole fee list is
     * written once on travelDocsFeeExecutor. After that, each fee model gets its own chain: its
     * travel documents are written on travelDocsExecutor, then its country info on
     * countryInfoExecutor, in that order.
     */
    private void processTravelDocumentFeeInfo(List<TravelDocumentFeeModel> list) {
        Observable.just(list)
                .subscribeOn(Schedulers.from(inHouseNetworkExec()))
                .observeOn(Schedulers.from(inHouseNetworkExec()))
                .flatMapIterable(travelDocumentFeeModels -> {
                    Disposable disposable = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                            .subscribeOn(Schedulers.from(travelDocsFeeExecutor()))
                            .observeOn(Schedulers.from(travelDocsFeeExecutor()))
                            .map(database -> {
                                database.travelDocumentDao().updateTravelDocumentFees(travelDocumentFeeModels);
                                return 0;
                            }).subscribe();
                    compositeDisposable.add(disposable);
                    return travelDocumentFeeModels;
                })
                .map(model -> {
                    GIGMCustomerDatabase.withRx(AppUtils.getContexts())

                            .subscribeOn(Schedulers.from(travelDocsExecutor()))
                            .observeOn(Schedulers.from(travelDocsExecutor()))
                            .map(database -> {
                                database.travelDocumentDao().updateTravelDocuments(model.getTravelDocumentInfo());
                                return database;
                            })
                            .subscribeOn(Schedulers.from(countryInfoExecutor()))
                            .observeOn(Schedulers.from(countryInfoExecutor()))
                            .map(database -> {
                                database.travelDocumentDao().updateCountryInfo(model.getCountryInfo());
                                return 0;
                            }).doOnError(throwable -> {
                        throwable.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                    }).subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Integer integer) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

                    return model;
                }).subscribe(new Observer<TravelDocumentFeeModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(TravelDocumentFeeModel travelDocumentFeeModel) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The dialog is created once and reused. The content view is set again on every call, so the
     * button is looked up and its listener attached each time, even when the activity is finishing
     * and the dialog is not shown.
     */
    public void showDialogConnectivityFailure() {
        if (mDialog == null) mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        if (!activity.isFinishing()) mDialog.show();
        mTryAgainButton = mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_connectivity_failure_try_again) {
            try {
                getSearchBuses();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Only acts on a dialog that is showing. It drops the reference so the next showInternetDialog
     * builds a new dialog.
     */
    public void removeInternetDialog() {
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }

    /**
     * Clears the loading overlay first. The dialog cannot be cancelled, so it closes only through
     * one of its three buttons, and each button also calls removeInternetDialog.
     */
    public void showInternetDialog() {
        stopAnimLoading();
        isNetDialogShowing = true;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(activity.getString(R.string.dialog_no_internet))
                .setMessage(activity.getString(R.string.dialog_no_inter_message))
                .setPositiveButton(activity.getString(R.string.dialog_enable_3g), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    activity.startActivity(intent);
                    removeInternetDialog();
                })
                .setNeutralButton(activity.getString(R.string.dialog_enable_wifi), (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    removeInternetDialog();
                })
                .setNegativeButton(activity.getString(R.string.dialog_try_again), (dialog, which) -> {
                    try {
                        getSearchBuses();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    removeInternetDialog();
                });
        internetDialog = alertDialog.create();
        internetDialog.show();
    }

    /**
     * The modal is scheduled through UtilityLoaders.doAt with a 100 ms delay. Its Close button
     * clears the modal and calls onBackPressed, which leaves the screen. An exception while
     * scheduling is logged, not thrown.
     */
    public void showDialogNoBus(String string) {
        try {
            UtilityLoaders.doAt(100L, () -> {
                MobilityDialog.Companion.showModal(activity, "No Available Bus", string, null, "Close", null, false,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MobilityDialog.Companion.clearIfOpen();
                                activity.onBackPressed();
                            }
                        });
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Does nothing when allBusesNew is null or empty. Otherwise it uses the first bus's route name
     * and shows the terminal views in place of the state views in the expanded header.
     */
    private void setTransitData(String departureDate) {
        if (allBusesNew != null && allBusesNew.size() > 0) {
            String routeName = allBusesNew.get(0).getRouteName();
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);

            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(departureDate));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(departureDate));
            // Example: "X (T1)==>Y (T2)" gives "X (T1)" and "Y (T2)" in the full views. The
            // compact state views get "X " and "Y ", keeping the space before the bracket. A route
            // without "==>" falls back to setData.
            int index = routeName.indexOf("==>");
            if (index != -1) {
                String state_pick_up = routeName.substring(0, index);
                String state_destination = routeName.substring(index + 3);
                pickup_state_full.setText(state_pick_up);
                pickup_terminal_full.setText(state_pick_up);

                destination_state_full.setText(state_destination);
                destination_terminal_full.setText(state_destination);


                pickup_state.setText(state_pick_up);
                destination_state.setText(state_destination);

                int bracketIndex = state_pick_up.indexOf("(");
                String strState = "";
                if (bracketIndex != -1) {
                    strState = state_pick_up.substring(0, bracketIndex);
                    pickup_state.setText(strState);
                }

                bracketIndex = state_destination.indexOf("(");
                if (bracketIndex != -1) {
                    strState = state_destination.substring(0, bracketIndex);

                    destination_state.setText(strState);
                }
            } else {
                setData();
            }
        }
    }

    /**
     * Splits each preference string at the first "-", or else at the first "=". For example, "A-B"
     * gives state "A" and terminal "B". "A= B" also gives "A" and "B", because the "=" branch
     * trims the text after the sign. If neither separator is found, the fields keep their values
     * from the previous call.
     */
    private void setData() {
        // Each preference string is trimmed as a whole, but the parts are not trimmed after a "-"
        // split. For example, "A - B" gives state "A " and terminal " B".
        String pick_up_terminal_selection = preferenceHelper.getPick_up_terminal().trim();
        String destination_terminal_selection = preferenceHelper.getDestination_Terminal().trim();
        String traval_date = preferenceHelper.getTravel_Date().trim();

        int index = pick_up_terminal_selection.indexOf("-");
        if (index != -1) {
            state_pick_up = pick_up_terminal_selection.substring(0, index);
            terminal_pick_up = pick_up_terminal_selection.substring(index + 1);

        } else {
            index = pick_up_terminal_selection.indexOf("=");
            if (index != -1) {
                state_pick_up = pick_up_terminal_selection.substring(0, index);
                terminal_pick_up = pick_up_terminal_selection.substring(index + 1).trim();
            }
        }

        index = destination_terminal_selection.indexOf("-");
        if (index != -1) {
            state_destination = destination_terminal_selection.substring(0, index);
            terminal_destination = destination_terminal_selection.substring(index + 1);
        } else {
            index = destination_terminal_selection.indexOf("=");
            if (index != -1) {
                state_destination = destination_terminal_selection.substring(0, index);
                terminal_destination = destination_terminal_selection.substring(index + 1).trim();
            }
        }


        // An empty state shows the whole preference text instead. This happens when the string
        // starts with a separator, or when no separator has ever been found. In that case the
        // terminal view's text and visibility are left unchanged.
        if (!TextUtils.isEmpty(state_pick_up)) {

            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);


            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
            pickup_state.setText(preferenceHelper.getPick_up_terminal());
        }

        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);

            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getDestination_Terminal());
            destination_state.setText(preferenceHelper.getDestination_Terminal());
        }

        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);

        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }

        // Example: a count of "3" and a text of "Travellers" shows "3 Travellers" in both views.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Wipes every table on dbExecutor without waiting, removing cached buses and travel-document
     * data. Reads made right after this call may still see the old rows.
     */
    public void clearTables() {
        Disposable disposable = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(database -> {
                    database.clearAllTables();
                    return database;
                })
                .subscribeOn(Schedulers.from(dbExecutor()))
                .observeOn(Schedulers.from(dbExecutor()))
                .subscribe();
        compositeDisposable.add(disposable);
    }

    public void clearDisposables() {
        // clear disposes the current subscriptions. dispose then makes the container permanently
        // disposed, so later subscriptions from this instance end as soon as they are added.
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }

    /**
     * Keeps no reference to the view, because loading is shown through the MobilityDialog overlay.
     * It only returns this so builder chains continue.
     */
    public BookingLoaders avLoadingIndicator(AVLoadingIndicatorView avLoadingIndicatorView) {
        return this;
    }
}
