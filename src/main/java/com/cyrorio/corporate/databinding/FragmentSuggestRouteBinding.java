/*
 * Holds typed references to the id-bearing views of the fragment_suggest_route layout: labels,
 * TextInputLayout wrappers with their TextInputEditText children for the two terminals, email and
 * phone, a submit button and a toolbar view. Static inflate and bind methods hand
 * R.layout.fragment_suggest_route to ViewDataBinding, and the library returns the concrete
 * subclass, which locates each view and calls the protected constructor. The fields are final and
 * set once, so a binding always refers to the tree it was built from.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers depend on this abstract type while the concrete subclass does the view lookup, so the
 * lookup can change without touching fragment code.
 */
public abstract class FragmentSuggestRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInputEtv;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextInputEditText phoneInputEtv;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextInputEditText terminalFromInputEtv;

  @NonNull
  public final TextInputLayout terminalFromInputLayout;

  @NonNull
  public final TextInputEditText terminalToInputEtv;

  @NonNull
  public final TextInputLayout terminalToInputLayout;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final View toolbar;

  /**
   * Arguments follow alphabetical field order. The subclass passes them by position, so several
   * arguments share a type (four TextInputEditText, four TextInputLayout), and a misordered call
   * compiles but binds, for example, the email field to phoneInputEtv.
   */
  protected FragmentSuggestRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInputEtv, TextInputLayout emailInputLayout, TextView emailLabel,
      TextView fromLabel, TextInputEditText phoneInputEtv, TextInputLayout phoneInputLayout,
      TextView phoneLabel, AppCompatButton submit, TextInputEditText terminalFromInputEtv,
      TextInputLayout terminalFromInputLayout, TextInputEditText terminalToInputEtv,
      TextInputLayout terminalToInputLayout, TextView toLabel, View toolbar) {
    // The base class is given the component, the root view and the number of observable fields to
    // watch, which is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInputEtv = emailInputEtv;
    this.emailInputLayout = emailInputLayout;
    this.emailLabel = emailLabel;
    this.fromLabel = fromLabel;
    this.phoneInputEtv = phoneInputEtv;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneLabel = phoneLabel;
    this.submit = submit;
    this.terminalFromInputEtv = terminalFromInputEtv;
    this.terminalFromInputLayout = terminalFromInputLayout;
    this.terminalToInputEtv = terminalToInputEtv;
    this.terminalToInputLayout = terminalToInputLayout;
    this.toLabel = toLabel;
    this.toolbar = toolbar;
  }

  /**
   * Uses the registered default component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view, as a fragment's onCreateView usually does.
   */
  @NonNull
  public static FragmentSuggestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches this call or its parentless twin below; both name the same layout
   * id, so the two always produce the same type.
   */
  @NonNull
  @Deprecated
  public static FragmentSuggestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentSuggestRouteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_suggest_route, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached with no parent, so layout parameters from a container are not applied.
   */
  @NonNull
  public static FragmentSuggestRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentSuggestRouteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_suggest_route, null, false, bindingComponent);
  }

  /**
   * For a view that is already inflated; no new views are created, only the references are
   * collected.
   */
  public static FragmentSuggestRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a fragment_suggest_route inflation, so the library
   * builds this binding type.
   */
  @Deprecated
  public static FragmentSuggestRouteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSuggestRouteBinding)bind(bindingComponent, view, R.layout.fragment_suggest_route);
  }
}
