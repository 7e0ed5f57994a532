/*
 * Typed access to the four named views of the activity_main_new layout: two coordinator layouts, a
 * drawer layout and a fragment container. The static inflate and bind methods all route to
 * ViewDataBinding with that layout id, and the protected constructor means only a subclass can
 * supply the views behind the fields.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.cyrorio.corporate.R;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout activityHomeCoordinatorLayout;

  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout fragmentContainerCoordinator;

  protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityHomeCoordinatorLayout, FragmentContainerView contentFrame,
      DrawerLayout drawerLayout, CoordinatorLayout fragmentContainerCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHomeCoordinatorLayout = activityHomeCoordinatorLayout;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerCoordinator = fragmentContainerCoordinator;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent and not attached, so the layout root gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads meet here with R.layout.activity_main_new, which ViewDataBinding uses
    // to pick the concrete binding.
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
  }

  public static ActivityMainNewBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_main_new, for example one set as content
    // another way, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding matches that layout, and the result is cast to this
    // type.
    return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
  }
}
