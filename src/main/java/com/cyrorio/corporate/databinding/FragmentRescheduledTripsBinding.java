/*
 * Holds typed references to the toolbar, the loading overlay and the list in the
 * fragment_rescheduled_trips layout, and provides static factories that produce a binding for it.
 * The factories without a component argument fill in DataBindingUtil's default component and
 * forward to inflateInternal with the layout id. The bind overloads do the same for a view that
 * has already been inflated. Each field is set once in the constructor and never reassigned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the fragment_rescheduled_trips layout.
 */
public abstract class FragmentRescheduledTripsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avloadingIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the concrete subclass with views it has already located and cast. The local field
   * count is passed straight through to ViewDataBinding.
   */
  protected FragmentRescheduledTripsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout avloadingIndicatorView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRescheduledTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduledTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_rescheduled_trips and adds it to root only when attachToRoot is true;
    // otherwise root serves only as the parent for layout parameters.
    return ViewDataBinding.<FragmentRescheduledTripsBinding>inflateInternal(inflater, R.layout.fragment_rescheduled_trips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRescheduledTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduledTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new view stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentRescheduledTripsBinding>inflateInternal(inflater, R.layout.fragment_rescheduled_trips, null, false, component);
  }

  public static FragmentRescheduledTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRescheduledTripsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_rescheduled_trips layout.
    return (FragmentRescheduledTripsBinding)bind(component, view, R.layout.fragment_rescheduled_trips);
  }
}
