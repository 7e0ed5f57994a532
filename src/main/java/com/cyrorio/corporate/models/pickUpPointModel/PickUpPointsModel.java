/*
 * Holds one pick-up point with its terminal, trip and route details, filled by Gson from JSON and
 * read or changed through plain getter and setter pairs. Each field accepts both a PascalCase and
 * a camelCase key, so the same class parses replies that use either spelling.
 */
package com.cyrorio.corporate.models.pickUpPointModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A trip's pick-up point, filled by Gson from the server's JSON and stored in the Room table
 * PickUpPointsModel (PickUpPointsDao_Impl). Coordinates arrive as strings.
 */
public class PickUpPointsModel implements Serializable {

    /**
     * Gson matches "PickupPointId" or "pickupPointId"; if a reply holds both, the value read last
     * wins. When neither key is present the long stays 0, so a real id of 0 cannot be told apart
     * from a missing one.
     */
    @SerializedName(value = "PickupPointId", alternate = {"pickupPointId"})
    @Expose
    private long pickupPointId;
    @SerializedName(value = "PickupPointName", alternate = {"pickupPointName"})
    @Expose
    private String pickupPointName;
    @SerializedName(value = "CountryCode", alternate = {"countryCode"})
    @Expose
    private String countryCode;
    /**
     * Latitude and longitude stay text, for example "6.4550". Callers must parse them before any
     * map or distance math, and a null or blank value fails that parse.
     */
    @SerializedName(value = "Latitude", alternate = {"latitude"})
    @Expose
    private String latitude;
    @SerializedName(value = "Longitude", alternate = {"longitude"})
    @Expose
    private String longitude;
    @SerializedName(value = "Image", alternate = {"image"})
    @Expose
    private String image;
    /**
     * Pick-up and departure times are kept as the server's strings; nothing here parses them or
     * applies a time zone.
     */
    @SerializedName(value = "PickupTime", alternate = {"pickupTime"})
    @Expose
    private String pickupTime;
    /**
     * terminalId and routeId are int while tripId is a String, so a missing terminal or route
     * reads as 0 but a missing trip reads as null.
     */
    @SerializedName(value = "TerminalId", alternate = {"terminalId"})
    @Expose
    private int terminalId;
    @SerializedName(value = "TerminalName", alternate = {"terminalName"})
    @Expose
    private String terminalName;
    @SerializedName(value = "TripId", alternate = {"tripId"})
    @Expose
    private String tripId;
    @SerializedName(value = "DepartureTime", alternate = {"departureTime"})
    @Expose
    private String departureTime;
    @SerializedName(value = "RouteId", alternate = {"routeId"})
    @Expose
    private int routeId;
    @SerializedName(value = "RouteName", alternate = {"routeName"})
    @Expose
    private String routeName;

    public long getPickupPointId() {
        return pickupPointId;
    }

    public void setPickupPointId(long pickupPointId) {
        this.pickupPointId = pickupPointId;
    }

    public String getPickupPointName() {
        return pickupPointName;
    }

    public void setPickupPointName(String pickupPointName) {
        this.pickupPointName = pickupPointName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public int getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(int terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}
