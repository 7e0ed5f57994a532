package com.cyrorio.corporate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.cyrorio.corporate.models.seatModel.Seat;

/**
 * One seat of the seat grid. A tap toggles it and reports the seat to the callback; a tap on an
 * unchecked seat of a locked bus leaves it unchecked and reports (locked, checked) so the adapter
 * can refuse it.
 */
public class MobilitySeatView extends ToggleButton {

    public interface CallbackInterface {
        void clicked(MobilitySeatView v, boolean isLocked, boolean isChecked, Seat seat);
    }

    private Seat seat;
    private CallbackInterface callbackInterface;

    public MobilitySeatView(Context context) {
        super(context);
    }

    public MobilitySeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobilitySeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public void setCallbackInterface(CallbackInterface callbackInterface) {
        this.callbackInterface = callbackInterface;
    }

    @Override
    public void toggle() {
        if (seat == null || callbackInterface == null) {
            super.toggle();
            return;
        }
        if (seat.isLocked() && !isChecked()) {
            callbackInterface.clicked(this, true, true, seat);
            return;
        }
        super.toggle();
        callbackInterface.clicked(this, seat.isLocked(), isChecked(), seat);
    }
}
