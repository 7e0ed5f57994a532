/*
 * Plain holder for one pick-up point of a terminal: its own id, the id of the terminal it belongs
 * to, name, description, coordinates and image URL, each with a getter and setter and no
 * validation.
 */
package com.cyrorio.corporate.models;

/**
 * A pick-up point of a terminal as the pick-up map reads it (all values as text).
 */
public class PickUpTerminal {

    private String pickupId;
    private String terminalId;
    private String name;
    private String description;
    /**
     * Latitude and longitude are held as strings, so any map use must parse them to numbers first
     * and cope with null or malformed text.
     */
    private String lat;
    private String lng;
    private String imgUrl;

    public String getPickupId() {
        return pickupId;
    }

    public void setPickupId(String pickupId) {
        this.pickupId = pickupId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
