/*
 * Holds the activity, a trip and its passengers, and the preference store for that activity, all
 * fixed when the object is built. The constructor is its only member besides these fields.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.theTellerLoaders;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.List;

/**
 * Holds the trip and passengers for a theteller payment. No payment step is wired to it yet.
 */
public class LiteTheTellerLoader
{
    private static final String TAG = LiteTheTellerLoader.class.getSimpleName();
    private PreferenceHelper preferenceHelper;
    private LiteTripModel liteTripModel;
    private List<PassengerInfoModel> allPassengers;
    private AppCompatActivity appCompatActivity;

    /**
     * The passenger list is kept by reference, so later changes the caller makes to it are visible
     * here.
     */
    public LiteTheTellerLoader(AppCompatActivity appCompatActivity, LiteTripModel liteTripModel, List<PassengerInfoModel> allPassengers)
    {
        this.appCompatActivity = appCompatActivity;
        this.liteTripModel = liteTripModel;
        this.allPassengers = allPassengers;
        this.preferenceHelper = PreferenceHelper.getInstance(this.appCompatActivity);
    }
}
