/*
 * Lets callers get a binding for the mobility_check_booking_status layout, either by inflating it
 * or by binding an existing root view; the layout exposes no views as fields. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those
 * pass the layout id to ViewDataBinding, which builds the matching subclass.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class MobilityCheckBookingStatusBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no view fields to fill.
   */
  protected MobilityCheckBookingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MobilityCheckBookingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static MobilityCheckBookingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityCheckBookingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityCheckBookingStatusBinding>inflateInternal(inflater, R.layout.mobility_check_booking_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MobilityCheckBookingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobilityCheckBookingStatusBinding>inflateInternal(inflater, R.layout.mobility_check_booking_status, null, false, component);
  }

  public static MobilityCheckBookingStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityCheckBookingStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of mobility_check_booking_status.
    return (MobilityCheckBookingStatusBinding)bind(component, view, R.layout.mobility_check_booking_status);
  }
}
