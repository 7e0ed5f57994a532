/*
 * Holds the same four things as the theteller loader: the activity, the trip, its passengers and
 * the activity's preference store, all set once in the constructor.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.ussdLoaders;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.List;

/**
 * Holds the trip and passengers for a USSD payment. No payment step is wired to it yet.
 */
public class LiteUSSDLoader
{
    private static final String TAG = LiteUSSDLoader.class.getSimpleName();
    private PreferenceHelper preferenceHelper;
    private LiteTripModel liteTripModel;
    private List<PassengerInfoModel> allPassengers;
    private AppCompatActivity appCompatActivity;

    /**
     * The trip and passenger list are stored as the same objects the caller passed in, not as
     * copies.
     */
    public LiteUSSDLoader(AppCompatActivity appCompatActivity, LiteTripModel liteTripModel, List<PassengerInfoModel> allPassengers)
    {
        this.appCompatActivity = appCompatActivity;
        this.liteTripModel = liteTripModel;
        this.allPassengers = allPassengers;
        this.preferenceHelper = PreferenceHelper.getInstance(this.appCompatActivity);
    }
}
