/*
 * Typed handle on the mobility_start layout that exposes its content frame, a FrameLayout set once
 * in the constructor. Instances come from the inflate overloads or from bind on an existing view.
 * The shorter overloads supply DataBindingUtil's default component and pass it on to the overloads
 * that name the layout resource.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class MobilityStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  protected MobilityStartBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static MobilityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobilityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityStartBinding>inflateInternal(inflater, R.layout.mobility_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MobilityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, so no parent layout parameters
    // apply.
    return ViewDataBinding.<MobilityStartBinding>inflateInternal(inflater, R.layout.mobility_start, null, false, component);
  }

  public static MobilityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a mobility_start layout.
    return (MobilityStartBinding)bind(component, view, R.layout.mobility_start);
  }
}
