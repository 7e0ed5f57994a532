/*
 * Abstract base that stores one SeatStatus, given through the constructor and returned by
 * getSeatStatus; the no-argument constructor leaves the status null.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.baseSeatLoaders;

public abstract class BaseSeatLoaders {

    private static final String TAG = "BaseSeatLoaders";

    private SeatStatus seatStatus;




    public BaseSeatLoaders(SeatStatus seatStatus) {
        this.seatStatus = seatStatus;
    }

    public BaseSeatLoaders() {

    }


    public SeatStatus getSeatStatus() {
        return this.seatStatus;
    }

    public enum SeatStatus {
        AVAILABLE, UN_AVAILABLE, SELECTED, EXCLUDED, BLOCKED, DISTANCED
    }


}
