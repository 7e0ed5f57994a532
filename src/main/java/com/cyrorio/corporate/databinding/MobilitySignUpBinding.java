/*
 * Typed handle on the mobility_sign_up layout. It holds the continue button, four text inputs
 * (company name, email, phone and RC number) and the sign-in text, each set once in the
 * constructor. Callers get an instance in one of two ways: they inflate the layout through an
 * inflate overload, or they bind a view that is already inflated with bind. The shorter overloads
 * fill in the default binding component from DataBindingUtil and pass it on to the longer ones,
 * which name the layout resource.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class MobilitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputEditText companyNameEtv;

  @NonNull
  public final TextInputEditText emailInputEtv;

  @NonNull
  public final TextView mobilitySignInText;

  @NonNull
  public final TextInputEditText phoneInputEtv;

  @NonNull
  public final TextInputEditText rcNumberInputEt;

  /**
   * The views are stored exactly as passed; the component, root and local field count go to the
   * ViewDataBinding base.
   */
  protected MobilitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, TextInputEditText companyNameEtv, TextInputEditText emailInputEtv, TextView mobilitySignInText, TextInputEditText phoneInputEtv, TextInputEditText rcNumberInputEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.companyNameEtv = companyNameEtv;
    this.emailInputEtv = emailInputEtv;
    this.mobilitySignInText = mobilitySignInText;
    this.phoneInputEtv = phoneInputEtv;
    this.rcNumberInputEt = rcNumberInputEt;
  }

  @NonNull
  public static MobilitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobilitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilitySignUpBinding>inflateInternal(inflater, R.layout.mobility_sign_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MobilitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<MobilitySignUpBinding>inflateInternal(inflater, R.layout.mobility_sign_up, null, false, component);
  }

  public static MobilitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a mobility_sign_up layout.
    return (MobilitySignUpBinding)bind(component, view, R.layout.mobility_sign_up);
  }
}
