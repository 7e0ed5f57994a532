/*
 * Describes one route as returned in JSON: its id and name, several int type codes, three int
 * fees, a parent route, a workshop flag and two availability flags, and its departure and
 * destination terminals. Gson fills all twenty fields through their @SerializedName keys, and
 * every field carries @Expose, so none is dropped when Gson is built to skip unmarked fields. To
 * pass between Android components the class is Parcelable: writeToParcel writes the twenty values
 * one after another, and the Parcel constructor, called through CREATOR, reads them back in the
 * same sequence. It is also Serializable.
 */
package com.cyrorio.corporate.models.liteModels.routes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiteOnlineRoutesModel implements Serializable, Parcelable {
    /**
     * A fixed UID keeps Java-serialized instances readable across compatible recompiles of this
     * class.
     */
    private final static long serialVersionUID = 156152600291188185L;
    
    /**
     * Any key missing from the JSON leaves its field at the Java default (0 for ints, false for
     * booleans, null for Strings), since Gson starts from the empty constructor.
     */
    @SerializedName("routeId")
    @Expose
    private int routeId;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    /**
     * routeType, routeTypeId and routeTypeName come from three separate keys, and nothing in this
     * class keeps them consistent with each other.
     */
    @SerializedName("routeType")
    @Expose
    private int routeType;
    @SerializedName("routeConnectionType")
    @Expose
    private int routeConnectionType;
    @SerializedName("routeScope")
    @Expose
    private int routeScope;
    /**
     * The fees are plain ints, so a fractional JSON value such as 150.5 fails Gson's int parsing
     * and aborts the whole deserialization rather than being rounded.
     */
    @SerializedName("dispatchFee")
    @Expose
    private int dispatchFee;
    @SerializedName("captainFee")
    @Expose
    private int captainFee;
    @SerializedName("loaderFee")
    @Expose
    private int loaderFee;
    /**
     * parentRouteId and parentRoute are set independently, so a response may carry one without the
     * other, for example an id of 0 with a non-null name.
     */
    @SerializedName("parentRouteId")
    @Expose
    private int parentRouteId;
    @SerializedName("parentRoute")
    @Expose
    private String parentRoute;
    /**
     * The JSON key is the lowercase "inworkshop". A differently spelled key in the response is
     * ignored, and the flag stays false.
     */
    @SerializedName("inworkshop")
    @Expose
    private boolean inworkshop;
    @SerializedName("journeyType")
    @Expose
    private int journeyType;
    @SerializedName("departureTerminalId")
    @Expose
    private int departureTerminalId;
    @SerializedName("departureTerminalName")
    @Expose
    private String departureTerminalName;
    @SerializedName("availableAtTerminal")
    @Expose
    private boolean availableAtTerminal;
    @SerializedName("availableOnline")
    @Expose
    private boolean availableOnline;
    @SerializedName("destinationTerminalId")
    @Expose
    private int destinationTerminalId;
    @SerializedName("destinationTerminalName")
    @Expose
    private String destinationTerminalName;
    @SerializedName("routeTypeId")
    @Expose
    private int routeTypeId;
    @SerializedName("routeTypeName")
    @Expose
    private String routeTypeName;

    /**
     * Gson and callers that build a route by hand with the setters both start here, with every
     * field at its default.
     */
    public LiteOnlineRoutesModel() {
    }

    /**
     * Reads the twenty values in the order writeToParcel writes them. A new field has to be added
     * at the same position in both methods, or every later value shifts into the wrong slot.
     */
    protected LiteOnlineRoutesModel(Parcel in) {
        this.routeId = ((int) in.readValue((int.class.getClassLoader())));
        this.routeName = ((String) in.readValue((String.class.getClassLoader())));
        this.routeType = ((int) in.readValue((int.class.getClassLoader())));
        this.routeConnectionType = ((int) in.readValue((int.class.getClassLoader())));
        this.routeScope = ((int) in.readValue((int.class.getClassLoader())));
        this.dispatchFee = ((int) in.readValue((int.class.getClassLoader())));
        this.captainFee = ((int) in.readValue((int.class.getClassLoader())));
        this.loaderFee = ((int) in.readValue((int.class.getClassLoader())));
        this.parentRouteId = ((int) in.readValue((int.class.getClassLoader())));
        this.parentRoute = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stores booleans boxed as Boolean, and the cast unboxes them. A misaligned
        // slot holding an Integer or a String would throw ClassCastException here.
        this.inworkshop = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.journeyType = ((int) in.readValue((int.class.getClassLoader())));
        this.departureTerminalId = ((int) in.readValue((int.class.getClassLoader())));
        // The String fields may be null. writeValue records a null marker and readValue returns
        // null for it, so a missing terminal name survives the round trip.
        this.departureTerminalName = ((String) in.readValue((String.class.getClassLoader())));
        this.availableAtTerminal = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.availableOnline = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.destinationTerminalId = ((int) in.readValue((int.class.getClassLoader())));
        this.destinationTerminalName = ((String) in.readValue((String.class.getClassLoader())));
        this.routeTypeId = ((int) in.readValue((int.class.getClassLoader())));
        this.routeTypeName = ((String) in.readValue((String.class.getClassLoader())));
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

    /**
     * The write order here is the contract the Parcel constructor relies on. The flags argument is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(routeId);
        dest.writeValue(routeName);
        dest.writeValue(routeType);
        dest.writeValue(routeConnectionType);
        dest.writeValue(routeScope);
        dest.writeValue(dispatchFee);
        dest.writeValue(captainFee);
        dest.writeValue(loaderFee);
        dest.writeValue(parentRouteId);
        dest.writeValue(parentRoute);
        dest.writeValue(inworkshop);
        dest.writeValue(journeyType);
        dest.writeValue(departureTerminalId);
        dest.writeValue(departureTerminalName);
        dest.writeValue(availableAtTerminal);
        dest.writeValue(availableOnline);
        dest.writeValue(destinationTerminalId);
        dest.writeValue(destinationTerminalName);
        dest.writeValue(routeTypeId);
        dest.writeValue(routeTypeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Android looks up this public static final field by name to rebuild instances from a Parcel.
     * newArray supplies correctly typed arrays when a parcel holds several routes.
     */
    public static final Parcelable.Creator<LiteOnlineRoutesModel> CREATOR = new Parcelable.Creator<LiteOnlineRoutesModel>() {


        @Override
        public LiteOnlineRoutesModel createFromParcel(Parcel source) {
            return new LiteOnlineRoutesModel(source);
        }

        @Override
        public LiteOnlineRoutesModel[] newArray(int size) {
            return new LiteOnlineRoutesModel[size];
        }

    };

}
