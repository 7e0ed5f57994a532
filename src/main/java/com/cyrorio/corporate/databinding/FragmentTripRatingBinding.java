/*
 * Exposes final, typed references to the views of the fragment_trip_rating layout: captain image
 * and name, route name, vehicle number, a RatingBar with its text view, a done button and a
 * toolbar view. Static inflate and bind methods pass R.layout.fragment_trip_rating to
 * ViewDataBinding, which returns the concrete binding after it has located these views. Fragment
 * code reads the fields to show trip details and to read the rating the user picks.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handles to the id-bearing views of fragment_trip_rating. Several fields use view types
 * from com.cyrorio.corporate.font, and captainImg is a CircleImageView.
 */
public abstract class FragmentTripRatingBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView captainImg;

  @NonNull
  public final RobotoTextView captainName;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RobotoTextView ratingTv;

  @NonNull
  public final AppCompatTextView robotoRegularTextView;

  @NonNull
  public final RobotoRegularTextView routeName;

  @NonNull
  public final View toolbar;

  @NonNull
  public final RobotoTextView vehicleNumber;

  /**
   * Parameters are in alphabetical field order. captainName, ratingTv and vehicleNumber are all
   * RobotoTextView, so a positional mistake in the caller compiles but swaps which text each view
   * shows.
   */
  protected FragmentTripRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView captainImg, RobotoTextView captainName, AppCompatButton doneBtn,
      RatingBar ratingBar, RobotoTextView ratingTv, AppCompatTextView robotoRegularTextView,
      RobotoRegularTextView routeName, View toolbar, RobotoTextView vehicleNumber) {
    // The base class keeps the component, the root and the count of observable fields it will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.captainImg = captainImg;
    this.captainName = captainName;
    this.doneBtn = doneBtn;
    this.ratingBar = ratingBar;
    this.ratingTv = ratingTv;
    this.robotoRegularTextView = robotoRegularTextView;
    this.routeName = routeName;
    this.toolbar = toolbar;
    this.vehicleNumber = vehicleNumber;
  }

  /**
   * Uses the default component. With attachToRoot false the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentTripRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; this overload and its parentless twin are the only places that name
   * the layout id for inflation.
   */
  @NonNull
  @Deprecated
  public static FragmentTripRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentTripRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trip_rating, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentTripRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the new tree is never attached.
   */
  @NonNull
  @Deprecated
  public static FragmentTripRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentTripRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trip_rating, null, false, bindingComponent);
  }

  /**
   * Wraps views already inflated from fragment_trip_rating rather than creating new ones.
   */
  public static FragmentTripRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a fragment_trip_rating inflation.
   */
  @Deprecated
  public static FragmentTripRatingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTripRatingBinding)bind(bindingComponent, view, R.layout.fragment_trip_rating);
  }
}
