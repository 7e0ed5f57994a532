/*
 * Holds one route entry tied to a departure terminal, filled by Gson from the JSON keys named in
 * @SerializedName and passed between Android components as a Parcelable or as a Serializable. The
 * Parcel constructor reads the four fields in exactly the order writeToParcel writes them, and
 * CREATOR is how the platform reaches that constructor.
 */
package com.cyrorio.corporate.models.liteModels.routes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiteDepartureRoutesModel implements Serializable, Parcelable {
    /**
     * A fixed UID keeps Java-serialized copies readable after the class is recompiled with
     * compatible changes.
     */
    private final static long serialVersionUID = 3334089443908504334L;

    /**
     * A key absent from the JSON leaves its int at 0 and terminalName null, because Gson builds
     * the object through the empty constructor and only sets the keys it finds.
     */
    @SerializedName("routeId")
    @Expose
    private int routeId;
    @SerializedName("terminalId")
    @Expose
    private int terminalId;
    @SerializedName("terminalName")
    @Expose
    private String terminalName;
    @SerializedName("stateId")
    @Expose
    private int stateId;

    protected LiteDepartureRoutesModel(Parcel in) {
        // writeValue boxed each int as an Integer, and the cast unboxes it. If the two methods
        // disagree on order, a String slot cast to int throws ClassCastException.
        this.routeId = ((int) in.readValue((int.class.getClassLoader())));
        this.terminalId = ((int) in.readValue((int.class.getClassLoader())));
        this.terminalName = ((String) in.readValue((String.class.getClassLoader())));
        this.stateId = ((int) in.readValue((int.class.getClassLoader())));
    }

    public LiteDepartureRoutesModel() {
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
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

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(routeId);
        dest.writeValue(terminalId);
        dest.writeValue(terminalName);
        dest.writeValue(stateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiteDepartureRoutesModel> CREATOR = new Creator<LiteDepartureRoutesModel>() {


        @Override
        public LiteDepartureRoutesModel createFromParcel(Parcel source) {
            return new LiteDepartureRoutesModel(source);
        }

        @Override
        public LiteDepartureRoutesModel[] newArray(int size) {
            return new LiteDepartureRoutesModel[size];
        }

    };

}
