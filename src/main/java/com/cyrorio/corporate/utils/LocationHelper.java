package com.cyrorio.corporate.utils;

/**
 * Location helper held by the map fragments (SelectPickUpMapFragment, TrackBusMapFragment); they
 * get their fixes from the fused location provider themselves.
 */
public class LocationHelper {
}
