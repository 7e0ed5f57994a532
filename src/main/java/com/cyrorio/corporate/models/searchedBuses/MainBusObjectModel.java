/*
 * Carries a bus search result: a trip type, four lists of BusDetailsModel entries and two flags,
 * filled by Gson from JSON through the no-arg constructor. To pass between Android components,
 * writeToParcel writes the seven fields in a fixed order, and CREATOR calls the Parcel
 * constructor, which reads them back in that same order. The list elements are parceled and
 * rebuilt by BusDetailsModel's own Parcelable code.
 */
package com.cyrorio.corporate.models.searchedBuses;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainBusObjectModel implements Serializable, Parcelable {

    @Expose
    @SerializedName(value = "TripType", alternate = "tripType")
    private int tripType;
    /**
     * On a Gson-built instance, a list whose key is absent from the JSON stays null, since the
     * no-arg constructor sets nothing.
     */
    @Expose
    @SerializedName(value = "Departures", alternate = "departures")
    private List<BusDetailsModel> departures;
    @Expose
    @SerializedName(value = "Arrivals", alternate = "arrivals")
    private List<BusDetailsModel> arrivals;
    @Expose
    @SerializedName(value = "TransitDepartures", alternate = "transitDepartures")
    private List<BusDetailsModel> transitDepartures;
    @Expose
    @SerializedName(value = "TransitArrivals", alternate = "transitArrivals")
    private List<BusDetailsModel> transitArrivals;
    @Expose
    @SerializedName(value = "HasTransit", alternate = "hasTransit")
    private boolean hasTransit;
    @Expose
    @SerializedName(value = "IsInternational", alternate = "isInternational")
    private boolean isInternational;

    /**
     * A fixed UID keeps Java deserialization from rejecting stored instances because of a
     * recomputed class hash.
     */
    private final static long serialVersionUID = -7067071246849983203L;

    /**
     * Reads the seven values in the order writeToParcel writes them; each list is filled into a
     * new ArrayList, so none of the four lists is null on an unparceled instance.
     */
    protected MainBusObjectModel(Parcel in) {
        // writeValue boxed tripType as an Integer, so the cast unboxes it; int.class has a null
        // class loader, which is enough for a boxed primitive.
        tripType = (Integer) in.readValue((int.class.getClassLoader()));
        // readList adds into the given list, so it must exist before reading
        departures = new ArrayList<>();
        // Passing the BusDetailsModel loader lets the Parcel resolve that class for each element
        // it rebuilds.
        in.readList(departures, BusDetailsModel.class.getClassLoader());
        arrivals = new ArrayList<>();
        in.readList(arrivals, BusDetailsModel.class.getClassLoader());
        transitDepartures = new ArrayList<>();
        in.readList(transitDepartures, BusDetailsModel.class.getClassLoader());
        transitArrivals = new ArrayList<>();
        in.readList(transitArrivals, BusDetailsModel.class.getClassLoader());
        hasTransit = (Boolean) in.readValue(boolean.class.getClassLoader());
        isInternational = (Boolean) in.readValue(boolean.class.getClassLoader());
    }


    /**
     * No args constructor for use in serialization
     *
     */
    public MainBusObjectModel() {
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public List<BusDetailsModel> getDepartures() {
        return departures;
    }

    public void setDepartures(List<BusDetailsModel> departures) {
        this.departures = departures;
    }

    public List<BusDetailsModel> getArrivals() {
        return arrivals;
    }

    public void setArrivals(List<BusDetailsModel> arrivals) {
        this.arrivals = arrivals;
    }

    public List<BusDetailsModel> getTransitDepartures() {
        return transitDepartures;
    }

    public void setTransitDepartures(List<BusDetailsModel> transitDepartures) {
        this.transitDepartures = transitDepartures;
    }

    public List<BusDetailsModel> getTransitArrivals() {
        return transitArrivals;
    }

    public void setTransitArrivals(List<BusDetailsModel> transitArrivals) {
        this.transitArrivals = transitArrivals;
    }

    public boolean isHasTransit() {
        return hasTransit;
    }

    public void setHasTransit(boolean hasTransit) {
        this.hasTransit = hasTransit;
    }

    public boolean isIsInternational() {
        return isInternational;
    }

    public void setIsInternational(boolean isInternational) {
        this.isInternational = isInternational;
    }

    /**
     * Android looks this field up by reflection to rebuild the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<MainBusObjectModel> CREATOR = new Creator<MainBusObjectModel>() {
        @Override
        public MainBusObjectModel createFromParcel(Parcel in) {
            return new MainBusObjectModel(in);
        }

        @Override
        public MainBusObjectModel[] newArray(int size) {
            return new MainBusObjectModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the constructor's reads one for one; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tripType);
        dest.writeList(departures);
        dest.writeList(arrivals);
        dest.writeList(transitDepartures);
        dest.writeList(transitArrivals);
        dest.writeValue(hasTransit);
        dest.writeValue(isInternational);
    }
}
