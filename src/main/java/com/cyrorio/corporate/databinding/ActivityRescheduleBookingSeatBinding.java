/*
 * Holds typed, final references to the three views of the activity_reschedule_booking_seat layout:
 * a proceed button, a MobilitySeatLayout grid and a toolbar view. Callers get an instance in one
 * of two ways: one of the four inflate overloads builds a new hierarchy, or bind wraps a hierarchy
 * that is already inflated. Overloads without a component argument forward DataBindingUtil's
 * default component to the matching overload that takes one. A concrete subclass finds the views
 * and passes them to the protected constructor.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.view.MobilitySeatLayout;

public abstract class ActivityRescheduleBookingSeatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final MobilitySeatLayout gridView;

  @NonNull
  public final View toolbar;

  /**
   * Receives views already located in the inflated hierarchy and stores each once;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRescheduleBookingSeatBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonProceed, MobilitySeatLayout gridView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProceed = buttonProceed;
    this.gridView = gridView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRescheduleBookingSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityRescheduleBookingSeatBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_seat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRescheduleBookingSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityRescheduleBookingSeatBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_seat, null, false, component);
  }

  public static ActivityRescheduleBookingSeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRescheduleBookingSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_reschedule_booking_seat hierarchy.
    return (ActivityRescheduleBookingSeatBinding)bind(component, view, R.layout.activity_reschedule_booking_seat);
  }
}
