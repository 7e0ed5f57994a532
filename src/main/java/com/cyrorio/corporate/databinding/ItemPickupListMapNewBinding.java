/*
 * Gives typed access to the four text views of the item_pickup_list_map_new layout and offers the
 * factory methods that produce the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout's resource id, and both bind overloads reach
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor,
 * which ItemPickupListMapNewBindingImpl calls with the views it finds by id.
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
import android.widget.TextView;

/**
 * Binding for the item_pickup_list_map_new layout.
 */
public abstract class ItemPickupListMapNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPickupAddrress;

  @NonNull
  public final TextView tvPickupName;

  @NonNull
  public final TextView tvPickupNumber;

  @NonNull
  public final TextView tvPickupTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemPickupListMapNewBindingImpl passes 0.
   */
  protected ItemPickupListMapNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPickupAddrress, TextView tvPickupName, TextView tvPickupNumber, TextView tvPickupTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPickupAddrress = tvPickupAddrress;
    this.tvPickupName = tvPickupName;
    this.tvPickupNumber = tvPickupNumber;
    this.tvPickupTime = tvPickupTime;
  }

  @NonNull
  public static ItemPickupListMapNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickupListMapNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPickupListMapNewBinding>inflateInternal(inflater, R.layout.item_pickup_list_map_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickupListMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickupListMapNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view stays detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<ItemPickupListMapNewBinding>inflateInternal(inflater, R.layout.item_pickup_list_map_new, null, false, component);
  }

  public static ItemPickupListMapNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickupListMapNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_pickup_list_map_new.
    return (ItemPickupListMapNewBinding)bind(component, view, R.layout.item_pickup_list_map_new);
  }
}
