/*
 * Gives typed access to the five views of the mobility_login layout and static ways to inflate or
 * bind that layout. The views are two TextInputEditText fields, two TextViews and an
 * AppCompatButton. Overloads without a component look up DataBindingUtil.getDefaultComponent() and
 * forward to deprecated versions, which give R.layout.mobility_login to ViewDataBinding. The
 * subclass built for that layout finds the views and passes them to the protected constructor.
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

public abstract class MobilityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInputEtv;

  @NonNull
  public final TextView mobilityForgotPasswordTextView;

  @NonNull
  public final AppCompatButton mobilitySignInButton;

  @NonNull
  public final TextView mobilitySignUpText;

  @NonNull
  public final TextInputEditText passwordEtv;

  /**
   * The parameter order is fixed by the subclass call. emailInputEtv and passwordEtv share a type,
   * as do the two TextViews, so a swap compiles but wires the wrong view.
   */
  protected MobilityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText emailInputEtv, TextView mobilityForgotPasswordTextView, AppCompatButton mobilitySignInButton, TextView mobilitySignUpText, TextInputEditText passwordEtv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInputEtv = emailInputEtv;
    this.mobilityForgotPasswordTextView = mobilityForgotPasswordTextView;
    this.mobilitySignInButton = mobilitySignInButton;
    this.mobilitySignUpText = mobilitySignUpText;
    this.passwordEtv = passwordEtv;
  }

  @NonNull
  public static MobilityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing false for attachToRoot returns the view unattached, and root then only shapes layout
   * parameters.
   */
  @NonNull
  public static MobilityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityLoginBinding>inflateInternal(inflater, R.layout.mobility_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MobilityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobilityLoginBinding>inflateInternal(inflater, R.layout.mobility_login, null, false, component);
  }

  public static MobilityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of mobility_login.
    return (MobilityLoginBinding)bind(component, view, R.layout.mobility_login);
  }
}
