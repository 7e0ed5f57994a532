/*
 * Exposes three views of the bottom_sheet_wallet_onboarding layout as final fields: the TextViews
 * content and title2 and a proceed AppCompatButton. Instances come either from one of four inflate
 * overloads or from bind on an already inflated hierarchy. Overloads without a component argument
 * delegate with DataBindingUtil's default component. A concrete subclass locates the views and
 * passes them to the protected constructor.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.R;

/**
 * Typed view references for bottom_sheet_wallet_onboarding.
 */
public abstract class BottomSheetWalletOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final TextView title2;

  /**
   * content and title2 share the TextView type, so swapping them in the subclass call would still
   * compile; this parameter order is what keeps each field on its own view.
   */
  protected BottomSheetWalletOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, AppCompatButton proceed, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.proceed = proceed;
    this.title2 = title2;
  }

  @NonNull
  public static BottomSheetWalletOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWalletOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
    return ViewDataBinding.<BottomSheetWalletOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_wallet_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetWalletOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWalletOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the returned root view itself.
    return ViewDataBinding.<BottomSheetWalletOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_wallet_onboarding, null, false, component);
  }

  public static BottomSheetWalletOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetWalletOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a bottom_sheet_wallet_onboarding hierarchy.
    return (BottomSheetWalletOnboardingBinding)bind(component, view, R.layout.bottom_sheet_wallet_onboarding);
  }
}
