/*
 * Declares the typed handle for the mobility_booking_confirmation layout: one final view field per
 * bound view, filled once by the protected constructor, plus static factories that inflate or bind
 * that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout id,
 * and each bind overload ends in ViewDataBinding.bind. That lets the concrete
 * MobilityBookingConfirmationBindingImpl locate the views and call the constructor. The
 * constructor's parameter order has to match the order in which that subclass passes its slot
 * array entries, since arguments are matched by position only.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract because executeBindings, setVariable and the other rebinding hooks come from
 * MobilityBookingConfirmationBindingImpl. The inflate and bind factories return this type.
 */
public abstract class MobilityBookingConfirmationBinding extends ViewDataBinding {
  /**
   * Filled from slot 48, the last entry in the Impl's id table. It is still the first view
   * parameter, because the constructor follows field order, not slot order.
   */
  @NonNull
  public final AVLoadingIndicatorView bookingConfirmationAvLoadingIndicatorView;

  @NonNull
  public final AppCompatTextView bookingConfirmationBusType;

  @NonNull
  public final AppCompatTextView bookingConfirmationBusTypeText;

  @NonNull
  public final AppCompatTextView bookingConfirmationContactEmailAddress;

  @NonNull
  public final AppCompatTextView bookingConfirmationContactFullName;

  @NonNull
  public final AppCompatTextView bookingConfirmationContactInfo;

  @NonNull
  public final AppCompatTextView bookingConfirmationContactNextOfKinName;

  @NonNull
  public final AppCompatTextView bookingConfirmationContactPhoneNumber;

  @NonNull
  public final AppCompatTextView bookingConfirmationDeparture;

  @NonNull
  public final AppCompatTextView bookingConfirmationDepartureDateTimeText;

  @NonNull
  public final AppCompatTextView bookingConfirmationDepartureText;

  @NonNull
  public final AppCompatTextView bookingConfirmationDestinationText;

  /**
   * Slot 47, and the only AppCompatButton among the fields.
   */
  @NonNull
  public final AppCompatButton bookingConfirmationDoneButton;

  @NonNull
  public final AppCompatImageView bookingConfirmationFromToImage;

  /**
   * Slot 2. The other AppCompatImageView, bookingConfirmationFromToImage, comes from slot 18.
   */
  @NonNull
  public final AppCompatImageView bookingConfirmationImage;

  /**
   * Slot 15, listed directly after card (slot 14) in the Impl's table.
   */
  @NonNull
  public final ConstraintLayout bookingConfirmationInfoLayout;

  @NonNull
  public final AppCompatTextView bookingConfirmationNextOfKin;

  @NonNull
  public final AppCompatTextView bookingConfirmationNextOfKinPhoneNumber;

  @NonNull
  public final AppCompatTextView bookingConfirmationPickUpLocation;

  @NonNull
  public final AppCompatTextView bookingConfirmationPickUpLocationText;

  @NonNull
  public final AppCompatTextView bookingConfirmationRefCode;

  @NonNull
  public final AppCompatTextView bookingConfirmationRefCodeTextView;

  @NonNull
  public final AppCompatTextView bookingConfirmationReservationTextView;

  @NonNull
  public final AppCompatTextView bookingConfirmationReturnPickUpLocation;

  @NonNull
  public final AppCompatTextView bookingConfirmationReturnPickUpLocationText;

  @NonNull
  public final AppCompatTextView bookingConfirmationRouteText;

  /**
   * Declared as ConstraintLayout and filled from slot 5, so callers get it with ConstraintLayout's
   * type.
   */
  @NonNull
  public final ConstraintLayout bookingConfirmationScrollView;

  @NonNull
  public final AppCompatTextView bookingConfirmationSeat;

  @NonNull
  public final AppCompatTextView bookingConfirmationSeatText;

  @NonNull
  public final AppCompatTextView bookingConfirmationTextView;

  @NonNull
  public final AppCompatTextView bookingConfirmationTotalAmount;

  @NonNull
  public final AppCompatTextView bookingConfirmationTotalAmountText;

  @NonNull
  public final AppCompatTextView bookingConfirmationTraveler;

  @NonNull
  public final AppCompatTextView bookingConfirmationTravelerAdultText;

  @NonNull
  public final AppCompatTextView bookingConfirmationTravelerChildText;

  @NonNull
  public final AppCompatTextView bookingConfirmationTripType;

  @NonNull
  public final AppCompatTextView bookingConfirmationTripTypeText;

  /**
   * First of seven bookingMakePaymentDirection fields. They occupy slots 7 to 13 of the id table,
   * in a different order from the fields here: bank name is slot 8 and reference description is
   * slot 12.
   */
  @NonNull
  public final AppCompatTextView bookingMakePaymentDirection;

  @NonNull
  public final AppCompatTextView bookingMakePaymentDirectionAccountName;

  @NonNull
  public final AppCompatTextView bookingMakePaymentDirectionAccountNumber;

  @NonNull
  public final AppCompatTextView bookingMakePaymentDirectionAmountToPay;

  @NonNull
  public final AppCompatTextView bookingMakePaymentDirectionBankName;

  @NonNull
  public final AppCompatTextView bookingMakePaymentDirectionNotice;

  @NonNull
  public final AppCompatTextView bookingMakePaymentDirectionReferenceDescription;

  /**
   * Slot 6, the entry just before the payment direction views in the id table.
   */
  @NonNull
  public final ConstraintLayout bookingPaymentConfirmationInfoLayout;

  /**
   * Slot 14, typed as CardView.
   */
  @NonNull
  public final CardView card;

  /**
   * Slot 16, exposed only as a plain View.
   */
  @NonNull
  public final View divider;

  /**
   * Slot 1, the first entry of the id table. It is also exposed only as a plain View, so any
   * toolbar-specific calls need a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  /**
   * Stores every view argument into its field with no checks. Each argument is taken by position:
   * for example, the Impl passes bindings[29] second, so the view with id
   * booking_confirmation_bus_type lands in bookingConfirmationBusType. If two parameters of the
   * same type were swapped here or in the Impl, the fields would silently point at the wrong
   * views.
   */
  protected MobilityBookingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView bookingConfirmationAvLoadingIndicatorView,
      AppCompatTextView bookingConfirmationBusType, AppCompatTextView bookingConfirmationBusTypeText,
      AppCompatTextView bookingConfirmationContactEmailAddress,
      AppCompatTextView bookingConfirmationContactFullName,
      AppCompatTextView bookingConfirmationContactInfo,
      AppCompatTextView bookingConfirmationContactNextOfKinName,
      AppCompatTextView bookingConfirmationContactPhoneNumber,
      AppCompatTextView bookingConfirmationDeparture,
      AppCompatTextView bookingConfirmationDepartureDateTimeText,
      AppCompatTextView bookingConfirmationDepartureText,
      AppCompatTextView bookingConfirmationDestinationText,
      AppCompatButton bookingConfirmationDoneButton,
      AppCompatImageView bookingConfirmationFromToImage, AppCompatImageView bookingConfirmationImage,
      ConstraintLayout bookingConfirmationInfoLayout,
      AppCompatTextView bookingConfirmationNextOfKin,
      AppCompatTextView bookingConfirmationNextOfKinPhoneNumber,
      AppCompatTextView bookingConfirmationPickUpLocation,
      AppCompatTextView bookingConfirmationPickUpLocationText,
      AppCompatTextView bookingConfirmationRefCode,
      AppCompatTextView bookingConfirmationRefCodeTextView,
      AppCompatTextView bookingConfirmationReservationTextView,
      AppCompatTextView bookingConfirmationReturnPickUpLocation,
      AppCompatTextView bookingConfirmationReturnPickUpLocationText,
      AppCompatTextView bookingConfirmationRouteText,
      ConstraintLayout bookingConfirmationScrollView, AppCompatTextView bookingConfirmationSeat,
      AppCompatTextView bookingConfirmationSeatText, AppCompatTextView bookingConfirmationTextView,
      AppCompatTextView bookingConfirmationTotalAmount,
      AppCompatTextView bookingConfirmationTotalAmountText,
      AppCompatTextView bookingConfirmationTraveler,
      AppCompatTextView bookingConfirmationTravelerAdultText,
      AppCompatTextView bookingConfirmationTravelerChildText,
      AppCompatTextView bookingConfirmationTripType,
      AppCompatTextView bookingConfirmationTripTypeText,
      AppCompatTextView bookingMakePaymentDirection,
      AppCompatTextView bookingMakePaymentDirectionAccountName,
      AppCompatTextView bookingMakePaymentDirectionAccountNumber,
      AppCompatTextView bookingMakePaymentDirectionAmountToPay,
      AppCompatTextView bookingMakePaymentDirectionBankName,
      AppCompatTextView bookingMakePaymentDirectionNotice,
      AppCompatTextView bookingMakePaymentDirectionReferenceDescription,
      ConstraintLayout bookingPaymentConfirmationInfoLayout, CardView card, View divider,
      View toolbar) {
    // Hands the component, root view and local field count to ViewDataBinding. The Impl passes 0
    // for the count because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // All fields are final, so these references are fixed for the life of the binding.
    this.bookingConfirmationAvLoadingIndicatorView = bookingConfirmationAvLoadingIndicatorView;
    this.bookingConfirmationBusType = bookingConfirmationBusType;
    this.bookingConfirmationBusTypeText = bookingConfirmationBusTypeText;
    this.bookingConfirmationContactEmailAddress = bookingConfirmationContactEmailAddress;
    this.bookingConfirmationContactFullName = bookingConfirmationContactFullName;
    this.bookingConfirmationContactInfo = bookingConfirmationContactInfo;
    this.bookingConfirmationContactNextOfKinName = bookingConfirmationContactNextOfKinName;
    this.bookingConfirmationContactPhoneNumber = bookingConfirmationContactPhoneNumber;
    this.bookingConfirmationDeparture = bookingConfirmationDeparture;
    this.bookingConfirmationDepartureDateTimeText = bookingConfirmationDepartureDateTimeText;
    this.bookingConfirmationDepartureText = bookingConfirmationDepartureText;
    this.bookingConfirmationDestinationText = bookingConfirmationDestinationText;
    this.bookingConfirmationDoneButton = bookingConfirmationDoneButton;
    this.bookingConfirmationFromToImage = bookingConfirmationFromToImage;
    this.bookingConfirmationImage = bookingConfirmationImage;
    this.bookingConfirmationInfoLayout = bookingConfirmationInfoLayout;
    this.bookingConfirmationNextOfKin = bookingConfirmationNextOfKin;
    this.bookingConfirmationNextOfKinPhoneNumber = bookingConfirmationNextOfKinPhoneNumber;
    this.bookingConfirmationPickUpLocation = bookingConfirmationPickUpLocation;
    this.bookingConfirmationPickUpLocationText = bookingConfirmationPickUpLocationText;
    this.bookingConfirmationRefCode = bookingConfirmationRefCode;
    this.bookingConfirmationRefCodeTextView = bookingConfirmationRefCodeTextView;
    this.bookingConfirmationReservationTextView = bookingConfirmationReservationTextView;
    this.bookingConfirmationReturnPickUpLocation = bookingConfirmationReturnPickUpLocation;
    this.bookingConfirmationReturnPickUpLocationText = bookingConfirmationReturnPickUpLocationText;
    this.bookingConfirmationRouteText = bookingConfirmationRouteText;
    this.bookingConfirmationScrollView = bookingConfirmationScrollView;
    this.bookingConfirmationSeat = bookingConfirmationSeat;
    this.bookingConfirmationSeatText = bookingConfirmationSeatText;
    this.bookingConfirmationTextView = bookingConfirmationTextView;
    this.bookingConfirmationTotalAmount = bookingConfirmationTotalAmount;
    this.bookingConfirmationTotalAmountText = bookingConfirmationTotalAmountText;
    this.bookingConfirmationTraveler = bookingConfirmationTraveler;
    this.bookingConfirmationTravelerAdultText = bookingConfirmationTravelerAdultText;
    this.bookingConfirmationTravelerChildText = bookingConfirmationTravelerChildText;
    this.bookingConfirmationTripType = bookingConfirmationTripType;
    this.bookingConfirmationTripTypeText = bookingConfirmationTripTypeText;
    this.bookingMakePaymentDirection = bookingMakePaymentDirection;
    this.bookingMakePaymentDirectionAccountName = bookingMakePaymentDirectionAccountName;
    this.bookingMakePaymentDirectionAccountNumber = bookingMakePaymentDirectionAccountNumber;
    this.bookingMakePaymentDirectionAmountToPay = bookingMakePaymentDirectionAmountToPay;
    this.bookingMakePaymentDirectionBankName = bookingMakePaymentDirectionBankName;
    this.bookingMakePaymentDirectionNotice = bookingMakePaymentDirectionNotice;
    this.bookingMakePaymentDirectionReferenceDescription = bookingMakePaymentDirectionReferenceDescription;
    this.bookingPaymentConfirmationInfoLayout = bookingPaymentConfirmationInfoLayout;
    this.card = card;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil, which is null unless the app has set
   * one there.
   */
  @NonNull
  public static MobilityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload, so both paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the component. Root may be null. attachToRoot
   * decides whether the inflated view is added to root or only takes layout parameters from it.
   */
  @NonNull
  @Deprecated
  public static MobilityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mobility_booking_confirmation and returns the binding
    // created for that layout, typed as this class.
    return ViewDataBinding.<MobilityBookingConfirmationBinding>inflateInternal(inflater, R.layout.mobility_booking_confirmation, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  public static MobilityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<MobilityBookingConfirmationBinding>inflateInternal(inflater, R.layout.mobility_booking_confirmation, null, false, component);
  }

  /**
   * For a view that already holds this layout, wrapped using the default component.
   */
  public static MobilityBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityBookingConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of mobility_booking_confirmation; the layout id
    // is passed so the binding lookup matches that layout.
    return (MobilityBookingConfirmationBinding)bind(component, view, R.layout.mobility_booking_confirmation);
  }
}
