/*
 * Exposes the change-password layout's views as typed, final fields. There are three password
 * entries (old, new, confirm), each made of an edit text, its input layout and a label, plus a
 * submit button. inflate builds the tree from R.layout.fragment_change_password, and bind wraps an
 * existing root. Overloads without a component pass DataBindingUtil's default one. The protected
 * constructor is the only place the fields are set.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Abstract; a concrete subclass resolves the ten views and forwards them to the constructor.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  /**
   * The password text is read from the ...InputEtv fields. The ...InputLayout fields are their
   * Material containers.
   */
  @NonNull
  public final TextInputEditText confirmPassInputEtv;

  @NonNull
  public final TextInputLayout confirmPassInputLayout;

  @NonNull
  public final TextView confirmPassLabel;

  @NonNull
  public final TextInputEditText newPassInputEtv;

  @NonNull
  public final TextInputLayout newPassInputLayout;

  @NonNull
  public final TextView newPassLabel;

  @NonNull
  public final TextInputEditText oldPassInputEtv;

  @NonNull
  public final TextInputLayout oldPassInputLayout;

  @NonNull
  public final TextView oldPassLabel;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Parameters arrive in alphabetical field order (confirm, new, old, then submit), not layout
   * order. Adjacent parameters share types, so a swapped argument still compiles but fills the
   * wrong field.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText confirmPassInputEtv, TextInputLayout confirmPassInputLayout, TextView confirmPassLabel, TextInputEditText newPassInputEtv, TextInputLayout newPassInputLayout, TextView newPassLabel, TextInputEditText oldPassInputEtv, TextInputLayout oldPassInputLayout, TextView oldPassLabel, AppCompatButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassInputEtv = confirmPassInputEtv;
    this.confirmPassInputLayout = confirmPassInputLayout;
    this.confirmPassLabel = confirmPassLabel;
    this.newPassInputEtv = newPassInputEtv;
    this.newPassInputLayout = newPassInputLayout;
    this.newPassLabel = newPassLabel;
    this.oldPassInputEtv = oldPassInputEtv;
    this.oldPassInputLayout = oldPassInputLayout;
    this.oldPassLabel = oldPassLabel;
    this.submit = submit;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated views are added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding associates with view for this layout id.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
