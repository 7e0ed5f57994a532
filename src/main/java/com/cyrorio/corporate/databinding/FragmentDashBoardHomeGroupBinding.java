/*
 * Wraps the dashboard home group layout, whose only named view is a BottomNavigationView, in a
 * binding object. Callers inflate R.layout.fragment_dash_board_home_group through one of the
 * inflate overloads, or attach to an already inflated root with bind. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Abstract; the navigation view is resolved and passed in by a concrete subclass.
 */
public abstract class FragmentDashBoardHomeGroupBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Stores the navigation view once; _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected FragmentDashBoardHomeGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
  }

  @NonNull
  public static FragmentDashBoardHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashBoardHomeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; views are added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashBoardHomeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentDashBoardHomeGroupBinding>inflateInternal(inflater, R.layout.fragment_dash_board_home_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDashBoardHomeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentDashBoardHomeGroupBinding>inflateInternal(inflater, R.layout.fragment_dash_board_home_group, null, false, component);
  }

  public static FragmentDashBoardHomeGroupBinding bind(@NonNull View view) {
    // Wraps an existing root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashBoardHomeGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding returns for view under this layout id.
    return (FragmentDashBoardHomeGroupBinding)bind(component, view, R.layout.fragment_dash_board_home_group);
  }
}
