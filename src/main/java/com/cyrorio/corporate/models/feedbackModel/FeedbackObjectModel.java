/*
 * Holds one feedback record from the server, with customer contact details, category, subject,
 * status, body, department, timestamps and a deleted flag, mapped from JSON by Gson through the
 * @SerializedName keys. It also implements Parcelable so that FeedbackResponseModel can carry it
 * inside a Parcel. Every field, primitive or not, is written with writeValue and read with
 * readValue, so each entry carries its own type tag. The thirteen reads in the Parcel constructor
 * must follow the thirteen writes in writeToParcel one for one.
 */
package com.cyrorio.corporate.models.feedbackModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackObjectModel implements Serializable, Parcelable {

    /**
     * Identifies this class's serialized form for Java serialization; changing it makes previously
     * serialized instances fail to load.
     */
    private final static long serialVersionUID = -567859490868975871L;

    @SerializedName("Id")
    @Expose
    private long id;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("CustomerPhoneNumber")
    @Expose
    private String customerPhoneNumber;
    @SerializedName("LastTrip")
    @Expose
    private String lastTrip;
    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;
    /**
     * category and status are kept as the raw long codes sent in JSON; this class gives them no
     * meaning.
     */
    @SerializedName("Category")
    @Expose
    private long category;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Status")
    @Expose
    private long status;
    @SerializedName("Body")
    @Expose
    private String body;
    @SerializedName("DepartmentId")
    @Expose
    private long departmentId;
    @SerializedName("DateCreated")
    @Expose
    private String dateCreated;
    @SerializedName("DateModified")
    @Expose
    private String dateModified;
    @SerializedName("IsDeleted")
    @Expose
    private boolean isDeleted;

    /**
     * No args constructor for use in serialization
     *
     */
    public FeedbackObjectModel() {
    }

    /**
     * Each readValue returns the boxed object written by writeToParcel, so long fields are cast to
     * Long and the flag to Boolean, then unboxed. long.class and boolean.class are primitive
     * classes whose getClassLoader returns null, which leaves Parcel to use its default loader for
     * these built-in types.
     */
    protected FeedbackObjectModel(Parcel in) {
        // Read first because writeToParcel writes id first; position, not name, ties a value to
        // its field.
        id = (Long) in.readValue(long.class.getClassLoader());
        customerName = (String) in.readValue(String.class.getClassLoader());
        customerPhoneNumber = (String) in.readValue(String.class.getClassLoader());
        lastTrip = (String) in.readValue(String.class.getClassLoader());
        customerEmail = (String) in.readValue(String.class.getClassLoader());
        category = (Long) in.readValue(long.class.getClassLoader());
        subject = (String) in.readValue(String.class.getClassLoader());
        status = (Long) in.readValue(long.class.getClassLoader());
        body = (String) in.readValue(String.class.getClassLoader());
        departmentId = (Long) in.readValue(long.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        dateModified = (String) in.readValue(String.class.getClassLoader());
        // The last read, pairing with the last writeValue; the Boolean box is unboxed into the
        // primitive flag.
        isDeleted = (Boolean) in.readValue(boolean.class.getClassLoader());
    }

    public static final Creator<FeedbackObjectModel> CREATOR = new Creator<FeedbackObjectModel>() {
        @Override
        public FeedbackObjectModel createFromParcel(Parcel in) {
            return new FeedbackObjectModel(in);
        }

        @Override
        public FeedbackObjectModel[] newArray(int size) {
            return new FeedbackObjectModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getLastTrip() {
        return lastTrip;
    }

    public void setLastTrip(String lastTrip) {
        this.lastTrip = lastTrip;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * writeValue autoboxes the long and boolean fields into Long and Boolean before writing them
     * with a type tag, which is why the constructor casts each read to the boxed type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(customerName);
        dest.writeValue(customerPhoneNumber);
        dest.writeValue(lastTrip);
        dest.writeValue(customerEmail);
        dest.writeValue(category);
        dest.writeValue(subject);
        dest.writeValue(status);
        dest.writeValue(body);
        dest.writeValue(departmentId);
        dest.writeValue(dateCreated);
        dest.writeValue(dateModified);
        // Must stay the final write; adding a field means adding its write here and its read at
        // the end of the constructor in the same position.
        dest.writeValue(isDeleted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
