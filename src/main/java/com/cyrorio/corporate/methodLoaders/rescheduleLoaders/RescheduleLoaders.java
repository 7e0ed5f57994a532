/*
 * Fetches a customer's booking history and reschedule data from the remote API through RxJava
 * chains, caches each result in the local Room database, and fills booking rows for a history
 * list. The Builder gathers the activity, preference helper, list and loading overlay. It also
 * owns the CompositeDisposable and three single-thread executors that every request here uses, and
 * it releases them all when the activity reaches ON_DESTROY. getBookingHistory shows the overlay,
 * fetches, stores, then installs an adapter that receives a RescheduleLoaders built from the same
 * Builder, so rows can call back into prepareData. The reschedule search, bus creation and
 * available-trip requests follow the same fetch, filter and store shape, but their subscribers
 * only log or report failures.
 */
package com.cyrorio.corporate.methodLoaders.rescheduleLoaders;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.bookingHistoryAdapter.BookingHistoryAdapter;
import com.cyrorio.corporate.adapter.bookingHistoryAdapter.BookingHistoryVH;
import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.rescheduleModel.availableTripsModel.AvailableTripsModel;
import com.cyrorio.corporate.models.rescheduleModel.ticketSearchModel.TicketSearchModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RescheduleLoaders {

    /**
     * Every instance made by build() points at the same Builder, so all of them share its views,
     * disposables and executors.
     */
    private Builder builder;
    private static final String TAG = "RescheduleLoaders";

    public RescheduleLoaders(Builder builder) {
        this.builder = builder;
    }


    /**
     * Needs avLoader to have been called on the Builder first; otherwise the overlay field is null
     * and setVisibility throws NullPointerException.
     */
    private void startAnimLoading() {
        builder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
    }

    private void stopAnimLoading() {
        builder.avLoadingIndicatorView.setVisibility(View.GONE);
    }


    /**
     * Called from the map step on the io scheduler; the Room write is handed to a single-thread
     * executor, so writes run one at a time in submission order. After ON_DESTROY the executor is
     * shut down and execute throws RejectedExecutionException.
     */
    private void storeBookingInfo(List<BookingInfoModel> bookingInfoModels) {

        builder.bookingInfoExecutor.execute(() -> GIGMCustomerDatabase.with(builder.appCompatActivity)
                .bookingInfoDao().updateBookingInfo(bookingInfoModels));
    }

    /**
     * Binds one row by turning the numeric booking status into a label, deciding whether the
     * reschedule link shows, and splitting the route text into pick-up and destination.
     */
    public void prepareData(BookingHistoryVH bookingHistoryVH, BookingInfoModel bookingInfoModel) {

        //Set Ticket Status
        int state = bookingInfoModel.getBookingStatus();
        // Codes -1 to 16 each have a label; any other value sets empty text so a recycled row does
        // not keep the previous row's label.
        switch (state) {
            case -1:
                bookingHistoryVH.statusTextView.setText("Un-specified");
                break;
            case 0:
                bookingHistoryVH.statusTextView.setText("Pending");
                break;
            case 1:
                bookingHistoryVH.statusTextView.setText("Approved");
                break;
            case 2:
                bookingHistoryVH.statusTextView.setText("Cancelled");
                break;
            case 3:
                bookingHistoryVH.statusTextView.setText("Created");
                break;
            case 4:
                bookingHistoryVH.statusTextView.setText("Declined");
                break;
            case 5:
                bookingHistoryVH.statusTextView.setText("Expired");
                break;
            case 6:
                bookingHistoryVH.statusTextView.setText("Failed");
                break;
            case 7:
                bookingHistoryVH.statusTextView.setText("OnLock");
                break;
            case 8:
                bookingHistoryVH.statusTextView.setText("OnPayment");
                break;
            case 9:
                bookingHistoryVH.statusTextView.setText("Ongoing");
                break;
            case 10:
                bookingHistoryVH.statusTextView.setText("Abandoned");
                break;
            case 11:
                bookingHistoryVH.statusTextView.setText("Refunded");
                break;
            case 12:
                bookingHistoryVH.statusTextView.setText("Reversed");
                break;
            case 13:
                bookingHistoryVH.statusTextView.setText("Transaction Error");
                break;
            case 14:
                bookingHistoryVH.statusTextView.setText("Unsuccessful");
                break;
            case 15:
                bookingHistoryVH.statusTextView.setText("GTB Payment Cancelled");
                break;
            case 16:
                bookingHistoryVH.statusTextView.setText("Suspended");
                break;
            default:
                bookingHistoryVH.statusTextView.setText("");
                break;
        }

        //Set Trip Status
        int tripState = bookingInfoModel.getTravelStatus();

        // Travel status 0 and 3 show the reschedule link only while the booking is not expired,
        // and 1 and 2 always hide it; any other value leaves the link's current visibility
        // untouched.
        switch (tripState) {
            case 0:
                if (!bookingInfoModel.isIsExpired()) {
                    bookingHistoryVH.rescheduleTextView.setVisibility(View.VISIBLE);
                } else {
                    bookingHistoryVH.rescheduleTextView.setVisibility(View.GONE);
                }
                break;
            case 1:
                bookingHistoryVH.rescheduleTextView.setVisibility(View.GONE);
                break;
            case 2:
                bookingHistoryVH.rescheduleTextView.setVisibility(View.GONE);
                break;
            case 3:
                if (!bookingInfoModel.isIsExpired()) {
                    bookingHistoryVH.rescheduleTextView.setVisibility(View.VISIBLE);
                } else {
                    bookingHistoryVH.rescheduleTextView.setVisibility(View.GONE);;
                }
                break;
        }

        String route = bookingInfoModel.getRouteName();
        // When the online sub-route name is present it replaces the route name and is trimmed
        // before splitting; the plain route name is used untrimmed and must be non-null for
        // indexOf.
        boolean hasOnlineSubRoute = bookingInfoModel.getOnlineSubRouteName() != null;
        if (hasOnlineSubRoute) route = bookingInfoModel.getOnlineSubRouteName().trim();

        // The first '=' is the split point. For example, "Lagos => Abuja" gives index 6, pick-up
        // "Lagos " trimmed to "Lagos", and destination substring(9), which is "Abuja".
        int splitIndex = route.indexOf("=");

        if (splitIndex != -1) {
            String pickUpTerminal = route.substring(0, splitIndex);
            // Skips three characters past '=' so that "=> " is dropped; at least two characters
            // must follow the '=', or substring throws StringIndexOutOfBoundsException.
            String destinationTerminal = route.substring((splitIndex + 3));
            bookingHistoryVH.pickUpTextView.setText(pickUpTerminal.trim());
            bookingHistoryVH.destinationTextView.setText(destinationTerminal.trim());
        } else {
            // Without a separator the whole route goes in the pick-up field, which is forced
            // visible, and the destination is cleared.
            bookingHistoryVH.pickUpTextView.setText(route.trim());
            bookingHistoryVH.pickUpTextView.setVisibility(View.VISIBLE);
            bookingHistoryVH.destinationTextView.setText("");
        }
    }

    public void getBookingHistory(String customerId) {
        //Start Loading Animation
        startAnimLoading();

        // takeWhile passes a response only when its code equals "200", ignoring case. Any other
        // code ends the stream with no onNext, so only onComplete runs. A null code throws inside
        // the lambda and arrives at onError.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                .create(ApiInterface.class)
                .getBookingHistory(customerId)
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .map(baseResponseModel -> {
                    // Storing happens inside map on the io thread, so the cache write is queued
                    // before the list is shown on the main thread.
                    storeBookingInfo(baseResponseModel.getObject());
                    return baseResponseModel.getObject();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BookingInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription joins the Builder's composite, which is disposed on
                        // ON_DESTROY so that late responses do not touch destroyed views.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BookingInfoModel> bookingInfoModels) {
                        //Stop Loading Animation
                        stopAnimLoading();

                        // Each successful call replaces the adapter and layout manager.
                        // builder.build() gives the adapter a fresh RescheduleLoaders over the
                        // same Builder.
                        BookingHistoryAdapter bookingHistoryAdapter = new BookingHistoryAdapter(bookingInfoModels, builder.appCompatActivity, builder.build());
                        builder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        builder.recyclerView.setAdapter(bookingHistoryAdapter);
                        builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed and sent to Crashlytics. The overlay is hidden here
                        // too, or it would stay visible after an error.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Also covers the case where takeWhile rejects the response, since then
                        // onNext never runs to hide the overlay.
                        stopAnimLoading();
                    }
                });
    }

    /**
     * Sends {"Refcode": refCode} as a UTF-8 JSON body. JSONObject.put can throw JSONException,
     * which is why this method declares Exception. It does not touch the loading overlay.
     */
    public void getTicketRescheduleSearch(String refCode) throws Exception {
        JSONObject searchTicketParams = new JSONObject();
        searchTicketParams.put("Refcode", refCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), searchTicketParams.toString());

        // Unlike the history call, only a non-null object is required here and the response code
        // is not checked.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                .create(ApiInterface.class)
                .rescheduleTicketSearch(requestBody)
                .takeWhile(response -> response.getObject() != null)
                .map(response -> {
                    // The search results reach only the database; onNext below does nothing with
                    // them.
                    storeRescheduleInfo(response.getObject());
                    return response.getObject();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TicketSearchModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<TicketSearchModel> ticketSearchModels) {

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
     * Uses its own executor, so search writes queue separately from booking and trip writes.
     */
    private void storeRescheduleInfo(List<TicketSearchModel> ticketSearchModels) {
        builder.ticketSearchExecutor.execute(() -> GIGMCustomerDatabase.with(builder.appCompatActivity)
                .ticketSearchDao().storeTicketSearchInfo(ticketSearchModels));
    }

    /**
     * Seat management id, old seat and route id come from the preference helper, so they must have
     * been saved there before this runs, or the body carries whatever the helper returns for them.
     */
    private void createRescheduleBuses(String refCode, String newDate) {

        Map<String, Object> params = new HashMap<>();
        // refCode is sent twice, under "refCode" and under "BookingReferenceCode".
        params.put("refCode", refCode);
        params.put("BookingId", "3");
        params.put("RemainingSeat", "0");
        params.put("SeatManagementId", builder.preferenceHelper.getRescheduleSeatManagementId()); //Seat MgmtId
        params.put("SeatNumber", builder.preferenceHelper.getRescheduleOldSeat());
        params.put("BookingReferenceCode", refCode);
        params.put("newDate", newDate);
        params.put("routeId", builder.preferenceHelper.getRescheduleRouteId());

        // JSONObject(Map) serializes the map entries. Concatenating with "" below calls its
        // toString to build the body text.
        JSONObject searchTicketParams = new JSONObject(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), searchTicketParams + "");

        // Both a "200" code and a true object are needed. getObject is unboxed from Boolean inside
        // takeWhile, so a null object throws and arrives at onError.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                .create(ApiInterface.class)
                .createRescheduleBuses(requestBody)
                .takeWhile(response -> (response.getCode().equalsIgnoreCase("200")) && (response.getObject()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(BaseResponseModel::getObject)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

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
     * Builds the same request fields as createRescheduleBuses and logs them through AppLog before
     * sending.
     */
    private void getAvailableTrips(String refCode, String newDate) {

        Map<String, Object> params = new HashMap<>();
        params.put("refCode", refCode);
        params.put("BookingId", "3");
        params.put("RemainingSeat", "0");
        params.put("SeatManagementId", builder.preferenceHelper.getRescheduleSeatManagementId()); //Seat MgmtId
        params.put("SeatNumber", builder.preferenceHelper.getRescheduleOldSeat());
        params.put("BookingReferenceCode", refCode);
        params.put("newDate", newDate);
        params.put("routeId", builder.preferenceHelper.getRescheduleRouteId());

        JSONObject jsonObject = new JSONObject(params);
        AppLog.Log("TAG", "getRescheduleTrips Params : "+jsonObject);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject + "");

        // Passes only a "200" response whose object is non-null; the list is cached before onNext
        // runs.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                .create(ApiInterface.class)
                .getAvailableTrips(requestBody)
                .takeWhile(response -> (response.getCode().equalsIgnoreCase("200")) && (response.getObject() != null))
                .map(response -> {
                    storeAvailableTrips(response.getObject());
                    return response.getObject();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AvailableTripsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<AvailableTripsModel> availableTripsModels) {
                        // The trip list is only counted and logged at error level; it is used only
                        // through the cache written by storeAvailableTrips.
                        Log.e(TAG, "availableTripsModels size: "+availableTripsModels.size());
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
     * Trip writes run on availableTripsExecutor, one at a time in submission order.
     */
    private void storeAvailableTrips(List<AvailableTripsModel> availableTripsModels) {
        builder.availableTripsExecutor.execute(() -> GIGMCustomerDatabase.with(builder.appCompatActivity)
                .availableTripsDao().storeAvailableTrips(availableTripsModels));

    }

    /**
     * Holds the views and helpers the loaders need, together with the resources they share: one
     * disposable container and three single-thread executors, created once for each Builder.
     */
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;
        private RecyclerView recyclerView;
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private ExecutorService bookingInfoExecutor = Executors.newSingleThreadExecutor();
        private ExecutorService ticketSearchExecutor = Executors.newSingleThreadExecutor();
        private ExecutorService availableTripsExecutor = Executors.newSingleThreadExecutor();
        private ConstraintLayout avLoadingIndicatorView;

        public Builder(AppCompatActivity activity) {
            appCompatActivity = activity;
            // The preference helper is fetched once here and then read by the reschedule request
            // builders.
            preferenceHelper = PreferenceHelper.getInstance(activity);
            // Ties cleanup to the activity. Disposing first stops pending callbacks. shutdown()
            // still lets writes already submitted finish, but refuses new ones.
            activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    compositeDisposable.dispose();
                    bookingInfoExecutor.shutdown();
                    ticketSearchExecutor.shutdown();
                    availableTripsExecutor.shutdown();
                }
            });
        }

        /**
         * Must be set before getBookingHistory delivers results, because onNext sets the adapter
         * on this view.
         */
        public Builder recyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Must be set before getBookingHistory, which shows and hides this layout.
         */
        public Builder avLoader(ConstraintLayout avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }

        /**
         * May be called any number of times; every instance it returns shares this Builder's
         * state, including its lifecycle cleanup.
         */
        public RescheduleLoaders build() {
            return new RescheduleLoaders(this);
        }

    }
}
