/*
 * Keeps the activity, trip model and passenger list passed to its constructor, together with the
 * PreferenceHelper instance for that activity, as state for its booking method. It makes no
 * network call and registers no lifecycle observer.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.gtbLoaders;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.List;

public class LiteGTBLoader
{
    private static final String TAG = LiteGTBLoader.class.getSimpleName();
    private PreferenceHelper preferenceHelper;
    private LiteTripModel liteTripModel;
    private List<PassengerInfoModel> allPassengers;
    private AppCompatActivity appCompatActivity;

    public LiteGTBLoader(AppCompatActivity appCompatActivity, LiteTripModel liteTripModel, List<PassengerInfoModel> allPassengers)
    {
        this.appCompatActivity = appCompatActivity;
        this.liteTripModel = liteTripModel;
        this.allPassengers = allPassengers;
        // getInstance is called with the activity, so the helper is obtained when the loader is
        // built, before any booking method runs.
        this.preferenceHelper = PreferenceHelper.getInstance(this.appCompatActivity);
    }

    public void postSearchBooking()
    {
    }

    private void showDialog() { }
}
