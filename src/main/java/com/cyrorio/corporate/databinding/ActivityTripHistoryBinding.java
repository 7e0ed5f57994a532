/*
 * Exposes seven views of the activity_trip_history layout as final typed fields: two TextViews, a
 * plain indicator view, two ConstraintLayouts, a RecyclerView and an appcompat Toolbar. An
 * instance comes from one of two paths. The four inflate overloads build a new hierarchy from the
 * layout, and bind wraps a hierarchy already inflated. Overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the overload that takes one, and the
 * concrete subclass supplies every view to the protected constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the activity_trip_history layout.
 */
public abstract class ActivityTripHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView BillsTab;

  @NonNull
  public final ConstraintLayout avloadingIndicatorView;

  @NonNull
  public final TextView bookingTab;

  @NonNull
  public final View indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout tabView;

  /**
   * Typed as the appcompat Toolbar, so the view with id toolbar must be that class or a subclass,
   * or the subclass's cast fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * BillsTab and bookingTab share a type, as do avloadingIndicatorView and tabView, so swapping
   * either pair in the subclass call would still compile; this parameter order is what keeps each
   * field on its own view.
   */
  protected ActivityTripHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView BillsTab, ConstraintLayout avloadingIndicatorView, TextView bookingTab, View indicator, RecyclerView recyclerView, ConstraintLayout tabView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BillsTab = BillsTab;
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.bookingTab = bookingTab;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.tabView = tabView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the hierarchy to root; false uses root, which may be null, only for
    // layout parameters.
    return ViewDataBinding.<ActivityTripHistoryBinding>inflateInternal(inflater, R.layout.activity_trip_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityTripHistoryBinding>inflateInternal(inflater, R.layout.activity_trip_history, null, false, component);
  }

  public static ActivityTripHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_trip_history hierarchy.
    return (ActivityTripHistoryBinding)bind(component, view, R.layout.activity_trip_history);
  }
}
