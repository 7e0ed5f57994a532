/*
 * Holds one bus-hire selection (a vehicle model id, how many vehicles are booked, a fare price and
 * a sleep-over price) so it can be passed between Android components either as a Java Serializable
 * or as a Parcelable. The Parcel constructor reads the four fields in exactly the order
 * writeToParcel writes them, two ints and then two doubles. Both methods must change together, or
 * values land in the wrong fields.
 */
package com.cyrorio.corporate.models.tripModel.hireTripModel.hireBusTripModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HireBusTripModel implements Serializable,Parcelable {

    private int vehicleModelId;
    private int noOfBookedVehicle;
    private double farePrice;
    private double sleepOverPrice;

    public HireBusTripModel() {
    }


    protected HireBusTripModel(Parcel in) {
        vehicleModelId = in.readInt();
        noOfBookedVehicle = in.readInt();
        farePrice = in.readDouble();
        sleepOverPrice = in.readDouble();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. newArray only
     * allocates an array of the requested size whose slots are all null.
     */
    public static final Creator<HireBusTripModel> CREATOR = new Creator<HireBusTripModel>() {
        @Override
        public HireBusTripModel createFromParcel(Parcel in) {
            return new HireBusTripModel(in);
        }

        @Override
        public HireBusTripModel[] newArray(int size) {
            return new HireBusTripModel[size];
        }
    };

    public int getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(int vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public int getNoOfBookedVehicle() {
        return noOfBookedVehicle;
    }

    public void setNoOfBookedVehicle(int noOfBookedVehicle) {
        this.noOfBookedVehicle = noOfBookedVehicle;
    }



    public double getFarePrice() {
        return farePrice;
    }

    public void setFarePrice(double farePrice) {
        this.farePrice = farePrice;
    }

    public double getSleepOverPrice() {
        return sleepOverPrice;
    }

    public void setSleepOverPrice(double sleepOverPrice) {
        this.sleepOverPrice = sleepOverPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Keep this order in step with the Parcel constructor above, because a Parcel carries no
        // field names.
        dest.writeInt(vehicleModelId);
        dest.writeInt(noOfBookedVehicle);
        dest.writeDouble(farePrice);
        dest.writeDouble(sleepOverPrice);

    }
}
