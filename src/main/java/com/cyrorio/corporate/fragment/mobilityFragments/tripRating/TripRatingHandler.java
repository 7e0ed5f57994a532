/*
 * Looks up the logged-in user's last trip as soon as it is constructed. If the server returns code
 * "200" and the trip is ratable, it opens the trip rating screen. It observes the host fragment's
 * lifecycle and keeps its request in a CompositeDisposable, which is cleared and disposed on
 * ON_DESTROY.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.tripRating;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.tripRatingModel.Trip;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TripRatingHandler implements LifecycleObserver {

    private static final String TAG = "TripRatingHandler";
    /**
     * Holds the last-trip request so that ON_DESTROY can cancel it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final BaseFragment fragment;

    /**
     * Must be built while the fragment is attached, because fetchLastTrip calls requireActivity
     * right away.
     */
    public TripRatingHandler(BaseFragment fragment) {
        fragment.getLifecycle().addObserver(this);
        this.fragment = fragment;
        fetchLastTrip();
    }

    public void fetchLastTrip() {
        ApiInterface apiInterface = ApiClient.determineClient("https://api.rides.example/", requireActivity()).create(ApiInterface.class);
        // The user is identified by the login mobile value from PreferenceHelper.
        apiInterface.getLastTripDetails(PreferenceHelper.getInstance().getLoginMobile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(this::displayRating)
                .doOnError(throwable -> Log.d(TAG, throwable.getMessage()))
                .subscribe(new Observer<BaseResponseModel<Trip>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Holding the subscription here lets onDestroy cancel a request that is
                        // still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponseModel<Trip> model) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are reported twice: doOnError logs them under TAG, and this
                        // method prints the stack trace and records them to Crashlytics.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void displayRating(BaseResponseModel<Trip> model) {
        String statusCode = model.getCode();
        Trip Trip = model.getObject();
        // Any code other than "200", or a trip that is not ratable, opens nothing.
        // TripRatingFragment.start also ignores the call once a rating screen has been shown.
        if (statusCode.equals("200") && Trip.isRatable()) {
            TripRatingFragment.start(requireActivity(), Trip);
        }
    }

    private FragmentActivity requireActivity() {
        return fragment.requireActivity();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // After dispose the composite cannot be reused, and anything added later is disposed at
        // once.
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }
}
