/*
 * Declares the typed binding for the mobility_wallet_setup_pin layout, which exposes no view
 * fields, together with static factories that inflate or bind it. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that passes the layout id. The library then returns the binding subclass
 * registered for that layout.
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

public abstract class MobilityWalletSetupPinBinding extends ViewDataBinding {
  protected MobilityWalletSetupPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MobilityWalletSetupPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWalletSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the root's XML layout_
    // attributes are dropped because there is no parent to build layout params from.
    return ViewDataBinding.<MobilityWalletSetupPinBinding>inflateInternal(inflater, R.layout.mobility_wallet_setup_pin, null, false, component);
  }

  @NonNull
  public static MobilityWalletSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWalletSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityWalletSetupPinBinding>inflateInternal(inflater, R.layout.mobility_wallet_setup_pin, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityWalletSetupPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWalletSetupPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (MobilityWalletSetupPinBinding)bind(component, view, R.layout.mobility_wallet_setup_pin);
  }
}
