/*
 * Declares the typed view fields for the reschedule payment-mode layout and the static entry
 * points that create a binding for it. Each field holds one view from
 * R.layout.activity_payment_mode_reschedule. Each is set once, in the constructor, from arguments
 * that a concrete subclass supplies in the declared parameter order. The inflate overloads inflate
 * the layout and bind it in one step, while bind attaches a binding to a view tree that is already
 * inflated. The forms that take no component fill in DataBindingUtil's default component and
 * delegate to the deprecated forms.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityPaymentModeRescheduleBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView arrivalStateTerminal;

  /**
   * Kept as the library's own indicator type rather than a plain View, so its specific methods are
   * reachable without a cast.
   */
  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final LinearLayout bankTransferLl;

  @NonNull
  public final RobotoTextView bookedSeats;

  @NonNull
  public final RobotoTextView bookingDate;

  @NonNull
  public final RobotoTextView bookingDate1;

  @NonNull
  public final LinearLayout bookingDateLl;

  @NonNull
  public final LinearLayout bookingDetailsLl;

  @NonNull
  public final LinearLayout bookingDetailsLlDrawer;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast; the same holds
   * for the other View-typed fields, such as toolbar and the two drawer views.
   */
  @NonNull
  public final View bookingDetailsViewLineTop;

  @NonNull
  public final RobotoTextView busChild;

  @NonNull
  public final LinearLayout busChildLl;

  @NonNull
  public final ImageView busImage;

  @NonNull
  public final RobotoTextView busType;

  @NonNull
  public final RobotoTextView destinationStateTerminal;

  @NonNull
  public final RobotoTextView details;

  @NonNull
  public final RobotoTextView discountPriceAdult;

  @NonNull
  public final RobotoTextView discountPriceChild;

  @NonNull
  public final LinearLayout discountPriceChildLl;

  @NonNull
  public final LinearLayout gtBankLl;

  @NonNull
  public final MaterialDesignIconsTextView icon;

  @NonNull
  public final ImageView interswitcImage;

  @NonNull
  public final LinearLayout interswitcLl;

  @NonNull
  public final View interswitcLlViewDrawer;

  @NonNull
  public final ImageView paystackImage;

  @NonNull
  public final LinearLayout paystackLl;

  @NonNull
  public final View paystackLlViewDrawer;

  @NonNull
  public final View toolbar;

  @NonNull
  public final RobotoTextView totalTerminalPrice;

  @NonNull
  public final RobotoTextView totalTerminalPriceTv;

  @NonNull
  public final RobotoTextView totalTripCost;

  @NonNull
  public final MaterialDesignIconsTextView travelIcon;

  @NonNull
  public final MaterialDesignIconsTextView travelIconNew;

  @NonNull
  public final RobotoTextView tvTravelNumber;

  @NonNull
  public final RobotoTextView tvTravelerNumber;

  @NonNull
  public final RobotoTextView tvTravelerNumberFullX;

  @NonNull
  public final LinearLayout unifiedpaymentLl;

  @NonNull
  public final LinearLayout zenithTransferLl;

  /**
   * Takes every view as a separate argument, in field order. Many arguments share a type, such as
   * the RobotoTextView and LinearLayout ones, so two swapped arguments would still compile but
   * would fill the wrong fields. The caller's order must match this list exactly.
   */
  protected ActivityPaymentModeRescheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoTextView arrivalStateTerminal,
      AVLoadingIndicatorView avloadingIndicatorView, LinearLayout bankTransferLl,
      RobotoTextView bookedSeats, RobotoTextView bookingDate, RobotoTextView bookingDate1,
      LinearLayout bookingDateLl, LinearLayout bookingDetailsLl, LinearLayout bookingDetailsLlDrawer,
      View bookingDetailsViewLineTop, RobotoTextView busChild, LinearLayout busChildLl,
      ImageView busImage, RobotoTextView busType, RobotoTextView destinationStateTerminal,
      RobotoTextView details, RobotoTextView discountPriceAdult, RobotoTextView discountPriceChild,
      LinearLayout discountPriceChildLl, LinearLayout gtBankLl, MaterialDesignIconsTextView icon,
      ImageView interswitcImage, LinearLayout interswitcLl, View interswitcLlViewDrawer,
      ImageView paystackImage, LinearLayout paystackLl, View paystackLlViewDrawer, View toolbar,
      RobotoTextView totalTerminalPrice, RobotoTextView totalTerminalPriceTv,
      RobotoTextView totalTripCost, MaterialDesignIconsTextView travelIcon,
      MaterialDesignIconsTextView travelIconNew, RobotoTextView tvTravelNumber,
      RobotoTextView tvTravelerNumber, RobotoTextView tvTravelerNumberFullX,
      LinearLayout unifiedpaymentLl, LinearLayout zenithTransferLl) {
    // The local field count sizes the superclass's tracking of observed fields; the subclass
    // passes 0, meaning nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as given with no null check, so @NonNull is a promise from the caller
    // rather than something this constructor enforces.
    this.arrivalStateTerminal = arrivalStateTerminal;
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.bankTransferLl = bankTransferLl;
    this.bookedSeats = bookedSeats;
    this.bookingDate = bookingDate;
    this.bookingDate1 = bookingDate1;
    this.bookingDateLl = bookingDateLl;
    this.bookingDetailsLl = bookingDetailsLl;
    this.bookingDetailsLlDrawer = bookingDetailsLlDrawer;
    this.bookingDetailsViewLineTop = bookingDetailsViewLineTop;
    this.busChild = busChild;
    this.busChildLl = busChildLl;
    this.busImage = busImage;
    this.busType = busType;
    this.destinationStateTerminal = destinationStateTerminal;
    this.details = details;
    this.discountPriceAdult = discountPriceAdult;
    this.discountPriceChild = discountPriceChild;
    this.discountPriceChildLl = discountPriceChildLl;
    this.gtBankLl = gtBankLl;
    this.icon = icon;
    this.interswitcImage = interswitcImage;
    this.interswitcLl = interswitcLl;
    this.interswitcLlViewDrawer = interswitcLlViewDrawer;
    this.paystackImage = paystackImage;
    this.paystackLl = paystackLl;
    this.paystackLlViewDrawer = paystackLlViewDrawer;
    this.toolbar = toolbar;
    this.totalTerminalPrice = totalTerminalPrice;
    this.totalTerminalPriceTv = totalTerminalPriceTv;
    this.totalTripCost = totalTripCost;
    this.travelIcon = travelIcon;
    this.travelIconNew = travelIconNew;
    this.tvTravelNumber = tvTravelNumber;
    this.tvTravelerNumber = tvTravelerNumber;
    this.tvTravelerNumberFullX = tvTravelerNumberFullX;
    this.unifiedpaymentLl = unifiedpaymentLl;
    this.zenithTransferLl = zenithTransferLl;
  }

  @NonNull
  public static ActivityPaymentModeRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form; when root is non-null
    // and attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentModeRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it, cast to
    // this type through the type argument.
    return ViewDataBinding.<ActivityPaymentModeRescheduleBinding>inflateInternal(inflater, R.layout.activity_payment_mode_reschedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentModeRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached and the caller must add it
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentModeRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the view gets no layout parameters from a parent
    // until it is added somewhere.
    return ViewDataBinding.<ActivityPaymentModeRescheduleBinding>inflateInternal(inflater, R.layout.activity_payment_mode_reschedule, null, false, component);
  }

  public static ActivityPaymentModeRescheduleBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentModeRescheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the fixed layout id; the cast assumes the view was inflated from
    // activity_payment_mode_reschedule.
    return (ActivityPaymentModeRescheduleBinding)bind(component, view, R.layout.activity_payment_mode_reschedule);
  }
}
