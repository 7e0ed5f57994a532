/*
 * Builds fixed seat layouts for vehicles of 6, 10, 12, 13, 14, 15 and 17 seats as two-dimensional
 * Seat grids, once, in static initializers. Factory methods hand each grid out wrapped in a new
 * SeatConfiguration. Each factory passes the shared static grid itself, not a copy, so every
 * configuration of the same size holds the same Seat objects. The constructor clears the locked
 * flag on every seat of the grid it receives, so asking for a configuration again also unlocks
 * seats locked through any earlier configuration of that size.
 */
package com.cyrorio.corporate.utils;

import com.cyrorio.corporate.models.seatModel.Seat;

public class SeatConfiguration {
    /**
     * One grid per vehicle size, indexed [row][column]; rows are four wide except in the 6-seat
     * grid, which is three wide. Cells made with the one-argument createSeat get no number or
     * state here. The others carry an integer that starts at 0 for the IS_DRIVER seat, and whose
     * largest value equals the size in the field name, e.g. 15 in seat15.
     */
    static private Seat[][] seat15;
    static private Seat[][] seat14;
    static private Seat[][] seat17;
    static private Seat[][] seat13;
    static private Seat[][] seat12;
    static private Seat[][] seat10;
    static private Seat[][] seat6;

    // 15 seater initialization
    static {
        // Five rows of four. The front row holds the driver (0) and two NOT_AVAILABLE cells
        // numbered 2 and 1, so the AVAILABLE cells are numbered 3 through 15.
        seat15 = new Seat[][]{
                {Seat.createSeat("1", 0, Seat.SeatState.IS_DRIVER), Seat.createSeat("2"), Seat.createSeat("3", 2, Seat.SeatState.NOT_AVAILABLE), Seat.createSeat("4", 1, Seat.SeatState.NOT_AVAILABLE)},
                {Seat.createSeat("5", 3, Seat.SeatState.AVAILABLE), Seat.createSeat("6", 4, Seat.SeatState.AVAILABLE), Seat.createSeat("7", 5, Seat.SeatState.AVAILABLE), Seat.createSeat("8")},
                {Seat.createSeat("9", 6, Seat.SeatState.AVAILABLE), Seat.createSeat("10", 7, Seat.SeatState.AVAILABLE), Seat.createSeat("11"), Seat.createSeat("12", 8, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("13", 9, Seat.SeatState.AVAILABLE), Seat.createSeat("14", 10, Seat.SeatState.AVAILABLE), Seat.createSeat("15"), Seat.createSeat("16", 11, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("17", 12, Seat.SeatState.AVAILABLE), Seat.createSeat("18", 13, Seat.SeatState.AVAILABLE), Seat.createSeat("19", 14, Seat.SeatState.AVAILABLE), Seat.createSeat("20", 15, Seat.SeatState.AVAILABLE)},
        };
    }

    // 14 seater initialization
    static {
        // Same shape as the 15-seat grid, but label "3" has no number and only label "4" is
        // NOT_AVAILABLE, so the AVAILABLE cells are numbered 2 through 14.
        seat14 = new Seat[][]{
                {Seat.createSeat("1", 0, Seat.SeatState.IS_DRIVER), Seat.createSeat("2"), Seat.createSeat("3"), Seat.createSeat("4", 1, Seat.SeatState.NOT_AVAILABLE)},
                {Seat.createSeat("5", 2, Seat.SeatState.AVAILABLE), Seat.createSeat("6", 3, Seat.SeatState.AVAILABLE), Seat.createSeat("7", 4, Seat.SeatState.AVAILABLE), Seat.createSeat("8")},
                {Seat.createSeat("9", 5, Seat.SeatState.AVAILABLE), Seat.createSeat("10", 6, Seat.SeatState.AVAILABLE), Seat.createSeat("11"), Seat.createSeat("12", 7, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("13", 8, Seat.SeatState.AVAILABLE), Seat.createSeat("14", 9, Seat.SeatState.AVAILABLE), Seat.createSeat("15"), Seat.createSeat("16", 10, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("17", 11, Seat.SeatState.AVAILABLE), Seat.createSeat("18", 12, Seat.SeatState.AVAILABLE), Seat.createSeat("19", 13, Seat.SeatState.AVAILABLE), Seat.createSeat("20", 14, Seat.SeatState.AVAILABLE)},
        };
    }

    // 17 seater initialization
    static {
        // Six rows of four. Label "19" in the fifth row is unnumbered, and the sixth row carries
        // numbers 14 to 17.
        seat17 = new Seat[][]{
                {Seat.createSeat("1", 0, Seat.SeatState.IS_DRIVER), Seat.createSeat("2"), Seat.createSeat("3"), Seat.createSeat("4", 1, Seat.SeatState.NOT_AVAILABLE)},
                {Seat.createSeat("5", 2, Seat.SeatState.AVAILABLE), Seat.createSeat("6", 3, Seat.SeatState.AVAILABLE), Seat.createSeat("7", 4, Seat.SeatState.AVAILABLE), Seat.createSeat("8")},
                {Seat.createSeat("9", 5, Seat.SeatState.AVAILABLE), Seat.createSeat("10", 6, Seat.SeatState.AVAILABLE), Seat.createSeat("11"), Seat.createSeat("12", 7, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("13", 8, Seat.SeatState.AVAILABLE), Seat.createSeat("14", 9, Seat.SeatState.AVAILABLE), Seat.createSeat("15"), Seat.createSeat("16", 10, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("17", 11, Seat.SeatState.AVAILABLE), Seat.createSeat("18", 12, Seat.SeatState.AVAILABLE), Seat.createSeat("19"), Seat.createSeat("20", 13, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("21", 14, Seat.SeatState.AVAILABLE), Seat.createSeat("22", 15, Seat.SeatState.AVAILABLE), Seat.createSeat("23", 16, Seat.SeatState.AVAILABLE), Seat.createSeat("24", 17, Seat.SeatState.AVAILABLE)},
        };
    }


    // 13 seater initialization
    static {
        // Here label "4" (number 1) is AVAILABLE rather than NOT_AVAILABLE as in the 12, 14, 15
        // and 17-seat grids, so the AVAILABLE cells are numbered 1 through 13.
        seat13 = new Seat[][]{
                {Seat.createSeat("1", 0, Seat.SeatState.IS_DRIVER), Seat.createSeat("2"), Seat.createSeat("3"), Seat.createSeat("4", 1, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("5", 2, Seat.SeatState.AVAILABLE), Seat.createSeat("6", 3, Seat.SeatState.AVAILABLE), Seat.createSeat("7", 4, Seat.SeatState.AVAILABLE), Seat.createSeat("8")},
                {Seat.createSeat("9", 5, Seat.SeatState.AVAILABLE), Seat.createSeat("10", 6, Seat.SeatState.AVAILABLE), Seat.createSeat("11"), Seat.createSeat("12", 7, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("13", 8, Seat.SeatState.AVAILABLE), Seat.createSeat("14", 9, Seat.SeatState.AVAILABLE), Seat.createSeat("15"), Seat.createSeat("16", 10, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("17", 11, Seat.SeatState.AVAILABLE), Seat.createSeat("18", 12, Seat.SeatState.AVAILABLE), Seat.createSeat("19"), Seat.createSeat("20", 13, Seat.SeatState.AVAILABLE)},
        };
    }


    // 12 seater initialization
    static {
        // Label "7" in the second row is unnumbered, which shifts every later number down by one
        // compared with the 13-seat grid, e.g. label "9" gets 4 instead of 5.
        seat12 = new Seat[][]{
                {Seat.createSeat("1", 0, Seat.SeatState.IS_DRIVER), Seat.createSeat("2"), Seat.createSeat("3"), Seat.createSeat("4", 1, Seat.SeatState.NOT_AVAILABLE)},
                {Seat.createSeat("5", 2, Seat.SeatState.AVAILABLE), Seat.createSeat("6", 3, Seat.SeatState.AVAILABLE), Seat.createSeat("7"), Seat.createSeat("8")},
                {Seat.createSeat("9", 4, Seat.SeatState.AVAILABLE), Seat.createSeat("10", 5, Seat.SeatState.AVAILABLE), Seat.createSeat("11"), Seat.createSeat("12", 6, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("13", 7, Seat.SeatState.AVAILABLE), Seat.createSeat("14", 8, Seat.SeatState.AVAILABLE), Seat.createSeat("15"), Seat.createSeat("16", 9, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("17", 10, Seat.SeatState.AVAILABLE), Seat.createSeat("18", 11, Seat.SeatState.AVAILABLE), Seat.createSeat("19"), Seat.createSeat("20", 12, Seat.SeatState.AVAILABLE)},
        };
    }

    // 10 seater initialization
    static {
        seat10 = new Seat[][]{
                {Seat.createSeat("1", 0, Seat.SeatState.IS_DRIVER), Seat.createSeat("2"), Seat.createSeat("3"), Seat.createSeat("4", 1, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("5", 2, Seat.SeatState.AVAILABLE), Seat.createSeat("6", 3, Seat.SeatState.AVAILABLE), Seat.createSeat("7", 4, Seat.SeatState.AVAILABLE), Seat.createSeat("8")},
                {Seat.createSeat("9", 5, Seat.SeatState.AVAILABLE), Seat.createSeat("10", 6, Seat.SeatState.AVAILABLE), Seat.createSeat("11"), Seat.createSeat("12", 7, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("13", 8, Seat.SeatState.AVAILABLE), Seat.createSeat("14", 9, Seat.SeatState.AVAILABLE), Seat.createSeat("15"), Seat.createSeat("16", 10, Seat.SeatState.AVAILABLE)},
        };
    }

    // 6 seater initialization
    static {
        // Three rows of three. The labels jump from "5" to "8", while the numbers still run 0 to 6
        // without gaps.
        seat6 = new Seat[][]{
                {Seat.createSeat("1", 0, Seat.SeatState.IS_DRIVER), Seat.createSeat("2"), Seat.createSeat("3", 1, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("4", 2, Seat.SeatState.AVAILABLE), Seat.createSeat("5"), Seat.createSeat("8", 3, Seat.SeatState.AVAILABLE)},
                {Seat.createSeat("9", 4, Seat.SeatState.AVAILABLE), Seat.createSeat("10", 5, Seat.SeatState.AVAILABLE), Seat.createSeat("11", 6, Seat.SeatState.AVAILABLE)},
        };
    }

    /**
     * The same array object as one of the static grids, so changes made through seats() are seen
     * by every configuration of that size, including ones created later.
     */
    private final Seat[][] seats;

    /**
     * Private, so instances come only from the static factories. Every row and cell must be
     * non-null, since isLocked is called on each one; a null element throws NullPointerException.
     */
    private SeatConfiguration(Seat[][] seats) {
        this.seats = seats;

        // Resets locks on the shared grid: a seat locked through an earlier configuration, e.g.
        // seat "6" of the 15-seat grid, is unlocked again as soon as get15SeaterConfiguration is
        // called.
        for(int i = 0, length = seats.length; i < length; i++)
            for(Seat seat: seats[i])
                if(seat.isLocked())
                    seat.setLocked(false);
    }

    /**
     * Returns the live grid rather than a copy; callers that change seat state change it for all
     * configurations built from the same static array.
     */
    public Seat[][] seats() {
        return this.seats;
    }

    /**
     * Each call creates a new wrapper but reuses the seat6 array, and so also unlocks any seat in
     * it; the other factories below behave the same way for their own grids.
     */
    public static SeatConfiguration get6SeaterConfiguration() {
        return new SeatConfiguration(seat6);
    }

    public static SeatConfiguration get12SeaterConfiguration() {
        return new SeatConfiguration(seat12);
    }

    public static SeatConfiguration get14SeaterConfiguration() { return new SeatConfiguration(seat14);
    }

    public static SeatConfiguration get15SeaterConfiguration() {
        return new SeatConfiguration(seat15);
    }

    public static SeatConfiguration get13SeaterConfiguration() {
        return new SeatConfiguration(seat13);
    }

    public static SeatConfiguration get10SeaterConfiguration() {
        return new SeatConfiguration(seat10);
    }

    public static SeatConfiguration get17SeaterConfiguration() {
        return new SeatConfiguration(seat17);
    }
}
