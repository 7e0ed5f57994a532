/*
 * Builds the Bundle that carries a serializable LiteTripModel, under the key "liteTripModel", for
 * a one-way or a round-trip lite booking. The route, terminal and date choices are read from
 * PreferenceHelper, the passenger counts come from the caller, and the counts and traveller text
 * are then written back to preferences. The round-trip variant also swaps the terminals to
 * describe the return leg and looks up its route through LiteRouteLoaders. The tripTypeForBook
 * argument is only logged; the trip type stored in the model is fixed by which method is called.
 */
package com.cyrorio.corporate.methodLoaders.lite.booking.bookATicketLoaders;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cyrorio.corporate.methodLoaders.lite.routes.LiteRouteLoaders;
import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class LiteBookATicketLoaders {
    private static final String TAG = LiteBookATicketLoaders.class.getSimpleName();

    public LiteBookATicketLoaders() {

    }

    /**
     * Sets trip type 0 and fills only the outbound fields. Nothing here catches exceptions, so a
     * route id in preferences that is not numeric makes Integer.parseInt throw to the caller
     * before the bundle is filled or any count is saved.
     */
    public Bundle prepareOneWayTripLiteTripModel(int tripTypeForBook,
                                                 PreferenceHelper preferenceHelper,
                                                 int adultCount,
                                                 int childCount,
                                                 int passengerCount,
                                                 String travellerText) {
        Bundle bundle = new Bundle();
        LiteTripModel liteTripModel = new LiteTripModel();
        Log.e(TAG, "Trip type: One way" + tripTypeForBook);

        // The user counts as logged in only when the stored mobile is non-null, non-empty and not
        // the literal text "null", which covers a null that was saved as a string.
        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile())
                && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            liteTripModel.setLoggedIn(true);
        } else {
            liteTripModel.setLoggedIn(false);
        }

        liteTripModel.setTotalAdults(adultCount);
        liteTripModel.setTotalChildren(childCount);
        liteTripModel.setTotalPassengers(passengerCount);

        liteTripModel.setDepartureTerminalID(preferenceHelper.getPick_up_terminal_id());
        liteTripModel.setDestinationTerminalID(preferenceHelper.getDestination_terminal_id());
        liteTripModel.setReturnDate(preferenceHelper.getTravel_Return_Date_API());
        liteTripModel.setDepartureDate(preferenceHelper.getTravel_Date_API());
        liteTripModel.setRouteName(preferenceHelper.getDestination_Terminal());
        liteTripModel.setRouteID(Integer.parseInt(preferenceHelper.getRouteId()));
        liteTripModel.setTripType(0);
        liteTripModel.setRouteID(Integer.parseInt(preferenceHelper.getRouteId()));

        bundle.putSerializable("liteTripModel", liteTripModel);
        // The counts are stored as strings through "" + value; a null travellerText is stored as
        // the text "null".
        preferenceHelper.putAdult_Child_Count("" + passengerCount);//for one way
        preferenceHelper.putAdult_Count("" + adultCount);//for one way
        preferenceHelper.putChild_Count("" + childCount);//for one way
        preferenceHelper.putTraveller_Text("" + travellerText);//for one way
        return bundle;
    }

    /**
     * Sets trip type 1 and fills both legs. Everything runs inside one try, so any failure, such
     * as a non-numeric id or a failed return route lookup, is logged and reported to Crashlytics.
     * The Bundle is still returned, but it holds no model because putSerializable comes near the
     * end of the block.
     */
    public Bundle prepareReturnTripsLiteTripModel(int tripTypeForBook,
                                                  PreferenceHelper preferenceHelper,
                                                  int adultCount,
                                                  int childCount,
                                                  int passengerCount,
                                                  String travellerText) {
        Bundle bundle = new Bundle();
        LiteTripModel liteTripModel = new LiteTripModel();
        try {
            Log.e(TAG, "Trip type: One way " + tripTypeForBook);

            if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile())
                    && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                liteTripModel.setLoggedIn(true);
            } else {
                liteTripModel.setLoggedIn(false);
            }

            Log.e(TAG, "Trip type: Round trip " + tripTypeForBook);
            liteTripModel.setTotalAdults(adultCount);
            liteTripModel.setTotalChildren(childCount);
            liteTripModel.setTotalPassengers(passengerCount);

            // The return leg reverses the outbound trip: it departs from the outbound destination,
            // ends at the outbound pick-up terminal, and uses the stored return date.
            liteTripModel.setReturnDepartureTerminalID(preferenceHelper.getDestination_terminal_id());
            liteTripModel.setReturnDepartureDate(preferenceHelper.getTravel_Return_Date_API());
            liteTripModel.setReturnDestinationTerminalID(preferenceHelper.getPick_up_terminal_id());

            liteTripModel.setDepartureTerminalID(preferenceHelper.getPick_up_terminal_id());
            liteTripModel.setDestinationTerminalID(preferenceHelper.getDestination_terminal_id());
            liteTripModel.setReturnDate(preferenceHelper.getTravel_Return_Date_API());
            liteTripModel.setDepartureDate(preferenceHelper.getTravel_Date_API());
            liteTripModel.setRouteName(preferenceHelper.getDestination_Terminal());
            liteTripModel.setRouteID(Integer.parseInt(preferenceHelper.getRouteId()));

            // The return route is looked up from the destination terminal to the pick-up terminal,
            // the reverse of the outbound pair, so its name and id can differ from the outbound
            // route.
            LiteOnlineRoutesModel returnRouteModel = LiteRouteLoaders.with()
                    .loadRoutesFromTerminalToAnother(Integer.parseInt(preferenceHelper.getDestination_terminal_id()),
                            Integer.parseInt(preferenceHelper.getPick_up_terminal_id()));
            liteTripModel.setReturnRouteName(returnRouteModel.getRouteName());
            liteTripModel.setReturnRouteID(returnRouteModel.getRouteId());
            liteTripModel.setTripType(1);
            liteTripModel.setRouteID(Integer.parseInt(preferenceHelper.getRouteId()));

            bundle.putSerializable("liteTripModel", liteTripModel);

            // These writes happen only after the model has been stored in the bundle, so an
            // exception earlier in the block leaves the saved counts unchanged.
            preferenceHelper.putAdult_Child_Count("" + passengerCount);
            preferenceHelper.putAdult_Count("" + adultCount);
            preferenceHelper.putChild_Count("" + childCount);
            preferenceHelper.putTraveller_Text("" + travellerText);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return bundle;
    }
}
