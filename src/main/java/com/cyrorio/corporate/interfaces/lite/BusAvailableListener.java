package com.cyrorio.corporate.interfaces.lite;

/**
 * Receives the outcome of a lite bus availability search.
 */
public interface BusAvailableListener {

    void departureBuses(int tripType, int departureBusCount, int arrivalBusCount, int busCount, String routeName);

    void arrivalBuses(int tripType, int arrivalBusCount, int departureBusCount, int busCount, String routeName, String date);
}
