/*
 * Describes a terminal and its route, mapped from JSON by Gson annotations and passable through
 * Java serialization. One group of fields accepts keys in both PascalCase and camelCase, while the
 * rest take a single camelCase key marked @Expose. Keys missing from the JSON leave fields at Java
 * defaults (0, false, 0.0 or null). Accessors read and write fields with no validation.
 */
package com.cyrorio.corporate.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TerminalsModel implements Serializable {

    @SerializedName(alternate = {"stateId"}, value = "StateId")
    private long stateId;

    private String countryCode;

    @Expose
    @SerializedName(alternate = {"routeId"}, value = "RouteId")
    private long routeId;

    /**
     * A missing TerminalId leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName(alternate = {"terminalId"}, value = "TerminalId")
    private int terminalId;

    @SerializedName(alternate = {"terminalName"}, value = "TerminalName")
    private String terminalName;

    @SerializedName(alternate = {"terminalStartDate"}, value = "TerminalStartDate")
    private String terminalStartDate;

    @SerializedName(alternate = {"stateName"}, value = "StateName")
    private String stateName;

    /**
     * The getter is isNew() and the setter setNew; a missing key gives false.
     */
    @SerializedName(alternate = {"isNew"}, value = "IsNew")
    private boolean isNew;

    /**
     * A missing Latitude or Longitude leaves 0.0, the same as a real coordinate at 0,0.
     */
    @SerializedName(alternate = {"latitude"}, value = "Latitude")
    private double latitude;

    @SerializedName(alternate = {"longitude"}, value = "Longitude")
    private double longitude;

    /**
     * From here on each field has one camelCase key and no alternate, so a PascalCase key such as
     * RouteName is not matched and routeName stays null.
     */
    @Expose
    @SerializedName("routeName")
    private String routeName;

    @Expose
    @SerializedName("routeType")
    private int routeType;

    @Expose
    @SerializedName("routeConnectionType")
    private int routeConnectionType;

    @Expose
    @SerializedName("routeScope")
    private int routeScope;

    /**
     * The fees are int: Gson reads 150 or 150.0 as 150, but 150.5 cannot be stored and makes
     * parsing fail.
     */
    @Expose
    @SerializedName("dispatchFee")
    private int dispatchFee;

    @Expose
    @SerializedName("captainFee")
    private int captainFee;

    @Expose
    @SerializedName("loaderFee")
    private int loaderFee;

    /**
     * parentRouteId is int while routeId is long, so an id of 3000000000 fits routeId but makes
     * parsing fail here.
     */
    @Expose
    @SerializedName("parentRouteId")
    private int parentRouteId;

    @Expose
    @SerializedName("parentRoute")
    private String parentRoute;

    /**
     * The key is the all-lowercase inworkshop; a key spelled inWorkshop does not match and leaves
     * false.
     */
    @Expose
    @SerializedName("inworkshop")
    private boolean inworkshop;

    @Expose
    @SerializedName("journeyType")
    private int journeyType;

    /**
     * The departure and destination ids and names are set separately; nothing checks that an id
     * and its name refer to the same terminal.
     */
    @Expose
    @SerializedName("departureTerminalId")
    private int departureTerminalId;

    @Expose
    @SerializedName("departureTerminalName")
    private String departureTerminalName;

    @Expose
    @SerializedName("availableAtTerminal")
    private boolean availableAtTerminal;

    @Expose
    @SerializedName("availableOnline")
    private boolean availableOnline;

    @Expose
    @SerializedName("destinationTerminalId")
    private int destinationTerminalId;

    @Expose
    @SerializedName("destinationTerminalName")
    private String destinationTerminalName;

    /**
     * routeTypeId and routeTypeName sit beside routeType under separate keys; none is derived from
     * another.
     */
    @Expose
    @SerializedName("routeTypeId")
    private int routeTypeId;

    @Expose
    @SerializedName("routeTypeName")
    private String routeTypeName;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getRouteConnectionType() {
        return routeConnectionType;
    }

    public void setRouteConnectionType(int routeConnectionType) {
        this.routeConnectionType = routeConnectionType;
    }

    public int getRouteScope() {
        return routeScope;
    }

    public void setRouteScope(int routeScope) {
        this.routeScope = routeScope;
    }

    public int getDispatchFee() {
        return dispatchFee;
    }

    public void setDispatchFee(int dispatchFee) {
        this.dispatchFee = dispatchFee;
    }

    public int getCaptainFee() {
        return captainFee;
    }

    public void setCaptainFee(int captainFee) {
        this.captainFee = captainFee;
    }

    public int getLoaderFee() {
        return loaderFee;
    }

    public void setLoaderFee(int loaderFee) {
        this.loaderFee = loaderFee;
    }

    public int getParentRouteId() {
        return parentRouteId;
    }

    public void setParentRouteId(int parentRouteId) {
        this.parentRouteId = parentRouteId;
    }

    public String getParentRoute() {
        return parentRoute;
    }

    public void setParentRoute(String parentRoute) {
        this.parentRoute = parentRoute;
    }

    public boolean isInworkshop() {
        return inworkshop;
    }

    public void setInworkshop(boolean inworkshop) {
        this.inworkshop = inworkshop;
    }

    public int getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public int getDepartureTerminalId() {
        return departureTerminalId;
    }

    public void setDepartureTerminalId(int departureTerminalId) {
        this.departureTerminalId = departureTerminalId;
    }

    public String getDepartureTerminalName() {
        return departureTerminalName;
    }

    public void setDepartureTerminalName(String departureTerminalName) {
        this.departureTerminalName = departureTerminalName;
    }

    public boolean isAvailableAtTerminal() {
        return availableAtTerminal;
    }

    public void setAvailableAtTerminal(boolean availableAtTerminal) {
        this.availableAtTerminal = availableAtTerminal;
    }

    public boolean isAvailableOnline() {
        return availableOnline;
    }

    public void setAvailableOnline(boolean availableOnline) {
        this.availableOnline = availableOnline;
    }

    public int getDestinationTerminalId() {
        return destinationTerminalId;
    }

    public void setDestinationTerminalId(int destinationTerminalId) {
        this.destinationTerminalId = destinationTerminalId;
    }

    public String getDestinationTerminalName() {
        return destinationTerminalName;
    }

    public void setDestinationTerminalName(String destinationTerminalName) {
        this.destinationTerminalName = destinationTerminalName;
    }

    public int getRouteTypeId() {
        return routeTypeId;
    }

    public void setRouteTypeId(int routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public String getRouteTypeName() {
        return routeTypeName;
    }

    public void setRouteTypeName(String routeTypeName) {
        this.routeTypeName = routeTypeName;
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

    /**
     * stateId is long, like routeId, while terminalId is int; its setter comes further down.
     */
    public long getStateId() {
        return stateId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getTerminalStartDate() {
        return terminalStartDate;
    }

    public void setTerminalStartDate(String terminalStartDate) {
        this.terminalStartDate = terminalStartDate;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }
}
