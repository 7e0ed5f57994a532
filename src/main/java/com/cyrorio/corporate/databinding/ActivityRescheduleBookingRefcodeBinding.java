/*
 * Holds final references to a ListView and the toolbar view of the
 * activity_reschedule_booking_refcode layout. An instance is produced either by an inflate
 * overload, which ends in ViewDataBinding.inflateInternal with this layout id, or by bind on an
 * already inflated tree. Its subclass constructor fills both fields.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyrorio.corporate.R;

public abstract class ActivityRescheduleBookingRefcodeBinding extends ViewDataBinding {
  /**
   * A framework ListView rather than a RecyclerView; it needs an adapter from the caller before it
   * shows rows.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final View toolbar;

  /**
   * Subclasses must pass listView first, then toolbar.
   */
  protected ActivityRescheduleBookingRefcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
  }

  /**
   * Supplies the default binding component to the four-argument overload.
   */
  @NonNull
  public static ActivityRescheduleBookingRefcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingRefcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescheduleBookingRefcodeBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_refcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; attaching the returned root is left to the caller.
   */
  @NonNull
  public static ActivityRescheduleBookingRefcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingRefcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescheduleBookingRefcodeBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_refcode, null, false, component);
  }

  /**
   * Binds to an existing tree instead of inflating.
   */
  public static ActivityRescheduleBookingRefcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRescheduleBookingRefcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRescheduleBookingRefcodeBinding)bind(component, view, R.layout.activity_reschedule_booking_refcode);
  }
}
