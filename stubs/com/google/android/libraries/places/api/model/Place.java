// Stand-in for the Places SDK's Place: the fields the app asks for (id, name, address, LatLng),
// carried in the autocomplete result Intent. builder() is how a result is made (as in the SDK).
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class Place implements Parcelable {

    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    private String id;
    private String name;
    private String address;
    private LatLng latLng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Place place = new Place();

        public Builder setId(String id) {
            place.id = id;
            return this;
        }

        public Builder setName(String name) {
            place.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            place.address = address;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            place.latLng = latLng;
            return this;
        }

        public Place build() {
            return place;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            Place place = new Place();
            place.id = in.readString();
            place.name = in.readString();
            place.address = in.readString();
            place.latLng = in.readParcelable(LatLng.class.getClassLoader());
            return place;
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
