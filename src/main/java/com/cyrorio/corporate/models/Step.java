package com.cyrorio.corporate.models;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a Directions route: its points on the map.
 */
public class Step {

    private final List<LatLng> listPoints = new ArrayList<>();

    public List<LatLng> getListPoints() {
        return listPoints;
    }
}
