/*
 * Exercises the bus seat grid and the seventeen-seat loader under Robolectric. The grid helper
 * wraps a Seat matrix in a MobilitySeatLayoutAdapter, attaches it to a MobilitySeatLayout and runs
 * a measure and layout pass so the tests can read the child seat views. Its click listener records
 * the labels of selected seats and counts locked errors in two fields that the tests share. The
 * tests check each configuration's grid shape and highest label, the bus-lock rule, and which
 * seventeen-seater buttons the loader disables.
 */
package com.cyrorio.corporate.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.others.MobilitySeatLayoutAdapter;
import com.cyrorio.corporate.methodLoaders.seatLoaders.seventeenSeatsLoaders.SeventeenSeatsLoader;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.seatModel.Seat;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.SeatConfiguration;
import com.cyrorio.corporate.view.MobilitySeatLayout;
import com.cyrorio.corporate.view.MobilitySeatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The seat grid of the booking flow: one grid per capacity the seat configuration has, and its locking rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeatGridTest {

    /**
     * Labels of seats whose click reported a selection, in click order. JUnit builds a new
     * instance per test, so the list starts empty in each test.
     */
    private final List<Integer> picked = new ArrayList<>();
    /**
     * Counts onViewLockedError callbacks, which the adapter sends instead of a selection while the
     * bus is locked.
     */
    private int lockedErrors;

    /**
     * The matrix is read as rectangular: its row count times the width of row 0 is the cell count
     * the first test expects.
     */
    private MobilitySeatLayoutAdapter grid(Activity activity, Seat[][] seats, MobilitySeatLayout layout) {
        MobilitySeatLayoutAdapter adapter = new MobilitySeatLayoutAdapter(layout, activity, seats,
                new MobilitySeatLayoutAdapter.OnItemClickListener() {
                    @Override
                    public void itemClicked(boolean isSelected, Seat seat, CompoundButton button) {
                        // Deselections are not recorded, so picked only grows; the lock test
                        // counts selections by its size.
                        if (isSelected) picked.add(seat.getLabel());
                    }

                    @Override
                    public void onViewLockedError() {
                        lockedErrors++;
                    }
                });
        layout.setAdapter(adapter);
        activity.setContentView(layout);
        // The tests read getChildAt right after this returns, so the layout is measured and laid
        // out at a fixed exact size here rather than waiting for a frame.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 4000);
        return adapter;
    }

    @Test
    public void everyCapacityGetsAGridWithItsSeats() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Matrices and the capacities array below line up by index, e.g. index 3 is the 13-seater.
        Seat[][][] layouts = {SeatConfiguration.get6SeaterConfiguration().seats(), SeatConfiguration.get10SeaterConfiguration().seats(),
                SeatConfiguration.get12SeaterConfiguration().seats(), SeatConfiguration.get13SeaterConfiguration().seats(),
                SeatConfiguration.get14SeaterConfiguration().seats(), SeatConfiguration.get17SeaterConfiguration().seats()};
        int[] capacities = {6, 10, 12, 13, 14, 17};
        for (int i = 0; i < layouts.length; i++) {
            MobilitySeatLayout layout = new MobilitySeatLayout(activity);
            MobilitySeatLayoutAdapter adapter = grid(activity, layouts[i], layout);
            // Every cell counts, not just seats: a matrix of 5 rows of 4 must give a count of 20.
            assertEquals(layouts[i].length * layouts[i][0].length, adapter.getCount());
            assertEquals(layouts[i][0].length, layout.getNumColumns());
            // The largest label among the children must equal the capacity, e.g. 14 for the
            // 14-seater. The cast assumes every child is a MobilitySeatView.
            int highest = 0;
            for (int c = 0; c < layout.getChildCount(); c++) {
                MobilitySeatView seat = (MobilitySeatView) layout.getChildAt(c);
                highest = Math.max(highest, seat.getSeat().getLabel());
            }
            assertEquals("seats of the " + capacities[i] + "-seater", capacities[i], highest);
        }
    }

    @Test
    public void aLockedBusRefusesAnotherSeatUntilOneIsFreed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobilitySeatLayout layout = new MobilitySeatLayout(activity);
        MobilitySeatLayoutAdapter adapter = grid(activity, SeatConfiguration.get14SeaterConfiguration().seats(), layout);
        List<MobilitySeatView> available = new ArrayList<>();
        for (int c = 0; c < layout.getChildCount(); c++) {
            MobilitySeatView seat = (MobilitySeatView) layout.getChildAt(c);
            // Only AVAILABLE seats are used, so a refused click can come only from the lock and
            // not from the seat's status.
            if (seat.getSeat().getStatus() == Seat.SeatState.AVAILABLE) available.add(seat);
        }
        available.get(0).performClick();
        // One seat is already selected when the lock goes on, which is the case the lock rule
        // covers.
        adapter.lockBus(true);
        available.get(1).performClick();
        // The click while locked produces exactly one locked error, leaves the seat unchecked and
        // adds nothing to picked.
        assertEquals(1, lockedErrors);
        assertFalse(available.get(1).isChecked());
        assertEquals(List.of(available.get(0).getSeat().getLabel()), picked);

        // After unlocking, the same click selects the seat, so picked holds two labels.
        adapter.lockBus(false);
        available.get(1).performClick();
        assertTrue(available.get(1).isChecked());
        assertEquals(2, picked.size());
    }

    @Test
    public void theSeventeenSeaterBlocksEveryDistancedSeat() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflated without a parent and then set as content, so the loader finds its buttons
        // through this view.
        View screen = activity.getLayoutInflater().inflate(R.layout.mobility_seventeen_seats, null);
        activity.setContentView(screen);
        MobilityTripModel trip = new MobilityTripModel();
        trip.setTotalPassengers(1);
        trip.setTotalAdults(1);
        trip.setCurrency("₦");
        BusDetailsModel bus = new BusDetailsModel();
        bus.setAvailableNumberOfSeats(4);
        // Four seats are available and three of them are in the actual excluded list. Seat 14 is
        // the only one left enabled, and it is the control case.
        bus.setAvailableSeats(List.of(3, 14, 15, 17));
        bus.setBookedSeats(new ArrayList<>());
        bus.setExcludedSeats(new ArrayList<>());
        bus.setActualExcludedSeats(List.of(3, 15, 17));
        new SeventeenSeatsLoader().operateSeatAvailability(activity, screen, trip, bus, false);
        assertFalse(screen.findViewById(R.id.seventeen_seats_three).isEnabled());
        assertFalse(screen.findViewById(R.id.seventeen_seats_fifteen).isEnabled());
        assertFalse(screen.findViewById(R.id.seventeen_seats_seventeen).isEnabled());
        assertTrue(screen.findViewById(R.id.seventeen_seats_fourteen).isEnabled());
    }
}
