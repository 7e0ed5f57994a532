/*
 * Holds one travel document entry that Gson fills from the JSON keys DocumentType,
 * TravelDocumentId, IsCompulsary and IdentificationNumber, each exposed through a getter and
 * setter. It implements Serializable so instances can be passed through Java serialization.
 */
package com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelDocumentModel implements Serializable {
   @SerializedName("DocumentType")
  private  String documentType;
   @SerializedName("TravelDocumentId")
  private int travelDocumentId;
   @SerializedName("IsCompulsary")
  private  boolean isCompulsary;
   /**
    * Declared as Object, so Gson stores whatever JSON type arrives: a string stays a String, a
    * number becomes a Double, and null stays null. Callers must check the type before casting.
    */
   @SerializedName("IdentificationNumber")
  private Object identificationNumber;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public int getTravelDocumentId() {
        return travelDocumentId;
    }

    public void setTravelDocumentId(int travelDocumentId) {
        this.travelDocumentId = travelDocumentId;
    }

    public boolean isCompulsary() {
        return isCompulsary;
    }

    public void setCompulsary(boolean compulsary) {
        isCompulsary = compulsary;
    }

    public Object getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(Object identificationNumber) {
        this.identificationNumber = identificationNumber;
    }
}
