/*
 * One routes table in the app's Room database links the three operations:
 * getRoutesOfDepartureTerminal fills it from the server, and determineLiteOnlineRoutes and
 * loadRoutesFromTerminalToAnother read it. determineLiteOnlineRoutes works on the list, views and
 * adapter handed over by the chained setters, so those must be set before it runs. It rebuilds the
 * caller's list as TerminalsModel rows and refreshes the adapter. The list read delivers its
 * result through a callback on the main thread, while the single-route lookup and the server fetch
 * both wait for their answer on the caller's thread.
 */
package com.cyrorio.corporate.methodLoaders.lite.routes;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter.LiteSearchTerminalAdapter;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.interfaces.lite.TerminalRouteSelectedListener;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.liteEndpoints.LiteAPIInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lite routes: fetches the routes leaving a terminal into Room, and lists the stored routes of a
 * picked terminal in the terminal search sheet.
 */
public class LiteRouteLoaders {

    private static final String TAG = LiteRouteLoaders.class.getSimpleName();
    private static LiteRouteLoaders singletonInstance;
    private AppCompatActivity activity;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RecyclerView recyclerView;
    /**
     * The caller's own list, filled in place. The adapter must be built over this same list,
     * because notifyDataSetChanged is the only signal it gets about the new rows.
     */
    private ArrayList<TerminalsModel> allTerminals;
    private RobotoTextView errorText;
    private LiteSearchTerminalAdapter adapter;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private TerminalRouteSelectedListener listener;

    public LiteRouteLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    private LiteRouteLoaders() {
    }

    /**
     * Creates the shared instance on the first call; every later call returns that same instance.
     */
    public static LiteRouteLoaders with() {
        if (singletonInstance == null) {
            singletonInstance = new LiteRouteLoaders();
        }
        return singletonInstance;
    }

    /**
     * Each setter returns this so the calls can be chained before determineLiteOnlineRoutes.
     */
    public LiteRouteLoaders recyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public LiteRouteLoaders allTerminals(ArrayList<TerminalsModel> allTerminals) {
        this.allTerminals = allTerminals;
        return this;
    }

    public LiteRouteLoaders errorText(RobotoTextView errorText) {
        this.errorText = errorText;
        return this;
    }

    public LiteRouteLoaders allTerminalsAdapter(LiteSearchTerminalAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public LiteRouteLoaders avLoadingIndicatorView(AVLoadingIndicatorView avLoadingIndicatorView) {
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        return this;
    }

    public LiteRouteLoaders dialogListener(TerminalRouteSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Lists the stored routes leaving the terminal, each as a row holding the route name, route id
     * and destination terminal id.
     */
    public void determineLiteOnlineRoutes(int departureTerminalId) {
        // Only the spinner is null-checked. The list, error text, recycler view and adapter must
        // all have been set.
        if (avLoadingIndicatorView != null) {
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        }
        // The DAO query runs inside map, before observeOn, so the read happens on the thread
        // withRx emits on and only the result is moved to the main thread.
        compositeDisposable.add(GIGMCustomerDatabase.withRx(activity)
                .map(database -> database.liteRoutesDao().getRoutesForDepartureTerminal(departureTerminalId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routes -> {
                    if (avLoadingIndicatorView != null) {
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                    // Cleared first so a second terminal's routes replace the first terminal's
                    // rows instead of being added to them. An empty result leaves the list empty
                    // and shows the error text.
                    allTerminals.clear();
                    for (LiteOnlineRoutesModel route : routes) {
                        TerminalsModel terminalsModel = new TerminalsModel();
                        terminalsModel.setRouteName(route.getRouteName());
                        terminalsModel.setRouteId(route.getRouteId());
                        terminalsModel.setDestinationTerminalId(route.getDestinationTerminalId());
                        // The terminal name field holds the destination's name, not the departure
                        // terminal's.
                        terminalsModel.setTerminalName(route.getDestinationTerminalName());
                        allTerminals.add(terminalsModel);
                    }
                    errorText.setVisibility(allTerminals.isEmpty() ? View.VISIBLE : View.GONE);
                    // Set again on every load, so one recycler view can show the routes of each
                    // terminal picked in turn.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // A failed read is only logged and reported, and the list keeps its previous
                    // rows.
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }));
    }

    /**
     * Fetches the routes leaving the terminal and stores them. Runs on the calling thread.
     */
    public void getRoutesOfDepartureTerminal(String terminalId, AppCompatActivity appCompatActivity) {
        try {
            // blockingFirst waits for the first emission, which is the whole route list.
            // updateLiteRoutes then writes that list to Room on the same thread.
            List<LiteOnlineRoutesModel> routes = ApiClient.determineClient("http://203.0.113.10:8077/", appCompatActivity)
                    .create(LiteAPIInterface.class)
                    .getDepartureTerminalRoutes(terminalId)
                    .blockingFirst();
            GIGMCustomerDatabase.with(appCompatActivity).liteRoutesDao().updateLiteRoutes(routes);
        } catch (Exception e) {
            // Network and database failures alike are logged and reported to Crashlytics and are
            // not rethrown.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The stored route from one terminal to another, or null when none links them.
     */
    public LiteOnlineRoutesModel loadRoutesFromTerminalToAnother(int fromTerminalId, int toTerminalId) {
        // Maybe.fromCallable completes empty when the DAO returns null, and blockingFirst(null)
        // turns that empty result into a null return. The query runs on the io scheduler while the
        // caller waits.
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .flatMapMaybe(database -> Maybe.fromCallable(() -> database.liteRoutesDao().getRoutesForDepartureTerminal(fromTerminalId, toTerminalId)))
                .subscribeOn(Schedulers.io())
                .blockingFirst(null);
    }

    /**
     * Drops a pending determineLiteOnlineRoutes read. The two blocking methods are not tracked
     * here.
     */
    public void clearDisposables() {
        compositeDisposable.clear();
    }
}
