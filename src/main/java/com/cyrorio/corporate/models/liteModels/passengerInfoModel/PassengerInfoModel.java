/*
 * Holds one passenger's details: name, gender as text and as an int, adult, child, main-booker and
 * international flags, travel document type, document id and identification number, and passenger
 * type as an int and as text. Constructors or setters fill the fields, and Android components pass
 * the object between them as a Parcelable. writeToParcel and the protected Parcel constructor must
 * keep the same field order, with each boolean stored as a single byte. It also implements
 * Serializable.
 */
package com.cyrorio.corporate.models.liteModels.passengerInfoModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PassengerInfoModel implements Serializable, Parcelable {
    private String fullName;
    private String gender;
    /**
     * The flags are independent booleans; nothing in this class keeps isAdult and isChild from
     * both being true or both false.
     */
    private boolean isAdult;
    private boolean isChild;
    private String travelDocumentType;
    private String identificationNumber;
    private boolean isMainBooker;
    private boolean international;
    private int passengerType;
    private int integerGender;
    private String passengerStringType;
    private int travelDocumentID;

    /**
     * Leaves strings null, ints 0 and flags false.
     */
    public PassengerInfoModel() {
    }

    /**
     * integerGender and international are not parameters, so they stay 0 and false until
     * setIntegerGender or setInternational runs. The parameter order differs from the field order:
     * isMainBooker comes before isAdult and isChild, and a swapped call still compiles because all
     * three are boolean.
     */
    public PassengerInfoModel(String fullName, String gender, boolean isMainBooker,
                              boolean isAdult, boolean isChild, String travelDocumentType,
                              String identificationNumber, int passengerType,
                              String passengerStringType, int travelDocumentID) {
        this.fullName = fullName;
        this.gender = gender;
        this.isMainBooker = isMainBooker;
        this.isAdult = isAdult;
        this.isChild = isChild;
        this.travelDocumentType = travelDocumentType;
        this.identificationNumber = identificationNumber;
        this.passengerType = passengerType;
        this.passengerStringType = passengerStringType;
        this.travelDocumentID = travelDocumentID;
    }

    /**
     * Field order mirrors writeToParcel: integerGender first, then name, gender, three flag bytes,
     * document type, ID number, passengerType, passengerStringType, travelDocumentID and the
     * international flag byte. Any byte other than 0 reads as true.
     */
    protected PassengerInfoModel(Parcel in) {
        integerGender = in.readInt();
        fullName = in.readString();
        gender = in.readString();
        isMainBooker = in.readByte() != 0;
        isAdult = in.readByte() != 0;
        isChild = in.readByte() != 0;
        travelDocumentType = in.readString();
        identificationNumber = in.readString();
        passengerType = in.readInt();
        passengerStringType = in.readString();
        travelDocumentID = in.readInt();
        international = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild a passenger and newArray for typed arrays whose
     * slots start out null.
     */
    public static final Creator<PassengerInfoModel> CREATOR = new Creator<PassengerInfoModel>() {
        @Override
        public PassengerInfoModel createFromParcel(Parcel in) {
            return new PassengerInfoModel(in);
        }

        @Override
        public PassengerInfoModel[] newArray(int size) {
            return new PassengerInfoModel[size];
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

    public boolean isAdult() {
        return isAdult;
    }

    /**
     * Boolean setters drop the "is" prefix (setAdult, setChild, setMainBooker) while getters keep
     * it, which matches bean naming for properties adult, child and mainBooker.
     */
    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public boolean isChild() {
        return isChild;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public String getTravelDocumentType() {
        return travelDocumentType;
    }

    public void setTravelDocumentType(String travelDocumentType) {
        this.travelDocumentType = travelDocumentType;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public boolean isMainBooker() {
        return isMainBooker;
    }

    public void setMainBooker(boolean mainBooker) {
        isMainBooker = mainBooker;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public int getIntegerGender() {
        return integerGender;
    }

    public void setIntegerGender(int integerGender) {
        this.integerGender = integerGender;
    }

    public String getPassengerStringType() {
        return passengerStringType;
    }

    public void setPassengerStringType(String passengerStringType) {
        this.passengerStringType = passengerStringType;
    }

    public int getTravelDocumentID() {
        return travelDocumentID;
    }

    public void setTravelDocumentID(int travelDocumentID) {
        this.travelDocumentID = travelDocumentID;
    }

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // integerGender goes first and international last; a new field needs a write here and a
        // read in the Parcel constructor at the same position, or every later value shifts.
        dest.writeInt(integerGender);
        dest.writeString(fullName);
        dest.writeString(gender);
        dest.writeByte((byte) (isMainBooker ? 1 : 0));     //if isMainBooker == true, byte == 1
        dest.writeByte((byte) (isAdult ? 1 : 0));     //if isAdult == true, byte == 1
        dest.writeByte((byte) (isChild ? 1 : 0));     //if isChild == true, byte == 1
        dest.writeString(travelDocumentType);
        dest.writeString(identificationNumber);
        // passengerType is written as an int and passengerStringType separately as text; nothing
        // here keeps the two in agreement.
        dest.writeInt(passengerType);
        dest.writeString(passengerStringType);
        dest.writeInt(travelDocumentID);
        // Stored last, after travelDocumentID, so the reader takes it from the final byte.
        dest.writeByte((byte) (international ? 1 : 0));     //if international == true, byte == 1
    }

}
