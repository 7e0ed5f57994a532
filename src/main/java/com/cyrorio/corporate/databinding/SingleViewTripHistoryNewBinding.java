/*
 * Gives typed access to the seven views of the single_view_trip_history_new layout: a divider plus
 * RobotoTextView fields for date, reference, pickup and destination with their labels. The static
 * inflate and bind factories return a concrete subclass built for
 * R.layout.single_view_trip_history_new. That subclass's constructor fills the fields through the
 * protected constructor here. The two overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public abstract class SingleViewTripHistoryNewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, unlike the text fields that follow.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RobotoTextView tripHistoryDate;

  @NonNull
  public final RobotoTextView tripHistoryDestination;

  @NonNull
  public final RobotoTextView tripHistoryDestinationLabel;

  @NonNull
  public final RobotoTextView tripHistoryPickup;

  @NonNull
  public final RobotoTextView tripHistoryPickupLabel;

  @NonNull
  public final RobotoTextView tripRef;

  /**
   * The parameters are in alphabetical field order, divider through tripRef, and subclasses must
   * supply views in exactly this order. Passing a label where its value view is expected would
   * compile, because all six share the RobotoTextView type.
   */
  protected SingleViewTripHistoryNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RobotoTextView tripHistoryDate,
      RobotoTextView tripHistoryDestination, RobotoTextView tripHistoryDestinationLabel,
      RobotoTextView tripHistoryPickup, RobotoTextView tripHistoryPickupLabel,
      RobotoTextView tripRef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tripHistoryDate = tripHistoryDate;
    this.tripHistoryDestination = tripHistoryDestination;
    this.tripHistoryDestinationLabel = tripHistoryDestinationLabel;
    this.tripHistoryPickup = tripHistoryPickup;
    this.tripHistoryPickupLabel = tripHistoryPickupLabel;
    this.tripRef = tripRef;
  }

  @NonNull
  public static SingleViewTripHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleViewTripHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the trip history layout into root when attachToRoot is true, and
    // returns the binding for the new view tree.
    return ViewDataBinding.<SingleViewTripHistoryNewBinding>inflateInternal(inflater, R.layout.single_view_trip_history_new, root, attachToRoot, component);
  }

  @NonNull
  public static SingleViewTripHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleViewTripHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<SingleViewTripHistoryNewBinding>inflateInternal(inflater, R.layout.single_view_trip_history_new, null, false, component);
  }

  public static SingleViewTripHistoryNewBinding bind(@NonNull View view) {
    // For a view that was already inflated, this takes the default component and the deprecated
    // bind path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleViewTripHistoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for this layout id, and the result is cast to this type.
    return (SingleViewTripHistoryNewBinding)bind(component, view, R.layout.single_view_trip_history_new);
  }
}
