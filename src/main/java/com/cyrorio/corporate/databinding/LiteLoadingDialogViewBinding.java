/*
 * Wraps the lite_loading_dialog_view layout in a binding type that adds no view fields, so only
 * the root is reachable. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.lite_loading_dialog_view, and the bind overloads reach ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

/**
 * Typed holder for the lite loading dialog layout, which has no views with ids.
 */
public abstract class LiteLoadingDialogViewBinding extends ViewDataBinding {

  /**
   * Takes no view arguments; LiteLoadingDialogViewBindingImpl calls it with a field count of 0.
   */
  protected LiteLoadingDialogViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static LiteLoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiteLoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiteLoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiteLoadingDialogViewBinding>inflateInternal(inflater, R.layout.lite_loading_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiteLoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached.
    return ViewDataBinding.<LiteLoadingDialogViewBinding>inflateInternal(inflater, R.layout.lite_loading_dialog_view, null, false, component);
  }

  public static LiteLoadingDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiteLoadingDialogViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of lite_loading_dialog_view.
    return (LiteLoadingDialogViewBinding)bind(component, view, R.layout.lite_loading_dialog_view);
  }
}
