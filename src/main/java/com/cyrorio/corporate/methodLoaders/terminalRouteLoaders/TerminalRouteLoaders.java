/*
 * Loads the terminal list for the country saved in preferences and places it in whichever list
 * view the caller configured. It also fetches the destination routes for a departure terminal and
 * checks the saved booking choices before a search. The caller first sets the views, adapters,
 * list and listener through the chained setters, then calls prepareAllTerminals or
 * getDestinationRoutes. prepareAllTerminals reads terminals from the local Room database when rows
 * exist for the country; otherwise it downloads them, saves them and shows them sorted by name.
 * Every Rx subscription goes into one CompositeDisposable, which clearDisposables ends.
 */
package com.cyrorio.corporate.methodLoaders.terminalRouteLoaders;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter.LiteSearchTerminalAdapter;
import com.cyrorio.corporate.adapter.mobility.searchRoutesAdapter.SearchRoutesAdapter;
import com.cyrorio.corporate.adapter.mobility.searchTerminalAdapter.SearchTerminalAdapter;
import com.cyrorio.corporate.adapter.terminalsAdapter.ListAdapter;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.interfaces.lite.TerminalRouteSelectedListener;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TerminalRouteLoaders {

    private static final String TAG = TerminalRouteLoaders.class.getSimpleName();
    private AppCompatActivity activity;
    private PreferenceHelper preferenceHelper;
    /**
     * Collects every subscription made by this instance, including pending database saves, so that
     * clearDisposables can cancel them all at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Shared pool behind Schedulers.from in every pipeline, so database and network work runs off
     * the main thread; results return to the main thread through AndroidSchedulers where views are
     * touched.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private SearchTerminalAdapter searchTerminalAdapter;
    private LiteSearchTerminalAdapter liteSearchTerminalAdapter;
    private ListAdapter adapter;
    private ListView mListView;
    private RecyclerView recyclerView;
    private SearchRoutesAdapter searchRoutesAdapter;
    private AppCompatTextView errorTextView;
    private RobotoTextView lite_error_text;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * List supplied by the caller and changed in place (cleared, then refilled) by each successful
     * load. Adapters are only notified, so they show new rows only if they read from this same
     * list.
     */
    private ArrayList<TerminalsModel> allTerminals;
    private boolean isTerminalsLoaded;
    private Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().enableComplexMapKeySerialization().create();
    /**
     * Passed into the LiteSearchTerminalAdapter that getDestinationRoutes builds, so it must be
     * set before that call when the lite adapter is in use.
     */
    private TerminalRouteSelectedListener listener;

    /**
     * Keeps the activity for views, toasts and API client setup, and reads the shared
     * PreferenceHelper that supplies the country code and the booking choices.
     */
    public TerminalRouteLoaders(AppCompatActivity activity) {
        this.activity = activity;
        this.preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    /**
     * Leaves activity and preferenceHelper null, so on such an instance only members that touch
     * neither can run, such as the static separateTerminals.
     */
    public TerminalRouteLoaders() {

    }

    /**
     * Each setter stores one collaborator and returns this, so a caller can chain them before
     * starting a load.
     */
    public TerminalRouteLoaders dialogListener(TerminalRouteSelectedListener _listener) {
        this.listener = _listener;
        return this;
    }

    public TerminalRouteLoaders liteSearchAdapter(LiteSearchTerminalAdapter adapter) {
        this.liteSearchTerminalAdapter = adapter;
        return this;
    }

    public TerminalRouteLoaders searchAdapter(SearchTerminalAdapter searchTerminalAdapter) {
        this.searchTerminalAdapter = searchTerminalAdapter;
        return this;
    }

    public TerminalRouteLoaders searchRoutesAdapter(SearchRoutesAdapter routesAdapter) {
        this.searchRoutesAdapter = routesAdapter;
        return this;
    }

    public TerminalRouteLoaders adapter(ListAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public TerminalRouteLoaders mListView(ListView mListView) {
        this.mListView = mListView;
        return this;
    }

    public TerminalRouteLoaders recyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public TerminalRouteLoaders avLoadingIndicatorView(AVLoadingIndicatorView avLoadingIndicatorView) {
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        return this;
    }

    /**
     * The list given here is the one every load later clears and fills; it must be non-null before
     * any load that reaches a populate branch.
     */
    public TerminalRouteLoaders allTerminals(ArrayList<TerminalsModel> allTerminals) {
        this.allTerminals = allTerminals;
        return this;
    }

    public TerminalRouteLoaders isTerminalsLoaded(boolean terminalsLoaded) {
        this.isTerminalsLoaded = terminalsLoaded;
        return this;
    }

    /**
     * Sets the lite error view that the load callbacks show or hide through prepareLiteErrorText;
     * it is needed even when results go to a ListView.
     */
    public TerminalRouteLoaders errorText(RobotoTextView lite_error_text) {
        this.lite_error_text = lite_error_text;
        return this;
    }

    /**
     * Overload that sets the mobility error view used by prepareMobilityErrorText; which overload
     * runs depends on the argument's declared type.
     */
    public TerminalRouteLoaders errorText(AppCompatTextView errorTextView) {
        this.errorTextView = errorTextView;
        return this;
    }

    /**
     * Counts stored terminals for a country by mapping the Rx database source to a DAO count.
     * blockingLast waits on the calling thread until the source completes and returns 0 if it
     * emitted nothing.
     */
    private int countTerminals(String countryCode) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(databaseBuilder -> databaseBuilder.terminalDao().countTerminals(countryCode))
                .blockingLast(0);
    }

    /**
     * Chooses between cache and network: with one or more stored rows for the country it shows the
     * cache and then refreshes it in the background; with zero it downloads, saves and shows the
     * list.
     */
    public void prepareAllTerminals() {
        startAnimLoading();
        // This call blocks the current thread until the count is ready, so the loading indicator
        // must be set, and is made visible just before, while the count runs.
        int totalCount = countTerminals(preferenceHelper.getSelectedCountryCode());

        Log.e(TAG, "count terminals: " + totalCount);

        if (totalCount > 0) {
            loadTerminals();
        } else {
            Log.e(TAG, "Making network: " + totalCount);
            getAllTerminalsByCountry();
        }
    }

    /**
     * Reads the stored terminals for the saved country on the executor and populates the UI on the
     * main thread. When the database source completes, onComplete starts a network refresh that
     * updates only the stored copy.
     */
    private void loadTerminals() {

        String selectedCountryCode = preferenceHelper.getSelectedCountryCode();
        // The first subscribeOn in the chain decides where the database query starts; the later
        // subscribeOn calls add nothing. The final observeOn moves onNext to the main thread,
        // where view calls are allowed.
        GIGMCustomerDatabase.withRx(activity)
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService))
                .map(databaseBuilder -> databaseBuilder.terminalDao().loadAllTerminals(selectedCountryCode))
                .subscribeOn(Schedulers.from(executorService)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TerminalsModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<TerminalsModel> terminalsModels) {
                        // The branches are checked in order, so only the first configured pair is
                        // filled: ListView with ListAdapter, then RecyclerView with
                        // SearchTerminalAdapter, then RecyclerView with LiteSearchTerminalAdapter.
                        stopAnimLoading();
                        if (mListView != null && adapter != null) {
                            allTerminals.clear();
                            allTerminals.addAll(terminalsModels);
                            isTerminalsLoaded = true;
                            System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());

                            // The ListView branch sends no change notification; setting the
                            // adapter again makes the ListView rebuild its rows from the adapter.
                            mListView.setAdapter(adapter);
                        } else if (recyclerView != null && searchTerminalAdapter != null) {
                            allTerminals.clear();
                            allTerminals.addAll(terminalsModels);
                            isTerminalsLoaded = true;
                            System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());

                            searchTerminalAdapter.notifyDataSetChanged();
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(searchTerminalAdapter);
                            recyclerView.setHasFixedSize(true);
                        }else if (recyclerView != null && liteSearchTerminalAdapter != null) {
                            allTerminals.clear();
                            allTerminals.addAll(terminalsModels);
                            isTerminalsLoaded = true;
                            System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());

                            liteSearchTerminalAdapter.notifyDataSetChanged();
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(liteSearchTerminalAdapter);
                            recyclerView.setHasFixedSize(true);
                        } else {
                            // When no view and adapter pair is set, the loaded rows are dropped
                            // and allTerminals keeps its old contents.
                            System.out.println(TAG + " EVERY BODY IS NULL");

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        FirebaseCrashlytics.getInstance().log(TAG + " An error occurred in loading the terminals");
                        e.printStackTrace();
                    }

                    // The refresh starts only after the cached list has been delivered, so the
                    // user sees stored data first and any newer copy appears on a later load.
                    @Override
                    public void onComplete() {
                        getTerminalsInBackGround();
                    }
                });
    }

    /**
     * Writes the given terminals through the DAO's updateTerminals on the executor after a 200 ms
     * delay. The subscription is added to compositeDisposable, so clearDisposables can cancel a
     * save that has not yet run.
     */
    private void saveAllTerminals(List<TerminalsModel> terminalsModels) {
        Disposable disposable =
                GIGMCustomerDatabase.withRx(activity)
                        .delay(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(executorService))
                        .observeOn(Schedulers.from(executorService))
                        .map(databaseBuilder -> {
                            databaseBuilder.terminalDao().updateTerminals(terminalsModels);
                            return databaseBuilder;
                        }).subscribe();
        compositeDisposable.add(disposable);
    }

    /**
     * Downloads the terminals for the selected country and saves them without touching the UI; the
     * new data is shown only the next time loadTerminals reads the database.
     */
    private void getTerminalsInBackGround() {
        // takeWhile passes responses only while the code equals "200" in any letter case. A
        // response with code "500" ends the stream with no items, so nothing is saved and
        // onComplete runs.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), activity)
                .create(ApiInterface.class)
                .getTerminalsForMobility(AppUtils.getSelectedCountryCode(activity))
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService))
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .map(baseResponseModel -> {
                    System.out.println(TAG+" SIZE OF ALL THE TERMINALS" + baseResponseModel.getObject().getItems().size());
                   return baseResponseModel.getObject().getItems();
                }).subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService))
                .subscribe(new Observer<List<TerminalsModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<TerminalsModel> terminalsModels) {
                        // Each downloaded terminal is tagged with the country code from
                        // preferences, so later database reads filtered by that code find it.
                        String selectedCountryCode = preferenceHelper.getSelectedCountryCode();
                        for (TerminalsModel terminalsModel : terminalsModels) {
                            terminalsModel.setCountryCode(selectedCountryCode);
                        }
                        saveAllTerminals(terminalsModels);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Downloads the selected country's terminals, tags each with the country code, saves the whole
     * batch, then sorts it by name and shows it on the main thread. A non-200 response yields an
     * empty list, which still reaches onSuccess, clears allTerminals and triggers a save of zero
     * rows.
     */
    public void getAllTerminalsByCountry() {
        // The country code is read once before the request, so every item in this batch gets the
        // same code even if the preference changes while the download runs.
        String selectedCountryCode = preferenceHelper.getSelectedCountryCode();
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), activity)
                .create(ApiInterface.class)
                .getTerminalsForMobility(AppUtils.getSelectedCountryCode(activity))
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService))
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .map(baseResponseModel -> {
                    System.out.println(TAG + " SIZE OF ALL THE TERMINALS" + baseResponseModel.getObject().getItems().size());
                    return baseResponseModel.getObject().getItems();
                })
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService))
                .flatMapIterable(terminalsModels -> terminalsModels).map(terminalsModel -> {
                    // After flatMapIterable splits the response into single terminals, this map
                    // tags each one. toList then gathers them again, so saveAllTerminals receives
                    // the full batch in one call.
                    terminalsModel.setCountryCode(selectedCountryCode);
                    return terminalsModel;
                }).toList().toObservable().flatMapIterable(terminalsModels -> {
                    // saveAllTerminals is called here only for its side effect; the same items are
                    // emitted again and passed to toSortedList. The comparator ignores case, so
                    // "jibowu" and "Abuja" come out as Abuja, then jibowu.
                    saveAllTerminals(terminalsModels);
                    return terminalsModels;
                }).subscribeOn(Schedulers.from(executorService)).observeOn(Schedulers.from(executorService))
                .toSortedList((terminalA, terminalB) -> terminalA.getTerminalName().compareToIgnoreCase(terminalB.getTerminalName()))
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TerminalsModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<TerminalsModel> terminalsModels) {
                        stopAnimLoading();

                        // Unlike loadTerminals, this ListView branch notifies the adapter before
                        // setting it again.
                        if (mListView != null && adapter != null) {
                            allTerminals.clear();
                            allTerminals.addAll(terminalsModels);
                            isTerminalsLoaded = true;
                            System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST getAllTerminalsByCountry: " + terminalsModels.size());

                            adapter.notifyDataSetChanged();
                            mListView.setAdapter(adapter);
                        } else if (recyclerView != null && searchTerminalAdapter != null) {
                            allTerminals.clear();
                            allTerminals.addAll(terminalsModels);
                            isTerminalsLoaded = true;
                            System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());

                            searchTerminalAdapter.notifyDataSetChanged();
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(searchTerminalAdapter);
                            recyclerView.setHasFixedSize(true);
                        }else if (recyclerView != null && liteSearchTerminalAdapter != null) {
                            allTerminals.clear();
                            allTerminals.addAll(terminalsModels);
                            isTerminalsLoaded = true;
                            System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());

                            liteSearchTerminalAdapter.notifyDataSetChanged();
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(liteSearchTerminalAdapter);
                            recyclerView.setHasFixedSize(true);
                        }else {
                            System.out.println(TAG + " EVERY BODY IS NULL");

                        }
                        // Flag 2 hides lite_error_text with GONE. errorText(RobotoTextView) must
                        // therefore be set even when the list goes to a ListView or the mobility
                        // adapter.
                        prepareLiteErrorText("", 2);

                    }

                    // On failure the loading indicator is hidden and the lite error view is made
                    // visible (flag 0), showing the exception message and a retry hint.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        stopAnimLoading();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        FirebaseCrashlytics.getInstance().log(TAG + " An error occurred in fetching the terminals");
                        prepareLiteErrorText(e.getMessage() + "\n\n An error occurred, please try again", 0);
                    }
                });


    }

    /**
     * Sets the mobility error view's visibility by flag (0 visible, 1 invisible, 2 gone) and then
     * its text; any other flag changes only the text.
     */
    private void prepareMobilityErrorText(String bodyText, int whichFlag) {
        switch (whichFlag) {
            case 0:
                errorTextView.setVisibility(View.VISIBLE);
                break;
            case 1:
                errorTextView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                errorTextView.setVisibility(View.GONE);
                break;
        }
        errorTextView.setText(bodyText);
    }

    /**
     * Same flag mapping as prepareMobilityErrorText, but for lite_error_text; flag 2 with an empty
     * string both hides the view and clears its text.
     */
    private void prepareLiteErrorText(String bodyText, int whichFlag) {
        switch (whichFlag) {
            case 0:
                lite_error_text.setVisibility(View.VISIBLE);
                break;
            case 1:
                lite_error_text.setVisibility(View.INVISIBLE);
                break;
            case 2:
                lite_error_text.setVisibility(View.GONE);
                break;
        }
        lite_error_text.setText(bodyText);
    }

    /*
     * This method is responsible for separating the routes together
     * Since on the server, the departure and destination location for the routes are together
     * So we separate it and return it, to make it look more presentable to the user.
     * Ride has been taking according to the format below.
     * ==> Test23 Park==>Jibowu Park
     * */

    public static String separateTerminals(String ride) {
        // Returns the second piece after splitting on "==>". "Lagos==>Abuja" gives "Abuja", and
        // "A==>B==>C" gives "B". Input with no separator has only one piece, so index 1 throws and
        // the catch returns "".
        try {
            String secondString = ride.split("==>")[1];
            Log.i(TAG, "secondString: " + secondString);

            return secondString;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

    /*
     * This method is for getting the routes that the departure location goes to.
     * It is from the server. This is to reduce the possibility of errors caused by departure
     * and arrival.
     * */
    public void getDestinationRoutes(String departureTerminalId) {
        // Shows the loader, asks the API for terminals reachable from the given departure id,
        // sorts them by name and fills the configured view. A non-200 response, or an empty list,
        // leads to the no-routes alert instead of a change to the list.
        startAnimLoading();
        // The single subscribeOn sends the request to the executor. The observer runs on the main
        // thread, where the alert and view updates happen.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), activity)
                .create(ApiInterface.class)
                .getDestinationTerminals(departureTerminalId)
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .map(BaseResponseModel::getObject).flatMapIterable(terminalsModels -> terminalsModels)
                .toSortedList((terminalA, terminalB) -> terminalA.getTerminalName().compareToIgnoreCase(terminalB.getTerminalName())).subscribeOn(
                Schedulers.from(executorService)).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<TerminalsModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                compositeDisposable.add(d);

            }

            @Override
            public void onSuccess(@NonNull List<TerminalsModel> terminalsModels) {
                Log.e(TAG, "WE GOT HERE");
                System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST OUT SIDE: " + terminalsModels.size());
                stopAnimLoading();

                //We populate the routes (Terminals) list gotten on the UI
                //with the newly fetched details
                if (mListView != null && adapter != null) {
                    // An empty result leaves allTerminals and the view unchanged and shows the
                    // no-routes message from preferences in an alert.
                    if (terminalsModels.size() > 0) {
                        allTerminals.clear();
                        allTerminals.addAll(terminalsModels);
                        isTerminalsLoaded = true;

                        System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());
                        mListView.setAdapter(adapter);
                    } else {
                        AppUtils.showAlert(activity, "Destination Routes", preferenceHelper.getNoRoutesMessage());
                    }
                } else if (recyclerView != null && searchRoutesAdapter != null) {
                    if (terminalsModels.size() > 0) {
                        allTerminals.clear();
                        allTerminals.addAll(terminalsModels);
                        isTerminalsLoaded = true;

                        System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());
                        searchRoutesAdapter.notifyDataSetChanged();
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(searchRoutesAdapter);
                        recyclerView.setHasFixedSize(true);

                        // stopAnimLoading already ran at the top of onSuccess; setting GONE again
                        // has no further effect.
                        stopAnimLoading();
                    } else {
                        AppUtils.showAlert(activity, "Destination Routes", preferenceHelper.getNoRoutesMessage());
                    }

                } else if (recyclerView != null && liteSearchTerminalAdapter != null) {
                    // This branch replaces the stored lite adapter with a new one built on
                    // allTerminals and the listener from dialogListener, in destination mode (the
                    // true argument), before attaching it to the RecyclerView.
                    if (terminalsModels.size() > 0) {
                        allTerminals.clear();
                        allTerminals.addAll(terminalsModels);
                        isTerminalsLoaded = true;

                        System.out.println(TAG + " THE SIZE OF THE TERMINALS LIST: " + terminalsModels.size());
                        liteSearchTerminalAdapter = new LiteSearchTerminalAdapter(allTerminals, true, activity, listener);
                        liteSearchTerminalAdapter.notifyDataSetChanged();
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(liteSearchTerminalAdapter);
                        recyclerView.setHasFixedSize(true);

                        stopAnimLoading();
                    } else {
                        AppUtils.showAlert(activity, "Destination Routes", preferenceHelper.getNoRoutesMessage());
                    }
                }
                // Runs on every success path, empty results included, so lite_error_text must be
                // set whichever view is used.
                prepareLiteErrorText("", 2);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The error path hides the loader and shows a generic message in the lite error
                // view; the list keeps its earlier contents.
                stopAnimLoading();
                FirebaseCrashlytics.getInstance().recordException(e);
                prepareLiteErrorText("An error occurred, please try again", 0);
            }
        });
    }

    /**
     * The loading indicator must be set through avLoadingIndicatorView before any load, because
     * prepareAllTerminals and getDestinationRoutes call this first.
     */
    private void startAnimLoading() {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
    }

    private void stopAnimLoading() {
        avLoadingIndicatorView.setVisibility(View.GONE);
    }

    /*
    * This is for validation the booking system on mobility corporate.
    * If a conditions of the departure, arrival and date is not fulfilled, the search button would not work
    * */
    public boolean isValidateBusSearch(int tripType) {
        // The first failing check sets errorMessage and the later checks are skipped. Only null
        // means every check passed.
        String errorMessage = null;
        System.out.println(TAG + " " + preferenceHelper.getPick_up_terminal() + " " + preferenceHelper.getPick_up_terminal_id());
        // A terminal counts as missing only when both its name and its id are empty. A saved id
        // "12" with an empty name passes this check.
        if ((TextUtils.isEmpty(preferenceHelper.getPick_up_terminal())) && (TextUtils.isEmpty(preferenceHelper.getPick_up_terminal_id()))) {
            errorMessage = "Please select Departure Terminal";
        } else if ((TextUtils.isEmpty(preferenceHelper.getDestination_Terminal())) && (TextUtils.isEmpty(preferenceHelper.getDestination_terminal_id()))) {
            errorMessage = "Please select Arrival Terminal";
        } else if ((TextUtils.isEmpty(preferenceHelper.getTravel_Date_API()))) {
            errorMessage = "Please select Travel Date";
        } else {
            // For tripType 1, DateTimeLoaders checks the return date; any non-null message it
            // returns fails the check just as a missing field would.
            if (tripType == 1) {
                DateTimeLoaders loaders = new DateTimeLoaders().activity(activity);
                errorMessage = loaders.validateReturnTripDate();
            }
        }

        // A failure is shown to the user as a long toast and returns false; true is returned only
        // when no message was set.
        if (errorMessage != null) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * clear cancels every tracked subscription, including delayed saves. dispose then makes the
     * container reject later additions by disposing them at once, so this instance should not
     * start new loads afterwards.
     */
    public void clearDisposables() {
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }

}
