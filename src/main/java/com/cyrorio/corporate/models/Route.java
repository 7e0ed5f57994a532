package com.cyrorio.corporate.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A Directions route on the track-bus map: its steps.
 */
public class Route {

    private final List<Step> listStep = new ArrayList<>();

    public List<Step> getListStep() {
        return listStep;
    }
}
