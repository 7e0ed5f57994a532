/*
 * Carries one hired-vehicle trip booking. It holds passenger and next-of-kin contact data, one-way
 * and return pickup and drop-off places with their addresses and coordinates, dates, a sleep-over
 * flag, an amount, a reference code and a list of HireBusTripModel entries. It can move between
 * Android components as a Parcelable, or through Java serialization. A Parcel is read by position,
 * so writeToParcel, the Parcel constructor and readFromParcel must handle the same fields in the
 * same order with the same types. CREATOR rebuilds instances through the protected constructor.
 * toString leaves out the four address strings and the eight coordinates.
 */
package com.cyrorio.corporate.models.tripModel.hireTripModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.tripModel.hireTripModel.hireBusTripModel.HireBusTripModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MobilityHireTripModel implements Serializable, Parcelable {
    private String fullName;
    private String gender;
    /**
     * Kept alongside the gender string and parcelled separately as an int. Nothing in this class
     * keeps the two values in step, so each setter changes only its own field.
     */
    private int intGender;
    private String email;
    private String phoneNumber;
    private String nextOfKinName;
    private String nextOfKinPhoneNumber;
    private String hiredServiceType;
    //location string
    private String oneWayPickUpLocation;
    /**
     * Each location string has a matching address string, and the pair is written and read next to
     * each other in the Parcel.
     */
    private String oneWayPickUpLocationAddress;
    private String oneWayDropOffLocation;
    private String oneWayDropOffLocationAddress;
    private String returnPickupLocation;
    private String returnPickUpLocationAddress;
    private String returnDropOffLocation;
    private String returnDropOffLocationAddress;
    //distance_apart
    private String oneWayDistanceApart;
    /**
     * Distances are held as text and parcelled as strings. No numeric parsing or unit handling
     * happens in this class.
     */
    private String returnDistanceApart;
    //oneway pick up date
    private String oneWayPickupDate;
    /**
     * Dates are plain strings with no format checks here. Only one pickupTime field exists, shared
     * by the one-way and the return date.
     */
    private String returnPickupDate;
    private String pickupTime;
    /**
     * Coordinates default to 0.0 when never set. A 0.0/0.0 pair therefore cannot be told apart
     * from a location that was never filled in.
     */
    private double oneWayDepartureLatitude;
    private double oneWayDepartureLongitude;
    private double oneWayArrivalLatitude;
    private double oneWayArrivalLongitude;
    private double returnDepartureTripLatitude;
    private double returnDepartureTripLongitude;
    private double returnArrivalTripLatitude;
    private double returnArrivalTripLongitude;
    /**
     * Parcelled as a single byte, because the Parcel code here writes no boolean directly.
     */
    private boolean isSleepOver;
    private double amount;
    private String refCode;

    /**
     * May be null. writeTypedList writes -1 for a null list, and createTypedArrayList turns that
     * back into null, so null survives a round trip. Elements are rebuilt through
     * HireBusTripModel.CREATOR.
     */
    private ArrayList<HireBusTripModel> hireVehicleDetail;

    /**
     * Leaves every field at its Java default: null for strings and the list, 0 for intGender, 0.0
     * for doubles and false for isSleepOver. Values are then filled in through the setters.
     */
    public MobilityHireTripModel()
    {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. For example, if a string
     * were added after refCode in writeToParcel but not here, createTypedArrayList would read that
     * string's bytes as the list length and corrupt the result.
     */
    protected MobilityHireTripModel(Parcel in) {
        fullName = in.readString();
        gender = in.readString();
        intGender = in.readInt();
        email = in.readString();
        phoneNumber = in.readString();
        nextOfKinName = in.readString();
        nextOfKinPhoneNumber = in.readString();
        hiredServiceType = in.readString();
        oneWayPickUpLocation = in.readString();
        oneWayPickUpLocationAddress = in.readString();
        oneWayDropOffLocation = in.readString();
        oneWayDropOffLocationAddress = in.readString();
        returnPickupLocation = in.readString();
        returnPickUpLocationAddress = in.readString();
        returnDropOffLocation = in.readString();
        returnDropOffLocationAddress = in.readString();
        oneWayDistanceApart = in.readString();
        returnDistanceApart = in.readString();
        oneWayPickupDate = in.readString();
        returnPickupDate = in.readString();
        pickupTime = in.readString();
        oneWayDepartureLatitude = in.readDouble();
        oneWayDepartureLongitude = in.readDouble();
        oneWayArrivalLatitude = in.readDouble();
        oneWayArrivalLongitude = in.readDouble();
        returnDepartureTripLatitude = in.readDouble();
        returnDepartureTripLongitude = in.readDouble();
        returnArrivalTripLatitude = in.readDouble();
        returnArrivalTripLongitude = in.readDouble();
        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        isSleepOver = in.readByte() != 0;
        amount = in.readDouble();
        refCode = in.readString();
        // Builds a fresh ArrayList, using the element type's CREATOR to rebuild each
        // HireBusTripModel.
        hireVehicleDetail = in.createTypedArrayList(HireBusTripModel.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild a parcelled instance. createFromParcel hands
     * the Parcel to the protected constructor, so the read order lives in that constructor.
     */
    public static final Creator<MobilityHireTripModel> CREATOR = new Creator<MobilityHireTripModel>() {
        @Override
        public MobilityHireTripModel createFromParcel(Parcel in) {
            return new MobilityHireTripModel(in);
        }

        @Override
        public MobilityHireTripModel[] newArray(int size) {
            return new MobilityHireTripModel[size];
        }
    };

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getIntGender() {
        return intGender;
    }

    public void setIntGender(int intGender) {
        this.intGender = intGender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNextOfKinName() {
        return nextOfKinName;
    }

    public void setNextOfKinName(String nextOfKinName) {
        this.nextOfKinName = nextOfKinName;
    }

    public String getNextOfKinPhoneNumber() {
        return nextOfKinPhoneNumber;
    }

    public void setNextOfKinPhoneNumber(String nextOfKinPhoneNumber) {
        this.nextOfKinPhoneNumber = nextOfKinPhoneNumber;
    }

    public String getHiredServiceType() {
        return hiredServiceType;
    }

    public void setHiredServiceType(String hiredServiceType) {
        this.hiredServiceType = hiredServiceType;
    }

    public String getOneWayPickUpLocation() {
        return oneWayPickUpLocation;
    }

    public void setOneWayPickUpLocation(String oneWayPickUpLocation) {
        this.oneWayPickUpLocation = oneWayPickUpLocation;
    }

    public String getOneWayDropOffLocation() {
        return oneWayDropOffLocation;
    }

    public void setOneWayDropOffLocation(String oneWayDropOffLocation) {
        this.oneWayDropOffLocation = oneWayDropOffLocation;
    }

    public String getReturnPickupLocation() {
        return returnPickupLocation;
    }

    public void setReturnPickupLocation(String returnPickupLocation) {
        this.returnPickupLocation = returnPickupLocation;
    }

    public String getReturnDropOffLocation() {
        return returnDropOffLocation;
    }

    public void setReturnDropOffLocation(String returnDropOffLocation) {
        this.returnDropOffLocation = returnDropOffLocation;
    }

    public String getOneWayDistanceApart() {
        return oneWayDistanceApart;
    }

    public void setOneWayDistanceApart(String oneWayDistanceApart) {
        this.oneWayDistanceApart = oneWayDistanceApart;
    }

    public String getReturnDistanceApart() {
        return returnDistanceApart;
    }

    public void setReturnDistanceApart(String returnDistanceApart) {
        this.returnDistanceApart = returnDistanceApart;
    }

    public String getOneWayPickupDate() {
        return oneWayPickupDate;
    }

    public void setOneWayPickupDate(String oneWayPickupDate) {
        this.oneWayPickupDate = oneWayPickupDate;
    }

    public String getReturnPickupDate() {
        return returnPickupDate;
    }

    public void setReturnPickupDate(String returnPickupDate) {
        this.returnPickupDate = returnPickupDate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public boolean isSleepOver() {
        return isSleepOver;
    }

    public void setSleepOver(boolean sleepOver) {
        isSleepOver = sleepOver;
    }

    /**
     * Returns the list object this model holds, not a copy. Changes the caller makes to it show up
     * in this model and in later parcelling.
     */
    public ArrayList<HireBusTripModel> getHireVehicleDetail() {
        return hireVehicleDetail;
    }

    /**
     * Stores the given list reference as is. A null argument leaves hireVehicleDetail null, which
     * writeTypedList handles.
     */
    public void setHireVehicleDetail(ArrayList<HireBusTripModel> hireVehicleDetail) {
        this.hireVehicleDetail = hireVehicleDetail;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public double getOneWayDepartureLatitude() {
        return oneWayDepartureLatitude;
    }

    public void setOneWayDepartureLatitude(double oneWayDepartureLatitude) {
        this.oneWayDepartureLatitude = oneWayDepartureLatitude;
    }

    public double getOneWayDepartureLongitude() {
        return oneWayDepartureLongitude;
    }

    public void setOneWayDepartureLongitude(double oneWayDepartureLongitude) {
        this.oneWayDepartureLongitude = oneWayDepartureLongitude;
    }

    public double getReturnDepartureTripLatitude() {
        return returnDepartureTripLatitude;
    }

    public void setReturnDepartureTripLatitude(double returnDepartureTripLatitude) {
        this.returnDepartureTripLatitude = returnDepartureTripLatitude;
    }

    public double getReturnDepartureTripLongitude() {
        return returnDepartureTripLongitude;
    }

    public void setReturnDepartureTripLongitude(double returnDepartureTripLongitude) {
        this.returnDepartureTripLongitude = returnDepartureTripLongitude;
    }

    public double getOneWayArrivalLatitude() {
        return oneWayArrivalLatitude;
    }

    public void setOneWayArrivalLatitude(double oneWayArrivalLatitude) {
        this.oneWayArrivalLatitude = oneWayArrivalLatitude;
    }

    public double getOneWayArrivalLongitude() {
        return oneWayArrivalLongitude;
    }

    public void setOneWayArrivalLongitude(double oneWayArrivalLongitude) {
        this.oneWayArrivalLongitude = oneWayArrivalLongitude;
    }

    public double getReturnArrivalTripLatitude() {
        return returnArrivalTripLatitude;
    }

    public void setReturnArrivalTripLatitude(double returnArrivalTripLatitude) {
        this.returnArrivalTripLatitude = returnArrivalTripLatitude;
    }

    public double getReturnArrivalTripLongitude() {
        return returnArrivalTripLongitude;
    }

    public void setReturnArrivalTripLongitude(double returnArrivalTripLongitude) {
        this.returnArrivalTripLongitude = returnArrivalTripLongitude;
    }

    public String getOneWayPickUpLocationAddress() {
        return oneWayPickUpLocationAddress;
    }

    public void setOneWayPickUpLocationAddress(String oneWayPickUpLocationAddress) {
        this.oneWayPickUpLocationAddress = oneWayPickUpLocationAddress;
    }

    public String getOneWayDropOffLocationAddress() {
        return oneWayDropOffLocationAddress;
    }

    public void setOneWayDropOffLocationAddress(String oneWayDropOffLocationAddress) {
        this.oneWayDropOffLocationAddress = oneWayDropOffLocationAddress;
    }

    public String getReturnPickUpLocationAddress() {
        return returnPickUpLocationAddress;
    }

    public void setReturnPickUpLocationAddress(String returnPickUpLocationAddress) {
        this.returnPickUpLocationAddress = returnPickUpLocationAddress;
    }

    public String getReturnDropOffLocationAddress() {
        return returnDropOffLocationAddress;
    }

    public void setReturnDropOffLocationAddress(String returnDropOffLocationAddress) {
        this.returnDropOffLocationAddress = returnDropOffLocationAddress;
    }

    /**
     * Builds a readable dump of most fields for logging. It omits the address strings and all
     * coordinates, and prints the vehicle list through each element's own toString.
     */
    @Override
    public String toString() {
        return "{" +
                "fullName='" + fullName + '\'' +
                ", gender='" + gender + '\'' +
                ", intGender=" + intGender +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", nextOfKinName='" + nextOfKinName + '\'' +
                ", nextOfKinPhoneNumber='" + nextOfKinPhoneNumber + '\'' +
                ", hiredServiceType='" + hiredServiceType + '\'' +
                ", oneWayPickUpLocation='" + oneWayPickUpLocation + '\'' +
                ", oneWayDropOffLocation='" + oneWayDropOffLocation + '\'' +
                ", returnPickupLocation='" + returnPickupLocation + '\'' +
                ", returnDropOffLocation='" + returnDropOffLocation + '\'' +
                ", oneWayDistanceApart='" + oneWayDistanceApart + '\'' +
                ", returnDistanceApart='" + returnDistanceApart + '\'' +
                ", oneWayPickupDate='" + oneWayPickupDate + '\'' +
                ", returnPickupDate='" + returnPickupDate + '\'' +
                ", pickupTime='" + pickupTime + '\'' +
                ", isSleepOver=" + isSleepOver +
                ", amount=" + amount +
                ", refCode='" + refCode + '\'' +
                ", hireVehicleDetail=" + hireVehicleDetail +
                '}';
    }



    /**
     * Writes every field in a fixed order that both readers mirror. Strings are written with
     * writeString, so null strings round-trip as null. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(gender);
        dest.writeInt(intGender);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(nextOfKinName);
        dest.writeString(nextOfKinPhoneNumber);
        dest.writeString(hiredServiceType);
        dest.writeString(oneWayPickUpLocation);
        dest.writeString(oneWayPickUpLocationAddress);
        dest.writeString(oneWayDropOffLocation);
        dest.writeString(oneWayDropOffLocationAddress);
        dest.writeString(returnPickupLocation);
        dest.writeString(returnPickUpLocationAddress);
        dest.writeString(returnDropOffLocation);
        dest.writeString(returnDropOffLocationAddress);
        dest.writeString(oneWayDistanceApart);
        dest.writeString(returnDistanceApart);
        dest.writeString(oneWayPickupDate);
        dest.writeString(returnPickupDate);
        dest.writeString(pickupTime);
        dest.writeDouble(oneWayDepartureLatitude);
        dest.writeDouble(oneWayDepartureLongitude);
        dest.writeDouble(oneWayArrivalLatitude);
        dest.writeDouble(oneWayArrivalLongitude);
        dest.writeDouble(returnDepartureTripLatitude);
        dest.writeDouble(returnDepartureTripLongitude);
        dest.writeDouble(returnArrivalTripLatitude);
        dest.writeDouble(returnArrivalTripLongitude);
        // Writes 1 for true and 0 for false. Both readers treat any non-zero byte as true.
        dest.writeByte((byte) (isSleepOver ? 1 : 0));
        dest.writeDouble(amount);
        dest.writeString(refCode);
        // Writes the list size followed by each element's own writeToParcel output, or -1 when the
        // list is null. It must stay last, because both readers restore the list last.
        dest.writeTypedList(hireVehicleDetail);
    }

    /**
     * Returns 0, signalling to Android that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites every field of an existing instance from a Parcel, using the same order as
     * writeToParcel and the constructor. Any change to the field order must be made in all three
     * places. CREATOR does not call this method; it uses the constructor.
     */
    public void readFromParcel(Parcel source)
    {
        fullName = source.readString();
        gender = source.readString();
        intGender = source.readInt();
        email = source.readString();
        phoneNumber = source.readString();
        nextOfKinName = source.readString();
        nextOfKinPhoneNumber = source.readString();
        hiredServiceType = source.readString();
        oneWayPickUpLocation = source.readString();
        oneWayPickUpLocationAddress = source.readString();
        oneWayDropOffLocation = source.readString();
        oneWayDropOffLocationAddress = source.readString();
        returnPickupLocation = source.readString();
        returnPickUpLocationAddress = source.readString();
        returnDropOffLocation = source.readString();
        returnDropOffLocationAddress = source.readString();
        oneWayDistanceApart = source.readString();
        returnDistanceApart = source.readString();
        oneWayPickupDate = source.readString();
        returnPickupDate = source.readString();
        pickupTime = source.readString();
        oneWayDepartureLatitude = source.readDouble();
        oneWayDepartureLongitude = source.readDouble();
        oneWayArrivalLatitude = source.readDouble();
        oneWayArrivalLongitude = source.readDouble();
        returnDepartureTripLatitude = source.readDouble();
        returnDepartureTripLongitude = source.readDouble();
        returnArrivalTripLatitude = source.readDouble();
        returnArrivalTripLongitude = source.readDouble();
        isSleepOver = source.readByte() != 0;
        amount = source.readDouble();
        refCode = source.readString();
        // Replaces any list the instance already held with a newly built one rather than appending
        // to it.
        hireVehicleDetail = source.createTypedArrayList(HireBusTripModel.CREATOR);

    }
}
