/*
 * Gives typed, non-null references to the views of the booking status result layout, so callers
 * read fields such as tvRefCode or listView instead of calling findViewById. The static inflate
 * methods create the view tree from R.layout.activity_booking_status_result and the bind methods
 * wrap a view that was already inflated; every path ends in ViewDataBinding, which returns the
 * object holding these fields. The class is abstract and its constructor protected, so instances
 * come only from a subclass that supplies the views.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;

public abstract class ActivityBookingStatusResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llBeneficiaries;

  @NonNull
  public final LinearLayout llBeneficiariesTitle;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llTravellers;

  @NonNull
  public final RelativeLayout relativeLayoutFull;

  /**
   * Declared as a plain View, so toolbar-specific methods need a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RobotoRegularTextView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvBookingStatus;

  @NonNull
  public final RobotoRegularTextView tvBookingType;

  @NonNull
  public final RobotoRegularTextView tvDateOfBooking;

  @NonNull
  public final RobotoRegularTextView tvDepartureDate;

  @NonNull
  public final RobotoRegularTextView tvName;

  @NonNull
  public final RobotoRegularTextView tvNumberTicket;

  @NonNull
  public final RobotoRegularTextView tvPhone;

  @NonNull
  public final RobotoRegularTextView tvRefCode;

  @NonNull
  public final RobotoRegularTextView tvRoute;

  @NonNull
  public final RobotoRegularTextView tvSeatNumber;

  @NonNull
  public final RobotoRegularTextView tvSex;

  @NonNull
  public final RobotoRegularTextView tvTicketUsed;

  @NonNull
  public final RobotoTextView tvTravelText;

  @NonNull
  public final RobotoTextView tvTravelText1;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the remaining
   * arguments are stored unchanged into the matching public fields, so a subclass must pass them
   * in exactly this order.
   */
  protected ActivityBookingStatusResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonBack, ListView listView, LinearLayout llBeneficiaries,
      LinearLayout llBeneficiariesTitle, LinearLayout llFrom, LinearLayout llTravellers,
      RelativeLayout relativeLayoutFull, View toolbar, RobotoRegularTextView tvAmount,
      RobotoRegularTextView tvBookingStatus, RobotoRegularTextView tvBookingType,
      RobotoRegularTextView tvDateOfBooking, RobotoRegularTextView tvDepartureDate,
      RobotoRegularTextView tvName, RobotoRegularTextView tvNumberTicket,
      RobotoRegularTextView tvPhone, RobotoRegularTextView tvRefCode, RobotoRegularTextView tvRoute,
      RobotoRegularTextView tvSeatNumber, RobotoRegularTextView tvSex, RobotoRegularTextView tvTicketUsed,
      RobotoTextView tvTravelText, RobotoTextView tvTravelText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.listView = listView;
    this.llBeneficiaries = llBeneficiaries;
    this.llBeneficiariesTitle = llBeneficiariesTitle;
    this.llFrom = llFrom;
    this.llTravellers = llTravellers;
    this.relativeLayoutFull = relativeLayoutFull;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvBookingStatus = tvBookingStatus;
    this.tvBookingType = tvBookingType;
    this.tvDateOfBooking = tvDateOfBooking;
    this.tvDepartureDate = tvDepartureDate;
    this.tvName = tvName;
    this.tvNumberTicket = tvNumberTicket;
    this.tvPhone = tvPhone;
    this.tvRefCode = tvRefCode;
    this.tvRoute = tvRoute;
    this.tvSeatNumber = tvSeatNumber;
    this.tvSex = tvSex;
    this.tvTicketUsed = tvTicketUsed;
    this.tvTravelText = tvTravelText;
    this.tvTravelText1 = tvTravelText1;
  }

  @NonNull
  public static ActivityBookingStatusResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the layout's root is inflated detached and
    // without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingStatusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot true the inflated tree is added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingStatusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, pairing the layout id with the chosen component.
    return ViewDataBinding.<ActivityBookingStatusResultBinding>inflateInternal(inflater, R.layout.activity_booking_status_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBookingStatusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityBookingStatusResultBinding>inflateInternal(inflater, R.layout.activity_booking_status_result, null, false, component);
  }

  public static ActivityBookingStatusResultBinding bind(@NonNull View view) {
    // For a view tree inflated without this class, e.g. by setContentView, this returns an
    // instance whose fields point into that tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingStatusResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding chosen matches activity_booking_status_result, and
    // the result is cast to this type.
    return (ActivityBookingStatusResultBinding)bind(component, view, R.layout.activity_booking_status_result);
  }
}
