/*
 * Exposes thirty-four views of the hire-a-bus request screen as public final fields and supplies
 * the ways to get a binding for R.layout.mobility_hire_a_bus_request. The inflate overloads build
 * a fresh view tree, and the bind overloads wrap one that already exists. Each non-deprecated
 * overload fills in DataBindingUtil's default component and delegates to its deprecated twin,
 * which calls ViewDataBinding. The concrete subclass locates every view by id and passes all of
 * them through the protected constructor, so the fields are fixed once construction ends.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public abstract class MobilityHireABusRequestBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from bindings[18], the slot it maps to R.id.book_a_seat_tabs.
   */
  @NonNull
  public final LinearLayout bookASeatTabs;

  /**
   * Typed as the app's RobotoTextView, so the subclass's cast throws ClassCastException during
   * construction if another widget type sits at this id.
   */
  @NonNull
  public final RobotoTextView bookASeatTvOneWay;

  @NonNull
  public final RobotoTextView bookASeatTvRoundTrip;

  /**
   * Declared as plain View, so any widget at R.id.hire_toolbar fits; callers that need a narrower
   * type must cast it themselves.
   */
  @NonNull
  public final View hireToolbar;

  @NonNull
  public final LinearLayout mobilityHireABusBookASeatLlTabRoundTrip;

  /**
   * Slot 3, which is distinct from the FrameLayout in slot 0 that the subclass keeps privately.
   */
  @NonNull
  public final FrameLayout mobilityHireABusRequestFrameLayout;

  @NonNull
  public final LinearLayout mobilityHireArrivalDateLayout;

  @NonNull
  public final AppCompatTextView mobilityHireArrivalDateText;

  @NonNull
  public final LinearLayout mobilityHireBookASeatLlFrom;

  @NonNull
  public final LinearLayout mobilityHireBookASeatLlTabOneWay;

  @NonNull
  public final LinearLayout mobilityHireBookASeatLlTo;

  @NonNull
  public final AppCompatTextView mobilityHireBookASeatToTvLocationText;

  @NonNull
  public final AppCompatTextView mobilityHireBookASeatTvFrom;

  @NonNull
  public final AppCompatTextView mobilityHireBookASeatTvLocationText;

  @NonNull
  public final AppCompatTextView mobilityHireBookASeatTvTo;

  /**
   * Slot 32; a platform CheckBox, unlike the AppCompat text views around it.
   */
  @NonNull
  public final CheckBox mobilityHireCheckRetainBusOverNight;

  /**
   * Slot 12; a ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline mobilityHireDateFirstVerticalGuideline;

  @NonNull
  public final ConstraintLayout mobilityHireDatesTypesConstraintLayout;

  @NonNull
  public final LinearLayout mobilityHireDepartureDateLayout;

  /**
   * Note the trailing s: this is a separate view from mobilityHireDepartureDateLayout, read from
   * slot 17 rather than 13.
   */
  @NonNull
  public final LinearLayout mobilityHireDepartureDateLayouts;

  @NonNull
  public final AppCompatTextView mobilityHireDepartureDateText;

  @NonNull
  public final LinearLayout mobilityHireDepartureTimeLayout;

  @NonNull
  public final AppCompatTextView mobilityHireDepartureTimeText;

  /**
   * The doubled prefix matches the id in slot 30 word for word.
   */
  @NonNull
  public final AppCompatTextView mobilityHireMobilityHireReturnArrivalAddressLocationText;

  /**
   * Slot 4; a NestedScrollView from androidx.core.
   */
  @NonNull
  public final NestedScrollView mobilityHireRequestScrollView;

  @NonNull
  public final AppCompatTextView mobilityHireRetainBusOverNightDisclaimerText;

  /**
   * Spelled Overnight with a lower-case n, unlike the OverNight fields beside it; it is the
   * ConstraintLayout from slot 31.
   */
  @NonNull
  public final ConstraintLayout mobilityHireRetainBusOvernightLayout;

  @NonNull
  public final LinearLayout mobilityHireReturnArrivalAddress;

  @NonNull
  public final AppCompatTextView mobilityHireReturnArrivalAddressText;

  @NonNull
  public final LinearLayout mobilityHireReturnDepartureAddress;

  @NonNull
  public final AppCompatTextView mobilityHireReturnDepartureAddressLocationText;

  @NonNull
  public final AppCompatTextView mobilityHireReturnDepartureAddressText;

  /**
   * Slot 35, the highest index the subclass reads.
   */
  @NonNull
  public final AppCompatButton mobilityHireSearchButton;

  @NonNull
  public final AppCompatTextView mobilityHireTextRetainBusOverNight;

  /**
   * Receives the super arguments first and then one view per field, in field order; each view is
   * stored unchanged.
   */
  protected MobilityHireABusRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookASeatTabs, RobotoTextView bookASeatTvOneWay,
      RobotoTextView bookASeatTvRoundTrip, View hireToolbar,
      LinearLayout mobilityHireABusBookASeatLlTabRoundTrip,
      FrameLayout mobilityHireABusRequestFrameLayout, LinearLayout mobilityHireArrivalDateLayout,
      AppCompatTextView mobilityHireArrivalDateText, LinearLayout mobilityHireBookASeatLlFrom,
      LinearLayout mobilityHireBookASeatLlTabOneWay, LinearLayout mobilityHireBookASeatLlTo,
      AppCompatTextView mobilityHireBookASeatToTvLocationText,
      AppCompatTextView mobilityHireBookASeatTvFrom,
      AppCompatTextView mobilityHireBookASeatTvLocationText,
      AppCompatTextView mobilityHireBookASeatTvTo, CheckBox mobilityHireCheckRetainBusOverNight,
      Guideline mobilityHireDateFirstVerticalGuideline,
      ConstraintLayout mobilityHireDatesTypesConstraintLayout,
      LinearLayout mobilityHireDepartureDateLayout, LinearLayout mobilityHireDepartureDateLayouts,
      AppCompatTextView mobilityHireDepartureDateText,
      LinearLayout mobilityHireDepartureTimeLayout,
      AppCompatTextView mobilityHireDepartureTimeText,
      AppCompatTextView mobilityHireMobilityHireReturnArrivalAddressLocationText,
      NestedScrollView mobilityHireRequestScrollView,
      AppCompatTextView mobilityHireRetainBusOverNightDisclaimerText,
      ConstraintLayout mobilityHireRetainBusOvernightLayout,
      LinearLayout mobilityHireReturnArrivalAddress,
      AppCompatTextView mobilityHireReturnArrivalAddressText,
      LinearLayout mobilityHireReturnDepartureAddress,
      AppCompatTextView mobilityHireReturnDepartureAddressLocationText,
      AppCompatTextView mobilityHireReturnDepartureAddressText,
      AppCompatButton mobilityHireSearchButton,
      AppCompatTextView mobilityHireTextRetainBusOverNight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookASeatTabs = bookASeatTabs;
    this.bookASeatTvOneWay = bookASeatTvOneWay;
    this.bookASeatTvRoundTrip = bookASeatTvRoundTrip;
    this.hireToolbar = hireToolbar;
    this.mobilityHireABusBookASeatLlTabRoundTrip = mobilityHireABusBookASeatLlTabRoundTrip;
    this.mobilityHireABusRequestFrameLayout = mobilityHireABusRequestFrameLayout;
    this.mobilityHireArrivalDateLayout = mobilityHireArrivalDateLayout;
    this.mobilityHireArrivalDateText = mobilityHireArrivalDateText;
    this.mobilityHireBookASeatLlFrom = mobilityHireBookASeatLlFrom;
    this.mobilityHireBookASeatLlTabOneWay = mobilityHireBookASeatLlTabOneWay;
    this.mobilityHireBookASeatLlTo = mobilityHireBookASeatLlTo;
    this.mobilityHireBookASeatToTvLocationText = mobilityHireBookASeatToTvLocationText;
    this.mobilityHireBookASeatTvFrom = mobilityHireBookASeatTvFrom;
    this.mobilityHireBookASeatTvLocationText = mobilityHireBookASeatTvLocationText;
    this.mobilityHireBookASeatTvTo = mobilityHireBookASeatTvTo;
    this.mobilityHireCheckRetainBusOverNight = mobilityHireCheckRetainBusOverNight;
    this.mobilityHireDateFirstVerticalGuideline = mobilityHireDateFirstVerticalGuideline;
    this.mobilityHireDatesTypesConstraintLayout = mobilityHireDatesTypesConstraintLayout;
    this.mobilityHireDepartureDateLayout = mobilityHireDepartureDateLayout;
    this.mobilityHireDepartureDateLayouts = mobilityHireDepartureDateLayouts;
    this.mobilityHireDepartureDateText = mobilityHireDepartureDateText;
    this.mobilityHireDepartureTimeLayout = mobilityHireDepartureTimeLayout;
    this.mobilityHireDepartureTimeText = mobilityHireDepartureTimeText;
    this.mobilityHireMobilityHireReturnArrivalAddressLocationText = mobilityHireMobilityHireReturnArrivalAddressLocationText;
    this.mobilityHireRequestScrollView = mobilityHireRequestScrollView;
    this.mobilityHireRetainBusOverNightDisclaimerText = mobilityHireRetainBusOverNightDisclaimerText;
    this.mobilityHireRetainBusOvernightLayout = mobilityHireRetainBusOvernightLayout;
    this.mobilityHireReturnArrivalAddress = mobilityHireReturnArrivalAddress;
    this.mobilityHireReturnArrivalAddressText = mobilityHireReturnArrivalAddressText;
    this.mobilityHireReturnDepartureAddress = mobilityHireReturnDepartureAddress;
    this.mobilityHireReturnDepartureAddressLocationText = mobilityHireReturnDepartureAddressLocationText;
    this.mobilityHireReturnDepartureAddressText = mobilityHireReturnDepartureAddressText;
    this.mobilityHireSearchButton = mobilityHireSearchButton;
    this.mobilityHireTextRetainBusOverNight = mobilityHireTextRetainBusOverNight;
  }

  @NonNull
  public static MobilityHireABusRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only shapes the layout
    // parameters of the new top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityHireABusRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mobility_hire_a_bus_request and returns the binding made
    // for that layout, typed here as this class.
    return ViewDataBinding.<MobilityHireABusRequestBinding>inflateInternal(inflater, R.layout.mobility_hire_a_bus_request, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityHireABusRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityHireABusRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the result is detached, and any layout attributes on its
    // top view that need a parent go unused.
    return ViewDataBinding.<MobilityHireABusRequestBinding>inflateInternal(inflater, R.layout.mobility_hire_a_bus_request, null, false, component);
  }

  public static MobilityHireABusRequestBinding bind(@NonNull View view) {
    // Pairs the view with the default component; the view must come from this layout for the cast
    // in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityHireABusRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id, and the cast then narrows
    // it to this class.
    return (MobilityHireABusRequestBinding)bind(component, view, R.layout.mobility_hire_a_bus_request);
  }
}
