package com.cyrorio.corporate.interfaces.mobility;

/**
 * Receives the route picked in the mobility routes list.
 */
public interface RouteSelectedListener {

    void onRouteSelected(int routeID, int maxSeats, String routeTitle);
}
