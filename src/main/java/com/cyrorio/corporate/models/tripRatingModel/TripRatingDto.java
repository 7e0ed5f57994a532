/*
 * Holds one trip rating to post: the trip, the booking reference, a star value from 1 to 5 with
 * its word, an optional comment, and a reason added later through a setter. The constructor fills
 * every field except reason, which starts as null. The Parcel pair carries all six fields in the
 * same order.
 */
package com.cyrorio.corporate.models.tripRatingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST api/bookings/postRating, sent as Gson JSON. Parcelable so the comment screen can
 * receive it as an argument.
 */
public class TripRatingDto implements Parcelable {

    /**
     * Index 0 holds the one-star word and index 4 the five-star word; getRatingInEnglish subtracts
     * 1 from the rating to reach the right entry.
     */
    private static final String[] RATINGS_IN_ENGLISH = {"Very Poor", "Poor", "Fair", "Good", "Excellent"};

    @SerializedName("TripId")
    @Expose
    private String tripId;
    @SerializedName("RefCode")
    @Expose
    private String refCode;
    @SerializedName("Rating")
    @Expose
    private int rating;
    @SerializedName("RatingInEnglish")
    @Expose
    private String ratingInEnglish;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("Reason")
    @Expose
    private String reason;

    public TripRatingDto(String tripId, String refCode, int rating, String ratingInEnglish, String comment) {
        this.tripId = tripId;
        this.refCode = refCode;
        this.rating = rating;
        this.ratingInEnglish = ratingInEnglish;
        this.comment = comment;
    }

    /**
     * Reads reason last, after comment, matching writeToParcel; a null reason comes back as null.
     */
    protected TripRatingDto(Parcel in) {
        tripId = in.readString();
        refCode = in.readString();
        rating = in.readInt();
        ratingInEnglish = in.readString();
        comment = in.readString();
        reason = in.readString();
    }

    public static final Creator<TripRatingDto> CREATOR = new Creator<TripRatingDto>() {
        @Override
        public TripRatingDto createFromParcel(Parcel in) {
            return new TripRatingDto(in);
        }

        @Override
        public TripRatingDto[] newArray(int size) {
            return new TripRatingDto[size];
        }
    };

    /**
     * The word for a star rating from 1 to 5.
     */
    public static String getRatingInEnglish(int rating) {
        // Clamps the rating to 1 through 5 before indexing, so 3 gives "Fair", 0 or any negative
        // value gives "Very Poor", and 7 gives "Excellent"; no rating can index past the array.
        return RATINGS_IN_ENGLISH[Math.max(1, Math.min(5, rating)) - 1];
    }

    /**
     * Returns the word stored by the constructor, which keeps whatever was passed in and does not
     * recompute it from rating.
     */
    public String getRatingInEnglish() {
        return ratingInEnglish;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripId);
        dest.writeString(refCode);
        dest.writeInt(rating);
        dest.writeString(ratingInEnglish);
        dest.writeString(comment);
        dest.writeString(reason);
    }
}
