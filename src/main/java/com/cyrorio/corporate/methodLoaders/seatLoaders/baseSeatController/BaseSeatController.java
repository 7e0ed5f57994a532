/*
 * Holds lists of seat numbers for booked, available and distanced seats, and prepareBookedSeats
 * iterates the booked list, which starts empty.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.baseSeatController;

import java.util.ArrayList;
import java.util.List;

public class BaseSeatController {


    private List<Integer> bookedSeats = new ArrayList<>();
    private List<Integer> availableSeats;
    private List<Integer> distancedSeats;





    public void prepareBookedSeats() {
        for (Integer integer : bookedSeats) {
            integer.intValue();
        }
    }


}
