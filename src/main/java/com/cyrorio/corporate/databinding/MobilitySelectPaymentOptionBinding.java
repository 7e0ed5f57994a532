/*
 * Declares the typed handle for the select-payment-option layout, holding one final field per
 * identified view, from booking details and fare text to the coupon input, wallet card and payment
 * RecyclerView. A subclass passes the views to the protected constructor, which stores each one
 * once, so the fields never change after construction. The static inflate overloads inflate
 * R.layout.mobility_select_payment_option through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from it. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). Screens read and write the views through these fields
 * instead of looking them up by id.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class MobilitySelectPaymentOptionBinding extends ViewDataBinding {
  /**
   * This class attaches no click listener, so whatever applying a coupon does must be wired by the
   * code holding the binding, reading the text from mobilityCouponCodeTextInputEdit.
   */
  @NonNull
  public final AppCompatButton couponCodeApplyButton;

  @NonNull
  public final Guideline couponCodeFirstVerticalGuideline;

  @NonNull
  public final AppCompatTextView dateOfDepartureText;

  @NonNull
  public final AppCompatTextView departureTerminalText;

  @NonNull
  public final AppCompatTextView destinationTerminalText;

  @NonNull
  public final AppCompatTextView mobilityAdultAvailableText;

  /**
   * A Material components TextInputEditText whose content is never read here, so the entered code
   * must be fetched by the caller through getText.
   */
  @NonNull
  public final TextInputEditText mobilityCouponCodeTextInputEdit;

  /**
   * Declared as an image view rather than a button, so any tap handling is attached by the caller
   * with setOnClickListener.
   */
  @NonNull
  public final AppCompatImageView mobilityRefreshPaymentGateway;

  /**
   * The adult fare is spread over three separate text views that this class leaves as inflated, so
   * each must be filled by the caller.
   */
  @NonNull
  public final AppCompatTextView mobilitySelectPaymentAdultTextFare;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentAdultTextFareNaira;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentAdultTextMainFareNaira;

  /**
   * Typed as the imported com.wang.avi widget, so showing and hiding it goes through that widget's
   * API. This differs from MobilityPickUpBottomSheetDialogBinding, where the loading view is a
   * plain RelativeLayout.
   */
  @NonNull
  public final AVLoadingIndicatorView mobilitySelectPaymentAvLoadingIndicator;

  /**
   * Mirrors the adult trio above for the child fare, and each of the three views is likewise set
   * independently.
   */
  @NonNull
  public final AppCompatTextView mobilitySelectPaymentChildTextFare;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentChildTextFareNaira;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentChildTextMainFareNaira;

  /**
   * Held as a plain View, like the right-hand line and the toolbar, so only View methods such as
   * setVisibility apply without a cast.
   */
  @NonNull
  public final View mobilitySelectPaymentDottedLineLeft;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentDottedLineOrText;

  @NonNull
  public final View mobilitySelectPaymentDottedLineRight;

  @NonNull
  public final ConstraintLayout mobilitySelectPaymentOptionBookingDetailsLayout;

  @NonNull
  public final RelativeLayout mobilitySelectPaymentOptionBookingMainDetailsLayout;

  @NonNull
  public final ConstraintLayout mobilitySelectPaymentOptionConstraintLayout;

  @NonNull
  public final ConstraintLayout mobilitySelectPaymentOptionDottedConstraintLayout;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentOptionGetInstantCashBackText;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references rather than holding
   * them as children.
   */
  @NonNull
  public final Flow mobilitySelectPaymentOptionOrFlow;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentOptionPayWithWalletText;

  /**
   * No adapter is set by this class, so the caller must supply one before any payment options
   * show.
   */
  @NonNull
  public final RecyclerView mobilitySelectPaymentOptionRecyclerView;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentOptionWalletBalanceText;

  /**
   * Declared as a CardView even though its name ends in ConstraintLayout, so a cast to
   * ConstraintLayout would fail at run time.
   */
  @NonNull
  public final CardView mobilitySelectPaymentOptionWalletConstraintLayout;

  @NonNull
  public final AppCompatImageView mobilitySelectPaymentOptionWalletImage;

  /**
   * Held apart from mobilitySelectPaymentSelectedSeatsText, so the outbound and return seat text
   * can be set independently.
   */
  @NonNull
  public final AppCompatTextView mobilitySelectPaymentReturnSelectedSeatsText;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentSelectedSeatsText;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentTotalTextFare;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentTotalTextFareNaira;

  @NonNull
  public final AppCompatTextView passengerDetailsInformationTextView;

  @NonNull
  public final AppCompatTextView timeOfDepartureText;

  /**
   * Typed only as View, so reaching any toolbar-specific API needs a cast or a lookup inside it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatTextView vehicleNameText;

  /**
   * Every view argument is stored in the field of the same name, so a subclass must pass them in
   * exactly this order. Swapping two same-typed views, such as any two of the many
   * AppCompatTextView arguments, compiles but binds the wrong view.
   */
  protected MobilitySelectPaymentOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton couponCodeApplyButton,
      Guideline couponCodeFirstVerticalGuideline, AppCompatTextView dateOfDepartureText,
      AppCompatTextView departureTerminalText, AppCompatTextView destinationTerminalText,
      AppCompatTextView mobilityAdultAvailableText, TextInputEditText mobilityCouponCodeTextInputEdit,
      AppCompatImageView mobilityRefreshPaymentGateway,
      AppCompatTextView mobilitySelectPaymentAdultTextFare,
      AppCompatTextView mobilitySelectPaymentAdultTextFareNaira,
      AppCompatTextView mobilitySelectPaymentAdultTextMainFareNaira,
      AVLoadingIndicatorView mobilitySelectPaymentAvLoadingIndicator,
      AppCompatTextView mobilitySelectPaymentChildTextFare,
      AppCompatTextView mobilitySelectPaymentChildTextFareNaira,
      AppCompatTextView mobilitySelectPaymentChildTextMainFareNaira,
      View mobilitySelectPaymentDottedLineLeft, AppCompatTextView mobilitySelectPaymentDottedLineOrText,
      View mobilitySelectPaymentDottedLineRight,
      ConstraintLayout mobilitySelectPaymentOptionBookingDetailsLayout,
      RelativeLayout mobilitySelectPaymentOptionBookingMainDetailsLayout,
      ConstraintLayout mobilitySelectPaymentOptionConstraintLayout,
      ConstraintLayout mobilitySelectPaymentOptionDottedConstraintLayout,
      AppCompatTextView mobilitySelectPaymentOptionGetInstantCashBackText, Flow mobilitySelectPaymentOptionOrFlow,
      AppCompatTextView mobilitySelectPaymentOptionPayWithWalletText,
      RecyclerView mobilitySelectPaymentOptionRecyclerView,
      AppCompatTextView mobilitySelectPaymentOptionWalletBalanceText,
      CardView mobilitySelectPaymentOptionWalletConstraintLayout,
      AppCompatImageView mobilitySelectPaymentOptionWalletImage,
      AppCompatTextView mobilitySelectPaymentReturnSelectedSeatsText,
      AppCompatTextView mobilitySelectPaymentSelectedSeatsText,
      AppCompatTextView mobilitySelectPaymentTotalTextFare,
      AppCompatTextView mobilitySelectPaymentTotalTextFareNaira,
      AppCompatTextView passengerDetailsInformationTextView, AppCompatTextView timeOfDepartureText,
      View toolbar, AppCompatTextView vehicleNameText) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCodeApplyButton = couponCodeApplyButton;
    this.couponCodeFirstVerticalGuideline = couponCodeFirstVerticalGuideline;
    this.dateOfDepartureText = dateOfDepartureText;
    this.departureTerminalText = departureTerminalText;
    this.destinationTerminalText = destinationTerminalText;
    this.mobilityAdultAvailableText = mobilityAdultAvailableText;
    this.mobilityCouponCodeTextInputEdit = mobilityCouponCodeTextInputEdit;
    this.mobilityRefreshPaymentGateway = mobilityRefreshPaymentGateway;
    this.mobilitySelectPaymentAdultTextFare = mobilitySelectPaymentAdultTextFare;
    this.mobilitySelectPaymentAdultTextFareNaira = mobilitySelectPaymentAdultTextFareNaira;
    this.mobilitySelectPaymentAdultTextMainFareNaira = mobilitySelectPaymentAdultTextMainFareNaira;
    this.mobilitySelectPaymentAvLoadingIndicator = mobilitySelectPaymentAvLoadingIndicator;
    this.mobilitySelectPaymentChildTextFare = mobilitySelectPaymentChildTextFare;
    this.mobilitySelectPaymentChildTextFareNaira = mobilitySelectPaymentChildTextFareNaira;
    this.mobilitySelectPaymentChildTextMainFareNaira = mobilitySelectPaymentChildTextMainFareNaira;
    this.mobilitySelectPaymentDottedLineLeft = mobilitySelectPaymentDottedLineLeft;
    this.mobilitySelectPaymentDottedLineOrText = mobilitySelectPaymentDottedLineOrText;
    this.mobilitySelectPaymentDottedLineRight = mobilitySelectPaymentDottedLineRight;
    this.mobilitySelectPaymentOptionBookingDetailsLayout = mobilitySelectPaymentOptionBookingDetailsLayout;
    this.mobilitySelectPaymentOptionBookingMainDetailsLayout = mobilitySelectPaymentOptionBookingMainDetailsLayout;
    this.mobilitySelectPaymentOptionConstraintLayout = mobilitySelectPaymentOptionConstraintLayout;
    this.mobilitySelectPaymentOptionDottedConstraintLayout = mobilitySelectPaymentOptionDottedConstraintLayout;
    this.mobilitySelectPaymentOptionGetInstantCashBackText = mobilitySelectPaymentOptionGetInstantCashBackText;
    this.mobilitySelectPaymentOptionOrFlow = mobilitySelectPaymentOptionOrFlow;
    this.mobilitySelectPaymentOptionPayWithWalletText = mobilitySelectPaymentOptionPayWithWalletText;
    this.mobilitySelectPaymentOptionRecyclerView = mobilitySelectPaymentOptionRecyclerView;
    this.mobilitySelectPaymentOptionWalletBalanceText = mobilitySelectPaymentOptionWalletBalanceText;
    this.mobilitySelectPaymentOptionWalletConstraintLayout = mobilitySelectPaymentOptionWalletConstraintLayout;
    this.mobilitySelectPaymentOptionWalletImage = mobilitySelectPaymentOptionWalletImage;
    this.mobilitySelectPaymentReturnSelectedSeatsText = mobilitySelectPaymentReturnSelectedSeatsText;
    this.mobilitySelectPaymentSelectedSeatsText = mobilitySelectPaymentSelectedSeatsText;
    this.mobilitySelectPaymentTotalTextFare = mobilitySelectPaymentTotalTextFare;
    this.mobilitySelectPaymentTotalTextFareNaira = mobilitySelectPaymentTotalTextFareNaira;
    this.passengerDetailsInformationTextView = passengerDetailsInformationTextView;
    this.timeOfDepartureText = timeOfDepartureText;
    this.toolbar = toolbar;
    this.vehicleNameText = vehicleNameText;
  }

  @NonNull
  public static MobilitySelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this is the overload callers use unless they need a
    // specific component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilitySelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params, following LayoutInflater's rules.
    return ViewDataBinding.<MobilitySelectPaymentOptionBinding>inflateInternal(inflater, R.layout.mobility_select_payment_option, root, attachToRoot, component);
  }

  @NonNull
  public static MobilitySelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilitySelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobilitySelectPaymentOptionBinding>inflateInternal(inflater, R.layout.mobility_select_payment_option, null, false, component);
  }

  public static MobilitySelectPaymentOptionBinding bind(@NonNull View view) {
    // Works on a view already inflated from mobility_select_payment_option and returns its
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilitySelectPaymentOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding and uses the layout id to pick the binding
    // class, hence the cast.
    return (MobilitySelectPaymentOptionBinding)bind(component, view, R.layout.mobility_select_payment_option);
  }
}
