/*
 * Posts a booking built from the stored trip and passenger list to the lite API and shows a long
 * toast when the request fails. The body is exactly the parameter object from
 * LitePaymentModeLoaders, with no fields added here. The constructor's lifecycle observer clears
 * the shared CompositeDisposable on ON_DESTROY, which disposes the subscription that
 * postSearchBooking adds.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.onlineTransferLoaders;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.LitePaymentModeLoaders;
import com.cyrorio.corporate.models.liteModels.bookingModels.postSearchModel.LitePostSearchBookingModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.liteEndpoints.LiteAPIInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LiteOnlineTransferLoader
{
    private static final String TAG = LiteOnlineTransferLoader.class.getSimpleName();
    private PreferenceHelper preferenceHelper;
    private AppCompatActivity appCompatActivity;
    private LiteTripModel liteTripModel;
    private List<PassengerInfoModel> allPassengers;
    /**
     * Shared between the request callback, which adds to it, and the lifecycle observer, which
     * clears it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Only the disposable container is initialised here; calling postSearchBooking on such an
     * instance needs an activity, trip and passengers that stay null.
     */
    public LiteOnlineTransferLoader() { }

    public LiteOnlineTransferLoader(AppCompatActivity appCompatActivity, LiteTripModel liteTripModel, List<PassengerInfoModel> allPassengers)
    {
        this.appCompatActivity = appCompatActivity;
        this.liteTripModel = liteTripModel;
        this.allPassengers = allPassengers;
        // Clearing inline on ON_DESTROY disposes the request subscription so no callback runs
        // after the activity is gone.
        this.appCompatActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
        {
            if (event == Lifecycle.Event.ON_DESTROY)
            {
                compositeDisposable.clear();
            }
        });
    }

    public void postSearchBooking() throws Exception
    {
        JSONObject jsonObject = new JSONObject();
        // The object returned here is serialised as it stands; no PaymentMethod key is put on it
        // in this loader.
        jsonObject = LitePaymentModeLoaders.returnPostRequestBodyParams(liteTripModel,allPassengers);

        // The JSON string becomes the request body, labelled as UTF-8 JSON.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The activity is passed along with the base URL, and create produces the LiteAPIInterface
        // implementation.
        LiteAPIInterface liteAPIInterface = ApiClient.determineClient("http://203.0.113.1:8077/", appCompatActivity)
                .create(LiteAPIInterface.class);
        // Stop listening once the server has issued a booking reference
        liteAPIInterface.postSearchBooking(body).takeUntil(liteModels ->
                {
                    // The first response carrying a non-null reference is emitted, and then the
                    // stream completes; responses with a null reference keep it open.
                    if (liteModels.getBookingReferenceCode() != null)
                    {
                        return true;
                    }
                    return false;
                })
                .subscribe(new Observer<LitePostSearchBookingModel>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Adding the disposable here is what ties this request to the ON_DESTROY
                        // clear.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LitePostSearchBookingModel liteModels)
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        // runOnUiThread is used because the callback thread depends on the
                        // client's schedulers.
                        appCompatActivity.runOnUiThread(() -> Toast.makeText(appCompatActivity,
                                "Booking failed. Please try again.", Toast.LENGTH_LONG).show());
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
    }

}
