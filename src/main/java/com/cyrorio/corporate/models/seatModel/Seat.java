package com.cyrorio.corporate.models.seatModel;

/**
 * The {@code Seat} represents a single seat in a seat layout.
 *
 * @see  Seat.SeatState
 */

public class Seat {
    /**Seat state status*/
    public enum SeatState {
        AVAILABLE,
        NOT_AVAILABLE,
        SELECTED,
        NOT_VISIBLE,
        IS_DRIVER,
        SOCIAL_DISTANCE

    }

    private boolean locked = false; //set to false by default
    private String id;
    private int label;
    private SeatState status;

    /**
     * Creates an unlocked seat.
     *
     * @param id Seat id
     * @param label Seat label
     * @param status Seat state */

    public static Seat createSeat(String id, int label, SeatState status) {
        Seat seat = new Seat(id, label, status);
        seat.setLocked(false);
        return seat;
    }

    /**Creates a hidden seat with no label.*/

    public static Seat createSeat(String id) {
        // Hidden placeholder seat. Label -1 marks "no label", and the seat stays unlocked by the
        // field default.
        return new Seat(id, -1, SeatState.NOT_VISIBLE);
    }

    private Seat() {

    }

    /**
     * Creates a seat.
     *
     * @param id     Seat id
     * @param label  Seat label
     * @param status Seat state
     */

    private Seat(String id, int label, SeatState status) {
        this.id = id;
        this.label = label;
        this.status = status;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public SeatState getStatus() {
        return status;
    }

    public void setStatus(SeatState status) {
        this.status = status;
    }

    /**
     * This returns the representation of a row width
     *
     * @param seats Array of seat,
     * @return int
     */

    public static int getRowWidth(Seat[][] seats) {
        // Width is read from row 0 only, so the grid is assumed rectangular. A null or zero-row
        // grid gives 0 without touching seats[0].
        return getColumnHeight(seats) > 0 ? seats[0].length : 0;
    }

    /**
     * This returns the representation of a column height
     *
     * @param seats Array of seat,
     * @return int
     */

    public static int getColumnHeight(Seat[][] seats) {
        // A null grid counts as zero rows, so the other helpers can take null.
        return seats == null ? 0 : seats.length;
    }

    /**
     * This returns the representation of a Total seat
     *
     * @param seats Array of seat,
     * @return int
     */

    public static int getTotal(Seat[][] seats) {
        // Rows times the width of row 0. A ragged grid is counted as if every row matched row 0.
        if (getColumnHeight(seats) < 1) return 0;
        return getColumnHeight(seats) * getRowWidth(seats);
    }

    /**
     * This returns the seat at a flat, row-major position
     *
     * @param seats Array of seat,
     * @param p     flat position
     * @return the seat, or null when there are no columns
     */

    public static Seat getSeatAt(Seat[][] seats, int p) {
        // Flat positions are row-major over width w: p = 6 with w = 4 gives seats[1][2]. p must be
        // below getTotal, or the array access throws.
        int row = getRowWidth(seats);
        getColumnHeight(seats);

        Seat s = null;

        // For p below the width this is the same cell the general formula gives, seats[0][p].
        if (p < row && row > 0) {
            return seats[0][p];
        } else if (p >= row && row > 0) {
            return seats[p / row][p % row];
        }
        // Reached only when the width is 0, either a null grid or an empty first row.
        return s;
    }
}
