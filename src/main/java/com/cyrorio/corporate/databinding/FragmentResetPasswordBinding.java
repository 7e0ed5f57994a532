/*
 * Holds typed references to the password-reset layout's views and provides static ways to obtain a
 * binding for it. The inflate overloads build a new view tree from fragment_reset_password, while
 * bind wraps a tree that already exists. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those in turn call the ViewDataBinding helpers
 * with the layout id. Each field is set once by the constructor from views the subclass has found.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShare;

  /**
   * This field is typed as the AVLoadingIndicatorView widget from the com.wang.avi library, not as
   * a plain View.
   */
  @NonNull
  public final AVLoadingIndicatorView mobilityForgotPasswordAvLoadingIndicator;

  @NonNull
  public final LinearLayout newPasswordLayout;

  /**
   * The email field is a TextInputEditText, while the OTP and new-password fields are plain
   * EditText, so callers see only EditText methods on those two.
   */
  @NonNull
  public final TextInputEditText resetEmailEditText;

  @NonNull
  public final EditText resetPasswordNewPassword;

  @NonNull
  public final EditText resetPasswordOTP;

  @NonNull
  public final LinearLayout verificationCodeLayout;

  /**
   * The parameter order here is alphabetical by field name, not the order the views appear in the
   * layout. The subclass must pass its slots to match this order.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnShare, AVLoadingIndicatorView mobilityForgotPasswordAvLoadingIndicator, LinearLayout newPasswordLayout, TextInputEditText resetEmailEditText, EditText resetPasswordNewPassword, EditText resetPasswordOTP, LinearLayout verificationCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.mobilityForgotPasswordAvLoadingIndicator = mobilityForgotPasswordAvLoadingIndicator;
    this.newPasswordLayout = newPasswordLayout;
    this.resetEmailEditText = resetEmailEditText;
    this.resetPasswordNewPassword = resetPasswordNewPassword;
    this.resetPasswordOTP = resetPasswordOTP;
    this.verificationCodeLayout = verificationCodeLayout;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_reset_password layout.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
