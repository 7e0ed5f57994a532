/*
 * Gives typed, non-null references to every view with an id in the trip history details layout, so
 * callers can use fields such as qrcode or btnCheckin without looking views up. Instances come
 * from the static inflate and bind factories, which resolve R.layout.activity_trip_history_details
 * through ViewDataBinding and cast the result to this type. A subclass maps the inflated tree and
 * supplies the views to the protected constructor. Each field is final and is assigned exactly
 * once there, so the references do not change for the life of the binding.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is abstract because only a subclass that has mapped the inflated view tree can supply
 * the views; callers get this type back from inflate and bind.
 */
public abstract class ActivityTripHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView bookedSeat;

  @NonNull
  public final RobotoTextView bookedSeatLabel;

  @NonNull
  public final RobotoTextView bookingDate;

  @NonNull
  public final RobotoTextView bookingDateLabel;

  @NonNull
  public final RobotoTextView bookingStatus;

  @NonNull
  public final RobotoTextView bookingStatusLabel;

  @NonNull
  public final AppCompatButton btnCheckin;

  @NonNull
  public final TextView btnReschedule;

  @NonNull
  public final CircleImageView captainImage;

  @NonNull
  public final RobotoTextView captainName;

  @NonNull
  public final CardView card;

  @NonNull
  public final RobotoTextView departure;

  @NonNull
  public final RobotoTextView departureDate;

  @NonNull
  public final RobotoTextView departureDateLabel;

  @NonNull
  public final RobotoTextView destination;

  @NonNull
  public final RobotoTextView label;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RobotoTextView refCode;

  @NonNull
  public final RobotoTextView refCodeLabel;

  @NonNull
  public final ConstraintLayout temp;

  @NonNull
  public final RobotoTextView ticketStatus;

  @NonNull
  public final RobotoTextView ticketStatusLabel;

  /**
   * Typed as plain View, so a caller needs a cast before using anything toolbar-specific.
   */
  @NonNull
  public final View toolbar;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group topItems;

  @NonNull
  public final RobotoTextView totalAmount;

  @NonNull
  public final RobotoTextView totalAmountLabel;

  @NonNull
  public final RatingBar tripRating;

  @NonNull
  public final RobotoTextView tripRatingLabel;

  @NonNull
  public final RobotoTextView tripType;

  @NonNull
  public final RobotoTextView tripTypeLabel;

  @NonNull
  public final RobotoTextView vehicleNumber;

  /**
   * The parameters follow the fields in alphabetical order, and the subclass passes views by
   * position. Adding, removing or renaming a view therefore means changing this list and the
   * subclass's casts together. _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  protected ActivityTripHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoTextView bookedSeat, RobotoTextView bookedSeatLabel,
      RobotoTextView bookingDate, RobotoTextView bookingDateLabel, RobotoTextView bookingStatus,
      RobotoTextView bookingStatusLabel, AppCompatButton btnCheckin, TextView btnReschedule,
      CircleImageView captainImage, RobotoTextView captainName, CardView card,
      RobotoTextView departure, RobotoTextView departureDate, RobotoTextView departureDateLabel,
      RobotoTextView destination, RobotoTextView label, ImageView qrcode, RobotoTextView refCode,
      RobotoTextView refCodeLabel, ConstraintLayout temp, RobotoTextView ticketStatus,
      RobotoTextView ticketStatusLabel, View toolbar, Group topItems, RobotoTextView totalAmount,
      RobotoTextView totalAmountLabel, RatingBar tripRating, RobotoTextView tripRatingLabel,
      RobotoTextView tripType, RobotoTextView tripTypeLabel, RobotoTextView vehicleNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookedSeat = bookedSeat;
    this.bookedSeatLabel = bookedSeatLabel;
    this.bookingDate = bookingDate;
    this.bookingDateLabel = bookingDateLabel;
    this.bookingStatus = bookingStatus;
    this.bookingStatusLabel = bookingStatusLabel;
    this.btnCheckin = btnCheckin;
    this.btnReschedule = btnReschedule;
    this.captainImage = captainImage;
    this.captainName = captainName;
    this.card = card;
    this.departure = departure;
    this.departureDate = departureDate;
    this.departureDateLabel = departureDateLabel;
    this.destination = destination;
    this.label = label;
    this.qrcode = qrcode;
    this.refCode = refCode;
    this.refCodeLabel = refCodeLabel;
    this.temp = temp;
    this.ticketStatus = ticketStatus;
    this.ticketStatusLabel = ticketStatusLabel;
    this.toolbar = toolbar;
    this.topItems = topItems;
    this.totalAmount = totalAmount;
    this.totalAmountLabel = totalAmountLabel;
    this.tripRating = tripRating;
    this.tripRatingLabel = tripRatingLabel;
    this.tripType = tripType;
    this.tripTypeLabel = tripTypeLabel;
    this.vehicleNumber = vehicleNumber;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTripHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTripHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding built for it,
    // typed here through the generic argument.
    return ViewDataBinding.<ActivityTripHistoryDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_history_details, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view gets no layout parameters until something attaches it.
   */
  @NonNull
  public static ActivityTripHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTripHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTripHistoryDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_history_details, null, false, component);
  }

  /**
   * For a view tree that is already inflated, for example through setContentView, rather than
   * creating a new one.
   */
  public static ActivityTripHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view. The cast only holds when
    // view is the root of activity_trip_history_details.
    return (ActivityTripHistoryDetailsBinding)bind(component, view, R.layout.activity_trip_history_details);
  }
}
