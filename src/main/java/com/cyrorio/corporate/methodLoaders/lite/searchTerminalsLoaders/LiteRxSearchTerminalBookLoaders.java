/*
 * Fills the local database with LITE terminals and their routes when either table is empty, and
 * runs LITE bus searches whose results are stored and then reported to a BusAvailableListener.
 * Callers reach one shared instance through with() and set the loading views, text views and
 * listener with the chained setters before starting work, because the search and terminal paths
 * use those fields directly. Network and database work runs on cached thread pools wrapped as Rx
 * schedulers, and UI changes are posted back with runOnUiThread. The asynchronous subscriptions
 * are collected in one CompositeDisposable that clearDisposables cancels.
 */
package com.cyrorio.corporate.methodLoaders.lite.searchTerminalsLoaders;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.interfaces.lite.BusAvailableListener;
import com.cyrorio.corporate.methodLoaders.lite.routes.LiteRouteLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteBusObjectModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.terminalModel.LiteTerminalResultModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.liteEndpoints.LiteAPIInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Views and the listener are stored in instance fields, so the shared instance always acts on
 * whatever the most recent caller passed to the setters.
 */
public class LiteRxSearchTerminalBookLoaders {

    /**
     * Kept static so every caller of with() shares the same fields, executors and disposables.
     */
    private static LiteRxSearchTerminalBookLoaders singletonInstance;
    private static final String TAG = "LiteRxSearchTerminalBookLoaders";
    private CompositeDisposable compositeDisposable;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private View loadingView;
    private BusAvailableListener busAvailableListener;
    private TextView tvFrom;
    private TextView tvTo;
    /**
     * Written by the search subscriber with the departure count, or 0 on error, and returned by
     * isBusAvailableForThisIds.
     */
    private int size;
    private ProgressDialog progressDialog;
    private UtilityLoaders utilityLoaders;
    /**
     * Cached pools create threads on demand and reuse idle ones, so bursts of per-terminal route
     * timers do not queue behind each other.
     */
    private ExecutorService terminalsExecutor, routesExecutor;

    public LiteRxSearchTerminalBookLoaders() {
        terminalsExecutor = Executors.newCachedThreadPool();
        routesExecutor = Executors.newCachedThreadPool();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Recreates the terminals pool if it is null, shut down or terminated, so schedulers built
     * after a shutdown still get a working pool.
     */
    private ExecutorService terminalsExecutor() {
        if (terminalsExecutor == null || terminalsExecutor.isTerminated() || terminalsExecutor.isShutdown()) {
            terminalsExecutor = Executors.newCachedThreadPool();
            return terminalsExecutor;
        } else {
            return terminalsExecutor;
        }
    }

    /**
     * Lazily creates the shared instance on first call and returns the same object afterwards.
     */
    public static LiteRxSearchTerminalBookLoaders with() {
        if(singletonInstance == null){
            singletonInstance = new LiteRxSearchTerminalBookLoaders();
        }
        return singletonInstance;
    }


    /**
     * Only startLoading and stopLoading read avLoadingIndicatorView; loadingView is stored but not
     * read in this class.
     */
    public LiteRxSearchTerminalBookLoaders loadingIndicator(AVLoadingIndicatorView avLoadingIndicatorView, View loadingView){
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        this.loadingView = loadingView;
        return this;
    }

    public LiteRxSearchTerminalBookLoaders busAvailabilityListener(BusAvailableListener busAvailableListener){
        this.busAvailableListener = busAvailableListener;
        return this;
    }

    public LiteRxSearchTerminalBookLoaders textViews(TextView tvFrom, TextView tvTo){
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
        return this;
    }


    /**
     * Requires loadingIndicator to have been called first, as the indicator is dereferenced
     * without a null check.
     */
    private void startLoading(){
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        avLoadingIndicatorView.show();
    }

    private void stopLoading(){
        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
        avLoadingIndicatorView.hide();
    }


    /**
     * blockingLast waits for the database observable to complete and returns the last mapped
     * count, so this runs synchronously on the calling thread; if the source completes without an
     * item, blockingLast throws NoSuchElementException.
     */
    public int countTerminals(AppCompatActivity appCompatActivity){

        return GIGMCustomerDatabase.withRx(appCompatActivity).map(new Function<GIGMCustomerDatabase, Integer>() {
            @Override
            public Integer apply(GIGMCustomerDatabase gigmCustomerDatabase) throws Exception {
                return gigmCustomerDatabase.terminalDao().countTerminals();
            }
        }).blockingLast();
    }

    /**
     * Same blocking pattern as countTerminals, but returns the DAO's boolean answer instead of a
     * number.
     */
    private boolean counts(AppCompatActivity appCompatActivity){

        return GIGMCustomerDatabase.withRx(appCompatActivity).map(new Function<GIGMCustomerDatabase, Boolean>() {
            @Override
            public Boolean apply(GIGMCustomerDatabase gigmCustomerDatabase) throws Exception {
                // check whether the count of items is 0 or otherwise
                return gigmCustomerDatabase.terminalDao().countBooleanTerminals();
            }
        }).blockingLast();
    }

    /**
     * Blocking count of stored LITE routes, used with countTerminals to decide whether a refresh
     * is needed.
     */
    private int countRoutes(AppCompatActivity appCompatActivity){

        return GIGMCustomerDatabase.withRx(appCompatActivity).map(new Function<GIGMCustomerDatabase, Integer>() {
            @Override
            public Integer apply(GIGMCustomerDatabase gigmCustomerDatabase) throws Exception {

                return gigmCustomerDatabase.liteRoutesDao().countAllLiteRoutes();

            }
        }).blockingLast();
    }

    /**
     * Refreshes only when one table is empty; for example 12 terminals and 0 routes still triggers
     * a full terminal fetch, while 12 and 40 goes straight to the else branch with no network
     * call.
     */
    public void allTerminals(String terminalEndPoint, AppCompatActivity appCompatActivity){
        int count = countTerminals(appCompatActivity);
        int countRoutes = countRoutes(appCompatActivity);
        if(count == 0 || countRoutes == 0) {

            Log.e(TAG, "Should be here");

            // The dialog opened here is removed in onError, in onComplete, or never reached if the
            // request is not made.
            AppUtils.showCustomProgressDialogNew(appCompatActivity, "", "", false);


            Observable<LiteTerminalResultModel> allTerminals = ApiClient.determineClient("http://203.0.113.10:8077/", appCompatActivity)
                    .create(LiteAPIInterface.class)
                    .getTerminalsForLite(terminalEndPoint, "0", "100");

            // Only the subscribeOn nearest the source decides where the request is subscribed; the
            // later subscribeOn calls in this chain have no effect, while each observeOn moves the
            // following steps onto a pool thread.
            allTerminals.subscribeOn(Schedulers.from(terminalsExecutor()))
                    .observeOn(Schedulers.from(terminalsExecutor()))
                    .takeUntil(new Predicate<LiteTerminalResultModel>() {
                        @Override
                        public boolean test(LiteTerminalResultModel terminalResultModel) throws Exception {
                            return terminalResultModel != null;
                        }
                    })
                    .map(new Function<LiteTerminalResultModel, List<TerminalsModel>>() {
                        @Override
                        public List<TerminalsModel> apply(final LiteTerminalResultModel terminalResultModel) throws Exception {


                            // The write runs as its own subscription, so map returns the list
                            // without waiting for the terminals to be saved, and route fetching
                            // can start before the write finishes.
                            final Disposable completed = GIGMCustomerDatabase
                                    .withRx(AppUtils.getContexts())
                                    .subscribeOn(Schedulers.from(terminalsExecutor))
                                    .observeOn(Schedulers.from(terminalsExecutor))
                                    .map(new Function<GIGMCustomerDatabase, GIGMCustomerDatabase>() {
                                        @Override
                                        public GIGMCustomerDatabase apply(GIGMCustomerDatabase gigmCustomerDatabase) throws Exception {

                                            gigmCustomerDatabase.terminalDao().updateTerminals(terminalResultModel.getTerminalsModels());

                                            return gigmCustomerDatabase;
                                        }
                                    })
                                    .subscribe();
                            // Tracked so clearDisposables can cancel a pending write.
                            compositeDisposable.add(completed);

                            return terminalResultModel.getTerminalsModels();
                        }
                    })
                    .flatMapIterable(new Function<List<TerminalsModel>, List<TerminalsModel>>() {
                        @Override
                        public List<TerminalsModel> apply(List<TerminalsModel> terminalsModels) throws Exception {
                            return terminalsModels;
                        }
                    })
                    .subscribeOn(Schedulers.from(terminalsExecutor()))
                    .observeOn(Schedulers.from(terminalsExecutor()))
                    .map(new Function<TerminalsModel, TerminalsModel>() {
                        @Override
                        public TerminalsModel apply(final TerminalsModel terminalsModel) throws Exception {

                            // Returns immediately after scheduling a 700 ms timer; route requests
                            // for all terminals start about 700 ms after their terminal passes
                            // this step.
                            rxFetchRoute(terminalsModel.getTerminalId(), appCompatActivity);


                            return terminalsModel;
                        }
                    })
                    .subscribeOn(Schedulers.from(terminalsExecutor()))
                    .observeOn(Schedulers.from(terminalsExecutor()))
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .subscribe(new Observer<TerminalsModel>() {


                        @Override
                        public void onSubscribe(Disposable disposable) {

                            // Added so clearDisposables can stop the whole terminal chain,
                            // including pending delayed items.
                            compositeDisposable.add(disposable);

                        }

                        @Override
                        public void onNext(TerminalsModel terminalsModel) {
                            Log.d(TAG, "TerminalsModel: " + terminalsModel.getDepartureTerminalName());
                        }

                        @Override
                        public void onError(final Throwable throwable) {

                            // tvFrom and tvTo must have been set through textViews before
                            // allTerminals, as they are used here without null checks.
                            appCompatActivity.runOnUiThread(() -> {
                                tvFrom.setVisibility(View.VISIBLE);
                                tvTo.setVisibility(View.VISIBLE);
                                AppUtils.removeCustomProgressDialog();
                                AppUtils.showAlert(appCompatActivity, "Warning", throwable.getMessage());

                            });

                            // The failure is printed, recorded as a Crashlytics exception and
                            // followed by a log line that marks the terminals and routes step.
                            throwable.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(throwable);
                            FirebaseCrashlytics.getInstance().log(TAG + " An error occurred in fetching the terminals and the routes");
                        }

                        @Override
                        public void onComplete() {
                            Log.e(TAG, "Its completed for all");
                            // onComplete runs on a pool thread, so the view changes and dialog
                            // removal are posted to the UI thread.
                            appCompatActivity.runOnUiThread(() -> {
                                tvFrom.setVisibility(View.VISIBLE);
                                tvTo.setVisibility(View.VISIBLE);
                                AppUtils.removeCustomProgressDialog();
                            });
                        }
                    });

        }else {
            // Both tables already hold rows, so no request is made; the text views are shown and
            // any dialog left open by the caller is removed.
            Log.e(TAG, "But its here");
            tvFrom.setVisibility(View.VISIBLE);
            tvTo.setVisibility(View.VISIBLE);
            AppUtils.removeCustomProgressDialog();
        }
    }

    public void determineBusTimer(){


    }

    /**
     * Waits 800 ms, then runs the search on a terminals pool thread; the outcome reaches the
     * caller only through busAvailableListener and the alerts raised inside
     * isBusAvailableForThisIds.
     */
    public void rxDetermineBusTimer(AppCompatActivity appCompatActivity, String departureTerminalId, String destinationTerminalId, String tripType, String departureDate, String returnDate, String numberOfAdults, String numberOfChildren, String extraValue) {

         // Flowable.timer emits a single 0L on RxJava's computation scheduler regardless of
         // subscribeOn, and the observeOn moves the search call onto the terminals pool.
         Disposable disposable = Flowable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.from(terminalsExecutor()))
                .observeOn(Schedulers.from(terminalsExecutor()))
                .map(new Function<Long, Integer>() {

                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return isBusAvailableForThisIds(appCompatActivity, departureTerminalId, destinationTerminalId, tripType, departureDate, returnDate, numberOfAdults, numberOfChildren, extraValue);
                    }

                })
                .subscribeOn(Schedulers.from(terminalsExecutor()))
                .observeOn(Schedulers.from(terminalsExecutor()))
                .takeWhile(new Predicate<Integer>() {

                    @Override
                    public boolean test(Integer size) throws Exception {
                        // continue only while buses were found
                        return size > 0;
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

                    }
                });

        compositeDisposable.add(disposable);

    }


    /**
     * Emits once after 700 ms, then asks LiteRouteLoaders to load the routes that leave this
     * terminal, passing the id as a string.
     */
    private void rxFetchRoute(int terminalId, AppCompatActivity appCompatActivity) {

        Disposable routeDisposable = Flowable.timer(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.from(terminalsExecutor()))
                .observeOn(Schedulers.from(terminalsExecutor()))
                .map(new Function<Long, Long>() {

                    @Override
                    public Long apply(Long aLong) throws Exception {
                        LiteRouteLoaders
                                .with()
                                .getRoutesOfDepartureTerminal(String.valueOf(terminalId), appCompatActivity);

                        return aLong;
                    }
                })
                .doOnError(new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(throwable);


                    }
                })
                .subscribe();

        compositeDisposable.add(routeDisposable);
    }


    /**
     * Builds the JSON search body and subscribes to the search request, which completes
     * asynchronously; the method then returns at once with whatever size holds at that moment,
     * which is the value left by an earlier search or 0 if none has run.
     */
    private int isBusAvailableForThisIds(AppCompatActivity appCompatActivity, String departureTerminalId, String destinationTerminalId, final String tripType, final String departureDate, final String returnDate, String numberOfAdults, String numberOfChildren, String extraValue) {

        HashMap<String, String> stringHashMap = new HashMap<>();

        stringHashMap.put("departureTerminalId", departureTerminalId);
        stringHashMap.put("destinationTerminalId", destinationTerminalId);
        stringHashMap.put("tripType", tripType);
        stringHashMap.put("departureDate", departureDate);
        stringHashMap.put("numberOfAdults", numberOfAdults);
        stringHashMap.put("numberOfChildren", numberOfChildren);


        // Only trip type "1" sends returnDate; for "0" the body has six keys, and extraValue is
        // never sent but only passed on to the listener.
        if (tripType.equalsIgnoreCase("1")) {
            stringHashMap.put("returnDate", returnDate);
        }
        JSONObject jsonObject = new JSONObject(stringHashMap);
        // Sent as a UTF-8 JSON body.
        RequestBody bodyToLogIn = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


        ApiClient.determineClient("http://203.0.113.10:8077/", appCompatActivity)
                .create(LiteAPIInterface.class)
                .searchBusesWithRouteInformationLITE(bodyToLogIn)
                .takeWhile(new Predicate<LiteBusObjectModel>() {
                    @Override
                    public boolean test(LiteBusObjectModel liteBusObjectModel) throws Exception {
                        if (liteBusObjectModel.getDepartures() == null && liteBusObjectModel.getArrivals() == null) {
                            appCompatActivity.runOnUiThread(() -> {
                                AppUtils.removeCustomProgressDialog();
                                AppUtils.showAlert(appCompatActivity, "Warning", "No LITE Bus available");

                            });
                        }
                        return liteBusObjectModel.getDepartures() != null;
                    }
                })
                .subscribeOn(Schedulers.from(terminalsExecutor()))
                .observeOn(Schedulers.from(terminalsExecutor()))
                .map(new Function<LiteBusObjectModel, LiteBusObjectModel>() {

                    @Override
                    public LiteBusObjectModel apply(final LiteBusObjectModel liteBusObjectModel) throws Exception {
                        // Stores the lists through a separate database subscription, and the
                        // listener is called from inside it after the writes, so screens opened by
                        // the listener find the buses already saved.
                        final Disposable disposable = GIGMCustomerDatabase.withRx(appCompatActivity)
                                .subscribeOn(Schedulers.from(terminalsExecutor()))
                                .observeOn(Schedulers.from(terminalsExecutor()))
                                .map(new Function<GIGMCustomerDatabase, Integer>() {
                                    @Override
                                    public Integer apply(GIGMCustomerDatabase gigmCustomerDatabase) throws Exception {

                                        if (liteBusObjectModel.getDepartures() != null && liteBusObjectModel.getDepartures().size() > 0) {
                                            int departuresSize = liteBusObjectModel.getDepartures().size();
                                            Log.e(TAG, "Departures: " + departuresSize);
                                            // Each departure is given the response-level
                                            // international flag before it is saved.
                                            for (LiteDepartureModel liteDepartureModel : liteBusObjectModel.getDepartures())
                                                liteDepartureModel.setInternational(liteBusObjectModel.isInternational());
                                            gigmCustomerDatabase.liteBusesDao().updateDepartureBuses(liteBusObjectModel.getDepartures());
                                        }
                                        if (liteBusObjectModel.getArrivals() != null && liteBusObjectModel.getArrivals().size() > 0) {
                                            int arrivalsSize = liteBusObjectModel.getArrivals().size();
                                            Log.e(TAG, "Arrivals: " + arrivalsSize);
                                            gigmCustomerDatabase.liteBusesDao().updateArrivalBuses(liteBusObjectModel.getArrivals());
                                        }
                                        // Transit lists are saved when present but are not part of
                                        // the counts passed to the listener.
                                        if (liteBusObjectModel.getTransitDepartures() != null && liteBusObjectModel.getTransitDepartures().size() > 0) {
                                            gigmCustomerDatabase.liteBusesDao().updateTransitDepartureBuses(liteBusObjectModel.getTransitDepartures());
                                        }
                                        if (liteBusObjectModel.getTransitArrivals() != null && liteBusObjectModel.getTransitArrivals().size() > 0) {
                                            gigmCustomerDatabase.liteBusesDao().updateTransitArrivalBuses(liteBusObjectModel.getTransitArrivals());
                                        }
                                        // The buses are stored before the listener navigates. A round trip goes on
                                        // through arrivalBuses only, so that one list screen opens.
                                        int departures = liteBusObjectModel.getDepartures() == null ? 0 : liteBusObjectModel.getDepartures().size();
                                        int arrivals = liteBusObjectModel.getArrivals() == null ? 0 : liteBusObjectModel.getArrivals().size();
                                        // tripType must be a decimal integer string and
                                        // busAvailableListener must be set, since parseInt and the
                                        // listener call run on the UI thread without checks.
                                        appCompatActivity.runOnUiThread(() -> {
                                            if (tripType.equals("1") && departures > 0) {
                                                busAvailableListener.arrivalBuses(Integer.parseInt(tripType), arrivals, departures, departures + arrivals, extraValue, returnDate);
                                            } else {
                                                busAvailableListener.departureBuses(Integer.parseInt(tripType), departures, arrivals, departures + arrivals, extraValue);
                                            }
                                        });
                                        return 0;
                                    }
                                })
                                .subscribe();

                        // Tracked so clearDisposables can cancel the save and the listener call.
                        compositeDisposable.add(disposable);


                        return liteBusObjectModel;
                    }
                })
                .subscribeOn(Schedulers.from(terminalsExecutor()))
                .observeOn(Schedulers.from(terminalsExecutor()))
                .doOnNext(new Consumer<LiteBusObjectModel>() {

                    @Override
                    public void accept(LiteBusObjectModel liteBusObjectModel) throws Exception {

                        appCompatActivity.runOnUiThread(() -> {
                            // Skips the dialog and alert once the activity is finishing, as
                            // showing them then can fail.
                            if(!appCompatActivity.isFinishing()) {
                                AppUtils.removeCustomProgressDialog();
                                if (liteBusObjectModel.getDepartures().size() <= 0) {
                                    AppUtils.showAlert(appCompatActivity, "Warning", "No LITE buses found");
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.from(terminalsExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiteBusObjectModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(LiteBusObjectModel liteBusObjectModel) {
                        // The departure count is saved in the shared size field for later calls to
                        // return.
                        size = liteBusObjectModel.getDepartures().size();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        size = 0;
                        // A fresh UtilityLoaders bound to this activity turns the error into a
                        // toast, shown only if the activity is neither finishing nor destroyed.
                        utilityLoaders = new UtilityLoaders(appCompatActivity);

                        appCompatActivity.runOnUiThread(() -> {
                            if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                                AppUtils.removeCustomProgressDialog();
                                utilityLoaders.errorToastParsing(e, appCompatActivity, "");
                            }
                        });


                    }

                    @Override
                    public void onComplete() {

                        // Also covers responses stopped by takeWhile, where onNext and doOnNext
                        // never ran and the dialog would otherwise stay open.
                        AppUtils.removeCustomProgressDialog();

                    }
                });
        return size;
    }

    /**
     * clear disposes every tracked subscription but keeps the container usable for later calls;
     * the executors and stored views are left as they are.
     */
    public void clearDisposables() {
        compositeDisposable.clear();
    }


}
