/*
 * Exposes three views of the bottom_sheet_luggage_allowance layout as final typed fields: a
 * CheckBox, a proceed AppCompatButton and a RecyclerView named rcv. Instances come from one of two
 * paths: the four inflate overloads build a new hierarchy, and bind wraps an existing one.
 * Overloads lacking a component argument delegate with DataBindingUtil's default component. The
 * concrete subclass locates the views and passes them to the protected constructor.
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
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the bottom_sheet_luggage_allowance layout.
 */
public abstract class BottomSheetLuggageAllowanceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Stores each view once in a final field; the subclass must pass them in this parameter order.
   */
  protected BottomSheetLuggageAllowanceBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, AppCompatButton proceed, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.proceed = proceed;
    this.rcv = rcv;
  }

  @NonNull
  public static BottomSheetLuggageAllowanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLuggageAllowanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the hierarchy to root; false uses root only for layout parameters,
    // and root may be null.
    return ViewDataBinding.<BottomSheetLuggageAllowanceBinding>inflateInternal(inflater, R.layout.bottom_sheet_luggage_allowance, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLuggageAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLuggageAllowanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds with no parent, so the caller must add the returned root view somewhere itself.
    return ViewDataBinding.<BottomSheetLuggageAllowanceBinding>inflateInternal(inflater, R.layout.bottom_sheet_luggage_allowance, null, false, component);
  }

  public static BottomSheetLuggageAllowanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLuggageAllowanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a bottom_sheet_luggage_allowance hierarchy.
    return (BottomSheetLuggageAllowanceBinding)bind(component, view, R.layout.bottom_sheet_luggage_allowance);
  }
}
