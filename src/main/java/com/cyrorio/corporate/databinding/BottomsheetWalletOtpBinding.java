/*
 * Exposes the views of the OTP bottom-sheet layout as typed, final fields. Callers get an instance
 * in one of two ways: inflate builds the tree from R.layout.bottomsheet_wallet_otp, and bind wraps
 * a root that is already inflated. Every overload ends in ViewDataBinding with that layout id.
 * Overloads that take no component pass DataBindingUtil's default component. The concrete subclass
 * resolves the actual views and hands them to the protected constructor.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.cyrorio.ui_design.pinFieldEditText.SquarePinField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Abstract, so instances come only from a concrete subclass, reached through the static inflate
 * and bind methods below.
 */
public abstract class BottomsheetWalletOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final SquarePinField mobilityTransactOTPEditPinText;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final TextView resendOTP;

  /**
   * Each field is assigned once here and never reassigned. _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields, and the subclass passes 0.
   */
  protected BottomsheetWalletOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView close, ProgressBar indicator, SquarePinField mobilityTransactOTPEditPinText, AppCompatButton proceed, TextView resendOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.indicator = indicator;
    this.mobilityTransactOTPEditPinText = mobilityTransactOTPEditPinText;
    this.proceed = proceed;
    this.resendOTP = resendOTP;
  }

  @NonNull
  public static BottomsheetWalletOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetWalletOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWalletOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and adds the tree to root only when
    // attachToRoot is true. Otherwise root supplies only layout parameters.
    return ViewDataBinding.<BottomsheetWalletOtpBinding>inflateInternal(inflater, R.layout.bottomsheet_wallet_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetWalletOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<BottomsheetWalletOtpBinding>inflateInternal(inflater, R.layout.bottomsheet_wallet_otp, null, false, component);
  }

  public static BottomsheetWalletOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetWalletOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for view under this layout id, and the
    // cast narrows it to this type.
    return (BottomsheetWalletOtpBinding)bind(component, view, R.layout.bottomsheet_wallet_otp);
  }
}
