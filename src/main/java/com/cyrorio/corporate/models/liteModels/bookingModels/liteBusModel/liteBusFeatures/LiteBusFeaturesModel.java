/*
 * Plain mutable bean holding a bus feature name and the trip and vehicle-trip registration
 * identifiers it is tied to.
 */
package com.cyrorio.corporate.models.liteModels.bookingModels.liteBusModel.liteBusFeatures;

import com.google.gson.annotations.SerializedName;

public class LiteBusFeaturesModel {
    /**
     * Only this field has an explicit JSON key; Gson matches the other two under their exact field
     * names.
     */
    @SerializedName("BusFeatureName")
    private String busFeatureName;
    private String tripID;
    private String vehicleTripRegID;

    public String getBusFeatureName() {
        return busFeatureName;
    }

    public void setBusFeatureName(String busFeatureName) {
        this.busFeatureName = busFeatureName;
    }

    public String getTripID() {
        return tripID;
    }

    public void setTripID(String tripID) {
        this.tripID = tripID;
    }

    public String getVehicleTripRegID() {
        return vehicleTripRegID;
    }

    public void setVehicleTripRegID(String vehicleTripRegID) {
        this.vehicleTripRegID = vehicleTripRegID;
    }
}
