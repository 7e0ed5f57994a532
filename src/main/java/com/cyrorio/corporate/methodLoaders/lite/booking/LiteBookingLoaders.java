/*
 * Finds bus trips for a search and shows them in a RecyclerView, and binds and handles the rows of
 * that list. A search first counts cached departures in the local database and shows them if there
 * are any. Otherwise it posts a JSON search to the remote API, copies trip-level flags onto each
 * returned departure, arrival and transit list, writes each list to the database and puts the
 * departures on screen. The row helpers fill text, prices and feature icons, and a card click
 * copies the chosen trip onto the search model before opening seat selection. All subscriptions go
 * into one CompositeDisposable, and background work runs on a lazily recreated single-thread
 * executor; recyclerView and avLoadingIndicatorView must be set through their fluent setters
 * before any load runs.
 */
package com.cyrorio.corporate.methodLoaders.lite.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.lite.selectBusesAdapter.LiteSelectBusAdapter;
import com.cyrorio.corporate.adapter.lite.selectBusesAdapter.LiteSelectBusVH;
import com.cyrorio.corporate.adapter.selectBusAdapter.SelectBusAdapter;
import com.cyrorio.corporate.fragment.liteFragments.selectSeatsFragment.LiteSelectSeatsFragment;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.BookingLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteBusObjectModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitArrivalsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitDepartureModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.liteBusModel.liteBusFeatures.LiteBusFeaturesModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.liteEndpoints.LiteAPIInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * T is the row model type that onCardClick tests with instanceof, so one instance can serve both
 * departure rows and arrival rows.
 */
public class LiteBookingLoaders<T, U, F, G> {
    private static final String TAG = "LiteBookingLoaders";
    /**
     * Every load result path calls startAnimLoading or stopAnimLoading, which use this without a
     * null check, so it must be set through avLoadingIndicatorView() before a search or arrival
     * load starts.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Every subscription made here is added to this container. clear() disposes them but keeps the
     * container usable, so the same loader can start new loads after the ON_DESTROY observer or
     * clearDisposables has run.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private RecyclerView recyclerView;
    private SelectBusAdapter mAdapter;
    /**
     * The four adapter fields can be supplied by the fluent setters, but each load that gets
     * results replaces the matching field with a new adapter built from those results.
     */
    private LiteSelectBusAdapter<LiteDepartureModel> departureAdapter;
    private LiteSelectBusAdapter<LiteArrivalModel> arrivalAdapter;
    private LiteSelectBusAdapter<LiteTransitDepartureModel> tranDepartureAdapter;
    private LiteSelectBusAdapter<LiteTransitArrivalsModel> tranArrivalAdapter;
    private AppCompatActivity activity;
    private PreferenceHelper preferenceHelper;
    private BookingLoaders bookingLoaders;
    private UtilityLoaders utilityLoaders;
    /**
     * The click listener set in onCardClick reads baseFragment and seatsBundle at click time, not
     * when it was set. A click therefore uses the bundle and fragment made by the most recent
     * onCardClick call, whichever row was bound last.
     */
    private LiteSelectSeatsFragment baseFragment;
    private Bundle seatsBundle;
    /**
     * Having one thread means every task sent through liteBookingExecutor() runs in submission
     * order. That includes the mapping of the search response and the database writes it triggers.
     */
    private ExecutorService liteBookingExecutor = Executors.newSingleThreadExecutor();

    /**
     * This constructor leaves activity, preferenceHelper, bookingLoaders and utilityLoaders null.
     * Only code that does not touch them works on such an instance, for example formatNumbers,
     * configureBusFeatures and the two configure...Information methods.
     */
    public LiteBookingLoaders() {
    }

    public LiteBookingLoaders(AppCompatActivity activity) {
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        bookingLoaders = new BookingLoaders(activity);
        utilityLoaders = new UtilityLoaders(activity);
        // Clearing on ON_DESTROY disposes any pending database or network subscription, so its
        // callbacks do not reach the adapters, views or dialogs of a destroyed activity.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if(event==Lifecycle.Event.ON_DESTROY){
                    compositeDisposable.clear();
                }
            }
        });
    }

    /**
     * clearDisposables shuts the executor down. Going through this accessor instead of the field
     * builds a fresh single-thread executor for the next load, so the same loader instance can be
     * used again after a clear.
     */
    private ExecutorService liteBookingExecutor() {
        if (liteBookingExecutor == null || liteBookingExecutor.isShutdown() || liteBookingExecutor.isTerminated()) {
            liteBookingExecutor = Executors.newSingleThreadExecutor();
        }
        return liteBookingExecutor;
    }

    /**
     * Each fluent setter returns this so the caller can chain them, for example new
     * LiteBookingLoaders(activity).recyclerView(list).avLoadingIndicatorView(spinner).
     */
    public LiteBookingLoaders departureAdapter(LiteSelectBusAdapter<LiteDepartureModel> departureAdapter) {
        this.departureAdapter = departureAdapter;
        return this;
    }


    public LiteBookingLoaders arrivalAdapter(LiteSelectBusAdapter<LiteArrivalModel> arrivalAdapter) {
        this.arrivalAdapter = arrivalAdapter;
        return this;
    }

    public LiteBookingLoaders transitDepartureAdapter(LiteSelectBusAdapter<LiteTransitDepartureModel> tranDepartureAdapter) {
        this.tranDepartureAdapter = tranDepartureAdapter;
        return this;
    }

    public LiteBookingLoaders transitArrivalAdapter(LiteSelectBusAdapter<LiteTransitArrivalsModel> tranArrivalAdapter) {
        this.tranArrivalAdapter = tranArrivalAdapter;
        return this;
    }

    public LiteBookingLoaders recyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public LiteBookingLoaders avLoadingIndicatorView(AVLoadingIndicatorView avLoadingIndicatorView) {
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        return this;
    }

    /**
     * Only searchBusesOnLite calls this. The cached-departure and arrival loads do not call it, so
     * whoever starts those loads must show the indicator if one is wanted.
     */
    private void startAnimLoading() {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
    }

    private void stopAnimLoading() {
        avLoadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Writes the departure list to the database as a fire-and-forget step: it sets no scheduler of
     * its own and nobody waits for the result. processLiteDepartureBus calls it from inside its
     * map, and the disposable is kept so a clear can cancel a write still pending.
     */
    private void updateLiteDepartureBuses(List<LiteDepartureModel> liteBusDetails) {
        Disposable disposable = GIGMCustomerDatabase
                .withRx(AppUtils.getContexts())
                .map(database -> {
                    database.liteBusesDao().updateDepartureBuses(liteBusDetails);
                    return database;
                })
                .subscribe();
        compositeDisposable.add(disposable);
    }

    /**
     * Loads cached return trips for the return date and return route and shows them as arrival
     * rows. The stored timestamps carry a time part, so a return date D is queried as
     * "DT00:00:00". The query runs on RxJava's single scheduler, not on this class's executor, and
     * the result arrives on the main thread.
     */
    public void loadArrivalBusesOnLITE(LiteTripModel returnLiteTrip) {
        Log.e(TAG, "returnLiteTrip.getReturnDate(): " + returnLiteTrip.getReturnDate());
        GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(database -> database.liteBusesDao()
                        .loadArrivalBusViaDepartureDate(returnLiteTrip.getReturnDate() + "T00:00:00", returnLiteTrip.getReturnRouteID()))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LiteArrivalModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<LiteArrivalModel> liteArrivalModelList) {
                        System.out.println(TAG + " THE ARRIVALS ARE HERE?: " + liteArrivalModelList.size());
                        // A non-empty list replaces arrivalAdapter with one built from these rows
                        // plus the return trip model. An empty list leaves the RecyclerView as it
                        // was and shows the no-routes message from preferences.
                        if (liteArrivalModelList.size() > 0) {
                            arrivalAdapter = new LiteSelectBusAdapter<>(liteArrivalModelList, activity, returnLiteTrip);
                            arrivalAdapter.notifyDataSetChanged();
                            LinearLayoutManager manager = new LinearLayoutManager(activity);
                            recyclerView.setLayoutManager(manager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(arrivalAdapter);
                            stopAnimLoading();
                        } else {
                            stopAnimLoading();
                            bookingLoaders.showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the query ends up here. The message is shown to the user
                        // in a dialog with "An error occurred" appended, and the loading indicator
                        // is hidden as on every other path.
                        e.printStackTrace();
                        stopAnimLoading();
                        utilityLoaders.genericDialog(activity, "Warning", e.getMessage() + "\nAn error occurred");
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });

    }

    /**
     * Chooses between cache and network. countLiteBuses blocks the calling thread until the
     * database count completes. For example, a count of 3 cached departures for the route and date
     * loads them from the database, while a count of 0 sends a remote search. The throws clause
     * comes from searchBusesOnLite, whose JSON building can throw.
     */
    public void prepareSearchBuses(LiteTripModel searchTrip) throws Exception {
        // countLiteBuses appends the time part itself
        int count = countLiteBuses(searchTrip.getRouteID(), searchTrip.getDepartureDate());
        Log.e(TAG, " Route Name: " + searchTrip.getRouteName() + " Departure Date: " + searchTrip.getDepartureDate());
        Log.e(TAG, "Count LITE BUSES: " + count);
        if (count > 0) {
            loadLITEDepartureBuses(searchTrip);
        } else {
            searchBusesOnLite(searchTrip);
        }
    }

    /**
     * Reads cached departures filtered by route name and date. The count that led here is filtered
     * by route ID instead, so the two can disagree; an empty result then shows the no-routes
     * dialog. The query runs on the executor, and the results arrive on the main thread.
     */
    private void loadLITEDepartureBuses(LiteTripModel searchTrip) {
        GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(database -> database.liteBusesDao().loadDepartureBuses(searchTrip.getRouteName(), searchTrip.getDepartureDate() + "T00:00:00"))
                .subscribeOn(Schedulers.from(liteBookingExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LiteDepartureModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<LiteDepartureModel> liteBusDetails) {
                        Log.e(TAG, "List<BusDetailsModel> from DB: " + liteBusDetails.size());
                        // The layout manager and animator are set before the size check, so they
                        // are installed even when the empty branch shows the dialog. In that case
                        // the previous adapter stays attached.
                        LinearLayoutManager manager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        stopAnimLoading();
                        if (liteBusDetails.size() > 0) {
                            Log.e(TAG, "List<BusDetailsModel>: " + liteBusDetails.size());
                            departureAdapter = new LiteSelectBusAdapter<>(liteBusDetails, activity, searchTrip);
                            departureAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(departureAdapter);
                        } else {
                            bookingLoaders.showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopAnimLoading();
                        e.printStackTrace();
                        // On this path the failure is also reported to Crashlytics before the
                        // dialog is shown, which the other load paths do not do.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        utilityLoaders.genericDialog(activity, "Warning", e.getMessage() + "\nAn error occurred");
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });
    }


    /**
     * blockingLast(0) waits for the database source to complete and returns its last value. If the
     * source completes without emitting anything, the result is 0, so prepareSearchBuses falls
     * through to the network search. The date gets the same "T00:00:00" suffix used by the
     * departure query.
     */
    private int countLiteBuses(int routeID, String departureDate) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(database -> database.liteBusesDao().countDepartureBuses(routeID, departureDate + "T00:00:00"))
                .blockingLast(0);
    }

    /**
     * Builds the search request, posts it, processes the response on the executor and shows the
     * departures. JSONObject.put can throw JSONException, which is why the method declares throws
     * Exception. Its caller must handle that, because the loading indicator is already visible
     * when the exception is thrown.
     */
    public void searchBusesOnLite(LiteTripModel liteTripModel) throws Exception {
        startAnimLoading();
        //prepare json request
        JSONObject requestBody = new JSONObject();
        requestBody.put("tripType", liteTripModel.getTripType());
        requestBody.put("departureTerminalId", liteTripModel.getDepartureTerminalID());
        requestBody.put("destinationTerminalId", liteTripModel.getDestinationTerminalID());
        requestBody.put("departureDate", liteTripModel.getDepartureDate());
        requestBody.put("numberOfChildren", liteTripModel.getTotalChildren());
        requestBody.put("numberOfAdults", liteTripModel.getTotalAdults());
        // Only tripType 1 sends a returnDate key. For example, tripType 0 sends only the departure
        // date, the two terminal IDs and the passenger counts.
        if (liteTripModel.getTripType() == 1) {
            requestBody.put("returnDate", liteTripModel.getReturnDate());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody.toString());
        ApiClient.determineClient("http://203.0.113.1:8077/", activity).create(LiteAPIInterface.class)
                .searchBusesWithRouteInformationLITE(body)
                .subscribeOn(Schedulers.from(liteBookingExecutor()))
                .observeOn(Schedulers.from(liteBookingExecutor()))
                .map(liteBusObjectModel -> {
                    processLiteArrivalBus(liteBusObjectModel);
                    processLiteTransitDepartureBus(liteBusObjectModel);
                    processLiteTransitArrivalBus(liteBusObjectModel);
                    return processLiteDepartureBus(liteBusObjectModel);
                })
                .subscribeOn(Schedulers.from(liteBookingExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LiteDepartureModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<LiteDepartureModel> liteBusDetails) {
                        Log.e(TAG, "List<BusDetailsModel>: " + liteBusDetails.size());
                        // A new departure adapter is attached before the size check, so even an
                        // empty result replaces the list on screen with an empty one before the
                        // no-routes dialog appears.
                        departureAdapter = new LiteSelectBusAdapter<>(liteBusDetails, activity, liteTripModel);
                        departureAdapter.notifyDataSetChanged();
                        LinearLayoutManager manager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(departureAdapter);
                        stopAnimLoading();
                        if (liteBusDetails.size() > 0) {
                            Log.e(TAG, "List<BusDetailsModel>: " + liteBusDetails.size());
                            departureAdapter = new LiteSelectBusAdapter<>(liteBusDetails, activity, liteTripModel);
                            departureAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(departureAdapter);
                            stopAnimLoading();
                        } else {
                            stopAnimLoading();
                            bookingLoaders.showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopAnimLoading();
                        utilityLoaders.genericDialog(activity, "Warning", e.getMessage() + "\nAn error occurred");
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });

    }

    /**
     * Transit arrivals from the response each receive the response's hasTransit, international and
     * tripType values. The updated list is then written with updateTransitArrivalBuses. A null or
     * empty list skips all of this, and a failure before the write is only printed, so the
     * departures still show.
     */
    private void processLiteTransitArrivalBus(LiteBusObjectModel liteBusObjectModel) {
        List<LiteTransitArrivalsModel> liteTransitArrivalsModels = liteBusObjectModel.getTransitArrivals();
        if (liteTransitArrivalsModels != null && liteTransitArrivalsModels.size() > 0) {
            Observable.just(liteTransitArrivalsModels)
                    .subscribeOn(Schedulers.from(liteBookingExecutor()))
                    .observeOn(Schedulers.from(liteBookingExecutor()))
                    .flatMapIterable(modelList -> modelList)
                    .map(liteTransitArrivalsModel -> {
                        // The same response object supplies these three flags for every item, so
                        // all transit arrivals from one search carry identical values.
                        liteTransitArrivalsModel.setHasTransit(liteBusObjectModel.isHasTransit());
                        liteTransitArrivalsModel.setInternational(liteBusObjectModel.isInternational());
                        liteTransitArrivalsModel.setTripType(liteBusObjectModel.getTripType());
                        return liteTransitArrivalsModel;
                    })
                    .toList()
                    .subscribe(new SingleObserver<List<LiteTransitArrivalsModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(List<LiteTransitArrivalsModel> liteTransitArrivalsModels) {
                            // This write starts only after toList has collected every updated
                            // item, so the database receives the whole list in one update call,
                            // not one call per bus.
                            Disposable disposable = GIGMCustomerDatabase
                                    .withRx(activity)
                                    .subscribeOn(Schedulers.from(liteBookingExecutor()))
                                    .observeOn(Schedulers.from(liteBookingExecutor()))
                                    .map(liteTransitArrivalDatabase -> {
                                        liteTransitArrivalDatabase.liteBusesDao().updateTransitArrivalBuses(liteTransitArrivalsModels);
                                        return liteTransitArrivalDatabase;
                                    })
                                    .subscribe();
                            compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Follows the same steps as processLiteTransitArrivalBus, but for the transit departure list
     * and its own DAO update. A null or empty list skips the work, and errors are only printed.
     */
    private void processLiteTransitDepartureBus(LiteBusObjectModel liteBusObjectModel) {
        List<LiteTransitDepartureModel> liteTransitDepartureModels = liteBusObjectModel.getTransitDepartures();
        if (liteTransitDepartureModels != null && liteTransitDepartureModels.size() > 0) {

            Observable.just(liteTransitDepartureModels)
                    .subscribeOn(Schedulers.from(liteBookingExecutor()))
                    .observeOn(Schedulers.from(liteBookingExecutor()))
                    .flatMapIterable(modelList -> modelList)
                    .map(liteTransitDepartureModel -> {
                        liteTransitDepartureModel.setHasTransit(liteBusObjectModel.isHasTransit());
                        liteTransitDepartureModel.setInternational(liteBusObjectModel.isInternational());
                        liteTransitDepartureModel.setTripType(liteBusObjectModel.getTripType());
                        return liteTransitDepartureModel;
                    })
                    .toList()
                    .subscribe(new SingleObserver<List<LiteTransitDepartureModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(List<LiteTransitDepartureModel> transitDepartureModels) {
                            Disposable disposable = GIGMCustomerDatabase
                                    .withRx(activity)
                                    .subscribeOn(Schedulers.from(liteBookingExecutor()))
                                    .observeOn(Schedulers.from(liteBookingExecutor()))
                                    .map(liteTransitDepartureDatabase -> {
                                        liteTransitDepartureDatabase.liteBusesDao().updateTransitDepartureBuses(transitDepartureModels);
                                        return liteTransitDepartureDatabase;
                                    })
                                    .subscribe();
                            compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });


        }
    }

    /**
     * Follows the same steps for return-trip arrivals. The rows written here are the ones
     * loadArrivalBusesOnLITE later reads back by return date and return route.
     */
    private void processLiteArrivalBus(LiteBusObjectModel liteBusObjectModel) {
        List<LiteArrivalModel> liteArrivalModels = liteBusObjectModel.getArrivals();
        if (liteArrivalModels != null && liteArrivalModels.size() > 0) {
            Observable.just(liteArrivalModels)
                    .subscribeOn(Schedulers.from(liteBookingExecutor()))
                    .observeOn(Schedulers.from(liteBookingExecutor()))
                    .flatMapIterable(modelList -> modelList)
                    .map(liteArrivalModel -> {
                        liteArrivalModel.setHasTransit(liteBusObjectModel.isHasTransit());
                        liteArrivalModel.setInternational(liteBusObjectModel.isInternational());
                        liteArrivalModel.setTripType(liteBusObjectModel.getTripType());
                        return liteArrivalModel;
                    })
                    .toList()
                    .subscribe(new SingleObserver<List<LiteArrivalModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(List<LiteArrivalModel> arrivalModels) {
                            Disposable disposable = GIGMCustomerDatabase
                                    .withRx(activity)
                                    .subscribeOn(Schedulers.from(liteBookingExecutor()))
                                    .observeOn(Schedulers.from(liteBookingExecutor()))
                                    .map(liteArrivalDatabase -> {
                                        liteArrivalDatabase.liteBusesDao().updateArrivalBuses(arrivalModels);
                                        return liteArrivalDatabase;
                                    })
                                    .subscribe();
                            compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Runs synchronously on the caller's thread, because Observable.just with no scheduler emits
     * right away and blockingSingle returns its single item. Only the international flag is copied
     * onto departures. The same list object, now mutated, is returned after the database write has
     * been started. A null list becomes a new empty list, and an empty list is returned as it is.
     */
    private List<LiteDepartureModel> processLiteDepartureBus(LiteBusObjectModel liteBusObjectModel) throws Exception {
        List<LiteDepartureModel> liteDepartureModels = liteBusObjectModel.getDepartures();
        if (liteDepartureModels != null && liteDepartureModels.size() > 0) {
            return Observable.just(liteDepartureModels)
                    .map(liteDepartureList -> {
                        for (LiteDepartureModel liteDepartureModel : liteDepartureList)
                            liteDepartureModel.setInternational(liteBusObjectModel.isInternational());
                        updateLiteDepartureBuses(liteDepartureList);
                        return liteDepartureList;
                    })
                    .blockingSingle();
        } else {
            return liteDepartureModels != null ? liteDepartureModels : new ArrayList<>();
        }
    }

    /**
     * Parses a JSON array of feature objects with the shared gson and makes the matching icon
     * visible for each feature name. A null features string makes gson return null, so
     * Observable.just throws a NullPointerException; the catch block then records it in
     * Crashlytics. Parsing happens on the calling thread before the stream starts.
     */
    public void configureBusFeatures(LiteSelectBusVH viewHolder, String features) {
        try {
            Type collectionType = new TypeToken<Collection<LiteBusFeaturesModel>>() {
            }.getType();
            Collection<LiteBusFeaturesModel> enums = gson.fromJson(features, collectionType);
            Observable.just(enums)
                    .flatMapIterable(list -> list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(LiteBusFeaturesModel::getBusFeatureName)
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(String feature) {
                            // Only the three exact names listed here change a view, and they only
                            // make icons visible. Any other name is ignored, and hiding icons for
                            // features a row lacks is left to the caller.
                            switch (feature) {
                                case "A/C":
                                    viewHolder.hasAC.setVisibility(View.VISIBLE);
                                    break;
                                case "Media":
                                    viewHolder.hasInHouseEntertainment.setVisibility(View.VISIBLE);
                                    break;
                                case "Leg Room":
                                    viewHolder.hasLegRoom.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            FirebaseCrashlytics.getInstance().log(TAG + " Unable to prepare bus features: " + e.getLocalizedMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills one departure row. The vehicle name chooses the bus image as well as the name label.
     * An available-seat count of 12, for example, is shown as "12 Seats Available".
     */
    public void configureLiteDepartureInformation(LiteSelectBusVH holder, LiteDepartureModel liteDepartureModel) {
        holder.route_name.setText(liteDepartureModel.getRouteName());
        holder.bus_image.setImageResource(UtilityLoaders.getLITEVehicleImage(liteDepartureModel.getVehicleName()));
        holder.bus_name.setText(liteDepartureModel.getVehicleName());
        holder.bus_depart_time.setText(liteDepartureModel.getDepartureTime());
        holder.bus_avaliable_seat.setText(String.format("%s Seats Available", liteDepartureModel.getAvailableNumberOfSeats()));

    }

    public void configureLiteArrivalInformation(LiteSelectBusVH holder, LiteArrivalModel liteArrivalModel) {
        holder.route_name.setText(liteArrivalModel.getRouteName());
        holder.bus_image.setImageResource(UtilityLoaders.getLITEVehicleImage(liteArrivalModel.getVehicleName()));
        holder.bus_name.setText(liteArrivalModel.getVehicleName());
        holder.bus_depart_time.setText(liteArrivalModel.getDepartureTime());
        holder.bus_avaliable_seat.setText(String.format("%s Seats Available", liteArrivalModel.getAvailableNumberOfSeats()));
    }

    /**
     * Logged-out users, detected by an empty stored login mobile, see no terminal-price row and
     * getAdultFare as the adult price. Logged-in users see the terminal row and getAppFare as the
     * adult price. Doubles print through %s with their decimal part, so a currency c and a fare of
     * 5000 show as "c 5000.0".
     */
    public void setDeparturePrices(LiteSelectBusVH holder, LiteDepartureModel liteDepartureModel) {
        String loginMobile = preferenceHelper.getLoginMobile();
        String currency = AppUtils.getSelectedCountryCurrency(activity);
        double childFare = liteDepartureModel.getChildFare();
        double terminalFare = liteDepartureModel.getFarePrice();
        double apFare = liteDepartureModel.getAdultFare();
        double appFare = liteDepartureModel.getAppFare();

        if (TextUtils.isEmpty(loginMobile)) {
            holder.relative_layout_text_terminal_price.setVisibility(View.GONE);
            holder.bus_adult_price.setText(String.format("%s %s", currency, apFare));
            holder.bus_child_price.setText(String.format("%s %s", currency, childFare));
            holder.bus_terminal_price.setText(String.format("%s %s", currency, terminalFare));
        } else {
            holder.relative_layout_text_terminal_price.setVisibility(View.VISIBLE);
            holder.bus_adult_price.setText(String.format("%s %s", currency, appFare));
            holder.bus_child_price.setText(String.format("%s %s", currency, childFare));
            holder.bus_terminal_price.setText(String.format("%s %s", currency, terminalFare));
        }
    }

    /**
     * Logged-out users see getReturnFare in both the adult price and the hidden terminal price.
     * Logged-in users see getAppReturnFare as the adult price and getFarePrice as the terminal
     * price. The child price is getChildFare in both cases.
     */
    public void setArrivalPrices(LiteSelectBusVH holder, LiteArrivalModel liteArrivalModel) {
        String loginMobile = preferenceHelper.getLoginMobile();
        String currency = AppUtils.getSelectedCountryCurrency(activity);
        double childFare = liteArrivalModel.getChildFare();
        double terminalFare = liteArrivalModel.getFarePrice();
        double apFare = liteArrivalModel.getAppReturnFare();
        double appFare = liteArrivalModel.getReturnFare();

        if (TextUtils.isEmpty(loginMobile)) {
            holder.relative_layout_text_terminal_price.setVisibility(View.GONE);
            holder.bus_adult_price.setText(String.format("%s %s", currency, appFare));
            holder.bus_child_price.setText(String.format("%s %s", currency, childFare));
            holder.bus_terminal_price.setText(String.format("%s %s", currency, appFare));
        } else {
            holder.relative_layout_text_terminal_price.setVisibility(View.VISIBLE);
            holder.bus_adult_price.setText(String.format("%s %s", currency, apFare));
            holder.bus_child_price.setText(String.format("%s %s", currency, childFare));
            holder.bus_terminal_price.setText(String.format("%s %s", currency, terminalFare));
        }
    }

    /**
     * Attaches the row's click listener. At click time the runtime type of t picks the departure
     * or arrival branch; any other type makes the click do nothing. searchedTripDetails is changed
     * in place, so fields copied from one clicked row stay on the shared model until another click
     * overwrites them.
     */
    public void onCardClick(LiteSelectBusVH holder, T t, LiteTripModel searchedTripDetails) {
        seatsBundle = new Bundle();
        baseFragment = new LiteSelectSeatsFragment();
        holder.cardViewAll.setOnClickListener(v -> {
            if (t instanceof LiteDepartureModel) {
                LiteDepartureModel liteDepartureModel = (LiteDepartureModel) t;
                int availableSeats = liteDepartureModel.getAvailableNumberOfSeats();
                searchedTripDetails.setTripID(liteDepartureModel.getTripId());
                searchedTripDetails.setVehicleTripRegistrationID(liteDepartureModel.getVehicleTripRegistrationId());
                searchedTripDetails.setVehicleName(liteDepartureModel.getVehicleName());
                searchedTripDetails.setRouteName(liteDepartureModel.getRouteName());
                searchedTripDetails.setAvailableNumberOfSeats(liteDepartureModel.getAvailableNumberOfSeats());
                searchedTripDetails.setRouteID(liteDepartureModel.getRouteId());
                searchedTripDetails.setSub(liteDepartureModel.isIsSub());
                searchedTripDetails.setHasPickUp(liteDepartureModel.isHasPickup());
                searchedTripDetails.setInternational(liteDepartureModel.isInternational());
                // Every departure selection stores this fixed currency string on the trip,
                // whatever currency setDeparturePrices displayed for the row.
                searchedTripDetails.setCurrency("\u20A6");
                searchedTripDetails.setAdultFare(liteDepartureModel.getAdultFare());
                searchedTripDetails.setChildFare(liteDepartureModel.getChildFare());
                searchedTripDetails.setPromoFare(liteDepartureModel.getPromoFare());
                searchedTripDetails.setFarePrice(liteDepartureModel.getFarePrice());
                searchedTripDetails.setAppFare(liteDepartureModel.getAppFare());
                searchedTripDetails.setReturnFare(liteDepartureModel.getReturnFare());
                searchedTripDetails.setAppReturnFare(liteDepartureModel.getAppReturnFare());
                searchedTripDetails.setDepartureTime(liteDepartureModel.getDepartureTime());
                // The departure time is saved in preferences as well as on the trip model, so it
                // is still available apart from the bundle passed to the seats fragment.
                preferenceHelper.putDepartureTime(liteDepartureModel.getDepartureTime());
                seatsBundle.putSerializable("liteTripModel", searchedTripDetails);
                seatsBundle.putBoolean("isDeparture", true);
                seatsBundle.putBoolean("isArrival", false);
                seatsBundle.putString("totalNumberOfSeats", liteDepartureModel.getTotalNumberOfSeats());
                // The check is strict: 4 passengers with 3 seats available shows the toast and
                // stays on the list, while 3 passengers with 3 seats opens seat selection. The
                // bundle is filled either way, but the fragment only receives it on the success
                // path.
                if (searchedTripDetails.getTotalPassengers() > availableSeats) {
                    AppUtils.showToast("There are not enough seats for: " + searchedTripDetails.getTotalPassengers() + " guests", activity);
                } else {
                    baseFragment.setArguments(seatsBundle);
                    utilityLoaders.toFragment(activity, baseFragment, LiteSelectSeatsFragment.class);
                }
            } else if (t instanceof LiteArrivalModel) {
                LiteArrivalModel liteArrivalModel = (LiteArrivalModel) t;
                int availableReturnSeats = liteArrivalModel.getAvailableNumberOfSeats();
                // The arrival branch only sets the return-trip fields, so the departure choice
                // already stored on the shared model is kept for the seat screen.
                searchedTripDetails.setReturnTripID(liteArrivalModel.getTripId());
                searchedTripDetails.setReturnVehicleTripRegistrationID(liteArrivalModel.getVehicleTripRegistrationId());
                searchedTripDetails.setReturnVehicleName(liteArrivalModel.getVehicleName());
                searchedTripDetails.setReturnRouteName(liteArrivalModel.getRouteName());
                searchedTripDetails.setReturnAvailableNoOfSeats(liteArrivalModel.getAvailableNumberOfSeats());
                searchedTripDetails.setReturnRouteID(liteArrivalModel.getRouteId());
                searchedTripDetails.setReturnSub(liteArrivalModel.isIsSub());
                searchedTripDetails.setReturnFare(liteArrivalModel.getReturnFare());
                searchedTripDetails.setArrivalChildFare(liteArrivalModel.getChildFare());
                searchedTripDetails.setAppReturnFare(liteArrivalModel.getAppReturnFare());
                searchedTripDetails.setReturnDepartureTime(liteArrivalModel.getDepartureTime());
                searchedTripDetails.setHasReturnPickUp(liteArrivalModel.isHasPickup());
                seatsBundle.putSerializable("liteTripModel", searchedTripDetails);
                seatsBundle.putBoolean("isDeparture", false);
                seatsBundle.putBoolean("isArrival", true);
                seatsBundle.putString("totalNumberOfSeats", liteArrivalModel.getTotalNumberOfSeats());
                if (searchedTripDetails.getTotalPassengers() > availableReturnSeats) {
                    AppUtils.showToast("There are not enough seats for: " + searchedTripDetails.getTotalPassengers() + " guests", activity);
                } else {
                    baseFragment.setArguments(seatsBundle);
                    utilityLoaders.toFragment(activity, baseFragment, LiteSelectSeatsFragment.class);
                }
            }
        });

    }


    /**
     * Adds grouping separators to whole-number runs in text. The lookbehind skips digits that
     * follow a dot or another digit, so fractional parts are left alone. For example, "1234567"
     * becomes "1,234,567" in a locale that uses commas. In "1234.5678" only "1234" is reformatted,
     * because the run "5678" starts right after the dot and every later start follows a digit.
     */
    public static String formatNumbers(String msg) {
        Pattern p = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = p.matcher(msg);
        NumberFormat format = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        while (m.find())
            m.appendReplacement(sb, format.format(Double.parseDouble(m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Although it is declared near the end, this field initializer runs when the object is built,
     * before either constructor body. It is therefore ready for configureBusFeatures and
     * prepareBookedSeats on any instance.
     */
    private Gson gson = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeSpecialFloatingPointValues()
            .create();

    private BookedSeatsModel prepareBookedSeats(String liteBookedSeats) {
        Type bookedSeatModelType = new TypeToken<List<BookedSeatsModel>>() {
        }.getType();
        // The type token makes gson build a typed list of BookedSeatsModel items rather than a
        // list of generic maps.
        List<BookedSeatsModel> seatsModels = gson.fromJson(liteBookedSeats, bookedSeatModelType);
        // The list is wrapped in a one-element array before Arrays.toString, so a parsed list
        // prints with an extra pair of brackets, followed by the raw JSON.
        Log.e(TAG, "Booked seats: " + Arrays.toString(new List[]{seatsModels}) + " " + liteBookedSeats);
        return null;
    }

    /**
     * Disposes pending work first, so no load callback can attach an adapter after the list has
     * been emptied. It then detaches the adapter, hides the indicator and clears the shared
     * booking loader. Last, it shuts down the executor, which liteBookingExecutor() replaces on
     * the next load. recyclerView and avLoadingIndicatorView must already be set, because both are
     * used here without null checks.
     */
    public void clearDisposables() {
        compositeDisposable.clear();
        recyclerView.setAdapter(null);
        avLoadingIndicatorView.hide();
        bookingLoaders.clearDisposables();
        liteBookingExecutor.shutdown();
    }
}
