/*
 * Each test encodes a list with one converter method and decodes it with fromString, then checks
 * that the values survive and that null stays null in both directions. The integer list is
 * compared with equals, while BookedSeatsModel values are compared field by field.
 */
package com.cyrorio.corporate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.utils.roomTypeConverter.ListBookedSeatsConverters;
import com.cyrorio.corporate.utils.roomTypeConverter.ListIntegerConverters;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The list columns of BusesDao_Impl / LiteBusesDao_Impl: what fromIntegerList / fromArrayList
 * store, fromString reads back; a null list is stored as SQL NULL and reads back as null.
 */
public class RoomConvertersTest {

    @Test
    public void seatNumbersRoundTrip() {
        List<Integer> seats = Arrays.asList(1, 4, 17);
        assertEquals(seats, ListIntegerConverters.fromString(ListIntegerConverters.fromIntegerList(seats)));
        // An empty list must come back as an empty list, not null, so it stays distinct from a
        // null list.
        assertEquals(Collections.emptyList(),
                ListIntegerConverters.fromString(ListIntegerConverters.fromIntegerList(new ArrayList<>())));
        assertNull(ListIntegerConverters.fromIntegerList(null));
        assertNull(ListIntegerConverters.fromString(null));
    }

    @Test
    public void bookedSeatsRoundTrip() {
        BookedSeatsModel seat = new BookedSeatsModel();
        seat.setSeatNumber(12);
        seat.setTripId("trip-7");
        seat.setVehicleTripRegistrationId("vtr-3");
        ArrayList<BookedSeatsModel> back = ListBookedSeatsConverters.fromString(
                ListBookedSeatsConverters.fromArrayList(Collections.singletonList(seat)));
        assertEquals(1, back.size());
        // Each field is checked on its own rather than comparing whole models.
        assertEquals(12, back.get(0).getSeatNumber());
        assertEquals("trip-7", back.get(0).getTripId());
        assertEquals("vtr-3", back.get(0).getVehicleTripRegistrationId());
        assertNull(ListBookedSeatsConverters.fromArrayList(null));
        assertNull(ListBookedSeatsConverters.fromString(null));
    }
}
