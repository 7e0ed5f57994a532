/*
 * Wraps one seat image in a seat map and paints it from a status value. Setting the status stores
 * it and re-renders at once, and the renderer chooses the enabled flag and tint for a single
 * shared seat drawable. The constructor only stores the status, so nothing is painted until
 * setSeat_status or understandSeatStatus runs.
 */
package com.cyrorio.corporate.methodLoaders.seatLoaders.seatsView;

import android.content.res.ColorStateList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.cyrorio.corporate.R;

public class SeatsView {

    private AppCompatImageView imageView;
    private AppCompatActivity appCompatActivity;
    /**
     * Starts as NO_STATUS, but the constructor overwrites it; a null passed there makes the switch
     * in understandSeatStatus throw.
     */
    private SEAT_STATUS seat_status = SEAT_STATUS.NO_STATUS;

    private ColorStateList seatAvailableTint;
    private ColorStateList seatBookedTint;
    private ColorStateList seatDistancedTint;

    public enum SEAT_STATUS {
        AVAILABLE,
        SELECTED,
        UN_SELECTED,
        BOOKED,
        DISTANCED,
        UN_AVAILABLE,
        NO_STATUS
    }

    public SeatsView(AppCompatActivity appCompatActivity, AppCompatImageView imageView, SEAT_STATUS seat_status) {
        this.imageView = imageView;
        this.seat_status = seat_status;
        this.appCompatActivity = appCompatActivity;
    }

    public AppCompatImageView getImageView() {
        return imageView;
    }

    public SEAT_STATUS getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(SEAT_STATUS seat_status) {
        this.seat_status = seat_status;
        // Re-renders right away, so callers need no second call after changing the status.
        understandSeatStatus(this);
    }

    /**
     * Reads the status from the argument but paints this object's image view with colours resolved
     * through this object's activity; passing this, as setSeat_status does, keeps the two the
     * same.
     */
    public void understandSeatStatus(SeatsView seatsView) {
        SEAT_STATUS status = seatsView.getSeat_status();

        // The three tints are resolved again on every call and are only used by the switch below.
        seatAvailableTint = AppCompatResources.getColorStateList(appCompatActivity, R.color.material_green_500);
        seatBookedTint = AppCompatResources.getColorStateList(appCompatActivity, R.color.material_red_500);
        seatDistancedTint = AppCompatResources.getColorStateList(appCompatActivity, com.cyrorio.corporate.R.color.material_deep_orange_500);

        switch (status) {

            // Every painted state uses the same drawable, so the states differ only by tint and
            // enabled flag; AVAILABLE sets no tint, so a tint left by an earlier state stays,
            // whereas UN_SELECTED clears it.
            case AVAILABLE:
                imageView.setEnabled(true);
                imageView.setImageResource(R.drawable.mobility_seat_available);
                break;

            case UN_SELECTED:
                imageView.setEnabled(true);
                imageView.setImageResource(R.drawable.mobility_seat_available);
                ImageViewCompat.setImageTintList(imageView, null);
                break;
            case SELECTED:
                imageView.setEnabled(true);
                imageView.setImageResource(R.drawable.mobility_seat_available);
                ImageViewCompat.setImageTintList(imageView, seatAvailableTint);
                break;

            case BOOKED:
                imageView.setEnabled(false);
                imageView.setImageResource(R.drawable.mobility_seat_available);
                ImageViewCompat.setImageTintList(imageView, seatBookedTint);
                break;

            case DISTANCED:
                imageView.setEnabled(false);
                imageView.setImageResource(R.drawable.mobility_seat_available);
                ImageViewCompat.setImageTintList(imageView, seatDistancedTint);
                break;

            // Disabled like BOOKED, but tinted the same green as SELECTED.
            case UN_AVAILABLE:
                imageView.setEnabled(false);
                imageView.setImageResource(R.drawable.mobility_seat_available);
                ImageViewCompat.setImageTintList(imageView, seatAvailableTint);
                break;

            // Changes neither the image nor the tint, so whatever was painted before stays
            // visible.
            case NO_STATUS:
                imageView.setEnabled(true);
                break;
        }


    }


}
