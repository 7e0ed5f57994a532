/*
 * Keeps final references to the RecyclerView and the toolbar view of the
 * activity_reschedule_booking_bus layout. Callers get an instance from an inflate overload, which
 * ends in ViewDataBinding.inflateInternal with this layout id, or from bind for a tree that is
 * already inflated. In both cases the subclass constructor supplies both views.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyrorio.corporate.R;

public abstract class ActivityRescheduleBookingBusBinding extends ViewDataBinding {
  /**
   * A RecyclerView, so it shows nothing until a caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View toolbar;

  /**
   * listView comes before toolbar here, which is the order the subclass must pass them in.
   */
  protected ActivityRescheduleBookingBusBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRescheduleBookingBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescheduleBookingBusBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_bus, root, attachToRoot, component);
  }

  /**
   * Inflates detached, using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityRescheduleBookingBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescheduleBookingBusBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_bus, null, false, component);
  }

  /**
   * Reuses an inflated tree of this layout; it does not inflate again.
   */
  public static ActivityRescheduleBookingBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRescheduleBookingBusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRescheduleBookingBusBinding)bind(component, view, R.layout.activity_reschedule_booking_bus);
  }
}
