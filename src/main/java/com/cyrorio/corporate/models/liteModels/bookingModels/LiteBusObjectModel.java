/*
 * Groups the departure, arrival, transit-departure and transit-arrival trip lists with trip-level
 * flags, and Gson fills all of it from JSON keyed in PascalCase or camelCase. Gson writes the
 * PascalCase names. This class has no parceling or serialization of its own.
 */
package com.cyrorio.corporate.models.liteModels.bookingModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiteBusObjectModel {

    /**
     * Gson builds a list for each key that is present; a missing key or an explicit JSON null
     * leaves the field null, so callers have to check before iterating.
     */
    @SerializedName(value = "Departures", alternate = "departures")
    @Expose
    private List<LiteDepartureModel> departures;
    @SerializedName(value = "Arrivals", alternate = "arrivals")
    @Expose
    private List<LiteArrivalModel> arrivals;
    @SerializedName(value = "TransitDepartures", alternate = "transitDepartures")
    @Expose
    private List<LiteTransitDepartureModel> transitDepartures;
    @SerializedName(value = "TransitArrivals", alternate = "transitArrivals")
    @Expose
    private List<LiteTransitArrivalsModel> transitArrivals;
    /**
     * These trip-level values are read only from this object's JSON. The same-named fields on
     * LiteArrivalModel are separate and get their values only from each arrival's own JSON or from
     * its setters.
     */
    @SerializedName(value = "HasTransit", alternate = "hasTransit")
    @Expose
    private boolean hasTransit;
    @SerializedName(value = "IsInternational", alternate = "isInternational")
    @Expose
    private boolean isInternational;
    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName(value = "TripType", alternate = "tripType")
    @Expose
    private int tripType;

    public List<LiteDepartureModel> getDepartures() {
        return departures;
    }

    public void setDepartures(List<LiteDepartureModel> departures) {
        this.departures = departures;
    }

    public List<LiteArrivalModel> getArrivals() {
        return arrivals;
    }

    public void setArrivals(List<LiteArrivalModel> arrivals) {
        this.arrivals = arrivals;
    }

    public List<LiteTransitDepartureModel> getTransitDepartures() {
        return transitDepartures;
    }

    public void setTransitDepartures(List<LiteTransitDepartureModel> transitDepartures) {
        this.transitDepartures = transitDepartures;
    }

    public List<LiteTransitArrivalsModel> getTransitArrivals() {
        return transitArrivals;
    }

    public void setTransitArrivals(List<LiteTransitArrivalsModel> transitArrivals) {
        this.transitArrivals = transitArrivals;
    }

    public boolean isHasTransit() {
        return hasTransit;
    }

    public void setHasTransit(boolean hasTransit) {
        this.hasTransit = hasTransit;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
