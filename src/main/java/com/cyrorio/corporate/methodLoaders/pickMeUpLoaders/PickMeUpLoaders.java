/*
 * Fetches pick-up buses for a given date and time from the API, writes them to the local Room
 * database, and shows them in a RecyclerView or a no-bus dialog. Callers set up the loader through
 * the chained setters (start and end tasks, recycler view, trip model with arrival flag) before
 * calling getPickMeUpInformation. That method calls the tasks and uses the recycler view without
 * null checks. Subscriptions from the network call and from each database write share one
 * CompositeDisposable.
 */
package com.cyrorio.corporate.methodLoaders.pickMeUpLoaders;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.selectBusAdapter.SelectBusAdapter;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.BookingLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PickMeUpLoaders {

    private static final String TAG = PickMeUpLoaders.class.getSimpleName();

    /**
     * Run around the request to show and hide loading; both must be set before
     * getPickMeUpInformation because they are invoked directly.
     */
    private UtilityLoaders.Task onStart, onEnd;

    /**
     * Holds the network subscription and every database-write subscription; it is cleared only in
     * onError, and clear leaves it usable for later calls.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private RecyclerView recyclerView;

    private SelectBusAdapter selectBusAdapter;

    private List<BusDetailsModel> busDetailsModelList;

    /**
     * Remembers the decoration added last time so a repeat call can remove it before adding a new
     * one.
     */
    private RecyclerView.ItemDecoration busItemDecoration;

    /*
     * Mobility Trip Model
     * */
    private MobilityTripModel mobilityTripModel;

    /**
     * Passed unchanged to SelectBusAdapter together with the trip model.
     */
    private boolean isArrival;


    public PickMeUpLoaders onStartTask(UtilityLoaders.Task onStart) {
        this.onStart = onStart;
        return this;
    }

    public PickMeUpLoaders onEndTask(UtilityLoaders.Task onEnd) {
        this.onEnd = onEnd;
        return this;
    }

    public PickMeUpLoaders recyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public PickMeUpLoaders mobilityTripModel(MobilityTripModel mobilityTripModel, boolean isArrival) {
        this.mobilityTripModel = mobilityTripModel;
        this.isArrival = isArrival;
        return this;
    }

    /**
     * Runs the caller-supplied start task.
     */
    void startAnimLoading(AppCompatActivity activity) {
        onStart.perform();
    }

    void stopAnimLoading() {
        onEnd.perform();
    }

    /*
     * Pick me up - get buses, cache them and show them in the list
     * */
    public void getPickMeUpInformation(@NonNull final AppCompatActivity appCompatActivity, String date, String time, @NonNull final PreferenceHelper preferenceHelper) {

        startAnimLoading(appCompatActivity);

        final BookingLoaders bookingLoaders = new BookingLoaders(appCompatActivity);

        // takeWhile ends the stream at the first response whose code is not "200"
        // (case-insensitive), so such a response completes without onNext and onComplete shows the
        // no-bus dialog.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), appCompatActivity)
                .create(ApiInterface.class)
                .getPickMeUpBuses(date, time)
                .takeWhile(busModel -> busModel.getCode().equalsIgnoreCase("200"))
                .map(BaseResponseModel::getObject)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(busModels -> {
                    // The cache write is a separate subscription started inside map, not part of
                    // this chain, so the list moves on to the UI regardless of it and its errors
                    // never reach this observer's onError.
                    Disposable disposable = GIGMCustomerDatabase.withRx(appCompatActivity)
                            .map(gigmCustomerDatabase -> {
                                gigmCustomerDatabase.busesDao().updateBuses(busModels);
                                // The value is discarded; it only gives map something to emit.
                                return 0;
                            }).subscribe();
                    compositeDisposable.add(disposable);
                    return busModels;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BusDetailsModel>>() {
                    // Set by the first onNext so onComplete can tell a stream cut off by takeWhile
                    // from one that delivered data.
                    private boolean hasResult;

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BusDetailsModel> busDetailsModels) {
                        hasResult = true;
                        // onComplete calls stopAnimLoading again after a successful emission, so
                        // the end task runs twice and must tolerate that.
                        stopAnimLoading();
                        if (busDetailsModels.size() > 0) {

                            // A fresh list and adapter are built on every call, replacing whatever
                            // the RecyclerView showed before.
                            busDetailsModelList = new ArrayList<>();
                            busDetailsModelList.clear();
                            busDetailsModelList.addAll(busDetailsModels);

                            selectBusAdapter = new SelectBusAdapter(appCompatActivity, busDetailsModelList, true, mobilityTripModel, isArrival);
                            selectBusAdapter.notifyDataSetChanged();
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
                            recyclerView.setLayoutManager(layoutManager);
                            //set decoration
                            int spacingInPixels = 10;
                            RecyclerView.ItemDecoration itemDecoration = new MyItemDecoration(appCompatActivity, spacingInPixels);
                            // Without this removal, each repeat search would stack another spacing
                            // decoration, e.g. two calls giving 10 plus 10 between rows.
                            if (busItemDecoration != null) recyclerView.removeItemDecoration(busItemDecoration);
                            busItemDecoration = itemDecoration;
                            recyclerView.addItemDecoration(itemDecoration);
                            recyclerView.startLayoutAnimation();
                            recyclerView.setAdapter(selectBusAdapter);

                        } else {
                            // A successful response with an empty list shows the same no-routes
                            // message as an error.
                            bookingLoaders.showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        }
                        Log.e(TAG, "pick me up: busDetailsModels: " + busDetailsModels.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
                        stopAnimLoading();
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // The no-routes dialog follows the error toast, so the user sees both.
                        bookingLoaders.showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        // Also disposes any pending cache-write subscriptions started by the map
                        // step.
                        compositeDisposable.clear();
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                        if (!hasResult) {
                            bookingLoaders.showDialogNoBus(preferenceHelper.getNoRoutesMessage());
                        }
                    }
                });

    }

}
