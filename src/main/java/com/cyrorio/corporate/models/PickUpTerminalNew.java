/*
 * Plain holder for one pick-up point of a trip: id, display name, coordinates, operating time and
 * image URL, each with a getter and setter and no validation.
 */
package com.cyrorio.corporate.models;

/**
 * A pick-up point of a trip as the pick-me-up maps read it (all values as text).
 */
public class PickUpTerminalNew {

    private String id;
    private String displayName;
    /**
     * Coordinates are strings, so callers parse them before use and must handle null or malformed
     * values.
     */
    private String latitude;
    private String longitude;
    /**
     * Free text; no time format is enforced here.
     */
    private String operatedTime;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOperatedTime() {
        return operatedTime;
    }

    public void setOperatedTime(String operatedTime) {
        this.operatedTime = operatedTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
