/*
 * Gives typed access to three views of the activity_otp_verification_n layout: a continue button,
 * a resend text view and a SquarePinField. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads end in
 * ViewDataBinding.bind. Either path returns an instance whose final fields already point at the
 * views, because the constructor sets them once and they cannot change afterwards.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.cyrorio.ui_design.pinFieldEditText.SquarePinField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class ActivityOtpVerificationNBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView resendOTP;

  @NonNull
  public final SquarePinField squarePinField;

  /**
   * Subclasses pass the views they found in the inflated tree, in the order btnContinue,
   * resendOTP, squarePinField. Each one is copied into the field of the same name.
   */
  protected ActivityOtpVerificationNBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, TextView resendOTP, SquarePinField squarePinField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.resendOTP = resendOTP;
    this.squarePinField = squarePinField;
  }

  /**
   * Uses the default binding component from DataBindingUtil and inflates with no parent, so the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityOtpVerificationNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtpVerificationNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationNBinding>inflateInternal(inflater, R.layout.activity_otp_verification_n, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationNBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationNBinding>inflateInternal(inflater, R.layout.activity_otp_verification_n, null, false, component);
  }

  public static ActivityOtpVerificationNBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpVerificationNBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtpVerificationNBinding)bind(component, view, R.layout.activity_otp_verification_n);
  }
}
