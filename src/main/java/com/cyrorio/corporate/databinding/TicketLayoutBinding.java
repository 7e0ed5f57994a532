/*
 * Declares typed references to every view that ticket_layout exposes by id, along with static
 * inflate and bind factories for that layout. Most fields are RobotoTextView and come in value and
 * label pairs, such as bookedSeat with bookedSeatLabel or totalAmount with totalAmountLabel. The
 * rest are containers (ticketParent, toplayout), a QR ImageView, a share button and plain TextView
 * title and terms text. Each factory ends in the library with R.layout.ticket_layout and returns a
 * concrete subclass. That subclass fills all twenty-six fields through the protected constructor
 * in alphabetical parameter order. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public abstract class TicketLayoutBinding extends ViewDataBinding {
  /**
   * Each value field here has a matching field with the Label suffix, and both share one type. A
   * subclass wiring the pair in reverse would still compile.
   */
  @NonNull
  public final RobotoTextView bookedSeat;

  @NonNull
  public final RobotoTextView bookedSeatLabel;

  @NonNull
  public final RobotoTextView bookingDate;

  @NonNull
  public final RobotoTextView bookingDateLabel;

  @NonNull
  public final RobotoTextView busType;

  @NonNull
  public final RobotoTextView busTypeLabel;

  @NonNull
  public final RobotoTextView departure;

  @NonNull
  public final RobotoTextView departureDate;

  @NonNull
  public final RobotoTextView departureDateLabel;

  @NonNull
  public final RobotoTextView departureTime;

  @NonNull
  public final RobotoTextView departureTimeLabel;

  @NonNull
  public final RobotoTextView destination;

  @NonNull
  public final RobotoTextView label;

  @NonNull
  public final RobotoTextView label2;

  /**
   * This is the only ImageView in the layout's fields.
   */
  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RobotoTextView refCode;

  @NonNull
  public final RobotoTextView refCodeLabel;

  /**
   * An AppCompatButton, so click handling can be attached through this reference.
   */
  @NonNull
  public final AppCompatButton share;

  /**
   * A container field, typed ConstraintLayout rather than a text view.
   */
  @NonNull
  public final ConstraintLayout ticketParent;

  /**
   * title and tsAndCs are plain TextView, unlike the RobotoTextView fields around them.
   */
  @NonNull
  public final TextView title;

  /**
   * A RelativeLayout container field.
   */
  @NonNull
  public final RelativeLayout toplayout;

  @NonNull
  public final RobotoTextView totalAmount;

  @NonNull
  public final RobotoTextView totalAmountLabel;

  @NonNull
  public final RobotoTextView tripType;

  @NonNull
  public final RobotoTextView tripTypeLabel;

  @NonNull
  public final TextView tsAndCs;

  /**
   * Twenty-six view parameters in alphabetical field order, from bookedSeat to tsAndCs. Subclasses
   * must pass views in this exact order, and swapping two RobotoTextView arguments would compile
   * without complaint.
   */
  protected TicketLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoTextView bookedSeat, RobotoTextView bookedSeatLabel, RobotoTextView bookingDate,
      RobotoTextView bookingDateLabel, RobotoTextView busType, RobotoTextView busTypeLabel,
      RobotoTextView departure, RobotoTextView departureDate, RobotoTextView departureDateLabel,
      RobotoTextView departureTime, RobotoTextView departureTimeLabel, RobotoTextView destination,
      RobotoTextView label, RobotoTextView label2, ImageView qrcode, RobotoTextView refCode,
      RobotoTextView refCodeLabel, AppCompatButton share, ConstraintLayout ticketParent,
      TextView title, RelativeLayout toplayout, RobotoTextView totalAmount,
      RobotoTextView totalAmountLabel, RobotoTextView tripType, RobotoTextView tripTypeLabel,
      TextView tsAndCs) {
    // This runs before any field is assigned, so the fields are unset during the superclass
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookedSeat = bookedSeat;
    this.bookedSeatLabel = bookedSeatLabel;
    this.bookingDate = bookingDate;
    this.bookingDateLabel = bookingDateLabel;
    this.busType = busType;
    this.busTypeLabel = busTypeLabel;
    this.departure = departure;
    this.departureDate = departureDate;
    this.departureDateLabel = departureDateLabel;
    this.departureTime = departureTime;
    this.departureTimeLabel = departureTimeLabel;
    this.destination = destination;
    this.label = label;
    this.label2 = label2;
    this.qrcode = qrcode;
    this.refCode = refCode;
    this.refCodeLabel = refCodeLabel;
    this.share = share;
    this.ticketParent = ticketParent;
    this.title = title;
    this.toplayout = toplayout;
    this.totalAmount = totalAmount;
    this.totalAmountLabel = totalAmountLabel;
    this.tripType = tripType;
    this.tripTypeLabel = tripTypeLabel;
    this.tsAndCs = tsAndCs;
  }

  @NonNull
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and continues with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ticket_layout, into root when attachToRoot is true, and returns the binding for the
    // resulting views.
    return ViewDataBinding.<TicketLayoutBinding>inflateInternal(inflater, R.layout.ticket_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach means layout params from a parent are not applied and the
    // caller must attach the root.
    return ViewDataBinding.<TicketLayoutBinding>inflateInternal(inflater, R.layout.ticket_layout, null, false, component);
  }

  public static TicketLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the cast narrows it to
    // TicketLayoutBinding.
    return (TicketLayoutBinding)bind(component, view, R.layout.ticket_layout);
  }
}
