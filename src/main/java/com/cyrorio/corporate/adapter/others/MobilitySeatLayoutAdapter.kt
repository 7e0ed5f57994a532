/*
 * Supplies a grid view with one toggle view per seat, reading a two-dimensional seat array row by
 * row so that position p maps to seats[p / rowWidth][p % rowWidth]. getView builds each seat view,
 * sizes it from the screen width and registers the adapter as its callback, so seat taps come back
 * into clicked. clicked filters taps by seat status and lock state and forwards them to the
 * OnItemClickListener. deselectAll and select act only on the views currently attached to the
 * grid, while lockBus changes the lock flag on the seat models themselves.
 */
package com.cyrorio.corporate.adapter.others

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.cyrorio.corporate.R
import com.cyrorio.corporate.models.seatModel.Seat
import com.cyrorio.corporate.models.seatModel.Seat.SeatState
import com.cyrorio.corporate.view.MobilitySeatLayout
import com.cyrorio.corporate.view.MobilitySeatView

class MobilitySeatLayoutAdapter(var gridView: MobilitySeatLayout, private val context: Context, private val seats: Array<Array<Seat>>, private val onItemClickListener: OnItemClickListener) : BaseAdapter(), MobilitySeatView.CallbackInterface {
    private val inflater: LayoutInflater
    /**
     * Changed only through lockBus.
     */
    var isBusLocked = false
        private set

    override fun getCount(): Int {
        // Assumes every row is as long as the first; for example, 5 rows of 4 seats give 20
        // positions.
        return if (seats.isEmpty()) 0 else seats.size * seats[0].size
    }

    override fun getItem(position: Int): Any {
        // The first row is handled by the first branch, and the second branch does the division;
        // with rowWidth 4, position 9 gives seats[2][1]. With no columns, a hidden placeholder
        // seat is returned instead.
        return if (position < rowWidth && rowWidth > 0) seats[0][position] else if (position >= rowWidth && rowWidth > 0) seats[position / rowWidth][position % rowWidth] else Seat.createSeat("", -1, SeatState.NOT_VISIBLE)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        @SuppressLint("ViewHolder") var convertView = convertView
        val data = getItem(position) as Seat
        // A recycled view built for another seat is replaced by one configured for this seat; a
        // view that already shows this seat is returned unchanged and keeps its checked state.
        if (convertView == null || convertView.findViewById<MobilitySeatView>(R.id.toggle).seat !== data) {
            // Driver seats use their own layout, and every other status uses the bus seat layout.
            convertView = if (data.status == SeatState.IS_DRIVER) inflater.inflate(R.layout.driver_seat, null) else inflater.inflate(R.layout.bus_seat, null)
            val seat = convertView!!.findViewById<MobilitySeatView>(R.id.toggle)
            val metrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // Each seat is a square 12% of the screen width
            val lp = AbsListView.LayoutParams((metrics.widthPixels * 0.12).toInt(), (metrics.widthPixels * 0.12).toInt())
            seat.layoutParams = AbsListView.LayoutParams(lp)
            // Registering the adapter here routes this view's taps into clicked.
            seat.setCallbackInterface(this)
            seat.seat = data
            // A hidden seat still takes up its grid position, so the columns stay aligned.
            if (data.status == SeatState.NOT_VISIBLE) {
                seat.visibility = View.GONE
            }
            when (data.status) {
                SeatState.NOT_AVAILABLE -> {
                    seat.background = ContextCompat.getDrawable(context, R.drawable.mobility_seat_unavailable)
                    seat.setTextColor(Color.LTGRAY)
                    seat.text = data.label.toString()
                    seat.textOn = data.label.toString()
                    seat.textOff = data.label.toString()
                    seat.isEnabled = false
                }
                SeatState.AVAILABLE -> {
                    seat.text = data.label.toString()
                    seat.textOn = data.label.toString()
                    seat.textOff = data.label.toString()
                    seat.background = ContextCompat.getDrawable(context, R.drawable.button_on)
                }
                SeatState.IS_DRIVER -> {
                    seat.text = ""
                    seat.textOn = ""
                    seat.textOff = ""
                    seat.isEnabled = false
                    seat.background = ContextCompat.getDrawable(context, R.drawable.mobility_captain_wheel_with_day_night_support)
                }
                // Selected seats keep whatever text and background the inflated layout gives them.
                SeatState.SELECTED -> {
                }
                SeatState.SOCIAL_DISTANCE -> {
                    seat.text = ""
                    seat.textOn = ""
                    seat.textOff = ""
                    seat.isEnabled = false
                }
                else -> {
                }
            }
        }
        return convertView!!
    }

    interface OnItemClickListener {
        fun itemClicked(isSelected: Boolean, seat: Seat, button: CompoundButton)
        fun onViewLockedError()
    }

    /**
     * Driver seats are ignored. A tap that checks a locked seat reports a lock error, and other
     * taps are forwarded only for seats that are neither hidden nor unavailable.
     */
    override fun clicked(v: MobilitySeatView, isLocked: Boolean, isChecked: Boolean, seat: Seat) {
        if (seat.status == SeatState.IS_DRIVER) {
            return
        }
        if (isLocked && isChecked) {
            onItemClickListener.onViewLockedError()
        } else if (seat.status != SeatState.NOT_VISIBLE && seat.status != SeatState.NOT_AVAILABLE && seat.status != SeatState.IS_DRIVER) {
            onItemClickListener.itemClicked(isChecked, seat, v)
        }
    }

    /**
     * Casts each attached child and unchecks it; views scrolled out of the grid are not touched.
     */
    fun deselectAll() {
        var pos = 0
        while (pos < gridView.childCount) {
            val toggle = gridView.getChildAt(pos) as MobilitySeatView
            toggle.isChecked = false
            pos++
        }
    }

    fun select(s: Seat) {
        var pos = 0
        while (pos < gridView.childCount) {
            val toggle = gridView.getChildAt(pos) as MobilitySeatView
            val label = s.label
            // The seat is matched by parsing the toggle's text as an integer. Seats shown with
            // empty text, such as the driver seat and social-distance seats, parse to null and
            // never match.
            if (toggle.text.toString().toIntOrNull() == label) {
                toggle.isChecked = true
            }
            pos++
        }
    }

    /**
     * Number of rows in the seat array.
     */
    val columnLength: Int
        get() = seats.size

    /**
     * Length of the first row, or 0 when there are no rows; getItem uses it as the divisor.
     */
    val rowWidth: Int
        get() = if (columnLength > 0) seats[0].size else 0

    /**
     * Records the flag, then looks up every flattened position. Null seats are skipped, and
     * selected seats keep their current lock value.
     */
    fun lockBus(locked: Boolean) {
        isBusLocked = locked
        for (i in 0 until count) {
            val seat = Seat.getSeatAt(seats, i)
            if (seat != null && seat.status != SeatState.SELECTED) {
                seat.isLocked = locked
            }
        }
    }

    init {
        // Matches the grid's column count to the row length so the layout agrees with getItem's
        // mapping. Reading seats[0] means the array needs at least one row.
        gridView.numColumns = seats[0].size
        inflater = LayoutInflater.from(context.applicationContext)
    }
}
