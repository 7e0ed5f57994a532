/*
 * Holds typed, final references to five views of the activity_track_bus_check layout: a
 * booking-number EditText, a check-status button, a MaterialDesignIconsTextView with a
 * LinearLayout, and a toolbar view. Instances come from two sources: the four inflate overloads
 * create a new hierarchy, and bind wraps one that already exists. Each overload lacking a
 * component argument forwards DataBindingUtil's default component to the overload that takes one.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;

public abstract class ActivityTrackBusCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText bookingNumber;

  @NonNull
  public final AppCompatButton buttonCheckStatus;

  @NonNull
  public final MaterialDesignIconsTextView checkboxPickup;

  @NonNull
  public final LinearLayout checkboxPickupLl;

  @NonNull
  public final View toolbar;

  /**
   * Stores views a subclass has already found; each field is final, so it points at the same view
   * for the binding's whole lifetime.
   */
  protected ActivityTrackBusCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText bookingNumber, AppCompatButton buttonCheckStatus, MaterialDesignIconsTextView checkboxPickup, LinearLayout checkboxPickupLl, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingNumber = bookingNumber;
    this.buttonCheckStatus = buttonCheckStatus;
    this.checkboxPickup = checkboxPickup;
    this.checkboxPickupLl = checkboxPickupLl;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTrackBusCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackBusCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root; false uses root, which may be null, only
    // for layout parameters.
    return ViewDataBinding.<ActivityTrackBusCheckBinding>inflateInternal(inflater, R.layout.activity_track_bus_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackBusCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackBusCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching here, so the caller adds the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityTrackBusCheckBinding>inflateInternal(inflater, R.layout.activity_track_bus_check, null, false, component);
  }

  public static ActivityTrackBusCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackBusCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_track_bus_check hierarchy.
    return (ActivityTrackBusCheckBinding)bind(component, view, R.layout.activity_track_bus_check);
  }
}
