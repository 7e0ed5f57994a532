/*
 * Holds typed, non-null references to the pick-me-up screen's thirteen views. Its static factories
 * either inflate R.layout.mobility_pick_me_up or bind to a view already inflated from it. The
 * protected constructor only stores the views that a concrete subclass has located. The inflate
 * overloads without a component substitute DataBindingUtil.getDefaultComponent(), and every
 * inflate overload ends in ViewDataBinding.inflateInternal. bind goes through the library's lookup
 * by layout id.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract because a concrete subclass must find the views in the inflated tree and supply them to
 * the constructor.
 */
public abstract class MobilityPickMeUpBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView bookASeatTvOneWay;

  @NonNull
  public final RobotoTextView bookASeatTvRoundTrip;

  @NonNull
  public final LinearLayout mobilityPickUpChooseAnotherLocation;

  @NonNull
  public final LinearLayout mobilityPickUpChooseLocationTabs;

  @NonNull
  public final ConstraintLayout mobilityPickUpConstraintLayout;

  /**
   * Edit text for the departure date.
   */
  @NonNull
  public final TextInputEditText mobilityPickUpDepartureDateEditText;

  @NonNull
  public final TextInputEditText mobilityPickUpDestinationEditText;

  /**
   * A ConstraintLayout guideline; it only positions other views and is never drawn.
   */
  @NonNull
  public final Guideline mobilityPickUpFirstVerticalGuideline;

  @NonNull
  public final AppCompatImageView mobilityPickUpPickFromToImageView;

  /**
   * Edit text for the pick-up point.
   */
  @NonNull
  public final TextInputEditText mobilityPickUpPointEditText;

  @NonNull
  public final AppCompatButton mobilityPickUpSearchButton;

  @NonNull
  public final LinearLayout mobilityPickUpUseCurrentLocation;

  /**
   * Typed as a plain View, so any toolbar-specific method needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
   * observable fields. The views follow in the same order as the fields are declared.
   */
  protected MobilityPickMeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoTextView bookASeatTvOneWay, RobotoTextView bookASeatTvRoundTrip,
      LinearLayout mobilityPickUpChooseAnotherLocation,
      LinearLayout mobilityPickUpChooseLocationTabs,
      ConstraintLayout mobilityPickUpConstraintLayout,
      TextInputEditText mobilityPickUpDepartureDateEditText,
      TextInputEditText mobilityPickUpDestinationEditText,
      Guideline mobilityPickUpFirstVerticalGuideline,
      AppCompatImageView mobilityPickUpPickFromToImageView,
      TextInputEditText mobilityPickUpPointEditText, AppCompatButton mobilityPickUpSearchButton,
      LinearLayout mobilityPickUpUseCurrentLocation, View toolbar) {
    // The superclass must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored exactly as given.
    this.bookASeatTvOneWay = bookASeatTvOneWay;
    this.bookASeatTvRoundTrip = bookASeatTvRoundTrip;
    this.mobilityPickUpChooseAnotherLocation = mobilityPickUpChooseAnotherLocation;
    this.mobilityPickUpChooseLocationTabs = mobilityPickUpChooseLocationTabs;
    this.mobilityPickUpConstraintLayout = mobilityPickUpConstraintLayout;
    this.mobilityPickUpDepartureDateEditText = mobilityPickUpDepartureDateEditText;
    this.mobilityPickUpDestinationEditText = mobilityPickUpDestinationEditText;
    this.mobilityPickUpFirstVerticalGuideline = mobilityPickUpFirstVerticalGuideline;
    this.mobilityPickUpPickFromToImageView = mobilityPickUpPickFromToImageView;
    this.mobilityPickUpPointEditText = mobilityPickUpPointEditText;
    this.mobilityPickUpSearchButton = mobilityPickUpSearchButton;
    this.mobilityPickUpUseCurrentLocation = mobilityPickUpUseCurrentLocation;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MobilityPickMeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The inflated root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityPickMeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this one layout resource and hands the component, which may be null, to the new
    // binding.
    return ViewDataBinding.<MobilityPickMeUpBinding>inflateInternal(inflater, R.layout.mobility_pick_me_up, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityPickMeUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityPickMeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean no layout parameters come from a parent.
    return ViewDataBinding.<MobilityPickMeUpBinding>inflateInternal(inflater, R.layout.mobility_pick_me_up, null, false, component);
  }

  /**
   * Binds to a view already inflated from mobility_pick_me_up, instead of inflating a new one.
   */
  public static MobilityPickMeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityPickMeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, and the result is cast to this type.
    return (MobilityPickMeUpBinding)bind(component, view, R.layout.mobility_pick_me_up);
  }
}
