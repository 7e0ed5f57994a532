/*
 * Holds one bus trip as a mutable bean of String properties that can go through Java
 * serialization. Each getter and setter just reads or writes its field with no checks or
 * conversion, so values that look numeric, such as seat counts and fares, stay as text and are
 * null until set.
 */
package com.cyrorio.corporate.models;

import java.io.Serializable;

public class Bus implements Serializable{

    /**
     * Currency is kept once, apart from the fare strings; no fare field carries its own currency.
     */
    private String Currency;
    /**
     * TripId and VehicleTripRegistrationId are separate identifiers; nothing here derives one from
     * the other.
     */
    private String TripId;
    /**
     * HasPickup is text rather than a boolean, so its meaning depends wholly on the string given
     * to the setter.
     */
    private String HasPickup;
    /**
     * To compare AvailableNumberOfSeats with TotalNumberOfSeats, a caller has to parse both and
     * cope with null or non-numeric text.
     */
    private String TotalNumberOfSeats;
    private String VehicleTripRegistrationId;
    private String FarePrice;
    private String VehicleName;
    /**
     * DepartureTime and DepartureDate are stored apart and unparsed; joining them into one moment
     * is left to callers.
     */
    private String DepartureTime;
    private String DepartureDate;
    private String AvailableNumberOfSeats;
    /**
     * AppFare, AdultFare, ChildFare and AppReturnFare are held separately from FarePrice. Nothing in this
     * class derives one fare from another.
     */
    private String AppFare;
    private String AdultFare;
    private String ChildFare;
    private String AppReturnFare;
    /**
     * RouteId/isSub and RouteIdReturn/isSubReturn are two parallel pairs of the same shape; the
     * class never checks that they agree.
     */
    private String RouteId;
    private String isSub;
    private String RouteIdReturn;
    private String isSubReturn;
    private String RouteName;


    public String getVehicleTripRegistrationId() { return VehicleTripRegistrationId; }

    public void setVehicleTripRegistrationId(String vehicleTripRegistrationId) { VehicleTripRegistrationId = vehicleTripRegistrationId; }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getAvailableNumberOfSeats() {
        return AvailableNumberOfSeats;
    }

    public void setAvailableNumberOfSeats(String availableNumberOfSeats) {
        AvailableNumberOfSeats = availableNumberOfSeats;
    }

    public String getFarePrice() {
        return FarePrice;
    }

    public void setFarePrice(String farePrice) {
        FarePrice = farePrice;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getAppFare() {
        return AppFare;
    }

    public void setAppFare(String appFare) {
        AppFare = appFare;
    }

    public String getAdultFare() {
        return AdultFare;
    }

    public void setAdultFare(String adultFare) {
        AdultFare = adultFare;
    }

    public String getChildFare() {
        return ChildFare;
    }

    public void setChildFare(String childFare) {
        ChildFare = childFare;
    }

    public String getAppReturnFare() {
        return AppReturnFare;
    }

    public void setAppReturnFare(String appReturnFare) {
        AppReturnFare = appReturnFare;
    }

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public String getHasPickup() {
        return HasPickup;
    }

    public void setHasPickup(String hasPickup) {
        HasPickup = hasPickup;
    }

    public String getTotalNumberOfSeats() {
        return TotalNumberOfSeats;
    }

    public void setTotalNumberOfSeats(String totalNumberOfSeats) {
        TotalNumberOfSeats = totalNumberOfSeats;
    }

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    /**
     * These accessors keep the lowercase field name after get/set, as getisSub and setisSub, so
     * callers must use these exact names.
     */
    public String getisSub() {
        return isSub;
    }

    public void setisSub(String isSub) {
        this.isSub = isSub;
    }

    public String getRouteIdReturn() {
        return RouteIdReturn;
    }

    public void setRouteIdReturn(String routeIdReturn) {
        RouteIdReturn = routeIdReturn;
    }

    public String getisSubReturn() {
        return isSubReturn;
    }

    public void setisSubReturn(String isSubReturn) {
        this.isSubReturn = isSubReturn;
    }
}
